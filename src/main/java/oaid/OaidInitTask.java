/*
 * Starts OAID retrieval. It restores any stored OAID and releases the helper's latch early when
 * that value is usable. It then asks the helper to fetch a fresh OAID into the callback and calls
 * doGetGms(false).
 */
package oaid;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.kuaishou.romid.inlet.OaidHelper;

public class OaidInitTask implements Runnable {

  public final Context context;

  public final OaidHelper helper;

  public final OaidCallback callback;

  public OaidInitTask(OaidHelper helper1, Context context, OaidCallback callback) {
    this.helper = helper1;
    this.context = context;
    this.callback = callback;
  }

  @Override
  public void run() {
    try {
      // Below Android Q, only a process whose name equals the package name goes on. Any other
      // process logs and returns without releasing the latch.
      if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) &&
          !context.getPackageName().equals(oaidcore.ProcessUtils.getProcessName())) {
        oaidcore.OaidLog.warn("call initOAID in diff proc");
        return;
      }
      if (!oaidcore.ProcessUtils.skipStoredOaid(helper.mContext)) {
        OaidHelper.OAID = helper.mPre.getOaid();
      }
      // A stored value starting with "KWE" does not count as ready, so the latch stays closed
      // until a fetch reports back.
      if (!TextUtils.isEmpty(OaidHelper.OAID) && !OaidHelper.OAID.startsWith("KWE")) {
        helper.mOaidGetTime = System.currentTimeMillis();
        helper.releaseCountDownLatch();
      }
      helper.oaidGetterImpl(context, callback);
      helper.doGetGms(false);
    } catch (Throwable e) {
      // On any failure the latch is released, so waiters do not block.
      helper.releaseCountDownLatch();
      oaidcore.OaidLog.error(e);
    }
  }
}
