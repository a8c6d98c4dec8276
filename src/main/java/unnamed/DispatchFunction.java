/*
 * Packs a receiver, an argument and an int so that one composable call can be replayed later
 * through the two-argument invoke, which takes a composer and a changed-flags Integer. The kind
 * field is fixed at construction. It picks which of the twelve forwarding branches runs, and so
 * how receiver and argument are cast. If kind and the stored objects do not match, the
 * ClassCastException appears only when invoke runs, not at construction. Every branch returns the
 * same unit value.
 */
package unnamed;

import java.util.List;

public final class DispatchFunction implements it0 {
    /**
     * Cast to a different type in each branch, and kind decides which type that is.
     */
    public final Object receiver;
    public final Object argument;
    /**
     * Depending on kind, this is either a flags value that is fed to updateChangedFlags (usually
     * with bit 0 forced on) or a plain value passed through unchanged.
     */
    public final int number;
    public final int kind;

    /**
     * Always selects branch 7 and stores the item source as the receiver, so invoke draws item
     * number with argument.
     */
    public DispatchFunction(int number, LazyItemSource lazyItemSource, Object argument) {
        kind = 7;
        receiver = lazyItemSource;
        this.number = number;
        this.argument = argument;
    }

    public DispatchFunction(int number, int kind, Object receiver, Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
        this.number = number;
    }

    public DispatchFunction(Object receiver, int number, Object argument, int extra, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.number = number;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        b43 unit = b43.a;
        // kind selects which composable call this instance forwards to
        switch (this.kind) {
            case 0: {
                Item item = (Item) this.receiver;
                List list = (List) this.argument;
                au0 composer = (au0) composerObject;
                ((Integer) changedObject).intValue();
                // The incoming changed value is only cast and never used. The flags passed on come
                // from number with bit 0 set, so for number 4 updateChangedFlags receives 5.
                ListBuilder.build(item, list, composer, ComposerUtils.updateChangedFlags(this.number | 1));
                return unit;
            }
            case 1: {
                ik1 modifier = (ik1) this.receiver;
                OnValueChange onValueChange = (OnValueChange) this.argument;
                au0 composer = (au0) composerObject;
                ((Integer) changedObject).getClass();
                Constants2.render(modifier, onValueChange, composer, ComposerUtils.updateChangedFlags(this.number | 1));
                return unit;
            }
            case 2: {
                LayoutCacheKey layoutCacheKey = (LayoutCacheKey) this.receiver;
                Action0 action0 = (Action0) this.argument;
                au0 composer = (au0) composerObject;
                ((Integer) changedObject).getClass();
                // Here number is passed as a separate argument, and the flags are the constant 49
                // rather than anything derived from number.
                MapBuilders.buildMap(layoutCacheKey, this.number, action0, composer, ComposerUtils.updateChangedFlags(49));
                return unit;
            }
            case 3: {
                SectionData sectionData = (SectionData) this.receiver;
                OnValueChange onValueChange = (OnValueChange) this.argument;
                au0 composer = (au0) composerObject;
                ((Integer) changedObject).getClass();
                // As in branches 8 and 9, number goes through as an ordinary argument and the
                // flags are updateChangedFlags(1).
                ChatScreensKt.sectionSelector(sectionData, this.number, onValueChange, composer, ComposerUtils.updateChangedFlags(1));
                return unit;
            }
            case 4: {
                Border border = (Border) this.receiver;
                au0 composer = (au0) composerObject;
                ((Integer) changedObject).getClass();
                // Unlike the other branches, bit 0 is set after updateChangedFlags has processed
                // number, not before.
                border.render(this.argument, composer, ComposerUtils.updateChangedFlags(this.number) | 1);
                return unit;
            }
            case 5: {
                ListenerSpec listenerSpec = (ListenerSpec) this.receiver;
                Border border = (Border) this.argument;
                au0 composer = (au0) composerObject;
                ((Integer) changedObject).getClass();
                Listener.bind(listenerSpec, border, composer, ComposerUtils.updateChangedFlags(this.number | 1));
                return unit;
            }
            case 6: {
                ListenerSpec[] listenerSpecs = (ListenerSpec[]) this.receiver;
                it0 function = (it0) this.argument;
                au0 composer = (au0) composerObject;
                ((Integer) changedObject).getClass();
                Listener.bindAll(listenerSpecs, function, composer, ComposerUtils.updateChangedFlags(this.number | 1));
                return unit;
            }
            case 7: {
                LazyItemSource lazyItemSource = (LazyItemSource) this.receiver;
                au0 composer = (au0) composerObject;
                int changed = (Integer) changedObject;
                // Only this branch reads the changed value. It hands bit 0, and whether the low
                // two bits equal 2, to the composer. drawItem runs only when that call returns
                // true; otherwise composer.R is called. For changed 3 the arguments are 1 and
                // true, and for changed 2 they are 0 and false.
                if (composer.O(changed & 1, (changed & 3) != 2)) {
                    // drawItem is always called with flags 0.
                    lazyItemSource.drawItem(this.number, this.argument, composer, 0);
                } else {
                    composer.R();
                }
                return unit;
            }
            case 8: {
                GroupRenderer groupRenderer = (GroupRenderer) this.receiver;
                au0 composer = (au0) composerObject;
                ((Integer) changedObject).getClass();
                groupRenderer.render(this.number, this.argument, composer, ComposerUtils.updateChangedFlags(1));
                return unit;
            }
            case 9: {
                ScrollRenderer scrollRenderer = (ScrollRenderer) this.receiver;
                au0 composer = (au0) composerObject;
                ((Integer) changedObject).getClass();
                scrollRenderer.render(this.number, this.argument, composer, ComposerUtils.updateChangedFlags(1));
                return unit;
            }
            case 10: {
                ShadowSpec shadowSpec = (ShadowSpec) this.receiver;
                Border border = (Border) this.argument;
                au0 composer = (au0) composerObject;
                ((Integer) changedObject).getClass();
                ShadowRenderer.draw(shadowSpec, border, composer, ComposerUtils.updateChangedFlags(this.number | 1));
                return unit;
            }
            default: {
                // Every kind outside 0 to 10 lands here and treats receiver as a ContentHolder.
                ContentHolder contentHolder = (ContentHolder) this.receiver;
                au0 composer = (au0) composerObject;
                ((Integer) changedObject).intValue();
                contentHolder.render(this.argument, composer, ComposerUtils.updateChangedFlags(this.number | 1));
                return unit;
            }
        }
    }
}
