package unnamed;

// Stand-in for the Compose runtime's MutableState as Kotlin code sees it (outside code): the value property; StateCell implements it.
public interface StateBox<T> {
    T getValue();

    void setValue(T value);
}
