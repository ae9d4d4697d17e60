/*
 * Exposes a fixed byte array to Glide as a decoded resource, reporting its length as the size and
 * handing back the same array from each get.
 */
package app.buffer;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;

public class ByteArrayResource implements Resource<byte[]> {
    private final byte[] bytes;

    public ByteArrayResource(byte[] bytes) {
        // Null is rejected here, so the later calls never need to check.
        this.bytes = Preconditions.checkNotNull(bytes);
    }

    @Override
    public void recycle() {
    }

    @Override
    @NonNull
    public Class<byte[]> getResourceClass() {
        return byte[].class;
    }

    @Override
    public int getSize() {
        return this.bytes.length;
    }

    @Override
    @NonNull
    public byte[] get() {
        return this.bytes;
    }
}
