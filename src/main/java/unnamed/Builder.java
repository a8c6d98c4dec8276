/*
 * Keeps five untyped slots. The Context constructor fills the first with the application context
 * and the fifth with LoaderOptions, and build turns the slots into a coil ImageLoader.
 */
package unnamed;

import android.content.Context;

import coil3.ComponentRegistry;
import coil3.Extras;
import coil3.ImageLoader;
import coil3.Uri;
import coil3.network.okhttp.OkHttpNetworkFetcher;

import java.util.Map;

import kotlin.Lazy;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;

/**
 * The end-to-end key store of this phone (api, the rc_e2e prefs, the key mutex, the cached device
 * keys and the device label), or, built with a context, an image loader: third the disk cache,
 * fourth the network call factory, fifth the loader extras.
 */
public final class Builder {
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;

    public Builder() {
    }

    public Builder(Context context) {
        // Storing the application context keeps the loader from holding on to an activity that was
        // passed in.
        this.first = context.getApplicationContext();
        this.fifth = new LoaderOptions();
    }

    /**
     * build needs the Context constructor, because it casts first to Context and reads fifth's
     * map; on a Builder made with no arguments, this method throws.
     */
    public final ImageLoader build() {
        ImageLoader.Builder builder = new ImageLoader.Builder((Context) this.first);
        Lazy diskCache = (Lazy) this.third;
        if (diskCache != null) {
            // The method reference defers the Lazy, so the disk cache is created only when the
            // loader first asks for it.
            builder.diskCache((Function0) diskCache::getValue);
        }
        Lazy callFactory = (Lazy) this.fourth;
        if (callFactory != null) {
            ComponentRegistry.Builder components = new ComponentRegistry.Builder();
            // Registers an OkHttp network fetcher for coil Uri data, again resolving the call
            // factory lazily.
            components.add(OkHttpNetworkFetcher.factory((Function0) callFactory::getValue), JvmClassMappingKt.getKotlinClass(Uri.class));
            builder.components(components.build());
        }
        Extras.Builder extras = builder.getExtras();
        for (Object entry : ((LoaderOptions) this.fifth).map.entrySet()) {
            extras.set((Extras.Key) ((Map.Entry) entry).getKey(), ((Map.Entry) entry).getValue());
        }
        return builder.build();
    }
}
