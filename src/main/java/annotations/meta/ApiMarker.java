/*
 * A meta-annotation that applies only to annotation types and is @Documented.
 */
package annotations.meta;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Documented
@Target(value = {ElementType.ANNOTATION_TYPE})
public @interface ApiMarker {
}
