/*
 * An icon slot variant for which drawIcon draws nothing; it only carries the supporting text.
 */
package app.textfield

class HiddenIcon(supportingText: String) : IconSlot2(supportingText)
