package unnamed;

// Stand-in for kotlinx.collections.immutable's PersistentSet (outside code).
public interface PersistentSetBase {
}
