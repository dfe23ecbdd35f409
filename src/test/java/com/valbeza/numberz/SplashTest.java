/*
 * Checks that MyApp is the application class and that the launcher intent opens Splash. Splash
 * must set Engine.sharedPreferences on creation. It must start MyMenu and finish only after the
 * main looper advances 1500 ms.
 */
package com.valbeza.numberz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void launcherStartsSplashWhichOpensTheMenuAfter1500ms() {
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MyApp);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(Splash.class.getName(), launch.getComponent().getClassName());

        // Cleared first, so the non-null check proves Splash itself sets the preferences.
        Engine.sharedPreferences = null;
        Splash splash = Robolectric.buildActivity(Splash.class, launch).setup().get();
        assertNotNull(Engine.sharedPreferences);

        // Before the delay has passed, no activity is started and the splash stays open.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        // Advancing the main looper's clock 1500 ms runs the delayed step that opens the menu.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        MyMenuTest.assertOpensAndFinishes(splash, MyMenu.class);
    }
}
