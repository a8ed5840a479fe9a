/*
 * Base measure policy whose four intrinsic-size queries all throw IllegalStateException carrying
 * the given message. The overrides are final, so subclasses cannot answer intrinsic queries and
 * supply only the rest of MeasurePolicy2.
 */
package unnamed;

import java.util.List;

public abstract class UnsupportedMeasurePolicy implements MeasurePolicy2 {
    public final String message;

    public UnsupportedMeasurePolicy(String message) {
        this.message = message;
    }

    @Override // unnamed.MeasurePolicy2
    public final int minIntrinsicWidth(MeasureScope measureScope, List list, int i) {
        // If message is null, toString throws NullPointerException before the
        // IllegalStateException is built.
        throw new IllegalStateException(this.message.toString());
    }

    @Override // unnamed.MeasurePolicy2
    public final int minIntrinsicHeight(MeasureScope measureScope, List list, int i) {
        throw new IllegalStateException(this.message.toString());
    }

    @Override // unnamed.MeasurePolicy2
    public final int maxIntrinsicWidth(MeasureScope measureScope, List list, int i) {
        throw new IllegalStateException(this.message.toString());
    }

    @Override // unnamed.MeasurePolicy2
    public final int maxIntrinsicHeight(MeasureScope measureScope, List list, int i) {
        throw new IllegalStateException(this.message.toString());
    }
}
