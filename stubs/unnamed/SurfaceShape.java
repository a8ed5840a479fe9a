package unnamed;

// Stand-in for Compose UI's Shape as Material3's Surface takes it (outside code).
public interface SurfaceShape {
}
