package unnamed;

// Stand-in for kotlin's MapsKt.mapCapacity (outside code): hands on to the real one.
public final class MapSizing {
    private MapSizing() {}

    public static int mapCapacity(int expectedSize) {
        return kotlin.collections.MapsKt.mapCapacity(expectedSize);
    }
}
