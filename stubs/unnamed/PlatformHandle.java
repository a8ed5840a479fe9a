package unnamed;

// Stand-in for Compose foundation's PlatformMagnifier: dismiss and size (IntSize packed) (outside code).
public interface PlatformHandle {
    void dismiss();

    long size();
}
