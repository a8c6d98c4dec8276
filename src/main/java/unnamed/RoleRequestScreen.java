/*
 * Draws one of two Compose screen bodies, chosen by the variant fixed in the constructor. Variant
 * 0, from the CoroutineScope constructor, draws the role request panel: a header, the requestable
 * roles from dataState as selectable rows, a note field and send button once a role is picked, and
 * the user's past requests with a status tag and, for pending ones, a withdraw button. Variant 1
 * draws the app-updates screen: a header column, three cards whose content lambdas receive the
 * shared states, then preference and history sections. The shared fields mean different things per
 * variant, and invoke casts them by variant.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;

import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class RoleRequestScreen implements Function3 {
    /**
     * 0 selects the role request panel; 1, set by the first constructor, selects the updates
     * screen through the default branch.
     */
    public final int variant;
    /**
     * Holds a CoroutineScope in variant 0 and the update State in variant 1; invoke casts it by
     * variant.
     */
    public final Object scopeOrState;
    /**
     * Holds a Function1 message callback in variant 0 and an Android Context in variant 1.
     */
    public final Object callbackOrContext;
    public final AppServices viewModel;
    public final AppColors colors;
    /**
     * In variant 0 holds a RoleRequests value, or null before any data is present; in variant 1 it
     * is only handed on to the card content.
     */
    public final MutableState dataState;
    /**
     * In variant 0 holds the selected role id as a String, or null when no role is picked.
     */
    public final MutableState selectionState;
    /**
     * In variant 0 holds the note text and is cast to MutableState; in variant 1 it is only passed
     * to a card.
     */
    public final State inputState;
    /**
     * Holds the sending flag, a MutableState of Boolean, in variant 0 and a PermissionState in
     * variant 1.
     */
    public final Object busyOrAction;

    /**
     * Builds variant 1; its argument order differs from the other constructor, and updateState is
     * stored in scopeOrState while action goes to busyOrAction.
     */
    public RoleRequestScreen(AppColors colors, MutableState dataState, State updateState, Context context, AppServices viewModel, State inputState, MutableState selectionState, PermissionState action) {
        this.variant = 1;
        this.colors = colors;
        this.dataState = dataState;
        this.scopeOrState = updateState;
        this.callbackOrContext = context;
        this.viewModel = viewModel;
        this.inputState = inputState;
        this.selectionState = selectionState;
        this.busyOrAction = action;
    }

    /**
     * Builds variant 0, the role request panel.
     */
    public RoleRequestScreen(CoroutineScope scope, Function1 onMessage, AppServices viewModel, AppColors colors, MutableState dataState, MutableState selectionState, MutableState inputState, MutableState busyState) {
        this.variant = 0;
        this.scopeOrState = scope;
        this.callbackOrContext = onMessage;
        this.viewModel = viewModel;
        this.colors = colors;
        this.dataState = dataState;
        this.selectionState = selectionState;
        this.inputState = inputState;
        this.busyOrAction = busyState;
    }

    /**
     * Runs as a content lambda with the ColumnScope receiver, the Composer and the changed
     * bitmask, and always returns Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        Object busyOrAction = this.busyOrAction;
        Object callbackOrContext = this.callbackOrContext;
        Object scopeOrState = this.scopeOrState;
        // Any variant other than 0 falls to the default branch, the updates screen.
        switch (variant) {
            case 0: {
                CoroutineScope scope = (CoroutineScope) scopeOrState;
                Function1 onMessage = (Function1) callbackOrContext;
                MutableState noteState = (MutableState) this.inputState;
                MutableState sendingState = (MutableState) busyOrAction;
                ColumnScope boxScope = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                Arrangement.Horizontal start = Arrangements.start;
                Alignment.Vertical centerVertically = Alignments.centerVertically;
                // Calling getClass on the receiver throws NullPointerException if the scope is
                // null.
                boxScope.getClass();
                // The first argument is false only when, of bits 0 and 4, just bit 4 is set:
                // changed = 16 gives 16 & 0x11 = 16, so false; changed = 0 gives true. When
                // shouldExecute returns false the else branch skips to the group end and keeps the
                // previous output.
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    MeasurePolicy headerPolicy = RowPolicies.measurePolicy(start, centerVertically, composer, 48);
                    int headerHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap headerLocals = composer.getCurrentCompositionLocalMap();
                    Modifier base = EmptyModifier.INSTANCE;
                    Modifier headerModifier = ModifierMaterializer.materialize(composer, base);
                    LayoutNodes.companion.getClass();
                    Function0 headerFactory = NodeOps.constructor;
                    // Every layout below follows this protocol: startReusableNode, create the node
                    // while inserting or reuse it on recomposition, apply measure policy,
                    // composition locals, key hash and modifier, emit children, then endNode; each
                    // start must be matched by its endNode.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(headerFactory);
                    } else {
                        composer.useNode();
                    }
                    LayoutSupport.set(NodeOps.setMeasurePolicy, composer, headerPolicy);
                    LayoutSupport.set(NodeOps.setLocalMap, composer, headerLocals);
                    Integer headerKey = headerHash;
                    LayoutSupport.set(NodeOps.setKeyHash, composer, headerKey);
                    LayoutSupport.runBlock(composer, NodeOps.keyHashUpdate);
                    LayoutSupport.set(NodeOps.setModifier, composer, headerModifier);
                    ImageVector headerIcon = AppIcons.roleRequest();
                    AppColors colors = this.colors;
                    long accent = colors.accent;
                    // The header icon is 20 by 20 and tinted with the accent color.
                    IconViews.icon(headerIcon, null, SizeModifiers.size(base, 20.0F), accent, composer, 432, 0);
                    LayoutSupport.spacer(composer, SizeModifiers.width(8.0F));
                    UiKit.title("Request a role", 18, 0L, composer, 54);
                    // Closes the header row, so the body text after it is laid out in the
                    // surrounding column rather than in the row.
                    composer.endNode();
                    UiKit.bodyText("Ask for a community role to show on your profile. The Hoverfield team reviews every request.",
                            13.0F, null, 0L, composer, 54, 12);
                    MutableState dataState = this.dataState;
                    // A null value is the loading case handled below.
                    RoleRequests state = (RoleRequests) dataState.getValue();
                    List list;
                    // Keeps the entries of state.roles, each a Pair of Role and Boolean, whose
                    // Boolean is false, then maps them to their Role; for example [(A, false), (B,
                    // true)] yields [A].
                    if (state != null) {
                        Iterable roles = state.roles;
                        ArrayList available = new ArrayList<>();
                        for (Object entry : roles) {
                            if (!(Boolean) ((Pair) entry).getSecond()) {
                                available.add(entry);
                            }
                        }
                        // The size of the filtered list is passed as the capacity hint.
                        ArrayList availableRoles = new ArrayList<>(CollectionUtils.sizeOrDefault(available));
                        list = availableRoles;
                        int size = available.size();
                        int index = 0;
                        while (index < size) {
                            Object entry = available.get(index);
                            index++;
                            availableRoles.add((Role) ((Pair) entry).getFirst());
                        }
                    } else {
                        list = null;
                    }
                    // A null state yields a null list here; EmptyList replaces it so list is never
                    // null below.
                    if (list == null) {
                        list = EmptyList.INSTANCE;
                    }
                    MutableState selected = this.selectionState;
                    Object empty = ComposerEmptyHolder.EMPTY;
                    // Three cases, each in a replace group with its own key so a switch between
                    // them between compositions replaces the right slots: no state shows a loading
                    // line, an empty filtered list shows a message, otherwise one row per role.
                    if (state == null) {
                        composer.startReplaceGroup(-212404419);
                        UiKit.bodyText("Loading\u2026", 13.0F, null, 0L, composer, 54, 12);
                        composer.endReplaceGroup();
                    } else if (list.isEmpty()) {
                        composer.startReplaceGroup(-212402330);
                        // When roles is non-empty but every entry was filtered out the first text
                        // shows; when roles itself is empty the second text shows.
                        UiKit.bodyText(!state.roles.isEmpty() ? "Your requests are with the team."
                                : "You already hold every role that can be requested.", 13.5F, null, 0L, composer, 48, 12);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(2005716812);
                        for (Role role : (List<Role>) list) {
                            Pair style = RoleVisuals.iconAndColor(role, composer);
                            ImageVector icon = (ImageVector) style.getFirst();
                            long color = (Long) style.getSecond();
                            // A row counts as selected when the selected id equals role.id.
                            boolean isSelected = Equality.areEqual((String) selected.getValue(), role.id);
                            Modifier clipped = Clipping.clip(SizeModifiers.fillMaxWidth(base, 1.0F), Shapes.rounded(14.0F));
                            // A selected row takes the role color for its border and a 10% alpha
                            // fill of that color; an unselected row uses colors.border and a
                            // transparent fill.
                            long borderColor;
                            if (isSelected) {
                                borderColor = color;
                            } else {
                                borderColor = colors.border;
                            }
                            Modifier bordered = Borders.border(clipped, 1.0F, borderColor, Shapes.rounded(14.0F));
                            long fill = isSelected ? ColorMath.withAlpha(0.1F, color) : ColorMath.TRANSPARENT;
                            Shape rectangle = LayoutModifiers.rectangleShape;
                            Modifier filled = Borders.background(bordered, fill, rectangle);
                            // The click action is rebuilt when the selected flag or the role
                            // instance changed, or on first composition when the slot still holds
                            // the EMPTY sentinel; otherwise the remembered instance is reused.
                            boolean invalid = composer.changed(isSelected) | composer.changedInstance(role);
                            Object onClick = composer.rememberedValue();
                            if (invalid || onClick == empty) {
                                onClick = new RoleClickAction(isSelected, role, selected);
                                composer.updateRememberedValue(onClick);
                            }
                            // The row is clickable and padded by 12 on every side.
                            Modifier rowModifier = LayoutModifiers.padding(SizeModifiers.clickable(filled, false, null, null, (Function0) onClick, 15), 12.0F);
                            MeasurePolicy rowPolicy = RowPolicies.measurePolicy(start, centerVertically, composer, 48);
                            int rowHash = Long.hashCode(composer.getCompositeKeyHashCode());
                            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                            Modifier rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier);
                            LayoutNodes.companion.getClass();
                            Function0 factory = NodeOps.constructor;
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(factory);
                            } else {
                                composer.useNode();
                            }
                            Function2 setMeasurePolicy = NodeOps.setMeasurePolicy;
                            LayoutSupport.set(setMeasurePolicy, composer, rowPolicy);
                            Function2 setLocalMap = NodeOps.setLocalMap;
                            LayoutSupport.set(setLocalMap, composer, rowLocals);
                            Integer rowKey = rowHash;
                            Function2 setKeyHash = NodeOps.setKeyHash;
                            LayoutSupport.set(setKeyHash, composer, rowKey);
                            Function1 keyHashUpdate = NodeOps.keyHashUpdate;
                            LayoutSupport.runBlock(composer, keyHashUpdate);
                            Function2 setModifier = NodeOps.setModifier;
                            LayoutSupport.set(setModifier, composer, rowMaterialized);
                            // The icon sits in a 38 by 38 box with 10 rounded corners and a 14%
                            // alpha background of the role color.
                            Modifier iconBox = Borders.background(Clipping.clip(SizeModifiers.size(base, 38.0F), Shapes.rounded(10.0F)), ColorMath.withAlpha(0.14F, color), rectangle);
                            MeasurePolicy boxPolicy = Boxes.measurePolicy(Alignments.center, false);
                            int boxHash = Long.hashCode(composer.getCompositeKeyHashCode());
                            CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
                            Modifier boxMaterialized = ModifierMaterializer.materialize(composer, iconBox);
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(factory);
                            } else {
                                composer.useNode();
                            }
                            LayoutSupport.set(setMeasurePolicy, composer, boxPolicy);
                            LayoutSupport.set(setLocalMap, composer, boxLocals);
                            ComposeUtils.applyKeyHash(boxHash, composer, setKeyHash, composer, keyHashUpdate);
                            LayoutSupport.set(setModifier, composer, boxMaterialized);
                            IconViews.icon(icon, null, SizeModifiers.size(base, 20.0F), color, composer, 432, 0);
                            // Closes the icon box so the spacer and text column become siblings
                            // inside the row.
                            composer.endNode();
                            LayoutSupport.spacer(composer, SizeModifiers.width(12.0F));
                            // Weight 1 with fill true makes the text column take the row width
                            // left after the icon box and spacer.
                            Modifier weight = new LayoutWeightElement(1.0F, true);
                            MeasurePolicy columnPolicy = ColumnPolicies.measurePolicy(Arrangements.top, Alignments.start, composer, 0);
                            int columnHash = Long.hashCode(composer.getCompositeKeyHashCode());
                            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                            Modifier columnMaterialized = ModifierMaterializer.materialize(composer, weight);
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(factory);
                            } else {
                                composer.useNode();
                            }
                            LayoutSupport.set(setMeasurePolicy, composer, columnPolicy);
                            LayoutSupport.set(setLocalMap, composer, columnLocals);
                            ComposeUtils.applyKeyHash(columnHash, composer, setKeyHash, composer, keyHashUpdate);
                            LayoutSupport.set(setModifier, composer, columnMaterialized);
                            TextViews.text(role.name, null, color, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.sized(14.5F, FontWeightValue.SEMI_BOLD, 0.0F, 4),
                                    composer, 0, 0, 131066);
                            // A null description emits nothing; the two branches use different
                            // group keys so adding or removing the description text between
                            // compositions maps to separate slots, and both share the
                            // endReplaceGroup below.
                            String description = role.description;
                            if (description == null) {
                                composer.startReplaceGroup(-385405632);
                            } else {
                                composer.startReplaceGroup(-385405631);
                                UiKit.bodyText(description, 12.5F, null, 0L, composer, 48, 12);
                            }
                            composer.endReplaceGroup();
                            // The first endNode closes the text column, the second closes the role
                            // row.
                            composer.endNode();
                            composer.endNode();
                        }
                        composer.endReplaceGroup();
                    }
                    // The note field and send button appear only while a role id is selected.
                    String selectedId = (String) selected.getValue();
                    AppServices viewModel = this.viewModel;
                    if (selectedId != null) {
                        composer.startReplaceGroup(2006964903);
                        String note = (String) noteState.getValue();
                        // Only the EMPTY sentinel is checked, so the note setter is built once on
                        // first composition and reused afterwards.
                        Object onNoteChange = composer.rememberedValue();
                        if (onNoteChange == empty) {
                            onNoteChange = new StateSetter(noteState, 28);
                            composer.updateRememberedValue(onNoteChange);
                        }
                        UiKit.textField(note, (Function1) onNoteChange, null, "Why this role? (optional)", "Your channel, builds or flying",
                                null, 0, false, false, 2, false, false, null, composer, 905997360, 0, 15588);
                        // The sending flag is read here and passed to the button below.
                        boolean sending = (Boolean) sendingState.getValue();
                        Modifier fullWidth = SizeModifiers.fillMaxWidth(base, 1.0F);
                        // Only scope, onMessage and viewModel are compared; the MutableState
                        // holders that the send action also captures are not checked.
                        boolean invalid = composer.changedInstance(scope) | composer.changed(onMessage) | composer.changedInstance(viewModel);
                        Object onSend = composer.rememberedValue();
                        if (invalid || onSend == empty) {
                            onSend = new SendRoleRequestAction(selected, viewModel, noteState, scope, sendingState, onMessage, dataState);
                            composer.updateRememberedValue(onSend);
                        }
                        UiKit.button("Send request", (Function0) onSend, fullWidth, null, null, false, sending, false, null, composer, 390,
                                440);
                        composer.endReplaceGroup();
                    } else {
                        // An empty group keeps a distinct slot for the case with no selection.
                        composer.startReplaceGroup(2007513634);
                        composer.endReplaceGroup();
                    }
                    List requests;
                    Iterable iterable;
                    // The requests section appears only when state is present and its requests
                    // list is non-empty; otherwise iterable stays null and an empty group is
                    // emitted.
                    if (state != null && !(requests = state.requests).isEmpty()) {
                        iterable = requests;
                    } else {
                        iterable = null;
                    }
                    if (iterable == null) {
                        composer.startReplaceGroup(2007608183);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(2007608184);
                        UiKit.bodyText("YOUR REQUESTS", 11.0F, null, 0L, composer, 54, 12);
                        // An inner group wraps the loop; it is closed before the outer section
                        // group at the end.
                        composer.startReplaceGroup(-212330454);
                        for (RoleRequest request : (Iterable<RoleRequest>) iterable) {
                            MeasurePolicy rowPolicy = RowPolicies.measurePolicy(start, centerVertically, composer, 48);
                            int rowHash = Long.hashCode(composer.getCompositeKeyHashCode());
                            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                            Modifier rowMaterialized = ModifierMaterializer.materialize(composer, base);
                            LayoutNodes.companion.getClass();
                            Function0 factory = NodeOps.constructor;
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(factory);
                            } else {
                                composer.useNode();
                            }
                            LayoutSupport.set(NodeOps.setMeasurePolicy, composer, rowPolicy);
                            LayoutSupport.set(NodeOps.setLocalMap, composer, rowLocals);
                            Integer rowKey = rowHash;
                            LayoutSupport.set(NodeOps.setKeyHash, composer, rowKey);
                            LayoutSupport.runBlock(composer, NodeOps.keyHashUpdate);
                            LayoutSupport.set(NodeOps.setModifier, composer, rowMaterialized);
                            String roleName = request.roleName;
                            String status = request.status;
                            TextStyle nameStyle = TextStyles.sized(14.0F, FontWeightValue.MEDIUM, 0.0F, 4);
                            long textColor = colors.text;
                            // The role name takes weight 1 so the status tag and any withdraw
                            // button sit at the row end.
                            TextViews.text(roleName, new LayoutWeightElement(1.0F, true), textColor, 0L, 0L, null, 0L, 0, false, 0, 0, nameStyle, composer, 0, 0,
                                    131064);
                            String label;
                            // Switching on a null status would throw NullPointerException; any
                            // status other than the three listed, including unknown strings, shows
                            // "Withdrawn".
                            switch (status) {
                                case "approved":
                                    label = "Accepted";
                                    break;
                                case "declined":
                                    label = "Not approved";
                                    break;
                                case "pending":
                                    label = "Waiting for review";
                                    break;
                                default:
                                    label = "Withdrawn";
                                    break;
                            }
                            // Tone follows the raw status: "approved" gives Success, "pending"
                            // gives Warning, and every other status, such as "declined", gives
                            // Muted.
                            UiKit.tag(label, status.equals("approved") ? TextTone.Success
                                    : status.equals("pending") ? TextTone.Warning : TextTone.Muted, composer, 0, 12);
                            // Only pending requests get a withdraw button; other rows emit an
                            // empty group with a different key.
                            if (status.equals("pending")) {
                                composer.startReplaceGroup(824246137);
                                // Unlike the send action, this one is also rebuilt when the
                                // request instance changes, because each row remembers its own
                                // action.
                                boolean invalid = composer.changedInstance(scope) | composer.changed(onMessage) | composer.changedInstance(viewModel) | composer.changedInstance(request);
                                Object onWithdraw = composer.rememberedValue();
                                if (invalid || onWithdraw == empty) {
                                    WithdrawRequestAction withdraw = new WithdrawRequestAction(viewModel, request, scope, sendingState, onMessage, dataState, selected, noteState);
                                    composer.updateRememberedValue(withdraw);
                                    onWithdraw = withdraw;
                                }
                                UiKit.button("Withdraw", (Function0) onWithdraw, null, ButtonStyle.Ghost, ButtonSize.Sm, false, false, false, null, composer,
                                        27654, 484);
                                composer.endReplaceGroup();
                            } else {
                                composer.startReplaceGroup(824479381);
                                composer.endReplaceGroup();
                            }
                            // Closes the request row opened at the top of the loop body.
                            composer.endNode();
                        }
                        // The loop group closes first, then the section group, the reverse of the
                        // order they were started.
                        composer.endReplaceGroup();
                        composer.endReplaceGroup();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                State updateState = (State) scopeOrState;
                Context context = (Context) callbackOrContext;
                PermissionState action = (PermissionState) busyOrAction;
                ColumnScope boxScope = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                boxScope.getClass();
                // Same skip test as in variant 0.
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    // Sections pass indices 0 through 5 to UiKit.entrance in their display order.
                    Modifier headerEntrance = UiKit.entrance(0, composer, 54);
                    // The header column spaces its children 8 apart.
                    MeasurePolicy headerPolicy = ColumnPolicies.measurePolicy(new SpacedArrangement(8.0F, true, new IndexedLambda(3)), Alignments.start, composer, 6);
                    int headerHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap headerLocals = composer.getCurrentCompositionLocalMap();
                    Modifier headerModifier = ModifierMaterializer.materialize(composer, headerEntrance);
                    LayoutNodes.companion.getClass();
                    Function0 factory = NodeOps.constructor;
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    LayoutSupport.set(NodeOps.setMeasurePolicy, composer, headerPolicy);
                    LayoutSupport.set(NodeOps.setLocalMap, composer, headerLocals);
                    Integer headerKey = headerHash;
                    LayoutSupport.set(NodeOps.setKeyHash, composer, headerKey);
                    LayoutSupport.runBlock(composer, NodeOps.keyHashUpdate);
                    LayoutSupport.set(NodeOps.setModifier, composer, headerModifier);
                    UiKit.tag("App updates", null, composer, 6, 14);
                    TextStyle headline = TextStyles.preset(28, 6);
                    AppColors colors = this.colors;
                    TextViews.text("Version & updates", null, colors.text, 0L, 0L, null, 0L, 0, false, 0, 0, headline, composer, 6, 0, 131066);
                    UiKit.bodyText(ComposeUtils.concat("Updates come from ", UpdateSettings.sourceName, " and are verified before they install."), 14.0F, null,
                            0L, composer, 48, 12);
                    // Closes the header column so the cards below are siblings of it in the outer
                    // column.
                    composer.endNode();
                    MutableState dataState = this.dataState;
                    // Each card's content lambda is remembered under its own fixed key, and the
                    // cards receive the shared colors and states.
                    UiKit.card(UiKit.entrance(1, composer, 54), 0L, 0L, 0.0F, null, 0.0F,
                            ComposableLambdas.remember(1991588697, new LandingPageContent(colors, dataState, updateState), composer), composer, 1572864, 62);
                    AppServices viewModel = this.viewModel;
                    UiKit.card(UiKit.entrance(2, composer, 54), 0L, 0L, 0.0F, null, 0.0F,
                            ComposableLambdas.remember(-199183664, new ScreenContent3(context, viewModel, updateState, this.inputState, colors, dataState, this.selectionState), composer), composer,
                            1572864, 62);
                    // The third card gets an InstallPermissionState built from
                    // action.installAllowed.
                    UiKit.card(UiKit.entrance(3, composer, 54), 0L, 0L, 0.0F, null, 0.0F, ComposableLambdas.remember(-164359727, new AccountSectionLambda(viewModel, new InstallPermissionState(action.installAllowed), 11), composer), composer,
                            1572864, 62);
                    UpdateSettings.preferences(UiKit.entrance(4, composer, 54), composer, 0);
                    UpdateSettings.history(UiKit.entrance(5, composer, 54), composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
