/*
 * Column content for a permissions screen: a title and caption, an optional Allow all button, one
 * row per permission built from PermissionState, and a precise-location link when only approximate
 * location is granted. A save-status view fed by the app's device sync state comes last. Click
 * actions survive recompositions as the composer's remembered values, and conditional parts sit in
 * replace groups with distinct keys so the composer can match them between compositions.
 */
package unnamed;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class PermissionsScreenContent
implements Function3 {
    /**
     * Shared state handed to the Allow all action and to every row action that takes it.
     */
    public final MutableState requestState;
    public final boolean showAllowAll;
    /**
     * Requests handed to the Allow all action together with launcherBridge and permissionState.
     */
    public final List pendingRequests;
    public final ManagedActivityResultLauncher launcherBridge;
    public final PermissionState permissionState;
    public final AppServices appViewModel;

    public PermissionsScreenContent(boolean showAllowAll, List pendingRequests, ManagedActivityResultLauncher launcherBridge, PermissionState permissionState, AppServices appViewModel, MutableState requestState) {
        this.showAllowAll = showAllowAll;
        this.pendingRequests = pendingRequests;
        this.launcherBridge = launcherBridge;
        this.permissionState = permissionState;
        this.appViewModel = appViewModel;
        this.requestState = requestState;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        ColumnScope scope = (ColumnScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        scope.getClass();
        // The composer decides from the changed flags whether the body must run; when it skips,
        // skipToGroupEnd keeps the previous output.
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            AppComponents.drawTitle("Permissions", 20, 0L, null, composer, 54);
            AppComponents.drawCaption("What the app may access, and why. Only whether each one is allowed is saved to your account \u2014 never your files or location.", composer, 6);
            boolean showAllowAll = this.showAllowAll;
            PermissionState status = this.permissionState;
            MutableState requestState = this.requestState;
            Object empty = ComposerEmptyHolder.EMPTY;
            if (showAllowAll) {
                composer.startReplaceGroup(1722247200);
                Modifier modifier = Listener.fillMaxWidth(Modifier.Companion, 1.0F);
                List requests = this.pendingRequests;
                boolean requestsChanged = composer.changed(requests);
                ManagedActivityResultLauncher bridge = this.launcherBridge;
                // Uses | rather than || so every changed() call runs, because each call records
                // its value in the composer for the next comparison.
                boolean invalid = requestsChanged | composer.changed(bridge) | composer.changed(status);
                Object onAllowAll = composer.rememberedValue();
                // The Allow all action is rebuilt only when the requests, launcher or status
                // changed, or on first composition when the slot still holds EMPTY.
                if (invalid || onAllowAll == empty) {
                    onAllowAll = new CapturingAction(requests, bridge, status, requestState, 2);
                    composer.updateRememberedValue(onAllowAll);
                }
                AppComponents.drawActionButton("Allow all", (Function0) onAllowAll, modifier, null, null, false, false, true, null, composer, 12583302, 376);
                composer.endReplaceGroup();
            } else {
                // An empty group under its own key stands in for the button when showAllowAll is
                // false.
                composer.startReplaceGroup(1722728010);
                composer.endReplaceGroup();
            }
            // The Wifi icon is built on first use and cached in the static IconCache.wifiIcon, so
            // later compositions reuse it.
            ImageVector wifiIcon = IconCache.wifiIcon;
            if (wifiIcon == null) {
                ImageVector.Builder builder = VectorIcons.iconBuilder("Outlined.Wifi", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int fillType = VectorDefaults.defaultFillType;
                Brush fill = VectorIcons.solid(VectorIcons.BLACK);
                PathBuilder path = new PathBuilder();
                path.moveTo(1.0F, 9.0F);
                path.lineToRelative(2.0F, 2.0F);
                path.curveToRelative(4.97F, -4.97F, 13.03F, -4.97F, 18.0F, 0.0F);
                path.lineToRelative(2.0F, -2.0F);
                path.curveTo(16.93F, 2.93F, 7.08F, 2.93F, 1.0F, 9.0F);
                path.close();
                path.moveTo(9.0F, 17.0F);
                path.lineToRelative(3.0F, 3.0F);
                path.lineToRelative(3.0F, -3.0F);
                path.curveToRelative(-1.65F, -1.66F, -4.34F, -1.66F, -6.0F, 0.0F);
                path.close();
                path.moveTo(5.0F, 13.0F);
                path.lineToRelative(2.0F, 2.0F);
                path.curveToRelative(2.76F, -2.76F, 7.24F, -2.76F, 10.0F, 0.0F);
                path.lineToRelative(2.0F, -2.0F);
                path.curveTo(15.14F, 9.14F, 8.87F, 9.14F, 5.0F, 13.0F);
                path.close();
                // The three subpaths are added with a solid black fill before build.
                VectorIcons.addPath(builder, path.getNodes(), fill);
                wifiIcon = builder.build();
                IconCache.wifiIcon = wifiIcon;
            }
            // The internet description names the app through PermissionRows.appName.
            String internetText = Strings.concat("Talk to ", PermissionRows.appName,
                    ": your account, the shop, bookings, your wallet, notifications and update checks.");
            Object onInternet = composer.rememberedValue();
            // Each row action is created once, when its slot still holds EMPTY, and is not rebuilt
            // afterwards; those over requestState keep the instance they first captured.
            if (onInternet == empty) {
                onInternet = new ClickLambda(28);
                composer.updateRememberedValue(onInternet);
            }
            // The internet row is always shown as allowed, labelled Automatic.
            PermissionRows.permissionRow(wifiIcon, "Internet & network state", internetText, true, "Automatic", (Function0) onInternet, composer, 224304, 0);
            // The notifications, install and media rows read their allowed flags from the same
            // PermissionState held in status.
            ImageVector notificationsIcon = SetUtils.notificationIcon();
            boolean notificationsAllowed = status.notificationsAllowed;
            PermissionStatus location = status.locationStatus;
            Object onNotifications = composer.rememberedValue();
            if (onNotifications == empty) {
                onNotifications = new StateAction(requestState, 22);
                composer.updateRememberedValue(onNotifications);
            }
            PermissionRows.permissionRow(notificationsIcon, "Notifications",
                    "Offers, order and service updates, announcements, and when an app update is ready.", notificationsAllowed, null,
                    (Function0) onNotifications, composer, 197040, 16);
            composer.startReplaceGroup(1723345809);
            ImageVector installIcon = BitUtils.installIcon();
            boolean installAllowed = status.installAllowed;
            Object onInstall = composer.rememberedValue();
            if (onInstall == empty) {
                onInstall = new StateAction(requestState, 24);
                composer.updateRememberedValue(onInstall);
            }
            PermissionRows.permissionRow(installIcon, "Install app updates",
                    "\"Install unknown apps\" for this app only, so it can install its own verified updates.", installAllowed, null,
                    (Function0) onInstall, composer, 197040, 16);
            composer.endReplaceGroup();
            composer.startReplaceGroup(1723732720);
            ImageVector photosIcon = ReleaseUtils.photoIcon();
            boolean mediaAllowed = status.mediaAllowed;
            // Partial media access shows Selected photos; otherwise the label is Allowed.
            String mediaLabel = status.mediaPartial ? "Selected photos" : "Allowed";
            Object onMedia = composer.rememberedValue();
            if (onMedia == empty) {
                onMedia = new StateAction(requestState, 25);
                composer.updateRememberedValue(onMedia);
            }
            PermissionRows.permissionRow(photosIcon, "Photos & files", "Save downloads and attach photos or files you choose.", mediaAllowed, mediaLabel, (Function0) onMedia, composer,
                    197040, 0);
            composer.endReplaceGroup();
            ImageVector locationIcon = ReleaseUtils.locationIcon();
            // Location counts as allowed for any status other than Denied; the label reads Precise
            // only for Precise and Approximate otherwise, including when denied.
            boolean locationAllowed = location != PermissionStatus.Denied;
            String locationLabel = location == PermissionStatus.Precise ? "Precise" : "Approximate";
            Object onLocation = composer.rememberedValue();
            if (onLocation == empty) {
                onLocation = new StateAction(requestState, 27);
                composer.updateRememberedValue(onLocation);
            }
            PermissionRows.permissionRow(locationIcon, "Location",
                    "Service areas and fleet features that use your position, only while the app is open.", locationAllowed, locationLabel,
                    (Function0) onLocation, composer, 197040, 0);
            // The precise-location link appears only for Approximate.
            if (location == PermissionStatus.Approximate) {
                composer.startReplaceGroup(1724566682);
                Object onPrecise = composer.rememberedValue();
                if (onPrecise == empty) {
                    onPrecise = new StateAction(requestState, 28);
                    composer.updateRememberedValue(onPrecise);
                }
                // Tapping the link runs an action over requestState, remembered once like the row
                // actions.
                AppComponents.drawLabel("Switch to precise location", 0L, 12.5F, (Function0) onPrecise, composer, 3462);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1724674314);
                composer.endReplaceGroup();
            }
            // The save status reads the current value of the device sync state and casts it to
            // ReportState.
            InstallFlowUi.SaveStatus((ReportState) this.appViewModel.getDeviceSyncState().getValue(), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
