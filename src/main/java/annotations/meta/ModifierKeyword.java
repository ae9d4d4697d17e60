/*
 * Twelve Java modifier keywords usable as annotation element values, as in @Modifiers.
 */
package annotations.meta;

public enum ModifierKeyword {
	PUBLIC,
	PROTECTED,
	PRIVATE,
	ABSTRACT,
	DEFAULT,
	STATIC,
	FINAL,
	TRANSIENT,
	VOLATILE,
	SYNCHRONIZED,
	NATIVE,
	STRICTFP
}
