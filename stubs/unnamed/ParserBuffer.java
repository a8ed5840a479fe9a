package unnamed;

// Stand-in for Compose UI's vector path parser buffer (outside code).
public final class ParserBuffer {
    public final float[] data;

    public ParserBuffer(int capacity) {
        data = new float[capacity];
    }
}
