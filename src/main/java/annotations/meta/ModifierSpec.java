/*
 * Meta-annotation for annotation types that lists modifier keywords, kept in class files only.
 */
package annotations.meta;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.lang.model.element.Modifier;

@Documented
@Retention(RetentionPolicy.CLASS)
@Target(value = {ElementType.ANNOTATION_TYPE})
public @interface ModifierSpec {
	// Defaults to empty; value is the deprecated alternative that takes javax.lang.model Modifier
	// constants.
	ModifierKeyword[] modifier() default {};

	@Deprecated
	Modifier[] value() default {};
}
