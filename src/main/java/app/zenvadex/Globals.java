package app.zenvadex;

public abstract class Globals {
    public static final SlotOperations SLOT_OPERATIONS = new SlotOperations(null);
}
