package unnamed;

// Stand-in for the Compose runtime's OperationErrorContext (outside code).
public interface OnCompleteCallback {
}
