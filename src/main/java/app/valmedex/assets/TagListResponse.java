/*
 * Server response whose data object carries the identity tags. The JSON key tagList is bound to
 * the field list, and both data and the list may be null when missing from the JSON.
 */
package app.valmedex.assets;

import java.io.Serializable;
import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

import valmedex.model.BaseResponse;
import com.google.gson.annotations.SerializedName;

public final class TagListResponse extends BaseResponse {
    @SerializedName("data")
    @Nullable
    public TagData data;

    @Nullable
    public final TagData getData() {
        return this.data;
    }

    public static final class TagData implements Serializable {
        @SerializedName("tagList")
        @Nullable
        public ArrayList<ValmeDexIdentityTag> list;

        @Nullable
        public final ArrayList<ValmeDexIdentityTag> getList() {
            return this.list;
        }

        public final void setList(@Nullable ArrayList<ValmeDexIdentityTag> arrayList) {
            this.list = arrayList;
        }
    }
}
