package unnamed;

// Stand-in for kotlinx.coroutines.CancelHandler (outside code).
public interface CancelListener {
    void onCancellation(Throwable cause);
}
