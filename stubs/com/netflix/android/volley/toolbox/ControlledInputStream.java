// Stub: the fork's bandwidth-limited input stream (not on any registry). b = bytes a second,
// c = bytes per 25 ms slice; -1 = no limit. Reads of a limited stream wait out each full slice.
package com.netflix.android.volley.toolbox;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class ControlledInputStream extends FilterInputStream {
    public static long b = -1;
    public static long c;
    private long sliceStart = System.currentTimeMillis();
    private long sliceBytes;

    public ControlledInputStream(InputStream in) {
        super(in);
    }

    @Override
    public int read(byte[] buf, int off, int len) throws IOException {
        if (b > 0 && c > 0) {
            if (sliceBytes >= c) {
                long wait = 25 - (System.currentTimeMillis() - sliceStart);
                if (wait > 0) {
                    try {
                        Thread.sleep(wait);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                }
                sliceStart = System.currentTimeMillis();
                sliceBytes = 0;
            }
            len = (int) Math.min(len, c - sliceBytes);
        }
        int n = super.read(buf, off, len);
        if (n > 0) sliceBytes += n;
        return n;
    }
}
