/*
 * Defines a set of error codes, each pairing a message text, a numeric code and a Category, all
 * built once in the static initializer through BaseCode's constructor. Each ErrorCode adds 100000
 * to its number before passing it up, while the final entry is built directly as a BaseCode and so
 * keeps its raw number. Every message passes through decodeText, which XORs each character with an
 * entry of a shared key table. The static block's first call fills that table and later calls
 * reuse it. DEFAULT_CODE keeps a reference to the entry numbered 0xfdb.
 */
package app.drm.crypto;

public final class ErrorCode extends BaseCode {
    /**
     * As a static final, this must be assigned exactly once, and only inside the static block;
     * moving or duplicating that assignment will not compile.
     */
    public static final ErrorCode DEFAULT_CODE;
    /**
     * Shared XOR key table, null until the first decodeText call. It is public and not final, so
     * setting it to null from outside makes the next call rebuild it, while any other assignment
     * changes every later result.
     */
    public static char[] keyTable;

    // codes of this class are registered offset by 100000
    public ErrorCode(String message, int code, Category category) {
        // Example: 0x16 (22) is passed up as 100022. The sum is plain int arithmetic, so a code
        // above Integer.MAX_VALUE minus 100000 wraps to a negative number.
        super(message, code + 100000, category);
    }

    /**
     * Builds the text from decodeText's result followed by the inherited code field, so the number
     * shown is whatever BaseCode stores in code.
     */
    @Override
    public final String toString()
    {
        return decodeText("") + code + ""
                ;
    }

    // XORs the text with a lazily built key table
    public static String decodeText(String in)
    {
        // The static block's first decodeText call reaches this branch during class
        // initialization, so the table is normally built before any outside caller runs.
        if (keyTable == null)
        {
            int previousKey = 3;
            // 0x7fff gives 32767 entries, which caps the length of text decodeText can handle.
            keyTable = new char[0x7fff];
            for (int i = 0; i < 0x7fff; ++i)
            {
                // Each entry depends on the previous one and on the index. Because previousKey
                // never goes negative, % 63 keeps every value in 0..62. Example: for i = 0, 3 + (3
                // ^ 0) + 45 = 51, so keyTable[0] is 51.
                previousKey = (previousKey + (previousKey ^ i) + 45) % 63;
                keyTable[i] = (char) previousKey;
            }
        }

        // The output has the same length as the input. A null input throws NullPointerException
        // here, after the table has already been built.
        char[] output = new char[in.length()];
        char[] input = in.toCharArray();

        // Character i is paired with keyTable[i], so an input longer than 32767 characters throws
        // ArrayIndexOutOfBoundsException partway through.
        for (int i = 0; i < in.length(); i++)
        {
            // The output array starts zeroed, so += acts as plain assignment. Because XOR is its
            // own inverse, passing the result through decodeText again gives back the original
            // text.
            output[i] += (char)(input[i] ^ keyTable[i]);
        }

        return new String(output);
    }

    /**
     * Runs once when the class is initialized. Each new ErrorCode result other than DEFAULT_CODE
     * is discarded here, so any further effect comes from what BaseCode's constructor does with
     * the instance. Entries are grouped by numeric range, and numbers within a range are not
     * always consecutive.
     */
    static
    {
        // This first call builds keyTable, so any code added above it that reads keyTable directly
        // would see null.
        new ErrorCode(decodeText("") , 0x16, Category.GENERAL);
        new ErrorCode(decodeText("") , 0x17, Category.GENERAL);
        new ErrorCode(decodeText("") , 0x31, Category.GENERAL);
        new ErrorCode(decodeText("") , 0x32, Category.GENERAL);

        // 0x3f1 and 0x3f5 are 1009 and 1013, passed up as 101009 and 101013.
        new ErrorCode(decodeText("") , 0x3f1, Category.SERVER);
        new ErrorCode(decodeText("") , 0x3f5, Category.SERVER);

        // 0x7dd is 2013; this run covers 2013 through 2021 and mixes SESSION, GENERAL, CERTIFICATE
        // and DATA categories.
        new ErrorCode(decodeText("") , 0x7dd, Category.SESSION);
        new ErrorCode(decodeText("") , 0x7de, Category.SESSION);
        new ErrorCode(decodeText("") , 0x7df, Category.GENERAL);
        new ErrorCode(decodeText("") , 0x7e0, Category.SESSION);
        new ErrorCode(decodeText("") , 0x7e1, Category.CERTIFICATE);
        new ErrorCode(decodeText("") , 0x7e2, Category.DATA);
        new ErrorCode(decodeText("") , 0x7e3, Category.SESSION);
        new ErrorCode(decodeText("") , 0x7e4, Category.SESSION);
        new ErrorCode(decodeText("") , 0x7e5, Category.SESSION);

        // 0xfa5 and 0xfa6 are 4005 and 4006, kept apart from the 0xfb8 run that starts at 4024.
        new ErrorCode(decodeText("") , 0xfa5, Category.GENERAL);
        new ErrorCode(decodeText("") , 0xfa6, Category.GENERAL);

        new ErrorCode(decodeText("") , 0xfb8, Category.GENERAL);
        new ErrorCode(decodeText("") , 0xfb9, Category.GENERAL);
        new ErrorCode(decodeText("") , 0xfbc, Category.LICENSE);
        new ErrorCode(decodeText("") , 0xfbd, Category.LICENSE);
        new ErrorCode(decodeText("") , 0xfbe, Category.LICENSE);
        new ErrorCode(decodeText("") , 0xfbf, Category.GENERAL);
        new ErrorCode(decodeText("") , 0xfc0, Category.GENERAL);
        new ErrorCode(decodeText("") , 0xfc1, Category.GENERAL);
        new ErrorCode(decodeText("") , 0xfc2, Category.LICENSE);
        new ErrorCode(decodeText("") , 0xfc3, Category.LICENSE);
        new ErrorCode(decodeText("") , 0xfc4, Category.LICENSE);
        new ErrorCode(decodeText("") , 0xfc5, Category.LICENSE);
        new ErrorCode(decodeText("") , 0xfc6, Category.LICENSE);
        new ErrorCode(decodeText("") , 0xfc7, Category.LICENSE);
        new ErrorCode(decodeText("") , 0xfc8, Category.LICENSE);
        new ErrorCode(decodeText("") , 0xfc9, Category.GENERAL);
        new ErrorCode(decodeText("") , 0xfca, Category.LICENSE);
        new ErrorCode(decodeText("") , 0xfcb, Category.LICENSE);
        new ErrorCode(decodeText("") , 0xfcc, Category.LICENSE);
        new ErrorCode(decodeText("") , 0xfcd, Category.LICENSE);
        new ErrorCode(decodeText("") , 0xfce, Category.LICENSE);
        new ErrorCode(decodeText("") , 0xfcf, Category.LICENSE);
        new ErrorCode(decodeText("") , 0xfd0, Category.LICENSE);
        new ErrorCode(decodeText("") , 0xfd1, Category.LICENSE);
        new ErrorCode(decodeText("") , 0xfd2, Category.LICENSE);
        new ErrorCode(decodeText("") , 0xfd3, Category.LICENSE);
        new ErrorCode(decodeText("") , 0xfd4, Category.LICENSE);
        new ErrorCode(decodeText("") , 0xfd5, Category.LICENSE);
        new ErrorCode(decodeText("") , 0xfd6, Category.GENERAL);
        new ErrorCode(decodeText("") , 0xfd7, Category.GENERAL);
        new ErrorCode(decodeText("") , 0xfd8, Category.LICENSE);
        new ErrorCode(decodeText("") , 0xfd9, Category.LICENSE);
        new ErrorCode(decodeText("") , 0xfda, Category.LICENSE);
        // Example: 0xfdb is 4059, so DEFAULT_CODE is passed up as 104059.
        DEFAULT_CODE
        = new ErrorCode(decodeText("") , 0xfdb, Category.LICENSE);
        new ErrorCode(decodeText("") , 0xfdc, Category.LICENSE);
        new ErrorCode(decodeText("") , 0xfdd, Category.LICENSE);
        new ErrorCode(decodeText("") , 0xfde, Category.LICENSE);
        new ErrorCode(decodeText("") , 0xfdf, Category.LICENSE);
        new ErrorCode(decodeText("") , 0xfe0, Category.LICENSE);

        // 0x1388 is 5000; this run reaches 0x13c6 (5062) and skips several values along the way.
        new ErrorCode(decodeText("") , 0x1388, Category.DATA);
        new ErrorCode(decodeText("") , 0x1389, Category.DATA);
        new ErrorCode(decodeText("") , 0x138a, Category.DATA);
        new ErrorCode(decodeText("") , 0x138b, Category.DATA);
        new ErrorCode(decodeText("") , 0x138c, Category.DATA);
        new ErrorCode(decodeText("") , 0x138d, Category.CERTIFICATE);
        new ErrorCode(decodeText("") , 0x138e, Category.CERTIFICATE);
        new ErrorCode(decodeText("") , 0x138f, Category.DATA);
        new ErrorCode(decodeText("") , 0x1390, Category.DATA);
        new ErrorCode(decodeText("") , 0x1391, Category.CLIENT);
        new ErrorCode(decodeText("") , 0x1392, Category.DATA);
        new ErrorCode(decodeText("") , 0x1394, Category.DATA);
        new ErrorCode(decodeText("") , 0x1397, Category.CLIENT);
        new ErrorCode(decodeText("") , 0x1399, Category.CERTIFICATE);
        new ErrorCode(decodeText("") , 0x139a, Category.CERTIFICATE);
        new ErrorCode(decodeText("") , 0x139b, Category.CERTIFICATE);
        new ErrorCode(decodeText("") , 0x139c, Category.DATA);
        new ErrorCode(decodeText("") , 0x139d, Category.DATA);
        new ErrorCode(decodeText("") , 0x139e, Category.DATA);
        new ErrorCode(decodeText("") , 0x139f, Category.DATA);
        new ErrorCode(decodeText("") , 0x13a2, Category.DATA);
        new ErrorCode(decodeText("") , 0x13a3, Category.DATA);
        new ErrorCode(decodeText("") , 0x13a4, Category.DATA);
        new ErrorCode(decodeText("") , 0x13a5, Category.DATA);
        new ErrorCode(decodeText("") , 0x13a7, Category.DATA);
        new ErrorCode(decodeText("") , 0x13a8, Category.DATA);
        new ErrorCode(decodeText("") , 0x13a9, Category.GENERAL);
        new ErrorCode(decodeText("") , 0x13aa, Category.DATA);
        new ErrorCode(decodeText("") , 0x13ab, Category.DATA);
        new ErrorCode(decodeText("") , 0x13ac, Category.DATA);
        new ErrorCode(decodeText("") , 0x13ae, Category.DATA);
        new ErrorCode(decodeText("") , 0x13af, Category.CERTIFICATE);
        new ErrorCode(decodeText("") , 0x13b0, Category.DATA);
        new ErrorCode(decodeText("") , 0x13b1, Category.GENERAL);
        new ErrorCode(decodeText("") , 0x13b2, Category.DATA);
        new ErrorCode(decodeText("") , 0x13b3, Category.DATA);
        new ErrorCode(decodeText("") , 0x13b4, Category.DATA);
        new ErrorCode(decodeText("") , 0x13b5, Category.DATA);
        new ErrorCode(decodeText("") , 0x13b6, Category.SESSION);
        new ErrorCode(decodeText("") , 0x13b7, Category.SESSION);
        new ErrorCode(decodeText("") , 0x13b8, Category.SESSION);
        new ErrorCode(decodeText("") , 0x13b9, Category.SESSION);
        new ErrorCode(decodeText("") , 0x13ba, Category.SESSION);
        new ErrorCode(decodeText("") , 0x13bc, Category.CERTIFICATE);
        new ErrorCode(decodeText("") , 0x13bd, Category.CERTIFICATE);
        new ErrorCode(decodeText("") , 0x13be, Category.DATA);
        new ErrorCode(decodeText("") , 0x13bf, Category.CERTIFICATE);
        new ErrorCode(decodeText("") , 0x13c0, Category.DATA);
        new ErrorCode(decodeText("") , 0x13c1, Category.DATA);
        new ErrorCode(decodeText("") , 0x13c2, Category.DATA);
        new ErrorCode(decodeText("") , 0x13c3, Category.GENERAL);
        new ErrorCode(decodeText("") , 0x13c4, Category.DATA);
        new ErrorCode(decodeText("") , 0x13c5, Category.DATA);
        new ErrorCode(decodeText("") , 0x13c6, Category.DATA);

        // 0x1790 (6032) is the only entry in its range.
        new ErrorCode(decodeText("") , 0x1790, Category.GENERAL);

        // 0x1b58 is 7000; this run ends at 0x1b69 (7017), with its upper entries all SERVER.
        new ErrorCode(decodeText("") , 0x1b58, Category.GENERAL);
        new ErrorCode(decodeText("") , 0x1b59, Category.CERTIFICATE);
        new ErrorCode(decodeText("") , 0x1b5a, Category.GENERAL);
        new ErrorCode(decodeText("") , 0x1b5b, Category.GENERAL);
        new ErrorCode(decodeText("") , 0x1b5c, Category.GENERAL);
        new ErrorCode(decodeText("") , 0x1b5d, Category.CERTIFICATE);
        new ErrorCode(decodeText("") , 0x1b5e, Category.GENERAL);
        new ErrorCode(decodeText("") , 0x1b5f, Category.GENERAL);
        new ErrorCode(decodeText("") , 0x1b60, Category.GENERAL);
        new ErrorCode(decodeText("") , 0x1b61, Category.SERVER);
        new ErrorCode(decodeText("") , 0x1b62, Category.SERVER);
        new ErrorCode(decodeText("") , 0x1b63, Category.SERVER);
        new ErrorCode(decodeText("") , 0x1b64, Category.SERVER);
        new ErrorCode(decodeText("") , 0x1b65, Category.SERVER);
        new ErrorCode(decodeText("") , 0x1b66, Category.SERVER);
        new ErrorCode(decodeText("") , 0x1b67, Category.SERVER);
        new ErrorCode(decodeText("") , 0x1b68, Category.SERVER);
        new ErrorCode(decodeText("") , 0x1b69, Category.SERVER);

        // 0x1f40 is 8000. These entries are offset like the others, but 0x1f4f below is not, so it
        // is passed to BaseCode as 8015 rather than 108015.
        new ErrorCode(decodeText("") , 0x1f40, Category.GENERAL);
        new ErrorCode(decodeText("") , 0x1f41, Category.GENERAL);
        new ErrorCode(decodeText("") , 0x1f42, Category.GENERAL);
        new ErrorCode(decodeText("") , 0x1f43, Category.GENERAL);
        new ErrorCode(decodeText("") , 0x1f44, Category.GENERAL);
        new ErrorCode(decodeText("") , 0x1f45, Category.CERTIFICATE);
        new ErrorCode(decodeText("") , 0x1f46, Category.GENERAL);
        new ErrorCode(decodeText("") , 0x1f47, Category.GENERAL);
        new ErrorCode(decodeText("") , 0x1f48, Category.GENERAL);
        new ErrorCode(decodeText("") , 0x1f49, Category.GENERAL);
        new ErrorCode(decodeText("") , 0x1f4a, Category.GENERAL);
        new ErrorCode(decodeText("") , 0x1f4b, Category.CERTIFICATE);
        new ErrorCode(decodeText("") , 0x1f4c, Category.GENERAL);
        new ErrorCode(decodeText("") , 0x1f4d, Category.GENERAL);
        new ErrorCode(decodeText("") , 0x1f4e, Category.GENERAL);

        // registered as a base code, without the offset
        new BaseCode(decodeText("") , 0x1f4f, Category.GENERAL);
    }
}
