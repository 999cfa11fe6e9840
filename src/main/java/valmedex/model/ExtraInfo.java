/*
 * Holds three optional values mapped by Gson: a list of supported VIP strings and a popup payment
 * title and subtitle, all nullable. equals, hashCode and toString give the class value semantics
 * over those three fields. Each of them first defers to PatchProxy whenever the proxy returns a
 * result other than the PatchProxyResult.class sentinel.
 */
package valmedex.model;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ExtraInfo implements Serializable {

    @SerializedName("supportVip")
    @Nullable
    public List<String> supportVip;

    @SerializedName("popupPaymentTitle")
    @Nullable
    public String popupPaymentTitle;

    @SerializedName("popupPaymentSubTitle")
    @Nullable
    public String popupPaymentSubTitle;

    @Nullable
    public final String getPopupPaymentSubTitle() {
        return this.popupPaymentSubTitle;
    }

    @Nullable
    public final String getPopupPaymentTitle() {
        return this.popupPaymentTitle;
    }

    @Nullable
    public final List<String> getSupportVip() {
        return this.supportVip;
    }


    public ExtraInfo() {
        // Assigning null only restates Java's default, so the fields are null whether or not the
        // proxy handles the call.
        if (!PatchProxy.applyVoidThreeRefs(null, null, null, this, ExtraInfo.class, "1")) {
            this.supportVip = null;
            this.popupPaymentTitle = null;
            this.popupPaymentSubTitle = null;
        }
    }

    @Override
    @NotNull
    public String toString() {
        Object patched = PatchProxy.apply(this, ExtraInfo.class, "4");
        if (patched != PatchProxyResult.class) {
            return (String) patched;
        }
        return "ExtraInfo(supportVip=" + this.supportVip + ", popupPaymentTitle=" + this.popupPaymentTitle + ", popupPaymentSubTitle=" + this.popupPaymentSubTitle + ")";
    }

    @Override
    public int hashCode() {
        Object patched = PatchProxy.apply(this, ExtraInfo.class, "5");
        if (patched != PatchProxyResult.class) {
            return ((Number) patched).intValue();
        }
        // The result is (vip*31 + title)*31 + subTitle, using 0 for any null field. For example,
        // all three null gives 0, and a null list with title hash 1 and subtitle hash 2 gives
        // (0+1)*31+2 = 33.
        int subTitleHash = 0;
        List<String> list = this.supportVip;
        int vipHash = (list == null ? 0 : list.hashCode()) * 31;
        String title = this.popupPaymentTitle;
        int titleHash = (vipHash + (title == null ? 0 : title.hashCode())) * 31;
        String subTitle = this.popupPaymentSubTitle;
        if (subTitle != null) {
            subTitleHash = subTitle.hashCode();
        }
        return titleHash + subTitleHash;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        Object patched = PatchProxy.applyOneRefs(obj, this, ExtraInfo.class, "6");
        if (patched != PatchProxyResult.class) {
            return (Boolean) patched;
        }
        // Fields are compared with the null-safe Intrinsics.areEqual, and lists compare by
        // contents. Instances with the same list entries and titles are therefore equal and also
        // hash alike.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExtraInfo)) {
            return false;
        }
        ExtraInfo extraInfo = (ExtraInfo) obj;
        if (!Intrinsics.areEqual(this.supportVip, extraInfo.supportVip)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.popupPaymentTitle, extraInfo.popupPaymentTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.popupPaymentSubTitle, extraInfo.popupPaymentSubTitle)) {
            return false;
        }
        return true;
    }
}
