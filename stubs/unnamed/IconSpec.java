package unnamed;

import java.util.Objects;

// Stand-in for kotlin.Pair as the library copies name it (outside code).
public final class IconSpec implements java.io.Serializable {
    public final Object first;
    public final Object second;

    public IconSpec(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof IconSpec && Objects.equals(first, ((IconSpec) o).first) && Objects.equals(second, ((IconSpec) o).second);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(first) * 31 + Objects.hashCode(second);
    }

    @Override
    public String toString() {
        return "(" + first + ", " + second + ")";
    }
}
