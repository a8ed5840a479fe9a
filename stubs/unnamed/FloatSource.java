package unnamed;

// Stand-in for kotlin.jvm.internal.FunctionAdapter (outside code): the function a fun-interface adapter wraps.
public interface FloatSource {
    Action source();
}
