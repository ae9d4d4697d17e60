package entityauth;

/** Stand-in for an MSL entity authentication scheme name. */
public interface EntityIdentity {
    String getName();
}
