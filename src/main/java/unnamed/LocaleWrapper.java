/*
 * Wraps a Locale so that equality, hashing and text all go through its BCP 47 language tag, for
 * example "en-US".
 */
package unnamed;

import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;

public final class LocaleWrapper {

   public final Locale locale;

   public LocaleWrapper(Locale lo) {
      locale = lo;
   }

   @Override
   public final boolean equals(Object other) {
      if (other == null) {
         return false;
      } else if (!(other instanceof LocaleWrapper)) {
         return false;
      } else if (this == other) {
         return true;
      }
      // Two wrappers are equal when their tags match, even if the Locale objects differ.
      return Intrinsics.areEqual(locale.toLanguageTag(), ((LocaleWrapper)other).locale.toLanguageTag());
   }

   @Override
   public final int hashCode() {
      return locale.toLanguageTag().hashCode();
   }

   @Override
   public final String toString() {
      return locale.toLanguageTag();
   }

}
