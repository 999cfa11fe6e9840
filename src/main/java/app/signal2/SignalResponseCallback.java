/*
 * Completes the Observable of a SignalRequest from the send result. A reply with cmd 0 becomes one
 * LinkSignal followed by completion. Transport failures, nonzero cmds and null replies each end
 * the stream with an error instead.
 */
package app.signal2;

import app.link.LinkSignal;
import app.net.PacketData;

import com.kwai.middleware.azeroth.link.LinkError;

import packet.PacketResponseCallback;

import io.reactivex.ObservableEmitter;

/**
 * ============================================================================
 * SignalResponseCallback
 * ============================================================================
 */
public class SignalResponseCallback implements PacketResponseCallback {
  public final SignalService service;
  public final ObservableEmitter emitter;

  public SignalResponseCallback(SignalService service, ObservableEmitter emitter) {
    this.service = service;
    this.emitter = emitter;
  }

  @Override
  public void onFailed(int error, String errorMsg) {
    // The raw error code and message are kept in a LinkError, so subscribers see them unchanged.
    emitter.onError(new LinkError(error, errorMsg));
  }

  @Override
  public void onResponse(PacketData packetData) {
    if (packetData != null) {
      // cmd 0 marks success. Any other value, for example 5, is reported as a LinkError with code
      // 5 and the packet's name as its message, and nothing is emitted.
      if (packetData.getCmd() == 0) {
        LinkSignal response = new LinkSignal(packetData.getTraceId(), packetData.getUri(), packetData.getBizTag(), packetData.getBody());
        emitter.onNext(response);
        emitter.onComplete();
      } else {
        emitter
            .onError(new LinkError(packetData.getCmd(), packetData.getName()));
      }
    } else {
      emitter.onError(new NullPointerException("The response is null or empty."));
    }
  }
}
