package app.msl.tokens;

/** The MSL master token of the device's session. */
public class MasterToken {
}
