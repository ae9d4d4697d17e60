package messaging;

/** Picks the user a credential is asked for. */
public interface Selector {
}
