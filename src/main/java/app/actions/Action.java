package app.actions;

/** What the MSL client does on a server error header it knows. */
public interface Action {
    void execute();
}
