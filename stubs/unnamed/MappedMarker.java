package unnamed;

// Stand-in for kotlin.jvm.internal.markers.KMappedMarker (outside code).
public interface MappedMarker {
}
