/*
 * Marker for types, fields, methods and constructors; lacking @Retention, it gets CLASS retention
 * and is invisible to reflection.
 */
package annotations.api;

import annotations.meta.ApiMarker;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@ApiMarker
@Documented
@Target({ElementType.TYPE, ElementType.FIELD, ElementType.METHOD, ElementType.CONSTRUCTOR})
public @interface Preview {
}
