package app.msl.client;

/** The MSL client as its request handlers coordinate with it (MslClientBase). */
public interface AccessCoordinator {
}
