/*
 * Receives OAID results for an OaidHelper. On success it stores a non-empty OAID, stamps the first
 * fetch time, queues OaidReportTask, releases the latch, and saves the value unless it starts with
 * "KWE". On error it releases the latch and logs; when ROME_INDEX is "7" it also queues
 * OaidReportTaskHoney.
 */
package oaid;

import android.text.TextUtils;

import com.kuaishou.romid.inlet.OaidHelper;

public class OaidResultCallback implements OaidCallback {
  public final OaidHelper helper;

  public OaidResultCallback(OaidHelper oaidHelper) {
    this.helper = oaidHelper;
  }

  @Override
  public void onError(String error) {
    try {
      helper.releaseCountDownLatch();
      if (!TextUtils.isEmpty(error)) {
        oaidcore.OaidLog.warn(error);
      }
      if (OaidHelper.ROME_INDEX.equals("7")) {
        oaidtask.TaskExecutor.getInstance().submit(new OaidReportTaskHoney(this));
      }
    } catch (Throwable e) {
      oaidcore.OaidLog.error(e);
    }
  }

  @Override
  public void onSuccess(String oaid) {
    try {
      oaidcore.OaidLog.debug("get oaid " + oaid + " cost: " +
              (System.currentTimeMillis() - helper.S_TIME));
      if (!TextUtils.isEmpty(oaid)) {
        OaidHelper.OAID = oaid;
        // An earlier time is kept, such as one set by OaidInitTask from a stored value.
        if (helper.mOaidGetTime == 0) {
          helper.mOaidGetTime = System.currentTimeMillis();
        }
        // The queued task waits on mOAIDReportCd, so it sends once that latch opens or after 30
        // seconds.
        oaidtask.TaskExecutor.getInstance().submit(new OaidReportTask(this));
      }
    } catch (Throwable e) {
      oaidcore.OaidLog.error(e);
    } finally {
      try {
        // Saving reads OaidHelper.OAID rather than the argument. With an empty result, a
        // previously held value is saved again.
        helper.releaseCountDownLatch();
        if (!TextUtils.isEmpty(OaidHelper.OAID)) {
          if (!OaidHelper.OAID.startsWith("KWE")) {
            helper.mPre.saveOaid(OaidHelper.OAID);
          }
        }
      } catch (Throwable e1) {
      }
    }
  }

}
