/*
 * Renders one of four screen bodies as a composable taking a layout scope, a Composer and a
 * changed-flags Integer. Kind 0 shows a service with its packages, kind 1 a request in review,
 * kind 2 the store catalog and kind 3 a delivery address form. Each constructor fixes kind and
 * fills four generic slots plus searchText and filterState, whose meaning differs per kind. Each
 * branch draws only when composer.shouldExecute allows, and otherwise calls skipToGroupEnd. Layout
 * nodes are built by hand with startNode, node setters and endNode. Callbacks are cached in the
 * composer's remembered slots.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

// Composable content for the service detail, request review, store and delivery screens, selected by kind.
public final class ScreenContentLambda implements Function3 {

    /**
     * Selects the invoke branch: 0 service detail, 1 review, 2 store, 3 delivery. Only the four
     * constructors set it, so the default branch serves kind 3.
     */
    public final int kind;
    /**
     * Holds the ServiceItem for kind 0 and the Detail for kind 1. For kind 2 it is the categories
     * list state, and for kind 3 the address state.
     */
    public final Object first;
    /**
     * Holds the AppColors for kinds 0, 1 and 3. For kind 2 it is the products list state.
     */
    public final Object second;
    /**
     * Holds the category string for kind 0 and the CoroutineScope for kind 1. For kind 2 it is the
     * products error state, and for kind 3 the shipping quote state.
     */
    public final Object third;
    /**
     * Holds the AppServices for kinds 0 to 2. For kind 3 it is the status state, whose string is
     * shown as an error line.
     */
    public final Object fourth;
    /**
     * Holds the package list for kind 0 (null while loading) and the Boolean withdrawing flag for
     * kind 1. For kind 2 it is the search query, and for kind 3 the full name.
     */
    public final MutableState searchText;
    /**
     * Holds the package error text for kind 0, read only while the list is null. Kind 1 hands it
     * to WithdrawAction without reading it. For kind 2 it is the selected category id (null means
     * All), and for kind 3 the mobile number.
     */
    public final MutableState filterState;

    /**
     * Builds the store catalog, kind 2. The first, second and third slots take the categories,
     * products and products-error states.
     */
    public ScreenContentLambda(AppServices fourth, MutableState searchText, MutableState filterState, MutableState first, MutableState second, MutableState third) {
        this.kind = 2;
        this.fourth = fourth;
        this.searchText = searchText;
        this.filterState = filterState;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Arguments are the layout scope (BoxScope or ColumnScope), the Composer and the changed-flags
     * Integer. The result is always Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int kind = this.kind;
        Modifier arrangements = Modifier.Companion;
        MutableState filterState = this.filterState;
        MutableState searchText = this.searchText;
        Unit unit = Unit.INSTANCE;
        // Compared by identity with composer.rememberedValue() to detect a slot that has not
        // cached a callback yet.
        Object emptyMarker = ComposerEmptyHolder.EMPTY;
        Object fourth = this.fourth;
        Object third = this.third;
        Object first = this.first;
        Object second = this.second;
        switch (kind) {
            case 0: {
                State filterStateObservable = filterState;
                ServiceItem service = (ServiceItem) first;
                AppColors colors = (AppColors) second;
                String category = (String) third;
                AppServices viewModel = (AppServices) fourth;
                BoxScope boxScope = (BoxScope) obj;
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                boxScope.getClass();
                // The first argument is false only when bit 0 is clear and bit 4 is set. For
                // example, changed 16 gives 16 & 0x11 = 16, which equals 16, so it is false.
                // Changed 17 gives 17, so it is true. Bit 0 is passed separately.
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    // The image box spans the full width at a 16:9 ratio (1.7777778 = 16/9). Its
                    // corners are clipped with an 18 radius.
                    Modifier align = Listener.fillMaxWidth(AppComponents.indexedModifier(0, composer, 54), 1.0f);
                    align = AnimationSpecs.aspectRatio(align, 1.7777778f);
                    align = MapBuilders.clip(align, RoundedShapes.rounded(18.0f));
                    MeasurePolicy centerBox = ThemeCompose.boxMeasurePolicy(Alignments.topStart, false);

                    // The key hash, current locals and materialized modifier are captured before
                    // startNode, because the setters below write them into the node.
                    int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap localUtils = composer.getCurrentCompositionLocalMap();
                    Modifier composedModifier = Constants2.materialize(composer, align);
                    LayoutNodes.companion.getClass();
                    NodeFactory nodeFactory = NodeSetters.factory;

                    // Image box node
                    composer.startNode();
                    // On first composition a fresh node comes from the factory. On recomposition
                    // the existing node at this position is reused.
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    // These four setters are kept in locals and reused for the feature column node
                    // further down.
                    NodeSetter setFirst = NodeSetters.setMeasurePolicy;
                    NodeUtils.set(setFirst, composer, centerBox);

                    NodeSetter setSecond = NodeSetters.setLocals;
                    NodeUtils.set(setSecond, composer, localUtils);

                    NodeSetter setThird = NodeSetters.setKeyHash;
                    NodeUtils.set(setThird, composer, (Integer) hashCode);

                    // applyKeyHash runs through update after the key hash is set, so it sees the
                    // new value.
                    KeyHashSetter setFifth = NodeSetters.applyKeyHash;
                    NodeUtils.update(composer, setFifth);
                    NodeSetter setFourth = NodeSetters.setModifier;
                    NodeUtils.set(setFourth, composer, composedModifier);
                    String imageUrl = service.image;
                    String caption = service.title;
                    Modifier fillSize = Listener.fillMaxSize;
                    // The image fills the box, and the service title doubles as its description
                    // argument.
                    MapBuilders.asyncImage(
                            imageUrl,
                            caption,
                            fillSize,
                            null,
                            composer,
                            384
                    );
                    // Two gradient stops run from transparent at the top to black at 70% alpha at
                    // the bottom. The gradient is drawn after the image, so it covers it.
                    ColorMath[] colorStops = new ColorMath[2];
                    long topColor = ColorMath.transparent;
                    colorStops[0] = new ColorMath(topColor);
                    long bottomColor = ColorMath.withAlpha(0.7f, ColorMath.black);
                    colorStops[1] = new ColorMath(bottomColor);
                    ThemeCompose.box(
                            CoroutineUtils.background(fillSize, ComposerEmpty.verticalGradient(CoroutineUtils.listOf(colorStops))),
                            composer,
                            6
                    );
                    TextStyle descriptionStyle = TextStyles.headline(28, 6);
                    long descriptionColor = ColorMath.white;
                    // The title sits inside the image box, aligned bottom-start with 18 padding in
                    // white. It draws over the gradient.
                    Texts.text(
                            caption,
                            Modifiers.padding(Alignments.align(Alignments.bottomStart), 18.0f),
                            descriptionColor,
                            0L,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            descriptionStyle,
                            composer,
                            384,
                            0,
                            131064
                    );
                    // Closes the image box, so the description and feature list that follow become
                    // siblings of the box.
                    composer.endNode();
                    // The service description is drawn in the muted colour at body size 15.
                    String description = service.description;
                    TextStyle priceStyle = TextStyles.body(15.0f, null, 0.0f, 6);
                    long priceColor = colors.textMuted;
                    Texts.text(
                            description,
                            AppComponents.indexedModifier(1, composer, 54),
                            priceColor,
                            0L,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            priceStyle,
                            composer,
                            0,
                            0,
                            131064
                    );
                    Modifier featuresModifier = AppComponents.indexedModifier(2, composer, 54);
                    // The feature cards stack with 10 spacing and start alignment.
                    ColumnMeasurePolicy verticalArrangement = Columns.columnMeasurePolicy(new SpacedArrangement(10.0f, true, new IndexedLambda(3)), Alignments.start, composer, 6);

                    int featuresHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap textStyleDefaults = composer.getCurrentCompositionLocalMap();
                    Modifier composedModifier2 = Constants2.materialize(composer, featuresModifier);

                    // Feature list column node
                    composer.startNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    NodeUtils.set(setFirst, composer, verticalArrangement);
                    NodeUtils.set(setSecond, composer, textStyleDefaults);
                    // Performs the same key-hash set and applyKeyHash update that the first node
                    // did inline.
                    StringUtils2.setKeyHash(featuresHash, composer, setThird, composer, setFifth);
                    NodeUtils.set(setFourth, composer, composedModifier2);

                    // A replace group around the loop lets the number of feature cards change
                    // between compositions.
                    composer.startReplaceGroup(1915287620);
                    // Each feature is a Pair of two strings: label and value. Each becomes a
                    // padded card through FeatureCardContent.
                    for (Pair feat : (List<Pair>) service.features) {
                        String featureKey = (String) feat.getFirst();
                        String featureValue = (String) feat.getSecond();
                        AppComponents.card(
                                null,
                                0L,
                                0L,
                                0.0f,
                                new Insets(16.0f, 16.0f, 16.0f, 16.0f),
                                4.0f,
                                AnimationSpecs.composableLambda(-373764875, new FeatureCardContent(colors, featureKey, featureValue, 3), composer),
                                composer,
                                1794048,
                                15
                        );
                    }

                    composer.endReplaceGroup();
                    composer.endNode();
                    String title1 = "Packages";
                    // The "mapping" category changes the header caption, and below it replaces the
                    // package list with a quote card.
                    String caption1 = category.equals("mapping")
                            ? "Get a mapping quote"
                            : "Book a package";
                    ProfileSectionCard.header(
                            title1,
                            caption1,
                            null,
                            null,
                            composer,
                            6,
                            12
                    );
                    State searchTextObservable = searchText;
                    // The package list lives in searchText. Null means it has not arrived yet.
                    List value = (List) searchTextObservable.getValue();
                    // Order matters in this chain. Mapping wins regardless of list state. An error
                    // shows only while the list is null. Null with no error means loading. An
                    // empty list shows a card. Otherwise each package gets a card.
                    if (category.equals("mapping")) {
                        composer.startReplaceGroup(1671491625);
                        Object content = AnimationSpecs.composableLambda(-969688156, new ViewModelContent(viewModel, 3), composer);
                        AppComponents.card(
                                null,
                                0L,
                                0L,
                                0.0f,
                                null,
                                0.0f,
                                content,
                                composer,
                                1572864,
                                63
                        );
                        composer.endReplaceGroup();
                    } else if (value == null && (String) filterStateObservable.getValue() != null) {
                        composer.startReplaceGroup(1671505298);
                        String errorText = (String) filterStateObservable.getValue();
                        // The state is read again here, and getClass fails fast if it became null
                        // since the check.
                        errorText.getClass();
                        AppComponents.errorMessage(
                                errorText,
                                composer,
                                0
                        );
                        composer.endReplaceGroup();
                    } else if (value == null) {
                        composer.startReplaceGroup(1671506818);
                        AppComponents.loadingText(
                                "Loading packages...",
                                composer,
                                6
                        );
                        composer.endReplaceGroup();
                    } else if (value.isEmpty()) {
                        composer.startReplaceGroup(1671509097);
                        Object content = AnimationSpecs.composableLambda(1354729565, new ViewModelContent(viewModel, 4), composer);
                        AppComponents.card(
                                null,
                                0L,
                                0L,
                                0.0f,
                                null,
                                0.0f,
                                content,
                                composer,
                                1572864,
                                63
                        );
                        composer.endReplaceGroup();
                    } else {
                        // Each branch uses its own group key, so switching branches replaces the
                        // old content instead of mismatching slots.
                        composer.startReplaceGroup(277426921);
                        for (ServicePackage group : (List<ServicePackage>) value) {
                            // The bitwise | makes both changed() calls run, so both slots are
                            // consumed every time. The SelectAction is rebuilt when either the
                            // view model or the group changes.
                            boolean inputsChanged = composer.changed(viewModel) | composer.changed(group);
                            Object onPay = composer.rememberedValue();
                            if (inputsChanged || onPay == emptyMarker) {
                                onPay = new SelectAction(5, viewModel, group);
                                composer.updateRememberedValue(onPay);
                            }
                            // Each package card receives its own cached SelectAction as the pay
                            // callback.
                            PaymentUiKt.PaymentGroupCard(group, (Action0) onPay, composer, 8);
                        }
                        composer.endReplaceGroup();
                    }
                } else {
                    // When shouldExecute says nothing needs drawing, the rest of the group is
                    // skipped and previous output is kept.
                    composer.skipToGroupEnd();
                }
                return unit;
            }

            case 1: {
                // The review screen reads the Detail reference and sentAt fields.
                Detail submission = (Detail) first;
                AppColors colors = (AppColors) second;
                CoroutineScope coroutineScope = (CoroutineScope) third;
                AppServices account = (AppServices) fourth;
                ColumnScope boxScope = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                boxScope.getClass();
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    AppComponents.sectionTitle(
                            "Request in review",
                            18,
                            0L,
                            composer,
                            54
                    );
                    // For example, reference "R12" gives "Reference R12".
                    String referenceLabel = "Reference ".concat(submission.reference);
                    TextStyle referenceStyle = TextStyles.body(14.0f, FontWeights.medium, 0.0f, 4);
                    long referenceColor = colors.textMuted;
                    Texts.text(
                            referenceLabel,
                            null,
                            referenceColor,
                            0L,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            referenceStyle,
                            composer,
                            0,
                            0,
                            131066
                    );
                    String sentLabel = submission.sentAt;
                    // A null sentAt yields an empty date rather than calling formatDate. The
                    // sentence then reads "Sent . We'll email…".
                    String formattedDate = sentLabel != null ? Formats.formatDate(sentLabel) : "";
                    String detailsText = StringUtils2.concat3("Sent ", formattedDate, ". We'll email you when it's processed.");
                    AppComponents.bodyText(
                            detailsText,
                            13.0f,
                            null,
                            0L,
                            composer,
                            48,
                            12
                    );
                    State withdrawingState = searchText;
                    // searchText holds a Boolean here, and a null value would fail on unboxing. It
                    // is passed to the button below.
                    boolean withdrawing = (Boolean) withdrawingState.getValue();
                    Modifier withdrawModifier = Listener.fillMaxWidth(arrangements, 1.0f);

                    // The withdraw callback is rebuilt only when the coroutine scope or account
                    // changes.
                    boolean inputsChanged = composer.changed(coroutineScope) | composer.changed(account);

                    Object onWithdraw = composer.rememberedValue();
                    if (inputsChanged || onWithdraw == emptyMarker) {
                        // WithdrawAction receives both states, searchText and filterState, along
                        // with the scope and account.
                        onWithdraw = new WithdrawAction(coroutineScope, searchText, account, filterState, 1);
                        composer.updateRememberedValue(onWithdraw);
                    }
                    AppComponents.actionButton(
                            "Withdraw my request",
                            (Action0) onWithdraw,
                            withdrawModifier,
                            ButtonStyle.Outline,
                            null,
                            false,
                            withdrawing,
                            false,
                            null,
                            composer,
                            3462,
                            432
                    );
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }

            case 2: {
                AppServices account = (AppServices) fourth;
                // The three list and error states come from the generic slots filled by the kind 2
                // constructor.
                State categoriesState = (MutableState) first;
                State productsState = (MutableState) second;
                State productsErrorState = (MutableState) third;
                BoxScope boxScope = (BoxScope) obj;
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                Alignment.Horizontal start = Alignments.start;
                Alignment.Vertical centerVertically = Alignments.centerVertically;
                boxScope.getClass();
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {

                    // The header row holds three parts: a weighted title column, a 10-wide spacer
                    // and the trailing action.
                    Modifier headerModifier = AppComponents.indexedModifier(0, composer, 54);
                    RowMeasurePolicy measurePolicy1 = Rows.rowMeasurePolicy(ArrangementPresets.rowStart, centerVertically, composer, 48);
                    int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap textStyleDefaults1 = composer.getCurrentCompositionLocalMap();
                    Modifier composedModifier2 = Constants2.materialize(composer, headerModifier);
                    LayoutNodes.companion.getClass();
                    NodeFactory nodeFactory = NodeSetters.factory;

                    // Header row node
                    composer.startNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    NodeSetter setFirst = NodeSetters.setMeasurePolicy;
                    NodeUtils.set(setFirst, composer, measurePolicy1);
                    NodeSetter setSecond = NodeSetters.setLocals;
                    NodeUtils.set(setSecond, composer, textStyleDefaults1);
                    NodeSetter setThird = NodeSetters.setKeyHash;
                    NodeUtils.set(setThird, composer, (Integer) hashCode);
                    KeyHashSetter setFifth = NodeSetters.applyKeyHash;
                    NodeUtils.update(composer, setFifth);
                    NodeSetter setFourth = NodeSetters.setModifier;
                    NodeUtils.set(setFourth, composer, composedModifier2);

                    // A weight of 1 with fill true lets the title column take the width the spacer
                    // and trailing action leave.
                    WeightElement weightModifier = new WeightElement(1.0f, true);
                    ColumnMeasurePolicy measurePolicy = Columns.columnMeasurePolicy(ArrangementPresets.columnTop, start, composer, 0);

                    int titleHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap textStyle = composer.getCurrentCompositionLocalMap();
                    Modifier rowModifiers = Constants2.materialize(composer, weightModifier);
                    composer.startNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    NodeUtils.set(setFirst, composer, measurePolicy);
                    NodeUtils.set(setSecond, composer, textStyle);
                    StringUtils2.setKeyHash(titleHash, composer, setThird, composer, setFifth);
                    NodeUtils.set(setFourth, composer, rowModifiers);
                    ProfileSectionCard.header(
                            "FPV Store",
                            "Parts, builds & power",
                            "Frames, motors, ESCs, VTX, receivers, LiPo packs and more, shipped across India.",
                            null,
                            composer,
                            438,
                            8
                    );
                    // The first endNode closes the title column. The one after the trailing action
                    // closes the header row.
                    composer.endNode();
                    NodeUtils.spacer(composer, Listener.width(10.0f));
                    MapBuilders.trailingAction(composer, 0);
                    composer.endNode();
                    String searchQuery = (String) searchText.getValue();
                    Modifier searchModifier = AppComponents.indexedModifier(1, composer, 54);

                    // Remembered without keys, so one SetStateAction writing into searchText is
                    // created for the life of this slot.
                    Object onSearchChange = composer.rememberedValue();
                    if (onSearchChange == emptyMarker) {
                        onSearchChange = new SetStateAction(searchText, 18);
                        composer.updateRememberedValue(onSearchChange);
                    }
                    Function1 onValueChange = (Function1) onSearchChange;

                    AppComponents.textField(
                            searchQuery,
                            onValueChange,
                            searchModifier,
                            null,
                            "Search parts or SKU",
                            null,
                            0,
                            false,
                            false,
                            0,
                            false,
                            false,
                            null,
                            composer,
                            24624,
                            0,
                            16360
                    );

                    // The chip row scrolls horizontally with a remembered scroll state, so the
                    // scroll position survives recomposition.
                    Modifier chipsModifier = CoroutineUtils.horizontalScroll(AppComponents.indexedModifier(2, composer, 54), CoroutineUtils.rememberScrollState(composer), false);
                    RowMeasurePolicy chipMeasure = Rows.rowMeasurePolicy(new SpacedArrangement(8.0f, true, new IndexedLambda(3)), centerVertically, composer, 6);
                    int chipsHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap chipsLocals = composer.getCurrentCompositionLocalMap();
                    Modifier chipsComposed = Constants2.materialize(composer, chipsModifier);

                    // Category chip row node
                    composer.startNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    NodeUtils.set(setFirst, composer, chipMeasure);
                    NodeUtils.set(setSecond, composer, chipsLocals);
                    StringUtils2.setKeyHash(chipsHash, composer, setThird, composer, setFifth);
                    NodeUtils.set(setFourth, composer, chipsComposed);

                    MutableState categoryState = filterState;
                    // The "All" chip counts as selected exactly when no category id is stored.
                    boolean allSelected = (String) categoryState.getValue() == null;

                    Object onSelectAll = composer.rememberedValue();
                    if (onSelectAll == emptyMarker) {
                        // Like the search setter, the All action is cached once with no keys.
                        onSelectAll = new ClearAction(categoryState, 20);
                        composer.updateRememberedValue(onSelectAll);
                    }
                    AppComponents.filterChip(
                            "All",
                            allSelected,
                            (Action0) onSelectAll,
                            composer,
                            3126
                    );
                    composer.startReplaceGroup(701433608);
                    // Each category gets a chip. It is selected when the stored id equals its id.
                    // areEqual also copes with a null stored id.
                    for (Category category : (List<Category>) categoriesState.getValue()) {
                        String label = category.name;
                        boolean selected = Objects2.areEqual((String) categoryState.getValue(), category.id);
                        boolean categoryChanged = composer.changed(category);

                        Object onSelect = composer.rememberedValue();
                        if (categoryChanged || onSelect == emptyMarker) {
                            // The chip's SelectAction is rebuilt when its category changes. It
                            // captures the category and the selection state.
                            onSelect = new SelectAction(9, category, categoryState);
                            composer.updateRememberedValue(onSelect);
                        }

                        AppComponents.filterChip(
                                label,
                                selected,
                                (Action0) onSelect,
                                composer,
                                48
                        );
                    }

                    composer.endReplaceGroup();
                    composer.endNode();
                    // Products follow the same chain: error only while null, then loading, then
                    // empty card, then grid.
                    List products = (List) productsState.getValue();

                    if (products == null && (String) productsErrorState.getValue() != null) {
                        composer.startReplaceGroup(1963678040);
                        String error = (String) productsErrorState.getValue();
                        error.getClass();
                        AppComponents.errorMessage(
                                error,
                                composer,
                                0
                        );
                        composer.endReplaceGroup();
                    } else if (products == null) {
                        composer.startReplaceGroup(1963679560);
                        AppComponents.loadingText(
                                "Loading products...",
                                composer,
                                6
                        );
                        composer.endReplaceGroup();
                    } else if (products.isEmpty()) {
                        composer.startReplaceGroup(1963681758);
                        // The empty-catalog card is given searchText.
                        Object catalogContent = AnimationSpecs.composableLambda(1568191626, new EmptyCatalogContent(8, searchText), composer);
                        AppComponents.card(
                                null,
                                0L,
                                0L,
                                0.0f,
                                null,
                                0.0f,
                                catalogContent,
                                composer,
                                1572864,
                                63
                        );
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1963687662);
                        ColumnMeasurePolicy catalogMeasure = Columns.columnMeasurePolicy(new SpacedArrangement(12.0f, true, new IndexedLambda(3)), start, composer, 6);
                        int catalogHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap catalogStyle = composer.getCurrentCompositionLocalMap();
                        Modifier catalogModifier = Constants2.materialize(composer, arrangements);
                        LayoutNodes.companion.getClass();
                        NodeFactory catalogFactory = NodeSetters.factory;

                        // Product grid column node
                        composer.startNode();
                        if (composer.getInserting()) {
                            composer.createNode(catalogFactory);
                        } else {
                            composer.useNode();
                        }

                        NodeUtils.set(NodeSetters.setMeasurePolicy, composer, catalogMeasure);
                        NodeUtils.set(NodeSetters.setLocals, composer, catalogStyle);
                        Integer catalogKey = catalogHash;
                        NodeUtils.set(NodeSetters.setKeyHash, composer, catalogKey);
                        NodeUtils.update(composer, NodeSetters.applyKeyHash);
                        NodeUtils.set(NodeSetters.setModifier, composer, catalogModifier);
                        composer.startReplaceGroup(1190346203);

                        // Products are laid out two per row
                        List rows = CollectionsKt.chunked(products, 2);
                        int size = rows.size();
                        int rowIndex = 0;
                        // Indexed loop over the chunked rows. Each row becomes its own row node
                        // inside the column.
                        while (rowIndex < size) {
                            Object rowObj = rows.get(rowIndex);
                            rowIndex++;
                            List row = (List) rowObj;
                            RowMeasurePolicy rowMeasure = Rows.rowMeasurePolicy(new SpacedArrangement(12.0f, true, new IndexedLambda(3)), centerVertically, composer, 6);
                            int rowHash = Long.hashCode(composer.getCompositeKeyHashCode());
                            CompositionLocalMap catalogGroupStyle = composer.getCurrentCompositionLocalMap();
                            Modifier catalogGroupModifier = Constants2.materialize(composer, arrangements);
                            LayoutNodes.companion.getClass();
                            NodeFactory catalogGroupFactory = NodeSetters.factory;
                            composer.startNode();
                            if (composer.getInserting()) {
                                composer.createNode(catalogGroupFactory);
                            } else {
                                composer.useNode();
                            }
                            NodeUtils.set(NodeSetters.setMeasurePolicy, composer, rowMeasure);
                            NodeUtils.set(NodeSetters.setLocals, composer, catalogGroupStyle);
                            Integer rowKey = rowHash;
                            NodeUtils.set(NodeSetters.setKeyHash, composer, rowKey);
                            NodeUtils.update(composer, NodeSetters.applyKeyHash);
                            NodeUtils.set(NodeSetters.setModifier, composer, catalogGroupModifier);
                            composer.startReplaceGroup(702720902);

                            for (Product product : (List<Product>) row) {
                                // Every product gets weight 1, so two products in a row split its
                                // width evenly.
                                Modifier productModifier = WeightModifiers.weight(1.0f);
                                // Each card's open callback is rebuilt when the account or product
                                // changes.
                                boolean inputsChanged = composer.changed(account) | composer.changed(product);

                                Object onOpen = composer.rememberedValue();
                                if (inputsChanged || onOpen == emptyMarker) {
                                    onOpen = new OpenProductAction(account, product, 0);
                                    composer.updateRememberedValue(onOpen);
                                }

                                SequenceUtils.productCard(product, productModifier, (Action0) onOpen, composer, 8);
                            }

                            composer.endReplaceGroup();
                            // A lone product keeps half width by filling the other half
                            if (row.size() == 1) {
                                composer.startReplaceGroup(702727825);
                                NodeUtils.spacer(composer, WeightModifiers.weight(1.0f));
                            } else {
                                composer.startReplaceGroup(309752044);
                            }

                            composer.endReplaceGroup();
                            composer.endNode();
                        }

                        // Closes, in order: the product loop group, the catalog column node and
                        // the grid branch group.
                        composer.endReplaceGroup();
                        composer.endNode();
                        composer.endReplaceGroup();
                    }
                    // The "My orders" button is drawn after whichever catalog state applies, so it
                    // shows in every case.
                    Modifier ordersModifier = Listener.fillMaxWidth(arrangements, 1.0f);

                    boolean accountChanged = composer.changed(account);

                    Object onOrders = composer.rememberedValue();
                    if (accountChanged || onOrders == emptyMarker) {
                        // OpenOrdersAction is cached per account and rebuilt when the account
                        // changes.
                        onOrders = new OpenOrdersAction(account, 5);
                        composer.updateRememberedValue(onOrders);
                    }
                    AppComponents.actionButton(
                            "My orders",
                            (Action0) onOrders,
                            ordersModifier,
                            ButtonStyle.Outline,
                            null,
                            false,
                            false,
                            false,
                            null,
                            composer,
                            3462,
                            496
                    );
                } else {
                    composer.skipToGroupEnd();
                }

                return unit;
            }

            default: {
                // Address, shipping quote and status states come from the generic slots filled by
                // the kind 3 constructor.
                AppColors colors = (AppColors) second;
                MutableState addressState = (MutableState) first;
                State shippingState = (MutableState) third;
                State status = (MutableState) fourth;
                BoxScope boxScope = (BoxScope) obj;
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                boxScope.getClass();
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    AppComponents.sectionTitle(
                            "Delivery address",
                            18,
                            0L,
                            composer,
                            54
                    );

                    // The full name lives in searchText.
                    String fullName = (String) searchText.getValue();

                    // The variable onPay is reused for three setters. Each rememberedValue call
                    // reads the next slot, so name, mobile and address each keep their own cached
                    // SetStateAction.
                    Object onPay = composer.rememberedValue();
                    if (onPay == emptyMarker) {
                        onPay = new SetStateAction(searchText, 15);
                        composer.updateRememberedValue(onPay);
                    }
                    Function1 onNameChange = (Function1) onPay;

                    AppComponents.textField(
                            fullName,
                            onNameChange,
                            null,
                            "Full name",
                            null,
                            null,
                            0,
                            false,
                            false,
                            0,
                            false,
                            false,
                            null,
                            composer,
                            3120,
                            0,
                            16372
                    );

                    // The mobile number lives in filterState.
                    String mobileNumber = (String) filterState.getValue();

                    onPay = composer.rememberedValue();
                    if (onPay == emptyMarker) {
                        onPay = new SetStateAction(filterState, 16);
                        composer.updateRememberedValue(onPay);
                    }
                    Function1 onMobileChange = (Function1) onPay;

                    AppComponents.textField(
                            mobileNumber,
                            onMobileChange,
                            null,
                            "Mobile number",
                            "10-digit number",
                            null,
                            4,
                            false,
                            false,
                            0,
                            false,
                            false,
                            null,
                            composer,
                            1600560,
                            0,
                            16292
                    );

                    // The Address value is passed to AddressForm, and edits come back through a
                    // cached SetStateAction on the address state.
                    Address selectedAddress = (Address) addressState.getValue();

                    onPay = composer.rememberedValue();
                    if (onPay == emptyMarker) {
                        onPay = new SetStateAction(addressState, 17);
                        composer.updateRememberedValue(onPay);
                    }
                    Function1 onAddressChange = (Function1) onPay;
                    StateCodes.AddressForm(selectedAddress, onAddressChange, null, composer, 48);

                    // Order matters in this chain. A shipping quote wins, then the status text as
                    // an error. Otherwise a pincode of exactly 6 characters shows a checking line,
                    // and anything else shows nothing.
                    if ((ShippingQuote) shippingState.getValue() != null) {
                        composer.startReplaceGroup(-441371540);
                        StringBuilder shippingAmount = new StringBuilder();
                        ShippingQuote quote1 = (ShippingQuote) shippingState.getValue();
                        quote1.getClass();
                        // The quote is reread and null-checked before each field. For example,
                        // carrier "X" and etaDays 3 give "Shipping <amount> · X · about 3 days".
                        shippingAmount.append("Shipping ".concat(Formats.formatAmount(quote1.amount)));
                        ShippingQuote quote = (ShippingQuote) shippingState.getValue();
                        quote.getClass();
                        String quoteCarrier = quote.carrier;
                        if (quoteCarrier != null) {
                            shippingAmount.append(" \u00b7 ".concat(quoteCarrier));
                        }
                        ShippingQuote quote2 = (ShippingQuote) shippingState.getValue();
                        quote2.getClass();
                        Number etaDays = quote2.etaDays;
                        if (etaDays != null) {
                            // intValue truncates a fractional day count. For example, 2.9 becomes
                            // "about 2 days".
                            shippingAmount.append(" \u00b7 about " + etaDays.intValue() + " days");
                        }

                        AppComponents.bodyText(
                                shippingAmount.toString(),
                                13.0f,
                                null,
                                colors.success,
                                composer,
                                48,
                                4
                        );
                        composer.endReplaceGroup();

                    } else if ((String) status.getValue() != null) {
                        composer.startReplaceGroup(-441359127);
                        String errorText = (String) status.getValue();
                        errorText.getClass();
                        AppComponents.bodyText(
                                errorText,
                                12.5f,
                                null,
                                colors.danger,
                                composer,
                                48,
                                4
                        );
                        composer.endReplaceGroup();

                    } else if (((Address) addressState.getValue()).pincode.length() == 6) {
                        composer.startReplaceGroup(-441355542);
                        String checkingMessage = StringUtils2.concat3("Checking delivery to ", ((Address) addressState.getValue()).pincode, "...");
                        AppComponents.bodyText(
                                checkingMessage,
                                12.5f,
                                null,
                                0L,
                                composer,
                                48,
                                12
                        );
                        composer.endReplaceGroup();
                    } else {
                        // An empty group with its own key keeps the slot structure consistent when
                        // nothing is shown.
                        composer.startReplaceGroup(-797043559);
                        composer.endReplaceGroup();
                    }
                } else {
                    composer.skipToGroupEnd();
                }

                return unit;
            }
        }
    }

    /**
     * Builds the review screen, kind 1. searchText holds the withdrawing flag, and filterState is
     * only passed to WithdrawAction.
     */
    public ScreenContentLambda(Detail first, AppColors second, CoroutineScope third, AppServices fourth, MutableState searchText, MutableState filterState) {
        this.kind = 1;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.searchText = searchText;
        this.filterState = filterState;
    }

    /**
     * Builds the delivery form, kind 3. The address, shipping quote and status states fill the
     * first, third and fourth slots.
     */
    public ScreenContentLambda(AppColors second, MutableState searchText, MutableState filterState, MutableState first, MutableState third, MutableState fourth) {
        this.kind = 3;
        this.second = second;
        this.searchText = searchText;
        this.filterState = filterState;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Builds the service detail, kind 0. The category string decides whether packages or the
     * mapping quote card appear.
     */
    public ScreenContentLambda(ServiceItem first, AppColors second, String third, MutableState searchText, AppServices fourth, MutableState filterState) {
        this.kind = 0;
        this.first = first;
        this.second = second;
        this.third = third;
        this.searchText = searchText;
        this.fourth = fourth;
        this.filterState = filterState;
    }
}
