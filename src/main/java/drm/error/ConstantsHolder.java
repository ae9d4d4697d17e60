/*
 * Keeps one static string that loadStrings fills during class initialization. getString returns it
 * for index 1, and any other index throws NullPointerException through throw null.
 */
package drm.error;

public abstract class ConstantsHolder {
    static String constantString;

    static {
        loadStrings(false);
    }

    public static String getString(int index) {
        switch (index) {
            case 1:
                return constantString;
            default:
                throw null;
        }
    }

    /**
     * With reload true the method first calls itself with false and then assigns again, so the
     * field is set twice.
     */
    public static void loadStrings(boolean reload) {
        if (reload) {
            loadStrings(false);
        }
        constantString = StringDecoder.decode("");
    }
}
