/*
 * Receives batches of pushed packets and republishes each one on the event bus as a
 * SignalResponseEvent, which the filtered streams in SignalService then pick up.
 */
package app.signal2;

import app.link.LinkSignal;
import app.net.PacketData;

import packet.PushPacketListener;

import eventbus.EventBus2;

import java.util.List;

/**
 * ============================================================================
 * ResponsePoster
 * ============================================================================
 */
public final class ResponsePoster implements PushPacketListener {
  public static final ResponsePoster INSTANCE = new ResponsePoster();
  @Override
  public final void onPushPackets(List list) {
    // One event is posted per packet, in list order, and an empty list posts nothing. The cast
    // assumes every element is a PacketData.
    for (PacketData packetData : (List<PacketData>) list) {
      SignalResponseEvent messageEvent = new SignalResponseEvent();
      messageEvent.event = new LinkSignal(packetData.getTraceId(), packetData.getUri(), packetData.getBizTag(), packetData.getBody());
      EventBus2.INSTANCE.post(messageEvent);
    }
  }
}
