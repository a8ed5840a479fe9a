package unnamed;

// Stand-in for Compose UI's TraversableNode.TraverseDescendantsAction (outside code).
public enum TraversalAction {
    ContinueTraversal, CancelTraversal
}
