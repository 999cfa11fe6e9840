/*
 * Performs one asynchronous signal send per subscription. Observable.create runs subscribe for
 * each subscriber; subscribe sends data under action through the manager instance for target. It
 * then hands the emitter to a SignalResponseCallback, which later emits the reply or an error.
 */
package app.signal2;

import com.kwai.chat.sdk.signal.KwaiSignalManager;

import io.reactivex.ObservableEmitter;

/**
 * ============================================================================
 * SignalRequest
 * ============================================================================
 */
public final class SignalRequest implements io.reactivex.ObservableOnSubscribe {
  public final String target;
  public final String action;
  public final byte[] data;
  public final long timeoutMillis;
  public final SignalService service;

  public SignalRequest(SignalService service, String target, String action, byte[] data, long timeoutMillis) {
    this.service = service;
    this.target = target;
    this.action = action;
    this.data = data;
    this.timeoutMillis = timeoutMillis;
  }

  @Override
  public final void subscribe(ObservableEmitter emitter) {
    SignalService service = this.service;
    String target = this.target;
    String action = this.action;
    byte[] data = this.data;
    long timeoutMillis = this.timeoutMillis;

    // timeoutMillis is narrowed to int, so values above Integer.MAX_VALUE wrap. uploadChunk passes
    // 10000 here.
    KwaiSignalManager.getInstance(target)
        .sendAsync(action, data, (int) timeoutMillis, new SignalResponseCallback(service, emitter));
  }
}
