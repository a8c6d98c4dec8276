/*
 * Each instance captures up to six objects in fixed slots plus an id, and the constructor used
 * decides what each slot holds. Ids 1 to 6 run through invoke(), and ids 7 and 8 run through
 * invoke(result). Calling an id through the other form throws IllegalStateException. Every action
 * returns Unit.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import java.util.Collections;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The install and permission actions, by case id. 1 installs an update, or first asks for the
 * install permission; 2 opens the "Install unknown apps" screen; 3 opens the app's settings; 4 sets
 * a state; 5 bumps a counter; 6 confirms a rationale dialog and asks Android; 7 and 8 take the
 * answer of one permission request or of "Allow all".
 */
public final class InstallLambda implements Function0, Function1 {
    /**
     * What a slot means depends on the constructor. For id 1, first to fourth are the context,
     * services, update info and ask-install flag; for id 6, first is the permission kind and sixth
     * is the pending-dialog state.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final int id;

    public InstallLambda(Context context, AppServices services, UpdateInfo info, MutableState askInstall, int id) {
        this(context, services, info, askInstall, null, null, id);
    }

    /**
     * Used for ids 2 and 3: id 2 reads both slots, and id 3 reads only the context.
     */
    public InstallLambda(Context context, MutableState flag, int id) {
        this(context, flag, null, null, null, null, id);
    }

    public InstallLambda(MutableState state, Object value, int id) {
        this(state, value, null, null, null, null, id);
    }

    public InstallLambda(MutableIntState counter, int id) {
        this(counter, null, null, null, null, null, id);
    }

    /**
     * Always builds id 6; second, fourth and fifth hold the launchers for notifications, media and
     * location.
     */
    public InstallLambda(PermissionKind kind, ManagedActivityResultLauncher notifications, Context context, ManagedActivityResultLauncher media, ManagedActivityResultLauncher location, MutableState pending) {
        this(kind, notifications, context, media, location, pending, 6);
    }

    /**
     * Used for id 7: refresh, activity, services and context are passed to onPermissionsResult,
     * and kind picks the permission list.
     */
    public InstallLambda(Function0 refresh, Activity activity, AppServices services, Context context, PermissionKind kind, int id) {
        this(refresh, activity, services, context, kind, null, id);
    }

    /**
     * Used for id 8: refresh runs first, and then pending may be set.
     */
    public InstallLambda(Function0 refresh, Context context, MutableState pending, int id) {
        this(refresh, context, pending, null, null, null, id);
    }

    /**
     * Every public constructor ends up here, and slots it does not fill stay null.
     */
    private InstallLambda(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, int id) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.id = id;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 1: {
                Context context = (Context) this.first;
                // Without install permission, the update is not downloaded; the flag in fourth is
                // set to true instead.
                if (context.getPackageManager().canRequestPackageInstalls()) {
                    UpdateManager.INSTANCE.startUpdateDownload(context, ((AppServices) this.second).getApi(), (UpdateInfo) this.third);
                } else {
                    ((MutableState) this.fourth).setValue(Boolean.TRUE);
                }
                break;
            }
            case 2:
                // The flag is cleared only after the settings screen has been started.
                InstallFlowUi.openUnknownSourcesSettings((Context) this.first);
                ((MutableState) this.second).setValue(Boolean.FALSE);
                break;
            case 3: {
                Context context = (Context) this.first;
                context.startActivity(InstallFlowUi.createAppSettingsIntent(context));
                break;
            }
            case 4:
                ((MutableState) this.first).setValue(this.second);
                break;
            case 5: {
                MutableIntState counter = (MutableIntState) this.first;
                // For example, a counter at 3 becomes 4.
                counter.setIntValue(counter.getIntValue() + 1);
                break;
            }
            case 6:
                confirm();
                break;
            default:
                throw new IllegalStateException("Unknown lambda id " + this.id);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object result) {
        switch (this.id) {
            case 7: {
                PermissionKind kind = (PermissionKind) this.fifth;
                String[] permissions;
                String label;
                if (kind == PermissionKind.Notifications) {
                    permissions = new String[]{"android.permission.POST_NOTIFICATIONS"};
                    label = "Notifications";
                } else if (kind == PermissionKind.Media) {
                    permissions = StackTraces.mediaPermissions();
                    label = "Photos & files";
                } else {
                    permissions = StackTraces.locationPermissions;
                    label = "Location";
                }
                // A multiple-permission launcher answers with a map, while a single answer is
                // wrapped under the first permission. So true for notifications becomes a
                // one-entry map keyed by POST_NOTIFICATIONS.
                Map answers = result instanceof Map ? (Map) result : Collections.singletonMap(permissions[0], result);
                InstallFlowUi.onPermissionsResult((Function0) this.first, (Activity) this.second, (AppServices) this.third, (Context) this.fourth, permissions, answers, label);
                break;
            }
            case 8:
                ((Function0) this.first).invoke();
                // Checked again after refresh, so pending is set to InstallUpdates only if
                // installs are still not allowed.
                if (!((Context) this.second).getPackageManager().canRequestPackageInstalls()) {
                    ((MutableState) this.third).setValue(PermissionKind.InstallUpdates);
                }
                break;
            default:
                throw new IllegalStateException("Unknown lambda id " + this.id);
        }
        return Unit.INSTANCE;
    }

    /**
     * Clears the pending kind in sixth before launching anything, so that state is empty even if a
     * launch throws. A null kind then throws NullPointerException at the switch, after that clear.
     */
    private void confirm() {
        PermissionKind kind = (PermissionKind) this.first;
        Context context = (Context) this.third;
        ((MutableState) this.sixth).setValue(null);
        switch (kind) {
            case Notifications:
                // Below API 33 there is no runtime notification permission to request, so the app
                // settings screen opens instead.
                if (Build.VERSION.SDK_INT >= 33) {
                    ((ManagedActivityResultLauncher) this.second).launch("android.permission.POST_NOTIFICATIONS");
                } else {
                    context.startActivity(InstallFlowUi.createAppSettingsIntent(context));
                }
                break;
            case InstallUpdates:
                InstallFlowUi.openUnknownSourcesSettings(context);
                break;
            case Media:
                ((ManagedActivityResultLauncher) this.fourth).launch(StackTraces.mediaPermissions());
                break;
            case Location:
                ((ManagedActivityResultLauncher) this.fifth).launch(StackTraces.locationPermissions);
                break;
        }
    }
}
