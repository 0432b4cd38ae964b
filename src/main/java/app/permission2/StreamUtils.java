/*
 * Reads a stream one byte at a time until it ends, then decodes the bytes with the platform
 * default charset; the stream is not closed here.
 */
package app.permission2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class StreamUtils {

    public static final String readToString(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int next;
        while ((next = in.read()) != -1) {
            out.write(next);
        }
        return out.toString();
    }
}
