/*
 * Immutable group of five floats with value equality, where each component is compared with
 * FloatEquality.approxEquals rather than ==.
 */
package unnamed;

public final class FloatQuintuple {

   public final float first;
   public final float second;
   public final float third;
   public final float fourth;
   public final float fifth;

   public FloatQuintuple(float first, float second, float third, float fourth, float fifth) {
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
      this.fifth = fifth;
   }

   @Override
   public final boolean equals(Object object) {
      if (this != object) {
         var pair = (object instanceof FloatQuintuple) ? (FloatQuintuple)object : null;
         if (pair != null) {
            // All five components must match in order, and the chain stops at the first mismatch.
            var floatsMatch = FloatEquality.approxEquals(first, pair.first) && FloatEquality.approxEquals(second, pair.second) && FloatEquality.approxEquals(third, pair.third) && FloatEquality.approxEquals(fourth, pair.fourth) && FloatEquality.approxEquals(fifth, pair.fifth);
            return floatsMatch;
         }
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      // The hash is chained with multiplier 31 over the five components in field order. The first
      // is scaled here, the middle three are folded in by HashCombiner, and the fifth is added
      // unscaled.
      var hash0 = 0x1F/*31*/ * Float.hashCode(first);
      var hash1 = HashCombiner.combine(second, hash0, 0x1F/*31*/);
      var hash2 = HashCombiner.combine(third, hash1, 0x1F/*31*/);
      var hash3 = HashCombiner.combine(fourth, hash2, 0x1F/*31*/);
      return Float.hashCode(fifth) + hash3;
   }

}
