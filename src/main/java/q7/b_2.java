package q7;

import java.io.InputStream;
import java.io.OutputStream;

import kotlin.io.ByteStreamsKt;

/** kotlin.io.ByteStreamsKt under its short name. */
public final class b_2 {

    private b_2() {
    }

    /**
     * copyTo with its default arguments: bit 2 of mask marks the buffer size as left out, so the
     * default buffer is used. Returns the number of bytes copied.
     */
    public static long b(InputStream in, OutputStream out, int bufferSize, int mask, Object marker) {
        return ByteStreamsKt.copyTo(in, out, (mask & 2) != 0 ? 8 * 1024 : bufferSize);
    }
}
