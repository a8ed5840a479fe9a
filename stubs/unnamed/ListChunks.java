package unnamed;

import java.util.List;

// Stand-in for kotlin's CollectionsKt.take (outside code).
public final class ListChunks {
    private ListChunks() {}

    public static List take(Iterable elements, int n) {
        return kotlin.collections.CollectionsKt.take(elements, n);
    }
}
