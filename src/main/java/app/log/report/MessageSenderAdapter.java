/*
 * Adapts a MessageSender to the MetricSink interface by forwarding each message it is given to the
 * wrapped sender.
 */
package app.log.report;

import app.metrics.MetricSink;
import com.google.protobuf.nano.MessageNano;
import sender.MessageSender;

public class MessageSenderAdapter implements MetricSink {
  public MessageSender sender;

  public MessageSenderAdapter(MessageSender messageSender) {
    sender = messageSender;
  }

  @Override
  public void send(MessageNano message) {
    sender.send(message);
  }
}
