/*
 * Runs one of six composable bodies, chosen by the index fixed at construction, each time the
 * composer invokes it with a Composer and a changed-flags integer. Indexes 0, 3, 4 and any other
 * value forward the owner to a layout or render function with fixed flags. Indexes 1 and 2 check
 * the changed bits first and may skip. Index 2 wraps a nested instance with index 1, so the two
 * work as a pair.
 */
package unnamed;

import kotlin.Unit;

public final class CompositionLambda implements ComposableSlot {

   public final int index;
   public final ComposableContent owner;

   public CompositionLambda(ComposableContent item, int index) {
      this.index = index;
      owner = item;
   }

   public CompositionLambda(ComposableContent item, int tag, int index) {
      this.index = index;
      owner = item;
   }

   @Override
   public final Object invoke(Object arg1, Object arg2) {
      var composer = (Composer)arg1;
      // arg2 carries the caller's changed bits. Only bit 0 and whether the low two bits equal 2
      // are read, in cases 1 and 2.
      int changed = (Integer)arg2;
      switch (index) {
         case 0: {
            var flags = Integers.updateChangedFlags(7);
            ContentLayouts.container(owner, composer, flags);
            break;
         }
         case 1: {
            // The group is skipped when the composer decides the low bits allow it. Otherwise the
            // owner runs with a changed value of 0.
            if (composer.shouldExecute((changed & 1), ((changed & 3) != 2))) {
               Integer zero = 0;
               owner.invoke(composer, zero);
            } else {
               composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
         case 2: {
            if (composer.shouldExecute((changed & 1), ((changed & 3) != 2))) {
               // Every argument is a default except the theme's content color, and the last value
               // is the mask for those defaults.
               var style = new TextStyleValue(0L, 0L, null, ThemeLocals.contentColor, TextSizes.sp(0), 0, 0L, 16777055);
               // The nested instance has index 1, so the provided style wraps a plain call of the
               // owner.
               TextStyleProvider.provide(style, Checks.composableLambda(1254709098, new CompositionLambda(owner, 1), composer), composer, 54);
            } else {
               composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
         case 3: {
            // Case 3 passes 55 where the other forwarding cases pass 7.
            var flags = Integers.updateChangedFlags(55);
            ThemedContent.render(owner, composer, flags);
            break;
         }
         case 4: {
            var flags = Integers.updateChangedFlags(7);
            SectionContent.render(owner, composer, flags);
            break;
         }
         default: {
            var flags = Integers.updateChangedFlags(7);
            ContentLayouts.panel(owner, composer, flags);
         }
      }
      return Unit.INSTANCE;
   }

}
