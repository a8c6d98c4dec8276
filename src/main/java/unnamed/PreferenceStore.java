package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.locks.ReentrantLock;

public final class PreferenceStore {
    public static final ReentrantLock instanceLock = new ReentrantLock();
    public static PreferenceStore instance;
    public final ReentrantLock lock = new ReentrantLock();
    public final SharedPreferences preferences;
    public String savedAccount;

    public PreferenceStore(Context context) {
        this.preferences = context.getSharedPreferences("com.google.android.gms.signin", 0);
    }

    public static PreferenceStore getInstance(Context context) {
        instanceLock.lock();
        try {
            if (instance == null) {
                instance = new PreferenceStore(context.getApplicationContext());
            }
            return instance;
        } finally {
            instanceLock.unlock();
        }
    }

    public static String buildKey(String prefix, String id) {
        return prefix + ":" + id;
    }

    public String loadSavedAccount() {
        String id = read("defaultGoogleSignInAccount");
        savedAccount = id == null ? null : read(buildKey("googleSignInAccount", id));
        return savedAccount;
    }

    public String read(String key) {
        lock.lock();
        try {
            return preferences.getString(key, null);
        } finally {
            lock.unlock();
        }
    }
}
