package unnamed;

import android.view.View;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.outlined.LocationOnKt;
import androidx.compose.material.icons.outlined.PhotoLibraryKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewTreeLifecycleOwner;

public final class ReleaseUtils {
    public static LifecycleOwner getLifecycleOwner(View view) {
        return ViewTreeLifecycleOwner.get(view);
    }

    public static ImageVector locationIcon() {
        return LocationOnKt.getLocationOn(Icons.Outlined.INSTANCE);
    }

    public static ImageVector photoIcon() {
        return PhotoLibraryKt.getPhotoLibrary(Icons.Outlined.INSTANCE);
    }
}
