package app.msl.credentials;

/** How an MSL message authenticates its user. */
public class UserCredential {
}
