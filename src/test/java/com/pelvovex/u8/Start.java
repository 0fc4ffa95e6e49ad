package com.pelvovex.u8;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start (README): Robolectric builds the manifest's Application and Game takes MainActivity
 * through create, start and resume; then the game layer's first calls, each answer printed as
 * "U8Proxy.<callback>(...)".
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        Game game = new Game();
        game.activity.init(game.config);
        // Login is sent only after the init answer has been awaited.
        game.await("OnInitResultInternal");
        game.activity.login("player-1");
        game.await("OnAccountLogin");
        game.server.stop();
    }
}
