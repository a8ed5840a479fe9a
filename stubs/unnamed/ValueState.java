package unnamed;

// Stand-in for the Compose runtime's State (outside code); same as StateValue.
public interface ValueState extends StateValue {
}
