/*
 * Returns the shared set of int arrays that UiHelpers loads.
 */
package unnamed;

import java.util.Set;

public abstract class IntArraySets {
   public static Set<int[]> loadEmojiConsistencySet() {
      return UiHelpers.loadEmojiConsistencySet();
   }
}
