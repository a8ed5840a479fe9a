package unnamed;

// PLACEHOLDER (androidx)
public class BufferView {
}
