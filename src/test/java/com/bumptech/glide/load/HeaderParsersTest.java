/*
 * Runs the HeaderParsers helpers with one DefaultImageHeaderParser and a 64 KiB LruArrayPool. The
 * same JPEG and PNG header bytes are fed in as InputStreams, ByteBuffers and
 * ParcelFileDescriptor-backed readers. The first test expects the image type and the EXIF
 * orientation from each kind of input, and expects a buffer's position to be left unchanged. The
 * second expects null input or unrecognised bytes to give UNKNOWN and orientation -1.
 */
package com.bumptech.glide.load;

import static com.bumptech.glide.load.ImageHeaderParser.ImageType.JPEG;
import static com.bumptech.glide.load.ImageHeaderParser.ImageType.PNG_A;
import static com.bumptech.glide.load.ImageHeaderParser.ImageType.UNKNOWN;
import static org.junit.Assert.assertEquals;

import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HeaderParsersTest {
    // JPEG with an EXIF APP1 segment: orientation tag 0x0112 = 6.
    static final byte[] JPEG_BYTES = bytes(0xFF, 0xD8, 0xFF, 0xE1, 0, 34, 'E', 'x', 'i', 'f', 0, 0,
            'M', 'M', 0, 42, 0, 0, 0, 8, 0, 1, 0x01, 0x12, 0, 3, 0, 0, 0, 1, 0, 6, 0, 0, 0, 0, 0, 0, 0xFF, 0xD9);
    // PNG signature and IHDR up to colour type 6 (RGBA).
    static final byte[] PNG_BYTES = bytes(0x89, 'P', 'N', 'G', 13, 10, 26, 10, 0, 0, 0, 13, 'I', 'H', 'D', 'R',
            0, 0, 0, 1, 0, 0, 0, 1, 8, 6);
    final List<ImageHeaderParser> parsers = Collections.singletonList(new DefaultImageHeaderParser());
    /**
     * 1 << 16 = 65536 bytes of capacity for the arrays that the stream helpers borrow while
     * reading.
     */
    final ArrayPool pool = new LruArrayPool(1 << 16);

    /**
     * The helper takes ints so that values above 127, such as 0xFF, can be written without casts;
     * the narrowing keeps the low 8 bits, so 0xFF is stored as the byte -1.
     */
    static byte[] bytes(int... values) {
        byte[] out = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            out[i] = (byte) values[i];
        }
        return out;
    }

    @Test
    public void findsTypeAndOrientationFromStreamBufferAndFile() throws Exception {
        // A temp file gives the stream and descriptor readers real file content. Each check opens
        // a new stream, because the first read moves the file position forward.
        File file = File.createTempFile("exif", ".jpg");
        Files.write(file.toPath(), JPEG_BYTES);
        // A FileInputStream has no mark, so HeaderParsers wraps it.
        assertEquals(JPEG, HeaderParsers.getType(parsers, new FileInputStream(file), pool));
        assertEquals(6, HeaderParsers.getOrientation(parsers, new FileInputStream(file), pool));
        ByteBuffer png = ByteBuffer.wrap(PNG_BYTES);
        // The ByteBuffer overloads take no pool.
        assertEquals(PNG_A, HeaderParsers.getType(parsers, png));
        // The position is back at 0 after reading, so the same buffer can be decoded afterwards
        // from its start.
        assertEquals(0, png.position());

        // One rewinder each: Robolectric's Os.lseek only records the offset, the file is not rewound.
        assertEquals(JPEG, HeaderParsers.getType(parsers, new FileDescriptorTypeReader(rewinder(file), pool)));
        assertEquals(6, HeaderParsers.getOrientation(parsers, new FileDescriptorOrientationReader(rewinder(file), pool)));
    }

    /**
     * Each call opens its own read-only descriptor, so every reader starts at offset 0.
     */
    static ParcelFileDescriptorRewinder rewinder(File file) throws Exception {
        return new ParcelFileDescriptorRewinder(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY));
    }

    @Test
    public void nullOrUnknownInputGivesNoAnswer() throws Exception {
        // A null stream is answered with -1 and UNKNOWN; no exception is thrown.
        assertEquals(-1, HeaderParsers.getOrientation(parsers, null, pool));
        assertEquals(UNKNOWN, HeaderParsers.getType(parsers, null, pool));
        assertEquals(UNKNOWN, HeaderParsers.getType(parsers, (ByteBuffer) null));
        // The PNG bytes are recognised as an image type but carry no EXIF data, so the orientation
        // is -1.
        assertEquals(-1, HeaderParsers.getOrientation(parsers, new ByteArrayInputStream(PNG_BYTES), pool));
        // Sixteen zero bytes match no known header, whether they arrive as a stream or as a
        // buffer.
        assertEquals(UNKNOWN, HeaderParsers.getType(parsers, new ByteArrayInputStream(new byte[16]), pool));
        assertEquals(UNKNOWN, HeaderParsers.getType(parsers, ByteBuffer.wrap(new byte[16])));
    }
}
