// Stand-in for MediationManager of FairBid's mediation SDK: the ad network isn't rebuilt; only what the ad-quality bridges use.
package com.fyber.fairbid.mediation;

import com.fyber.fairbid.sdk.placements.PlacementsHandler;

public class MediationManager {
    public static final Companion Companion = new Companion();
    private final PlacementsHandler placementsHandler = new PlacementsHandler();

    public PlacementsHandler getPlacementsHandler() {
        return placementsHandler;
    }

    public static final class Companion {
        private static final MediationManager INSTANCE = new MediationManager();

        public MediationManager getInstance() {
            return INSTANCE;
        }
    }
}
