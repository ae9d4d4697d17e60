package gamepackage;

/** One step of a compiled hashCode: adds the flag's hash to the running value and multiplies. */
public final class BooleanHashing {
    private BooleanHashing() {
    }

    public static int combine(boolean flag, int running, int multiplier) {
        return (Boolean.hashCode(flag) + running) * multiplier;
    }
}
