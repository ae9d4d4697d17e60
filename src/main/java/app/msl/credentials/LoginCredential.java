package app.msl.credentials;

/** A user credential from a sign-in: the message always authenticates its user. */
public class LoginCredential extends UserCredential {
}
