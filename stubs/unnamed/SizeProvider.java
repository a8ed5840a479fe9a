package unnamed;

// Stand-in for a Density.() -> Offset lambda (outside code).
public interface SizeProvider {
    Object provide(DensityScale density);
}
