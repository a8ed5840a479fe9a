package unnamed;

import com.google.zxing.ResultPoint;

import java.util.Arrays;
import java.util.Map;

// Stand-in for ZXing's oned.UPCEANReader (outside code): finds the guards of a UPC/EAN symbol in
// a row, lets the subclass read the digits, then checks the end guard, quiet zone and check digit.
// Hints are accepted and not used.
public abstract class UpcEanReader {
    private static final float MAX_AVG_VARIANCE = 0.48f;
    private static final float MAX_INDIVIDUAL_VARIANCE = 0.7f;

    public static final int[] START_END_PATTERN = {1, 1, 1};
    public static final int[] MIDDLE_PATTERN = {1, 1, 1, 1, 1};
    // Bar and space widths of the digits 0-9 in the L (odd parity) set
    public static final int[][] L_PATTERNS = {
            {3, 2, 1, 1}, {2, 2, 2, 1}, {2, 1, 2, 2}, {1, 4, 1, 1}, {1, 1, 3, 2},
            {1, 2, 3, 1}, {1, 1, 1, 4}, {1, 3, 1, 2}, {1, 2, 1, 3}, {3, 1, 1, 2}};
    // The L set, then the G set (each L pattern reversed) as 10-19
    public static final int[][] L_AND_G_PATTERNS = new int[20][];

    static {
        for (int i = 0; i < 10; i++) {
            L_AND_G_PATTERNS[i] = L_PATTERNS[i];
            int[] reversed = new int[4];
            for (int j = 0; j < 4; j++) {
                reversed[j] = L_PATTERNS[i][3 - j];
            }
            L_AND_G_PATTERNS[i + 10] = reversed;
        }
    }

    public abstract int decodeMiddle(BitArray row, int[] startRange, StringBuilder resultString) throws NotFoundException;

    public abstract BarcodeFormat getBarcodeFormat();

    // Tries rows outward from the middle, each read both ways.
    public Result decode(BinaryBitmap image, Map hints) throws NotFoundException, FormatException {
        int width = image.getWidth();
        int height = image.getHeight();
        int step = Math.max(1, height >> 5);
        BitArray row = null;
        for (int x = 0; x < 15; x++) {
            int offset = step * ((x + 1) / 2);
            int rowNumber = height / 2 + ((x & 1) == 0 ? offset : -offset);
            if (rowNumber < 0 || rowNumber >= height) {
                break;
            }
            try {
                row = image.getBlackRow(rowNumber, row);
            } catch (NotFoundException e) {
                continue;
            }
            for (int attempt = 0; attempt < 2; attempt++) {
                if (attempt == 1) {
                    row.reverse();
                }
                try {
                    Result result = decodeRow(rowNumber, row, hints);
                    if (attempt == 1) {
                        ResultPoint[] points = result.resultPoints;
                        for (int i = 0; i < points.length; i++) {
                            points[i] = new ResultPoint(width - points[i].getX() - 1, points[i].getY());
                        }
                    }
                    return result;
                } catch (NotFoundException | ChecksumException | FormatException e) {
                    // try the other direction or the next row
                }
            }
        }
        throw NotFoundException.getNotFoundInstance();
    }

    public Result decodeRow(int rowNumber, BitArray row, Map hints) throws FormatException, ChecksumException, NotFoundException {
        return decodeRowWithStart(rowNumber, row, findStartGuardPattern(row), hints);
    }

    public Result decodeRowWithStart(int rowNumber, BitArray row, int[] startGuardRange, Map hints) throws FormatException, ChecksumException, NotFoundException {
        StringBuilder digits = new StringBuilder(20);
        int endStart = decodeMiddle(row, startGuardRange, digits);
        int[] endRange = decodeEnd(row, endStart);
        // The quiet zone after the end guard is at least as wide as the guard.
        int end = endRange[1];
        int quietEnd = end + (end - endRange[0]);
        if (quietEnd >= row.size || !row.isRange(end, quietEnd, false)) {
            throw NotFoundException.getNotFoundInstance();
        }
        String text = digits.toString();
        if (text.length() < 8) {
            throw FormatException.getFormatInstance();
        }
        if (!checkChecksum(text)) {
            throw ChecksumException.getChecksumInstance();
        }
        float left = (startGuardRange[0] + startGuardRange[1]) / 2f;
        float right = (endRange[0] + endRange[1]) / 2f;
        return new Result(text, null, new ResultPoint[]{new ResultPoint(left, rowNumber), new ResultPoint(right, rowNumber)}, getBarcodeFormat());
    }

    // The last digit is the check digit: digits from the right are weighted 3, 1, 3, ...
    public boolean checkChecksum(String s) throws FormatException {
        int length = s.length();
        if (length == 0) {
            return false;
        }
        int sum = 0;
        for (int i = length - 2; i >= 0; i--) {
            int digit = s.charAt(i) - '0';
            if (digit < 0 || digit > 9) {
                throw FormatException.getFormatInstance();
            }
            sum += ((length - 2 - i) & 1) == 0 ? digit * 3 : digit;
        }
        int check = s.charAt(length - 1) - '0';
        if (check < 0 || check > 9) {
            throw FormatException.getFormatInstance();
        }
        return (10 - sum % 10) % 10 == check;
    }

    public int[] decodeEnd(BitArray row, int endStart) throws NotFoundException {
        return findGuardPattern(row, endStart, false, START_END_PATTERN, new int[3]);
    }

    // A start guard counts only with a quiet zone before it as wide as the guard.
    public static int[] findStartGuardPattern(BitArray row) throws NotFoundException {
        int[] counters = new int[3];
        int next = 0;
        while (true) {
            Arrays.fill(counters, 0);
            int[] range = findGuardPattern(row, next, false, START_END_PATTERN, counters);
            int start = range[0];
            next = range[1];
            int quietStart = start - (next - start);
            if (quietStart >= 0 && row.isRange(quietStart, start, false)) {
                return range;
            }
        }
    }

    // Start and end of the first run of bars and spaces from rowOffset that matches pattern.
    public static int[] findGuardPattern(BitArray row, int rowOffset, boolean whiteFirst, int[] pattern, int[] counters) throws NotFoundException {
        int width = row.size;
        int x = whiteFirst ? row.getNextUnset(rowOffset) : row.getNextSet(rowOffset);
        int counterPosition = 0;
        int patternStart = x;
        int patternLength = pattern.length;
        boolean isWhite = whiteFirst;
        for (; x < width; x++) {
            if (row.get(x) != isWhite) {
                counters[counterPosition]++;
                continue;
            }
            if (counterPosition == patternLength - 1) {
                if (patternMatchVariance(counters, pattern) < MAX_AVG_VARIANCE) {
                    return new int[]{patternStart, x};
                }
                // Drop the first bar and space and keep looking.
                patternStart += counters[0] + counters[1];
                System.arraycopy(counters, 2, counters, 0, counterPosition - 1);
                counters[counterPosition - 1] = 0;
                counters[counterPosition] = 0;
                counterPosition--;
            } else {
                counterPosition++;
            }
            counters[counterPosition] = 1;
            isWhite = !isWhite;
        }
        throw NotFoundException.getNotFoundInstance();
    }

    // Reads the four runs at rowOffset into counters and returns the best matching pattern's index.
    public static int decodeDigit(BitArray row, int[] counters, int rowOffset, int[][] patterns) throws NotFoundException {
        recordPattern(row, rowOffset, counters);
        float bestVariance = MAX_AVG_VARIANCE;
        int bestMatch = -1;
        for (int i = 0; i < patterns.length; i++) {
            float variance = patternMatchVariance(counters, patterns[i]);
            if (variance < bestVariance) {
                bestVariance = variance;
                bestMatch = i;
            }
        }
        if (bestMatch < 0) {
            throw NotFoundException.getNotFoundInstance();
        }
        return bestMatch;
    }

    private static void recordPattern(BitArray row, int start, int[] counters) throws NotFoundException {
        int numCounters = counters.length;
        Arrays.fill(counters, 0);
        int end = row.size;
        if (start >= end) {
            throw NotFoundException.getNotFoundInstance();
        }
        boolean isWhite = !row.get(start);
        int counterPosition = 0;
        int i = start;
        for (; i < end; i++) {
            if (row.get(i) != isWhite) {
                counters[counterPosition]++;
            } else {
                if (++counterPosition == numCounters) {
                    break;
                }
                counters[counterPosition] = 1;
                isWhite = !isWhite;
            }
        }
        if (counterPosition != numCounters && !(counterPosition == numCounters - 1 && i == end)) {
            throw NotFoundException.getNotFoundInstance();
        }
    }

    // Average difference between the runs and the pattern scaled to their total width, or
    // infinity when one run is too far off.
    private static float patternMatchVariance(int[] counters, int[] pattern) {
        int total = 0;
        int patternLength = 0;
        for (int i = 0; i < counters.length; i++) {
            total += counters[i];
            patternLength += pattern[i];
        }
        if (total < patternLength) {
            return Float.POSITIVE_INFINITY;
        }
        float unitBarWidth = (float) total / patternLength;
        float maxIndividualVariance = MAX_INDIVIDUAL_VARIANCE * unitBarWidth;
        float totalVariance = 0f;
        for (int i = 0; i < counters.length; i++) {
            float variance = Math.abs(counters[i] - pattern[i] * unitBarWidth);
            if (variance > maxIndividualVariance) {
                return Float.POSITIVE_INFINITY;
            }
            totalVariance += variance;
        }
        return totalVariance / total;
    }
}
