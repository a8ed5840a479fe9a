package unnamed;

// Stand-in for kotlin.reflect.KProperty as the library copies name it (outside code): the real interface.
public interface PropertyRef extends kotlin.reflect.KProperty<Object> {
}
