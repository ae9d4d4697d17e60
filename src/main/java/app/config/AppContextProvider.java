package app.config;

/** A holder of the application's context. */
public interface AppContextProvider {
}
