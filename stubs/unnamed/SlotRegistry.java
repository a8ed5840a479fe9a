package unnamed;

import java.util.HashMap;

// Stand-in for a library node keeping slots by id, its composition-local values and a cleaner (outside code).
public class SlotRegistry {
    public final HashMap<Long, Slot> slots = new HashMap<>();
    public final HashMap<Object, Object> locals = new HashMap<>();
    public Runnable cleaner;

    public static final class Slot {
        public boolean released;
    }
}
