package unnamed;

import java.util.List;

/** Same as ServerSummary (the stats screen's name for it). */
public class ActivityStats extends ServerSummary {
    public ActivityStats(int fish, int streak, boolean checkedInToday, List<kotlin.Triple<String, String, Boolean>> achievements, int checkin) {
        super(fish, streak, checkedInToday, achievements, checkin);
    }
}
