package unnamed;

// Stand-in for foundation's LazyItemScope (outside code): receiver of item bodies.
public interface ItemScope {
}
