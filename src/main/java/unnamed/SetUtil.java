/*
 * Set helpers that return new sets and leave their inputs unchanged. setOfAll picks an empty,
 * singleton or insertion-ordered set by argument count. plusElement, plusCollection and
 * subtractElement copy the input into a new LinkedHashSet, keep its iteration order and size the
 * table with mapCapacity.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class SetUtil extends StdlibSupport {
    /**
     * No arguments return EmptyElementSet.INSTANCE and one returns Collections.singleton, which
     * cannot be modified. More arguments give a LinkedHashSet where duplicates collapse and keep
     * their first position: (a, b, a) gives [a, b].
     */
    public static Set setOfAll(Object... objArr) {
        int length = objArr.length;
        if (length == 0) {
            return EmptyElementSet.INSTANCE;
        }
        if (length != 1) {
            LinkedHashSet linkedHashSet = new LinkedHashSet(MapsKt.mapCapacity(objArr.length));
            int length1 = objArr.length;
            for (int i = 0; i < length1; i++) {
                linkedHashSet.add(objArr[i]);
            }
            return linkedHashSet;
        }
        Set singleton = Collections.singleton(objArr[0]);
        Intrinsics.checkNotNullExpressionValue(singleton, "singleton(...)");
        return singleton;
    }

    public static LinkedHashSet plusElement(Set set, Object obj) {
        Intrinsics.checkNotNullParameter(set, "<this>");
        LinkedHashSet linkedHashSet = new LinkedHashSet(MapsKt.mapCapacity(set.size() + 1));
        linkedHashSet.addAll(set);
        // If obj is already present, add does nothing and the result matches the input in size and
        // order.
        linkedHashSet.add(obj);
        return linkedHashSet;
    }

    public static LinkedHashSet plusCollection(Set set, ArrayList arrayList) {
        Intrinsics.checkNotNullParameter(set, "<this>");
        // Capacity comes from the summed sizes even when elements overlap, so it can be larger
        // than needed.
        LinkedHashSet linkedHashSet = new LinkedHashSet(MapsKt.mapCapacity(Integer.valueOf(arrayList.size()).intValue() + set.size()));
        linkedHashSet.addAll(set);
        CollectionsKt.addAll(linkedHashSet, arrayList);
        return linkedHashSet;
    }

    /**
     * Returns a copy without obj, in the original order. Example: {1, 2, 3} minus 2 gives {1, 3},
     * and an absent obj gives a plain copy.
     */
    public static LinkedHashSet subtractElement(Set set, Object obj) {
        Intrinsics.checkNotNullParameter(set, "<this>");
        LinkedHashSet linkedHashSet = new LinkedHashSet(MapsKt.mapCapacity(set.size()));
        boolean removed = false;
        for (Object obj2 : set) {
            boolean keep = true;
            // only the first equal element is dropped
            if (!removed && Intrinsics.areEqual(obj2, obj)) {
                removed = true;
                keep = false;
            }
            if (keep) {
                linkedHashSet.add(obj2);
            }
        }
        return linkedHashSet;
    }
}
