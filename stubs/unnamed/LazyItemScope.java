package unnamed;

// Stand-in for foundation's LazyItemScope (outside code); same as ItemScope.
public interface LazyItemScope extends ItemScope {
}
