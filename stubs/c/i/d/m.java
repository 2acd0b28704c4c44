package c.i.d;

/** Stand-in for the IronSource ad SDK (shrunk name c.i.d.m): the mediation manager; k_2 says whether the app is in front. */
public class m {
    public Boolean k_2;
}
