/*
 * Host operations the NSR layer calls: loading a bundle that reports data through a DataCallback,
 * evaluating custom props, and supplying app information.
 */
package app.krn.nsr;

import android.content.Context;
import android.os.Bundle;

import java.util.Map;

public interface KrnHost {
    public void loadBundle(Context context, String rnName, boolean pageSeg, boolean canCrossBundle, DataCallback callback);
    public Object invokeCustomProp(String funcName, Object param, Map<String, Object> propsMap, Bundle extra);
    public Map<String, Object> getAppInfo();
}
