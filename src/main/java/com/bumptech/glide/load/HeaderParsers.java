/*
 * Asks a list of ImageHeaderParser instances, in list order, for an image's orientation or type,
 * and returns the first answer that is not -1 or UNKNOWN. Stream input is marked once and reset
 * after each parser so every parser reads from the same start. ByteBuffer input is rewound
 * instead, while the reader-based overloads leave repositioning to FileDescriptorOrientationReader
 * and FileDescriptorTypeReader. A null input, or a list where no parser answers, gives -1 or
 * UNKNOWN.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.bumptech.glide.util.ByteBufferUtil;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class HeaderParsers {
    public static int getOrientation(List<ImageHeaderParser> list, InputStream inputStream, ArrayPool arrayPool) throws IOException {
        if (inputStream == null) {
            return -1;
        }
        // Without mark support reset could not return to the start, so the stream is wrapped in a
        // RecyclableBufferedInputStream that draws its buffer from arrayPool.
        if (!inputStream.markSupported()) {
            inputStream = new RecyclableBufferedInputStream(inputStream, arrayPool);
        }
        // The mark limit is 5242880 bytes (5 × 1024 × 1024). A parser reading past that can make
        // the later reset fail.
        inputStream.mark(5242880);
        int size = list.size();
        int i = -1;
        for (int i2 = 0; i2 < size; i2++) {
            ImageHeaderParser imageHeaderParser = list.get(i2);
            try {
                i = imageHeaderParser.getOrientation(inputStream, arrayPool);
            } finally {
                // Reset sits in finally, so even a throwing parser leaves the stream at the mark.
                // The exception still propagates and ends the loop.
                inputStream.reset();
            }
            // With parsers answering -1, 6 and 3, the loop stops at the second and returns 6. An
            // empty list returns the initial -1.
            if (i != -1) {
                break;
            }
        }
        return i;
    }

    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> list, InputStream inputStream, ArrayPool arrayPool) throws IOException {
        if (inputStream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        if (!inputStream.markSupported()) {
            inputStream = new RecyclableBufferedInputStream(inputStream, arrayPool);
        }
        inputStream.mark(5242880);
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser imageHeaderParser = list.get(i);
            try {
                ImageHeaderParser.ImageType d = imageHeaderParser.getType(inputStream);
                // The first non-UNKNOWN type wins. The return still passes through finally, so the
                // stream is reset before the caller gets it.
                if (d != ImageHeaderParser.ImageType.UNKNOWN) {
                    return d;
                }
            } finally {
                inputStream.reset();
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> list, ByteBuffer byteBuffer) throws IOException {
        if (byteBuffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        int size = list.size();
        for (int i = 0; i < size; i++) {
            try {
                ImageHeaderParser.ImageType a = list.get(i).getType(byteBuffer);
                if (a != ImageHeaderParser.ImageType.UNKNOWN) {
                    return a;
                }
            } finally {
                // The buffer is rewound after every parser, including the one whose answer is
                // returned.
                ByteBufferUtil.rewind(byteBuffer);
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * orientationReader must be a FileDescriptorOrientationReader; any other implementation fails the cast.
     */
    public static int getOrientation(List<ImageHeaderParser> list, OrientationReader orientationReader) throws IOException {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            // Each call opens a fresh stream from the reader's descriptor, so no mark or reset is
            // needed here.
            int read = ((FileDescriptorOrientationReader) orientationReader).getOrientation(list.get(i));
            if (read != -1) {
                return read;
            }
        }
        return -1;
    }

    /**
     * typeReader must be a FileDescriptorTypeReader, the one class that implements TypeReader.
     */
    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> list, TypeReader typeReader) throws IOException {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser.ImageType read = ((FileDescriptorTypeReader) typeReader).getType(list.get(i));
            if (read != ImageHeaderParser.ImageType.UNKNOWN) {
                return read;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * Empty marker interfaces; the overloads above cast them to the concrete reader classes.
     */
    public interface OrientationReader {
    }

    public interface TypeReader {
    }
}
