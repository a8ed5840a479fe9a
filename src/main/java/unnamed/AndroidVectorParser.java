/*
 * Reads attributes from a TypedArray on behalf of an XML pull parser and keeps a running union of
 * the TypedArray changing-configuration flags. getComplexColor and getNamedFloat first check that
 * the named attribute is present on the parser and fall back to a default when it is not. Both
 * then call recordConfigChanges, so configChanges gathers the flags of every array read, whether
 * or not the attribute existed. equals, hashCode and toString cover the parser and configChanges
 * but not buffer.
 */
package unnamed;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.TypedValue;

import kotlin.jvm.internal.Intrinsics;
import org.xmlpull.v1.XmlPullParser;

public final class AndroidVectorParser {
    public final XmlPullParser parser;
    /**
     * Only grows: recordConfigChanges ORs new bits in and nothing here clears them.
     */
    public int configChanges;
    public final ParserBuffer buffer;

    public AndroidVectorParser(XmlResourceParser xmlParser) {
        this.parser = xmlParser;
        this.configChanges = 0;
        this.buffer = new ParserBuffer(24);
    }

    /**
     * The int named defaultValue is used as the TypedArray index, not as a fallback. A missing
     * attribute, a failed resource lookup and a null lookup result all yield
     * ComplexColorValue(null, 0).
     */
    public final ComplexColorValue getComplexColor(TypedArray typedArray, Resources.Theme theme, String name, int defaultValue) {
        ComplexColorValue result;
        if (XmlAttributes.hasAttribute(this.parser, name)) {
            TypedValue typedValue = new TypedValue();
            typedArray.getValue(defaultValue, typedValue);
            int i = typedValue.type;
            // types 28..31 hold an inline color int
            if (i >= 28 && i <= 31) {
                result = new ComplexColorValue(null, typedValue.data);
            } else {
                // Any other value type is treated as a resource reference. getResourceId yields 0
                // when there is none, and every exception from fromResource is swallowed and
                // replaced by the zero colour below.
                Resources resources = typedArray.getResources();
                int resourceId = typedArray.getResourceId(defaultValue, 0);
                try {
                    result = ComplexColorValue.fromResource(resources, resourceId, theme);
                } catch (Exception unused) {
                    result = null;
                }
                if (result == null) {
                    result = new ComplexColorValue(null, 0);
                }
            }
        } else {
            result = new ComplexColorValue(null, 0);
        }
        // Recorded on every path, including the one where the attribute was absent and the array
        // was never read.
        recordConfigChanges(typedArray.getChangingConfigurations());
        return result;
    }

    /**
     * As in getComplexColor, the int is an index. Example: if the attribute is absent, defValue is
     * returned unchanged and the array's float is never read, but its configuration flags are
     * still recorded.
     */
    public final float getNamedFloat(TypedArray typedArray, String name, int defaultValue, float defValue) {
        float f = XmlAttributes.hasAttribute(this.parser, name) ? typedArray.getFloat(defaultValue, defValue) : defValue;
        recordConfigChanges(typedArray.getChangingConfigurations());
        return f;
    }

    public final void recordConfigChanges(int configChanges) {
        this.configChanges = configChanges | this.configChanges;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AndroidVectorParser)) {
            return false;
        }
        AndroidVectorParser androidVectorParser = (AndroidVectorParser) other;
        return Intrinsics.areEqual(this.parser, androidVectorParser.parser) && this.configChanges == androidVectorParser.configChanges;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.configChanges) + (this.parser.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "AndroidVectorParser(xmlParser=" + this.parser + ", config=" + this.configChanges + ')';
    }
}
