/*
 * Implements LayoutCoordinates over one CoordinatorNode, delegating most transforms to its
 * LayoutWrapper and correcting the result by this node's position in its root. Positions travel as
 * packed longs: integer offsets from offsetFrom and Offsets are rebuilt as pairs of float bits on
 * the way out, with x in the high 32 bits and y in the low 32 bits. positionIn is the core, and
 * getPositionInRoot plus the root, window and parent conversions all lean on it. positionIn and
 * getParentCoordinates log a warning rather than fail when the layout is detached.
 */
package unnamed;

import java.util.Objects;

public final class NodeCoordinates implements LayoutCoordinates {
    public final CoordinatorNode coordinator;

    public NodeCoordinates(CoordinatorNode coordinator) {
        this.coordinator = coordinator;
    }

    @Override
    public final void transformMatrix(float[] matrix) {
        coordinator.wrapper.transformMatrix(matrix);
    }

    @Override
    public final long positionIn(LayoutCoordinates sourceCoordinates, long relativeToSource) {
        // A source of another LayoutCoordinates type is reached through this tree's root. The
        // point is taken relative to the root's coordinates and the root's integer offset is added
        // as floats. The code then subtracts where the root's next wrapper, or the root wrapper if
        // it has none, places the source origin.
        if (!(sourceCoordinates instanceof NodeCoordinates)) {
            CoordinatorNode rootNode = ComposerUtils.findRootNode(coordinator);
            LayoutWrapper rootWrapper = rootNode.wrapper;
            long relativeToRoot = positionIn(rootNode.coordinates, relativeToSource);
            long offset = rootNode.offset;

            // Each 32-bit integer half is widened to float and its raw bits are stored. Masking
            // the low half stops a negative y from sign-extending over x.
            long x1 = (long) Float.floatToRawIntBits((int) (offset >> 32)) << 32;
            relativeToRoot = FloatOffsets.plus(relativeToRoot, x1 | 0xFFFFFFFFL & (long) Float.floatToRawIntBits((int) (offset & 0xFFFFFFFFL)));

            if (!rootWrapper.getLayoutState().attached) {
                Logger2.warn("LayoutCoordinate operations are only valid when isAttached is true");
            }
            rootWrapper.invalidateLookahead();
            LayoutWrapper parentWrapper = rootWrapper.next;
            return FloatOffsets.minus(relativeToRoot, (parentWrapper != null ? parentWrapper : rootWrapper).positionIn(sourceCoordinates, 0L));
        } else {
            CoordinatorNode source = ((NodeCoordinates) sourceCoordinates).coordinator;
            LayoutWrapper sourceWrapper = source.wrapper;
            sourceWrapper.invalidateLookahead();
            LayoutWrapper commonAncestor = coordinator.wrapper.commonAncestor(sourceWrapper);
            CoordinatorNode ancestor = commonAncestor.getCoordinator();

            if (ancestor != null) {
                long posInAncestor = source.offsetFrom(ancestor, false);
                long offset = Offsets.subtract(Offsets.add(posInAncestor, NodeUtils.unpackOffset(relativeToSource)), coordinator.offsetFrom(ancestor, false));

                // For example, a source at (10,20) in the ancestor, relativeToSource (1,1) and
                // this node at (4,4) give (7,17). That offset is returned as the float bits of 7.0
                // and 17.0.
                return (long) Float.floatToRawIntBits((int) (offset >> 32)) << 32 | 0xFFFFFFFFL & (long) Float.floatToRawIntBits((int) (offset & 0xFFFFFFFFL));
            } else {

                // With no common coordinator, each node is measured from its own root and the root
                // offsets are added. The difference is then handed to the roots' next wrappers to
                // finish, and requireNonNull throws if either root has no next wrapper.
                CoordinatorNode sourceRoot = ComposerUtils.findRootNode(source);
                long sourcePos = source.offsetFrom(sourceRoot, false);
                long relativeWithOffset = Offsets.add(Offsets.add(sourcePos, sourceRoot.offset), NodeUtils.unpackOffset(relativeToSource));
                CoordinatorNode thisRoot = ComposerUtils.findRootNode(coordinator);
                long offsetInThis = Offsets.add(coordinator.offsetFrom(thisRoot, false), thisRoot.offset);
                long offset = Offsets.subtract(relativeWithOffset, offsetInThis);

                long x1 = (long) Float.floatToRawIntBits((int) (offset >> 32)) << 32;
                long packed = x1 | 0xFFFFFFFFL & (long) Float.floatToRawIntBits((int) (offset & 0xFFFFFFFFL));

                LayoutWrapper thisParent = Objects.requireNonNull(thisRoot.wrapper.next);
                LayoutWrapper sourceParent = Objects.requireNonNull(sourceRoot.wrapper.next);
                return thisParent.positionIn(sourceParent, packed);
            }
        }
    }

    @Override
    public final void transformMatrixTo(LayoutCoordinates layoutCoordinates, float[] matrix) {
        coordinator.wrapper.transformMatrixTo(layoutCoordinates, matrix);
    }

    @Override
    public final BoundsRect getBoundsIn(LayoutCoordinates sourceCoordinates, boolean clipBounds) {
        return coordinator.wrapper.getBoundsIn(sourceCoordinates, clipBounds);
    }

    @Override
    public final long getSize() {
        SizedBase sizedBase = coordinator;
        int calculatedHeight = sizedBase.height;
        int calculatedWidth = sizedBase.width;

        // Width goes in the high 32 bits and height in the low 32 bits; the mask keeps the height
        // from sign-extending into the width.
        return (long) calculatedWidth << 32 | calculatedHeight & 0xFFFFFFFFL;
    }

    @Override
    public final long rootToLocal(long relativeToRoot) {
        // rootToLocal, localToRoot and localToWindow subtract getPositionInRoot before delegating,
        // while windowToLocal and parentToLocal subtract it from the wrapper's answer.
        return coordinator.wrapper.rootToLocal(FloatOffsets.minus(relativeToRoot, getPositionInRoot()));
    }

    @Override
    public final long localToRoot(long relativeToLocal) {
        return coordinator.wrapper.localToRoot(FloatOffsets.minus(relativeToLocal, getPositionInRoot()));
    }

    @Override
    public final long windowToLocal(long window) {
        long in = coordinator.wrapper.windowToLocal(window);
        return FloatOffsets.minus(in, getPositionInRoot());
    }

    @Override
    public final long localToWindow(long coordinate) {
        return coordinator.wrapper.localToWindow(FloatOffsets.minus(coordinate, getPositionInRoot()));
    }


    @Override
    public final long localPositionOf(LayoutCoordinates sourceCoordinates, long relativeToSource) {
        return positionIn(sourceCoordinates, relativeToSource);
    }

    @Override
    public final boolean isAttached() {
        return coordinator.wrapper.getLayoutState().attached;
    }

    @Override
    public final long parentToLocal(long parentCoordinate) {
        long in = coordinator.wrapper.parentToLocal(parentCoordinate);
        return FloatOffsets.minus(in, getPositionInRoot());
    }

    /**
     * Returns the difference between this node's position in root coordinates, from positionIn,
     * and its wrapper's own position relative to the root wrapper. The root is looked up again on
     * each call.
     */
    public final long getPositionInRoot() {
        LayoutCoordinates rootCoordinates;
        CoordinatorNode rootNode = ComposerUtils.findRootNode(coordinator);

        LayoutWrapper rootNodeWrapper = rootNode.wrapper;
        rootCoordinates = rootNode.coordinates;
        long x1 = this.positionIn(rootCoordinates, 0L);
        long x2 = coordinator.wrapper.positionIn(rootNodeWrapper, 0L);
        return FloatOffsets.minus(x1, x2);
    }

    @Override
    public final LayoutCoordinates getParentCoordinates() {
        // A detached node only logs a warning and still walks the tree. The result is null when
        // the layout node's coordinator has no next wrapper or that wrapper has no coordinator.
        if (!isAttached()) {
            Logger2.warn("LayoutCoordinate operations are only valid when isAttached is true");
        }
        LayoutWrapper parentWrapper = coordinator.wrapper.owner.layoutNode.nodeCoordinator.next;
        if (parentWrapper != null) {
            CoordinatorNode coordinator = parentWrapper.getCoordinator();
            if (coordinator != null) {
                return coordinator.coordinates;
            }
        }
        return null;
    }
}
