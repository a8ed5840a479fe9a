package unnamed;

import java.nio.ByteBuffer;

// Stand-in for the FlatBuffers Table of androidx.emoji2 (outside code).
public class BufferView {
    public int baseOffset;
    public ByteBuffer buffer;
    private int vtableStart;
    private int vtableSize;

    public void reset(int position, ByteBuffer byteBuffer) {
        buffer = byteBuffer;
        baseOffset = position;
        vtableStart = position - byteBuffer.getInt(position);
        vtableSize = byteBuffer.getShort(vtableStart);
    }

    // Offset of a field from the table start, or 0 when the vtable does not have it.
    public int offset(int vtableOffset) {
        return vtableOffset < vtableSize ? buffer.getShort(vtableStart + vtableOffset) : 0;
    }
}
