package unnamed;

// Stand-in for a frame time value and its arithmetic (outside code).
public class TimeMath {
    public long startTime;

    public static boolean isSame(long a, long b) {
        return a == b;
    }

    public static long diff(long a, long b) {
        return a - b;
    }

    public static long add(long a, long b) {
        return a + b;
    }
}
