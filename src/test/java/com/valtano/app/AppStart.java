/*
 * Starts StubBackend, then drives MainActivity under Robolectric with a paused frame clock, moving
 * that clock and the real clock forward in turns so that animations and image loads settle, and
 * saves one drawn frame as a PNG. Two system properties steer a run: start.agreed stores consent
 * before the activity is built, and start.link sends a resolved route to the app's navigation
 * events once it is up. After saving, find locates the Compose root in the view tree and print
 * walks its semantics tree, writing every text it holds.
 */
package com.valtano.app;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.compose.ui.semantics.SemanticsNode;
import androidx.test.core.app.ApplicationProvider;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.node.RootForTest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

import unnamed.Routes;
import unnamed.StubBackend;

/**
 * The start command (./start): the backend stand-in, then MainActivity under Robolectric as a user opens it; writes
 * build/screen.png and prints the texts on the screen. Not part of the test suite (its name is no test's).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @BeforeClass
    public static void backend() {
        StubBackend.start();
    }

    @Test
    public void start() throws IOException, InterruptedException {
        Context app = ApplicationProvider.getApplicationContext();
        // The screens' animations run for good; frames are drawn as the clock moves, two seconds of them.
        ShadowChoreographer.setPaused(true);
        // The native graphics library sets itself up on its first use; that use is made here, on the main thread,
        // before image loading threads reach it.
        Bitmap bitmap = Bitmap.createBitmap(1080, 2280, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawColor(0);
        // A four-byte buffer holds exactly the one ARGB_8888 pixel copied out of this 1×1 bitmap.
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(java.nio.ByteBuffer.allocate(4));
        // Boolean.getBoolean is true only when the system property start.agreed is the string
        // true, ignoring case; the flag is then committed synchronously, so it is stored before
        // the activity is built below.
        if (Boolean.getBoolean("start.agreed")) {
            app.getSharedPreferences("rc_prefs", Context.MODE_PRIVATE).edit().putBoolean("valtano-consent-accepted-v1", true).commit();
        }
        Intent intent = new Intent(app, MainActivity.class);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Moves the paused main looper's clock forward two seconds, running the tasks and frames
        // due in that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Without a start.link property the default empty string skips the deep link step.
        String link = System.getProperty("start.link", "");
        if (!link.isEmpty()) {
            activity.notifications.getNavigationEvents().send(Routes.resolveRoute(link, java.util.Collections.emptySet()));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        }
        View root = activity.getWindow().getDecorView();
        // Measures and lays out the decor view at exactly the bitmap's 1080×2280, so each draw
        // fills the whole bitmap.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 2280);
        // The entry animations wait on the real clock (a coroutine delay) before they run on the frame clock.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Images load on the real clock, then fade in over it from their first draw.
        Thread.sleep(2500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Each of the three draws is followed by real and looper time, so the images' fade runs on
        // from their first draw; the fourth draw below is the one saved.
        for (int draw = 0; draw < 3; draw++) {
            root.draw(new Canvas(bitmap));
            Thread.sleep(300);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        root.draw(new Canvas(bitmap));
        File png = new File("build/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + png.getAbsolutePath());
        // A null result, when no view in the tree is a Compose root, skips the text listing.
        RootForTest compose = find(root);
        if (compose != null) {
            print(compose.getSemanticsOwner().getUnmergedRootSemanticsNode());
        }
    }

    /**
     * Depth-first search that returns the first view implementing RootForTest, or null when none
     * does.
     */
    private static RootForTest find(View view) {
        if (view instanceof RootForTest) {
            return (RootForTest) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RootForTest found = find(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Walks the unmerged semantics tree in pre-order and prints each Text value indented by two
     * spaces; a node without a Text property gets null from getOrElseNullable and prints nothing.
     */
    private static void print(SemanticsNode node) {
        List<AnnotatedString> texts = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        if (texts != null) {
            for (AnnotatedString text : texts) {
                System.out.println("  " + text.getText());
            }
        }
        for (SemanticsNode child : node.getChildren()) {
            print(child);
        }
    }
}
