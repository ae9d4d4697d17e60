/*
 * Package-level marker, placed in a package-info file and kept in class files but not at runtime.
 */
package annotations.meta;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(value = {ElementType.PACKAGE})
public @interface PackageMarker {
}
