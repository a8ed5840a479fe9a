package unnamed;

import java.util.Map;

/** The app picker's known labels (package name to app label) for packages added by category. */
public final class CategorySelection {
    public final Map<String, String> labels;

    public CategorySelection(Map<String, String> labels) {
        this.labels = labels;
    }

    public String label(String pkg) {
        String label = this.labels.get(pkg);
        return label != null ? label : pkg;
    }
}
