package entityauth;

/** Stand-in for MSL entity authentication data: the identity a message comes from. */
public class EntityData {
    public final EntityIdentity identity;

    public EntityData(EntityIdentity identity) {
        this.identity = identity;
    }

    public EntityIdentity getIdentity() {
        return identity;
    }
}
