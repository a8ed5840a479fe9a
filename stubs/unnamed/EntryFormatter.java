package unnamed;

import java.util.Map;

// Stand-in for kotlin's AbstractMap toString lambda (outside code): formats an entry as key=value.
public final class EntryFormatter implements ActionHandler {
    public final Map map;
    public final int kind;

    public EntryFormatter(Map map, int kind) {
        this.map = map;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        Map.Entry e = (Map.Entry) value;
        return show(e.getKey()) + "=" + show(e.getValue());
    }

    private String show(Object o) {
        return o == map ? "(this Map)" : String.valueOf(o);
    }
}
