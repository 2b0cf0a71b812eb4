/*
 * Copies one stream into another in 8 KB chunks and returns the number of bytes moved, which is 0
 * for an empty input.
 */
package com.library.app.wrapper.io;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Stream copies. */
public class BytesReader {
    /** Copies all bytes, then closes both streams. */
    public static long copy(InputStream in, OutputStream out) throws IOException {
        long total = 0;
        try {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
                total += n;
            }
            out.flush();
        } finally {
            // The nested finally closes the output even when closing the input throws.
            try {
                in.close();
            } finally {
                out.close();
            }
        }
        return total;
    }
}
