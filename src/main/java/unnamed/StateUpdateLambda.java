/*
 * Two-argument lambda that writes a node's state into a shared ViewStateHolder, with the action
 * chosen by index. Index 0 stores a composition parent. Index 1 installs a StateEffect policy on
 * the node. Any other index attaches the node's cached ViewState and syncs its key.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class StateUpdateLambda extends Lambda implements ComposableSlot {

   public final int index;
   public final ViewStateHolder state;

   public StateUpdateLambda(ViewStateHolder holder, int index) {
      super(2);
      this.index = index;
      state = holder;
   }

   @Override
   public final Object invoke(Object arg1, Object arg2) {
      var node = (ViewNode)arg1;
      switch (index) {
         case 0: {
            var parent = (CompositionParent)arg2;
            state.current().value = parent;
            break;
         }
         case 1: {
            var content = (ComposableSlot)arg2;
            var current = state.current();
            var tag = current.tag;
            node.setPolicy(new StateEffect(current, content, tag));
            break;
         }
         default: {
            var key = state.key;
            // The node keeps one ViewState. It is created on first use and reused on later calls.
            var cached = node.cachedState;
            if (cached == null) {
               cached = new ViewState(node, key);
               node.cachedState = cached;
            }
            // The controller is assigned before current() is read below.
            state.controller = cached;
            state.current().refresh();
            var current = state.current();
            // The update and invalidation happen only when the key differs, so repeated calls with
            // the same key cost only a refresh.
            if (current.key != key) {
               current.key = key;
               current.update(false);
               ViewNode.invalidate(current.node, false, 7);
            }
         }
      }
      return Unit.INSTANCE;
   }

}
