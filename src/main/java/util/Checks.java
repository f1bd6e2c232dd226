package util;

public final class Checks {
    /**
     * Fails with NullPointerException when the value is missing.
     */
    public static void check(Object value) {
        if (value == null)
            throw new NullPointerException("missing value");
    }
}
