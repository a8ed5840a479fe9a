package unnamed;

// Stand-in for a library page loader (outside code, origin unknown).
public interface Paginator {
    java.util.List<Object> load(Object cursor);
}
