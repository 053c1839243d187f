/*
 * Mode is a set of numbered value checkers. Each constant wraps an int, and zba uses that int to
 * pick which numbers it accepts.
 */
package ocr.result;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbuo;

public final class Mode implements zbuo {
    public static final Mode NONE = new Mode(0);
    public static final Mode SINGLE = new Mode(1);
    public static final Mode DOUBLE = new Mode(2);
    public static final Mode TRIPLE = new Mode(3);
    public static final Mode QUAD = new Mode(4);
    public static final Mode QUINT = new Mode(5);
    public static final Mode SEXT = new Mode(6);
    public static final Mode SEPT = new Mode(7);
    public static final Mode OCT = new Mode(8);
    public static final Mode NONA = new Mode(9);
    /**
     * value selects the branch in zba. A Mode built with any value outside 0 to 8 lands in the
     * default branch.
     */
    public final int value;
    public Mode(int value) {
        this.value = value;
    }
    // Tells whether the given number is accepted by this value set.
    @Override
    public final boolean zba(int n) {
        int value = this.value;
        // Worked cases: OCT (8) accepts 0 and 1 and rejects 2, SEXT (6) accepts 0 and 2 but not 1,
        // and NONA (9) falls to default, accepting 0 and 1.
        switch (value) {
            case 0:
            case 2:
                return n == 0 || n == 1 || n == 2;
            case 1:
                return n == 0 || n == 1;
            case 3:
                return n == 0 || n == 1 || n == 2 || n == 3;
            case 4:
                return n == 0 || n == 1 || n == 2 || n == 3 || n == 4;
            case 5:
                return n == 0 || n == 1;
            case 6:
                return n == 0 || n == 2;
            case 7:
                return n == 0 || n == 1 || n == 2;
            case 8:
                return n == 0 || n == 1;
            default:
                return n == 0 || n == 1;
        }
    }
}
