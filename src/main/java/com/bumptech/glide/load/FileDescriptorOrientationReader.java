/*
 * Reads an image's orientation through the rewinder's file descriptor. It wraps the descriptor in
 * a FileInputStream, buffers that with a RecyclableBufferedInputStream drawing on arrayPool, and
 * passes the stream and pool to the given parser. HeaderParsers.getOrientation casts its
 * OrientationReader to this class and calls it once per parser.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.FileInputStream;
import java.io.IOException;

public final class FileDescriptorOrientationReader implements HeaderParsers.OrientationReader {
    public final ArrayPool arrayPool;
    public final ParcelFileDescriptorRewinder rewinder;

    public FileDescriptorOrientationReader(ParcelFileDescriptorRewinder rewinder, ArrayPool arrayPool) {
        this.rewinder = rewinder;
        this.arrayPool = arrayPool;
    }

    public final int getOrientation(ImageHeaderParser imageHeaderParser) throws IOException {
        RecyclableBufferedInputStream recyclableBufferedInputStream = null;
        try {
            recyclableBufferedInputStream = new RecyclableBufferedInputStream(new FileInputStream(this.rewinder.rewindAndGet().getFileDescriptor()), this.arrayPool);
            return imageHeaderParser.getOrientation(recyclableBufferedInputStream, this.arrayPool);
        } finally {
            // release runs only if the stream was built, and rewindAndGet is called again whether
            // the parser returned or threw.
            if (recyclableBufferedInputStream != null) {
                recyclableBufferedInputStream.release();
            }
            this.rewinder.rewindAndGet();
        }
    }
}
