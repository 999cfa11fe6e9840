/*
 * Binds the VIP award popup view: it looks up the count, title, message and button text views,
 * fills them from the constructor values and a string resource, and sets VipAwardClickListener on
 * the button.
 */
package app.valmedex.dialog2;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.kwai.kling.R;
import com.kwai.library.widget.popup.common.Popup;
import com.kwai.library.widget.popup.common.PopupInterface;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.home.dialog.action.CreditExpireAction;

import java.util.Arrays;

import util.ViewFinder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

public final class VipAwardPopup extends PopupInterface.ViewBinder {
    /**
     * Shown as a plain decimal number in the count view, so 30 appears as "30".
     */
    public final long credits;
    public final String title;
    /**
     * A String.format pattern that receives messageArg as its only argument.
     */
    public final String messageTemplate;
    public final String messageArg;
    public final Activity activity;
    public final CreditExpireAction action;

    public VipAwardPopup(long credits, String title, String messageTemplate, String messageArg, Activity activity,
                         CreditExpireAction action, int priority) {
        // The priority is handed to the ViewBinder base class.
        super(priority);
        this.credits = credits;
        this.title = title;
        this.messageTemplate = messageTemplate;
        this.messageArg = messageArg;
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onBindView(Popup popup, View view) {
        if (PatchProxy.applyVoidTwoRefs(popup, view, this, VipAwardPopup.class, "1")) {
            return;
        }
        Intrinsics.checkNotNullParameter(popup, "popup");
        Intrinsics.checkNotNullParameter(view, "view");
        // A null from bindWidget fails the not-null check here, before any text is set.
        Object requireViewById = ViewFinder.bindWidget(view, R.id.credit_receive_count);
        Intrinsics.checkNotNullExpressionValue(requireViewById, "bindWidget(...)");
        TextView countView = (TextView) requireViewById;
        Object requireViewById2 = ViewFinder.bindWidget(view, R.id.credit_receive_title);
        Intrinsics.checkNotNullExpressionValue(requireViewById2, "bindWidget(...)");
        TextView titleView = (TextView) requireViewById2;
        Object requireViewById3 = ViewFinder.bindWidget(view, R.id.credit_receive_msg);
        Intrinsics.checkNotNullExpressionValue(requireViewById3, "bindWidget(...)");
        TextView msgView = (TextView) requireViewById3;
        Object requireViewById4 = ViewFinder.bindWidget(view, R.id.credit_receive_jump);
        Intrinsics.checkNotNullExpressionValue(requireViewById4, "bindWidget(...)");
        TextView btn = (TextView) requireViewById4;

        countView.setText(String.valueOf(this.credits));
        titleView.setText(this.title);
        StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
        // Formatted with one argument in the default locale; template "%s left" with argument "2
        // days" gives "2 days left", and a template that needs a second argument throws
        // MissingFormatArgumentException.
        String format = String.format(this.messageTemplate, Arrays.copyOf(new Object[]{this.messageArg}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        msgView.setText(format);
        // The button text comes from a string resource, looked up by its numeric id on the stored
        // activity.
        btn.setText(this.activity.getString(2131831340));
        // The listener receives this popup so that it can dismiss it.
        btn.setOnClickListener(new VipAwardClickListener(popup, action));
    }
}
