package media.heif;

import java.io.IOException;

import k4.s_2;

import p5.i0_2;
import p5.l0_2;
import p5.p_2;
import p5.q_2;
import p5.r_2;

/**
 * Only sniffing happens here; all extraction work is handed to delegate.
 */
public final class HeifExtractor implements p_2 {
  public final s_2 scratch = new s_2(4);

  public final l0_2 delegate = new l0_2(-1, -1, "image/heif");

  @Override
  public void j(r_2 output) {
    delegate.j(output);
  }

  // Expects an ftyp box whose brand is heic.
  @Override
  public boolean g(q_2 input) throws IOException {
    // Four bytes are passed over first, then the two checks read the next eight bytes in order.
    input.r(4);
    return checkBrand(input, FTYP_TYPE) && checkBrand(input, HEIC_BRAND);
  }

  @Override
  public void a(long position, long timeUs) {
    delegate.a(position, timeUs);
  }

  @Override
  public int i(q_2 input, i0_2 seekPosition) throws IOException {
    return delegate.i(input, seekPosition);
  }

  @Override
  public void release() {
    // Do nothing.
  }

  /**
   * Reads four bytes into scratch and compares them as one int with the expected value.
   */
  public final boolean checkBrand(q_2 input, int expectedBrand) throws IOException {
    scratch.S(4);
    input.k(scratch.e(), /* offset= */ 0, 4);
    return scratch.J() == expectedBrand;
  }

  private static final int FTYP_TYPE = 0x66747970;

  private static final int HEIC_BRAND = 0x68656963;
}
