package unnamed;

import java.util.List;

// Stand-in for kotlin's listOf(element) (outside code).
public final class Lists {
    private Lists() {}

    public static List of(Object element) {
        return kotlin.collections.CollectionsKt.listOf(element);
    }
}
