/*
 * Checks that the open_updates launch extra puts the updates screen on top of home exactly once
 * and is removed from the intent, so handling the same intent again adds no screen.
 */
package com.valtano.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppUpdatesScope;
import unnamed.HomeScope;
import unnamed.StubBackend;
import unnamed.ViewScope;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @BeforeClass
    public static void backend() {
        // The activity launched below expects the stub backend to be running.
        StubBackend.start();
    }

    @Test
    public void theLaunchIntentsOpenUpdatesExtraOpensTheUpdatesDestinationOnce() {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), MainActivity.class).putExtra("open_updates", true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        List<ViewScope> stack = activity.notifications.getBackStack();
        // The intent is handled by the first frame's effects: a few frames may pass before it.
        for (int frame = 0; frame < 30 && stack.size() < 2; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
        }
        assertSame(HomeScope.INSTANCE, stack.get(0));
        assertSame(AppUpdatesScope.INSTANCE, stack.get(stack.size() - 1));
        assertFalse(activity.getIntent().hasExtra("open_updates"));
        // The intent has lost its extra, so handling it again must leave the stack at home plus
        // updates.
        activity.handleIntent(activity.getIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, activity.notifications.getBackStack().size());
    }
}
