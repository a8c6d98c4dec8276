/*
 * Compose screens and helpers for app self-updates and Android permissions. UpdatesSection and
 * UpdateCheckSection read UpdateManager's status flows, UpdateStatus and SaveStatus each render
 * one line per status value, and PermissionsScreen works out which runtime permissions are still
 * missing and registers the system request launchers. rememberLifecycleState is the shared source
 * of PermissionState: it rereads it through an int counter tied to ON_RESUME, and
 * PermissionsScreen passes the refresh function it returns to every permission-result callback.
 * PermissionRationaleDialog explains a permission before any system prompt or settings screen.
 * Every composable here uses the same restart-group pattern: check the change bits, run or skip
 * the body, then register an InstallRestart so the composer can call it again with the same
 * arguments.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.activity.compose.ActivityResultRegistryKt;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.compose.LifecycleEffectKt;

import java.time.Instant;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.builders.ListBuilder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Holds only static members; nothing in this class creates an instance.
 */
public abstract class InstallFlowUi {
  public static final String siteHost = StringUtils.ensurePrefix("https://hoverline.example", "https://");

  /**
   * Takes no arguments, so i carries only the composer's flags: the body runs when i is non-zero
   * or the composer cannot skip, and otherwise the previous output stays.
   */
  public static final void UpdatesSection(Composer composer, int i) {
    composer.startRestartGroup(-349004120);
    if (composer.shouldExecute(i != 0, i & 1)) {
      composer.startReplaceableGroup(934192826);
      composer.endReplaceableGroup();
      AppServices appServices = (AppServices) composer.consume(Constants2.LocalAppServices);
      Context context = (Context) composer.consume(Keys.LocalContext);
      AppColors appColors = (AppColors) composer.consume(AppTheme.themeShapes);
      // Each collected State makes this function recompose when its UpdateManager flow emits a new
      // value.
      State collectAsState = SnapshotStateKt.collectAsState(UpdateManager.INSTANCE.getStatus(), null, composer, 0, 1);
      State collectAsState2 = SnapshotStateKt.collectAsState(UpdateManager.INSTANCE.getUpdateInfo(), null, composer, 0, 1);
      // rememberedValue returns the empty sentinel only on the first composition. Creating the
      // state there and storing it keeps one MutableState across recompositions, starting at null.
      Object nextSlotForCache = composer.rememberedValue();
      Object composerEmpty = ComposerEmptyHolder.empty;
      if (nextSlotForCache == composerEmpty) {
        nextSlotForCache = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        composer.updateRememberedValue(nextSlotForCache);
      }
      MutableState mutableState = (MutableState) nextSlotForCache;
      // Only the PermissionState half of the pair is used here; the refresh function is dropped.
      PermissionState permissionState = (PermissionState) rememberLifecycleState(composer).getFirst();
      Object nextSlotForCache2 = composer.rememberedValue();
      if (nextSlotForCache2 == composerEmpty) {
        // Flag for the install-permission rationale dialog; it starts false and is shared with
        // RoleRequestScreen before being read below.
        nextSlotForCache2 = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
        composer.updateRememberedValue(nextSlotForCache2);
      }
      MutableState mutableState2 = (MutableState) nextSlotForCache2;
      // The bitwise | instead of || makes both changedInstance calls run every time, because each
      // call consumes a composer slot and skipping one would shift the slots that follow.
      boolean changes = composer.changedInstance(context) | composer.changedInstance(appServices);
      Object nextSlotForCache3 = composer.rememberedValue();
      // The effect block is rebuilt only when context or appServices is a different instance, or
      // on the first composition.
      if (changes || nextSlotForCache3 == composerEmpty) {
        InstallAction installAction = new InstallAction(context, appServices, mutableState, null, 13);
        composer.updateRememberedValue(installAction);
        nextSlotForCache3 = installAction;
      }
      // Keyed on the constant Unit.INSTANCE, so the effect starts once when this section enters
      // composition and a rebuilt block does not restart it.
      Effects.LaunchedEffect((Function2) nextSlotForCache3, composer, Unit.INSTANCE);
      // ComposableLambdas.remember keeps the content lambda under a fixed key, so the eight
      // captured values reach RoleRequestScreen through one remembered composable lambda.
      ScreenContainerKt.ScreenContainer(false, (Function3) ComposableLambdas.remember(-131473067, new RoleRequestScreen(appColors, mutableState, collectAsState2, context, appServices, collectAsState, mutableState2, permissionState), composer), composer, 48, 1);
      // Distinct replaceable-group keys on each branch let the composer tell the dialog-present
      // and dialog-absent shapes apart across recompositions.
      if ((Boolean) mutableState2.getValue()) {
        composer.startReplaceableGroup(938987751);
        boolean changes2 = composer.changedInstance(context);
        Object nextSlotForCache4 = composer.rememberedValue();
        if (changes2 || nextSlotForCache4 == composerEmpty) {
          // Confirm action for the dialog, rebuilt only when context changes identity; it captures
          // context and the flag.
          nextSlotForCache4 = new InstallLambda(context, mutableState2, 2);
          composer.updateRememberedValue(nextSlotForCache4);
        }
        Function0 action0 = (Function0) nextSlotForCache4;
        Object nextSlotForCache5 = composer.rememberedValue();
        if (nextSlotForCache5 == composerEmpty) {
          // Dismiss action built from the flag and Boolean.FALSE; created once since neither
          // captured value changes.
          nextSlotForCache5 = new InstallLambda(mutableState2, Boolean.FALSE, 4);
          composer.updateRememberedValue(nextSlotForCache5);
        }
        Function0 action02 = (Function0) nextSlotForCache5;
        // 390 is 0x186: bits 1 and 2 mark the kind as static and bits 7 and 8 mark the third
        // argument static, so the dialog compares only the confirm action.
        PermissionRationaleDialog(PermissionKind.InstallUpdates, action0, action02, composer, 390);
        composer.endReplaceableGroup();
      } else {
        composer.startReplaceableGroup(939227226);
        composer.endReplaceableGroup();
      }
    } else {
      composer.skipToGroupEnd();
    }
    // endRestartGroup returns null when no restart scope is needed; otherwise InstallRestart,
    // tagged 0 here, reruns this function alone.
    ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
    if (endRestartGroup != null) {
      endRestartGroup.updateScope(new InstallRestart(i, 0, null, null, null));
    }
  }

  /**
   * Shows the save status: nothing when idle, a hint while saving, a check row when synced, and
   * the pending reason otherwise.
   */
  public static final void SaveStatus(final ReportState reportState, Composer composer, final int i) {
    composer.startRestartGroup(1192666171);
    // 4 means the argument changed since the last composition and 2 that it is the same. (i1 & 3)
    // != 2 runs the body unless the argument is reported same and forced-recompose bit 0 is clear.
    int i1 = i | (composer.changed(reportState) ? 4 : 2);
    if (composer.shouldExecute((i1 & 3) != 2, i1 & 1)) {
      AppColors appColors = (AppColors) composer.consume(AppTheme.themeShapes);
      // The idle and saving singletons are matched by equality; SyncedState and PendingState carry
      // data and are matched by type.
      if (ObjectsUtil.equals(reportState, IdleState.INSTANCE)) {
        composer.startReplaceableGroup(-604073633);
        composer.endReplaceableGroup();
      } else if (ObjectsUtil.equals(reportState, SavingState.INSTANCE)) {
        composer.startReplaceableGroup(-604072314);
        AppComponents.drawHint("Saving your choices...", 12.0f, null, 0L, composer, 54, 12);
        composer.endReplaceableGroup();
      } else if (reportState instanceof SyncedState) {
        composer.startReplaceableGroup(-604069177);
        Alignment.Vertical alignment = Alignments.centerVertically;
        MeasurePolicy measurePolicy = RowPolicies.create(StackTraces.arrangementStart, alignment, composer, 48);
        // Emits a layout node by hand: createNode on first insertion, useNode to reuse the node on
        // recomposition, then measure policy, composition locals, key hash and modifier are set
        // before any child is emitted. endNode further down closes it and must pair with
        // startReusableNode.
        int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
        CompositionLocalMap currentCompositionLocalScope = composer.getCurrentCompositionLocalMap();
        Modifier emptyModifier = Modifier.Companion;
        Modifier materialized = Effects.materializeModifier(composer, emptyModifier);
        UiNode.COMPANION.getClass();
        Function0 nodeConstructor = UiNodeSetters.create;
        composer.startReusableNode();
        if (composer.getInserting()) {
          composer.createNode(nodeConstructor);
        } else {
          composer.useNode();
        }
        NodeUtils.set(UiNodeSetters.setMeasurePolicy, composer, measurePolicy);
        NodeUtils.set(UiNodeSetters.setLocalMap, composer, currentCompositionLocalScope);
        Integer numValueOf = Integer.valueOf(hashCode);
        NodeUtils.set(UiNodeSetters.setKeyHash, composer, numValueOf);
        NodeUtils.setDefault(composer, UiNodeSetters.applyKeyHash);
        NodeUtils.set(UiNodeSetters.setModifier, composer, materialized);
        // The icon is built on first use and stored in a static field, so later compositions reuse
        // one ImageVector instead of rebuilding the path.
        ImageVector icon = StackTraces.cloudDoneIcon;
        if (icon == null) {
          // 24-unit viewport at 24 dp; the path commands below draw the shape named in the builder
          // with a single solid brush.
          ImageVector.Builder iconBuilder = VectorIcons.iconBuilder("Outlined.CloudDone", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
          int fillType = VectorDefaults.defaultFillType;
          Brush solidBrush = VectorIcons.solid(VectorIcons.BLACK);
          PathBuilder path = StringUtils2.startPath(19.35f, 10.04f);
          path.curveTo(18.67f, 6.59f, 15.64f, 4.0f, 12.0f, 4.0f);
          path.curveTo(9.11f, 4.0f, 6.6f, 5.64f, 5.35f, 8.04f);
          path.curveTo(2.34f, 8.36f, 0.0f, 10.91f, 0.0f, 14.0f);
          path.curveToRelative(0.0f, 3.31f, 2.69f, 6.0f, 6.0f, 6.0f);
          path.horizontalLineToRelative(13.0f);
          path.curveToRelative(2.76f, 0.0f, 5.0f, -2.24f, 5.0f, -5.0f);
          path.curveToRelative(0.0f, -2.64f, -2.05f, -4.78f, -4.65f, -4.96f);
          path.close();
          path.moveTo(19.0f, 18.0f);
          path.lineTo(6.0f, 18.0f);
          path.curveToRelative(-2.21f, 0.0f, -4.0f, -1.79f, -4.0f, -4.0f);
          path.curveToRelative(0.0f, -2.05f, 1.53f, -3.76f, 3.56f, -3.97f);
          path.lineToRelative(1.07f, -0.11f);
          path.lineToRelative(0.5f, -0.95f);
          path.curveTo(8.08f, 7.14f, 9.94f, 6.0f, 12.0f, 6.0f);
          path.curveToRelative(2.62f, 0.0f, 4.88f, 1.86f, 5.39f, 4.43f);
          path.lineToRelative(0.3f, 1.5f);
          path.lineToRelative(1.53f, 0.11f);
          path.curveToRelative(1.56f, 0.1f, 2.78f, 1.41f, 2.78f, 2.96f);
          path.curveToRelative(0.0f, 1.65f, -1.35f, 3.0f, -3.0f, 3.0f);
          path.close();
          path.moveTo(10.0f, 14.18f);
          path.lineToRelative(-2.09f, -2.09f);
          path.lineTo(6.5f, 13.5f);
          path.lineTo(10.0f, 17.0f);
          path.lineToRelative(6.01f, -6.01f);
          path.lineToRelative(-1.41f, -1.41f);
          path.close();
          VectorIcons.addPath(iconBuilder, path.getNodes(), solidBrush);
          icon = iconBuilder.build();
          StackTraces.cloudDoneIcon = icon;
        }
        long success = appColors.success;
        // 15 dp icon in the success color, followed by a 6 dp gap before the text.
        IconViews.Icon(icon, null, Sizes.size(emptyModifier, 15.0f), success, composer, 432, 0);
        NodeUtils.Spacer(composer, Sizes.width(6.0f));
        SyncedState savedState = (SyncedState) reportState;
        long savedAt = savedState.getAt();
        // A timestamp of 0 or less adds nothing, so at = 0 gives an empty suffix. Otherwise the
        // instant's ISO-8601 text goes through formatDateTimeOrRaw and follows a middle dot.
        String strConcat = savedAt > 0L ? " · ".concat(Formats.formatDateTimeOrRaw(Instant.ofEpochMilli(savedAt).toString())) : "";
        // restored selects the account wording; other saves say they are kept on this phone and
        // suggest signing in, both followed by the optional time suffix.
        String label = (savedState.getRestored() ? "Saved to your account" : "Saved for this phone · sign in to add it to your account").concat(strConcat);
        TextStyle captionStyle = Fonts.bodyStyle(12.0f, FontWeight.Companion.getSemiBold(), 0.0f, 4);
        TextViews.Text(label, null, appColors.success, 0L, 0L, null, 0L, 0, false, 0, 0, captionStyle, composer, 0, 0, 131066);
        composer.endNode();
        composer.endReplaceableGroup();
      } else {
        if (!(reportState instanceof PendingState)) {
          composer.startReplaceableGroup(-604074369);
          composer.endReplaceableGroup();
          // Any ReportState subtype not handled above ends here.
          Errors.noWhenBranchMatched();
          return;
        }
        composer.startReplaceableGroup(-604049637);
        // A pending state shows its own reason text as the hint.
        AppComponents.drawHint(((PendingState) reportState).reason, 12.0f, null, 0L, composer, 48, 12);
        composer.endReplaceableGroup();
      }
    } else {
      composer.skipToGroupEnd();
    }
    ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
    if (endRestartGroup != null) {
      // Tag 1 with the same reportState lets the composer rerun only this function.
      endRestartGroup.updateScope(new InstallRestart(i, 1, reportState, null, null));
    }
  }

  /**
   * Two-part block: str as an uppercase caption over str2 as small body text.
   */
  public static final void Banner(final String str, final String str2, Composer composer, final int i) {
    composer.startRestartGroup(-1750818244);
    // Only str2 is compared here (32 changed, 16 same in its bits 4 to 6); str's bits come from
    // the caller's flags.
    int i1 = (composer.changed(str2) ? 32 : 16) | i;
    // 0x13 picks the force bit and the low bit of each argument's field; 18 (0x12) is both
    // arguments same with no force, the only case that skips.
    if (composer.shouldExecute((i1 & 0x13) != 18, i1 & 1)) {
      // Column with 3 dp between children, aligned to the start.
      MeasurePolicy measurePolicy = ColumnPolicies.create(new SpacedArrangement(3.0f, true, new IndexedLambda(3)), Alignments.start, composer, 6);
      int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
      CompositionLocalMap currentCompositionLocalScope = composer.getCurrentCompositionLocalMap();
      Modifier materialized = Effects.materializeModifier(composer, EmptyModifier.INSTANCE);
      UiNode.COMPANION.getClass();
      Function0 nodeConstructor = UiNodeSetters.create;
      composer.startReusableNode();
      if (composer.getInserting()) {
        composer.createNode(nodeConstructor);
      } else {
        composer.useNode();
      }
      NodeUtils.set(UiNodeSetters.setMeasurePolicy, composer, measurePolicy);
      NodeUtils.set(UiNodeSetters.setLocalMap, composer, currentCompositionLocalScope);
      Integer numValueOf = Integer.valueOf(hashCode);
      NodeUtils.set(UiNodeSetters.setKeyHash, composer, numValueOf);
      NodeUtils.setDefault(composer, UiNodeSetters.applyKeyHash);
      NodeUtils.set(UiNodeSetters.setModifier, composer, materialized);
      AppComponents.drawUppercaseCaption(str, 0L, composer, 6);
      // Joins the pieces StringUtils.chunked returns for width 16 with single spaces, which gives
      // the text layout break points inside long unbroken values.
      AppComponents.drawBodyText(String.join(" ", StringUtils.chunked(16, str2)), 11.5f, 0L, null, composer, 48, 12);
      composer.endNode();
    } else {
      composer.skipToGroupEnd();
    }
    ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
    if (endRestartGroup != null) {
      endRestartGroup.updateScope(new InstallRestart(i, 2, str, str2, null));
    }
  }

  /**
   * Label and value side by side; the weights 0.42 and 0.58 sum to 1, so the label gets 42% of the
   * row width and the value the rest.
   */
  public static final void CaptionPair(final String str, final String str2, Composer composer, final int i) {
    composer.startRestartGroup(-925287449);
    int i1 = i | (composer.changed(str2) ? 32 : 16);
    if (composer.shouldExecute((i1 & 0x13) != 18, i1 & 1)) {
      MeasurePolicy measurePolicy = RowPolicies.create(StackTraces.arrangementStart, Alignments.top, composer, 0);
      int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
      CompositionLocalMap currentCompositionLocalScope = composer.getCurrentCompositionLocalMap();
      Modifier materialized = Effects.materializeModifier(composer, EmptyModifier.INSTANCE);
      UiNode.COMPANION.getClass();
      Function0 nodeConstructor = UiNodeSetters.create;
      composer.startReusableNode();
      if (composer.getInserting()) {
        composer.createNode(nodeConstructor);
      } else {
        composer.useNode();
      }
      NodeUtils.set(UiNodeSetters.setMeasurePolicy, composer, measurePolicy);
      NodeUtils.set(UiNodeSetters.setLocalMap, composer, currentCompositionLocalScope);
      Integer numValueOf = Integer.valueOf(hashCode);
      NodeUtils.set(UiNodeSetters.setKeyHash, composer, numValueOf);
      NodeUtils.setDefault(composer, UiNodeSetters.applyKeyHash);
      NodeUtils.set(UiNodeSetters.setModifier, composer, materialized);
      // The label is muted at 13 sp; the value below is semi-bold in the main text color.
      TextStyle labelStyle = Fonts.bodyStyle(13.0f, null, 0.0f, 6);
      ProvidableCompositionLocal colorsLocal = AppTheme.themeShapes;
      long labelColor = ((AppColors) composer.consume(colorsLocal)).textMuted;
      TextViews.Text(str, RowWeights.weight(0.42f), labelColor, 0L, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 6, 0, 131064);
      TextStyle valueStyle = Fonts.bodyStyle(13.0f, FontWeight.Companion.getSemiBold(), 0.0f, 4);
      long valueColor = ((AppColors) composer.consume(colorsLocal)).text;
      // i1 >> 3 & 0xe moves str2's bits from slot 1 down to slot 0 for Text. Example: 32 (changed)
      // shifts to 4, which is slot 0's changed value.
      TextViews.Text(str2, RowWeights.weight(0.58f), valueColor, 0L, 0L, null, 0L, 0, false, 0, 0, valueStyle, composer, i1 >> 3 & 0xe, 0, 131064);
      composer.endNode();
    } else {
      composer.skipToGroupEnd();
    }
    ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
    if (endRestartGroup != null) {
      endRestartGroup.updateScope(new InstallRestart(i, 3, str, str2, null));
    }
  }

  /**
   * action0 confirms and action02 cancels; the permission kind chooses the title, explanation,
   * button label and icon.
   */
  public static final void PermissionRationaleDialog(final PermissionKind permissionKind, final Function0 action0, final Function0 action02, Composer composer, final int i) {
    composer.startRestartGroup(902210207);
    // When the caller already set the kind's bits (i & 6 non-zero) its ordinal is not compared;
    // the confirm action is compared by identity.
    int i1 = ((i & 6) == 0 ? i | (composer.changed(permissionKind.ordinal()) ? 4 : 2) : i) | (composer.changedInstance(action0) ? 32 : 16);
    // 0x93 picks the force bit and the low bit of each of the three argument fields; 146 (0x92)
    // means all three are same and the body is skipped.
    if (composer.shouldExecute((i1 & 0x93) != 146, i1 & 1)) {
      int ordinal = permissionKind.ordinal();
      PermissionText permissionText;
      // Ordinal 0 gets the notifications text, 1 the update-install text, 2 photos and files, 3
      // location; any other ordinal ends in noWhenBranchMatched.
      if (ordinal != 0) {
        if (ordinal != 1) {
          if (ordinal != 2) {
            if (ordinal != 3) {
              Errors.noWhenBranchMatched();
              return;
            }
            permissionText = new PermissionText("Allow location access?", "Location is for features that use where you are, such as service areas for aerial shoots and mapping, and fleet operations. It is used only while the app is open, never in the background, and your location itself is not stored — only whether you allowed it. In the next popup you can choose Precise or Approximate.", "Continue");
          } else {
            permissionText = new PermissionText("Allow access to photos & files?", "Hoverline uses this to save files you download (invoices, exports) and to attach photos or files you choose, such as pictures of a drone for repair or product photos on admin pages. It only opens what you pick, and nothing is uploaded unless you send it. On Android 14 and newer you can choose \"Select photos\" to share only some.", "Continue");
          }
        } else {
          // Only the install explanation names siteHost, so the host shown always matches the
          // constant this class holds.
          permissionText = new PermissionText("Allow Hoverline to install its updates?", StringUtils2.join("To update itself, the app needs Android's \"Install unknown apps\" permission. It only ever installs new versions of Hoverline that it downloaded from ", siteHost, " and verified (SHA-256 and signing key). On the next screen, turn on \"Allow from this source\", then press back."), "Open settings");
        }
      } else {
        permissionText = new PermissionText("Allow Hoverline notifications?", "Hoverline uses notifications for offers, order and service updates and announcements from our team, and to tell you a new app version is ready. Android will now show its own permission popup — choose Allow.", "Continue");
      }
      String title = (String) permissionText.title;
      String body = (String) permissionText.body;
      String button = (String) permissionText.button;
      // Icons follow the same ordinal order as the texts, so adding or reordering enum constants
      // affects both choices.
      int ordinal2 = permissionKind.ordinal();
      ImageVector icon;
      if (ordinal2 != 0) {
        if (ordinal2 != 1) {
          if (ordinal2 != 2) {
            if (ordinal2 != 3) {
              Errors.noWhenBranchMatched();
              return;
            }
            icon = ReleaseUtils.locationIcon();
          } else {
            icon = ReleaseUtils.photoIcon();
          }
        } else {
          icon = BitUtils.installIcon();
        }
      } else {
        icon = SetUtils.notificationIcon();
      }
      long dialogBackground = ((AppColors) composer.consume(AppTheme.themeShapes)).surface;
      // action02 is passed both as the dialog's first callback and to the dismiss-button part, so
      // both routes run the same cancel action; the confirm part gets the button label and
      // action0.
      InstallDialogs.showDialog(action02, (Function2) ComposableLambdas.remember(414882647, new InstallDialogPart(0, button, action0), composer), null, (Function2) ComposableLambdas.remember(753170197, new InstallDialogPart(1, action02, null), composer), (Function2) ComposableLambdas.remember(922313972, new InstallDialogPart(2, icon, null), composer), (Function2) ComposableLambdas.remember(1091457747, new InstallDialogPart(3, title, null), composer), (Function2) ComposableLambdas.remember(1260601522, new InstallDialogPart(4, body, null), composer), null, dialogBackground, 0L, 0L, 0L, null, composer, 1797174, 16004);
    } else {
      composer.skipToGroupEnd();
    }
    ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
    if (endRestartGroup != null) {
      endRestartGroup.updateScope(new InstallRestart(i, 4, permissionKind, action0, action02));
    }
  }

  /**
   * Card row built from an icon, three strings, a flag and an action; i2 is the caller's defaults
   * mask.
   */
  public static final void PermissionRow(final ImageVector layoutCacheKey, final String str, final String str2, final boolean z, final String str3, final Function0 action0, Composer composer, final int i, final int i2) {
    composer.startRestartGroup(-1414721859);
    int i4 = (composer.changed(layoutCacheKey) ? 4 : 2) | i;
    // Only arguments whose bits the caller left empty are compared: 0x180 is str2's field and
    // 0xc00 the flag's.
    if ((i & 0x180) == 0) {
      i4 |= composer.changed(str2) ? 256 : 128;
    }
    if ((i & 0xc00) == 0) {
      i4 |= composer.changed(z) ? 2048 : 1024;
    }
    // Bit 0x10 of i2 marks the fifth argument as omitted. It is then flagged static (0x6000) so it
    // never triggers recomposition, and becomes "Allowed" once the body runs.
    int statusDefault = i2 & 0x10;
    String strAllowed;
    if (statusDefault != 0) {
      i4 |= 0x6000;
      strAllowed = str3;
    } else if ((i & 0x6000) == 0) {
      strAllowed = str3;
      i4 |= composer.changed(str3) ? 16384 : 8192;
    } else {
      strAllowed = str3;
    }
    // 0x12493 tests the force bit and the same-bit of all six argument fields; 74898 (0x12492) is
    // all six reported same with no force, the only case that skips.
    if (composer.shouldExecute((0x12493 & i4) != 74898, i4 & 1)) {
      if (statusDefault != 0) {
        strAllowed = "Allowed";
      }
      AppColors appColors = (AppColors) composer.consume(AppTheme.themeShapes);
      // The card's content lambda captures the resolved status text, so the "Allowed" default
      // reaches the card contents.
      AppComponents.drawSectionCard(null, 0L, 0L, 0.0f, 6.0f, ComposableLambdas.remember(-1276558190, new InstallSection(str2, z, appColors, layoutCacheKey, str, strAllowed, action0), composer), composer, 221184, 15);
    } else {
      composer.skipToGroupEnd();
    }
    ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
    if (endRestartGroup != null) {
      // The restart keeps i2, so a rerun applies the default again even though strAllowed may
      // already hold it.
      endRestartGroup.updateScope(new InstallRestart(i, i2, layoutCacheKey, str, str2, z, strAllowed, action0));
    }
  }

  /**
   * Lists missing permissions and drives their requests; mutableState holds the kind whose
   * rationale dialog is open, or null when none is.
   */
  public static final void PermissionsScreen(final Modifier modifier, Composer composer, final int i) {
    composer.startRestartGroup(-1130450276);
    int i1 = i | (composer.changed(modifier) ? 4 : 2);
    if (composer.shouldExecute((i1 & 3) != 2, i1 & 1)) {
      AppServices appServices = (AppServices) composer.consume(Constants2.LocalAppServices);
      Context context = (Context) composer.consume(Keys.LocalContext);
      Activity activity = (Activity) composer.consume(ActivityLocals.LocalActivity);
      // action0 is the refresh function from rememberLifecycleState; every result callback below
      // receives it.
      Pair info = rememberLifecycleState(composer);
      PermissionState permissionState = (PermissionState) info.getFirst();
      Function0 action0 = (Function0) info.getSecond();
      Object nextSlotForCache = composer.rememberedValue();
      Object composerEmpty = ComposerEmptyHolder.empty;
      if (nextSlotForCache == composerEmpty) {
        nextSlotForCache = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        composer.updateRememberedValue(nextSlotForCache);
      }
      MutableState mutableState = (MutableState) nextSlotForCache;
      boolean changes = composer.changedInstance(appServices);
      Object nextSlotForCache2 = composer.rememberedValue();
      // The effect block is rebuilt when appServices changes identity.
      if (changes || nextSlotForCache2 == composerEmpty) {
        nextSlotForCache2 = new InstallAction(null, appServices, null, null, 4);
        composer.updateRememberedValue(nextSlotForCache2);
      }
      // Keyed on permissionState, so the effect restarts whenever the reread state differs from
      // the previous key.
      Effects.LaunchedEffect((Function2) nextSlotForCache2, composer, permissionState);
      // Four launchers are registered on every composition in a fixed order. Each remember depends
      // on its call position, so none of these calls may be made conditional.
      ActivityResultContract resultContract = new ActivityResultContracts.RequestPermission();
      boolean changes2 = composer.changed(action0) | composer.changedInstance(activity) | composer.changedInstance(appServices) | composer.changedInstance(context);
      Object nextSlotForCache3 = composer.rememberedValue();
      if (changes2 || nextSlotForCache3 == composerEmpty) {
        // The kind passed to each of the first three callbacks tells the shared callback which
        // permission the result belongs to.
        nextSlotForCache3 = new InstallLambda(action0, activity, appServices, context, PermissionKind.Notifications, 7);
        composer.updateRememberedValue(nextSlotForCache3);
      }
      ManagedActivityResultLauncher launcher = ActivityResultRegistryKt.rememberLauncherForActivityResult(resultContract, (Function1) nextSlotForCache3, composer, 0);
      ActivityResultContract resultContract2 = new ActivityResultContracts.RequestMultiplePermissions();
      boolean changes3 = composer.changed(action0) | composer.changedInstance(activity) | composer.changedInstance(appServices) | composer.changedInstance(context);
      Object nextSlotForCache4 = composer.rememberedValue();
      if (changes3 || nextSlotForCache4 == composerEmpty) {
        InstallLambda callback = new InstallLambda(action0, activity, appServices, context, PermissionKind.Media, 7);
        composer.updateRememberedValue(callback);
        nextSlotForCache4 = callback;
      }
      ManagedActivityResultLauncher launcher2 = ActivityResultRegistryKt.rememberLauncherForActivityResult(resultContract2, (Function1) nextSlotForCache4, composer, 0);
      ActivityResultContract resultContract3 = new ActivityResultContracts.RequestMultiplePermissions();
      boolean changes4 = composer.changed(action0) | composer.changedInstance(activity) | composer.changedInstance(appServices) | composer.changedInstance(context);
      Object nextSlotForCache5 = composer.rememberedValue();
      if (changes4 || nextSlotForCache5 == composerEmpty) {
        InstallLambda callback = new InstallLambda(action0, activity, appServices, context, PermissionKind.Location, 7);
        composer.updateRememberedValue(callback);
        nextSlotForCache5 = callback;
      }
      ManagedActivityResultLauncher launcher3 = ActivityResultRegistryKt.rememberLauncherForActivityResult(resultContract3, (Function1) nextSlotForCache5, composer, 0);
      ActivityResultContract resultContract4 = new ActivityResultContracts.RequestMultiplePermissions();
      // The fourth launcher's callback uses only refresh, context and the dialog state.
      boolean changes5 = composer.changed(action0) | composer.changedInstance(context);
      Object nextSlotForCache6 = composer.rememberedValue();
      if (changes5 || nextSlotForCache6 == composerEmpty) {
        nextSlotForCache6 = new InstallLambda(action0, context, mutableState, 8);
        composer.updateRememberedValue(nextSlotForCache6);
      }
      ManagedActivityResultLauncher launcher4 = ActivityResultRegistryKt.rememberLauncherForActivityResult(resultContract4, (Function1) nextSlotForCache6, composer, 0);
      // Rebuilt on every composition from the current PermissionState; it is not remembered.
      ListBuilder permissions = CoroutineUtils.newListBuilder();
      // POST_NOTIFICATIONS is a runtime permission only from API 33; on older versions
      // notifications cannot be requested here.
      if (!permissionState.notificationsAllowed && Build.VERSION.SDK_INT >= 33) {
        permissions.add("android.permission.POST_NOTIFICATIONS");
      }
      if (!permissionState.mediaAllowed) {
        int i2 = Build.VERSION.SDK_INT;
        // Example: API 34 adds three media names including partial selection, API 33 two, API 29
        // to 32 read storage only, and API 28 or lower read and write storage.
        List ofPlatformList = Arrays.asList(i2 >= 34 ? new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_VISUAL_USER_SELECTED"} : i2 >= 33 ? new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO"} : i2 >= 29 ? new String[]{"android.permission.READ_EXTERNAL_STORAGE"} : new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"});
        ofPlatformList.getClass();
        permissions.addAll(ofPlatformList);
      }
      // Location names are added only when the status is Denied; any other PermissionStatus adds
      // nothing.
      if (permissionState.locationStatus == PermissionStatus.Denied) {
        List ofPlatformList2 = Arrays.asList(StackTraces.locationPermissions);
        ofPlatformList2.getClass();
        permissions.addAll(ofPlatformList2);
      }
      ListBuilder missingPermissions = CoroutineUtils.build(permissions);
      // Action is needed when something can be requested, when installing updates is not allowed,
      // or when notifications are off below API 33, where only settings can change them.
      boolean z = !missingPermissions.isEmpty() || !permissionState.installAllowed || !permissionState.notificationsAllowed && Build.VERSION.SDK_INT < 33;
      // The panel content receives the missing list and the fourth launcher; i1 & 0xe passes the
      // modifier's change bits through.
      AppComponents.drawPanel(modifier, 0L, 0L, 0.0f, null, 0.0f, ComposableLambdas.remember(-311925992, new PermissionsScreenContent(z, missingPermissions, launcher4, permissionState, appServices, mutableState), composer), composer, i1 & 0xe | 0x180000, 62);
      PermissionKind permissionKind = (PermissionKind) mutableState.getValue();
      if (permissionKind == null) {
        composer.startReplaceableGroup(-400226003);
        composer.endReplaceableGroup();
      } else {
        composer.startReplaceableGroup(-400226002);
        // The confirm action is rebuilt when the kind, context or any of the first three launchers
        // changes.
        boolean changes6 = composer.changed(permissionKind.ordinal()) | composer.changedInstance(launcher) | composer.changedInstance(context) | composer.changedInstance(launcher2) | composer.changedInstance(launcher3);
        Object nextSlotForCache7 = composer.rememberedValue();
        if (changes6 || nextSlotForCache7 == composerEmpty) {
          // Captures the kind, the first three launchers, context and the dialog state.
          InstallLambda confirm = new InstallLambda(permissionKind, launcher, context, launcher2, launcher3, mutableState);
          composer.updateRememberedValue(confirm);
          nextSlotForCache7 = confirm;
        }
        Function0 confirmAction = (Function0) nextSlotForCache7;
        Object nextSlotForCache8 = composer.rememberedValue();
        if (nextSlotForCache8 == composerEmpty) {
          // Dismiss action built from the dialog state and null; created once.
          nextSlotForCache8 = new InstallLambda(mutableState, null, 4);
          composer.updateRememberedValue(nextSlotForCache8);
        }
        // 384 (0x180) marks the dismiss action static, so the dialog compares the kind and the
        // confirm action.
        PermissionRationaleDialog(permissionKind, confirmAction, (Function0) nextSlotForCache8, composer, 384);
        composer.endReplaceableGroup();
      }
    } else {
      composer.skipToGroupEnd();
    }
    ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
    if (endRestartGroup != null) {
      endRestartGroup.updateScope(new InstallRestart(i, 6, modifier, null, null));
    }
  }

  /**
   * Result handler: refreshes permission state, returns when any entry was granted, and otherwise
   * shows an error message built from str with a Settings action.
   */
  public static final void onPermissionsResult(Function0 action0, Activity activity, AppServices appServices, Context context, String[] strArr, Map map, String str) {
    // Refreshing first means the screen reflects new grants even when a message follows.
    action0.invoke();
    Iterable iterable = (Iterable) map.values();
    // An empty map skips the loop and counts as nothing granted, so a cancelled request, which
    // yields an empty map, still produces the message.
    if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
      for (Boolean granted : (Iterable<Boolean>) iterable) {
        if (granted) {
          return;
        }
      }
    }
    // "Blocked" only when Android will no longer show a rationale for any of the permissions.
    String suffix = " wasn't allowed.";
    // Without an activity the rationale cannot be checked and the message stays "wasn't allowed".
    if (activity != null) {
      int length = strArr.length;
      int i = 0;
      while (true) {
        // The loop reaches the end only when no permission in strArr asks for a rationale; an
        // empty strArr reaches it at once and counts as blocked.
        if (i >= length) {
          suffix = " is blocked. You can allow it in Settings.";
          break;
        }
        if (activity.shouldShowRequestPermissionRationale(strArr[i])) {
          break;
        }
        i++;
      }
    }
    // Example: str "Location" gives "Location wasn't allowed." or "Location is blocked. You can
    // allow it in Settings."
    String strConcat = str.concat(suffix);
    Logger logger = appServices.getMessages();
    InstallLambda gtVar = new InstallLambda(context, null, 3);
    logger.getClass();
    // Shown as an Error whose "Settings" action is built from context.
    logger.show(strConcat, MessageType.Error, "Settings", gtVar);
  }

  public static final void UpdateContent(final ViewScope pe, Composer composer, final int i) {
    // Throws NullPointerException for a null pe before any group is started.
    pe.getClass();
    composer.startRestartGroup(716615846);
    int i1;
    if ((i & 6) == 0) {
      // Bit 8 of the flags selects identity comparison (changedInstance) over equals (changed) for
      // pe.
      i1 = (((i & 8) == 0 ? composer.changed(pe) : composer.changedInstance(pe)) ? 4 : 2) | i;
    } else {
      i1 = i;
    }
    if (composer.shouldExecute((i1 & 3) != 2, i1 & 1)) {
      AppServices appServices = (AppServices) composer.consume(Constants2.LocalAppServices);
      MutableState listingFlow = appServices.getAuthState();
      // Reading the auth state here makes an auth change recompose this function and rebuild the
      // content with the new loading flag.
      boolean zBooleanValue = listingFlow.getValue() == AuthState.Loading;
      ScreenContainerKt.ScreenContainer(false, (Function3) ComposableLambdas.remember(2102033811, new InstallSection(zBooleanValue, appServices, listingFlow, pe), composer), composer, 54, 0);
    } else {
      composer.skipToGroupEnd();
    }
    ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
    if (endRestartGroup != null) {
      endRestartGroup.updateScope(new InstallRestart(i, 7, pe, null, null));
    }
  }

  public static final void LoadingIndicator(final Modifier modifier, Composer composer, final int i) {
    composer.startRestartGroup(354770752);
    int i1 = (composer.changed(modifier) ? 4 : 2) | i;
    if (composer.shouldExecute((i1 & 3) != 2, i1 & 1)) {
      AppColors appColors = (AppColors) composer.consume(AppTheme.themeShapes);
      // Background tints are the accent color at 0.35 and 0.05 alpha.
      AppComponents.drawPanel(modifier, ColorMath.withAlpha(0.35f, appColors.accent), ColorMath.withAlpha(0.05f, appColors.accent), 0.0f, null, 0.0f, ComposableLambdas.remember(578985028, new InstallSection(appColors), composer), composer, i1 & 0xe | 0x180000, 56);
    } else {
      composer.skipToGroupEnd();
    }
    ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
    if (endRestartGroup != null) {
      endRestartGroup.updateScope(new InstallRestart(i, 8, modifier, null, null));
    }
  }

  /**
   * Decides whether to show the update dialog, which buttons it gets, and whether the
   * install-permission rationale sits on top.
   */
  public static final void UpdateCheckSection(Composer composer, int i) {
    composer.startRestartGroup(786281736);
    if (composer.shouldExecute(i != 0, i & 1)) {
      AppServices appServices = (AppServices) composer.consume(Constants2.LocalAppServices);
      Context context = (Context) composer.consume(Keys.LocalContext);
      State collectAsState = SnapshotStateKt.collectAsState(UpdateManager.INSTANCE.getStatus(), null, composer, 0, 1);
      Object nextSlotForCache = composer.rememberedValue();
      Object composerEmpty = ComposerEmptyHolder.empty;
      if (nextSlotForCache == composerEmpty) {
        // Version code dismissed while this state is remembered; null until a dismissal records
        // one.
        nextSlotForCache = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        composer.updateRememberedValue(nextSlotForCache);
      }
      MutableState mutableState = (MutableState) nextSlotForCache;
      Object nextSlotForCache2 = composer.rememberedValue();
      if (nextSlotForCache2 == composerEmpty) {
        // Flag for the install-permission rationale dialog; it starts false.
        nextSlotForCache2 = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
        composer.updateRememberedValue(nextSlotForCache2);
      }
      MutableState mutableState2 = (MutableState) nextSlotForCache2;
      UpdateStatus status = (UpdateStatus) collectAsState.getValue();
      UpdateInfo updateInfo;
      // Each in-progress status carries the UpdateInfo; idle, checking, up-to-date and any other
      // status yield null.
      if (status instanceof UpdateAvailable) {
        updateInfo = ((UpdateAvailable) status).info;
      } else if (status instanceof UpdateDownloading) {
        updateInfo = ((UpdateDownloading) status).info;
      } else if (status instanceof UpdateVerifying) {
        updateInfo = ((UpdateVerifying) status).info;
      } else if (status instanceof UpdateInstalling) {
        updateInfo = ((UpdateInstalling) status).info;
      } else if (status instanceof UpdateInstalled) {
        updateInfo = ((UpdateInstalled) status).info;
      } else if (status instanceof UpdateFailed) {
        // A failed update only keeps the dialog up when the update is required.
        updateInfo = ((UpdateFailed) status).info;
        // An optional or missing UpdateInfo on failure clears the info, so no dialog is shown.
        if (updateInfo == null || !updateInfo.mandatory) {
          updateInfo = null;
        }
      } else {
        updateInfo = null;
      }
      // Each early return still ends the restart group and registers InstallRestart tagged 9, so
      // the groups balance and changed state reruns this function.
      if (updateInfo == null) {
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
          endRestartGroup.updateScope(new InstallRestart(i, 9, null, null, null));
        }
        return;
      }
      long versionCode = updateInfo.versionCode;
      boolean required = updateInfo.mandatory;
      // The dialog appears only when auto-update is on and consent has been accepted.
      if (!(Boolean) appServices.getAutoUpdate().getValue() || !(Boolean) appServices.getConsentAccepted().getValue()) {
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
          endRestartGroup.updateScope(new InstallRestart(i, 9, null, null, null));
        }
        return;
      }
      // Nothing is shown while auth is still loading.
      if (ObjectsUtil.equals(appServices.getAuthState().getValue(), AuthState.Loading)) {
        ScopeUpdateScope endRestartGroup2 = composer.endRestartGroup();
        if (endRestartGroup2 != null) {
          endRestartGroup2.updateScope(new InstallRestart(i, 9, null, null, null));
        }
        return;
      }
      if (!required) {
        // An optional update that was skipped or dismissed is not shown again.
        boolean skipped = versionCode == ((Number) appServices.getDismissedVersionCode().getValue()).longValue();
        if (!skipped) {
          Long dismissedCode = (Long) mutableState.getValue();
          skipped = dismissedCode != null && versionCode == dismissedCode.longValue();
        }
        if (skipped) {
          ScopeUpdateScope endRestartGroup3 = composer.endRestartGroup();
          if (endRestartGroup3 != null) {
            endRestartGroup3.updateScope(new InstallRestart(i, 9, null, null, null));
          }
          return;
        }
      }
      // True once the status is past Available and is not Failed; the confirm part receives it.
      boolean z2 = !((UpdateStatus) collectAsState.getValue() instanceof UpdateAvailable) && !((UpdateStatus) collectAsState.getValue() instanceof UpdateFailed);
      long dialogBackground = ((AppColors) composer.consume(AppTheme.themeShapes)).surface;
      Function2 dismissButton;
      // A required update gets no dismiss button; an optional one gets one built from services and
      // the info.
      if (required) {
        composer.startReplaceableGroup(-629687243);
        composer.endReplaceableGroup();
        dismissButton = null;
      } else {
        composer.startReplaceableGroup(-629670688);
        dismissButton = ComposableLambdas.remember(-957831754, new InstallDialogPart(5, appServices, updateInfo), composer);
        composer.endReplaceableGroup();
      }
      // Rebuilt when updateInfo changes identity, so the dismiss callback always captures the
      // current versionCode.
      boolean changes = composer.changedInstance(updateInfo);
      Object nextSlotForCache3 = composer.rememberedValue();
      if (changes || nextSlotForCache3 == composerEmpty) {
        nextSlotForCache3 = new InstallLambda(mutableState, versionCode, 4);
        composer.updateRememberedValue(nextSlotForCache3);
      }
      // ObjectsUtil.updateDialogIcon is passed directly; the title part gets the info and the body
      // part gets the info plus the status State.
      InstallDialogs.showDialog((Function0) nextSlotForCache3, (Function2) ComposableLambdas.remember(-989674048, new InstallDialogPart(z2, context, appServices, updateInfo, mutableState2), composer), null, dismissButton, ObjectsUtil.updateDialogIcon, (Function2) ComposableLambdas.remember(1788913980, new InstallDialogPart(6, updateInfo, null), composer), (Function2) ComposableLambdas.remember(-1811406309, new InstallDialogPart(7, updateInfo, collectAsState), composer), null, dialogBackground, 0L, 0L, 0L, null, composer, 1794096, 16004);
      // Same rationale dialog as UpdatesSection, driven by this function's own flag.
      if ((Boolean) mutableState2.getValue()) {
        composer.startReplaceableGroup(-629414969);
        boolean changes2 = composer.changedInstance(context);
        Object nextSlotForCache4 = composer.rememberedValue();
        if (changes2 || nextSlotForCache4 == composerEmpty) {
          nextSlotForCache4 = new InstallLambda(context, mutableState2, 2);
          composer.updateRememberedValue(nextSlotForCache4);
        }
        Function0 action0 = (Function0) nextSlotForCache4;
        Object nextSlotForCache5 = composer.rememberedValue();
        if (nextSlotForCache5 == composerEmpty) {
          nextSlotForCache5 = new InstallLambda(mutableState2, Boolean.FALSE, 4);
          composer.updateRememberedValue(nextSlotForCache5);
        }
        Function0 action02 = (Function0) nextSlotForCache5;
        // 390 marks the kind and the dismiss action static, as in UpdatesSection.
        PermissionRationaleDialog(PermissionKind.InstallUpdates, action0, action02, composer, 390);
        composer.endReplaceableGroup();
      } else {
        composer.startReplaceableGroup(-629175494);
        composer.endReplaceableGroup();
      }
    } else {
      composer.skipToGroupEnd();
    }
    ScopeUpdateScope endRestartGroup4 = composer.endRestartGroup();
    if (endRestartGroup4 != null) {
      endRestartGroup4.updateScope(new InstallRestart(i, 9, null, null, null));
    }
  }

  /**
   * Renders one line for each update status; idle renders nothing.
   */
  public static final void UpdateStatus(final UpdateStatus updateStatus, Composer composer, final int i) {
    composer.startRestartGroup(2058495052);
    int i1 = i | (composer.changed(updateStatus) ? 4 : 2);
    if (composer.shouldExecute((i1 & 3) != 2, i1 & 1)) {
      AppColors appColors = (AppColors) composer.consume(AppTheme.themeShapes);
      if (ObjectsUtil.equals(updateStatus, UpdateIdle.INSTANCE)) {
        composer.startReplaceableGroup(-1766174864);
        composer.endReplaceableGroup();
      } else if (ObjectsUtil.equals(updateStatus, UpdateChecking.INSTANCE)) {
        composer.startReplaceableGroup(-1766173641);
        AppComponents.drawHint("Checking the server...", 13.0f, null, 0L, composer, 54, 12);
        composer.endReplaceableGroup();
      } else {
        // The up-to-date case shows a 16 dp check icon and success text in a centered row.
        boolean upToDate = updateStatus instanceof UpdateNotAvailable;
        Modifier emptyModifier = Modifier.Companion;
        if (upToDate) {
          composer.startReplaceableGroup(-1766170831);
          Alignment.Vertical alignment = Alignments.centerVertically;
          MeasurePolicy measurePolicy = RowPolicies.create(StackTraces.arrangementStart, alignment, composer, 48);
          int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
          CompositionLocalMap currentCompositionLocalScope = composer.getCurrentCompositionLocalMap();
          Modifier materialized = Effects.materializeModifier(composer, emptyModifier);
          UiNode.COMPANION.getClass();
          Function0 nodeConstructor = UiNodeSetters.create;
          composer.startReusableNode();
          if (composer.getInserting()) {
            composer.createNode(nodeConstructor);
          } else {
            composer.useNode();
          }
          NodeUtils.set(UiNodeSetters.setMeasurePolicy, composer, measurePolicy);
          NodeUtils.set(UiNodeSetters.setLocalMap, composer, currentCompositionLocalScope);
          Integer numValueOf = Integer.valueOf(hashCode);
          NodeUtils.set(UiNodeSetters.setKeyHash, composer, numValueOf);
          NodeUtils.setDefault(composer, UiNodeSetters.applyKeyHash);
          NodeUtils.set(UiNodeSetters.setModifier, composer, materialized);
          ImageVector icon = CoroutineUtils.checkIcon();
          long success = appColors.success;
          IconViews.Icon(icon, null, Sizes.size(emptyModifier, 16.0f), success, composer, 432, 0);
          NodeUtils.Spacer(composer, Sizes.width(6.0f));
          TextStyle textStyle = Fonts.bodyStyle(13.5f, FontWeight.Companion.getSemiBold(), 0.0f, 4);
          TextViews.Text("You're on the latest version.", null, appColors.success, 0L, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 6, 0, 131066);
          composer.endNode();
          composer.endReplaceableGroup();
        } else if (updateStatus instanceof UpdateAvailable) {
          composer.startReplaceableGroup(1083634225);
          UpdateInfo updateInfo = ((UpdateAvailable) updateStatus).info;
          // Example: name "2.1" with code 57 gives "Update available: 2.1 (versionCode 57).".
          String str = "Update available: " + updateInfo.versionName + " (versionCode " + updateInfo.versionCode + ").";
          TextStyle textStyle = Fonts.bodyStyle(13.5f, FontWeight.Companion.getSemiBold(), 0.0f, 4);
          TextViews.Text(str, null, appColors.primary, 0L, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 0, 0, 131066);
          composer.endReplaceableGroup();
        } else if (updateStatus instanceof UpdateDownloading) {
          composer.startReplaceableGroup(-1766151686);
          MeasurePolicy measurePolicy = ColumnPolicies.create(new SpacedArrangement(6.0f, true, new IndexedLambda(3)), Alignments.start, composer, 6);
          int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
          CompositionLocalMap currentCompositionLocalScope = composer.getCurrentCompositionLocalMap();
          Modifier materialized = Effects.materializeModifier(composer, emptyModifier);
          UiNode.COMPANION.getClass();
          Function0 nodeConstructor = UiNodeSetters.create;
          composer.startReusableNode();
          if (composer.getInserting()) {
            composer.createNode(nodeConstructor);
          } else {
            composer.useNode();
          }
          NodeUtils.set(UiNodeSetters.setMeasurePolicy, composer, measurePolicy);
          NodeUtils.set(UiNodeSetters.setLocalMap, composer, currentCompositionLocalScope);
          Integer numValueOf = Integer.valueOf(hashCode);
          NodeUtils.set(UiNodeSetters.setKeyHash, composer, numValueOf);
          NodeUtils.setDefault(composer, UiNodeSetters.applyKeyHash);
          NodeUtils.set(UiNodeSetters.setModifier, composer, materialized);
          UpdateDownloading downloading = (UpdateDownloading) updateStatus;
          long downloaded = downloading.downloadedBytes;
          long total = downloading.totalBytes;
          // A total of 0 or less gives progress 0 instead of dividing by zero. Example: 3,000,000
          // of 12,000,000 bytes gives 0.25.
          float progress = total > 0L ? (float) downloaded / total : 0.0f;
          // Both byte counts go through Formats.formatBytes.
          String str2 = "Downloading " + Formats.formatBytes(downloaded) + " of " + Formats.formatBytes(total);
          TextStyle textStyle = Fonts.bodyStyle(13.0f, null, 0.0f, 6);
          TextViews.Text(str2, null, appColors.text, 0L, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 0, 0, 131066);
          AppComponents.drawProgressBar(progress, null, composer, 0, 2);
          composer.endNode();
          composer.endReplaceableGroup();
        } else if (updateStatus instanceof UpdateVerifying) {
          composer.startReplaceableGroup(-1766140084);
          // Progress is text only while verifying and installing.
          AppComponents.drawHint("Verifying SHA-256, package and signature...", 13.0f, null, 0L, composer, 54, 12);
          composer.endReplaceableGroup();
        } else if (updateStatus instanceof UpdateInstalling) {
          composer.startReplaceableGroup(-1766136817);
          AppComponents.drawHint("Installing... the app restarts when it's done.", 13.0f, null, 0L, composer, 54, 12);
          composer.endReplaceableGroup();
        } else if (updateStatus instanceof UpdateInstalled) {
          composer.startReplaceableGroup(1084443046);
          TextStyle textStyle = Fonts.bodyStyle(13.5f, FontWeight.Companion.getSemiBold(), 0.0f, 4);
          TextViews.Text("Confirm the install in Android's prompt.", null, appColors.accent, 0L, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 6, 0, 131066);
          composer.endReplaceableGroup();
        } else {
          if (!(updateStatus instanceof UpdateFailed)) {
            composer.startReplaceableGroup(-1766174687);
            composer.endReplaceableGroup();
            Errors.noWhenBranchMatched();
            return;
          }
          composer.startReplaceableGroup(1084586452);
          // The failure's own error text is shown in the danger color.
          String str3 = ((UpdateFailed) updateStatus).error;
          TextStyle textStyle = Fonts.bodyStyle(13.0f, null, 0.0f, 6);
          TextViews.Text(str3, null, appColors.danger, 0L, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 0, 0, 131066);
          composer.endReplaceableGroup();
        }
      }
    } else {
      composer.skipToGroupEnd();
    }
    ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
    if (endRestartGroup != null) {
      endRestartGroup.updateScope(new InstallRestart(i, 10, updateStatus, null, null));
    }
  }

  /**
   * Opens this app's details page in system settings; the package: URI names the app by its own
   * package.
   */
  public static final Intent createAppSettingsIntent(Context context) {
    return new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Objects.requireNonNull(Uri.parse("package:" + context.getPackageName())));
  }

  /**
   * Opens the per-app "Install unknown apps" screen, an action that exists from Android 8.0 (API
   * 26).
   */
  public static final void openUnknownSourcesSettings(Context context) {
    Object result;
    Intent intent = new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES", Objects.requireNonNull(Uri.parse("package:" + context.getPackageName())));
    // Any Throwable from startActivity, not only a missing activity, takes the fallback.
    try {
      context.startActivity(intent);
      result = Unit.INSTANCE;
    } catch (Throwable th) {
      result = new Failure(th);
    }
    // Fall back to the app details screen when the unknown-sources screen cannot be opened.
    if (result instanceof Failure) {
      // This call is outside the try, so its own failure propagates to the caller.
      context.startActivity(createAppSettingsIntent(context));
    }
  }

  /**
   * Returns the current PermissionState and a refresh function, both tied to one remembered int
   * counter.
   */
  public static final Pair rememberLifecycleState(Composer composer) {
    Context context = (Context) composer.consume(Keys.LocalContext);
    Object nextSlotForCache = composer.rememberedValue();
    Object composerEmpty = ComposerEmptyHolder.empty;
    if (nextSlotForCache == composerEmpty) {
      // The counter starts at 0 and is remembered, so it survives recomposition.
      nextSlotForCache = SnapshotIntStateKt.mutableIntStateOf(0);
      composer.updateRememberedValue(nextSlotForCache);
    }
    MutableIntState feature = (MutableIntState) nextSlotForCache;
    Lifecycle.Event event = Lifecycle.Event.ON_RESUME;
    Object nextSlotForCache2 = composer.rememberedValue();
    if (nextSlotForCache2 == composerEmpty) {
      // The resume callback is built from the counter once; when it changes the counter's value,
      // the changed check below sees the new value.
      nextSlotForCache2 = new InstallLambda(feature, 5);
      composer.updateRememberedValue(nextSlotForCache2);
    }
    // Runs the callback on every ON_RESUME, including returning from system settings or permission
    // prompts.
    LifecycleEffectKt.LifecycleEventEffect(event, null, (Function0) nextSlotForCache2, composer, 390, 2);
    boolean changes = composer.changed(feature.getIntValue());
    Object nextSlotForCache3 = composer.rememberedValue();
    // readPermissionState runs again only when the counter differs from the last composition, and
    // on the first composition.
    if (changes || nextSlotForCache3 == composerEmpty) {
      nextSlotForCache3 = StackTraces.readPermissionState(context);
      composer.updateRememberedValue(nextSlotForCache3);
    }
    PermissionState permissionState = (PermissionState) nextSlotForCache3;
    Object nextSlotForCache4 = composer.rememberedValue();
    if (nextSlotForCache4 == composerEmpty) {
      // The refresh function is built the same way as the resume callback, so calling it has the
      // same effect as a resume.
      nextSlotForCache4 = new InstallLambda(feature, 5);
      composer.updateRememberedValue(nextSlotForCache4);
    }
    Function0 refresh = (Function0) nextSlotForCache4;
    return new Pair(permissionState, refresh);
  }
}
