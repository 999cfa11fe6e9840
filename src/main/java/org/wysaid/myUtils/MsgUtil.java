/*
 * Shows text messages through one shared Toast that is reused while the same Context keeps being
 * passed in, so a new message replaces the text of the current toast instead of queueing another.
 * The Context is kept in a WeakReference, and clear() drops both it and the toast.
 */
package org.wysaid.myUtils;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import java.lang.ref.WeakReference;

public class MsgUtil
{
    public static WeakReference<Context> mContext;
    public static Toast mToast = null;

    public static void clear() {
        mContext = null;
        mToast = null;
    }

    /**
     * True only while the toast has a view whose window is visible.
     */
    public static boolean isDisplaying() {
        return mToast != null && mToast.getView() !=null && mToast.getView().getWindowVisibility() == View.VISIBLE;
    }

    public static Toast getCurrentToast() {
        return mToast;
    }

    public static void setCurrentToast(Context context, Toast toast) {
        mContext = new WeakReference<Context>(context);
        mToast = toast;
    }

    public static void toastMsg(Context context, String text)
    {
        toastMsg(context, text, Toast.LENGTH_LONG);
    }

    public static void toastMsg(Context context, String text, int duration)
    {
        // A new toast is built only when no context is cached or a different one is passed; e.g.
        // two calls with activity A reuse one toast, then a call with activity B makes a new one.
        // Duration is applied only here, so a later call with another duration on the same context
        // keeps the first one.
        if ((mContext == null) || (mContext.get() != context))
        {
            if (context == null)
            {
                mContext = null;
                return;
            }

            mContext = new WeakReference<>(context);
            mToast = Toast.makeText(mContext.get(), "", duration);
            mToast.setDuration(duration);
        }

        // The cached context may have been garbage-collected since it was stored.
        if (mContext.get() == null) {
            return;
        }

        if (mToast != null)
        {
            mToast.setText(text);
            mToast.show();
        }
    }
}
