package unnamed;

// Stand-in for kotlin's CollectionsKt.joinToString (outside code): hands on to the real one; transform is a Function1.
public final class CollectionUtils {
    private CollectionUtils() {}

    public static String joinToString(Iterable elements, CharSequence separator, CharSequence prefix, CharSequence postfix, ActionHandler transform, int defaults) {
        return kotlin.collections.CollectionsKt.joinToString(elements, separator, prefix, postfix, -1, "...",
                transform == null ? null : e -> (CharSequence) transform.invoke(e));
    }
}
