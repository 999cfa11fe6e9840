/*
 * Runnable singleton. When an activity is current, it opens the assets page on that activity with
 * true as the flag. Unless PatchProxy handles the call, it then requests task status with a null
 * argument, whether or not the page was opened.
 */
package valmedex.model;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.activity.GifshowActivity;

import kotlin.jvm.internal.SourceDebugExtension;

import app.bramevio.ValmeDexPageJumper;
import app.bramevio.TaskStatusRequester;

@SourceDebugExtension("SMAP\nValmeDexWorkNotification.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ValmeDexWorkNotification.kt\ncom/velbeno/gifshow/valmedex/model/ValmeDexUnreadWorkNotification$inAppPush$1$1\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,44:1\n1#2:45\n*E\n")
public final class OpenWorksAction implements Runnable {
  public static final OpenWorksAction INSTANCE = new OpenWorksAction();

  @Override
  public final void run() {
    if (PatchProxy.applyVoid(this, OpenWorksAction.class, "1")) {
      return;
    }
    // getCurrentActivity may return null, which is why the page jump is guarded.
    GifshowActivity gifshowActivity = GifshowActivity.getCurrentActivity();
    if (gifshowActivity != null) {
      ValmeDexPageJumper.INSTANCE.openAssetsPage(gifshowActivity, true);
    }
    // Outside the null check, so task status is requested even when no activity is current.
    TaskStatusRequester.instance.requestTaskStatus(null);
  }
}
