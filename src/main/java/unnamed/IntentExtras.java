package unnamed;

import android.content.Intent;

/** The API 33 typed lookup of the EXTRA_INTENT extra. */
public final class IntentExtras {
    private IntentExtras() {}

    public static Intent getIntentExtra(Intent intent) {
        return intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
    }
}
