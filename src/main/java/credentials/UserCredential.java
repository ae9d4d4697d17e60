package credentials;

/** MSL message data an error can carry (the context of an MslException). */
public interface UserCredential {
}
