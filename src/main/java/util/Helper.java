/*
 * No members, and its private constructor blocks instances and subclasses.
 */
package util;

public final class Helper {

	private Helper() {
	}
}
