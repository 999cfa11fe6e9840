/*
 * A concrete FramedWriter whose close does nothing, so closing it never touches the wrapped
 * stream.
 */
package app.framing;

import com.xingin.xhssharesdk.a.g_2;
import com.xingin.xhssharesdk.a.n_2;

public final class FramedWriterImpl<T extends n_2> extends FramedWriter<T> {
    public FramedWriterImpl(g_2.d_2 stream) {
        super(stream);
    }

    @Override
    public final void close(){
    }
}
