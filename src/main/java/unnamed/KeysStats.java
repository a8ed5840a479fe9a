/*
 * A value pair of a days object and a keys list with structural equality. equals compares both
 * fields with their own equals, and hashCode is the keys hash plus 31 times the days hash.
 * toString prints both fields.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class KeysStats {
    public final Object days;
    public final ArrayList keys;

    public KeysStats(ArrayList keys, List list) {
        // Days is stored as Object although it comes in as a List. A null days or keys makes
        // equals and hashCode throw NullPointerException.
        this.days = list;
        this.keys = keys;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof KeysStats)) return false;
            KeysStats other = (KeysStats) obj;
            if (!this.days.equals(other.days) || !this.keys.equals(other.keys)) return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.keys.hashCode() + (this.days.hashCode() * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "KeysStats(days=" + this.days + ", keys=" + this.keys + ")";
    }
}
