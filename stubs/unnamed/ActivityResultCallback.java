package unnamed;

// Stand-in for androidx.activity.result.ActivityResultCallback (outside code).
public interface ActivityResultCallback {
    // result: Boolean for a permission or a VPN consent, the picked Uri (or null) for a document
    void onActivityResult(Object result);
}
