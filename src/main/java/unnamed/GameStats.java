package unnamed;

import java.util.List;

/** Same as ServerSummary (the view model's name for it): GET /api/game. */
public final class GameStats extends ActivityStats {
    public GameStats(int fish, int streak, boolean checkedInToday, List<kotlin.Triple<String, String, Boolean>> achievements, int checkin) {
        super(fish, streak, checkedInToday, achievements, checkin);
    }
}
