package unnamed;

import java.util.Collection;
import java.util.List;

// Stand-in for kotlin's CollectionsKt firstOrNull/first/drop/plus (outside code): hands on to the real ones.
public final class ListOps {
    private ListOps() {}

    public static Object pickOrNull(List list) {
        return kotlin.collections.CollectionsKt.firstOrNull(list);
    }

    public static Object pick(List list) {
        return kotlin.collections.CollectionsKt.first(list);
    }

    public static List remainder(Iterable elements) {
        return kotlin.collections.CollectionsKt.drop(elements, 1);
    }

    public static List concat(Collection first, Iterable second) {
        return kotlin.collections.CollectionsKt.plus(first, second);
    }
}
