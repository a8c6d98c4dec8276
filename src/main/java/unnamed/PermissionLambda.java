package unnamed;

import android.app.Application;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import androidx.activity.result.ActivityResultLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PermissionLambda implements Function0 {
    public final int id;
    public final ActivityResultLauncher launcher;
    public final AppServices viewModel;

    public PermissionLambda(int id, ActivityResultLauncher launcher, AppServices viewModel) {
        this.id = id;
        this.launcher = launcher;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 2:
                // Android 13 asks at run time; older versions switch notifications in the app's settings.
                if (Build.VERSION.SDK_INT >= 33) {
                    this.launcher.launch("android.permission.POST_NOTIFICATIONS");
                } else {
                    Application app = this.viewModel.getApplication();
                    app.startActivity(new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                            .putExtra(Settings.EXTRA_APP_PACKAGE, app.getPackageName())
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("Unknown action id " + this.id);
        }
    }
}
