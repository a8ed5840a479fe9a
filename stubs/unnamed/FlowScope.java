package unnamed;

// Stand-in for foundation's FlowRowScope (outside code).
public interface FlowScope {
}
