package unnamed;

// PLACEHOLDER (androidx)
public class XmlAttributes {
}
