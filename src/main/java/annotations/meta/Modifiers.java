/*
 * Meta-annotation, used on FinalField and MethodModifiers, that attaches modifier keywords to an
 * annotation type; kept in class files only.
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
public @interface Modifiers {
	// Both arrays default to empty; the deprecated value takes javax.lang.model Modifier constants
	// instead.
	ModifierKeyword[] modifier() default {};

	@Deprecated
	Modifier[] value() default {};
}
