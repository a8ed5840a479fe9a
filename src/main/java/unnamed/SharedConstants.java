/*
 * Holds one shared Dispatcher built from ValueFactory.instance when the class loads.
 */
package unnamed;

public abstract class SharedConstants {
    public static final Dispatcher dispatcher = new Dispatcher(ValueFactory.instance);
}
