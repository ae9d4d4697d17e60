package app.esn;

/** A device identity that carries an ESN. */
public interface SessionState {
    String getEsn();
}
