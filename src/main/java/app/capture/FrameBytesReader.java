/*
 * Turns a camera frame into bytes, through the FrameEncoder from the provider when one exists,
 * otherwise by copying the first plane's whole buffer.
 */
package app.capture;

import androidx.annotation.NonNull;
import androidx.camera.core.ImageProxy;

import app.provider.ViewModelProvider2;
import app.service.FrameEncoder;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class FrameBytesReader {
  public final FrameEncoder encoder;

  public FrameBytesReader(@NonNull final ViewModelProvider2 viewModelProvider2) {
    this.encoder = viewModelProvider2.get(FrameEncoder.class);
  }

  @NonNull
  public byte[] readFrameBytes(@NonNull final ImageProxy bridgeInfo) {
    if (this.encoder == null) {
      final ByteBuffer m = bridgeInfo.getPlanes()[0].getBuffer();
      final byte[] dst = new byte[m.capacity()];
      ((Buffer) m).rewind();
      m.get(dst);
      return dst;
    }
    return this.encoder.encode(bridgeInfo);
  }
}
