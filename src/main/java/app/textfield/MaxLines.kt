/*
 * Line limit that caps the field at maxLines lines, three by default.
 */
package app.textfield

class MaxLines(val maxLines: Int = 3) : LineLimits()
