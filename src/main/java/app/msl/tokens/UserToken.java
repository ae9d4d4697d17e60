package app.msl.tokens;

/** The MSL user-ID token of one profile. */
public class UserToken {
}
