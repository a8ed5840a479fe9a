/*
 * Resolves only its provider's own key, compared by identity; resolving any other key fails the
 * check.
 */
package unnamed;

public final class KeyedProvider extends ComposeUtil {
    public ValueProvider provider;

    @Override
    public final boolean matches(Key key) {
        return key == this.provider.getKey();
    }

    @Override
    public final Object resolve(Key key) {
        if (key != this.provider.getKey()) {
            CheckFailures.fail("Check failed.");
        }
        return this.provider.get();
    }
}
