package credentials;

/** A user credential that the MSL client sends with its messages. */
public interface UserCredential {
}
