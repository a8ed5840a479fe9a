package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.Unit;

/**
 * A category chip in the app picker: adds the category's packages to the picked ones, or removes
 * them when all are picked already. Writes the picked map and the picked package list.
 */
public final class CategoryToggle implements Action, Action0 {
    public final List tags;
    public final CategorySelection selection;
    public final Map items;
    public final MutableStateValue picked;
    public final MutableStateValue pickedList;

    public CategoryToggle(List tags, CategorySelection selection, Map items, MutableStateValue picked, MutableStateValue pickedList) {
        this.tags = tags;
        this.selection = selection;
        this.items = items;
        this.picked = picked;
        this.pickedList = pickedList;
    }

    @Override
    public Object invoke() {
        LinkedHashMap map = new LinkedHashMap(this.items);
        boolean all = map.keySet().containsAll(this.tags);
        for (Object tag : this.tags) {
            if (all) {
                map.remove(tag);
            } else if (!map.containsKey(tag)) {
                map.put(tag, this.selection.label((String) tag));
            }
        }
        this.picked.setValue(map);
        this.pickedList.setValue(new ArrayList(map.keySet()));
        return Unit.INSTANCE;
    }
}
