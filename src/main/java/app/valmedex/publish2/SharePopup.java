/*
 * Binds a share popup's views: the close button dismisses the popup and tapping the content image
 * shares. Two checks choose the share path. If WeChat is installed and the share switch equals
 * "LINK", a link card is sent with the title, description and links. Otherwise the WeChat copy
 * text goes to copyShareLink and WeChat is opened when an API handle exists. The constructor's
 * values are handed unchanged to the click listener.
 */
package app.valmedex.publish2;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.kwai.kling.R;
import com.kwai.library.widget.popup.common.Popup;
import com.kwai.library.widget.popup.common.PopupInterface;
import com.kwai.robust.PatchProxy;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.velbeno.gifshow.valmedex.common.share.ValmeDexShareUtil;

import valmedex.model.ShareResponse;

import util.ViewFinder;

import kotlin.jvm.internal.Intrinsics;

/**
 * The layout resource goes to the ViewBinder superclass; the other arguments are kept for the
 * click listener built in bindView.
 */
public final class SharePopup extends PopupInterface.ViewBinder {

    public final Activity activity;
    public final ShareResponse.ShareData shareInfo;
    public final String title;
    public final String description;
    public final String link;

    public SharePopup(
            ShareResponse.ShareData shareInfo,
            String title,
            String description,
            String link,
            Activity activity,
            int layoutRes) {
        super(layoutRes);
        this.shareInfo = shareInfo;
        this.title = title;
        this.description = description;
        this.link = link;
        this.activity = activity;
    }

    @Override
    public void bindView(
            Popup popup,
            View view) {
        // If PatchProxy handles the binding, no listeners are attached here.
        if (PatchProxy.applyVoidTwoRefs(popup, view, this, SharePopup.class, "1")) {
            return;
        }
        Intrinsics.checkNotNullParameter(popup, "popup");
        Intrinsics.checkNotNullParameter(view, "view");

        // Both widgets are cast to ImageView, so a layout whose ids point at other view types
        // throws ClassCastException.
        View closeView = ViewFinder.bindWidget(view, R.id.iv_publish_and_share_close);
        Intrinsics.checkNotNullExpressionValue(closeView, "bindWidget(...)");
        ImageView closeButton = (ImageView) closeView;
        View contentView = ViewFinder.bindWidget(view, R.id.iv_publish_and_share_content);
        Intrinsics.checkNotNullExpressionValue(contentView, "bindWidget(...)");
        ImageView layoutContent = (ImageView) contentView;
        closeButton.setOnClickListener(
                new PopupCloseListener(popup)
        );

        // Each bind creates a fresh listener holding the same references as this popup.
        layoutContent.setOnClickListener(
                new ShareClickListener(shareInfo, title, description, link, activity));
    }

    /**
     * Dismisses the popup it was built with and keeps no other state.
     */
    public static final class PopupCloseListener implements View.OnClickListener {

        public final Popup popup;

        public PopupCloseListener(Popup popup) {
            this.popup = popup;
        }

        @Override
        public final void onClick(View view) {
            if (PatchProxy.applyVoidOneRefs(view, this, PopupCloseListener.class, "1")) {
                return;
            }
            popup.dismiss();
        }
    }

    /**
     * Holds the same five values as SharePopup, so a click can build the share without reaching
     * back into the popup.
     */
    public static final class ShareClickListener implements View.OnClickListener {

        public final ShareResponse.ShareData shareInfo;
        public final String title;
        public final String description;
        public final String link;
        public final Activity activity;

        public ShareClickListener(
                ShareResponse.ShareData shareInfo,
                String title,
                String description,
                String link,
                Activity activity) {
            this.shareInfo = shareInfo;
            this.title = title;
            this.description = description;
            this.link = link;
            this.activity = activity;
        }

        @Override
        public final void onClick(View view) {
            if (PatchProxy.applyVoidOneRefs(view, this, ShareClickListener.class, "1")) {
                return;
            }
            ValmeDexShareUtil shareUtil = ValmeDexShareUtil.INSTANCE;
            IWXAPI wxApi = shareUtil.getWxApi();
            // A null API handle counts as not installed, which sends the click down the
            // copy-and-open path.
            boolean hasInstalled =
                    wxApi != null && wxApi.isWXAppInstalled();
            // Intrinsics.areEqual accepts null, so a null share switch also takes the else branch.
            if (hasInstalled && Intrinsics.areEqual(this.shareInfo.getShareSwitch(), "LINK")) {
                String shareLink = this.shareInfo.getLink();
                // A null title, description or share link becomes an empty string; this.link is
                // passed as is.
                shareUtil.shareToWechat(
                        this.title == null ? "" : this.title,
                        this.description == null ? "" : this.description,
                        this.link,
                        shareLink == null ? "" : shareLink,
                        null);
            } else {
                String copyText = this.shareInfo.getWechatCopyText();
                shareUtil.copyShareLink(
                        this.activity,
                        copyText == null ? "" : copyText,
                        true);
                // The API is fetched again and null-checked, because this branch is also reached
                // when no handle existed; WeChat is opened only when one does.
                IWXAPI wxApiToOpen = shareUtil.getWxApi();
                if (wxApiToOpen != null) {
                    wxApiToOpen.openWXApp();
                }
            }
        }
    }
}
