package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Exposes only the top and bottom insets of a wrapped provider and reports 0 for the left and
 * right sides. Equality and hashing depend on the wrapped provider alone, since the sides mask is
 * always 48.
 */
public final class WindowInsetsWrapper implements WindowInsetsProvider {

   public final WindowInsetsProvider rootInsets;

   public WindowInsetsWrapper(WindowInsetsProvider wp) {
      rootInsets = wp;
   }

   @Override
   public final int left(ScrollArray scrollArray, LayoutDirection ld) {
      return 0;
   }

   @Override
   public final int top(ScrollArray scrollArray) {
      return rootInsets.top(scrollArray);
   }

   @Override
   public final int right(ScrollArray scrollArray, LayoutDirection ld) {
      return 0;
   }

   @Override
   public final int bottom(ScrollArray scrollArray) {
      return rootInsets.bottom(scrollArray);
   }

   @Override
   public final boolean equals(Object other) {
      var wip = (other instanceof WindowInsetsWrapper) ? (WindowInsetsWrapper)other : null;
      return (this == other) ? true : (wip != null && Intrinsics.areEqual(rootInsets, wip.rootInsets));
   }

   @Override
   public final int hashCode() {
      // The wrapped provider's hash is scaled by 31, then the hash of the constant sides mask 48
      // is added.
      var hash0 = 0x1F/*31*/ * rootInsets.hashCode();
      return Integer.hashCode(48/*WindowInsetsSides*/) + hash0;
   }

   @Override
   public final String toString() {
      // Builds text of the form "(<root> only WindowInsetsSides(<sides>))".
      StringBuilder builder = new StringBuilder("(").append(rootInsets).append(" only ");
      StringBuilder sidesBuilder = new StringBuilder("WindowInsetsSides(");
      StringBuilder sides = new StringBuilder();
      // Start, Left, End and Right are named only if their flag bits fall inside mask 48. Top and
      // Bottom are always named.
      if ((ComposeUtil.START & 48) == ComposeUtil.START) {
         ComposeUtil.appendFlag(sides, "Start");
      }
      if ((ComposeUtil.LEFT & 48) == ComposeUtil.LEFT) {
         ComposeUtil.appendFlag(sides, "Left");
      }
      ComposeUtil.appendFlag(sides, "Top");
      if ((ComposeUtil.END & 48) == ComposeUtil.END) {
         ComposeUtil.appendFlag(sides, "End");
      }
      if ((ComposeUtil.RIGHT & 48) == ComposeUtil.RIGHT) {
         ComposeUtil.appendFlag(sides, "Right");
      }
      ComposeUtil.appendFlag(sides, "Bottom");
      String sidesText = sides.toString();
      return builder.append((Object)sidesBuilder.append(sidesText).append(')').toString()).append(')').toString();
   }

}
