package unnamed;

import java.util.List;

/**
 * A location: id, name (title), country code, kind ("standard", "whitelist", "reserve"), whether it
 * may be used (enabled) and answers (reachable), its endpoints, load in percent, and whether it is full.
 */
public final class ItemInfo extends SelectableItem {
    public final String name;
    public final String title;
    public final String cc;
    public final String kind;
    public final boolean enabled;
    public final boolean reachable;
    public final List<ServerCredentials> endpoints;
    public final int load;
    public final int percent;
    public final boolean isFull;
    // A backup location is one the user may switch to freely; other reserve ones cost paid gigabytes.
    public final boolean isBackup;
    // The server has reported on this location (false for locations known only from the key).
    public final boolean probed;

    public ItemInfo(int id, String name, String cc, String kind, boolean enabled, boolean reachable,
                    List<ServerCredentials> endpoints, int load, boolean isFull, boolean isBackup, boolean probed) {
        super(id);
        this.name = name;
        this.title = name;
        this.cc = cc;
        this.kind = kind;
        this.enabled = enabled;
        this.reachable = reachable;
        this.endpoints = endpoints;
        this.load = load;
        this.percent = load;
        this.isFull = isFull;
        this.isBackup = isBackup;
        this.probed = probed;
    }

    /** The key's form: the bits of {@code defaults} from 7 up leave load, isFull, isBackup, probed at their defaults. */
    public ItemInfo(int id, String name, String cc, String kind, boolean enabled, boolean reachable,
                    List<ServerCredentials> endpoints, int load, boolean isFull, int defaults) {
        this(id, name, cc, kind, enabled, reachable, endpoints, (defaults & 0x80) != 0 ? 0 : load,
                (defaults & 0x100) == 0 && isFull, false, false);
    }

    /** kotlin.concurrent.thread(isDaemon = true, name = name) { block }; bit 4 of defaults unset means daemon. */
    public static Thread startThread(String name, Runnable block, int defaults) {
        Thread t = new Thread(block, name);
        t.setDaemon(true);
        t.start();
        return t;
    }
}
