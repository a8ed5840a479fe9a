package unnamed;

import java.util.List;

/** The flock game's numbers: fish, streak days, petted today, fish per check-in, achievements. */
public class ServerSummary {
    public final int fishCount;
    public final int streak;
    public final int streakDays;
    public final boolean petted;
    public final boolean pettedToday;
    public final int reward;
    public final int petReward;
    // (title with emoji, text, earned)
    public final List<kotlin.Triple<String, String, Boolean>> achievements;

    public ServerSummary(int fish, int streak, boolean checkedInToday, List<kotlin.Triple<String, String, Boolean>> achievements, int checkin) {
        this.fishCount = fish;
        this.streak = streak;
        this.streakDays = streak;
        this.petted = checkedInToday;
        this.pettedToday = checkedInToday;
        this.reward = checkin;
        this.petReward = checkin;
        this.achievements = achievements;
    }
}
