/*
 * Lets Glide reread one ByteBuffer from its start: the factory wraps a buffer, and each
 * rewindAndGet moves its position back to zero.
 */
package app.buffer;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.data.DataRewinder;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class ByteBufferResource implements DataRewinder<ByteBuffer>
{
    private final ByteBuffer buffer;

    public ByteBufferResource(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public void cleanup() {
    }

    /**
     * Only the position is reset; the limit and contents stay as they are, so a consumer that
     * changed the limit still sees that change.
     */
    @Override
    @NonNull
    public ByteBuffer rewindAndGet() {
        ((Buffer) this.buffer).position(0);
        return this.buffer;
    }

    public static class ByteBufferFactory implements DataRewinder.Factory<ByteBuffer> {
        public ByteBufferFactory() {
        }

        @Override
        @NonNull
        public Class<ByteBuffer> getDataClass() {
            return ByteBuffer.class;
        }

        @Override
        @NonNull
        public DataRewinder<ByteBuffer> build(ByteBuffer buffer) {
            return new ByteBufferResource(buffer);
        }
    }
}
