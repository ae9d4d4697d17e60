/*
 * Marks the field as being in error and carries its supporting message.
 */
package app.textfield

class ErrorTextFieldState(supportingText: String) : IconSlot2(supportingText = supportingText)
