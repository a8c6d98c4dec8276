package unnamed;

import java.util.Iterator;
import java.util.List;

/**
 * One class serves two composable bodies chosen by stateIndex. 0 draws the header and the card,
 * and any other value draws the card's contents.
 */
public final class ListingMessageContent implements Function3 {
    public final int stateIndex;
    public final boolean isSellerView;
    public final UserInfo listing;
    public final AccountViewModel chatState;
    public final String username;
    public final CoroutineScope onSend;
    public final UserProfile sendEnabledState;
    public final MutableState recipientState;
    public final MutableState recipientsState;
    public final ColorScheme messageDraft;
    public final MutableState draftState;
    public final MutableState sendingState;

    public ListingMessageContent(boolean isSellerView, UserInfo listing, AccountViewModel chatState, String username, CoroutineScope onSend, UserProfile sendEnabledState, MutableState recipientState, MutableState recipientsState, ColorScheme messageDraft, MutableState draftState, MutableState sendingState, int stateIndex) {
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
    public final Object renderScreen(Object obj, Object obj2, Object obj3) {
        Unit unit = Unit.INSTANCE;
        switch (this.stateIndex) {
            case 0: {
                Composer composer = (Composer) obj2;
                int changed = ((Number) obj3).intValue();
                // The body runs only when O(...) allows it. Otherwise R() skips the group and
                // keeps what was drawn before.
                if (composer.O(changed & 1, (changed & 17) != 16)) {
                    boolean sellerView = this.isSellerView;
                    ProfileSectionCard.header("Messages", sellerView ? "Message seller" : "New message", null, null, composer, 6, 12);
                    // The same captured state is passed on with index 1, so the card's content
                    // lambda takes the default branch.
                    AppComponents.card(null, 0L, 0L, 0.0f, null, 0.0f, AnimationSpecs.composableLambda(1354282256, new ListingMessageContent(sellerView, this.listing, this.chatState, this.username, this.onSend, this.sendEnabledState, this.recipientState, this.recipientsState, this.messageDraft, this.draftState, this.sendingState, 1), composer), composer, 1572864, 63);
                } else {
                    composer.R();
                }
                return unit;
            }
            default: {
                Composer composer = (Composer) obj2;
                int changed = ((Number) obj3).intValue();
                if (composer.O(changed & 1, (changed & 17) != 16)) {
                    boolean sellerView = this.isSellerView;
                    UserInfo listing = this.listing;
                    String username = this.username;
                    ColorScheme colors = this.messageDraft;
                    ComposerEmpty empty = ComposerEmptyHolder.EMPTY;
                    if (sellerView) {
                        // Each W key is paired with a p(false) that closes its group. The seller
                        // and buyer layouts use different keys so they never share slots.
                        composer.W(-1500053236);
                        String title = listing.title;
                        // A listing with no title shows a generic label instead of null.
                        if (title == null) {
                            title = "Marketplace listing";
                        }
                        AppComponents.heading(title, 19, 0L, composer, 48);
                        String seller = listing.sellerName;
                        // A missing seller name turns into "To the seller".
                        if (seller == null) {
                            seller = "the seller";
                        }
                        AppComponents.text("To ".concat(seller), 14.0f, null, 0L, composer, 48, 12);
                        composer.p(false);
                    } else {
                        composer.W(-1499850868);
                        MutableState recipientState = this.recipientState;
                        String recipient = (String) recipientState.getValue();
                        // L() reads the remembered slot. The handler is built only while the slot
                        // is still EMPTY and is stored with f0, so later passes reuse the same
                        // instance.
                        Object onRecipientChange = composer.L();
                        if (onRecipientChange == empty) {
                            onRecipientChange = new ValueChangeHandler(recipientState, 2);
                            composer.f0(onRecipientChange);
                        }
                        AppComponents.textField(recipient, (OnValueChange) onRecipientChange, null, "To", "@username", null, 0, false, false, 0, false, false, null, composer, 27696, 0, 16356);
                        MutableState recipientsState = this.recipientsState;
                        // The recipient list is shown unless one of its handles equals the username.
                        if (!((List) recipientsState.getValue()).isEmpty()) {
                            List recipients = (List) recipientsState.getValue();
                            if (recipients == null || recipients.isEmpty()) {
                                composer.W(-1499679283);
                                AppComponents.surface(null, 0L, 0L, 4.0f, 0.0f, AnimationSpecs.composableLambda(1292688582, new LandingPageContent(recipientsState, recipientState, colors), composer), composer, 224256, 7);
                                composer.p(false);
                            } else {
                                // The first handle equal to username stops the scan with the
                                // hidden-list key. If the scan ends with no match, the suggestion
                                // surface is shown.
                                Iterator it = recipients.iterator();
                                while (true) {
                                    if (!it.hasNext()) {
                                        composer.W(-1499679283);
                                        AppComponents.surface(null, 0L, 0L, 4.0f, 0.0f, AnimationSpecs.composableLambda(1292688582, new LandingPageContent(recipientsState, recipientState, colors), composer), composer, 224256, 7);
                                        composer.p(false);
                                        break;
                                    }
                                    // equalValues is used here instead of equals, so a null handle
                                    // or username does not need its own check.
                                    if (Objects2.equalValues(((UserSummary) it.next()).username, username)) {
                                        composer.W(-1498721166);
                                        composer.p(false);
                                        break;
                                    }
                                }
                            }
                        } else {
                            // This uses the same key as the match case, so an empty list and a
                            // matching handle fill the same empty group.
                            composer.W(-1498721166);
                            composer.p(false);
                        }
                        // Closes the buyer group opened with key -1499850868.
                        composer.p(false);
                    }
                    MutableState draftState = this.draftState;
                    String draft = (String) draftState.getValue();
                    // The draft handler is remembered the same way as the recipient handler.
                    Object onDraftChange = composer.L();
                    if (onDraftChange == empty) {
                        onDraftChange = new ValueChangeHandler(draftState, 3);
                        composer.f0(onDraftChange);
                    }
                    AppComponents.textField(draft, (OnValueChange) onDraftChange, null, "Message", "Write a message...", null, 0, false, false, 4, false, false, null, composer, 905997360, 0, 15588);
                    Callback alignment = Alignments.VERTICAL;
                    RowPolicy rowPolicy = RowLayouts.rowPolicy(Arrangements.HORIZONTAL, alignment, composer, 48);
                    int keyHash = Long.hashCode(composer.T);
                    TextStyleDefaults locals = composer.l();
                    ModifierCompanion modifier = ModifierCompanion.INSTANCE;
                    Modifier rowModifier = Constants2.createModifier(composer, modifier);
                    NodeFactory nodeFactory = ComposeUiNode.CONSTRUCTOR;
                    // S true means the node is being inserted, so the factory creates it.
                    // Otherwise i0() reuses the existing node.
                    composer.Z();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.i0();
                    }
                    // The measure policy, locals and hash are set before the reset and the
                    // modifier, in that order.
                    NodeUtils.setNodeProperty(ComposeUiNode.SET_MEASURE_POLICY, composer, rowPolicy);
                    NodeUtils.setNodeProperty(ComposeUiNode.SET_LOCAL_MAP, composer, locals);
                    Integer hash = keyHash;
                    NodeUtils.setNodeProperty(ComposeUiNode.SET_HASH, composer, hash);
                    NodeUtils.resetNode(composer, ComposeUiNode.RESET);
                    NodeUtils.setNodeProperty(ComposeUiNode.SET_MODIFIER, composer, rowModifier);
                    LayoutCacheKey icon = ResultHelper.emptyKey();
                    long tint = colors.hintColor;
                    IconComposables.icon(icon, null, Listener.sized(modifier, 14.0f), tint, composer, 432, 0);
                    NodeUtils.addSpacer(composer, Listener.height(6.0f));
                    AppComponents.text("Encrypted on this phone before it's sent. Only you and the recipient can read it.", 12.0f, null, 0L, composer, 54, 12);
                    // Closes the row node started at Z(); the icon, spacer and note above belong
                    // to that row.
                    composer.p(true);
                    MutableState sendingState = this.sendingState;
                    boolean sending = ((Boolean) sendingState.getValue()).booleanValue();
                    LayoutCacheKey sendIcon = NodeUtils.newLayoutKey();
                    Modifier buttonModifier = Listener.weight(modifier, 1.0f);
                    AccountViewModel chatState = this.chatState;
                    // Only these six inputs are compared. draftState and sendingState are not, so
                    // a new action is built only when a checked input changes or nothing is
                    // remembered yet.
                    boolean inputsChanged = composer.h(chatState) | composer.g(sellerView) | composer.f(username);
                    CoroutineScope scope = this.onSend;
                    boolean inputsChanged2 = inputsChanged | composer.h(scope);
                    UserProfile userProfile = this.sendEnabledState;
                    boolean inputsChanged3 = inputsChanged2 | composer.h(userProfile) | composer.h(listing);
                    Object sendAction = composer.L();
                    if (inputsChanged3 || sendAction == empty) {
                        SendMessageAction action = new SendMessageAction(chatState, sellerView, username, scope, draftState, sendingState, userProfile, listing);
                        composer.f0(action);
                        sendAction = action;
                    }
                    // The sending flag is read during composition, so a change to sendingState
                    // recomposes this button.
                    AppComponents.button("Send message", (Action0) sendAction, buttonModifier, null, null, false, sending, true, sendIcon, composer, 12583302, 56);
                } else {
                    composer.R();
                }
                return unit;
            }
        }
    }
}
