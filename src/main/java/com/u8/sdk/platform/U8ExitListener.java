package com.u8.sdk.platform;

/**
 * Told when the game may exit.
 */
public interface U8ExitListener {
    /**
     * There are no arguments, because the call itself means the game may exit.
     */
    void onGameExit();
}
