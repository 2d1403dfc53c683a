package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import pool.BufferPool;
import stream.PooledBufferedInputStream;

import java.io.FileInputStream;
import java.io.IOException;

public final class a_2 implements c_2.b_2 {
    public final BufferPool b;
    public final ParcelFileDescriptorRewinder a;

    public a_2(ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, BufferPool arrayPool) {
        this.a = parcelFileDescriptorRewinder;
        this.b = arrayPool;
    }

    public final ImageHeaderParser.ImageType a(ImageHeaderParser imageHeaderParser) throws IOException {
        PooledBufferedInputStream recyclableBufferedInputStream = null;
        try {
            // A new buffered stream is built for each call, so no read position carries over
            // between parsers.
            recyclableBufferedInputStream = new PooledBufferedInputStream(new FileInputStream(this.a.a().getFileDescriptor()), this.b);
            return imageHeaderParser.getType(recyclableBufferedInputStream);
        } finally {
            if (recyclableBufferedInputStream != null) {
                // Returned to the pool even when getType throws.
                recyclableBufferedInputStream.release();
            }
            // Called again in finally, so it runs whether or not the parser succeeded.
            this.a.a();
        }
    }
}
