/*
 * Implements ApiService on top of the signal manager along two paths. On the outgoing path,
 * uploadChunk and uploadChunkWithOffset return a cold Observable: its SignalRequest sends the
 * data, and its SignalResponseCallback emits the single reply. On the incoming path,
 * registerPushListener installs ResponsePoster and ActionEventPoster once, guarded by listening.
 * Those listeners post SignalResponseEvent and SignalActionEvent onto EventBus2, and fetchItems,
 * fetchPage and getPlaylists return filtered and mapped views of that bus. Several other members
 * read state directly from the manager, its link client or RemoteInvoker.
 */
package app.signal2;

import util.StringUtils2;

import app.link.ApiService;
import app.link.ItemsResult;
import app.link.LinkSignal;
import app.link.LinkAccount;
import app.link.PushTokenResult;
import app.signal.SignalInfo;

import com.kwai.chat.kwailink.client.LastConnectMessageGetter;
import com.kwai.chat.kwailink.client.LastConnectStateGetter;
import com.kwai.chat.kwailink.client.LinkRunnable;
import com.kwai.chat.kwailink.client.RemoteInvoker;
import com.kwai.chat.sdk.signal.KwaiSignalDispatcher;
import com.kwai.chat.sdk.signal.KwaiSignalManager;
import com.kwai.performance.overhead.threadpool.monitor.ExecutorHooker;

import eventbus.EventBus2;
import executor.LinkExecutors;
import stats.LinkStats;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

/**
 * ============================================================================
 * SignalService
 *
 * ============================================================================
 */
public class SignalService implements ApiService {
  /**
   * Set by registerPushListener after both listeners are installed, so later calls see true and
   * return early.
   */
  public boolean listening = false;

  @Override
  public void removeItem(@NotNull String conkey) {
    
  }

  @Override
  public boolean isPlaying() {
    // Reports the manager's connection state; isLooping returns the same value.
    return KwaiSignalManager.getInstance().isConnected();
  }

  @Override
  public boolean isLooping() {
    return KwaiSignalManager.getInstance().isConnected();
  }

  @Override
  public void setRepeatMode(int repeatMode) {
    
  }

  @Override
  public void setAutoPlay(boolean autoPlay) {
    
  }

  @Override
  public long getCurrentSequence() {
    return KwaiSignalManager.getInstance().getLinkClient().getCurrentSequence();
  }

  @Override
  public String getCurrentUserId() {
    // A null signal id is passed through emptyIfNull before it is returned.
    return StringUtils2.emptyIfNull(KwaiSignalManager.getInstance().getSignalInfo().getSignalId());
  }

  @Override
  @androidx.annotation.NonNull
  public String getAccessToken() {
    return "";
  }

  @Override
  public int getPageCount() {
    return 0;
  }

  @androidx.annotation.NonNull
  @Override
  public Observable<LinkSignal> uploadChunk(@androidx.annotation.NonNull String uploadId, @androidx.annotation.NonNull String prefix, @androidx.annotation.NonNull byte[] data) {
    // Delegates with 10000 as the fourth argument, which uploadChunkWithOffset hands to
    // SignalRequest as its timeout in milliseconds.
    return uploadChunkWithOffset(uploadId, prefix, data, 10000);
  }

  @androidx.annotation.NonNull
  @Override
  public Observable<LinkSignal> uploadChunkWithOffset(@androidx.annotation.NonNull String uploadId, @androidx.annotation.NonNull String prefix, @androidx.annotation.NonNull byte[] data, final long offset) {
    // Nothing is sent until something subscribes, and each subscriber triggers its own send
    // because SignalRequest runs once per subscribe.
    return Observable.create(new SignalRequest(this, uploadId, prefix, data, offset));
  }

  @androidx.annotation.NonNull
  @Override
  public Observable<ItemsResult> fetchItems(@androidx.annotation.NonNull String roomId, @androidx.annotation.NonNull String... uri) {
    // The listeners are installed before the stream is returned so that pushed packets reach the
    // bus as SignalResponseEvent. The filter then keeps events whose subBiz equals roomId and
    // whose command is one of uri.
    registerPushListener();
    return EventBus2.INSTANCE.toObservable(SignalResponseEvent.class)
        .filter(new MessageTypeFilter(roomId, uri))
        .map(ResponseMapper.INSTANCE);
  }

  @androidx.annotation.NonNull
  @Override
  public Observable<ItemsResult> fetchPage(@androidx.annotation.NonNull String url, @androidx.annotation.NonNull String requestId) {
    registerPushListener();
    // Keeps events whose subBiz equals url and whose command equals requestId, then wraps each one
    // in an ItemsResult.
    return EventBus2.INSTANCE.toObservable(SignalResponseEvent.class)
        .filter(new MessageActionFilter(url, requestId))
        .map(ResponseConverter.INSTANCE);
  }

  // Registers the push and action listeners once
  public final void registerPushListener() {
    if (listening) {
      return;
    }
    KwaiSignalManager.getInstance();
    // ResponsePoster turns pushed packets into SignalResponseEvent, and ActionEventPoster turns
    // action callbacks into SignalActionEvent on the bus.
    KwaiSignalDispatcher.get(null).setPushPacketListener(ResponsePoster.INSTANCE);
    KwaiSignalManager.getInstance().setActionListener(ActionEventPoster.INSTANCE);
    listening = true;
  }

  @androidx.annotation.NonNull
  @Override
  public Observable<Object> getEventFlow() {
    return Observable.empty();
  }

  @androidx.annotation.NonNull
  @Override
  public Observable<Object> getNotifications() {
    return Observable.empty();
  }

  @Override
  public int getQuality() {
    KwaiSignalManager.getInstance().getLinkClient();
    // The value comes from RemoteInvoker under the call name getLastConnectState, with -1 and
    // LastConnectStateGetter passed along.
    return RemoteInvoker.invoke("getLastConnectState", -1, LastConnectStateGetter.INSTANCE);
  }

  @Override
  public int getBufferSize() {
    return KwaiSignalManager.getInstance().getConfig().getBufferSize();
  }

  @Override
  public long getDuration() {
    KwaiSignalManager.getInstance();
    return LinkStats.getDuration();
  }

  @androidx.annotation.NonNull
  @Override
  public Observable<PushTokenResult> getTracks() {
    // Unlike the fetch methods, this stream does not call registerPushListener first.
    return EventBus2.INSTANCE.toObservable(PushTokenResult.class);
  }

  @Override
  public void setPlaybackRate(float rate) {
    KwaiSignalManager.getInstance().getLinkClient();
  }

  @Override
  @androidx.annotation.NonNull
  public Observable<app.link.ActionPayload> getPlaylists() {
    registerPushListener();
    // Each SignalActionEvent is unwrapped to its ActionPayload by SignalEventExtractor.
    return EventBus2.INSTANCE.toObservable(SignalActionEvent.class).map(SignalEventExtractor.INSTANCE);
  }

  @Override
  public String getRefreshToken() {
    return null;
  }

  @Override
  public String getLastError() {
    return "12.2.10.0";
  }

  @Override
  public void clearCache() {
    KwaiSignalManager.getInstance().getLinkClient();
    // Submits the shared LinkRunnable to the link executor through ExecutorHooker.onExecute.
    ExecutorHooker.onExecute(LinkExecutors.getExecutor(), LinkRunnable.INSTANCE);
  }

  @Override
  public void setVolume(float volume) {
    KwaiSignalManager.getInstance().getLinkClient();
  }

  @Override
  @androidx.annotation.NonNull
  public String getSessionKey() {
    KwaiSignalManager.getInstance().getLinkClient();
    // Uses the same RemoteInvoker pattern as getQuality, under the call name getLastConnectMessage
    // with LastConnectMessageGetter.
    return RemoteInvoker.invoke("getLastConnectMessage", "", LastConnectMessageGetter.INSTANCE);
  }

  @Override
  public LinkAccount getCurrentTrack() {
    SignalInfo signalInfo = KwaiSignalManager.getInstance().getSignalInfo();
    // The signal id, sender id and payload each go through emptyIfNull before the LinkAccount is
    // built.
    return new LinkAccount(StringUtils2.emptyIfNull(signalInfo.getSignalId()), StringUtils2.emptyIfNull(signalInfo.getSenderId()), StringUtils2.emptyIfNull(signalInfo.getPayload()));
  }

  @Override
  public void release() {
    
  }
}
