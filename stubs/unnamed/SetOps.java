package unnamed;

import java.util.Set;

// Stand-in for kotlin's SetsKt.plus (outside code); the same helper as SetUtil.
public abstract class SetOps extends SetUtil {
    public static <T> Set<T> combine(Set<? extends T> set, T element) {
        return plusElement(set, element);
    }

    public static <T> Set<T> combineAll(Set<? extends T> set, Iterable<? extends T> elements) {
        java.util.ArrayList<T> list = new java.util.ArrayList();
        kotlin.collections.CollectionsKt.addAll(list, elements);
        return plusCollection(set, list);
    }
}
