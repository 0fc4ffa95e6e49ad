package com.u8.sdk.ad;

/**
 * The end of a subscription restore.
 */
public interface RecoverySubListener {
    /**
     * Neither outcome carries detail, so the game learns only success or failure.
     */
    void onRecoverySubSuccess();

    void onRecoverySubFail();
}
