/*
 * Performs one of five actions on a receiver, chosen by the mode fixed at construction, and each
 * action is driven by the same code string. Modes 0, 1 and 2 and the default branch treat the
 * receiver as a SemanticsScope and record the code as its description. Depending on the mode they
 * also add a marker, a role or a traversal index of zero. Mode 3 treats the receiver as a
 * PaintScope and paints a flag for one of eight two-letter codes, using rectangles and drawStripe
 * calls whose positions are fractions of the canvas size. Every branch returns Unit, and a
 * receiver of the wrong type for the mode fails at the cast.
 */
package unnamed;

import kotlin.Unit;
import kotlin.internal.ProgressionUtilKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

/**
 * Holds an immutable code and mode, so repeated calls to handle with the same kind of receiver
 * repeat the same action.
 */
public final class CountryFlagDrawer implements ActionHandler {
    public final String code;
    /**
     * Selects the branch in handle: 0, 1, 2 and 3 each have a case, and any other value falls to
     * the default case.
     */
    public final int mode;

    public CountryFlagDrawer(String code, int mode) {
        this.mode = mode;
        this.code = code;
    }

    @Override
    public final Object handle(Object receiver) {
        Unit unit = Unit.INSTANCE;
        String code = this.code;
        switch (this.mode) {
            case 0:
                {
                    // Mode 0 sets the marker entry to a fresh EmptyValue before it writes the code
                    // as the description.
                    SemanticsScope scope = (SemanticsScope) receiver;
                    KProperty[] properties = SemanticsHelpers.PROPERTIES;
                    SemanticsEntry marker = SemanticsKeys.MARKER;
                    KProperty[] properties2 = SemanticsHelpers.PROPERTIES;
                    KProperty markerProperty = properties2[3];
                    marker.set(scope, new EmptyValue());
                    SemanticsEntry description = SemanticsKeys.DESCRIPTION;
                    KProperty descriptionProperty = properties2[2];
                    description.set(scope, code);
                    return unit;
                }
            case 1:
                SemanticsHelpers.setDescription((SemanticsScope) receiver, code);
                return unit;
            case 2:
                {
                    SemanticsScope scope = (SemanticsScope) receiver;
                    // Mode 2 does what mode 1 does and then passes a role of 5 to setRole.
                    SemanticsHelpers.setDescription(scope, code);
                    SemanticsHelpers.setRole(scope, 5);
                    return unit;
                }
            case 3:
                {
                    PaintScope canvas = (PaintScope) receiver;
                    Intrinsics.checkNotNullParameter(canvas, "$this$Canvas");
                    // sizes are packed as two floats: width in the high 32 bits, height in the low 32 bits
                    int hashCode = code.hashCode();
                    // The nested checks compare String.hashCode first and then equals, so a
                    // different string with a colliding hash still draws nothing. Each hash is 31
                    // times the first char plus the second: "CH" is 67*31+72 = 2149, and "DE"
                    // 2177, "ES" 2222, "NL" 2494, "PL" 2556, "RU" 2627, "SE" 2642 and "US" 2718
                    // follow the same way. Any other code leaves the canvas untouched.
                    if (hashCode != 2149) {
                        if (hashCode != 2177) {
                            if (hashCode != 2222) {
                                if (hashCode != 2494) {
                                    if (hashCode != 2556) {
                                        if (hashCode != 2627) {
                                            if (hashCode != 2642) {
                                                if (hashCode == 2718 && code.equals("US")) {
                                                    long red = UiKt.colorOf(4290710064L);
                                                    int stripe = 1;
                                                    // This first rectangle passes a zero offset and a
                                                    // zero size with flag 126, unlike the 120 of the
                                                    // later rectangles. It is drawn first, so every
                                                    // later shape paints over it.
                                                    PaintScope.drawRect(canvas, red, 0L, 0L, 0.0F, 126);
                                                    // Splits the height into seven equal stripes; on a
                                                    // 140x70 canvas each stripe is 10 high.
                                                    float stripeHeight = Float.intBitsToFloat((int) (canvas.getSize() & 0xffffffffL)) / 7.0F;
                                                    // The progression 1, 3, 5 ends at 5, so white
                                                    // stripes go at indexes 1, 3 and 5. That is y = 10,
                                                    // 30 and 50 in the 70-high example, and each stripe
                                                    // spans the full width.
                                                    int lastStripe = ProgressionUtilKt.getProgressionLastElement(1, 5, 2);
                                                    if (1 <= lastStripe) {
                                                        while (true) {
                                                            PaintScope.drawRect(canvas, ColorValue.WHITE,
                                                                    (long) Float.floatToRawIntBits(0.0F) << 32
                                                                    | Float.floatToRawIntBits(stripe * stripeHeight) & 0xffffffffL,
                                                                    (long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (canvas.getSize()
                                                                    >> 32))) << 32
                                                                    | Float.floatToRawIntBits(stripeHeight) & 0xffffffffL, 0.0F,
                                                                    120);
                                                            // The loop stops on equality with the last element
                                                            // rather than on a bound check; this works because
                                                            // stepping by 2 from 1 lands exactly on 5.
                                                            if (stripe == lastStripe) {
                                                                break;
                                                            }
                                                            stripe += 2;
                                                        }
                                                    }
                                                    // Draws the top-left block at 44% of the width and
                                                    // four stripes high, which is 61.6 x 40 on the
                                                    // 140x70 canvas. It is drawn last, so it sits over
                                                    // the top stripes.
                                                    PaintScope.drawRect(canvas, UiKt.colorOf(4278200424L), 0L,
                                                            (long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (canvas.getSize()
                                                            >> 32)) * 0.44F) << 32
                                                            | Float.floatToRawIntBits(stripeHeight * 4.0F) & 0xffffffffL, 0.0F,
                                                            122);
                                                }
                                            } else if (code.equals("SE")) {
                                                PaintScope.drawRect(canvas, UiKt.colorOf(4278217383L), 0L, 0L, 0.0F, 126);
                                                // Both bars are 28% of the height thick; on a
                                                // 160x100 canvas that is 28.
                                                float crossWidth = Float.intBitsToFloat((int) (canvas.getSize() & 0xffffffffL)) * 0.28F;
                                                long yellow = UiKt.colorOf(4294888448L);
                                                // The vertical bar starts at 28% of the width (44.8
                                                // in the example) on the top edge and runs the full
                                                // height.
                                                long verticalTopLeft = (long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (canvas.getSize()
                                                        >> 32)) * 0.28F) << 32
                                                        | Float.floatToRawIntBits(0.0F) & 0xffffffffL;
                                                float height = Float.intBitsToFloat((int) (canvas.getSize() & 0xffffffffL));
                                                PaintScope.drawRect(canvas, yellow, verticalTopLeft,
                                                        (long) Float.floatToRawIntBits(crossWidth) << 32
                                                        | Float.floatToRawIntBits(height) & 0xffffffffL, 0.0F,
                                                        120);
                                                long yellow2 = UiKt.colorOf(4294888448L);
                                                // Centres the horizontal bar vertically: (100 - 28)
                                                // / 2 = 36 in the example. The bar spans the full
                                                // width.
                                                float horizontalTop = (Float.intBitsToFloat((int) (canvas.getSize() & 0xffffffffL)) - crossWidth)
                                                        / 2.0F;
                                                PaintScope.drawRect(canvas, yellow2,
                                                        (long) Float.floatToRawIntBits(0.0F) << 32
                                                        | Float.floatToRawIntBits(horizontalTop) & 0xffffffffL,
                                                        (long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (canvas.getSize()
                                                        >> 32))) << 32 | Float.floatToRawIntBits(crossWidth) & 0xffffffffL, 0.0F,
                                                        120);
                                            }
                                        } else if (code.equals("RU")) {
                                            // The stripe flags delegate to drawStripe with a
                                            // stripe count and a zero-based index for each colour.
                                            // RU, NL and DE use a count of three and PL uses two.
                                            ThemeLocals.drawStripe(canvas, 3, 0, ColorValue.WHITE);
                                            ThemeLocals.drawStripe(canvas, 3, 1, UiKt.colorOf(4278204838L));
                                            ThemeLocals.drawStripe(canvas, 3, 2, UiKt.colorOf(4292160286L));
                                        }
                                    } else if (code.equals("PL")) {
                                        ThemeLocals.drawStripe(canvas, 2, 0, ColorValue.WHITE);
                                        ThemeLocals.drawStripe(canvas, 2, 1, UiKt.colorOf(4292613180L));
                                    }
                                } else if (code.equals("NL")) {
                                    ThemeLocals.drawStripe(canvas, 3, 0, UiKt.colorOf(4289600552L));
                                    ThemeLocals.drawStripe(canvas, 3, 1, ColorValue.WHITE);
                                    ThemeLocals.drawStripe(canvas, 3, 2, UiKt.colorOf(4280370827L));
                                }
                            } else if (code.equals("ES")) {
                                PaintScope.drawRect(canvas, UiKt.colorOf(4289336603L), 0L, 0L, 0.0F, 126);
                                long yellow = UiKt.colorOf(4294033152L);
                                // The band starts a quarter of the way down and is half the height
                                // tall, so on an 80-high canvas it covers y = 20 to 60 across the
                                // full width.
                                float bandTop = Float.intBitsToFloat((int) (canvas.getSize() & 0xffffffffL)) / 4.0F;
                                long bandTopLeft = (long) Float.floatToRawIntBits(0.0F) << 32
                                        | Float.floatToRawIntBits(bandTop) & 0xffffffffL;
                                float width = Float.intBitsToFloat((int) (canvas.getSize() >> 32));
                                float bandHeight = Float.intBitsToFloat((int) (canvas.getSize() & 0xffffffffL)) / 2.0F;
                                PaintScope.drawRect(canvas, yellow, bandTopLeft,
                                        (long) Float.floatToRawIntBits(width) << 32
                                        | Float.floatToRawIntBits(bandHeight) & 0xffffffffL, 0.0F, 120);
                            }
                        } else if (code.equals("DE")) {
                            ThemeLocals.drawStripe(canvas, 3, 0, ColorValue.BLACK);
                            ThemeLocals.drawStripe(canvas, 3, 1, UiKt.colorOf(4292673536L));
                            ThemeLocals.drawStripe(canvas, 3, 2, UiKt.colorOf(4294954496L));
                        }
                    } else if (code.equals("CH")) {
                        PaintScope.drawRect(canvas, UiKt.colorOf(4294901760L), 0L, 0L, 0.0F, 126);
                        // Both arms are 28% of the height thick; on a 100x100 canvas that is 28.
                        float armWidth = Float.intBitsToFloat((int) (canvas.getSize() & 0xffffffffL)) * 0.28F;
                        long white = ColorValue.WHITE;
                        // Centres the vertical arm horizontally and runs it from 16% to 84% of the
                        // height (0.16 + 0.68). For example, it sits at x = 36, y = 16 with size
                        // 28 x 68.
                        float verticalLeft = (Float.intBitsToFloat((int) (canvas.getSize() >> 32)) - armWidth) / 2.0F;
                        float verticalTop = Float.intBitsToFloat((int) (canvas.getSize() & 0xffffffffL)) * 0.16F;
                        long verticalTopLeft = (long) Float.floatToRawIntBits(verticalLeft) << 32 | Float.floatToRawIntBits(verticalTop) & 0xffffffffL;
                        float verticalHeight = Float.intBitsToFloat((int) (canvas.getSize() & 0xffffffffL)) * 0.68F;
                        PaintScope.drawRect(canvas, white, verticalTopLeft,
                                (long) Float.floatToRawIntBits(armWidth) << 32 | Float.floatToRawIntBits(verticalHeight) & 0xffffffffL,
                                0.0F, 120);
                        // The horizontal arm runs from 22% to 78% of the width and is centred
                        // vertically, for example at x = 22, y = 36 with size 56 x 28, so the two
                        // arms cross in the middle.
                        float horizontalLeft = Float.intBitsToFloat((int) (canvas.getSize() >> 32)) * 0.22F;
                        float horizontalTop = (Float.intBitsToFloat((int) (canvas.getSize() & 0xffffffffL)) - armWidth) / 2.0F;
                        PaintScope.drawRect(canvas, white,
                                (long) Float.floatToRawIntBits(horizontalLeft) << 32 | Float.floatToRawIntBits(horizontalTop) & 0xffffffffL,
                                (long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (canvas.getSize() >> 32)) * 0.56F)
                                << 32 | Float.floatToRawIntBits(armWidth) & 0xffffffffL, 0.0F, 120);
                    }
                    return unit;
                }
            default:
                {
                    // Any mode other than 0 to 3 writes the description and a traversal index of
                    // 0.
                    SemanticsScope scope = (SemanticsScope) receiver;
                    KProperty[] properties = SemanticsHelpers.PROPERTIES;
                    SemanticsEntry description = SemanticsKeys.DESCRIPTION;
                    KProperty[] properties2 = SemanticsHelpers.PROPERTIES;
                    KProperty descriptionProperty = properties2[2];
                    description.set(scope, code);
                    SemanticsEntry traversalIndex = SemanticsKeys.TRAVERSAL_INDEX;
                    KProperty traversalProperty = properties2[10];
                    traversalIndex.set(scope, 0.0F);
                    return unit;
                }
        }
    }

}
