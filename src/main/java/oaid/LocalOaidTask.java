/*
 * Background task that loads the stored OAID into OaidHelper.LOCAL_OAID. It falls back to "KWE_NS"
 * when storage is empty and to "KWE_N" when ProcessUtils says stored values are skipped. Errors
 * are only logged.
 */
package oaid;

import android.text.TextUtils;

import com.kuaishou.romid.inlet.OaidHelper;

public class LocalOaidTask extends oaidtask.Task {
  public final OaidHelper helper;

  public LocalOaidTask(OaidHelper helper2) {
    super();
    this.helper = helper2;
  }

  @Override
  public void execute() {
    try {
      if (!oaidcore.ProcessUtils.skipStoredOaid(helper.mContext)) {
        OaidHelper.LOCAL_OAID = helper.mPre.getOaid();
        if (TextUtils.isEmpty(OaidHelper.LOCAL_OAID)) {
          OaidHelper.LOCAL_OAID = "KWE_NS";
        }
      } else {
        OaidHelper.LOCAL_OAID = "KWE_N";
      }
    } catch (Throwable e) {
      oaidcore.OaidLog.error(e);
    }
  }
}
