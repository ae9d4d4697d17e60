package agent;

/** Base of the SDK's service agents that the service locator hands out. */
public abstract class ServiceAgent {
}
