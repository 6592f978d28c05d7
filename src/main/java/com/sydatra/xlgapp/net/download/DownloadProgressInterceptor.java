/*
 * Wraps each HTTP response body so that reading it reports download progress to a listener.
 * intercept lets the request proceed and swaps the body for a ProgressResponseBody. Its source()
 * builds one buffered source, once, around a ForwardingSource that counts bytes. Each read then
 * passes the running total, the body length and a done flag to the listener. Progress therefore
 * moves only as fast as the caller reads the body.
 */
package com.sydatra.xlgapp.net.download;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * 下载进度拦截器：包装响应体，读取时把已读字节数回调给 DownloadProgressListener
 */
public class DownloadProgressInterceptor implements Interceptor {

    /**
     * When null, intercept returns responses unwrapped, so update is never called.
     */
    private final DownloadProgressListener listener;

    public DownloadProgressInterceptor(DownloadProgressListener listener) {
        this.listener = listener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Proceeds first so that the wrapper goes around the body produced by the rest of the
        // chain.
        Response response = chain.proceed(chain.request());
        // With no body or no listener, the response goes back unchanged.
        if (response.body() == null || listener == null) {
            return response;
        }
        return response.newBuilder()
                .body(new ProgressResponseBody(response.body(), listener))
                .build();
    }

    private static class ProgressResponseBody extends ResponseBody {

        private final ResponseBody delegate;
        private final DownloadProgressListener listener;
        /**
         * Cached so that every source() call returns the same stream and the same totalRead
         * counter. Rebuilding it would wrap the delegate again and restart the count at 0.
         */
        private BufferedSource bufferedSource;

        ProgressResponseBody(ResponseBody delegate, DownloadProgressListener listener) {
            this.delegate = delegate;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public long contentLength() {
            // OkHttp uses -1 here when the length is unknown, and that -1 reaches the listener as
            // the total.
            return delegate.contentLength();
        }

        @Override
        public BufferedSource source() {
            if (bufferedSource == null) {
                bufferedSource = Okio.buffer(source(delegate.source()));
            }
            return bufferedSource;
        }

        private Source source(Source source) {
            return new ForwardingSource(source) {
                private long totalRead = 0L;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    // Returns -1 once the end of the stream is reached.
                    long bytesRead = super.read(sink, byteCount);
                    // 读到 -1 表示下载完成
                    totalRead += bytesRead != -1 ? bytesRead : 0;
                    // A 10000-byte body read as 8192 and then 1808 bytes gives
                    // update(8192,10000,false) and update(10000,10000,false). The final -1 read
                    // gives update(10000,10000,true), and the -1 is not added to the total.
                    listener.update(totalRead, delegate.contentLength(), bytesRead == -1);
                    return bytesRead;
                }
            };
        }
    }
}
