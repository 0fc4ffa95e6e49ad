package com.ironsource.adqualitysdk.sdk;

/** The mediation platforms an app can report revenue from. */
public enum ISAdQualityMediationNetwork {
    /**
     * Constants may be identified by ordinal, so appending new ones keeps the existing ordinals.
     */
    LEVEL_PLAY, ADMOB, MAX, DT_FAIR_BID, HELIUM, UNITY, SELF_MEDIATED, OTHER
}
