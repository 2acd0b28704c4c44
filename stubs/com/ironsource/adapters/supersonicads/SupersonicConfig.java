package com.ironsource.adapters.supersonicads;

/** Stand-in for the IronSource ad SDK's Supersonic adapter config: keeps the client-side callbacks flag. */
public class SupersonicConfig {
    private static final SupersonicConfig INSTANCE = new SupersonicConfig();
    public boolean clientSideCallbacks;

    public static SupersonicConfig getConfigObj() {
        return INSTANCE;
    }

    public void setClientSideCallbacks(boolean value) {
        clientSideCallbacks = value;
    }
}
