package unnamed;

public interface StartupHook {
   /**
    * Evaluated once, when this interface is initialized. It is always true.
    */
   boolean initialized = computeInitialized();

   static boolean computeInitialized() {
      // Touching the registry makes sure it is initialized
      StartupRegistry registry = StartupRegistry.INSTANCE;
      return true;
   }
}
