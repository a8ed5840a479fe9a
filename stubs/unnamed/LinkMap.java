package unnamed;

// PLACEHOLDER (ui-runtime)
public class LinkMap {
}
