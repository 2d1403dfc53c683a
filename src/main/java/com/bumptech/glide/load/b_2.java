package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.FileInputStream;
import java.io.IOException;

public final class b_2 implements c_2.a_2 {
    public final ArrayPool b;
    public final ParcelFileDescriptorRewinder a;

    public b_2(ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, ArrayPool arrayPool) {
        this.a = parcelFileDescriptorRewinder;
        this.b = arrayPool;
    }

    public final int a(ImageHeaderParser imageHeaderParser) throws IOException {
        RecyclableBufferedInputStream recyclableBufferedInputStream = null;
        try {
            // A new buffered stream is built for each call, so every parser starts from a new
            // read.
            recyclableBufferedInputStream = new RecyclableBufferedInputStream(new FileInputStream(this.a.rewindAndGet().getFileDescriptor()), this.b);
            return imageHeaderParser.getOrientation(recyclableBufferedInputStream, this.b);
        } finally {
            if (recyclableBufferedInputStream != null) {
                // Returned to the pool even when getOrientation throws.
                recyclableBufferedInputStream.release();
            }
            // Called again in finally, so it runs whether or not the parser succeeded.
            this.a.rewindAndGet();
        }
    }
}
