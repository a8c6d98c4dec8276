/*
 * A Function0 factory. For id 7 it builds Coil's disk cache in an image_cache folder under the
 * app's cache directory, and every invoke builds a new DiskCache.
 */
package unnamed;

import android.content.Context;

import coil3.disk.DiskCache;

import java.io.File;

import kotlin.jvm.functions.Function0;

import okio.Path;

public final class DiskCacheDir implements Function0 {
    public final Context context;
    public final int id;

    public DiskCacheDir(Context context, int id) {
        this.context = context;
        this.id = id;
    }

    @Override
    public final Object invoke() {
        // Any other id throws only when invoked.
        switch (this.id) {
            case 7:
                // Coil's image disk cache directory under the app's cache.
                return new DiskCache.Builder().directory(Path.get(new File(this.context.getCacheDir(), "image_cache"))).build();
            default:
                throw new IllegalStateException("Unknown factory " + this.id);
        }
    }
}
