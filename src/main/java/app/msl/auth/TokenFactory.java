package app.msl.auth;

/** Makes and renews the MSL master and user tokens (MslDefaultClient gives it). */
public interface TokenFactory {
}
