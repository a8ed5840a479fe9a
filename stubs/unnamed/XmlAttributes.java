package unnamed;

import org.xmlpull.v1.XmlPullParser;

// Stand-in for androidx.core's TypedArrayUtils.hasAttribute (outside code).
public final class XmlAttributes {
    private XmlAttributes() {}

    public static boolean hasAttribute(XmlPullParser parser, String name) {
        return parser.getAttributeValue("http://schemas.android.com/apk/res/android", name) != null;
    }
}
