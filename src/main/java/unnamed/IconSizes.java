/*
 * Holds one shared icon size constant with the value 24.
 */
package unnamed;

public abstract class IconSizes {
    public static final float iconSize;

    static {
        iconSize = 24.0f;
    }
}
