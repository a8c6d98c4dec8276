/*
 * Several two-argument callbacks share one class. The value of kind picks a case in invoke, and
 * target is cast to whatever type that case needs, so pairing a kind with the wrong target fails
 * with ClassCastException. The cases cover rendering gated on change bits, forwarding to a slot
 * handler, a lifecycle-state predicate, folding row items into a modifier chain, and emitting one
 * node for each list entry.
 */
package unnamed;

import java.util.List;

public final class ComposeLambda extends Lambda implements Function2 {
   public final int kind;
   public final Object target;

   public ComposeLambda(int kind, Object target) {
      super(2);
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      switch (this.kind) {
         case 0: {
            Composer composer = (Composer)o;
            int changed = ((Number)o1).intValue();
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               ((ItemContent)this.target).render(composer, 0);
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 1: {
            int index = ((Number)o).intValue();
            SlotReader reader = (SlotReader)o1;
            ((SlotHandler)this.target).handle(index, reader);
            return Unit.INSTANCE;
         }
         case 2: {
            Composer composer = (Composer)o;
            int changed = ((Number)o1).intValue();
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               Object remembered = composer.rememberedValue();
               // The remembered slot holds EMPTY only before anything has been stored, so
               // StateHolder.INITIAL is stored once and then reused by later passes.
               if (remembered == ComposerEmptyHolder.EMPTY) {
                  remembered = StateHolder.INITIAL;
                  composer.updateRememberedValue(remembered);
               }

               StackTraces.effect(
                  ComposableFactory.create(Arrangements.DEFAULT, (OnValueChange)remembered),
                  (Function2)((MutableState)this.target).getValue(),
                  composer,
                  0
               );
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 3: {
            LifecycleState previous = (LifecycleState)o;
            LifecycleState current = (LifecycleState)o1;
            LifecycleState postExit = LifecycleState.PostExit;
            // Returns true only when previous and current are both PostExit and the target's state
            // has canExit false; any other pair of states gives false.
            return previous == postExit && current == postExit && !((ModifierNode)this.target).state.canExit;
         }
         case 4: {
            Composer composer = (Composer)o;
            ((Number)o1).intValue();
            ((Content)this.target).render(composer, ComposerUtils.changedFlags(1));
            return Unit.INSTANCE;
         }
         case 5: {
            Modifier accumulated = (Modifier)o;
            Modifier element = (RowItem)o1;
            Composer composer = (Composer)this.target;
            // A scoped item is resolved by invoking its three-argument factory with the composer,
            // after checkArity checks the arity; a plain item is appended as it is.
            if (element instanceof ScopedRowItem) {
               Function3 factory = ((ScopedRowItem)element).factory;
               MapBuilders.checkArity(3, factory);
               element = Constants2.resolve(composer, (Modifier)factory.invoke(Arrangements.DEFAULT, composer, 0));
            }

            // Works as a fold step: each call returns the chain built so far, followed by this
            // element.
            return accumulated.then(element);
         }
         case 6: {
            Composer composer = (Composer)o;
            ((Number)o1).intValue();
            ((SurfaceContent)this.target).render(composer, ComposerUtils.changedFlags(1));
            return Unit.INSTANCE;
         }
         case 7: {
            Composer composer = (Composer)o;
            int changed = ((Number)o1).intValue();
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               List items = (List)this.target;
               int size = items.size();

               for (int index = 0; index < size; index++) {
                  Function2 item = (Function2)items.get(index);
                  // Each item reads compositeKeyHash afresh, and Long.hashCode folds the 64-bit
                  // value into an int.
                  int keyHash = Long.hashCode(composer.compositeKeyHash);
                  NodeFactory nodeConstructor = UiNodeDefaults.nodeConstructor;
                  composer.startNode();
                  // While inserting, a new node is built from nodeConstructor; otherwise the
                  // existing node is reused.
                  if (composer.inserting) {
                     composer.createNode(nodeConstructor);
                  } else {
                     composer.useNode();
                  }

                  Integer boxedKeyHash = keyHash;
                  NodeUtils.update(UiNodeDefaults.setKeyHash, composer, boxedKeyHash);
                  item.invoke(composer, 0);
                  // Closes the node that startNode opened for this item.
                  composer.endGroup(true);
               }
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         default: {
            Composer composer = (Composer)o;
            ((Number)o1).intValue();
            ((ColumnContent)this.target).render(composer, ComposerUtils.changedFlags(1));
            return Unit.INSTANCE;
         }
      }
   }

   /**
    * The flags argument is not stored; kind comes from the third argument.
    */
   public ComposeLambda(ItemContent content, int flags, int kind) {
      super(2);
      this.kind = kind;
      this.target = content;
   }
}
