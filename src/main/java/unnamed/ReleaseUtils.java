/*
 * Static helpers for Compose and view code: a lifecycle-owner lookup, two outlined icons, painter
 * loading, an update check and a notification row. drawNotification wraps NotificationRow in a
 * restart group and registers ComposableLambda2 with the same arguments, so Compose can redraw
 * that row on its own.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

import android.view.View;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.outlined.LocationOnKt;
import androidx.compose.material.icons.outlined.PhotoLibraryKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ReleaseUtils {
    public static LifecycleOwner getLifecycleOwner(View view) {
        // Returns null when neither the view nor any ancestor has a lifecycle owner set.
        return ViewTreeLifecycleOwner.get(view);
    }

    /** Asks the server for a newer release of the app while the view model lives; the update dialog offers one that is found. */
    public static Object checkForRelease(AppServices viewModel, Continuation<?> continuation) {
        // checkForUpdates is called directly and Unit is returned at once, so this never suspends.
        SyncNamesKt.checkForUpdates(viewModel);
        return Unit.INSTANCE;
    }

    public static ImageVector locationIcon() {
        return LocationOnKt.getLocationOn(Icons.Outlined.INSTANCE);
    }

    public static ImageVector photoIcon() {
        return PhotoLibraryKt.getPhotoLibrary(Icons.Outlined.INSTANCE);
    }

    public static Painter painterResource(int id, Composer composer, int changed) {
        // Only the caller's changed bits under mask 14 are passed on.
        return PainterResources_androidKt.painterResource(id, composer, changed & 14);
    }

    public static void drawNotification(NotificationItem item, Function0 onOpen, Function0 onDelete, Composer composer, int changed) {
        // startRestartGroup and endRestartGroup must pair on the same composer, so the row is
        // drawn through restart and not through composer.
        Composer restart = composer.startRestartGroup(-1417301377);
        NotificationRowKt.NotificationRow(item, onOpen, onDelete, restart, changed);
        ScopeUpdateScope scope = restart.endRestartGroup();
        // A null scope means no restart is needed, so nothing is registered.
        if (scope != null) {
            scope.updateScope(new ComposableLambda2(item, onOpen, onDelete, 1));
        }
    }
}
