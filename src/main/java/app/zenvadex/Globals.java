package app.zenvadex;

public abstract class Globals {
    public static final SlotOperations slotOperations = SlotOperations.INSTANCE;

    /** The running game's id, where the SDK learns it (nothing sets it yet). */
    public static Integer gameId;

    public static Integer currentGameId() {
        return gameId;
    }

    public static Object getGameConfig() {
        return gameId;
    }
}
