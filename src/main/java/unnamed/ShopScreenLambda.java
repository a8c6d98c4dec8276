/*
 * Renders, according to the integer chosen at construction, one of several Jetpack Compose pieces.
 * These are a lazy layout host, a profile header, a conversation list, an encrypted-chat device
 * list, a dropdown of choices, a checkbox row, an icon card, FAQ and order sections, product
 * purchase controls, a cart line, a text-field cursor modifier and an error page. invoke receives
 * a receiver scope (or a Modifier), the Composer and Compose's changed bitmask. Most branches
 * first ask the composer whether they may skip, then emit layout nodes directly and draw text,
 * icons and buttons into them. Click handlers and other objects are cached in the composer's slots
 * through rememberedValue/updateRememberedValue, keyed on the captured values they close over. The
 * last three branches run in private methods that read the capture fields themselves.
 */
package unnamed;

import android.view.View;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.layout.AndroidPrefetchScheduler;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory;
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasurePolicy;
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState;
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchStateKt;
import androidx.compose.foundation.lazy.layout.PrefetchScheduler;
import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.foundation.text.input.internal.CursorAnimationState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.SubcomposeLayoutState;
import androidx.compose.ui.platform.WindowInfo;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.input.OffsetMapping;
import androidx.compose.ui.text.input.TextFieldValue;

import com.valtano.app.R;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Each instance serves exactly one branch because caseId is final, and the meaning of
 * capture1..capture4 differs per branch: capture1 is a Product in case 8 but a List in case 2. The
 * casts in each branch are unchecked, so an instance built with capture types that do not fit its
 * caseId fails with ClassCastException on its first invoke.
 */
public final class ShopScreenLambda implements Function3 {
    /**
     * Selects the branch in invoke. Values 0 to 8 render inline, 9 to 11 go to the private
     * methods, and every other value falls to the default error page.
     */
    public final int caseId;
    /**
     * Generic capture slots. Which constructor fills which slot matters, since two constructors
     * put a MutableState into capture4 whatever its argument position.
     */
    public final Object capture1;
    public final Object capture2;
    public final Object capture3;
    public final Object capture4;

    /**
     * Dispatches on caseId. p1 is the receiver scope (or, for case 11, the Modifier being
     * extended), p2 the Composer and p3 the boxed changed bitmask. Every branch returns Unit
     * except case 11, which returns a Modifier.
     */
    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        int i = this.caseId;
        // Modifier.Companion is the empty modifier and serves as the base of every new modifier
        // chain built below.
        Modifier modifier = Modifier.Companion;
        // rememberedValue returns this sentinel for a slot that has never been written. Comparing
        // against it is how each branch detects the first composition and creates its cached
        // object there.
        Object composerEmpty = ComposerEmptyHolder.EMPTY;
        Unit unit = Unit.INSTANCE;
        Object third = this.capture3;
        Object fourth = this.capture4;
        Object second = this.capture2;
        // The captures are copied into locals once, so each branch can cast the same four values
        // to its own types.
        Object first = this.capture1;
        switch (i) {
            // Hosts a lazily composed layout. p1 is the SaveableStateHolder, first the optional
            // prefetch state, second the base modifier, third the LazyLayoutMeasurePolicy and
            // fourth the MutableState given to the Extractor.
            case 0: {
                SaveableStateHolder zoneFacade = (SaveableStateHolder)p1;
                Composer composer = (Composer)p2;
                ((Integer)p3).getClass();
                Object factoryValue = composer.rememberedValue();
                // Remembered with no keys, so later recompositions keep the first factory, along
                // with the MutableState and SaveableStateHolder it was created with.
                if(factoryValue == composerEmpty) {
                    Extractor extractor = new Extractor(((MutableState)fourth), 10);
                    factoryValue = new LazyLayoutItemContentFactory(zoneFacade, extractor);
                    composer.updateRememberedValue(factoryValue);
                }
                LazyLayoutItemContentFactory contentFactory = (LazyLayoutItemContentFactory)factoryValue;
                Object holderValue = composer.rememberedValue();
                if(holderValue == composerEmpty) {
                    // The SubcomposeLayoutState is also created once, from the once-created
                    // factory, so the layout state, the reuse policy and the factory always belong
                    // together.
                    holderValue = new SubcomposeLayoutState(new ItemReusePolicy(contentFactory));
                    composer.updateRememberedValue(holderValue);
                }
                SubcomposeLayoutState stateFlowHolder = (SubcomposeLayoutState)holderValue;
                LazyLayoutPrefetchState prefetchState = (LazyLayoutPrefetchState)first;
                PrefetchScheduler taggedScheduler = null;
                // Prefetching is optional. With a null prefetch state, the else branch opens and
                // closes an empty group under its own key, so the slot table keeps a distinct
                // shape for each path.
                if(prefetchState != null) {
                    // Nested replace groups with fixed keys keep each path's remembered slots
                    // apart. Switching paths discards the other path's slots instead of reading
                    // them with the wrong type.
                    composer.startReplaceGroup(1743490539);
                    composer.startReplaceGroup(887527095);
                    // A scheduler set on the prefetch state wins over any scheduler stored on
                    // the view.
                    PrefetchScheduler scheduler = prefetchState.getPrefetchScheduler$foundation_release();
                    if(scheduler == null) {
                        // Lookup path: find or create a scheduler for the current LocalView.
                        composer.startReplaceGroup(1345603457);
                        View view = (View)composer.consume(Keys.LOCAL_VIEW);
                        // The scheduler slot is refreshed when the LocalView instance changes, so
                        // the remembered scheduler always belongs to the view now in use.
                        boolean viewChanged = composer.changedInstance(view);
                        Object schedulerValue = composer.rememberedValue();
                        if(viewChanged || schedulerValue == composerEmpty) {
                            // A scheduler already stored under this tag is reused, so lazy layouts
                            // in the same view share one. A tag value of any other type is ignored
                            // and replaced by a new scheduler.
                            Object tag = view.getTag(R.id.compose_prefetch_scheduler);
                            if(tag instanceof PrefetchScheduler) {
                                taggedScheduler = (PrefetchScheduler)tag;
                            }
                            if(taggedScheduler == null) {
                                // Cache a new scheduler on the view so later layouts reuse it
                                schedulerValue = new AndroidPrefetchScheduler(view);
                                view.setTag(R.id.compose_prefetch_scheduler, schedulerValue);
                            }
                            else {
                                schedulerValue = taggedScheduler;
                            }
                            composer.updateRememberedValue(schedulerValue);
                        }
                        scheduler = (PrefetchScheduler)schedulerValue;
                    }
                    else {
                        // The prefetch state supplied its own scheduler. An empty group with a
                        // different key keeps this path's slots apart from the lookup path.
                        composer.startReplaceGroup(1345554384);
                    }
                    // Closes the inner group and then the outer one. Both paths must close both
                    // groups, or every group opened later would nest inside the wrong parent.
                    composer.endReplaceGroup();
                    composer.endReplaceGroup();
                    // The key array and the changed checks cover the same four values, so the
                    // cached effect body is replaced whenever any of them changes. The prefetch
                    // state is compared by instance, the rest by equality.
                    Object[] keys = {prefetchState, contentFactory, stateFlowHolder, scheduler};
                    boolean keysChanged = composer.changedInstance(prefetchState) | composer.changed(contentFactory) | composer.changed(stateFlowHolder) | composer.changed(scheduler);
                    Object effectValue = composer.rememberedValue();
                    if(keysChanged || effectValue == composerEmpty) {
                        PrefetchEffect prefetchEffect = new PrefetchEffect(prefetchState, contentFactory, stateFlowHolder, scheduler, 3);
                        composer.updateRememberedValue(prefetchEffect);
                        effectValue = prefetchEffect;
                    }
                    // observe receives the key array and the effect body on every composition; the
                    // function object itself only changes when a key changed.
                    Constants2.observe(keys, ((Function1)effectValue), composer);
                    composer.endReplaceGroup();
                }
                else {
                    composer.startReplaceGroup(1744076749);
                    composer.endReplaceGroup();
                }
                int flags = SubcomposeLayoutState.$stable;
                Modifier layoutModifier = (Modifier)second;
                // With prefetching on, the prefetch state is attached to the modifier by
                // traversablePrefetchState. A null result keeps the plain modifier from second.
                if(prefetchState != null) {
                    Modifier mappedModifier = LazyLayoutPrefetchStateKt.traversablePrefetchState(layoutModifier, prefetchState);
                    if(mappedModifier != null) {
                        layoutModifier = mappedModifier;
                    }
                }
                // The measure lambda closes over both the factory and the LazyLayoutMeasurePolicy,
                // so it is rebuilt when either instance changes.
                boolean policyChanged = composer.changedInstance(contentFactory) | composer.changedInstance(((LazyLayoutMeasurePolicy)third));
                Object policyValue = composer.rememberedValue();
                if(policyChanged || policyValue == composerEmpty) {
                    policyValue = new ComposableLambda(10, contentFactory, ((LazyLayoutMeasurePolicy)third));
                    composer.updateRememberedValue(policyValue);
                }
                // The layout is emitted last, after the prefetch effect is registered. It uses the
                // same SubcomposeLayoutState the reuse policy and prefetch effect were built with.
                ObjectsUtil.subcomposeLayout(stateFlowHolder, layoutModifier, ((Function2)policyValue), composer, 8);
                return unit;
            }
            // Profile header. first is the UserProfile, second the colours, third the services and
            // fourth a MutableState holding an optional list of role chips.
            case 1: {
                ColumnScope boxScope = (ColumnScope)p1;
                Composer composer1 = (Composer)p2;
                int changed = (Integer)p3;
                boxScope.getClass();
                // shouldExecute weighs the changed bits and the lowest force bit. When it returns
                // false, skipToGroupEnd keeps the UI emitted last time and nothing below runs; the
                // same check opens most branches.
                if(!composer1.shouldExecute((changed & 17) != 16, changed & 1)) {
                    composer1.skipToGroupEnd();
                    return unit;
                }
                UserProfile userProfile = (UserProfile)first;
                String text = userProfile.name;
                AppColors colors = (AppColors)second;
                State rolesState = (MutableState)fourth;
                AppServices services = (AppServices)third;
                Alignment.Vertical alignment = Alignments.CENTER;
                // This builds a row with start arrangement and centred items by hand. startNode,
                // then createNode on first insertion or useNode on later passes, then policy,
                // locals, key hash and modifier are set before any child is emitted.
                MeasurePolicy measurePolicy = MeasurePolicies.measure(StackTraces.START, alignment, composer1, 48);
                int keyHash = Long.hashCode(composer1.getCompositeKeyHashCode());
                CompositionLocalMap locals = composer1.getCurrentCompositionLocalMap();
                Modifier rowModifier = Constants2.materialize(composer1, modifier);
                Function0 nodeFactory = ComposeNodeFactory.CONSTRUCTOR;
                composer1.startNode();
                if(composer1.getInserting()) {
                    composer1.createNode(nodeFactory);
                }
                else {
                    composer1.useNode();
                }
                NodeUtils.set(ComposeNodeFactory.SET_MEASURE_POLICY, composer1, measurePolicy);
                NodeUtils.set(ComposeNodeFactory.SET_LOCALS, composer1, locals);
                Integer keyHashValue = keyHash;
                NodeUtils.set(ComposeNodeFactory.SET_KEY_HASH, composer1, keyHashValue);
                NodeUtils.init(composer1, ComposeNodeFactory.APPLY_KEY_HASH);
                NodeUtils.set(ComposeNodeFactory.SET_MODIFIER, composer1, rowModifier);
                // The avatar is drawn from the profile name with a size argument of 48.
                ChatScreensKt.avatar(text, 48, composer1, 48, 0);
                NodeUtils.spacer(composer1, Listener.width(12.0f));
                // Weight 1 with fill true gives the name column all width the avatar and the
                // 12-unit spacer leave in the row.
                Modifier weightModifier = new LayoutWeightElement(1.0f, true);
                MeasurePolicy columnPolicy = Layouts.columnLayout(StackTraces.TOP, Alignments.START, composer1, 0);
                int columnKeyHash = Long.hashCode(composer1.getCompositeKeyHashCode());
                CompositionLocalMap columnLocals = composer1.getCurrentCompositionLocalMap();
                Modifier columnModifier = Constants2.materialize(composer1, weightModifier);
                composer1.startNode();
                if(composer1.getInserting()) {
                    composer1.createNode(nodeFactory);
                }
                else {
                    composer1.useNode();
                }
                NodeUtils.set(ComposeNodeFactory.SET_MEASURE_POLICY, composer1, columnPolicy);
                NodeUtils.set(ComposeNodeFactory.SET_LOCALS, composer1, columnLocals);
                StringUtils2.setKeyHash(columnKeyHash, composer1, ComposeNodeFactory.SET_KEY_HASH, composer1, ComposeNodeFactory.APPLY_KEY_HASH);
                NodeUtils.set(ComposeNodeFactory.SET_MODIFIER, composer1, columnModifier);
                TextStyle textStyle = TextUtils.style(16.0f, FontWeight.Companion.getMedium(), 0.0f, 4);
                TextDisplay.drawText(text, null, colors.primary, 0L, 0L, null, 0L, 0, false, 0, 0, textStyle, composer1, 0, 0, 0x1FFFA);
                ChatScreensKt.handleLabel(userProfile.username, 0.0f, composer1, 0, 2);
                // The two endNode calls close the column and then the row. chipRow and
                // drawPaddedBox below therefore land in the enclosing ColumnScope, under the
                // header row rather than inside it.
                composer1.endNode();
                composer1.endNode();
                // A non-null list in the state overrides the profile's own roles. Only when the
                // state is null are chips built from userProfile.roles.
                List roles = (List)rolesState.getValue();
                ChatScreensKt.chipRow(roles == null ? ChatScreensKt.buildRoleOptions(userProfile.roles) : roles, composer1, 0);
                // The padded box's content is a keyed composable lambda capturing the profile and
                // services.
                AppComponents.drawPaddedBox(null, 0.0f, 0.0f, AnimationSpecs.composableLambda(640143360, new ComposableLambda(1, userProfile, services), composer1), composer1, 3072, 7);
                return unit;
            }
            // Conversation list. first is a list of MessageThread, second the colours, third the
            // services and fourth a MessageStore holding preview texts.
            case 2: {
                List threads = (List)first;
                AppColors colors = (AppColors)second;
                AppServices services = (AppServices)third;
                MessageStore messageStore = (MessageStore)fourth;
                Alignment.Vertical centerAlignment = Alignments.CENTER;
                Arrangement.Horizontal startArrangement = StackTraces.START;
                ColumnScope boxScope = (ColumnScope)p1;
                Composer composer2 = (Composer)p2;
                int changed = (Integer)p3;
                boxScope.getClass();
                if(!composer2.shouldExecute((changed & 17) != 16, changed & 1)) {
                    composer2.skipToGroupEnd();
                    return unit;
                }
                int threadIndex = 0;
                for(Object threadValue: threads) {
                    int nextIndex = threadIndex + 1;
                    // threadIndex only turns negative after counting past Integer.MAX_VALUE, which
                    // is when throwIndexOverflow is called. The throw null after it ends that path
                    // if the call returns.
                    if(threadIndex < 0) {
                        ListFactory.throwIndexOverflow();
                        throw null;
                    }
                    MessageThread threadEntry = (MessageThread)threadValue;
                    // A divider goes before every entry except the first, so n threads get n − 1
                    // dividers. For three threads, dividers come before the second and third rows.
                    if(threadIndex > 0) {
                        composer2.startReplaceGroup(90184309);
                        ThemeCompose.divider(ListFactory.divider(Listener.height(Listener.fillMaxWidth(modifier, 1.0f), 1.0f), colors.border, Modifiers.DIVIDER_BOTTOM), composer2, 0);
                    }
                    else {
                        composer2.startReplaceGroup(-1499189328);
                    }
                    composer2.endReplaceGroup();
                    Modifier rowWidth = Listener.fillMaxWidth(modifier, 1.0f);
                    // The open-thread handler is rebuilt when services or this thread changes.
                    // Slots inside the loop are positional, so if entries shift, the changed check
                    // on threadEntry replaces the stale handler.
                    boolean clickChanged = composer2.changed(services) | composer2.changed(threadEntry);
                    Object clickValue = composer2.rememberedValue();
                    if(clickChanged || clickValue == composerEmpty) {
                        clickValue = new ClickLambda(14, services, threadEntry);
                        composer2.updateRememberedValue(clickValue);
                    }
                    // Padding is applied after clickable in the chain, so the 14-unit inset is
                    // part of the area that responds to taps.
                    Modifier rowPadding = Modifiers.padding(Listener.clickable(rowWidth, false, null, null, ((Function0)clickValue), 15), 14.0f);
                    // The outer row aligns children to the top: avatar, then a weighted column of
                    // three lines.
                    MeasurePolicy rowPolicy = MeasurePolicies.measure(startArrangement, Alignments.TOP, composer2, 0x30);
                    int rowKeyHash = Long.hashCode(composer2.getCompositeKeyHashCode());
                    CompositionLocalMap rowLocals = composer2.getCurrentCompositionLocalMap();
                    Modifier rowModifier = Constants2.materialize(composer2, rowPadding);
                    Function0 nodeFactory = ComposeNodeFactory.CONSTRUCTOR;
                    composer2.startNode();
                    if(composer2.getInserting()) {
                        composer2.createNode(nodeFactory);
                    }
                    else {
                        composer2.useNode();
                    }
                    NodeUtils.set(ComposeNodeFactory.SET_MEASURE_POLICY, composer2, rowPolicy);
                    NodeUtils.set(ComposeNodeFactory.SET_LOCALS, composer2, rowLocals);
                    Integer rowKeyHashValue = rowKeyHash;
                    NodeUtils.set(ComposeNodeFactory.SET_KEY_HASH, composer2, rowKeyHashValue);
                    NodeUtils.init(composer2, ComposeNodeFactory.APPLY_KEY_HASH);
                    NodeUtils.set(ComposeNodeFactory.SET_MODIFIER, composer2, rowModifier);
                    UserSummary author = threadEntry.other;
                    String authorName = author.name;
                    int unreadCount = threadEntry.unread;
                    MessageStatus status = threadEntry.lastStatus;
                    ChatScreensKt.avatar(authorName, 0, composer2, 0, 2);
                    NodeUtils.spacer(composer2, Listener.width(12.0f));
                    // Weight 1 lets the text column fill the row after the avatar and the 12-unit
                    // spacer.
                    Modifier columnWeight = WeightModifiers.weight(1.0f);
                    SpacedArrangement flexOptions = new SpacedArrangement(3.0f, true, new IndexedLambda(3));
                    MeasurePolicy columnPolicy = Layouts.columnLayout(flexOptions, Alignments.START, composer2, 6);
                    int columnKeyHash = Long.hashCode(composer2.getCompositeKeyHashCode());
                    CompositionLocalMap columnLocals = composer2.getCurrentCompositionLocalMap();
                    Modifier columnModifier = Constants2.materialize(composer2, columnWeight);
                    composer2.startNode();
                    if(composer2.getInserting()) {
                        composer2.createNode(nodeFactory);
                    }
                    else {
                        composer2.useNode();
                    }
                    NodeUtils.set(ComposeNodeFactory.SET_MEASURE_POLICY, composer2, columnPolicy);
                    NodeUtils.set(ComposeNodeFactory.SET_LOCALS, composer2, columnLocals);
                    StringUtils2.setKeyHash(columnKeyHash, composer2, ComposeNodeFactory.SET_KEY_HASH, composer2, ComposeNodeFactory.APPLY_KEY_HASH);
                    NodeUtils.set(ComposeNodeFactory.SET_MODIFIER, composer2, columnModifier);
                    // First line of the column: name, optional handle, flexible gap and time
                    // label.
                    MeasurePolicy titlePolicy = MeasurePolicies.measure(startArrangement, centerAlignment, composer2, 0x30);
                    int titleKeyHash = Long.hashCode(composer2.getCompositeKeyHashCode());
                    CompositionLocalMap titleLocals = composer2.getCurrentCompositionLocalMap();
                    Modifier titleModifier = Constants2.materialize(composer2, modifier);
                    composer2.startNode();
                    if(composer2.getInserting()) {
                        composer2.createNode(nodeFactory);
                    }
                    else {
                        composer2.useNode();
                    }
                    NodeUtils.set(ComposeNodeFactory.SET_MEASURE_POLICY, composer2, titlePolicy);
                    NodeUtils.set(ComposeNodeFactory.SET_LOCALS, composer2, titleLocals);
                    StringUtils2.setKeyHash(titleKeyHash, composer2, ComposeNodeFactory.SET_KEY_HASH, composer2, ComposeNodeFactory.APPLY_KEY_HASH);
                    NodeUtils.set(ComposeNodeFactory.SET_MODIFIER, composer2, titleModifier);
                    TextStyle titleStyle = TextUtils.style(14.5f, FontWeight.Companion.getMedium(), 0.0f, 4);
                    long primary = colors.primary;
                    if(!(1.0f > 0.0)) {
                        Preconditions4.failWeight("invalid weight; must be greater than zero");
                    }
                    // The name is weighted without fill, so it shrinks to leave room for the
                    // handle and time label that follow.
                    TextDisplay.drawText(authorName, new LayoutWeightElement((1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0f), false), primary, 0L, 0L, null, 0L, 2, false, 1, 0, titleStyle, composer2, 0, 24960, 0x1AFF8);
                    String username = author.username;
                    // A handle appears only when the other user has a username. Username "abc"
                    // gives "@abc"; a null username leaves the group empty.
                    String handle = username == null ? null : "@" + username;
                    if(handle == null) {
                        composer2.startReplaceGroup(-1492454153);
                        composer2.endReplaceGroup();
                    }
                    else {
                        composer2.startReplaceGroup(-1492454152);
                        NodeUtils.spacer(composer2, Listener.width(6.0f));
                        AppComponents.drawHint(handle, 12.0f, null, 0L, composer2, 0x30, 12);
                        composer2.endReplaceGroup();
                    }
                    // A weight-1 spacer pushes the time label to the end of the line.
                    NodeUtils.spacer(composer2, WeightModifiers.weight(1.0f));
                    String updatedAt = threadEntry.lastMessageAt;
                    // The label stays empty when lastMessageAt is null or is not text
                    // Instant.parse accepts. A parse error is caught, wrapped in a Failure and
                    // then turned into null.
                    String timeLabel = "";
                    if(updatedAt != null) {
                        Object parsed;
                        try {
                            parsed = Instant.parse(updatedAt);
                        }
                        catch(Throwable throwable) {
                            parsed = new Failure(throwable);
                        }
                        if(parsed instanceof Failure) {
                            parsed = null;
                        }
                        Instant instant = (Instant)parsed;
                        if(instant != null) {
                            // The message time and today both use the system default zone, so the
                            // same-day test follows the device's calendar. A message from today
                            // shows hours and minutes in 24-hour form; older ones show a day
                            // number and short month name in the default locale.
                            ZonedDateTime zonedDateTime = instant.atZone(ZoneId.systemDefault());
                            LocalDate today = LocalDate.now();
                            if(ObjectsUtil.equal(zonedDateTime.toLocalDate(), today)) {
                                DateTimeFormatter timeFormatter = DateTimeFormatter.ofPattern("HH:mm");
                                timeLabel = timeFormatter.format(zonedDateTime);
                                timeLabel.getClass();
                            }
                            else {
                                DateTimeFormatter dateFormatter = DateTimeFormatter.ofPattern("d MMM", Locale.getDefault());
                                timeLabel = dateFormatter.format(zonedDateTime);
                                timeLabel.getClass();
                            }
                        }
                    }
                    AppComponents.drawHint(timeLabel, 11.5f, null, 0L, composer2, 0x30, 12);
                    composer2.endNode();
                    // A second line reading "Re: " plus the listing title appears only when the
                    // thread has a listing title.
                    String replyTo = threadEntry.listingTitle;
                    if(replyTo == null) {
                        composer2.startReplaceGroup(540975723);
                    }
                    else {
                        composer2.startReplaceGroup(540975724);
                        AppComponents.drawHint("Re: " + replyTo, 11.5f, null, colors.secondary, composer2, 0x30, 4);
                    }
                    composer2.endReplaceGroup();
                    // Third line of the column: delivery status, preview text and unread badge.
                    MeasurePolicy previewPolicy = MeasurePolicies.measure(startArrangement, centerAlignment, composer2, 0x30);
                    int previewKeyHash = Long.hashCode(composer2.getCompositeKeyHashCode());
                    CompositionLocalMap previewLocals = composer2.getCurrentCompositionLocalMap();
                    Modifier previewModifier = Constants2.materialize(composer2, modifier);
                    Function0 previewFactory = ComposeNodeFactory.CONSTRUCTOR;
                    composer2.startNode();
                    if(composer2.getInserting()) {
                        composer2.createNode(previewFactory);
                    }
                    else {
                        composer2.useNode();
                    }
                    NodeUtils.set(ComposeNodeFactory.SET_MEASURE_POLICY, composer2, previewPolicy);
                    NodeUtils.set(ComposeNodeFactory.SET_LOCALS, composer2, previewLocals);
                    Integer previewKeyHashValue = previewKeyHash;
                    NodeUtils.set(ComposeNodeFactory.SET_KEY_HASH, composer2, previewKeyHashValue);
                    NodeUtils.init(composer2, ComposeNodeFactory.APPLY_KEY_HASH);
                    NodeUtils.set(ComposeNodeFactory.SET_MODIFIER, composer2, previewModifier);
                    // The delivery status is shown only when the last message is the user's own
                    // and its status is known; a 4-unit gap follows it.
                    if(threadEntry.lastIsMine && status != null) {
                        composer2.startReplaceGroup(253195320);
                        ChatScreensKt.deliveryStatus(status, colors.textMuted, composer2, 0);
                        NodeUtils.spacer(composer2, Listener.width(4.0f));
                        composer2.endReplaceGroup();
                    }
                    else {
                        composer2.startReplaceGroup(253361573);
                        composer2.endReplaceGroup();
                    }
                    String lastMessageId = threadEntry.lastMessageId;
                    // With neither an encrypted nor a legacy last message, the fixed text is used.
                    // Otherwise the store is looked up by thread id and last message id joined
                    // with a colon: id "t1" and message "m9" give "t1:m9", and a null
                    // lastMessageId gives "t1:null".
                    String preview = threadEntry.lastE2e == null && threadEntry.lastLegacyText == null ? "No messages yet" : ((String)messageStore.get(threadEntry.id + ":" + lastMessageId));
                    // A missing store entry falls back to the decrypting placeholder.
                    if(preview == null) {
                        preview = "Decrypting\u2026";
                    }
                    TextStyle previewStyle = TextUtils.style(13.0f, null, 0.0f, 6);
                    // Weight 1 with fill lets the preview take the rest of the line, keeping the
                    // badge at the end.
                    TextDisplay.drawText(preview, new LayoutWeightElement(1.0f, true), colors.textMuted, 0L, 0L, null, 0L, 2, false, 1, 0, previewStyle, composer2, 0, 24960, 0x1AFF8);
                    // The badge and its spacer appear only for a positive unread count; zero draws
                    // nothing.
                    if(unreadCount > 0) {
                        composer2.startReplaceGroup(253744175);
                        NodeUtils.spacer(composer2, Listener.width(6.0f));
                        ChatScreensKt.unreadBadge(unreadCount, composer2, 0);
                        composer2.endReplaceGroup();
                    }
                    else {
                        composer2.startReplaceGroup(253888325);
                        composer2.endReplaceGroup();
                    }
                    // Closes the preview line, the column and the outer clickable row in that
                    // order, matching the three still-open startNode calls.
                    composer2.endNode();
                    composer2.endNode();
                    composer2.endNode();
                    threadIndex = nextIndex;
                }
                return unit;
            }
            // Device list for an encrypted chat. first is the ChatState, second the signed-in
            // profile, third the colours and fourth a MutableState whose value is an ArticleData
            // carrying the current device id.
            case 3: {
                ChatState chatState = (ChatState)first;
                UserProfile userProfile = (UserProfile)second;
                AppColors colors = (AppColors)third;
                State currentDevice = (MutableState)fourth;
                ColumnScope boxScope = (ColumnScope)p1;
                Composer composer3 = (Composer)p2;
                int changed = (Integer)p3;
                boxScope.getClass();
                if(!composer3.shouldExecute((changed & 17) != 16, changed & 1)) {
                    composer3.skipToGroupEnd();
                    return unit;
                }
                AppComponents.drawHint("Encrypted on the sending device for exactly these devices. Compare a code with the one in that person\'s Settings.", 11.5f, null, 0L, composer3, 54, 12);
                Iterable devices = chatState.devices;
                // Only devices flagged active are listed; inactive ones are dropped before
                // anything is drawn.
                ArrayList trustedDevices = new ArrayList();
                for(Object device: devices) {
                    if(((DeviceRecord)device).active) {
                        trustedDevices.add(device);
                    }
                }
                for(Object device: trustedDevices) {
                    DeviceRecord deviceEntry = (DeviceRecord)device;
                    // Devices whose userId equals the profile id are labelled "You". Every other
                    // device is attributed to chatState.other's name.
                    String owner = deviceEntry.userId.equals(userProfile.id) ? "You" : chatState.other.name;
                    String id = deviceEntry.deviceId;
                    ArticleData article = (ArticleData)currentDevice.getValue();
                    // id.equals(null) is false, so with no current device nothing is marked as
                    // this phone. For example, owner "You" and label "Work" on the current device
                    // give "You · Work (this phone)".
                    String line = owner + " \u00B7 " + deviceEntry.label + (id.equals((article == null ? null : article.deviceId)) ? " (this phone)" : "");
                    TextStyle textStyle = TextUtils.style(12.0f, FontWeight.Companion.getNormal(), 0.0f, 4);
                    TextDisplay.drawText(line, null, colors.primary, 0L, 0L, null, 0L, 0, false, 0, 0, textStyle, composer3, 0, 0, 0x1FFFA);
                    // The comparison code comes from EcCrypto.hashPair over the device's
                    // encryption and signing keys. It is recomputed on each composition and drawn
                    // under the device line.
                    String code = EcCrypto.hashPair(deviceEntry.encKey, deviceEntry.signKey);
                    AppComponents.drawBodyText(code, 12.0f, 0L, null, composer3, 0x30, 12);
                }
                return unit;
            }
            // Dropdown items. first is a list of Pair(key, message), second the selection
            // callback, third the colours and fourth a MutableState handed to each item's click
            // handler.
            case 4: {
                List errors = (List)first;
                Function1 onSelect = (Function1)second;
                AppColors colors = (AppColors)third;
                MutableState expandedState = (MutableState)fourth;
                ColumnScope boxScope = (ColumnScope)p1;
                Composer composer4 = (Composer)p2;
                int changed = (Integer)p3;
                boxScope.getClass();
                if(!composer4.shouldExecute((changed & 17) != 16, changed & 1)) {
                    composer4.skipToGroupEnd();
                    return unit;
                }
                for(Pair errorInfo: (List<Pair>)errors) {
                    Object key = errorInfo.getFirst();
                    String message = (String)errorInfo.getSecond();
                    // Each item's text is a keyed composable lambda built from the colours and the
                    // message.
                    Function2 itemText = AnimationSpecs.composableLambda(351772886, new ErrorLambda(colors, message), composer4);
                    // The handler is rebuilt when the callback instance or the pair's key changes.
                    // Items that keep the same key in the same slot keep their handler.
                    boolean itemChanged = composer4.changedInstance(onSelect) | composer4.changed(key);
                    Object clickValue = composer4.rememberedValue();
                    if(itemChanged || clickValue == composerEmpty) {
                        clickValue = new Listener2(onSelect, key, expandedState, 2);
                        composer4.updateRememberedValue(clickValue);
                    }
                    Collections.dropdownItem(itemText, ((Function0)clickValue), null, false, null, null, composer4, 6);
                }
                return unit;
            }
            // Labelled checkbox row. label is a composable returning the label string, content and
            // onClick are passed on, and onValueChange is only null-checked.
            case 5: {
                Function2 label = (Function2)first;
                Function1 onValueChange = (Function1)second;
                Function3 content = (Function3)third;
                Function0 onClick = (Function0)fourth;
                RowScope itemState = (RowScope)p1;
                Composer composer5 = (Composer)p2;
                int changed = (Integer)p3;
                // When the scope bits under mask 6 are zero, the caller did not report whether the
                // scope changed, so it is compared here: 4 marks it changed, 2 unchanged.
                if((changed & 6) == 0) {
                    changed |= (composer5.changedInstance(itemState) ? 4 : 2);
                }
                // The body may be skipped only when the bits under mask 19 equal 18, meaning the
                // scope was reported unchanged and no run is forced.
                if(composer5.shouldExecute((changed & 19) != 18, changed & 1)) {
                    // Calling label with the composer composes it and yields its string. A blank
                    // result makes requireState fail with the message shown.
                    String labelText = (String)label.invoke(composer5, 0);
                    if(StringUtils.isBlank(labelText)) {
                        Preconditions3.requireState("Label must not be blank");
                    }
                    // getClass acts only as a null check: a null onValueChange throws before the
                    // row is drawn.
                    onValueChange.getClass();
                    // The scope's change bits are moved into the slot for checkboxRow's third
                    // argument. For example, changed = 4 gives 4 << 9 = 2048, which falls inside
                    // 7168; the checked value is always TRUE.
                    AnimationSpecs.checkboxDefaults.checkboxRow(labelText, Boolean.TRUE, itemState, content, onClick, composer5, changed << 9 & 7168);
                    return unit;
                }
                composer5.skipToGroupEnd();
                return unit;
            }
            // Card body with a title row and a hint below it. first is the hint text, second the
            // colours, third the icon and fourth the title.
            case 6: {
                Alignment.Vertical centerAlignment = Alignments.CENTER;
                AppColors colors = (AppColors)second;
                ImageVector icon = (ImageVector)third;
                String title = (String)fourth;
                ColumnScope boxScope = (ColumnScope)p1;
                Composer composer6 = (Composer)p2;
                int changed = (Integer)p3;
                boxScope.getClass();
                if(!composer6.shouldExecute((changed & 17) != 16, changed & 1)) {
                    composer6.skipToGroupEnd();
                    return unit;
                }
                MeasurePolicy rowPolicy = MeasurePolicies.measure(StackTraces.START, centerAlignment, composer6, 0x30);
                int keyHash = Long.hashCode(composer6.getCompositeKeyHashCode());
                CompositionLocalMap locals = composer6.getCurrentCompositionLocalMap();
                Modifier rowModifier = Constants2.materialize(composer6, modifier);
                Function0 nodeFactory = ComposeNodeFactory.CONSTRUCTOR;
                composer6.startNode();
                if(composer6.getInserting()) {
                    composer6.createNode(nodeFactory);
                }
                else {
                    composer6.useNode();
                }
                NodeUtils.set(ComposeNodeFactory.SET_MEASURE_POLICY, composer6, rowPolicy);
                NodeUtils.set(ComposeNodeFactory.SET_LOCALS, composer6, locals);
                Integer keyHashValue = keyHash;
                NodeUtils.set(ComposeNodeFactory.SET_KEY_HASH, composer6, keyHashValue);
                NodeUtils.init(composer6, ComposeNodeFactory.APPLY_KEY_HASH);
                NodeUtils.set(ComposeNodeFactory.SET_MODIFIER, composer6, rowModifier);
                // The icon has size 20, is tinted with the secondary colour and has no content
                // description.
                Icons.drawIcon(icon, null, Listener.size(modifier, 20.0f), colors.secondary, composer6, 0x1B0, 0);
                NodeUtils.spacer(composer6, Listener.width(10.0f));
                TextStyle textStyle = TextUtils.style(15.0f, FontWeight.Companion.getMedium(), 0.0f, 4);
                TextDisplay.drawText(title, null, colors.primary, 0L, 0L, null, 0L, 0, false, 0, 0, textStyle, composer6, 0, 0, 0x1FFFA);
                // The row closes here, so the hint from first sits below the icon and title
                // instead of beside them.
                composer6.endNode();
                AppComponents.drawHint(((String)first), 13.0f, null, 0L, composer6, 0x30, 12);
                return unit;
            }
            // FAQ section. fourth holds the loaded list or null, first an error message or null,
            // second a MessageStore of expanded flags keyed by FAQ id, and third the colours.
            case 7: {
                State faqsState = (MutableState)fourth;
                State errorState = (MutableState)first;
                MessageStore expandedStore = (MessageStore)second;
                AppColors colors = (AppColors)third;
                ColumnScope boxScope = (ColumnScope)p1;
                Composer composer7 = (Composer)p2;
                int changed = (Integer)p3;
                boxScope.getClass();
                if(!composer7.shouldExecute((changed & 17) != 16, changed & 1)) {
                    composer7.skipToGroupEnd();
                    return unit;
                }
                ProfileSectionCard.sectionHeader("Support", "Frequently asked questions", null, null, composer7, 54, 12);
                List faqs = (List)faqsState.getValue();
                // There are four exclusive states, tested in order: no list plus an error, no list
                // and no error, an empty list, and a list with entries. A loaded list is shown
                // even while an error is still set.
                if(faqs == null && (((String)errorState.getValue())) != null) {
                    composer7.startReplaceGroup(705590872);
                    String error = (String)errorState.getValue();
                    // The error is read a second time; getClass is a null check on that second
                    // read.
                    error.getClass();
                    AppComponents.drawDangerNotice(error, composer7, 0);
                    composer7.endReplaceGroup();
                }
                else if(faqs == null) {
                    composer7.startReplaceGroup(705592388);
                    AppComponents.drawNotice("Loading FAQs...", composer7, 6);
                    composer7.endReplaceGroup();
                }
                else if(faqs.isEmpty()) {
                    composer7.startReplaceGroup(705594384);
                    // An empty list draws a panel holding only ListFactory.emptyIcon as content.
                    AppComponents.drawPanel(null, 0L, 0L, 0.0f, null, 0.0f, ListFactory.emptyIcon, composer7, 0x180000, 63);
                    composer7.endReplaceGroup();
                }
                else {
                    composer7.startReplaceGroup(398707753);
                    for(Faq faqItem: (List<Faq>)faqs) {
                        // Only a stored Boolean TRUE counts as expanded. A missing id or any other
                        // value leaves the item collapsed.
                        boolean expanded = ObjectsUtil.equal(expandedStore.get(faqItem.id), Boolean.TRUE);
                        // The toggle captures the current expanded flag, so it is rebuilt whenever
                        // the flag flips as well as when the FAQ changes.
                        boolean itemChanged = composer7.changed(faqItem) | composer7.changed(expanded);
                        Object toggleValue = composer7.rememberedValue();
                        if(itemChanged || toggleValue == composerEmpty) {
                            toggleValue = new FaqToggle(expandedStore, faqItem, expanded, 1);
                            composer7.updateRememberedValue(toggleValue);
                        }
                        Function0 toggle = (Function0)toggleValue;
                        // Each FAQ is a panel that responds to taps over its whole area, with
                        // 16-unit insets on every side. Its content lambda receives the expanded
                        // flag, the FAQ and the colours.
                        AppComponents.drawPanel(Listener.clickable(Modifier.Companion, false, null, null, toggle, 15), 0L, 0L, 0.0f, new Insets(16.0f, 16.0f, 16.0f, 16.0f), 8.0f, AnimationSpecs.composableLambda(-1955714870, new OrderDetailsLambda(expanded, faqItem, colors), composer7), composer7, 1794048, 14);
                    }
                    composer7.endReplaceGroup();
                }
                return unit;
            }
            // Purchase controls for one product. first is the Product, second the services, third
            // the colours and fourth a MutableState holding the chosen quantity as a Number.
            case 8: {
                Product product = (Product)first;
                AppServices services = (AppServices)second;
                AppColors colors = (AppColors)third;
                State quantityState = (MutableState)fourth;
                ColumnScope boxScope = (ColumnScope)p1;
                Composer composer8 = (Composer)p2;
                int changed = (Integer)p3;
                boxScope.getClass();
                if(!composer8.shouldExecute((changed & 17) != 16, changed & 1)) {
                    composer8.skipToGroupEnd();
                    return unit;
                }
                int stock = product.stock;
                ButtonStyle outlineStyle = ButtonStyle.Outline;
                // Stock above zero shows the quantity row and two buttons. Zero or negative stock
                // shows only the contact prompt.
                if(stock > 0) {
                    composer8.startReplaceGroup(-323257708);
                    Alignment.Vertical centerAlignment = Alignments.CENTER;
                    MeasurePolicy rowPolicy = MeasurePolicies.measure(StackTraces.START, centerAlignment, composer8, 0x30);
                    int keyHash = Long.hashCode(composer8.getCompositeKeyHashCode());
                    CompositionLocalMap locals = composer8.getCurrentCompositionLocalMap();
                    Modifier rowModifier = Constants2.materialize(composer8, modifier);
                    Function0 nodeFactory = ComposeNodeFactory.CONSTRUCTOR;
                    composer8.startNode();
                    // Same node block as elsewhere with the test inverted: reuse the node unless
                    // inserting, otherwise create it.
                    if(!composer8.getInserting()) {
                        composer8.useNode();
                    }
                    else {
                        composer8.createNode(nodeFactory);
                    }
                    NodeUtils.set(ComposeNodeFactory.SET_MEASURE_POLICY, composer8, rowPolicy);
                    NodeUtils.set(ComposeNodeFactory.SET_LOCALS, composer8, locals);
                    Integer keyHashValue = keyHash;
                    NodeUtils.set(ComposeNodeFactory.SET_KEY_HASH, composer8, keyHashValue);
                    NodeUtils.init(composer8, ComposeNodeFactory.APPLY_KEY_HASH);
                    NodeUtils.set(ComposeNodeFactory.SET_MODIFIER, composer8, rowModifier);
                    TextStyle textStyle = TextUtils.style(14.0f, FontWeight.Companion.getNormal(), 0.0f, 4);
                    TextDisplay.drawText("Quantity", null, colors.primary, 0L, 0L, null, 0L, 0, false, 0, 0, textStyle, composer8, 6, 0, 0x1FFFA);
                    AppComponents.drawFlexSpacer(composer8, 6);
                    // The quantity is read from the state on each composition, so the stepper
                    // shows its current value.
                    int quantity = ((Number)quantityState.getValue()).intValue();
                    boolean productChanged = composer8.changed(product);
                    Object quantityValue = composer8.rememberedValue();
                    // The stepper callback is keyed only on the product. It holds the state object
                    // rather than its value, so a quantity change does not require a new callback.
                    if(productChanged || quantityValue == composerEmpty) {
                        quantityValue = new QuantityChange(1, product, quantityState);
                        composer8.updateRememberedValue(quantityValue);
                    }
                    QuantityStepper.quantityStepper(quantity, ((Function1)quantityValue), composer8, 0);
                    composer8.endNode();
                    // The button label carries the line total, unitPrice times the current
                    // quantity. A unit price of 250 with quantity 3 passes 750 to formatAmount.
                    String addLabel = "Add to cart \u00B7 " + Formats.formatAmount(product.unitPrice() * ((Number)quantityState.getValue()).intValue());
                    Modifier addModifier = Listener.fillMaxWidth(modifier, 1.0f);
                    // Like the stepper callback, the add handler keeps the state object, so it
                    // stays current across quantity changes.
                    boolean addChanged = composer8.changed(services) | composer8.changed(product);
                    Object addValue = composer8.rememberedValue();
                    if(addChanged || addValue == composerEmpty) {
                        addValue = new Listener2(services, product, quantityState, 11);
                        composer8.updateRememberedValue(addValue);
                    }
                    AppComponents.drawActionButton(addLabel, ((Function0)addValue), addModifier, null, null, false, false, true, null, composer8, 12583296, 376);
                    Modifier cartModifier = Listener.fillMaxWidth(modifier, 1.0f);
                    boolean servicesChanged = composer8.changed(services);
                    Object cartValue = composer8.rememberedValue();
                    if(servicesChanged || cartValue == composerEmpty) {
                        // NavigateAction is built with argument 9 here, 10 for the contact button
                        // and 12 for the error page's back button; each is cached per services
                        // instance.
                        cartValue = new NavigateAction(services, 9);
                        composer8.updateRememberedValue(cartValue);
                    }
                    AppComponents.drawActionButton("Go to cart", ((Function0)cartValue), cartModifier, outlineStyle, null, false, false, false, null, composer8, 3462, 496);
                    composer8.endReplaceGroup();
                }
                else {
                    composer8.startReplaceGroup(-322349501);
                    AppComponents.drawHint("This item is out of stock. Contact us and we\'ll source it for you.", 14.0f, null, 0L, composer8, 54, 12);
                    boolean servicesChanged = composer8.changed(services);
                    Object contactValue = composer8.rememberedValue();
                    if(servicesChanged || contactValue == composerEmpty) {
                        contactValue = new NavigateAction(services, 10);
                        composer8.updateRememberedValue(contactValue);
                    }
                    AppComponents.drawActionButton("Contact us", ((Function0)contactValue), null, outlineStyle, null, false, false, false, null, composer8, 3078, 500);
                    composer8.endReplaceGroup();
                }
                return unit;
            }
            case 9: {
                return this.renderCartItem(p1, p2, p3);
            }
            case 10: {
                return this.renderOrders(p1, p2, p3);
            }
            case 11: {
                return this.buildRevealModifier(p1, p2, p3);
            }
            // Any caseId outside 0 to 11 renders an error page. first is the message, second the
            // services, and third and fourth are MutableStates handed to the retry action.
            default: {
                ColumnScope boxScope = (ColumnScope)p1;
                Composer composer0 = (Composer)p2;
                int changed = (Integer)p3;
                boxScope.getClass();
                if(!composer0.shouldExecute((changed & 17) != 16, changed & 1)) {
                    composer0.skipToGroupEnd();
                    return unit;
                }
                // Title at size 20, then the message as a hint, then a row holding the two
                // buttons.
                AppComponents.drawSizedText("Page unavailable", 20, 0L, composer0, 54);
                AppComponents.drawHint(((String)first), 14.0f, null, 0L, composer0, 0x30, 12);
                MeasurePolicy rowPolicy = MeasurePolicies.measure(StackTraces.START, Alignments.TOP, composer0, 0);
                int keyHash = Long.hashCode(composer0.getCompositeKeyHashCode());
                CompositionLocalMap locals = composer0.getCurrentCompositionLocalMap();
                Modifier rowModifier = Constants2.materialize(composer0, modifier);
                composer0.startNode();
                if(composer0.getInserting()) {
                    composer0.createNode(ComposeNodeFactory.CONSTRUCTOR);
                }
                else {
                    composer0.useNode();
                }
                NodeUtils.set(ComposeNodeFactory.SET_MEASURE_POLICY, composer0, rowPolicy);
                NodeUtils.set(ComposeNodeFactory.SET_LOCALS, composer0, locals);
                Integer keyHashValue = keyHash;
                NodeUtils.set(ComposeNodeFactory.SET_KEY_HASH, composer0, keyHashValue);
                NodeUtils.init(composer0, ComposeNodeFactory.APPLY_KEY_HASH);
                NodeUtils.set(ComposeNodeFactory.SET_MODIFIER, composer0, rowModifier);
                // The retry handler is remembered with no keys, so it keeps the two MutableState
                // objects from the first composition even if later instances capture others.
                Object retryValue = composer0.rememberedValue();
                if(retryValue == composerEmpty) {
                    RetryAction retryAction = new RetryAction(((MutableState)fourth), ((MutableState)third), 1);
                    composer0.updateRememberedValue(retryAction);
                    retryValue = retryAction;
                }
                AppComponents.drawActionButton("Try again", ((Function0)retryValue), null, null, null, false, false, false, null, composer0, 54, 508);
                NodeUtils.spacer(composer0, Listener.width(10.0f));
                // Back is rebuilt whenever the services object changes.
                boolean servicesChanged = composer0.changed(((AppServices)second));
                Object backValue = composer0.rememberedValue();
                if(servicesChanged || backValue == composerEmpty) {
                    backValue = new NavigateAction(((AppServices)second), 12);
                    composer0.updateRememberedValue(backValue);
                }
                AppComponents.drawActionButton("Back", ((Function0)backValue), null, ButtonStyle.Outline, null, false, false, false, null, composer0, 3078, 500);
                // Closes the button row; the title and hint above were emitted straight into the
                // caller's column.
                composer0.endNode();
                return unit;
            }
        }
    }

    /**
     * Renders one cart line as two stacked rows. The first holds the image, name, unit price and
     * stock badge; the second holds the quantity stepper, line total and remove button. capture1
     * is the Product and may be null, capture2 the services, capture3 the CartLine and capture4
     * the colours.
     */
    private Object renderCartItem(Object p1, Object p2, Object p3) {
        Product product = (Product)this.capture1;
        AppServices services = (AppServices)this.capture2;
        CartLine cartLine = (CartLine)this.capture3;
        // The quantity is taken from the CartLine captured at construction, so it changes only
        // when a new instance with a new line is composed.
        int quantity = cartLine.quantity;
        AppColors colors = (AppColors)this.capture4;
        ColumnScope boxScope = (ColumnScope)p1;
        Composer composer = (Composer)p2;
        int changed = (Integer)p3;
        boxScope.getClass();
        if(!composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        Alignment.Vertical centerAlignment = Alignments.CENTER;
        Arrangement.Horizontal startArrangement = StackTraces.START;
        MeasurePolicy rowPolicy = MeasurePolicies.measure(startArrangement, centerAlignment, composer, 48);
        int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
        Modifier empty = Modifier.Companion;
        Modifier rowModifier = Constants2.materialize(composer, empty);
        Function0 nodeFactory = ComposeNodeFactory.CONSTRUCTOR;
        composer.startNode();
        if(composer.getInserting()) {
            composer.createNode(nodeFactory);
        }
        else {
            composer.useNode();
        }
        Function2 setMeasurePolicy = ComposeNodeFactory.SET_MEASURE_POLICY;
        NodeUtils.set(setMeasurePolicy, composer, rowPolicy);
        Function2 setLocals = ComposeNodeFactory.SET_LOCALS;
        NodeUtils.set(setLocals, composer, locals);
        Integer keyHashValue = keyHash;
        Function2 setKeyHash = ComposeNodeFactory.SET_KEY_HASH;
        NodeUtils.set(setKeyHash, composer, keyHashValue);
        Function1 applyKeyHash = ComposeNodeFactory.APPLY_KEY_HASH;
        NodeUtils.init(composer, applyKeyHash);
        Function2 setModifier = ComposeNodeFactory.SET_MODIFIER;
        NodeUtils.set(setModifier, composer, rowModifier);
        // A null product, or one with an empty image list, hands null to ImageUrls.resolve.
        String imageUrl = ImageUrls.resolve(product != null ? (String)CollectionsKt.firstOrNull(product.images) : null);
        String imageDescription = product != null ? product.name : null;
        Modifier imageModifier = ImageViews.clip(Listener.size(empty, 72.0f), Shapes.rounded(12.0f));
        // Opening the product (CartItemAction 0) and removing the line (CartItemAction 1) are both
        // keyed on services and the cart line.
        boolean openChanged = composer.changed(services) | composer.changed(cartLine);
        Object openValue = composer.rememberedValue();
        Object composerEmpty = ComposerEmptyHolder.EMPTY;
        if(openChanged || openValue == composerEmpty) {
            openValue = new CartItemAction(services, cartLine, 0);
            composer.updateRememberedValue(openValue);
        }
        ImageViews.productImage(imageUrl, imageDescription, Listener.clickable(imageModifier, false, null, null, (Function0)openValue, 15), null, composer, 0);
        NodeUtils.spacer(composer, Listener.width(12.0f));
        Modifier columnWeight = WeightModifiers.weight(1.0f);
        // The text column is weighted to fill the row after the 72-unit image and the 12-unit
        // spacer, with its children spaced 4 units apart.
        MeasurePolicy columnPolicy = Layouts.columnLayout(new SpacedArrangement(4.0f, true, new IndexedLambda(3)), Alignments.START, composer, 6);
        int columnKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
        CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
        Modifier columnModifier = Constants2.materialize(composer, columnWeight);
        composer.startNode();
        if(composer.getInserting()) {
            composer.createNode(nodeFactory);
        }
        else {
            composer.useNode();
        }
        NodeUtils.set(setMeasurePolicy, composer, columnPolicy);
        NodeUtils.set(setLocals, composer, columnLocals);
        StringUtils2.setKeyHash(columnKeyHash, composer, setKeyHash, composer, applyKeyHash);
        NodeUtils.set(setModifier, composer, columnModifier);
        // A null product still renders the line, with the name "Product" and no unit price, stock
        // badge or total.
        String name = product != null ? product.name : "Product";
        TextStyle nameStyle = TextUtils.style(14.0f, FontWeight.Companion.getMedium(), 0.0f, 4);
        TextDisplay.drawText(name, null, colors.primary, 0L, 0L, null, 0L, 2, false, 2, 0, nameStyle, composer, 0, 24960, 110586);
        if(product != null) {
            composer.startReplaceGroup(-275234369);
            // The hint is the formatted unit price followed by " each": formatAmount giving "5.00"
            // yields "5.00 each".
            AppComponents.drawHint(Formats.formatAmount(product.unitPrice()).concat(" each"), 12.5f, null, 0L, composer, 48, 12);
        }
        else {
            composer.startReplaceGroup(57725854);
        }
        composer.endReplaceGroup();
        // The badge appears only for a known product whose stock is zero or below.
        if(product != null && product.stock <= 0) {
            composer.startReplaceGroup(-275230387);
            AppComponents.drawStatusBadge("Out of stock", TextTone.Destructive, composer, 54, 12);
        }
        else {
            composer.startReplaceGroup(57831998);
        }
        composer.endReplaceGroup();
        // Closes the text column and the first row. The totals row below is a sibling of that row
        // in the enclosing ColumnScope.
        composer.endNode();
        composer.endNode();
        MeasurePolicy totalPolicy = MeasurePolicies.measure(startArrangement, centerAlignment, composer, 48);
        int totalKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
        CompositionLocalMap totalLocals = composer.getCurrentCompositionLocalMap();
        Modifier totalModifier = Constants2.materialize(composer, empty);
        composer.startNode();
        if(composer.getInserting()) {
            composer.createNode(nodeFactory);
        }
        else {
            composer.useNode();
        }
        NodeUtils.set(setMeasurePolicy, composer, totalPolicy);
        NodeUtils.set(setLocals, composer, totalLocals);
        StringUtils2.setKeyHash(totalKeyHash, composer, setKeyHash, composer, applyKeyHash);
        NodeUtils.set(setModifier, composer, totalModifier);
        boolean quantityChanged = composer.changed(services) | composer.changed(cartLine);
        Object quantityValue = composer.rememberedValue();
        if(quantityChanged || quantityValue == composerEmpty) {
            // QuantityChange 0 carries services and the cart line, while case 8 builds variant 1
            // with the product and a quantity state.
            quantityValue = new QuantityChange(0, services, cartLine);
            composer.updateRememberedValue(quantityValue);
        }
        QuantityStepper.quantityStepper(quantity, (Function1)quantityValue, composer, 0);
        AppComponents.drawFlexSpacer(composer, 6);
        if(product != null) {
            composer.startReplaceGroup(561662874);
            // Line total is unitPrice times the captured quantity: 1200 × 2 passes 2400 to
            // formatAmount.
            String total = Formats.formatAmount(product.unitPrice() * quantity);
            TextStyle totalStyle = TextUtils.sizedStyle(17, 6);
            TextDisplay.drawText(total, null, colors.primary, 0L, 0L, null, 0L, 0, false, 0, 0, totalStyle, composer, 0, 0, 131066);
        }
        else {
            composer.startReplaceGroup(561758013);
        }
        composer.endReplaceGroup();
        NodeUtils.spacer(composer, Listener.width(6.0f));
        // The remove control is a 38-unit circle. Clipping comes before clickable in the chain, so
        // the click indication is clipped to the circle.
        Modifier removeShape = ImageViews.clip(Listener.size(empty, 38.0f), Shapes.CIRCLE);
        boolean removeChanged = composer.changed(services) | composer.changed(cartLine);
        Object removeValue = composer.rememberedValue();
        if(removeChanged || removeValue == composerEmpty) {
            removeValue = new CartItemAction(services, cartLine, 1);
            composer.updateRememberedValue(removeValue);
        }
        Modifier removeButton = Listener.clickable(removeShape, false, null, null, (Function0)removeValue, 15);
        // A centre-aligned box places the 20-unit icon in the middle of the circle.
        MeasurePolicy boxPolicy = ThemeCompose.boxPolicy(Alignments.BOX_CENTER, false);
        int boxKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
        CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
        Modifier boxModifier = Constants2.materialize(composer, removeButton);
        composer.startNode();
        if(composer.getInserting()) {
            composer.createNode(nodeFactory);
        }
        else {
            composer.useNode();
        }
        NodeUtils.set(setMeasurePolicy, composer, boxPolicy);
        NodeUtils.set(setLocals, composer, boxLocals);
        StringUtils2.setKeyHash(boxKeyHash, composer, setKeyHash, composer, applyKeyHash);
        NodeUtils.set(setModifier, composer, boxModifier);
        ImageVector deleteIcon = Listener.deleteOutlineIcon;
        // The cache is a static field on Listener, so every cart line and every instance of this
        // class share the single ImageVector once it exists.
        if(deleteIcon == null) {
            // Built once and cached: outlined trash-can icon
            ImageVector.Builder iconBuilder = VectorIcons.iconBuilder("Outlined.DeleteOutline", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
            int fillType = VectorIcons.NON_ZERO;
            Brush fill = VectorIcons.solid(VectorIcons.BLACK);
            PathBuilder path = StringUtils2.pathFrom(6.0f, 19.0f);
            path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
            path.horizontalLineToRelative(8.0f);
            path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
            path.lineTo(18.0f, 7.0f);
            path.lineTo(6.0f, 7.0f);
            path.verticalLineToRelative(12.0f);
            path.close();
            path.moveTo(8.0f, 9.0f);
            path.horizontalLineToRelative(8.0f);
            path.verticalLineToRelative(10.0f);
            path.lineTo(8.0f, 19.0f);
            path.lineTo(8.0f, 9.0f);
            path.close();
            path.moveTo(15.5f, 4.0f);
            path.lineToRelative(-1.0f, -1.0f);
            path.horizontalLineToRelative(-5.0f);
            path.lineToRelative(-1.0f, 1.0f);
            path.lineTo(5.0f, 4.0f);
            path.verticalLineToRelative(2.0f);
            path.horizontalLineToRelative(14.0f);
            path.lineTo(19.0f, 4.0f);
            path.horizontalLineToRelative(-3.5f);
            path.close();
            // The three closed subpaths go into one path filled with the solid black brush;
            // drawIcon below applies the muted tint.
            VectorIcons.addPath(iconBuilder, path.getNodes(), fill);
            deleteIcon = iconBuilder.build();
            Listener.deleteOutlineIcon = deleteIcon;
        }
        long iconColor = colors.textMuted;
        // "Remove" is passed as the content description, so accessibility services can announce
        // the icon.
        Icons.drawIcon(deleteIcon, "Remove", Listener.size(empty, 20.0f), iconColor, composer, 432, 0);
        composer.endNode();
        // Closes the icon box and then the totals row.
        composer.endNode();
        return Unit.INSTANCE;
    }

    /**
     * Order history section. capture4 holds the order list or null, capture1 an error message or
     * null, capture2 the services and capture3 a MessageStore of expanded flags keyed by order id.
     * The four states are tested in the same order as in the FAQ section.
     */
    private Object renderOrders(Object p1, Object p2, Object p3) {
        State ordersState = (MutableState)this.capture4;
        State errorState = (MutableState)this.capture1;
        AppServices services = (AppServices)this.capture2;
        MessageStore expandedStore = (MessageStore)this.capture3;
        ColumnScope boxScope = (ColumnScope)p1;
        Composer composer = (Composer)p2;
        int changed = (Integer)p3;
        boxScope.getClass();
        if(!composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        ProfileSectionCard.sectionHeader("Shop", "My orders", "Every order from the app and the website, with tracking.", null, composer, 438, 8);
        List orders = (List)ordersState.getValue();
        if(orders == null && (String)errorState.getValue() != null) {
            composer.startReplaceGroup(-1199569320);
            String error = (String)errorState.getValue();
            error.getClass();
            AppComponents.drawDangerNotice(error, composer, 0);
            composer.endReplaceGroup();
        }
        else if(orders == null) {
            composer.startReplaceGroup(-1199567797);
            AppComponents.drawNotice("Loading your orders...", composer, 6);
            composer.endReplaceGroup();
        }
        else if(orders.isEmpty()) {
            composer.startReplaceGroup(-1199565489);
            // The empty-state panel's content is a keyed lambda built by ServicesContentLambda
            // from the services.
            AppComponents.drawPanel(null, 0L, 0L, 0.0f, null, 0.0f, AnimationSpecs.composableLambda(-111639670, new ServicesContentLambda(services, 5), composer), composer, 1572864, 63);
            composer.endReplaceGroup();
        }
        else {
            composer.startReplaceGroup(1468367924);
            for(Order order: (List<Order>)orders) {
                // Only a stored Boolean TRUE expands an order card.
                boolean expanded = ObjectsUtil.equal(expandedStore.get(order.orderId), Boolean.TRUE);
                // Unlike the FAQ toggle, this toggle is keyed only on the order; MapToggleLambda
                // receives the store and order but not the flag.
                boolean orderChanged = composer.changed(order);
                Object toggleValue = composer.rememberedValue();
                if(orderChanged || toggleValue == ComposerEmptyHolder.EMPTY) {
                    toggleValue = new MapToggleLambda(8, expandedStore, order);
                    composer.updateRememberedValue(toggleValue);
                }
                QuantityStepper.orderCard(order, expanded, (Function0)toggleValue, composer, 0);
            }
            composer.endReplaceGroup();
        }
        return Unit.INSTANCE;
    }

    /**
     * Returns a Modifier that draws a text-field cursor, or the empty Modifier when none should
     * show. capture1 is the cursor brush, capture2 the field state, capture3 the current
     * TextFieldValue and capture4 its OffsetMapping; p1 is the modifier to extend.
     */
    private Object buildRevealModifier(Object p1, Object p2, Object p3) {
        SolidColor solidColor = (SolidColor)this.capture1;
        LegacyTextFieldState toggle = (LegacyTextFieldState)this.capture2;
        TextFieldValue params = (TextFieldValue)this.capture3;
        // The selection is read once and used both in the visibility test and as a key of the
        // observed block.
        long value = ReflectedValue.selection(params);
        OffsetMapping mailbox = (OffsetMapping)this.capture4;
        Modifier modifier = (Modifier)p1;
        Composer composer = (Composer)p2;
        ((Integer)p3).getClass();
        // One replace group wraps the whole body and closes just before return, so the two inner
        // branch groups stay balanced inside it.
        composer.startReplaceGroup(-84507373);
        boolean darkTheme = (Boolean)composer.consume(CompositionLocals.LOCAL_DARK_THEME);
        boolean themeChanged = composer.changed(darkTheme);
        Object snapshotValue = composer.rememberedValue();
        // The CursorAnimationState is recreated whenever the flag read from LOCAL_DARK_THEME
        // changes.
        if(themeChanged || snapshotValue == ComposerEmptyHolder.EMPTY) {
            snapshotValue = new CursorAnimationState(darkTheme);
            composer.updateRememberedValue(snapshotValue);
        }
        CursorAnimationState snapshot = (CursorAnimationState)snapshotValue;
        boolean hasColor = ReflectedValue.colorOf(solidColor) != 16L;
        Modifier result;
        // The cursor is drawn only when all four hold: the window is focused, the field has focus,
        // the selection is specified and the brush colour is not 16L. A focused field in an
        // unfocused window therefore gets no cursor.
        if(((WindowInfo)composer.consume(CompositionLocals.LOCAL_FLAG)).isWindowFocused() && toggle.getHasFocus() && ReflectedValue.isSpecified(value) && hasColor) {
            composer.startReplaceGroup(-707487962);
            AnnotatedString scopeHandle = params.getAnnotatedString();
            ReflectedValue reflectedValue = new ReflectedValue(value);
            boolean snapshotChanged = composer.changed(snapshot);
            Object blockValue = composer.rememberedValue();
            if(snapshotChanged || blockValue == ComposerEmptyHolder.EMPTY) {
                // The blink block is cached per CursorAnimationState.
                blockValue = CursorBlinkKt.cursorBlink(snapshot);
                composer.updateRememberedValue(blockValue);
            }
            // The blink block is observed with the annotated text and the selection as keys, so
            // changing either restarts it.
            Constants2.observe(scopeHandle, reflectedValue, ((Function2)blockValue), composer);
            // The drawing block is rebuilt when any of its five captured values changes; params
            // and solidColor are compared by instance.
            boolean effectChanged = composer.changed(snapshot) | composer.changed(mailbox) | composer.changedInstance(params) | composer.changed(toggle) | composer.changedInstance(solidColor);
            Object effectValue = composer.rememberedValue();
            if(effectChanged || effectValue == ComposerEmptyHolder.EMPTY) {
                ListEffectBlock effectBlock = new ListEffectBlock(snapshot, mailbox, params, toggle, solidColor, 3);
                composer.updateRememberedValue(effectBlock);
                effectValue = effectBlock;
            }
            // The cached block is applied on top of p1 through ObjectsUtil.composed.
            result = ObjectsUtil.composed(modifier, ((Function1)effectValue));
            composer.endReplaceGroup();
        }
        else {
            composer.startReplaceGroup(-705473241);
            composer.endReplaceGroup();
            // Without a cursor, the empty Modifier.Companion is returned rather than p1.
            result = Modifier.Companion;
        }
        composer.endReplaceGroup();
        return result;
    }

    /**
     * Builds a case-5 checkbox row; the four functions fill capture1 to capture4 in argument
     * order.
     */
    public ShopScreenLambda(Function2 label, Function1 onValueChange, Function3 content, Function0 onClick) {
        this.caseId = 5;
        this.capture1 = label;
        this.capture2 = onValueChange;
        this.capture3 = content;
        this.capture4 = onClick;
    }

    /**
     * Slot order differs from argument order: the first MutableState goes to capture4 and the
     * second to capture1. This matches the layout cases 7 and 10 read, where capture4 holds the
     * list state and capture1 the error state.
     */
    public ShopScreenLambda(MutableState state, MutableState otherState, Object capture2, Object capture3, int caseId) {
        this.caseId = caseId;
        this.capture4 = state;
        this.capture1 = otherState;
        this.capture2 = capture2;
        this.capture3 = capture3;
    }

    /**
     * Keeps capture1 and capture2 in place but stores the MutableState in capture4 and the next
     * argument in capture3. This is the layout cases 1, 3 and 8 read.
     */
    public ShopScreenLambda(Object capture1, Object capture2, MutableState state, Object capture3, int caseId) {
        this.caseId = caseId;
        this.capture1 = capture1;
        this.capture2 = capture2;
        this.capture4 = state;
        this.capture3 = capture3;
    }

    /**
     * General form that stores all four captures in argument order under any caseId.
     */
    public ShopScreenLambda(Object capture1, Object capture2, Object capture3, Object capture4, int caseId) {
        this.caseId = caseId;
        this.capture1 = capture1;
        this.capture2 = capture2;
        this.capture3 = capture3;
        this.capture4 = capture4;
    }

}
