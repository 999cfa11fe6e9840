/*
 * React Native view group that, while its flag is on, watches the touches headed for its children
 * and takes over a quick, motionless tap. On that ACTION_UP it finds the enclosing ReactRootView.
 * It then either sends the bridge namespace, method and params to the manager's listener, or
 * records the tap in NsrInfo and calls the root view's p with the url and the two flags. Returning
 * true consumes the gesture.
 */
package app.elvarix;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.ReactRootView;
import com.facebook.react.views.view.ReactViewGroup;

import app.bridge7.StringTripleListener;
import nsr.NsrInfo;
import nsr.NsrState;

public class ElvaRixView extends ReactViewGroup {
  /**
   * Master switch. While it is false, onInterceptTouchEvent goes straight to the superclass.
   */
  public boolean elvaRixEnabled;
  public String url;
  public ReadableMap bridgeInfo;
  public boolean loadOnNewTask;
  public boolean cancelExitAnim;

  /**
   * Stays true from ACTION_DOWN until the finger moves or the gesture is cancelled.
   */
  public boolean touchValid;
  /**
   * Compared exactly with every ACTION_MOVE, so any change, even below touch slop, cancels the
   * tap.
   */
  public float downX = 0, downY = 0;
  public boolean disallowIntercept;
  /**
   * Wall-clock time of ACTION_DOWN. With a 500 ms long-press timeout, an UP at 450 ms qualifies
   * and one at 520 ms does not.
   */
  public long downTime = 0L;


  public ElvaRixView(Context context) {
    super(context);
  }

  @Override
  public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    // Kept so the ACTION_UP branch can tell that a child claimed the gesture.
    this.disallowIntercept = disallowIntercept;
    super.requestDisallowInterceptTouchEvent(disallowIntercept);
  }

  // A short tap without movement is taken over: it goes to the bridge when bridge info is set,
  // otherwise the root view opens the url.
  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    if (elvaRixEnabled) {
      switch (ev.getAction()) {
        case MotionEvent.ACTION_DOWN:
          // The framework clears its own disallow flag at each new gesture without calling the
          // override above, so the copy is reset here.
          disallowIntercept = false;
          touchValid = true;
          downTime = System.currentTimeMillis();
          downX = ev.getX();
          downY = ev.getY();
          break;
        case MotionEvent.ACTION_MOVE:
          if (ev.getX() != downX || ev.getY() != downY) {
            touchValid = false;
          }
          break;
        case MotionEvent.ACTION_UP:
          if (disallowIntercept) return false;
          if (touchValid
              && System.currentTimeMillis() - downTime < ViewConfiguration.getLongPressTimeout()
              && getContext() instanceof NsrState) {
            ReactRootView reactRootView = getReactRootView();
            if (reactRootView != null && reactRootView.getNsrManager() != null
                && reactRootView.getNsrManager().isElvaRixEnabled()) {
              StringTripleListener stringTripleListener = reactRootView.getNsrManager().elvaRixListener;
              // Bridge mode needs both bridge info and a listener. If either is missing, the tap
              // falls back to the url path.
              if (this.bridgeInfo != null && stringTripleListener != null ) {
                String nameSpace = this.bridgeInfo.getString("nameSpace");
                String method = this.bridgeInfo.getString("method");
                ReadableMap params = this.bridgeInfo.getMap("params");
                stringTripleListener.onStrings(nameSpace, method,
                        params == null ? null : params.toHashMap().toString());
              } else {
                NsrInfo nsrInfo = reactRootView.getNsrManager().nsrInfo;
                // The tap count and time are recorded before the url is handed to the root view.
                nsrInfo.mElvaRixTimes++;
                nsrInfo.mLastElvaRixTimeStamp = System.currentTimeMillis();
                reactRootView.p(getContext(), url, loadOnNewTask, cancelExitAnim);
              }
              // Returning true intercepts the gesture, so the children get ACTION_CANCEL and their
              // click handlers do not fire.
              return true;
            }
          }
          break;
        case MotionEvent.ACTION_CANCEL:
          touchValid = false;
          break;
        default:
          break;
      }
    }

    return super.onInterceptTouchEvent(ev);
  }

  public void setBridgeInfo(ReadableMap bridgeInfo) {
    this.bridgeInfo = bridgeInfo;
  }

  public void setCancelExitAnimFlag(boolean flag) {
    this.cancelExitAnim = flag;
  }

  public void setElvaRixFlag(boolean elvaRixFlag)
  {
    this.elvaRixEnabled = elvaRixFlag;
  }

  public void setLoadOnNewTaskFlag(boolean flag) {
    this.loadOnNewTask = flag;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  // Walks up the parents to the enclosing React root view; null when there is none.
  public final ReactRootView getReactRootView() {
    // The walk stops with null at the first parent that is not a ViewGroup, for example the null
    // parent of a detached view.
    ViewGroup viewGroup = this;
    while (!(viewGroup instanceof ReactRootView)) {
      if (viewGroup == null || !(viewGroup.getParent() instanceof ViewGroup)) {
        return null;
      }
      viewGroup = (ViewGroup) viewGroup.getParent();
    }
    return (ReactRootView) viewGroup;
  }
}
