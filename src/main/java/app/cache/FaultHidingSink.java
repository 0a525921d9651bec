/*
 * Wraps a sink so write, flush and close never pass an IOException on. Each failure sets hasErrors
 * and goes to onError instead.
 */
package app.cache;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import okio.Buffer;
import okio.ForwardingSink;
import okio.Sink;

/** Sink that never throws IOExceptions, even if the underlying sink does. */
public final class FaultHidingSink extends ForwardingSink {
    public final Function1<IOException, Unit> onError;
    public boolean hasErrors;

    public FaultHidingSink(Sink delegate, Function1<IOException, Unit> onError) {
        super(delegate);
        this.onError = onError;
    }

    @Override
    public void write(Buffer source, long byteCount) throws IOException {
        // Once an error has happened, writes still consume the bytes, so the caller's buffer
        // drains as expected. Those bytes are dropped.
        if (hasErrors) {
            source.skip(byteCount);
            return;
        }
        try {
            super.write(source, byteCount);
        } catch (IOException e) {
            hasErrors = true;
            onError.invoke(e);
        }
    }

    @Override
    public void flush() {
        // Flush and close still reach the delegate even after an earlier error.
        try {
            super.flush();
        } catch (IOException e) {
            hasErrors = true;
            onError.invoke(e);
        }
    }

    @Override
    public void close() {
        try {
            super.close();
        } catch (IOException e) {
            hasErrors = true;
            onError.invoke(e);
        }
    }
}
