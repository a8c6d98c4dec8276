/*
 * Renders a listing's messaging panel as a Compose lambda whose body depends on stateIndex. With
 * index 0 it draws a Messages header, then a card whose content is a copy of this object with
 * index 1 that shares the same state holders. The index-1 body shows either the listing title and
 * seller or an editable recipient field with a suggestion surface, then the draft field, an
 * encryption notice row and a send button. recipientState, recipientsState, draftState and
 * sendingState are the shared MutableStates read on recomposition and written by the remembered
 * callbacks.
 */
package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.outlined.SendKt;
import androidx.compose.material.icons.outlined.LockKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

public final class ListingMessageContent implements Function3 {
    /**
     * 0 selects the outer header-and-card body; every other value selects the message form, so the
     * nested copy built with 1 draws the form.
     */
    public final int stateIndex;
    public final boolean isSellerView;
    public final UserInfo listing;
    public final AppServices chatState;
    public final String username;
    public final CoroutineScope onSend;
    public final UserProfile sendEnabledState;
    public final MutableState recipientState;
    public final MutableState recipientsState;
    public final AppColors messageDraft;
    public final MutableState draftState;
    public final MutableState sendingState;

    public ListingMessageContent(boolean isSellerView, UserInfo listing, AppServices chatState, String username, CoroutineScope onSend, UserProfile sendEnabledState, MutableState recipientState, MutableState recipientsState, AppColors messageDraft, MutableState draftState, MutableState sendingState, int stateIndex) {
        this.stateIndex = stateIndex;
        this.isSellerView = isSellerView;
        this.listing = listing;
        this.chatState = chatState;
        this.username = username;
        this.onSend = onSend;
        this.sendEnabledState = sendEnabledState;
        this.recipientState = recipientState;
        this.recipientsState = recipientsState;
        this.messageDraft = messageDraft;
        this.draftState = draftState;
        this.sendingState = sendingState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Unit unit = Unit.INSTANCE;
        switch (this.stateIndex) {
            case 0: {
                Composer composer = (Composer) obj2;
                int changed = ((Number) obj3).intValue();
                // (changed & 17) != 16 is false only when bit 4 is set with bit 0 clear: changed
                // 16 gives false, while 17 or 0 gives true. When shouldExecute returns false the
                // whole body is skipped through skipToGroupEnd.
                if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                    boolean sellerView = this.isSellerView;
                    // The subtitle depends only on sellerView: Message seller when true, New
                    // message otherwise.
                    ProfileSectionCard.header("Messages", sellerView ? "Message seller" : "New message", null, null, composer, 6, 12);
                    // The nested instance receives every captured value unchanged plus index 1, so
                    // the card content edits the same MutableState objects as this level.
                    AppComponents.card(null, 0L, 0L, 0.0f, null, 0.0f, AnimationSpecs.composableLambda(1354282256, new ListingMessageContent(sellerView, this.listing, this.chatState, this.username, this.onSend, this.sendEnabledState, this.recipientState, this.recipientsState, this.messageDraft, this.draftState, this.sendingState, 1), composer), composer, 1572864, 63);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                Composer composer = (Composer) obj2;
                int changed = ((Number) obj3).intValue();
                // Same skip test as the outer body, applied to this lambda's own changed mask.
                if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                    boolean sellerView = this.isSellerView;
                    UserInfo listing = this.listing;
                    String username = this.username;
                    AppColors colors = this.messageDraft;
                    Object empty = ComposerEmptyHolder.EMPTY;
                    // Seller view needs no recipient input, so only the listing title and a To
                    // line for its seller are shown, each with a fallback when the field is null.
                    if (sellerView) {
                        composer.startReplaceGroup(-1500053236);
                        String title = listing.title;
                        if (title == null) {
                            title = "Marketplace listing";
                        }
                        AppComponents.heading(title, 19, 0L, composer, 48);
                        String seller = listing.sellerName;
                        if (seller == null) {
                            seller = "the seller";
                        }
                        AppComponents.text("To ".concat(seller), 14.0f, null, 0L, composer, 48, 12);
                        composer.endReplaceGroup();
                    } else {
                        // Each branch opens a replace group with its own key, so switching
                        // sellerView swaps the emitted content instead of reusing the other
                        // branch's slots.
                        composer.startReplaceGroup(-1499850868);
                        MutableState recipientState = this.recipientState;
                        String recipient = (String) recipientState.getValue();
                        // The updater is remembered once in this slot and reused on later
                        // recompositions, so textField gets the same callback instance each time;
                        // it is built from recipientState with mode 2.
                        Object onRecipientChange = composer.rememberedValue();
                        if (onRecipientChange == empty) {
                            onRecipientChange = new FieldUpdater(recipientState, 2);
                            composer.updateRememberedValue(onRecipientChange);
                        }
                        AppComponents.textField(recipient, (Function1) onRecipientChange, null, "To", "@username", null, 0, false, false, 0, false, false, null, composer, 27696, 0, 16356);
                        MutableState recipientsState = this.recipientsState;
                        // The recipient list is shown unless one of its handles equals the username.
                        if (!((List) recipientsState.getValue()).isEmpty()) {
                            List recipients = (List) recipientsState.getValue();
                            if (recipients == null || recipients.isEmpty()) {
                                composer.startReplaceGroup(-1499679283);
                                AppComponents.surface(null, 0L, 0L, 4.0f, 0.0f, AnimationSpecs.composableLambda(1292688582, new LandingPageContent(recipientsState, recipientState, colors), composer), composer, 224256, 7);
                                composer.endReplaceGroup();
                            } else {
                                // Example: recipients with usernames a and b and username b stop
                                // at b and emit an empty group; username c exhausts the iterator
                                // and shows the suggestion surface, built from both list states
                                // and the colors.
                                Iterator it = recipients.iterator();
                                while (true) {
                                    if (!it.hasNext()) {
                                        composer.startReplaceGroup(-1499679283);
                                        AppComponents.surface(null, 0L, 0L, 4.0f, 0.0f, AnimationSpecs.composableLambda(1292688582, new LandingPageContent(recipientsState, recipientState, colors), composer), composer, 224256, 7);
                                        composer.endReplaceGroup();
                                        break;
                                    }
                                    if (Objects2.equalValues(((UserSummary) it.next()).username, username)) {
                                        // An empty group with this key stands for the hidden
                                        // suggestions, matching the empty-list branch.
                                        composer.startReplaceGroup(-1498721166);
                                        composer.endReplaceGroup();
                                        break;
                                    }
                                }
                            }
                        } else {
                            composer.startReplaceGroup(-1498721166);
                            composer.endReplaceGroup();
                        }
                        // Closes the group opened for the non-seller branch, after whichever inner
                        // group was emitted.
                        composer.endReplaceGroup();
                    }
                    MutableState draftState = this.draftState;
                    String draft = (String) draftState.getValue();
                    // Remembered like the recipient updater, but bound to draftState with mode 3.
                    Object onDraftChange = composer.rememberedValue();
                    if (onDraftChange == empty) {
                        onDraftChange = new FieldUpdater(draftState, 3);
                        composer.updateRememberedValue(onDraftChange);
                    }
                    AppComponents.textField(draft, (Function1) onDraftChange, null, "Message", "Write a message...", null, 0, false, false, 4, false, false, null, composer, 905997360, 0, 15588);
                    Alignment.Vertical alignment = Alignments.CENTER;
                    // Row layout: children placed from the start edge and centered vertically.
                    MeasurePolicy rowPolicy = MeasurePolicies.measure(StackTraces.START, alignment, composer, 48);
                    int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    Modifier modifier = Modifier.Companion;
                    Modifier rowModifier = Constants2.createModifier(composer, modifier);
                    Function0 nodeFactory = ComposeNodeFactory.CONSTRUCTOR;
                    // Manual node emission: a new layout node is created only while inserting,
                    // otherwise the existing one is reused; the setters then push the measure
                    // policy, locals, key hash and modifier into it, and endNode must close it
                    // after its children.
                    composer.startNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    NodeUtils.set(ComposeNodeFactory.SET_MEASURE_POLICY, composer, rowPolicy);
                    NodeUtils.set(ComposeNodeFactory.SET_LOCALS, composer, locals);
                    Integer hash = keyHash;
                    NodeUtils.set(ComposeNodeFactory.SET_KEY_HASH, composer, hash);
                    NodeUtils.init(composer, ComposeNodeFactory.APPLY_KEY_HASH);
                    NodeUtils.set(ComposeNodeFactory.SET_MODIFIER, composer, rowModifier);
                    // Row children: a 14-unit lock icon tinted with textMuted, a 6-unit spacer,
                    // then the notice text.
                    ImageVector icon = LockKt.getLock(Icons.Outlined.INSTANCE);
                    long tint = colors.textMuted;
                    IconComposables.icon(icon, null, Listener.sized(modifier, 14.0f), tint, composer, 432, 0);
                    NodeUtils.addSpacer(composer, Listener.width(6.0f));
                    AppComponents.text("Encrypted on this phone before it's sent. Only you and the recipient can read it.", 12.0f, null, 0L, composer, 54, 12);
                    composer.endNode();
                    MutableState sendingState = this.sendingState;
                    // Read during composition, so a change to sendingState recomposes this body
                    // and updates the button.
                    boolean sending = ((Boolean) sendingState.getValue()).booleanValue();
                    ImageVector sendIcon = SendKt.getSend(Icons.AutoMirrored.Outlined.INSTANCE);
                    Modifier buttonModifier = Listener.fillMaxWidth(modifier, 1.0f);
                    AppServices chatState = this.chatState;
                    // The bitwise | keeps every changed call running, since each one compares
                    // against and stores its own slot; short-circuiting would skip later
                    // comparisons and misalign their slots.
                    boolean inputsChanged = composer.changedInstance(chatState) | composer.changed(sellerView) | composer.changed(username);
                    CoroutineScope scope = this.onSend;
                    boolean inputsChanged2 = inputsChanged | composer.changedInstance(scope);
                    UserProfile userProfile = this.sendEnabledState;
                    boolean inputsChanged3 = inputsChanged2 | composer.changedInstance(userProfile) | composer.changedInstance(listing);
                    Object sendAction = composer.rememberedValue();
                    // The send action is rebuilt when any of chatState, sellerView, username,
                    // scope, userProfile or listing changed, or on first composition; draftState
                    // and sendingState are captured but not compared.
                    if (inputsChanged3 || sendAction == empty) {
                        SendMessageAction action = new SendMessageAction(chatState, sellerView, username, scope, draftState, sendingState, userProfile, listing);
                        composer.updateRememberedValue(action);
                        sendAction = action;
                    }
                    AppComponents.button("Send message", (Function0) sendAction, buttonModifier, null, null, false, sending, true, sendIcon, composer, 12583302, 56);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
