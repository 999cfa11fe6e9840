/*
 * Describes one action button in a detail page's bottom bar: its id, icon, weight, click listener,
 * and the reasons it may be disabled. applyStatus recomputes disableInfo and the two disable
 * messages from a work item, and isPublishDisabled and isShareDisabled read them back. Those
 * checks therefore reflect only the item last passed to applyStatus. disableInfo holds a string
 * resource id, with 0 meaning no general block.
 */
package app.valmedex.assets;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;
import com.velbeno.gifshow.valmedex.model.PublishStatus;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DetailBottomSpringManipulation {
    /**
     * Action key that applyStatus compares against the literals MORE, PUBLISH and
     * PUBLISH_AND_SHARE.
     */
    public final String   id;
    public       int      iconRes;
    public       int      weight;
    public final android.view.View.OnClickListener clickListener;
    /**
     * String resource id of a general disable reason, or 0 when none applies.
     */
    public       int      disableInfo;
    public       String   publishDisableMessage;
    public       String   shareDisableMessage;

    public final int getDisableInfo() {
        return this.disableInfo;
    }

    public final int getIconRes() {
        return this.iconRes;
    }

    public final int getWeight() {
        return this.weight;
    }

    public final boolean isPublishDisabled() {
        Object result = PatchProxy.apply(this, DetailBottomSpringManipulation.class, "3");
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }
        // The button is disabled when a general reason is set or the publish message is not blank.
        // A message of only whitespace counts as no message.
        return this.disableInfo != 0 || !StringsKt.isBlank(this.publishDisableMessage);
    }

    public final boolean isShareDisabled() {
        Object result = PatchProxy.apply(this, DetailBottomSpringManipulation.class, "4");
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }
        return this.disableInfo != 0 || !StringsKt.isBlank(this.shareDisableMessage);
    }

    public final void applyStatus(@Nullable ValmeDexWorkItem valmeDexWorkItem) {
        if (!PatchProxy.applyVoidOneRefs(valmeDexWorkItem, this, DetailBottomSpringManipulation.class, "5")) {
            // The messages and disableInfo are reset on each call, so disableInfo is 0 when the
            // item is neither running nor failed.
            this.disableInfo = 0;
            this.publishDisableMessage = "";
            this.shareDisableMessage = "";
            // The failure check runs after the running check, so an item that reports both
            // statuses ends up with the failed reason.
            if (valmeDexWorkItem.isRunningStatus()) {
                this.disableInfo = R.string.valmedex_identity_task_no_operation;
            }
            // The MORE button stays usable for failed items; every other id gets the failed
            // reason.
            if (valmeDexWorkItem.isFailureStatus() && !Intrinsics.areEqual(this.id, "MORE")) {
                this.disableInfo = R.string.valmedex_identity_task_failed;
            }
            // Only the PUBLISH button copies the item's publish block message.
            if (!valmeDexWorkItem.getAllowPublish() && Intrinsics.areEqual(this.id, "PUBLISH")) {
                this.publishDisableMessage = valmeDexWorkItem.getDisablePublishMessage();
            }
            if (Intrinsics.areEqual(this.id, "PUBLISH_AND_SHARE")) {
                if (!valmeDexWorkItem.getAllowPublish()) {
                    this.shareDisableMessage = valmeDexWorkItem.getDisablePublishMessage();
                }
                // For PUBLISH_AND_SHARE, any publish status other than unpublished or
                // review-failed replaces the share message with a fixed text. This happens even
                // when allowPublish already set a message.
                if (!Intrinsics.areEqual(valmeDexWorkItem.getPublishStatus(), PublishStatus.UNPUBLISHED.getDesc()) && !Intrinsics.areEqual(valmeDexWorkItem.getPublishStatus(), PublishStatus.REVIEW_FAILED.getDesc())) {
                    this.shareDisableMessage = "\u8be5\u4f5c\u54c1\u5df2\u53d1\u5e03\uff0c\u53bb\u4e2a\u4eba\u4e3b\u9875\u5206\u4eab\u5427";
                }
            }
        }
    }

    public DetailBottomSpringManipulation(String id, int iconRes, int weight, android.view.View.OnClickListener clickListener, int disableInfo, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // If bit 16 of mask is set, disableInfo counts as omitted and defaults to 0. No other mask
        // bit is read here.
        disableInfo = (mask & 16) != 0 ? 0 : disableInfo;

        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");

        this.id = id;
        this.iconRes = iconRes;
        this.weight = weight;
        this.clickListener = clickListener;
        this.disableInfo = disableInfo;
        // Both messages start empty, so until applyStatus runs the two disabled checks depend only
        // on disableInfo.
        this.publishDisableMessage = "";
        this.shareDisableMessage = "";
    }

    @Override
    public boolean equals(@Nullable Object o) {
        Object result = PatchProxy.applyOneRefs(o, this, DetailBottomSpringManipulation.class, "10");
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }
        if (this == o) {
            return true;
        }
        if (!(o instanceof DetailBottomSpringManipulation)) {
            return false;
        }
        DetailBottomSpringManipulation other = (DetailBottomSpringManipulation) o;
        // Equality covers id, iconRes, weight, clickListener and disableInfo. The two message
        // fields are left out, so buttons that differ only in their messages compare equal.
        if (!Intrinsics.areEqual(this.id, other.id)) {
            return false;
        }
        if (this.iconRes != other.iconRes) {
            return false;
        }
        if (this.weight != other.weight) {
            return false;
        }
        if (!Intrinsics.areEqual(this.clickListener, other.clickListener)) {
            return false;
        }
        return this.disableInfo == other.disableInfo;
    }

    @Override
    public int hashCode() {
        Object result = PatchProxy.apply(this, DetailBottomSpringManipulation.class, "9");
        if (result != PatchProxyResult.class) {
            return ((Number) result).intValue();
        }
        // Combines the same five fields that equals compares, using a multiplier of 31, so equal
        // objects get equal hashes.
        return (((this.id.hashCode() * 31 + Integer.hashCode(this.iconRes)) * 31 + Integer.hashCode(this.weight)) * 31 + this.clickListener.hashCode()) * 31
                + Integer.hashCode(this.disableInfo);
    }

    @Override
    @NotNull
    public String toString() {
        Object result = PatchProxy.apply(this, DetailBottomSpringManipulation.class, "8");
        if (result != PatchProxyResult.class) {
            return (String) result;
        }
        return "DalriNorPageBottomSpringManipulation(id=" + this.id + ", iconRes=" + this.iconRes + ", weight=" + this.weight + ", clickListener=" + this.clickListener + ", disableInfo=" + this.disableInfo + ")";
    }
}
