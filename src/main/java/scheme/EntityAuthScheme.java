/*
 * Adds the entity authentication schemes as more AuthScheme constants. The class is final and its
 * constructor private, so new entity schemes can only be declared inside this class.
 */
package scheme;

/** The entity (device) authentication schemes. */
public final class EntityAuthScheme extends AuthScheme {
    public static final EntityAuthScheme IDENTITY_BOUND_SECONDARY = new EntityAuthScheme("IDENTITY_BOUND_SECONDARY");
    public static final EntityAuthScheme OPEN = new EntityAuthScheme("OPEN");
    public static final EntityAuthScheme OPEN_SECONDARY = new EntityAuthScheme("OPEN_SECONDARY");

    private EntityAuthScheme(String name) {
        super(name);
    }
}
