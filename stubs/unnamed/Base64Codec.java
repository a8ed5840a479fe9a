package unnamed;

import java.util.Arrays;
import java.util.Base64;

// Stand-in for a bundled Base64 decoder (outside code): hands on to java.util.Base64, accepting the standard and
// URL-safe alphabets, with or without padding. KeyDecoding is the same decoder.
public class Base64Codec {
    private static final String ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
    /** Character -> 6-bit value (-1 for other characters); '-' and '_' decode as '+' and '/'. */
    public static final int[] TABLE = new int[128];

    static {
        Arrays.fill(TABLE, -1);
        for (int i = 0; i < 64; i++) TABLE[ALPHABET.charAt(i)] = i;
        TABLE['-'] = 62;
        TABLE['_'] = 63;
    }

    Base64Codec() {}

    public static byte[] decode(String text) {
        String s = text.replaceAll("\\s", "").replace('-', '+').replace('_', '/');
        return Base64.getDecoder().decode(s + "===".substring(0, (4 - s.length() % 4) % 4));
    }
}
