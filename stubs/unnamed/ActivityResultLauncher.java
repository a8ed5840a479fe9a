package unnamed;

import android.content.Intent;
import android.content.pm.PackageManager;

// Stand-in for androidx.activity.result.ActivityResultLauncher (outside code).
public final class ActivityResultLauncher {
    public final ComponentActivity activity;
    public final int requestCode;
    public final ResultContractLambda contract;
    public final ActivityResultCallback callback;

    public ActivityResultLauncher(ComponentActivity activity, int requestCode, ResultContractLambda contract, ActivityResultCallback callback) {
        this.activity = activity;
        this.requestCode = requestCode;
        this.contract = contract;
        this.callback = callback;
    }

    public void launch(Object input) {
        if (contract.kind == ResultContractLambda.REQUEST_PERMISSION) {
            String permission = (String) input;
            // A permission already held is answered at once, without asking.
            if (activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
                // A permission already held makes the callback run inside launch here, whereas
                // androidx's registry posts that result to the main looper, so it arrives only
                // after launch returns.
                callback.onActivityResult(Boolean.TRUE);
                return;
            }
            activity.requestPermissions(new String[]{permission}, requestCode);
            return;
        }
        activity.startActivityForResult(contract.createIntent(input), requestCode);
    }

    void deliver(int resultCode, Intent data) {
        callback.onActivityResult(contract.parseResult(resultCode, data));
    }

    void deliverPermissions(int[] grantResults) {
        callback.onActivityResult(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
    }
}
