/*
 * Response model for publishing a template: BaseResponse fields plus a data object whose only
 * field is a nullable creativeId, mapped by its Gson name. The constructor supplies a non-null
 * data object unless PatchProxy handles the call, and setData rejects null.
 * TemplatePublishSuccessConsumer passes creativeId on to finishPublish.
 */
package app.valmedex.publish;

import com.kwai.robust.PatchProxy;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import valmedex.model.BaseResponse;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TemplatePublishInfo extends BaseResponse {

    @NotNull
    public static final TemplatePublishInfoCompanion Companion = new TemplatePublishInfoCompanion(null);
    public static final long serialVersionUID = -778169575924065610L;

    @NotNull
    @com.google.gson.annotations.SerializedName("data")
    public TemplatePublishData data;

    public static final class TemplatePublishData implements Serializable {

        @Nullable
        @com.google.gson.annotations.SerializedName("creativeId")
        public String creativeId;

        @Nullable
        public final String getCreativeId() {
            return creativeId;
        }
    }

    /**
     * Empty companion holder; its marker constructor only delegates to the no-argument one.
     */
    public static final class TemplatePublishInfoCompanion {
        public TemplatePublishInfoCompanion() {
        }

        public TemplatePublishInfoCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public TemplatePublishInfo() {
        if (PatchProxy.applyVoid(this, TemplatePublishInfo.class, "1")) {
            return;
        }
        // This gives getData a non-null object even when the JSON has no data field, because Gson
        // keeps values set by the no-argument constructor for absent fields.
        data = new TemplatePublishData();
    }

    @NotNull
    public final TemplatePublishData getData() {
        return data;
    }

    public final void setData(@NotNull TemplatePublishData templatePublishData) {
        if (PatchProxy.applyVoidOneRefs(templatePublishData, this, TemplatePublishInfo.class, "2")) {
            return;
        }
        // A null argument throws NullPointerException and leaves data unchanged.
        Intrinsics.checkNotNullParameter(templatePublishData, "<set-?>");
        data = templatePublishData;
    }
}
