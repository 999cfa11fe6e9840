/*
 * Lets a touched view keep a gesture from its parent: on ACTION_DOWN it asks the parent not to
 * intercept, and on ACTION_UP or ACTION_CANCEL it withdraws that request. The shared instance
 * holds no state, so one object can serve any number of views.
 */
package com.velbeno.gifshow.valmedex.home.item.entrances.subcomponents;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

public final class TouchInterceptListener
  implements View.OnTouchListener
{
  
  public static final TouchInterceptListener instance = new TouchInterceptListener();
  
  @Override
  public final boolean onTouch(View view, MotionEvent event)
  {
    Object result = PatchProxy.applyTwoRefs(view, event, this, TouchInterceptListener.class, "1");
    if (result != PatchProxyResult.class) {
      return ((Boolean)result).booleanValue();
    }
    // Keep the parent from intercepting while the touch is in progress
    ViewParent parent = view.getParent();
    if (parent != null)
    {
      if (event.getAction() == MotionEvent.ACTION_DOWN) {
        parent.requestDisallowInterceptTouchEvent(true);
      } else if ((event.getAction() == MotionEvent.ACTION_UP) || (event.getAction() == MotionEvent.ACTION_CANCEL)) {
        parent.requestDisallowInterceptTouchEvent(false);
      }
    }
    // Returning true consumes each event, so the view's own onTouchEvent does not run, and neither
    // does any click listener on that view.
    return true;
  }
}
