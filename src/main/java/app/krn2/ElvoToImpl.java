/*
 * Implements the ElvoTo bridge by delegating each call to an app service: the activity tracker,
 * URL router, preconnect library, switch config manager, network manager and signal sender. Most
 * methods are one-line forwards. sendSignalRequest converts a RequestPacket into a PacketData,
 * sends it, and converts the reply back into a new RequestPacket.
 */
package app.krn2;

import android.app.Activity;
import android.text.TextUtils;

import bridge.ElvoTo;

import com.kuaishou.aegon.Aegon;
import com.kuaishou.krn.prerequest.PreRequestOptions;
import com.kuaishou.krn.prerequest.PreRequestParams;
import com.kwai.chat.sdk.signal.SignalManager;
import com.kwai.framework.activitycontext.ActivityContext;
import com.kwai.framework.krn.init.network.KrnNetworkManager;
import com.kwai.framework.model.router.RouteType;
import com.kwai.sdk.switchconfig.SwitchConfigManager;

import java.util.ArrayList;
import java.util.Map;

import io.reactivex.Observable;
import app.net.PacketData;
import okhttp3.Interceptor;
import okhttp3.Request;
import krn.prerequest.callback.PreRequestListener;
import prerequest.SwitchConfigListener;
import response.Response2;
import router.UrlRouter;
import signal.RequestPacket;

/**
 * Connects the ElvoTo interface to the app's activity tracking, router, preconnect, switch
 * config, network and signal services.
 */
public class ElvoToImpl implements ElvoTo {

  @Override
  public Activity getCurrentActivity() {
    return ActivityContext.getInstance().getCurrentActivity();
  }

  @Override
  public PreRequestListener getPreRequestListener() {

    // A new stateless listener is created on each call.
    return new KrnRequestCallback();
  }

  @Override
  public boolean isRouteUrl(String url) {
    Map<String, String> routes = UrlRouter.ROUTE_MAP;
    // Null or empty URLs give false without parsing. Otherwise the URL counts as a route only when
    // its parsed form names a known RouteType.
    return !TextUtils.isEmpty(url) && RouteType.nameOf(UrlRouter.parse(url)) != null;
  }

  @Override
  public void preconnect(String domain, ArrayList<String> urls) {
    // The URL list is converted to an array and preconnected under the fixed tag krnPreconnect.
    Aegon.preconnect("krnPreconnect", urls.toArray(new String[0]));
  }

  @Override
  public void addSwitchConfigListener(String key, SwitchConfigListener listener) {
    // Each call registers a separate observer that forwards the changed key and value to listener.
    SwitchConfigManager.getInstance().addObserver(key, (k, v) -> listener.onChanged(k, v));
  }

  @Override
  public Observable<Response2<String>> preRequest(PreRequestParams preRequestParams, PreRequestOptions.Config normalConfig) {
    // Forwards the params and config, passing null as the first argument.
    return KrnNetworkManager.request(null, preRequestParams, normalConfig);
  }

  @Override
  public RequestPacket sendSignalRequest(Request originalRequest, Interceptor.Chain chain, int requestSignalTimeout, RequestPacket requestPacket) {
    // Request fields are copied one by one into PacketData. A field added to either class must be
    // copied here and in the reply conversion below; otherwise it is dropped.
    PacketData packetData = new PacketData();
    packetData.setBody(requestPacket.getBody());
    packetData.setUri(requestPacket.uri);
    packetData.setName(requestPacket.name);
    packetData.setPayload(requestPacket.payload);
    packetData.setCmd(requestPacket.cmd);
    packetData.setRetryCount(requestPacket.retryCount);
    packetData.timeoutMs = requestPacket.timeoutMs;
    packetData.setNeedAck(requestPacket.needAck);
    packetData.setRequestId(requestPacket.requestId);
    packetData.setResultCode(requestPacket.resultCode);
    packetData.setExtraBytes(requestPacket.extraBytes);
    packetData.setBizTag(requestPacket.bizTag);
    packetData.setCreateTime(requestPacket.createTime);
    packetData.setTraceId(requestPacket.traceId);
    packetData.setCompressed(requestPacket.compressed);
    packetData.setChannel(requestPacket.channel);
    packetData.setPriority(requestPacket.priority);
    // The packet goes through the signal manager's sender with requestSignalTimeout. The reply is
    // read without a null check and copied field by field into a fresh RequestPacket.
    PacketData responsePacketData = SignalManager.getInstance().getSignalSender().send(packetData, requestSignalTimeout);
    RequestPacket responseData = new RequestPacket();
    responseData.setBody(responsePacketData.getBody());
    responseData.setUri(responsePacketData.getUri());
    responseData.name = responsePacketData.getName();
    responseData.payload = responsePacketData.getPayload();
    responseData.cmd = responsePacketData.getCmd();
    responseData.retryCount = responsePacketData.getRetryCount();
    responseData.timeoutMs = responsePacketData.getTimeoutMs();
    responseData.needAck = responsePacketData.isNeedAck();
    responseData.requestId = responsePacketData.getRequestId();
    responseData.resultCode = responsePacketData.getResultCode();
    responseData.extraBytes = responsePacketData.getExtraBytes();
    responseData.bizTag = responsePacketData.getBizTag();
    responseData.createTime = responsePacketData.getCreateTime();
    responseData.traceId = responsePacketData.getTraceId();
    responseData.compressed = responsePacketData.isCompressed();
    responseData.channel = responsePacketData.getChannel();
    responseData.priority = responsePacketData.getPriority();
    return responseData;
  }
}
