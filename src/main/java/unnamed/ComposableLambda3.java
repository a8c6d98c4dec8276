/*
 * Composable body whose kind picks one of two renderings. Kind 0 emits a layout node around the
 * content callback, tinted by whether target is null. Any other kind shows the content held by a
 * ContentState target. Both branches first ask the composer whether to run, using the low bits of
 * the changed integer, skip the group otherwise, and return UnitValue.VALUE.
 */
package unnamed;

public final class ComposableLambda3 implements BinaryCallback {
    /**
     * Selects the branch in invoke: 0 for the node-emitting layout, any other value for the
     * ContentState display.
     */
    public final int kind;
    /**
     * Kind 0 only tests this for null; other kinds cast it to ContentState, so it must be one.
     */
    public final Object target;
    /**
     * Kind 0 invokes this directly with the composer; other kinds cast it to ComposableContent.
     */
    public final BinaryCallback content;

    public ComposableLambda3(Object target, BinaryCallback content, int kind) {
        this.kind = kind;
        this.target = target;
        this.content = content;
    }

    @Override // unnamed.BinaryCallback
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0: {
                UiComposer composer = (UiComposer) first;
                int intValue = ((Number) second).intValue();
                // Bit 0 of the changed value is passed as is, and the second argument is false
                // only when the low two bits are exactly 2, so 2 gives (0, false) and 3 gives (1,
                // true).
                if (composer.shouldRun(intValue & 1, (intValue & 3) != 2)) {
                    UiModifier modifier = Modifiers.create(Arrangements.base, SizeValues.standard);
                    // A null target selects the idle shade, and anything else selects the active
                    // one.
                    Shade shade = this.target == null ? ThemeTokens.idleShade : ThemeTokens.activeShade;
                    UiModifier withShade = modifier.then(new ShadeElement(shade));
                    LayoutPolicy policy = ThemeCompose.policy(ThemeTokens.contentAlignment, false);
                    int hash = CompositionHashes.currentHash(composer);
                    TextStyleDefaults locals = composer.currentLocals();
                    UiModifier resolved = Constants2.resolve(composer, withShade);
                    NodeFactory factory = NodeSetters.factory;
                    // The node is opened before it is created or reused, and every setter below
                    // writes into this open node until endNode.
                    composer.startNode();
                    // The factory builds a node only while inserting; on recomposition the
                    // existing node is reused and the setters update it.
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.reuseNode();
                    }
                    NodeUtils.set(NodeSetters.setPolicy, composer, policy);
                    NodeUtils.set(NodeSetters.setLocals, composer, locals);
                    NodeUpdater hashSetter = NodeSetters.setHash;
                    // The hash reaches the node only on insertion or when it differs from the
                    // remembered value, so an unchanged hash causes no update.
                    if (composer.inserting || !ObjectsUtil.equal(composer.rememberedValue(), hash)) {
                        composer.updateRememberedValue(hash);
                        composer.apply(hashSetter, hash);
                    }
                    NodeUtils.set(NodeSetters.setModifier, composer, resolved);
                    // Children are emitted inside the open node with a changed value of 0, before
                    // endNode closes it.
                    this.content.invoke(composer, 0);
                    composer.endNode(true);
                } else {
                    composer.skipGroup();
                }
                return UnitValue.VALUE;
            }
            default: {
                UiComposer composer = (UiComposer) first;
                int intValue = ((Number) second).intValue();
                if (composer.shouldRun(intValue & 1, (intValue & 3) != 2)) {
                    // The target's content, the content callback, the composer and 0 go straight
                    // to ContentHost.show.
                    ContentHost.show(((ContentState) this.target).content, (ComposableContent) this.content, composer, 0);
                } else {
                    composer.skipGroup();
                }
                return UnitValue.VALUE;
            }
        }
    }
}
