package unnamed;

import java.util.Collection;
import java.util.List;

// Stand-in for kotlin's CollectionsKt (outside code): hands on to the real one; ListFactory is the same helper.
public class ListUtils {
    ListUtils() {}

    public static List listOf(Object... elements) {
        return kotlin.collections.CollectionsKt.listOf(elements);
    }

    public static List combineWith(Collection first, Iterable second) {
        return kotlin.collections.CollectionsKt.plus(first, second);
    }

    public static void throwIndexOverflow() {
        kotlin.collections.CollectionsKt.throwIndexOverflow();
    }
}
