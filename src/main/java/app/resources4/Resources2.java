/*
 * Holds one integer resource id in a nested class, set by a static initializer.
 */
package app.resources4;

public final class Resources2 {
    private Resources2() {
    }

    public static final class IdHolder {
        public static final int resourceId;
        static {
            resourceId = 2131296839;
        }

        private IdHolder() {
        }
    }
}
