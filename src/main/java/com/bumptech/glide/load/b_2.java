package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import pool.BufferPool;
import stream.PooledBufferedInputStream;

import java.io.FileInputStream;
import java.io.IOException;

public final class b_2 implements c_2.a_2 {
    public final BufferPool b;
    public final ParcelFileDescriptorRewinder a;

    public b_2(ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, BufferPool arrayPool) {
        this.a = parcelFileDescriptorRewinder;
        this.b = arrayPool;
    }

    public final int a(ImageHeaderParser imageHeaderParser) throws IOException {
        PooledBufferedInputStream recyclableBufferedInputStream = null;
        try {
            // A new buffered stream is built for each call, so every parser starts from a new
            // read.
            recyclableBufferedInputStream = new PooledBufferedInputStream(new FileInputStream(this.a.a().getFileDescriptor()), this.b);
            return imageHeaderParser.getOrientation(recyclableBufferedInputStream, this.b);
        } finally {
            if (recyclableBufferedInputStream != null) {
                // Returned to the pool even when getOrientation throws.
                recyclableBufferedInputStream.release();
            }
            // Called again in finally, so it runs whether or not the parser succeeded.
            this.a.a();
        }
    }
}
