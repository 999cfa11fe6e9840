/*
 * Receives the player's final QoS result and hands it to the owner's release callback through a
 * ReleaseCallbackDelegate, creating a new delegate for each report.
 */
package app.player.listener;

import com.kwai.framework.player.core.WaynePlayerWrapper;
import com.kwai.player.qos.KwaiPlayerResultQos;
import com.kwai.video.wayne.player.logreport.DataReporter;

import app.release.ReleaseCallback;

public final class QosReporter
  implements DataReporter
{
  public final ReleaseCallback owner;
  
  public QosReporter(ReleaseCallback owner)
  {
    this.owner = owner;
  }
  
  @Override
  public final void report(KwaiPlayerResultQos qos)
  {
    ReleaseCallback owner = this.owner;
    new WaynePlayerWrapper.ReleaseCallbackDelegate(owner).onRelease(qos);
  }
}
