/*
 * Wraps an OkHttp RequestBody so that an upload reports its progress. The length and media type
 * come from the wrapped body. For non-buffer sinks, writeTo sends every write through a
 * ForwardingSink that adds up the bytes and calls ProgressListener. Calls are spaced by at least
 * notifyRateControl milliseconds, but a write that reaches the known total length is always
 * reported.
 */
package com.drabedex.app.teacher.utils.net;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * <pre>
 *     desc   : 带进度监听RequestBody
 * </pre>
 */
public class ProgressRequestBody extends RequestBody {

    public interface ProgressListener {
        /**
         * 上传进度回调
         *
         * @param uploaded      已上传字节数
         * @param totalContentLength 文件总字节数
         */
        void onProgressChanged(long uploaded, long totalContentLength);
    }

    /**
     * Minimum gap in milliseconds between progress callbacks, 40 by default. Each write reads it,
     * so setNotifyRateControl also affects a write already in progress.
     */
    private int notifyRateControl = 40;
    private final RequestBody realBody;
    private final ProgressListener listener ;
    private BufferedSink bufferedSink;

    public ProgressRequestBody(RequestBody requestBody, ProgressListener progressListener) {
        realBody = requestBody;
        listener = progressListener;
    }

    /**
     * 包装请求
     *
     * @param requestBody   RequestBody
     * @param notifyRateControl 进度通知频率控制,单位ms，值越大，频率越小
     */
    public ProgressRequestBody(RequestBody requestBody, int notifyRateControl, ProgressListener progressListener) {
        realBody = requestBody;
        listener = progressListener;
        this.notifyRateControl = notifyRateControl;
    }

    public void setNotifyRateControl(int notifyRateControl) {
        this.notifyRateControl = notifyRateControl;
    }

    @Override
    public long contentLength() throws IOException {
        return realBody.contentLength();
    }

    @Override
    public MediaType contentType() {
        return realBody.contentType();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // An in-memory Buffer sink gets the bytes directly with no progress callbacks; only other
        // sinks get the counting wrapper.
        if (sink instanceof Buffer){
            //小文件
            realBody.writeTo(sink);
        }else {
            //大文件
            bufferedSink = Okio.buffer(wrapSink(sink, contentLength()));
            // The wrapper captured contentLength() once before writing, so every callback reports
            // that same total.
            realBody.writeTo(bufferedSink);
            //注意必须调用flush，否则最后一部分数据可能不会被写入
            bufferedSink.flush();
        }
    }

    private Sink wrapSink(Sink sink, final long contentLength) {
        ForwardingSink forwardingSink = new ForwardingSink(sink) {
            long progress = 0L;
            private long lastNotifyTimeMills = 0L;
            protected long currentTimeMillis;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                // Bytes are passed on before they are counted, so a write that throws does not
                // advance progress.
                super.write(source, byteCount);
                progress += byteCount;
                if (listener != null) {
                    currentTimeMillis = System.currentTimeMillis();
                    // The callback is skipped only when the last one was too recent and the total
                    // is unknown or not yet reached. With a 40 ms gap and 1000 total bytes, a
                    // write reaching 600 bytes 10 ms after the last call is skipped, and one
                    // reaching 1000 is reported anyway. The first write always reports, since
                    // lastNotifyTimeMills starts at 0.
                    if ((currentTimeMillis - lastNotifyTimeMills < notifyRateControl)
                            && (contentLength <= 0 || progress < contentLength)) {
                        return;
                    }
                    lastNotifyTimeMills = currentTimeMillis;
                    listener.onProgressChanged(progress, contentLength);
                }
            }
        };
        return forwardingSink;
    }


}
