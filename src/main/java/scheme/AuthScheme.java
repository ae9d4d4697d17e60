/*
 * Names the MSL authentication schemes as shared constants. The class does not override equals, so
 * two schemes are equal only when they are the same instance, and toString gives the name. The
 * protected constructor lets subclasses add further schemes.
 */
package scheme;

/** An MSL authentication scheme. */
public class AuthScheme {
    public static final AuthScheme IDENTITY_BOUND = new AuthScheme("IDENTITY_BOUND");
    public static final AuthScheme PRIMARY = new AuthScheme("PRIMARY");
    public static final AuthScheme SECONDARY = new AuthScheme("SECONDARY");

    public final String name;

    protected AuthScheme(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
