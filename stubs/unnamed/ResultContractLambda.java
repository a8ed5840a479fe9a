package unnamed;

import android.app.Activity;
import android.content.Intent;

// Stand-in for androidx.activity.result.contract.ActivityResultContracts (outside code):
// 0 = RequestPermission (input: permission name), 1 = start an activity for a yes/no answer
// (input: the intent, e.g. VpnService.prepare's), 2 = OpenDocument (input: MIME type or types).
public final class ResultContractLambda {
    public static final int REQUEST_PERMISSION = 0;
    public static final int START_FOR_RESULT = 1;
    public static final int OPEN_DOCUMENT = 2;

    public final int kind;

    public ResultContractLambda(int kind) {
        if (kind < 0 || kind > 2) {
            throw new IllegalArgumentException("contract kind " + kind);
        }
        this.kind = kind;
    }

    public Intent createIntent(Object input) {
        switch (kind) {
            case START_FOR_RESULT:
                return (Intent) input;
            case OPEN_DOCUMENT: {
                String[] types = input instanceof String[] ? (String[]) input : new String[]{(String) input};
                return new Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE)
                        .setType(types.length == 1 ? types[0] : "*/*").putExtra(Intent.EXTRA_MIME_TYPES, types);
            }
            default:
                throw new IllegalStateException("a permission request has no intent");
        }
    }

    // Boolean for kinds 0 and 1, the picked Uri or null for kind 2
    public Object parseResult(int resultCode, Intent data) {
        if (kind == OPEN_DOCUMENT) {
            return resultCode == Activity.RESULT_OK && data != null ? data.getData() : null;
        }
        return resultCode == Activity.RESULT_OK;
    }
}
