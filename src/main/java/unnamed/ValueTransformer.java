/*
 * Single-method interface that maps one object to another.
 */
package unnamed;

public interface ValueTransformer extends ValueFunction {
    Object transform(Object obj);
}
