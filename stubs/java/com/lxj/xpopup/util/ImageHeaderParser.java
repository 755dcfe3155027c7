// Stand-in for XPopup (com.lxj.xpopup), which no registry here serves: only the members this app calls.
package com.lxj.xpopup.util;

import com.lxj.xpopup.enums.ImageType;

import java.io.IOException;
import java.io.InputStream;

/** Tells an image's format from the magic numbers at the start of its stream. */
public final class ImageHeaderParser {

    private static final int JPEG_START = 0xFFD8;
    private static final int PNG_START = 0x89504E47;
    private static final int GIF_START = 0x474946;   // "GIF"
    private static final int RIFF = 0x52494646;      // "RIFF"
    private static final int WEBP = 0x57454250;      // "WEBP"
    private static final int VP8_ = 0x56503800;      // "VP8" and a variant byte

    private ImageHeaderParser() {
    }

    /**
     * Reads only as far as the answer needs. The stream is closed only when a WebP chunk of an
     * unknown variant is reached; otherwise the caller still owns it.
     */
    public static ImageType getImageType(InputStream in) throws IOException {
        int first = uint16(in);
        if (first == JPEG_START) {
            return ImageType.JPEG;
        }
        int head = first << 16 | uint16(in);
        if (first >= 0 && head == PNG_START) {
            skip(in, 21);                      // to the colour-type byte of the IHDR chunk
            return in.read() >= 3 ? ImageType.PNG_A : ImageType.PNG;
        }
        if (first >= 0 && head >> 8 == GIF_START) {
            return ImageType.GIF;
        }
        if (head != RIFF) {
            return ImageType.UNKNOWN;
        }
        skip(in, 4);                           // RIFF size
        if ((uint16(in) << 16 | uint16(in)) != WEBP) {
            return ImageType.UNKNOWN;
        }
        int chunk = uint16(in) << 16 | uint16(in);
        if ((chunk & ~0xFF) != VP8_) {
            return ImageType.UNKNOWN;
        }
        int variant = chunk & 0xFF;
        if (variant == 'X') {                  // extended: flags byte, bit 0x10 = alpha
            skip(in, 4);
            return (in.read() & 0x10) != 0 ? ImageType.WEBP_A : ImageType.WEBP;
        }
        if (variant == 'L') {                  // lossless: bit 0x08 of the fifth byte = alpha
            skip(in, 4);
            return (in.read() & 0x08) != 0 ? ImageType.WEBP_A : ImageType.WEBP;
        }
        in.close();
        return ImageType.WEBP;
    }

    /** Two bytes big-endian, or -1 at the end of the stream. */
    private static int uint16(InputStream in) throws IOException {
        int hi = in.read();
        int lo = in.read();
        if (hi < 0 || lo < 0) {
            return -1;
        }
        return hi << 8 | lo;
    }

    private static void skip(InputStream in, long count) throws IOException {
        while (count > 0) {
            long skipped = in.skip(count);
            if (skipped <= 0) {
                if (in.read() < 0) {
                    return;
                }
                skipped = 1;
            }
            count -= skipped;
        }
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
