/*
 * The view model's state is updated before the preference is written, and syncDeviceSnapshot runs
 * last, after the state and preference both hold the new value. The argument is unboxed first, so
 * null throws NullPointerException before anything changes. An unknown id throws before the sync.
 */
package unnamed;

import android.content.SharedPreferences;

import com.valtano.app.ValtanoApp;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** id 3 switches automatic update installs, id 4 Wi-Fi-only downloads; each is saved and sent with the device snapshot. */
public final class ToggleLambda implements Function1 {
    public final AppServices viewModel;
    public final int id;

    public ToggleLambda(AppServices viewModel, int id) {
        this.viewModel = viewModel;
        this.id = id;
    }

    @Override
    public final Object invoke(Object value) {
        boolean enabled = (Boolean) value;
        ValtanoApp app = (ValtanoApp) this.viewModel.getApplication();
        SharedPreferences prefs = (SharedPreferences) app.getPrefs().value;
        switch (this.id) {
            case 3:
                this.viewModel.getAutoUpdate().setValue(enabled);
                // apply updates the in-memory preferences at once and writes to disk later, so any
                // read that follows already sees the new value.
                prefs.edit().putBoolean("auto_update", enabled).apply();
                break;
            case 4:
                this.viewModel.getUpdateWifiOnly().setValue(enabled);
                prefs.edit().putBoolean("update_wifi_only", enabled).apply();
                JsonUtils.setUpdateWifiOnly(app, enabled);
                break;
            default:
                throw new IllegalStateException("Unknown action id " + this.id);
        }
        this.viewModel.syncDeviceSnapshot();
        return Unit.INSTANCE;
    }
}
