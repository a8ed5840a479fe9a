package unnamed;

// Stand-in for Compose foundation's PlatformMagnifier: update (Offsets packed) (outside code).
public interface AnimationHandle extends PlatformHandle {
    void update(long sourceCenter, long magnifierCenter);
}
