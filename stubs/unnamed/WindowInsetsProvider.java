package unnamed;

// Stand-in for Compose foundation's WindowInsets (outside code).
public interface WindowInsetsProvider {
    int left(ScrollArray density, LayoutDirection direction);

    int top(ScrollArray density);

    int right(ScrollArray density, LayoutDirection direction);

    int bottom(ScrollArray density);
}
