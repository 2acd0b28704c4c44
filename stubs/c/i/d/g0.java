package c.i.d;

/** Stand-in for the IronSource ad SDK (shrunk name c.i.d.g0): the ad units. */
public enum g0 {
    REWARDED_VIDEO, INTERSTITIAL, OFFERWALL, BANNER
}
