/*
 * Sets the timer of the parent host's current element to a stored duration when the action runs
 * with no arguments.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DurationUpdater extends Lambda implements Action {

   public final TimedElement parent;
   public final long duration;

   public DurationUpdater(TimedElement element, long pin) {
      super(0);
      parent = element;
      duration = pin;
   }

   @Override
   public final Object invoke() {
      var timer = parent.host.current().getTimer();
      // If the current element has no timer, this throws and the duration is not set.
      Intrinsics.checkNotNull(timer);
      timer.setDuration(duration);
      return Unit.INSTANCE;
   }

}
