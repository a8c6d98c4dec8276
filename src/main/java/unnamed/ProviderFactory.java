/*
 * Callback that returns a new ProviderImpl over the stored source on every call and ignores its
 * argument; kind 0 passes 0, and any other kind passes 1.
 */
package unnamed;

public final class ProviderFactory implements OnValueChange {
   public final int kind;
   public final ProviderSource source;

   public ProviderFactory(ProviderSource source, int kind) {
      this.kind = kind;
      this.source = source;
   }

   @Override
   public final Object invoke(Object o) {
      switch (this.kind) {
         case 0:
            return new ProviderImpl(this.source, 0);
         default:
            return new ProviderImpl(this.source, 1);
      }
   }
}
