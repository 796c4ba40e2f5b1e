package in.netcore.smartechfcm.utils;

/**
 * Mutable pair of a numeric code and a message; both fields can be reassigned after construction.
 */
public class IntStringPair {
    /**
     * The integer code
     */
    public int code;
    /**
     * The string message
     */
    public String message;

    /**
     * Creates a pair using the integer and string given
     *
     * @param x The integer
     * @param y The string
     */

    public IntStringPair(int x, String y) {
        code = x;
        message = y;
    }

}
