/*
 * A two-argument composable callback whose behaviour depends on which constructor built it: the
 * first constructor sets kind 0 and the second sets kind 1. Kind 0 checks the change bits, then
 * either renders owner, the wrapper's content and content inside a keyed group, or skips the
 * group. Kind 1 hands the work to the wrapper's own render.
 */
package unnamed;

public final class ComposableBlock extends Lambda implements Function2 {
   public final int kind;
   public final Owner owner;
   public final Wrapper wrapper;
   public final Function2 content;

   public ComposableBlock(Owner owner, Wrapper wrapper, Function2 content) {
      super(2);
      this.kind = 0;
      this.owner = owner;
      this.wrapper = wrapper;
      this.content = content;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      switch (this.kind) {
         case 0: {
            Composer composer = (Composer)o;
            int changed = ((Number)o1).intValue();
            // Passes the low bit and whether the low two bits differ from 2; for example, changed
            // 2 gives false for the second argument.
            if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
               composer.startGroup(866651995);
               ComposableRenderer.render(this.owner, this.wrapper.content, this.content, composer, 0);
               composer.endGroup(false);
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         default: {
            Composer composer = (Composer)o;
            ((Number)o1).intValue();
            // The incoming change bits are read and discarded, and fixed flags from
            // changedFlags(1) are passed instead.
            this.wrapper.render(this.owner, this.content, composer, ComposerUtils.changedFlags(1));
            return Unit.INSTANCE;
         }
      }
   }

   public ComposableBlock(Wrapper wrapper, Owner owner, Function2 content, int flags) {
      super(2);
      this.kind = 1;
      this.wrapper = wrapper;
      this.owner = owner;
      this.content = content;
   }
}
