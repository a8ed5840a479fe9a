package unnamed;

// Stand-in for kotlinx.collections.immutable's PersistentOrderedSet (first, last and the links by element) (outside code).
public final class OrderedSet implements PersistentSetBase {
    public static final OrderedSet EMPTY = new OrderedSet(TaggedValues.TagNine, TaggedValues.TagNine, LinkMap.EMPTY);
    public final Object first;
    public final Object last;
    public final LinkMap links;

    public OrderedSet(Object first, Object last, LinkMap links) {
        this.first = first;
        this.last = last;
        this.links = links;
    }
}
