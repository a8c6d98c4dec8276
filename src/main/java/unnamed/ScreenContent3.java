/*
 * Column body that renders one of three screens, picked by kind, which depends on the constructor
 * used: 0 is a user profile with marketplace listings, 1 is a booking details form, and 2 is an
 * app update panel. Each constructor stores its arguments in the shared generic fields, and invoke
 * casts them back for its branch. Every branch skips its content when the composer says no re-run
 * is needed. Each branch also keeps its callbacks in the composer's remembered slots, rebuilding a
 * callback only when something it captures changes.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ScreenContent3 implements TriFunction {
    public final AppServices viewModel;
    /**
     * Picks the branch in invoke. It is set only by the constructors: 0 for profile, 1 for booking
     * details, 2 for update panel.
     */
    public final int kind;
    /**
     * Per-kind captured value: the username for 0, the sign-in argument for 1, or the Android
     * Context for 2.
     */
    public final Object captured;
    /**
     * Holds the profile listing for 0, the full name for 1, or the installed app version for 2.
     */
    public final MutableState state0;
    /**
     * Holds the not-found flag for 0, the email for 1, or the download state for 2.
     */
    public final MutableState state1;
    /**
     * Holds the error message for 0, the phone for 1, or the latest published update for 2. It is
     * typed as read-only State, and kinds 0 and 1 cast it back to MutableState.
     */
    public final State state2;
    /**
     * Holds the local follow override for 0, the address for 1, or the update status for 2.
     */
    public final State state3;
    /**
     * AppColors for kinds 0 and 2, and PaymentConfig for kind 1; the kind 1 branch allows it to be
     * null.
     */
    public final Object colorScheme;

    public ScreenContent3(String username, MutableState profileState, MutableState notFoundState, MutableState errorState, MutableState followState, AppServices viewModel, AppColors colors) {
        this.kind = 0;
        this.captured = username;
        this.state0 = profileState;
        this.state1 = notFoundState;
        this.state2 = errorState;
        this.state3 = followState;
        this.viewModel = viewModel;
        this.colorScheme = colors;
    }

    public ScreenContent3(AppServices viewModel, PaymentConfig config, String signInArg, MutableState nameState, MutableState emailState, MutableState phoneState, MutableState addressState) {
        this.kind = 1;
        this.viewModel = viewModel;
        this.colorScheme = config;
        this.captured = signInArg;
        this.state0 = nameState;
        this.state1 = emailState;
        this.state2 = phoneState;
        this.state3 = addressState;
    }

    public ScreenContent3(Context context, AppServices viewModel, State latestState, State statusState, AppColors colors, MutableState installedState, MutableState downloadState) {
        this.kind = 2;
        this.captured = context;
        this.viewModel = viewModel;
        this.state2 = latestState;
        this.state3 = statusState;
        this.colorScheme = colors;
        this.state0 = installedState;
        this.state1 = downloadState;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        int kind = this.kind;
        MutableState state1 = this.state1;
        Object empty = ComposerEmptyHolder.empty;
        Modifier emptyModifier = EmptyModifier.INSTANCE;
        Unit unit = Unit.INSTANCE;
        MutableState state0 = this.state0;
        Object colorScheme = this.colorScheme;
        State state3 = this.state3;
        State state2 = this.state2;
        Object captured = this.captured;
        switch (kind) {
            case 0: {
                State profileState = state0;
                String username = (String) captured;
                State errorState = (MutableState) state2;
                MutableState followState = (MutableState) state3;
                AppColors colors = (AppColors) colorScheme;
                ColumnScope scope = (ColumnScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                scope.getClass();
                // (changed & 0x11) equal to 16 signals unchanged inputs. shouldExecute combines
                // that with bit 0, and when it returns false the composer skips to the group end.
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    Listing value = (Listing) profileState.getValue();
                    // Not-found beats error, error beats loading, and loading beats the loaded
                    // profile. Each case opens its own replace group with a distinct key.
                    if ((Boolean) state1.getValue()) {
                        composer.startReplaceGroup(-966279334);
                        AppComponents.errorText("No one has the username @" + username + ".", composer, 0);
                        composer.endReplaceGroup();
                    } else if (value == null && (String) errorState.getValue() != null) {
                        composer.startReplaceGroup(-966276356);
                        String error = (String) errorState.getValue();
                        error.getClass();
                        AppComponents.errorText(error, composer, 0);
                        composer.endReplaceGroup();
                    } else if (value == null) {
                        composer.startReplaceGroup(-966274837);
                        AppComponents.loadingText("Loading profile...", composer, 6);
                        composer.endReplaceGroup();
                    } else {
                        List listings = value.listings;
                        composer.startReplaceGroup(110391929);
                        // A locally toggled follow state wins over the loaded one
                        Boolean followOverride = (Boolean) followState.getValue();
                        boolean followed = followOverride != null ? followOverride.booleanValue() : value.followed;
                        // The profile card gets the resolved followed flag together with
                        // followState itself.
                        AppComponents.card(null, 0L, 0L, 0.0F, null, 0.0F,
                                AnimationSpecs.composableLambda(1763911119, new ListingLambda(value, this.viewModel, followed, colors, followState), composer),
                                composer, 1572864, 63);
                        ChatScreensKt.roleChips(value.roles, composer, 0);
                        // A column with 12-unit spacing holds the heading, the empty-state card
                        // and the listing cards.
                        MeasurePolicy policy = ColumnPolicies.create(new SpacedArrangement(12.0F, true, new IndexedLambda(3)), Alignments.start, composer, 6);
                        int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        Modifier modifier = Effects.materializeModifier(composer, emptyModifier);
                        UiNode.companion.getClass();
                        NodeConstructor constructor = ComposeNodes.constructor;
                        // Emits a layout node: created on first insertion, reused after that. Its
                        // measure policy, locals, key hash and modifier are set before children
                        // are emitted.
                        composer.startNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        NodeUtils.set(ComposeNodes.setMeasurePolicy, composer, policy);
                        NodeUtils.set(ComposeNodes.setLocals, composer, locals);
                        Integer keyHash = hashCode;
                        NodeUtils.set(ComposeNodes.setKeyHash, composer, keyHash);
                        NodeUtils.update(composer, ComposeNodes.attachCheck);
                        NodeUtils.set(ComposeNodes.setModifier, composer, modifier);
                        TextStyle style = TextStyles.sized(20, 6);
                        TextViews.text("Marketplace listings", null, colors.headingColor, 0L, 0L, null, 0L, 0, false, 0, 0, style, composer, 6, 0,
                                131066);
                        // Both branches open a group so the slot structure stays the same. Only an
                        // empty list adds the empty-state card.
                        if (listings.isEmpty()) {
                            composer.startReplaceGroup(713390385);
                            AppComponents.card(null, 0L, 0L, 0.0F, null, 0.0F, Arrangements.emptyListings, composer, 1572864, 63);
                        } else {
                            composer.startReplaceGroup(640311585);
                        }
                        composer.endReplaceGroup();
                        composer.startReplaceGroup(713393020);
                        // Each listing emits one card inside a single group, so an empty list
                        // emits nothing here.
                        Iterator iterator = listings.iterator();
                        while (iterator.hasNext()) {
                            ChatScreensKt.listingCard((Item) iterator.next(), composer, 8);
                        }
                        composer.endReplaceGroup();
                        // Closes the column node, then the replace group opened for the loaded
                        // profile.
                        composer.endNode();
                        composer.endReplaceGroup();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                PaymentConfig config = (PaymentConfig) colorScheme;
                String signInArg = (String) captured;
                MutableState phoneState = (MutableState) state2;
                MutableState addressState = (MutableState) state3;
                ColumnScope scope = (ColumnScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                scope.getClass();
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    AppComponents.sectionTitle("Your details", 18, 0L, composer, 54);
                    AppServices viewModel = this.viewModel;
                    // Guests see a notice and a sign-in button. The wording switches when a
                    // non-null config has guest checkout turned off, and a null config gets the
                    // default wording.
                    if (!viewModel.isAuthenticated()) {
                        composer.startReplaceGroup(1072891232);
                        AppComponents.bodyText(config != null && !config.guestCheckoutServicesEnabled ? "Sign in to book. Guest booking is turned off right now."
                                : "Signed-in bookings appear in your account. ", 13.0F, null, 0L, composer, 48, 12);
                        // The sign-in callback is rebuilt when the view model instance or the
                        // sign-in argument changes, and reused otherwise.
                        boolean invalid = composer.changedInstance(viewModel) | composer.changed(signInArg);
                        Object onSignIn = composer.rememberedValue();
                        if (invalid || onSignIn == empty) {
                            onSignIn = new SignInLambda(viewModel, signInArg, 2);
                            composer.updateRememberedValue(onSignIn);
                        }
                        AppComponents.button("Sign in first", (Action0) onSignIn, null, ButtonStyle.Outline, Sizes.Sm, false, false, false, null, composer,
                                27654, 484);
                        composer.endReplaceGroup();
                    } else {
                        // An empty group keeps the group structure matching the guest branch.
                        composer.startReplaceGroup(1073263139);
                        composer.endReplaceGroup();
                    }
                    String name = (String) state0.getValue();
                    Object onNameChange = composer.rememberedValue();
                    // These change callbacks capture only the state objects, so each is built
                    // once, when its slot is still empty, and reused after that.
                    if (onNameChange == empty) {
                        onNameChange = new ObservableLambda(state0, 7);
                        composer.updateRememberedValue(onNameChange);
                    }
                    AppComponents.textField(name, (OnValueChange) onNameChange, null, "Full name", null, null, 0, false, false, 0, false, false, null, composer,
                            3120, 0, 16372);
                    String email = (String) state1.getValue();
                    Object onEmailChange = composer.rememberedValue();
                    if (onEmailChange == empty) {
                        onEmailChange = new ObservableLambda(state1, 8);
                        composer.updateRememberedValue(onEmailChange);
                    }
                    // This field gets !isAuthenticated() as one of its flags, so guests and
                    // signed-in users are passed different values.
                    AppComponents.textField(email, (OnValueChange) onEmailChange, null, "Email", null, null, 6, false, false, 0, !viewModel.isAuthenticated(), false, null, composer,
                            1575984, 0, 15284);
                    String phone = (String) phoneState.getValue();
                    Object onPhoneChange = composer.rememberedValue();
                    if (onPhoneChange == empty) {
                        onPhoneChange = new ObservableLambda(phoneState, 9);
                        composer.updateRememberedValue(onPhoneChange);
                    }
                    AppComponents.textField(phone, (OnValueChange) onPhoneChange, null, "Mobile number", "10-digit number", null, 4, false, false, 0,
                            false, false, null, composer, 1600560, 0, 16292);
                    Address address = (Address) addressState.getValue();
                    Object onAddressChange = composer.rememberedValue();
                    if (onAddressChange == empty) {
                        onAddressChange = new ObservableLambda(addressState, 10);
                        composer.updateRememberedValue(onAddressChange);
                    }
                    // The address form gets the remembered callback tied to addressState.
                    StateCodes.AddressForm(address, (Function1) onAddressChange, null, composer, 48);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                Context context = (Context) captured;
                AppColors colors = (AppColors) colorScheme;
                ColumnScope scope = (ColumnScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                scope.getClass();
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    AppComponents.sectionTitle("Latest on the server", 20, 0L, composer, 54);
                    UpdateInfo latest = (UpdateInfo) state2.getValue();
                    State installedState;
                    // With no published update, the body shows a checking message while the status
                    // is UpdateChecking, and a not-yet-published message otherwise.
                    if (latest == null) {
                        composer.startReplaceGroup(1764390525);
                        AppComponents.bodyText((UpdateStatus) state3.getValue() instanceof UpdateChecking ? "Checking..."
                                : "No Android version has been published yet.", 14.0F, null, 0L, composer, 48, 12);
                        composer.endReplaceGroup();
                        installedState = state0;
                    } else {
                        composer.startReplaceGroup(1764563815);
                        Alignment.Vertical alignment = Alignments.centerVertically;
                        MeasurePolicy policy = RowPolicies.create(Arrangements.start, alignment, composer, 48);
                        installedState = state0;
                        int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        Modifier modifier = Effects.materializeModifier(composer, emptyModifier);
                        UiNode.companion.getClass();
                        NodeConstructor constructor = ComposeNodes.constructor;
                        // Same node emission steps as the profile column, here for a row with
                        // vertically centered children.
                        composer.startNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        NodeUtils.set(ComposeNodes.setMeasurePolicy, composer, policy);
                        NodeUtils.set(ComposeNodes.setLocals, composer, locals);
                        Integer keyHash = hashCode;
                        NodeUtils.set(ComposeNodes.setKeyHash, composer, keyHash);
                        NodeUtils.update(composer, ComposeNodes.attachCheck);
                        NodeUtils.set(ComposeNodes.setModifier, composer, modifier);
                        String versionName = latest.versionName;
                        TextStyle style = TextStyles.sized(18, 6);
                        TextViews.text(versionName, null, colors.headingColor, 0L, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131066);
                        NodeUtils.spacer(composer, Sizes.width(8.0F));
                        // A mandatory update adds a warning badge. The other branch opens an empty
                        // group so the slots line up.
                        if (latest.mandatory) {
                            composer.startReplaceGroup(-135035014);
                            AppComponents.badge("Mandatory", TextTone.Warning, composer, 54, 12);
                        } else {
                            composer.startReplaceGroup(108914538);
                        }
                        composer.endReplaceGroup();
                        composer.endNode();
                        StatusPanels.row("Version code", String.valueOf(latest.versionCode), composer, 6);
                        StatusPanels.row("Size", Formats.formatBytes(latest.sizeBytes), composer, 6);
                        StatusPanels.row("Published", Formats.formatDateTimeOrRaw(latest.publishedAt).concat(" IST"), composer, 6);
                        Number minApi = latest.minSdkVersion;
                        // The minimum API row appears only when the update gives one; for example,
                        // 26 shows "Android API 26+".
                        if (minApi == null) {
                            composer.startReplaceGroup(1765106500);
                        } else {
                            composer.startReplaceGroup(1765106501);
                            StatusPanels.row("Needs", StringUtils2.join("Android API ", minApi.intValue(), "+"), composer, 6);
                        }
                        composer.endReplaceGroup();
                        StatusPanels.hashRow("SHA-256", latest.sha256, composer, 6);
                        // The release notes panel is added only when the notes are not blank.
                        if (!StringUtils.isBlank(latest.notes)) {
                            composer.startReplaceGroup(1858058944);
                            AppComponents.panel(null, 0L, 0L, 0.0F, 0.0F, AnimationSpecs.composableLambda(-1105706790, new ImageLambda(11, latest), composer), composer, 196608,
                                    31);
                        } else {
                            composer.startReplaceGroup(1765298546);
                        }
                        composer.endReplaceGroup();
                        // Closes the replace group opened for the published-update branch.
                        composer.endReplaceGroup();
                    }
                    AppComponents.divider(null, composer, 0);
                    StatusPanels.statusBanner((UpdateStatus) state3.getValue(), composer, 0);
                    UpdateStatus status = (UpdateStatus) state3.getValue();
                    // Only offer an install when the ready update is newer than the installed version
                    UpdateInfo installable;
                    // An available update is always offered. A failed update is offered again only
                    // when its version code is above the installed one.
                    if (status instanceof UpdateAvailable) {
                        installable = ((UpdateAvailable) status).info;
                    } else if (status instanceof UpdateFailed) {
                        installable = ((UpdateFailed) status).info;
                        if (installable != null) {
                            long versionCode = installable.versionCode;
                            AppVersionInfo installed = (AppVersionInfo) installedState.getValue();
                            // If no installed version is known, the comparison uses
                            // Long.MAX_VALUE, so a failed update is not offered. For example, a
                            // failed 42 against an installed 41 keeps the offer, while against 42
                            // it clears it.
                            if (versionCode <= (installed != null ? installed.versionCode : Long.MAX_VALUE)) {
                                installable = null;
                            }
                        } else {
                            installable = null;
                        }
                    } else {
                        installable = null;
                    }
                    AppServices viewModel = this.viewModel;
                    if (installable != null) {
                        composer.startReplaceGroup(1765718007);
                        String label = "Download & install ".concat(installable.versionName);
                        Modifier fillWidth = SizeKt.fillMaxWidth(emptyModifier, 1.0F);
                        // The install callback is rebuilt when the context, the view model or the
                        // update info instance changes.
                        boolean invalid = composer.changedInstance(context) | composer.changedInstance(viewModel) | composer.changedInstance(installable);
                        Object onInstall = composer.rememberedValue();
                        if (invalid || onInstall == empty) {
                            // The callback also receives the download state held in state1.
                            onInstall = new InstallLambda(context, viewModel, installable, this.state1, 1);
                            composer.updateRememberedValue(onInstall);
                        }
                        AppComponents.button(label, (Function0) onInstall, fillWidth, null, null, false, false, false, null, composer, 384, 504);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1766096114);
                        composer.endReplaceGroup();
                    }
                    // The check button is passed true here while the status is UpdateChecking.
                    boolean checking = (UpdateStatus) state3.getValue() instanceof UpdateChecking;
                    boolean invalid = composer.changedInstance(viewModel);
                    Object onCheck = composer.rememberedValue();
                    // The check callback depends only on the view model, so it is rebuilt only
                    // when that instance changes.
                    if (invalid || onCheck == empty) {
                        onCheck = new ViewLambda(viewModel, 11);
                        composer.updateRememberedValue(onCheck);
                    }
                    AppComponents.button("Check for updates", (Function0) onCheck, null, ButtonStyle.Outline, null, false, checking, false, null, composer, 3078,
                            436);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
