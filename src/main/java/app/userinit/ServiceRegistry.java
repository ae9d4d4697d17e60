package app.userinit;

/** The registry of the SDK's agents and services. */
public interface ServiceRegistry {
}
