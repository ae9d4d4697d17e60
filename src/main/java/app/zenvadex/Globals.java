package app.zenvadex;

public abstract class Globals {
    public static final SlotOperations slotOperations = SlotOperations.INSTANCE;
}
