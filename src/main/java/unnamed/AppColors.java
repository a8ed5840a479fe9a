/*
 * Holds the two fixed colour palettes and picks one for a theme setting. The constructor takes 27
 * ARGB values by position and packs each through UiKt.colorOf into the matching field. forTheme
 * returns the shared LIGHT or DARK instance, reading the configuration's night bits for any other
 * key. equals and hashCode both compare the packed values in field order through values().
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Arrays;

/**
 * The app palette. Two palettes exist, light and dark; the theme key "system" follows the phone's
 * night mode. Equality compares every colour, so a palette equals the one it was built like.
 */
public final class AppColors {
    /**
     * The order here must match both the constructor's indices and values(); reordering one
     * without the others mismatches colours and equality.
     */
    public final long textColor, accentColor, mutedColor, subtleColor, switchThumb, textPrimary, textSecondary, accent,
            onAccent, iconTint, outline, surface, errorColor, successColor, titleColor, subtitleColor, activeBackground,
            activeTextColor, highlightColor, highlightBackground, goodForeground, goodBackground, warnForeground,
            warnBackground, badForeground, badBackground, background;

    /**
     * 27 values in field order, from textColor through background.
     */
    public static final AppColors LIGHT = new AppColors(0xFF1C1B1FL, 0xFF2F6FEDL, 0xFF8A8A93L, 0xFFEDEDF2L, 0xFFFFFFFFL,
            0xFF1C1B1FL, 0xFF5F5F6AL, 0xFF2F6FEDL, 0xFFFFFFFFL, 0xFF2F6FEDL, 0xFFDADAE2L, 0xFFFFFFFFL, 0xFFD32F2FL,
            0xFF2E7D32L, 0xFF1C1B1FL, 0xFF6B6B76L, 0xFFDCE7FDL, 0xFF1A4FBFL, 0xFF8A5A00L, 0xFFFFF1D6L, 0xFF2E7D32L,
            0xFFE3F4E4L, 0xFF9A6700L, 0xFFFFF1D6L, 0xFFC62828L, 0xFFFDE3E3L, 0xFFF6F6F9L);
    public static final AppColors DARK = new AppColors(0xFFECECF1L, 0xFF7FA6FFL, 0xFF8E8E99L, 0xFF2A2A31L, 0xFF1C1C22L,
            0xFFECECF1L, 0xFFA8A8B3L, 0xFF7FA6FFL, 0xFF0B1A3DL, 0xFF7FA6FFL, 0xFF34343CL, 0xFF1C1C22L, 0xFFFF6B6BL,
            0xFF66BB6AL, 0xFFECECF1L, 0xFF9A9AA5L, 0xFF23345AL, 0xFFBFD2FFL, 0xFFFFC857L, 0xFF3A2E12L, 0xFF81C784L,
            0xFF1E3321L, 0xFFFFC857L, 0xFF3A2E12L, 0xFFFF8A80L, 0xFF3B1D1DL, 0xFF121216L);

    /** Takes 0xAARRGGBB values and keeps them packed the way ColorValue packs them. */
    public AppColors(long... argb) {
        long[] c = new long[argb.length];
        // A call with fewer than 27 values throws ArrayIndexOutOfBoundsException in the
        // assignments below; any extra values are ignored.
        for (int i = 0; i < argb.length; i++) c[i] = UiKt.colorOf(argb[i]);
        textColor = c[0]; accentColor = c[1]; mutedColor = c[2]; subtleColor = c[3]; switchThumb = c[4];
        textPrimary = c[5]; textSecondary = c[6]; accent = c[7]; onAccent = c[8]; iconTint = c[9]; outline = c[10];
        surface = c[11]; errorColor = c[12]; successColor = c[13]; titleColor = c[14]; subtitleColor = c[15];
        activeBackground = c[16]; activeTextColor = c[17]; highlightColor = c[18]; highlightBackground = c[19];
        goodForeground = c[20]; goodBackground = c[21]; warnForeground = c[22]; warnBackground = c[23];
        badForeground = c[24]; badBackground = c[25]; background = c[26];
    }

    /** "light" and "dark" pick their palette; anything else ("system") follows the night mode. */
    public static AppColors forTheme(String theme, Context context) {
        if ("light".equals(theme)) return LIGHT;
        if ("dark".equals(theme)) return DARK;
        // Masks uiMode down to the night bits; NIGHT_NO and NIGHT_UNDEFINED both fall to LIGHT.
        int night = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return night == Configuration.UI_MODE_NIGHT_YES ? DARK : LIGHT;
    }

    /**
     * Builds a new array on each call; equals and hashCode both use it, which keeps them
     * consistent.
     */
    private long[] values() {
        return new long[]{textColor, accentColor, mutedColor, subtleColor, switchThumb, textPrimary, textSecondary,
                accent, onAccent, iconTint, outline, surface, errorColor, successColor, titleColor, subtitleColor,
                activeBackground, activeTextColor, highlightColor, highlightBackground, goodForeground, goodBackground,
                warnForeground, warnBackground, badForeground, badBackground, background};
    }

    @Override
    public boolean equals(Object obj) {
        // Two palettes are equal only if all 27 packed values match position by position.
        return this == obj || (obj instanceof AppColors && Arrays.equals(values(), ((AppColors) obj).values()));
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(values());
    }
}
