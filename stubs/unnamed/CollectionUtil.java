package unnamed;

import java.util.Collection;

// Stand-in for kotlin's CollectionsKt.addAll (outside code): hands on to the real one.
public final class CollectionUtil {
    private CollectionUtil() {}

    public static boolean addAllTo(Iterable elements, Collection destination) {
        return kotlin.collections.CollectionsKt.addAll(destination, elements);
    }
}
