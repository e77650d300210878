// Stands in for OkGo 3's com.lzy.okgo.request.base.ProgressRequestBody: counts the bytes a body writes.
package com.lzy.okgo.request.base;

import com.lzy.okgo.model.Progress;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

public class ProgressRequestBody extends RequestBody {
    private static final long REPORT_INTERVAL_MS = 300;

    public interface UploadListener {
        /** Called on the writing thread. */
        void onProgress(Progress progress);
    }

    private final RequestBody body;
    private final UploadListener listener;

    public ProgressRequestBody(RequestBody body, UploadListener listener) {
        this.body = body;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return body.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        final long total = contentLength();
        BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
            private long current;
            private long lastSize;
            private long lastTime = System.currentTimeMillis();

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                current += byteCount;
                long now = System.currentTimeMillis();
                if (now - lastTime < REPORT_INTERVAL_MS && current != total) {
                    return;
                }
                Progress progress = new Progress();
                progress.currentSize = current;
                progress.totalSize = total;
                progress.fraction = total > 0 ? (float) current / total : 0;
                progress.speed = (current - lastSize) * 1000 / Math.max(1, now - lastTime);
                lastSize = current;
                lastTime = now;
                // The listener is called straight from the writing thread, unlike OkGo, which
                // posts upload progress to the main looper.
                listener.onProgress(progress);
            }
        });
        body.writeTo(counting);
        counting.flush();
    }
}
