/*
 * Wraps request bodies so that sending them reports upload progress to an UploadListener.
 * intercept rebuilds the request with the same method and a ProgressRequestBody. writeTo reads the
 * total length once and puts a counting ForwardingSink under a buffer. The delegate writes into
 * that buffer, and the buffer is then flushed. Callbacks fire per buffered chunk that reaches the
 * counter. Each writeTo call uses a new counter, so a repeated write counts from 0 again.
 */
package com.sydatra.xlgapp.net.upload;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * 上传进度拦截器：包装请求体，写出时把已写字节数回调给 UploadListener
 */
public class UpLoadProgressInterceptor implements Interceptor {

    private final UploadListener listener;

    public UpLoadProgressInterceptor(UploadListener listener) {
        this.listener = listener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Requests without a body, or calls with no listener, proceed unchanged.
        if (request.body() == null || listener == null) {
            return chain.proceed(request);
        }
        // Passing the original method keeps the verb while only the body is replaced.
        Request progressRequest = request.newBuilder()
                .method(request.method(), new ProgressRequestBody(request.body(), listener))
                .build();
        return chain.proceed(progressRequest);
    }

    private static class ProgressRequestBody extends RequestBody {

        private final RequestBody delegate;
        private final UploadListener listener;

        ProgressRequestBody(RequestBody delegate, UploadListener listener) {
            this.delegate = delegate;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return delegate.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            // Read once and shared by every callback. This is -1 if the delegate does not know its
            // length.
            final long total = contentLength();
            Sink countingSink = new ForwardingSink(sink) {
                private long written = 0L;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    // For a 10000-byte body reaching this sink as 8192 and then 1808 bytes, the
                    // callbacks are (8192,10000) and then (10000,10000).
                    written += byteCount;
                    listener.onRequestProgress(written, total);
                }
            };
            BufferedSink bufferedSink = Okio.buffer(countingSink);
            delegate.writeTo(bufferedSink);
            // Without this flush, bytes still in the buffer would never pass through the counting
            // sink. The last progress callback would be missing and the body would not be sent in
            // full.
            bufferedSink.flush();
        }
    }
}
