/*
 * Adapts the player library's CDN event logging callback. It creates stat events backed by a fresh
 * ResourceInjectInfo and forwards each reported event to the subclass through onCdnStatEvent2.
 */
package app.player.listener;

import com.kuaishou.client.log.stat.packages.nano.ClientStat;
import com.kwai.video.cache.AcCallBackInfo;
import com.kwai.video.hodor.logEvent.CdnStatEvent;
import com.kwai.video.player.CdnEventLogCallback;

import app.resource.ResourceInjectInfo;

public abstract class BrisaNorCallback extends CdnEventLogCallback {
  @Override
  public boolean isUnifyBrisaNor() {
    return false;
  }

  public abstract void onCdnStatEvent2(ResourceInjectInfo resourceInjectInfo, AcCallBackInfo callBackInfo);

  @Override
  public CdnStatEvent creatCdnStatEvent() {
    // Each event gets its own stat package holding an empty CDN load stat event, wrapped in a new
    // ResourceInjectInfo that the listener later receives.
    ClientStat.CdnResourceLoadStatEvent cdnResourceLoadStatEvent = new ClientStat.CdnResourceLoadStatEvent();
    ClientStat.StatPackage statPackage = new ClientStat.StatPackage();
    statPackage.cdnResourceLoadStatEvent = cdnResourceLoadStatEvent;
    ResourceInjectInfo resourceInjectInfo = new ResourceInjectInfo();
    resourceInjectInfo.setStatPackage(statPackage);
    return new CdnStatEvent<>(resourceInjectInfo, new CdnStatEvent.OnCdnStatEventListener<ResourceInjectInfo>() {

    @Override
    public void onCdnStatEvent(ResourceInjectInfo info, AcCallBackInfo callBackInfo) {
        BrisaNorCallback.this.onCdnStatEvent2(info, callBackInfo);
      }
    });
  }
}
