/*
 * Runtime-retained marker for fields, parameters and local variables, tagged FINAL through
 * @Modifiers; on a local variable it still never reaches the class file.
 */
package annotations.meta;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(value = {ElementType.FIELD, ElementType.PARAMETER, ElementType.LOCAL_VARIABLE})
@Modifiers(modifier = {ModifierKeyword.FINAL})
public @interface FinalField {
}
