/*
 * Sets up app-wide objects when the process starts and serves as Coil's image loader factory and
 * WorkManager's configuration provider. onCreate first records the starting connectivity state,
 * then assigns api and prefs. Only after that does it build the e2e Builder and syncManager from
 * them, because getApi and getPrefs fail if read before assignment. It then prepares the checkout
 * library and notification channels and applies the update preference. It loads the cached inbox
 * from offline/inbox.json into NotificationRepository, registers an activity tracker with the api
 * and prefs, and enqueues a periodic SyncWorker. newImageLoader builds the loader with lazily
 * created parts and a crossfade setting.
 */
package com.valtano.app;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;

import com.razorpay.Checkout;
import com.valtano.app.sync.SyncWorker;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.ActivityTracker;
import unnamed.BitUtils;
import unnamed.Builder;
import unnamed.CacheKeys;
import unnamed.ClientFactory;
import unnamed.Connectivity;
import androidx.work.Configuration;
import androidx.work.Constraints;
import unnamed.DiskCacheDir;
import androidx.work.ExistingPeriodicWorkPolicy;
import unnamed.Failure;
import unnamed.FileUtils;
import unnamed.ForumShopApi;
import coil3.ImageLoader;
import coil3.SingletonImageLoader;
import kotlin.ranges.IntRange;
import unnamed.JsonUtils;
import unnamed.LazyValue;
import kotlin.collections.CollectionsKt;
import unnamed.LoaderOptions;
import unnamed.MagnifierHandle;
import coil3.transition.CrossfadeTransition;
import kotlinx.coroutines.sync.MutexKt;
import unnamed.NetworkCallback;
import unnamed.NotificationItem;
import unnamed.NotificationRepository;
import unnamed.Objects2;
import androidx.work.PeriodicWorkRequest;
import kotlin.collections.IntIterator;
import unnamed.ApiClient;
import unnamed.StateHolder;
import unnamed.StringUtils;
import unnamed.UpdateManager;
import androidx.work.WorkManager;

public final class ValtanoApp extends Application implements SingletonImageLoader.Factory, Configuration.Provider {
    public ForumShopApi api;
    public MagnifierHandle prefs;
    public Builder e2e;
    public StateHolder syncManager;

    @Override
    public final void onCreate() {
        super.onCreate();
        // A static flag keeps connectivity setup and callback registration to one pass per
        // process.
        if (!Connectivity.initialized) {
            Connectivity.initialized = true;
            ConnectivityManager connectivityManager = getSystemService(ConnectivityManager.class);
            if (connectivityManager != null) {
                Network activeNetwork = connectivityManager.getActiveNetwork();
                NetworkCapabilities networkCapabilities;
                boolean hasCapability;
                // No active network, or no capabilities for it, counts as offline.
                if (activeNetwork != null
                        && (networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)) != null) {
                    hasCapability = networkCapabilities.hasCapability(12);
                } else {
                    hasCapability = false;
                }
                Connectivity.online = hasCapability;
                Connectivity.update();
                try {
                    connectivityManager.registerDefaultNetworkCallback(new NetworkCallback());
                } catch (Throwable ignored) {
                    // Without the callback the state stays as read above.
                }
            }
        }
        this.api = new ForumShopApi(new ApiClient(this));
        this.prefs = new MagnifierHandle(this);
        // The getter fails fast if api is unset, and here it has just been assigned.
        ForumShopApi api = getApi();
        Builder builder = new Builder();
        // The Builder holds the API, the rc_e2e preferences file, an unlocked coroutine Mutex and
        // an insertion-ordered map.
        builder.first = api;
        builder.second = getSharedPreferences("rc_e2e", 0);
        builder.third = MutexKt.Mutex(false);
        builder.fourth = new LinkedHashMap<>();
        // Device label: capitalized manufacturer and model, cut to 60 characters.
        String manufacturer = Build.MANUFACTURER;
        // An empty manufacturer is left as it is, because charAt(0) would throw on it.
        if (manufacturer.length() > 0) {
            manufacturer = String.valueOf(manufacturer.charAt(0)).toUpperCase(Locale.ROOT) + manufacturer.substring(1);
        }
        // For example, manufacturer "samsung" and model "X1" give "Android app · Samsung X1", and
        // a longer label keeps only its first 60 characters.
        builder.fifth = StringUtils.prefix(60, "Android app \u00b7 " + manufacturer + " " + Build.MODEL);
        this.e2e = builder;
        ForumShopApi api2 = getApi();
        Builder builder3 = this.e2e;
        // syncManager is built from both api and e2e, so e2e is checked the same way the getters
        // check their fields.
        if (builder3 == null) {
            Objects2.throwUninitialized("e2e");
            throw null;
        }
        this.syncManager = new StateHolder(api2, builder3);
        Checkout.preload(getApplicationContext());
        NotificationManager mgr = getSystemService(NotificationManager.class);
        // The channel is created only when no channel with the app_updates id exists yet.
        if (mgr.getNotificationChannel("app_updates") == null) {
            NotificationChannel ch = new NotificationChannel("app_updates", "App updates", 3);
            ch.setDescription("New Valtano versions and install confirmations");
            mgr.createNotificationChannel(ch);
        }
        // The stored update_wifi_only value, false when absent, is applied before old update files
        // are deleted.
        JsonUtils.setUpdateWifiOnly(this, ((SharedPreferences) getPrefs().value).getBoolean("update_wifi_only", false));
        UpdateManager.deleteOldUpdates(this);
        // The repository's static prefs and cacheFile are set before the inbox load, and the same
        // prefs are passed to updateList.
        MagnifierHandle sf = NotificationRepository.prefs = getPrefs();
        File file = new File(getFilesDir(), "offline/inbox.json");
        NotificationRepository.cacheFile = file;
        // Without a cache file the repository's list is not touched here.
        if (file.exists()) {
            Object parsed;
            try {
                // Each array entry that is a JSON object becomes a NotificationItem, and entries
                // that are not objects are skipped.
                JSONArray array = new JSONArray(FileUtils.readText(file));
                IntRange until = BitUtils.until(0, array.length());
                ArrayList list = new ArrayList<>();
                parsed = list;
                Iterator it = until.iterator();
                while (it.hasNext()) {
                    JSONObject o = array.optJSONObject(((IntIterator) it).nextInt());
                    NotificationItem item;
                    if (o != null) {
                        String id = JsonUtils.getString("id", o);
                        String title = JsonUtils.getString("title", o);
                        String body = JsonUtils.getString("body", o);
                        // link and readAt use the optional getter, and a blank category falls back
                        // to announcement.
                        String link = JsonUtils.getOptString("link", o);
                        String category = JsonUtils.getString("category", o);
                        if (StringUtils.isBlank(category)) {
                            category = "announcement";
                        }
                        String createdAt = JsonUtils.getString("createdAt", o);
                        String readAt = JsonUtils.getOptString("readAt", o);
                        item = new NotificationItem(id, title, body, link, category, createdAt, readAt);
                    } else {
                        item = null;
                    }
                    if (item != null) {
                        list.add(item);
                    }
                }
            } catch (Throwable e) {
                // A read or parse error anywhere discards the whole file, so the repository gets
                // an empty list rather than the items parsed before the error.
                parsed = new Failure(e);
            }
            List cached = (List) (parsed instanceof Failure ? null : parsed);
            NotificationRepository.updateList(cached == null ? CollectionsKt.emptyList() : cached, sf);
        }
        NotificationRepository.createChannels(this);
        ForumShopApi api3 = getApi();
        MagnifierHandle sf2 = getPrefs();
        registerActivityLifecycleCallbacks(new ActivityTracker(this, api3, sf2));
        Constraints sync = SyncWorker.constraints;
        // Fifteen minutes is the smallest repeat interval WorkManager accepts for periodic work.
        PeriodicWorkRequest.Builder b = new PeriodicWorkRequest.Builder(SyncWorker.class, 15L, TimeUnit.MINUTES);
        PeriodicWorkRequest pr = (PeriodicWorkRequest) ((PeriodicWorkRequest.Builder) b.setConstraints(sync)).build();
        // KEEP leaves an already enqueued valtano-sync request in place, so a new launch does not
        // reset its schedule.
        WorkManager.getInstance(this).enqueueUniquePeriodicWork("valtano-sync", ExistingPeriodicWorkPolicy.KEEP, pr);
    }

    @Override
    public final ImageLoader newImageLoader(Context context) {
        // The Builder's third and fourth values are LazyValue wrappers, created only when the
        // loader first needs them.
        Builder b = new Builder(context);
        DiskCacheDir loaderBuilder = new DiskCacheDir(context, 7);
        b.third = new LazyValue(loaderBuilder);
        ClientFactory loaderBuilder2 = new ClientFactory(24, this);
        b.fourth = new LazyValue(loaderBuilder2);
        // Images fade in over 200 ms, Coil's usual crossfade.
        CrossfadeTransition.Factory memoryCache = new CrossfadeTransition.Factory(200);
        // fifth is read as the loader's option map, and the crossfade factory is stored in it
        // under CacheKeys.MEMORY_CACHE.
        LoaderOptions options = (LoaderOptions) b.fifth;
        options.map.put(CacheKeys.MEMORY_CACHE, memoryCache);
        return b.build();
    }

    @Override
    public final Configuration getWorkManagerConfiguration() {
        // Returns WorkManager's default configuration.
        return new Configuration.Builder().build();
    }

    /**
     * When api is still unset, this call fails with an error naming the field instead of returning
     * null.
     */
    public final ForumShopApi getApi() {
        ForumShopApi api = this.api;
        if (api == null) {
            Objects2.throwUninitialized("api");
            throw null;
        }
        return api;
    }

    /**
     * The check works the same way as getApi, and the error names prefs.
     */
    public final MagnifierHandle getPrefs() {
        MagnifierHandle prefs = this.prefs;
        if (prefs == null) {
            Objects2.throwUninitialized("prefs");
            throw null;
        }
        return prefs;
    }
}
