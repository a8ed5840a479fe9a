package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Shader;

import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

// Stand-in for androidx.core's ComplexColorCompat (outside code): a shader or a plain colour.
// Only <selector> colour resources are read; ColorStateList refuses any other root tag.
public final class ComplexColorValue {
    public final Shader shader;
    public final int color;

    public ComplexColorValue(Shader shader, int color) {
        this.shader = shader;
        this.color = color;
    }

    public static ComplexColorValue fromResource(Resources resources, int resId, Resources.Theme theme)
            throws IOException, XmlPullParserException {
        try (XmlResourceParser parser = resources.getXml(resId)) {
            return new ComplexColorValue(null, ColorStateList.createFromXml(resources, parser, theme).getDefaultColor());
        }
    }
}
