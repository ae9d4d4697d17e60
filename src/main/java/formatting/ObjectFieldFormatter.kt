package formatting

/** Ends a toString: appends the last field value and the closing character. */
object ObjectFieldFormatter {
    @JvmStatic
    fun format(builder: StringBuilder, value: Any?, close: Char): String = builder.append(value).append(close).toString()

    @JvmStatic
    fun appendAndClose(builder: StringBuilder, value: Any?, close: Char): String = format(builder, value, close)
}
