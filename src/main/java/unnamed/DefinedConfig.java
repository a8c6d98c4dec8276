/*
 * Immutable value that holds three coroutine contexts, three OnValueChange factories, a size
 * resolver, a scale and a precision. It gives value-based equals, hashCode and toString over those
 * nine fields. equals compares the first seven fields with Objects2.equal and compares scale and
 * precision by reference.
 */
package unnamed;

public final class DefinedConfig {
   /**
    * hashCode maps a null field to 0 and string concatenation prints null, so neither of them
    * dereferences a null field.
    */
   public final CoroutineContextHolder interceptorContext;
   public final CoroutineContextHolder fetcherContext;
   public final CoroutineContextHolder decoderContext;
   public final OnValueChange placeholderFactory;
   public final OnValueChange errorFactory;
   public final OnValueChange fallbackFactory;
   public final SizeResolver sizeResolver;
   public final Scale scale;
   public final Precision precision;

   public DefinedConfig(
      CoroutineContextHolder interceptorContext,
      CoroutineContextHolder fetcherContext,
      CoroutineContextHolder decoderContext,
      OnValueChange placeholderFactory,
      OnValueChange errorFactory,
      OnValueChange fallbackFactory,
      SizeResolver sizeResolver,
      Scale scale,
      Precision precision
   ) {
      this.interceptorContext = interceptorContext;
      this.fetcherContext = fetcherContext;
      this.decoderContext = decoderContext;
      this.placeholderFactory = placeholderFactory;
      this.errorFactory = errorFactory;
      this.fallbackFactory = fallbackFactory;
      this.sizeResolver = sizeResolver;
      this.scale = scale;
      this.precision = precision;
   }

   @Override
   public final boolean equals(Object other_) {
      // Returns true on identity before any field is compared.
      if (this != other_) {
         if (!(other_ instanceof DefinedConfig)) {
            return false;
         } else {
            DefinedConfig other = (DefinedConfig)other_;
            if (!Objects2.equal(this.interceptorContext, other.interceptorContext)) {
               return false;
            } else if (!Objects2.equal(this.fetcherContext, other.fetcherContext)) {
               return false;
            } else if (!Objects2.equal(this.decoderContext, other.decoderContext)) {
               return false;
            } else if (!Objects2.equal(this.placeholderFactory, other.placeholderFactory)) {
               return false;
            } else if (!Objects2.equal(this.errorFactory, other.errorFactory)) {
               return false;
            } else if (!Objects2.equal(this.fallbackFactory, other.fallbackFactory)) {
               return false;
            } else if (!Objects2.equal(this.sizeResolver, other.sizeResolver)) {
               return false;
            } else if (this.scale != other.scale) {
               return false;
            } else {
               return this.precision == other.precision;
            }
         }
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // Tracing the multipliers, interceptorContext ends up scaled by 31^11 (31·31·923521·31^5),
      // wrapping around in int arithmetic. Precision is added last and unscaled, and when every
      // field is null the hash is 0.
      int var1 = (this.interceptorContext == null ? 0 : this.interceptorContext.hashCode()) * 31;
      var1 = (var1 + (this.fetcherContext == null ? 0 : this.fetcherContext.hashCode())) * 31;
      // 923521 == 31^4: steps over the always-null cache policy fields
      var1 = (var1 + (this.decoderContext == null ? 0 : this.decoderContext.hashCode())) * 923521;
      var1 = (var1 + (this.placeholderFactory == null ? 0 : this.placeholderFactory.hashCode())) * 31;
      var1 = (var1 + (this.errorFactory == null ? 0 : this.errorFactory.hashCode())) * 31;
      var1 = (var1 + (this.fallbackFactory == null ? 0 : this.fallbackFactory.hashCode())) * 31;
      var1 = (var1 + (this.sizeResolver == null ? 0 : this.sizeResolver.hashCode())) * 31;
      var1 = (var1 + (this.scale == null ? 0 : this.scale.hashCode())) * 31;
      return var1 + (this.precision == null ? 0 : this.precision.hashCode());
   }

   @Override
   public final String toString() {
      // The file system and the three cache policy entries are printed as the literal null; every
      // other value comes from a field.
      return "Defined(fileSystem=null, interceptorCoroutineContext=" + this.interceptorContext
         + ", fetcherCoroutineContext="
         + this.fetcherContext
         + ", decoderCoroutineContext="
         + this.decoderContext
         + ", memoryCachePolicy=null, diskCachePolicy=null, networkCachePolicy=null, placeholderFactory="
         + this.placeholderFactory
         + ", errorFactory="
         + this.errorFactory
         + ", fallbackFactory="
         + this.fallbackFactory
         + ", sizeResolver="
         + this.sizeResolver
         + ", scale="
         + this.scale
         + ", precision="
         + this.precision
         + ")";
   }
}
