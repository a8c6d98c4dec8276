/*
 * Renders one of three composable bodies picked by kind at construction: a marketplace listing
 * detail (0), a product page with an image pager (1), or an account-deletion request form (2).
 * Each constructor stores its arguments into the shared context, extra, state, errorMessage and
 * selection fields, whose meaning depends on kind, and invoke casts them back. Every branch first
 * asks the composer whether to run and otherwise skips its group. Layouts are emitted as reusable
 * nodes with policy, locals, key hash and modifier set in that order, and click actions are
 * remembered so they are rebuilt only when their inputs change.
 */
package unnamed;

import androidx.compose.foundation.gestures.snapping.SnapPosition;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.saveable.Saver;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * Used as a three-argument function taking scope, composer and change flags and returning Unit;
 * kind decides whether the scope is cast to BoxScope or ColumnScope.
 */
public final class ScreenContentLambda2 implements Function3 {

    /**
     * Kind 2 (deletion form): state holds the chosen reason id, errorMessage the free-text note,
     * selection the policy-accepted Boolean, context the saving flag, and extra the state handed
     * to StateAction for the request.
     */
    public ScreenContentLambda2(MutableState state, MutableState errorMessage, MutableState selection, MutableState context, MutableState extra) {
        this.kind = 2;
        this.state = state;
        this.errorMessage = errorMessage;
        this.selection = selection;
        this.context = context;
        this.extra = extra;
    }

    /**
     * Kind 0 (listing): context is the AppServices, state holds the Item or null while loading,
     * errorMessage a load error, selection the index of the image shown large, and extra the
     * AppColors.
     */
    public ScreenContentLambda2(AppServices context, MutableState state, MutableState errorMessage, MutableState selection, AppColors extra) {
        this.kind = 0;
        this.context = context;
        this.state = state;
        this.errorMessage = errorMessage;
        this.selection = selection;
        this.extra = extra;
    }

    /**
     * Kind 1 (product): state holds the Product or null, errorMessage a load error, extra the
     * AppColors, context the AppServices; selection is only passed on to the ShopScreenLambda card
     * content.
     */
    public ScreenContentLambda2(MutableState state, MutableState errorMessage, AppColors extra, AppServices context, MutableState selection) {
        this.kind = 1;
        this.state = state;
        this.errorMessage = errorMessage;
        this.extra = extra;
        this.context = context;
        this.selection = selection;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object flagsArg) {
        // All fields are copied to locals once; each case then casts context and extra back to the
        // types its own constructor stored, so the casts hold only for the kind that constructor
        // set.
        int kind = this.kind;
        Modifier emptyModifier = EmptyModifier.INSTANCE;
        MutableState selection = this.selection;
        Unit unit = Unit.INSTANCE;
        // Sentinel the composer returns when nothing has been remembered at a slot yet; every
        // remember block below compares against it so its action is built on first composition.
        Object empty = Composer.Companion.getEmpty();
        Object extra = this.extra;
        Object context = this.context;
        MutableState errorMessage = this.errorMessage;
        MutableState state = this.state;
        switch (kind) {
            case 0:
                {
                    AppServices services = (AppServices) context;
                    AppColors colors = (AppColors) extra;
                    BoxScope scope = (BoxScope) scopeArg;
                    UiComposer composer = new UiComposer((Composer) composerArg);
                    int flags = (Integer) flagsArg;
                    // Throws a NullPointerException if the scope argument is null; the scope is
                    // not used further.
                    scope.getClass();
                    // The second argument is false only when bits 0x11 of flags are exactly 16
                    // (bit 4 set, bit 0 clear): flags 16 gives false, flags 0 or 17 give true.
                    // When shouldRun returns false, the else branch skips to the group end.
                    if (composer.shouldRun(flags & 1, (flags & 0x11) != 16)) {
                        Item value = (Item) state.getValue();
                        // Three outcomes: no item but an error shows the error text, no item and
                        // no error shows the loading label, and a loaded item renders the full
                        // listing; each outcome uses its own replace-group key.
                        if (value == null && (String) errorMessage.getValue() != null) {
                            composer.startReplaceGroup(351877655);
                            String message = (String) errorMessage.getValue();
                            // The error state is read a second time here; getClass throws if that
                            // second read is null.
                            message.getClass();
                            AppComponents.drawOutlinedButton(message, composer, 0);
                            composer.end(false);
                        } else if (value == null) {
                            composer.startReplaceGroup(351879174);
                            AppComponents.drawSmallButton("Loading listing...", composer, 6);
                            composer.end(false);
                        } else {
                            String title = value.title;
                            List images = value.imageIds;
                            String sellerId = value.sellerId;
                            composer.startReplaceGroup(-1976485734);
                            Modifier root = EmptyModifier.INSTANCE;
                            // Main image box: full width at ratio 1.3333334 (4/3), clipped to
                            // 18-unit rounded corners, with top-start alignment so the Sold badge
                            // sits in that corner.
                            Modifier boxModifier = MapBuilders.clip(LambdaFactory.aspectRatio(Listener.fillMaxWidth(root, 1.0F), 1.3333334F), Shapes.rounded(18.0F));
                            Alignment topStart = Alignments.topStart;
                            MeasurePolicy boxPolicy = ThemeCompose.boxPolicy(topStart, false);
                            // Key hash and current locals are captured before the node is opened
                            // because they are written into it right after.
                            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                            LocalsMap locals = composer.currentLocals();
                            Modifier materialized = Constants2.materialize(composer, boxModifier);
                            UiNodeHolder.COMPANION.getClass();
                            NodeFactory constructor = NodeOps.CONSTRUCTOR;
                            // Node emission: create a node on first insertion, otherwise reuse the
                            // existing one, then set measure policy, locals, key hash and
                            // modifier. The same sequence repeats for each box, row and column
                            // below, each closed later by end(true).
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(constructor);
                            } else {
                                composer.useNode();
                            }
                            NodeSetter setPolicy = NodeOps.SET_POLICY;
                            NodeUtils.set(setPolicy, composer, boxPolicy);
                            NodeSetter setLocals = NodeOps.SET_LOCALS;
                            NodeUtils.set(setLocals, composer, locals);
                            Integer keyHashValue = keyHash;
                            NodeSetter setKeyHash = NodeOps.SET_KEY_HASH;
                            NodeUtils.set(setKeyHash, composer, keyHashValue);
                            ResetBlock applyKeyHash = NodeOps.APPLY_KEY_HASH;
                            NodeUtils.applyKeyHash(composer, applyKeyHash);
                            NodeSetter setModifier = NodeOps.SET_MODIFIER;
                            NodeUtils.set(setModifier, composer, materialized);
                            // Picks the image at the selected index; when getOrNull yields null,
                            // the URL passed on is null rather than a path with no id.
                            String imageId = (String) ListUtils.getOrNull(((Number) selection.getValue()).intValue(), images);
                            // The URL is the fixed marketplace image path plus the id, so id abc
                            // gives /api/forum/marketplace/images/abc; the listing title is passed
                            // as the image's second argument.
                            MapBuilders.remoteImage(imageId != null ? "/api/forum/marketplace/images/".concat(imageId) : null, title, Listener.FILL_MAX_SIZE, null, composer,
                                    384);
                            // Only a status of exactly sold adds the badge; the else branch opens
                            // an empty group with another key so both paths are closed by the same
                            // end(false).
                            if (value.status.equals("sold")) {
                                composer.startReplaceGroup(-14458104);
                                // Badge box is aligned to the image box's top-start corner with 12
                                // units of padding.
                                Modifier badgeModifier = HashUtils.padding(Alignments.align(topStart), 12.0F);
                                MeasurePolicy badgePolicy = ThemeCompose.boxPolicy(topStart, false);
                                int badgeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                                LocalsMap badgeLocals = composer.currentLocals();
                                Modifier badgeMaterialized = Constants2.materialize(composer, badgeModifier);
                                composer.startReusableNode();
                                if (composer.getInserting()) {
                                    composer.createNode(constructor);
                                } else {
                                    composer.useNode();
                                }
                                NodeUtils.set(setPolicy, composer, badgePolicy);
                                NodeUtils.set(setLocals, composer, badgeLocals);
                                StringUtils2.setKeyHash(badgeKeyHash, composer, setKeyHash, composer, applyKeyHash);
                                NodeUtils.set(setModifier, composer, badgeMaterialized);
                                AppComponents.drawStatusIndicator("Sold", StatusTone.Destructive, composer, 54, 12);
                                composer.end(true);
                            } else {
                                composer.startReplaceGroup(-448112810);
                            }
                            // Closes whichever sold or not-sold group was opened; the following
                            // end(true) closes the image box node.
                            composer.end(false);
                            composer.end(true);
                            // The thumbnail strip is built only for two or more images.
                            if (images.size() > 1) {
                                composer.startReplaceGroup(-1976189839);
                                // Horizontally scrolling row using remembered scroll state, with
                                // thumbnails 8 units apart.
                                Modifier rowModifier = CoroutineUtils.horizontalScroll(root, CoroutineUtils.rememberScroll(composer), false);
                                RowPolicy rowPolicy = RowLayout.measurePolicy(new SpacedBy(8.0F, true, new SpacingAlignment(3)), Alignments.TOP, composer, 6);
                                int rowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                                LocalsMap rowLocals = composer.currentLocals();
                                Modifier rowMaterialized = Constants2.materialize(composer, rowModifier);
                                composer.startReusableNode();
                                if (composer.getInserting()) {
                                    composer.createNode(constructor);
                                } else {
                                    composer.useNode();
                                }
                                NodeUtils.set(setPolicy, composer, rowPolicy);
                                NodeUtils.set(setLocals, composer, rowLocals);
                                StringUtils2.setKeyHash(rowKeyHash, composer, setKeyHash, composer, applyKeyHash);
                                NodeUtils.set(setModifier, composer, rowMaterialized);
                                composer.startReplaceGroup(-490891463);
                                // IndexRange(0, size - 1, 1) visits every index inclusively, so
                                // three images give 0, 1 and 2; the loop ends when the iterator
                                // reports no more values.
                                Iterator iterator = new IndexRange(0, images.size() - 1, 1).iterator();
                                while (true) {
                                    IndexIterator indices = (IndexIterator) iterator;
                                    if (!indices.hasMore) {
                                        break;
                                    }
                                    int index = indices.nextInt();
                                    String thumbId = (String) ListUtils.getOrNull(index, images);
                                    String thumbUrl = thumbId != null ? "/api/forum/marketplace/images/".concat(thumbId) : null;
                                    // Each thumbnail is a 64-unit square clipped to 10-unit
                                    // corners.
                                    Modifier thumbModifier = MapBuilders.clip(Listener.size(root, 64.0F), Shapes.rounded(10.0F));
                                    long borderColor;
                                    // The thumbnail at the selected index gets a primary-coloured
                                    // border and the others a transparent one of the same 2-unit
                                    // width, so selection changes the colour without changing the
                                    // size.
                                    if (index == ((Number) selection.getValue()).intValue()) {
                                        borderColor = colors.primary;
                                    } else {
                                        borderColor = Palette.TRANSPARENT;
                                    }
                                    Modifier borderedModifier = Borders.border(thumbModifier, 2.0F, borderColor, Shapes.rounded(10.0F));
                                    // The select action, built from the index and the selection
                                    // state, is rebuilt only when this index differs from the last
                                    // composition or nothing is stored yet.
                                    boolean indexChanged = composer.changedInt(index);
                                    Object onSelect = composer.rememberedValue();
                                    if (indexChanged || onSelect == empty) {
                                        onSelect = new IndexSelectAction(index, selection, 1);
                                        composer.updateRememberedValue(onSelect);
                                    }
                                    // Thumbnails pass no title; clicking one runs the remembered
                                    // select action.
                                    MapBuilders.remoteImage(thumbUrl, null, Listener.clickable(borderedModifier, false, null, null, (Action0) onSelect, 15), null, composer, 48);
                                }
                                // Closes the loop's replace group, then the row node, then the
                                // thumbnail-strip group.
                                composer.end(false);
                                composer.end(true);
                                composer.end(false);
                            } else {
                                // Empty group for the single-image case keeps the group structure
                                // the same shape as the strip branch.
                                composer.startReplaceGroup(-1975532515);
                                composer.end(false);
                            }
                            // Text column below the image for title, price and tags, 8 units apart
                            // and start-aligned, using the plain root modifier.
                            ColumnPolicy columnPolicy = ColumnLayout.measurePolicy(new SpacedBy(8.0F, true, new SpacingAlignment(3)), Alignments.START, composer, 6);
                            int columnKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                            LocalsMap columnLocals = composer.currentLocals();
                            Modifier columnMaterialized = Constants2.materialize(composer, root);
                            UiNodeHolder.COMPANION.getClass();
                            NodeFactory columnConstructor = NodeOps.CONSTRUCTOR;
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(columnConstructor);
                            } else {
                                composer.useNode();
                            }
                            NodeUtils.set(NodeOps.SET_POLICY, composer, columnPolicy);
                            NodeUtils.set(NodeOps.SET_LOCALS, composer, columnLocals);
                            Integer columnKeyHashValue = columnKeyHash;
                            NodeUtils.set(NodeOps.SET_KEY_HASH, composer, columnKeyHashValue);
                            NodeUtils.applyKeyHash(composer, NodeOps.APPLY_KEY_HASH);
                            NodeUtils.set(NodeOps.SET_MODIFIER, composer, columnMaterialized);
                            // Title in the size-26 style and onSurface colour; the price follows
                            // in the size-22 style and primary colour.
                            TextStyle titleStyle = TextStyles.sized(26, 6);
                            TextUi.text(title, null, colors.onSurface, 0L, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 131066);
                            String price = value.priceText();
                            TextStyle priceStyle = TextStyles.sized(22, 6);
                            TextUi.text(price, null, colors.primary, 0L, 0L, null, 0L, 0, false, 0, 0, priceStyle, composer, 0, 0, 131066);
                            Item listing;
                            // listing is assigned the loaded item inline and reused by the cards
                            // and actions that follow.
                            AppComponents.drawFlowRow(null, 0.0F, 0.0F, LambdaFactory.composable(-1685643082, new ListingTagsContent(listing = value), composer), composer, 3072, 7);
                            composer.end(true);
                            // First card shows variant 0 of ListingCardContent with no padding
                            // override.
                            AppComponents.drawCard(null, 0L, 0L, 0.0F, null, 0.0F, LambdaFactory.composable(710535338, new ListingCardContent(listing, colors, 0), composer), composer, 1572864,
                                    63);
                            // True only when the listing has a non-null link; it is passed to
                            // clickable together with the card action.
                            boolean hasLink = listing.link != null;
                            // The non-short-circuit OR makes both changedInstance checks run every
                            // time; the card action is rebuilt when either the listing or the
                            // services object changes.
                            boolean listingChanged = composer.changedInstance(listing) | composer.changedInstance(services);
                            Object onCardClick = composer.rememberedValue();
                            if (listingChanged || onCardClick == empty) {
                                onCardClick = new ListingAction(listing, services);
                                composer.updateRememberedValue(onCardClick);
                            }
                            // Second card wraps the root modifier in clickable, pads 16 units on
                            // each side and shows variant 1 of ListingCardContent.
                            AppComponents.drawCard(Listener.clickable(root, hasLink, null, null, (Action0) onCardClick, 14), 0L, 0L, 0.0F,
                                    new Insets(16.0F, 16.0F, 16.0F, 16.0F), 0.0F, LambdaFactory.composable(-420638175, new ListingCardContent(listing, colors, 1), composer),
                                    composer, 1597440, 46);
                            // currentUser is read twice. Example: user id u1 and seller u1 give 1;
                            // seller u2, no user, or a user with a null id give 0.
                            UserProfile profile = services.currentUser();
                            // 1 when the signed-in user is the seller of this listing
                            int ownListing;
                            if ((profile != null ? profile.id : null) != null) {
                                UserProfile currentProfile = services.currentUser();
                                if (Objects2.areEqual(currentProfile != null ? currentProfile.id : null, sellerId)) {
                                    ownListing = 1;
                                } else {
                                    ownListing = 0;
                                }
                            } else {
                                ownListing = 0;
                            }
                            // Someone else's listing with a known seller shows messaging and
                            // reporting; the user's own listing shows a success badge; a listing
                            // with no seller id shows nothing.
                            if (ownListing == 0 && sellerId != null) {
                                composer.startReplaceGroup(-1973971479);
                                ImageVector chatIcon = AppIcons.chat();
                                Modifier buttonModifier = Listener.fillMaxWidth(root, 1.0F);
                                // Same change check as the card action; this action is built with
                                // services first and the extra value 1.
                                boolean messageChanged = composer.changedInstance(services) | composer.changedInstance(listing);
                                Object onMessage = composer.rememberedValue();
                                if (messageChanged || onMessage == empty) {
                                    onMessage = new ListingAction(services, listing, 1);
                                    composer.updateRememberedValue(onMessage);
                                }
                                // Full-width message button with a chat icon.
                                AppComponents.drawButton("Message seller", (Action0) onMessage, buttonModifier, null, null, false, false, true, chatIcon, composer, 12583302,
                                        120);
                                AppComponents.drawCaption("Messages are end-to-end encrypted: only you and the seller can read them.", 12.0F,
                                        null, 0L, composer, 54, 12);
                                // The report button appears only when signed in; both branches
                                // open a group that the first end(false) closes, and the second
                                // end(false) closes the messaging group.
                                if (services.isSignedIn()) {
                                    composer.startReplaceGroup(351987396);
                                    ReportUi.reportButton("listing", listing.id, "Report this listing", composer, 3078, 4);
                                } else {
                                    composer.startReplaceGroup(-1973232067);
                                }
                                composer.end(false);
                                composer.end(false);
                            } else if (ownListing != 0) {
                                composer.startReplaceGroup(-1973195704);
                                AppComponents.drawStatusIndicator("This is your listing", StatusTone.Success, composer, 54, 12);
                                composer.end(false);
                            } else {
                                composer.startReplaceGroup(-1973114019);
                                composer.end(false);
                            }
                            // Closes the loaded-listing group opened before the image box.
                            composer.end(false);
                        }
                    } else {
                        // Composer chose to skip, so nothing in this group is emitted again.
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    AppColors colors = (AppColors) extra;
                    AppServices services = (AppServices) context;
                    BoxScope scope = (BoxScope) scopeArg;
                    UiComposer composer = new UiComposer((Composer) composerArg);
                    int flags = (Integer) flagsArg;
                    // Start alignment is shared by the pager column and the info column.
                    Alignment.Horizontal start = Alignments.START;
                    scope.getClass();
                    if (composer.shouldRun(flags & 1, (flags & 0x11) != 16)) {
                        Product product = (Product) state.getValue();
                        // A missing product opens an outer group plus one nested group for error
                        // or loading; the two end(false) calls close them innermost first.
                        if (product == null) {
                            composer.startReplaceGroup(-1221281289);
                            if ((String) errorMessage.getValue() != null) {
                                composer.startReplaceGroup(1761720097);
                                String message = (String) errorMessage.getValue();
                                message.getClass();
                                AppComponents.drawOutlinedButton(message, composer, 0);
                            } else {
                                composer.startReplaceGroup(1761720880);
                                AppComponents.drawSmallButton("Loading product...", composer, 6);
                            }
                            composer.end(false);
                            composer.end(false);
                        } else {
                            // A loaded product opens and closes an empty group with its own key,
                            // so this position still holds a group, distinct from the loading
                            // path's.
                            composer.startReplaceGroup(-1221162125);
                            composer.end(false);
                            List images = product.images;
                            // an empty gallery still shows one placeholder page
                            if (images.isEmpty()) {
                                images = CoroutineUtils.listOf("");
                            }
                            // The page-count function is remembered per images list and rebuilt
                            // when the list instance changes, such as when new images load.
                            boolean imagesChanged = composer.changedInstance(images);
                            Object countLambda = composer.rememberedValue();
                            if (imagesChanged || countLambda == empty) {
                                countLambda = new ListSizeLambda(2, images);
                                composer.updateRememberedValue(countLambda);
                            }
                            Function0 pageCount = (Function0) countLambda;
                            SnapPosition snapConfig = SnapPosition.Start.INSTANCE;
                            Object[] saveKeys = new Object[0];
                            Saver saver = ImagePagerState.SAVER;
                            // The int 0 and float 0.0F arguments are constants, so only a new
                            // pageCount function makes a new pager-state factory.
                            boolean pagerChanged = composer.changedInt(0) | composer.changedFloat(0.0F) | composer.changed(pageCount);
                            Object pagerFactory = composer.rememberedValue();
                            if (pagerChanged || pagerFactory == empty) {
                                pagerFactory = new PagerStateFactory(2, pageCount);
                                composer.updateRememberedValue(pagerFactory);
                            }
                            // Pager state is kept across recreation through ImagePagerState.SAVER
                            // with no extra keys; the factory is used only when no saved state
                            // exists.
                            ImagePagerState pagerState = (ImagePagerState) SaveableUtils.rememberSaveable(saveKeys, saver, (Function0) pagerFactory, composer, 0);
                            // Setting the count source on every composition makes even a restored
                            // pager state read the current image list's size.
                            pagerState.pageCountSource.setValue(pageCount);
                            // entranceModifier gets 0, 1, 2 and 3 for the pager column, info
                            // column, shop card and description card in that order.
                            Modifier pagerModifier = AppComponents.entranceModifier(0, composer, 54);
                            ColumnPolicy columnPolicy = ColumnLayout.measurePolicy(new SpacedBy(8.0F, true, new SpacingAlignment(3)), start, composer, 6);
                            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                            LocalsMap locals = composer.currentLocals();
                            Modifier materialized = Constants2.materialize(composer, pagerModifier);
                            UiNodeHolder.COMPANION.getClass();
                            NodeFactory constructor = NodeOps.CONSTRUCTOR;
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(constructor);
                            } else {
                                composer.useNode();
                            }
                            NodeSetter setPolicy = NodeOps.SET_POLICY;
                            NodeUtils.set(setPolicy, composer, columnPolicy);
                            NodeSetter setLocals = NodeOps.SET_LOCALS;
                            NodeUtils.set(setLocals, composer, locals);
                            Integer keyHashValue = keyHash;
                            NodeSetter setKeyHash = NodeOps.SET_KEY_HASH;
                            NodeUtils.set(setKeyHash, composer, keyHashValue);
                            ResetBlock applyKeyHash = NodeOps.APPLY_KEY_HASH;
                            NodeUtils.applyKeyHash(composer, applyKeyHash);
                            NodeSetter setModifier = NodeOps.SET_MODIFIER;
                            NodeUtils.set(setModifier, composer, materialized);
                            // Square pager (ratio 1) spanning the full width with 18-unit rounded
                            // corners; each page's content comes from ProductPageContent given the
                            // images and product.
                            PagerUi.horizontalPager(pagerState, MapBuilders.clip(LambdaFactory.aspectRatio(Listener.fillMaxWidth(emptyModifier, 1.0F), 1.0F), Shapes.rounded(18.0F)), null, null, null, null, false,
                                    null, null, null, LambdaFactory.composable(1873128824, new ProductPageContent(images, product), composer), composer, 0);
                            // Dots are drawn only for two or more pages, so a gallery showing its
                            // single placeholder page has none.
                            if (images.size() > 1) {
                                composer.startReplaceGroup(-1645148096);
                                Modifier rowModifier = Listener.fillMaxWidth(emptyModifier, 1.0F);
                                RowPolicy rowPolicy = RowLayout.measurePolicy(Arrangements.CENTER, Alignments.TOP, composer, 6);
                                int rowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                                LocalsMap rowLocals = composer.currentLocals();
                                Modifier rowMaterialized = Constants2.materialize(composer, rowModifier);
                                composer.startReusableNode();
                                if (composer.getInserting()) {
                                    composer.createNode(constructor);
                                } else {
                                    composer.useNode();
                                }
                                NodeUtils.set(setPolicy, composer, rowPolicy);
                                NodeUtils.set(setLocals, composer, rowLocals);
                                StringUtils2.setKeyHash(rowKeyHash, composer, setKeyHash, composer, applyKeyHash);
                                NodeUtils.set(setModifier, composer, rowMaterialized);
                                composer.startReplaceGroup(-173860110);
                                int count = images.size();
                                for (int page = 0; page < count; page++) {
                                    // Each dot has 3 units of padding; the current page's dot is 8
                                    // units and primary-coloured, the others 6 units in the
                                    // outline colour. Example: three images with page 1 current
                                    // draw dots of 6, 8 and 6.
                                    Modifier dotModifier = MapBuilders.clip(Listener.size(HashUtils.padding(emptyModifier, 3.0F), page == pagerState.currentPage() ? 8.0F : 6.0F), Shapes.CIRCLE);
                                    long dotColor;
                                    if (page == pagerState.currentPage()) {
                                        dotColor = colors.primary;
                                    } else {
                                        dotColor = colors.outline;
                                    }
                                    // The round shape comes from the circle clip; the background
                                    // inside it is drawn with a rectangle shape.
                                    ThemeCompose.drawBox(CoroutineUtils.background(dotModifier, dotColor, HashUtils.RECTANGLE), composer, 0);
                                }
                                composer.end(false);
                                composer.end(true);
                                composer.end(false);
                            } else {
                                composer.startReplaceGroup(-1644585911);
                                composer.end(false);
                            }
                            // Closes the pager column node.
                            composer.end(true);
                            Modifier infoModifier = AppComponents.entranceModifier(1, composer, 54);
                            // Info column spacing name, SKU, metadata and details 10 units apart,
                            // start-aligned.
                            ColumnPolicy infoPolicy = ColumnLayout.measurePolicy(new SpacedBy(10.0F, true, new SpacingAlignment(3)), start, composer, 6);
                            int infoKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                            LocalsMap infoLocals = composer.currentLocals();
                            Modifier infoMaterialized = Constants2.materialize(composer, infoModifier);
                            UiNodeHolder.COMPANION.getClass();
                            NodeFactory infoConstructor = NodeOps.CONSTRUCTOR;
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(infoConstructor);
                            } else {
                                composer.useNode();
                            }
                            NodeUtils.set(NodeOps.SET_POLICY, composer, infoPolicy);
                            NodeUtils.set(NodeOps.SET_LOCALS, composer, infoLocals);
                            Integer infoKeyHashValue = infoKeyHash;
                            NodeUtils.set(NodeOps.SET_KEY_HASH, composer, infoKeyHashValue);
                            NodeUtils.applyKeyHash(composer, NodeOps.APPLY_KEY_HASH);
                            NodeUtils.set(NodeOps.SET_MODIFIER, composer, infoMaterialized);
                            String name = product.name;
                            TextStyle nameStyle = TextStyles.sized(26, 6);
                            TextUi.text(name, null, colors.onSurface, 0L, 0L, null, 0L, 0, false, 0, 0, nameStyle, composer, 0, 0, 131066);
                            // Prefixes the product's sku with SKU and a space, in size-12 muted
                            // text.
                            AppComponents.drawSmallText("SKU ".concat(product.sku), 12.0F, colors.muted, null, composer, 48, 8);
                            ProductSections.metadata(product, 26, composer, 56);
                            ProductSections.details(product, composer, 8);
                            // Closes the info column node.
                            composer.end(true);
                            // The shop card always follows the info column and receives the
                            // product, services, colours and selection state.
                            AppComponents.drawCard(AppComponents.entranceModifier(2, composer, 54), 0L, 0L, 0.0F, null, 0.0F,
                                    LambdaFactory.composable(556485195, new ShopScreenLambda(product, services, colors, this.selection, 8), composer), composer, 1572864, 62);
                            // The description card appears only when the description has
                            // non-whitespace content; otherwise an empty group keeps the
                            // structure.
                            if (!StringUtils.isBlank(product.description)) {
                                composer.startReplaceGroup(-1218519685);
                                AppComponents.drawCard(AppComponents.entranceModifier(3, composer, 54), 0L, 0L, 0.0F, null, 0.0F,
                                        LambdaFactory.composable(856509753, new AccountSectionLambda(9, product, colors), composer), composer, 1572864, 62);
                                composer.end(false);
                            } else {
                                composer.startReplaceGroup(-1218312109);
                                composer.end(false);
                            }
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    // Here context is the saving flag and extra the request trigger, both stored
                    // by the kind-2 constructor.
                    State savingState = (MutableState) context;
                    MutableState requestTrigger = (MutableState) extra;
                    ColumnScope scope = (ColumnScope) scopeArg;
                    UiComposer composer = new UiComposer((Composer) composerArg);
                    int flags = (Integer) flagsArg;
                    scope.getClass();
                    if (composer.shouldRun(flags & 1, (flags & 0x11) != 16)) {
                        AppComponents.drawHeading("Why are you leaving?", 18, 0L, composer, 54);
                        composer.startReplaceGroup(-1374547935);
                        // Rows follow the order of DeletionReasons.ALL; a row is shown selected
                        // when state's string equals that reason's id.
                        for (DeletionReason reason : (List<DeletionReason>) DeletionReasons.ALL) {
                            String label = reason.label;
                            boolean selected = Objects2.areEqual((String) state.getValue(), reason.id);
                            boolean reasonChanged = composer.changedInstance(reason);
                            Object onSelect = composer.rememberedValue();
                            // Each row's select action is rebuilt only when a different reason
                            // instance reaches this slot.
                            if (reasonChanged || onSelect == empty) {
                                onSelect = new ReasonSelectAction(reason, state, 0);
                                composer.updateRememberedValue(onSelect);
                            }
                            PaymentUiKt.PaymentOptionRow(label, selected, (Action0) onSelect, composer, 0);
                        }
                        composer.end(false);
                        String note = (String) errorMessage.getValue();
                        // The note's change action captures only the errorMessage state, so it is
                        // built once and never rebuilt.
                        Object onNoteChange = composer.rememberedValue();
                        if (onNoteChange == empty) {
                            onNoteChange = new TextChangeAction(errorMessage, 29);
                            composer.updateRememberedValue(onNoteChange);
                        }
                        AppComponents.drawTextField(note, (OnValueChange) onNoteChange, null, "Anything else? (optional)", null, null, 0, false, false, 2, false,
                                false, null, composer, 905972784, 0, 15604);
                        boolean accepted = (Boolean) selection.getValue();
                        Object onAcceptChange = composer.rememberedValue();
                        // The checkbox action captures only the selection state and is likewise
                        // built once.
                        if (onAcceptChange == empty) {
                            onAcceptChange = new ToggleAction(selection, 0);
                            composer.updateRememberedValue(onAcceptChange);
                        }
                        AppComponents.drawCheckboxRow("I have read the Account Deletion Policy and understand deletion is permanent once processed.",
                                accepted, (OnValueChange) onAcceptChange, false, 13.0F, composer, 24966, 8);
                        ImageVector icon = MapBuilders.deleteIcon();
                        // Submitting needs both the box ticked and a reason chosen: ticked with no
                        // reason gives false, and unticked gives false whatever the reason.
                        boolean canSubmit = (Boolean) selection.getValue() && (String) state.getValue() != null;
                        boolean saving = (Boolean) savingState.getValue();
                        Modifier buttonModifier = Listener.fillMaxWidth(emptyModifier, 1.0F);
                        Object onRequest = composer.rememberedValue();
                        if (onRequest == empty) {
                            // The request action wraps the trigger state and is built once.
                            onRequest = new StateAction(requestTrigger, 17);
                            composer.updateRememberedValue(onRequest);
                        }
                        // Destructive-style full-width button receiving canSubmit and the saving
                        // flag as its two state flags.
                        AppComponents.drawButton("Request account deletion", (Action0) onRequest, buttonModifier, ButtonStyle.Destructive, null, canSubmit, saving, false, icon,
                                composer, 3510, 144);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }

    /**
     * Set by the constructor to 0 for listing, 1 for product, 2 for the deletion form; invoke's
     * default branch handles every value other than 0 and 1.
     */
    public final int kind;
    /**
     * AppServices for kinds 0 and 1, the saving-flag MutableState for kind 2.
     */
    public final Object context;
    /**
     * AppColors for kinds 0 and 1, the request-trigger MutableState for kind 2.
     */
    public final Object extra;
    public final MutableState state;
    public final MutableState errorMessage;
    /**
     * Selected image index for kind 0, passed through untouched for kind 1, acceptance Boolean for
     * kind 2.
     */
    public final MutableState selection;
}
