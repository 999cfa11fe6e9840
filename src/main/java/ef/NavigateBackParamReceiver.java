package ef;

import java.util.Map;

/** A screen that takes the params a page hands back when navigating back to it. */
public interface NavigateBackParamReceiver {
    void onReceiveNavigateBackParam(Map<String, Object> param);
}
