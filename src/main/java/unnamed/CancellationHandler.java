package unnamed;

import kotlinx.coroutines.DisposableHandle;

/**
 * Index 0 treats handle as an ActionHandler and passes it the cause; any other index treats handle
 * as a DisposableHandle and disposes it. handle must match that type or the cast throws.
 */
public final class CancellationHandler implements CancelListener {

   public final int index;
   public final Object handle;

   public CancellationHandler(Object kind, int index) {
      this.index = index;
      handle = kind;
   }

   @Override
   public final void onCancellation(Throwable throwable) {
      switch (index) {
         case 0: {
            var handler = (ActionHandler)handle;
            var cause = throwable;
            handler.invoke(cause);
            break;
         }
         default: {
            var disposable = (DisposableHandle)handle;
            disposable.dispose();
         }
      }
   }

   @Override
   public final String toString() {
      String text;
      switch (index) {
         case 0: {
            var handlerClass = ((ActionHandler)handle).getClass();
            // The identity hash shown is that of this wrapper, not of the handler.
            text = new StringBuilder().append("CancelHandler.UserSupplied[").append(handlerClass.getSimpleName()).append("@").append(HashUtils.identityHash(this)).append("]").toString();
            break;
         }
         default: {
            var disposable = (DisposableHandle)handle;
            text = new StringBuilder().append("DisposeOnCancel[").append(disposable).append("]").toString();
         }
      }
      return text;
   }

}
