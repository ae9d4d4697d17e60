/*
 * Copies a byte array; null input returns null, and an empty array yields a new empty array.
 */
package bytes;

public abstract class ByteArrays {

	public static byte[] copyOf(byte[] array) {
		if (array == null) {
			return null;
		}
		byte[] res = new byte[array.length];

		System.arraycopy(array, 0, res, 0, array.length);

		return res;
	}
}
