// Stand-in for XPopup (com.lxj.xpopup), which no registry here serves: only the members this app calls.
package com.lxj.xpopup.util;

import java.io.IOException;
import java.io.InputStream;

/** Reads an image's header, whose magic numbers tell its format. */
public final class ImageHeaderParser {

    private ImageHeaderParser() {
    }

    /** Reads big-endian values from the start of an image stream (used by app.hms.util.HmsUtils.getImageType). */
    public static final class StreamReader {
        private final InputStream is;

        public StreamReader(InputStream is) {
            this.is = is;
        }

        /** Two bytes big-endian; bytes past the end read as 0xFF. */
        public int getUInt16() throws IOException {
            return is.read() << 8 & 0xFF00 | is.read() & 0xFF;
        }

        /** One byte; past the end reads as 0xFF. */
        public short getUInt8() throws IOException {
            return (short) (is.read() & 0xFF);
        }

        /** Skips up to total bytes and returns how many were skipped. */
        public long skip(long total) throws IOException {
            if (total < 0) {
                return 0;
            }
            long toSkip = total;
            while (toSkip > 0) {
                long skipped = is.skip(toSkip);
                if (skipped <= 0) {
                    if (is.read() == -1) {
                        break;
                    }
                    skipped = 1;
                }
                toSkip -= skipped;
            }
            return total - toSkip;
        }
    }
}
