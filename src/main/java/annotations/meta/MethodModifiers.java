/*
 * Method marker kept in class files but not at runtime, tagged through @Modifiers with four
 * keywords: PUBLIC, PRIVATE, STATIC and FINAL.
 */
package annotations.meta;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.CLASS)
@Target(value = {ElementType.METHOD})
@Modifiers(modifier = {ModifierKeyword.PUBLIC, ModifierKeyword.PRIVATE, ModifierKeyword.STATIC, ModifierKeyword.FINAL})
public @interface MethodModifiers {
}
