package unnamed;

/**
 * Builds GTIN-style digit strings. appendAiPrefix writes "(01)", records the position, adds a '9',
 * then appendDigitsWithCheck appends four modular groups and a check digit over the 13 digits from
 * that position.
 */
public abstract class GtinBuilder extends BarcodeBuilder {

    public GtinBuilder(Modulus modulus) {
        super(modulus);
    }

    public final void appendDigitsWithCheck(
            StringBuilder sb, int i, int j) {
        int check = 0;
        for (int k = 0; k < 4; ++k) {
            int value = ModularMath.mod((i + k*10),
                    10, b.modulus);
            // Zero padding brings each value to three digits, e.g. 7 becomes "007".
            if (value/100 == 0) {
                sb.append('0');
            }
            if (value/10 == 0) {
                sb.append('0');
            }
            sb.append(value);
        }

        for (int d = 0; d < 13; ++d) {

            // The '9' plus four three-digit groups give exactly the 13 digits read here.
            int digit = sb.charAt(d + j) - '0';
            int prod;
            // Even offsets weigh 3 and odd ones 1; e.g. a weighted sum of 87 gives 10 - 7 = 3, and
            // a sum ending in 0 gives check 0.
            if ((d & 1) == 0) {
                prod = digit * 3;
            } else {
                prod = digit;
            }
            check += prod;
        }
        check = 10 - check % 10;
        if (check == 10) {
            check = 0;
        }
        sb.append(check);
    }

    public final void appendAiPrefix(
            StringBuilder sb, int i) {
        sb.append("(01)");
        int start = sb.length();
        sb.append('9');
        appendDigitsWithCheck(sb, i, start);
    }
}
