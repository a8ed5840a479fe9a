/*
 * A four-argument callback that takes the left, top, right and bottom edges and writes them into
 * an Android ViewStructure as a position plus a size.
 */
package unnamed;

import android.view.ViewStructure;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class ViewBoundsSetter extends Lambda implements IndexedAction {
   public final ViewStructure structure;

   public ViewBoundsSetter(ViewStructure structure) {
      super(4);
      this.structure = structure;
   }

   // Takes left, top, right and bottom and stores them as position and size
   @Override
   public final Object invoke(Object left, Object top, Object right, Object bottom) {
      int leftValue = ((Number) left).intValue();
      int topValue = ((Number) top).intValue();
      int rightValue = ((Number) right).intValue();
      int bottomValue = ((Number) bottom).intValue();
      // Scroll offsets are always 0. Edges (10, 20, 110, 70) become a width of 100 and a height of
      // 50.
      this.structure.setDimens(leftValue, topValue, 0, 0, rightValue - leftValue, bottomValue - topValue);
      return Unit.INSTANCE;
   }
}
