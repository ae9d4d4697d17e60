package crypto;

/** ESN constants; the prefix is hidden in the first commit and stays empty. */
public final class CheckPlayerAccessContinuation {
    public static final String esnPrefix = "";

    private CheckPlayerAccessContinuation() {
    }
}
