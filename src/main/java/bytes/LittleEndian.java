package bytes;

public abstract class LittleEndian {

	/**
	 * Reads four bytes as a little-endian int.
	 *
	 * @param pArray       - the array to read from
	 * @param pIndexOffset - the index of the first byte
	 * @return the int value
	 */
	public static int readInt(byte[] pArray, int pIndexOffset) {

		// Masking with 0xFF stops sign extension of negative bytes. Example: bytes 01 02 03 04
		// give 0x04030201. Needs pIndexOffset + 3 < length.
		return ((pArray[pIndexOffset] & 0xFF) << 0)  |
			((pArray[pIndexOffset + 1] & 0xFF) << 8)  |
			((pArray[pIndexOffset + 2] & 0xFF) << 16) |
			((pArray[pIndexOffset + 3] & 0xFF) << 24) ;
	}

	/**
	 * Writes an int as four bytes, least significant byte first.
	 *
	 * @param pArray      - the array to write to
	 * @param pValue      - the value to write
	 * @param pArrayIndex - the index of the first byte
	 */
	public static void writeInt(byte[] pArray, int pValue, int pArrayIndex) {

		// Example: 0x01020304 is written as 04 03 02 01. Needs pArrayIndex + 3 < length, otherwise
		// it throws.
		pArray[pArrayIndex + 0] = (byte) (pValue);
		pArray[pArrayIndex + 1] = (byte) (pValue >>> 8);
		pArray[pArrayIndex + 2] = (byte) (pValue >>> 16);
		pArray[pArrayIndex + 3] = (byte) (pValue >>> 24);
	}

}
