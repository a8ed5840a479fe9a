/*
 * Holds bottom sheet size constants and draws the sheet's drag handle as a Surface whose content
 * DragHandleContent builds from the resolved width and height. The handle carries an accessibility
 * description read from a string resource. When recomposition restarts the group,
 * DragHandleRestart replays the call with the values resolved in this pass.
 */
package unnamed;

import vpn.vasya.app.R;

public final class BottomSheetDefaults {
    public static final BottomSheetDefaults INSTANCE = new BottomSheetDefaults();
    public static final float SHEET_MAX_WIDTH;
    public static final float SHEET_MIN_HEIGHT;
    public static final float SHEET_MID_HEIGHT;

    static {
        ShapeKey containerShape = SheetTokens.containerShape;
        float containerElevation = SheetTokens.containerElevation;
        SHEET_MAX_WIDTH = 640;
        SHEET_MIN_HEIGHT = 56;
        SHEET_MID_HEIGHT = 125;
    }

    public final void dragHandle(UiModifier modifier, float width, float height, SurfaceShape shape, long color, UiComposer $composer, int $changed) {
        $composer.startRestartGroup(-1364277227);
        int $dirty = $changed | 0x25b6;
        SurfaceShape shape2;
        UiModifier modifier2;
        // The body runs unless the composer reports the call can be skipped; on a skip the
        // incoming modifier and shape are kept so the restart block below replays them unchanged.
        if ($composer.shouldExecute($dirty & 1, ($dirty & 9363) != 9362)) {
            $composer.startDefaults();
            // With bit 1 of $changed set and valid defaults, the caller's arguments are kept;
            // otherwise width, height, shape, color and modifier all take theme and token
            // defaults, the color coming from the drag-handle color token.
            if (($changed & 1) != 0 && !$composer.getDefaultsInvalid()) {
                $composer.skipToGroupEnd();
                modifier2 = modifier;
                shape2 = shape;
            } else {
                width = SheetTokens.dragHandleWidth;
                height = SheetTokens.dragHandleHeight;
                RoundedShape defaultShape = ((ShapeScheme) $composer.consume(ShapeLocals.SCHEME)).extraLarge;
                color = ColorSchemes.fromToken(SheetTokens.dragHandleColor, $composer);
                ModifierCompanion defaultModifier = ModifierCompanion.INSTANCE;
                shape2 = defaultShape;
                modifier2 = defaultModifier;
            }
            $composer.endDefaults();
            String dragHandleDesc = TextSizes.string(R.string.m3c_bottom_sheet_drag_handle_description, $composer);
            UiModifier modifier4 = androidx.compose.foundation.layout.b.i(modifier2, 0.0f, DragHandleSizes.verticalPadding, 1);
            // The semantics handler is remembered and rebuilt only when the description text
            // changes or nothing has been stored yet, so recompositions with the same string reuse
            // it.
            boolean invalid$iv = $composer.changed(dragHandleDesc);
            Object value$iv = $composer.rememberedValue();
            if (invalid$iv || value$iv == EmptyMarker.VALUE) {
                value$iv = new CountryFlagDrawer(dragHandleDesc, 1);
                $composer.updateRememberedValue(value$iv);
            }
            Surfaces.surface(SemanticsModifiers.semantics(modifier4, (ActionHandler) value$iv), shape2, color, 0L, 0.0f, 0.0f, Checks.composableLambda(-1039573072, new DragHandleContent(width, height), $composer), $composer, 12582912, 120);
        } else {
            $composer.skipToGroupEnd();
            modifier2 = modifier;
            shape2 = shape;
        }
        RestartScope restartScope = $composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new DragHandleRestart(this, modifier2, width, height, shape2, color, $changed);
        }
    }
}
