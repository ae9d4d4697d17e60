package util

/** Ends a toString: appends the last field's value and the closing character. */
object ObjectFieldFormatter {
  fun appendField(sb: StringBuilder, value: Any?, end: Char): String = sb.append(value).append(end).toString()
}
