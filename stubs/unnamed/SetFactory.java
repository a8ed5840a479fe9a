package unnamed;

// Stand-in for kotlin's SetsKt (outside code); the same helper as SetUtil (setOfAll).
public abstract class SetFactory extends SetUtil {
}
