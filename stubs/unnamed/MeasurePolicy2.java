package unnamed;

import java.util.List;

// Stand-in for Compose UI's MeasurePolicy with intrinsics (outside code).
public interface MeasurePolicy2 extends MeasurePolicy {
    int minIntrinsicWidth(MeasureScope scope, List list, int height);

    int minIntrinsicHeight(MeasureScope scope, List list, int width);

    int maxIntrinsicWidth(MeasureScope scope, List list, int height);

    int maxIntrinsicHeight(MeasureScope scope, List list, int width);
}
