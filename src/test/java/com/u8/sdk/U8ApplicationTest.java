/*
 * Checks under Robolectric that the manifest's Application is a U8Application whose private
 * listener field shares its package name, and that startup loaded the SDK parameters.
 */
package com.u8.sdk;

import static org.junit.Assert.assertEquals;

import com.pelvovex.u8.HxbbU8ApplicationBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class U8ApplicationTest {

    @Test
    public void theManifestApplicationLoadsTheSettingsAndDrivesTheGameApplication() {
        U8Application app = (U8Application) RuntimeEnvironment.getApplication();
        // A bad cast fails here: ReflectionHelpers reads the private field untyped, so the
        // assignment carries the type check.
        HxbbU8ApplicationBridge game = ReflectionHelpers.getField(app, "listener");
        // The game's Application got the proxy's base context.
        assertEquals(app.getPackageName(), game.getPackageName());
        // Nothing in the test loads parameters, so this passes only if creating the Application
        // filled the U8SDK singleton.
        assertEquals("1", U8SDK.getInstance().getSDKParams().getString("MK_GAME_ID"));
    }
}
