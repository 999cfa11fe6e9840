package app.media.png;

import java.io.IOException;

import p5.i0_2;
import p5.l0_2;
import p5.p_2;
import p5.q_2;
import p5.r_2;

/**
 * All extractor work goes to the delegate, which is configured with the PNG signature and mime
 * type.
 */
public final class PngExtractor implements p_2 {

    /**
     * Holds all parsing state; every interface call except release is forwarded to it.
     */
    public final l0_2 delegate;

    public PngExtractor() {
        // 35152 is 0x8950, the first two bytes of the PNG signature
        this.delegate = new l0_2(
                35152,
                2,
                "image/png");
    }

    @Override
    public boolean g(q_2 input) throws IOException {
        return delegate.g(input);
    }

    @Override
    public void j(r_2 output) {
        delegate.j(output);
    }

    @Override
    public int i(
            q_2 input,
            i0_2 seekPosition)
            throws IOException {
        return delegate.i(input, seekPosition);
    }

    @Override
    public void a(
            long position,
            long timeUs) {
        delegate.a(position, timeUs);
    }

    /**
     * Release is not forwarded to the delegate.
     */
    @Override
    public void release() {
    }
}
