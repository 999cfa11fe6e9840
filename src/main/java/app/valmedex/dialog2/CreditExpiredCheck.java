/*
 * Handles an account-points response for the expired-credit bubble. It sums the balance of each
 * point whose end time the action reports as expiring soon and converts the sum to whole credits
 * by dividing by 100. It then either removes the bubble container or sets the bubble text to a
 * spannable built by the action. A missing data object or point list counts as zero.
 */
package app.valmedex.dialog2;

import android.app.Activity;
import android.text.SpannableStringBuilder;
import android.widget.TextView;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.home.dialog.action.ExpiredCreditDialogAction;

import java.util.ArrayList;

import valmedex.model.ValmeDexAccountPointInfo;
import valmedex.model.ValmeDexAccountPoint;
import valmedex.model.ValmeDexAccountPointData;

import app.insets.HomeTabSpacer;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class CreditExpiredCheck<T> implements Consumer {
    public final ExpiredCreditDialogAction action;
    public final Activity activity;

    public CreditExpiredCheck(ExpiredCreditDialogAction action, Activity activity) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void accept(Object response) {
        ValmeDexAccountPointInfo it = (ValmeDexAccountPointInfo) response;
        // Returns early when PatchProxy handles the call.
        if (PatchProxy.applyVoidOneRefs(it, this, CreditExpiredCheck.class, "1")) {
            return;
        }
        ValmeDexAccountPointData data = it.getData();
        long totalWillExpire = 0L;
        if (data != null) {
            Iterable points = data.getPoints();
            if (points != null) {
                ArrayList expiringPoints = new ArrayList();
                for (Object element : points) {
                    ValmeDexAccountPoint point = (ValmeDexAccountPoint) element;
                    // The expiry test is delegated to the action's isExpiringSoon, using the
                    // point's end time.
                    if (this.action.isExpiringSoon(point.getEndTime())) {
                        expiringPoints.add(element);
                    }
                }
                // Balances are summed as longs; expiring balances of 800 and 450 give 1250.
                long sum = 0L;
                for (Object element : expiringPoints) {
                    ValmeDexAccountPoint point = (ValmeDexAccountPoint) element;
                    sum += point.getBalance();
                }
                totalWillExpire = sum;
            }
        }
        // Nothing is expiring, or less than one credit, so the bubble container is removed rather
        // than showing zero.
        if (totalWillExpire / 100 <= 0L) {
            HomeTabSpacer bubbleDialog = this.action.getBubbleDialog();
            if (bubbleDialog != null) {
                bubbleDialog.removeContainer();
            }
        } else {
            // Integer division by 100 truncates. For example, 1250 becomes "12".
            String willExpire = String.valueOf(totalWillExpire / 100);
            SpannableStringBuilder spannable = this.action.buildCreditSpannable(this.activity, willExpire);
            HomeTabSpacer bubbleDialog2 = this.action.getBubbleDialog();
            // The text changes only when a bubble dialog exists and PatchProxy does not handle key
            // "8" on it.
            if (bubbleDialog2 != null
                    && !PatchProxy.applyVoidOneRefs(spannable, bubbleDialog2, HomeTabSpacer.class, "8")) {
                Intrinsics.checkNotNullParameter(spannable, "spannable");
                // If the bubble is not showing, the spannable is built but not applied.
                if (bubbleDialog2.isShowing) {
                    ((TextView) bubbleDialog2.container.findViewById(R.id.bottom_bubble_content)).setText(spannable);
                }
            }
        }
    }
}
