/*
 * Modifier element linking an ItemAnimator to a DisappearingItemsNode. create gives a new node
 * this animator. update swaps animators only when they differ and the node is attached: it resets
 * the old animator and moves the two-way animator/node link over. equals compares animators by
 * identity, while hashCode uses the animator's own hashCode.
 */
package unnamed;

final class DisplayingDisappearingItemsElement extends ModifierElement {
   public final ItemAnimator animator;

   public DisplayingDisappearingItemsElement(ItemAnimator animator) {
      this.animator = animator;
   }

   @Override
   public final ModifierNode create() {
      DisappearingItemsNode node = new DisappearingItemsNode();
      node.animator = this.animator;
      return node;
   }

   @Override
   public final void update(ModifierNode node) {
      DisappearingItemsNode target = (DisappearingItemsNode) node;
      // When the node is not attached, the new animator is not adopted and the node keeps its
      // previous one.
      if (!Objects2.areEqual(target.animator, this.animator) && target.node.attached) {
         target.animator.reset();
         target.animator.displayingNode = null;
         target.animator = this.animator;
         this.animator.displayingNode = target;
      }
   }

   @Override
   public final int hashCode() {
      return this.animator.hashCode();
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof DisplayingDisappearingItemsElement)) {
         return false;
      } else {
         DisplayingDisappearingItemsElement element = (DisplayingDisappearingItemsElement)other;
         return this.animator == element.animator;
      }
   }

   @Override
   public final String toString() {
      return "DisplayingDisappearingItemsElement(animator=" + this.animator + ')';
   }
}
