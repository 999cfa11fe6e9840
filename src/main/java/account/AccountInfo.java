/*
 * Holds one account's profile data: name, icon, email, an access token, an SNS extension type and
 * an optional nested SnsInfo with openId, unionId and its own extension type. Each field carries a
 * Gson @SerializedName so JSON keys map onto it, and Serializable lets instances also go through
 * Java serialization. Fields are public and are also reachable through getters and setters that
 * read and write the same field with no checks, so both paths see the same state.
 */
package account;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.google.gson.annotations.SerializedName;

public final class AccountInfo implements Serializable {

    /**
     * String fields start as the empty string, so a new instance, or JSON without that key, leaves
     * them empty rather than null.
     */
    @SerializedName("name")
    @NotNull
    public String name = "";

    @SerializedName("icon")
    @NotNull
    public String icon = "";

    @SerializedName("email")
    @NotNull
    public String email = "";

    /**
     * The one nullable field; it stays null until set, so callers of getSnsId must check for null
     * before reaching openId or unionId.
     */
    @SerializedName("snsId")
    @Nullable
    public SnsInfo snsId;

    /**
     * Kept apart from SnsInfo.extType; setting one never changes the other.
     */
    @SerializedName("snsExtType")
    @NotNull
    public String snsExtType = "";

    @SerializedName("accessToken")
    @NotNull
    public String accessToken = "";

    @NotNull
    public final String getAccessToken() {
        return this.accessToken;
    }

    @NotNull
    public final String getEmail() {
        return this.email;
    }

    @NotNull
    public final String getIcon() {
        return this.icon;
    }

    @NotNull
    public final String getName() {
        return this.name;
    }

    @NotNull
    public final String getSnsExtType() {
        return this.snsExtType;
    }

    @Nullable
    public final SnsInfo getSnsId() {
        return this.snsId;
    }

    public final void setAccessToken(@NotNull String accessToken) {
        this.accessToken = accessToken;
    }

    public final void setEmail(@NotNull String email) {
        this.email = email;
    }

    public final void setIcon(@NotNull String icon) {
        this.icon = icon;
    }

    public final void setName(@NotNull String name) {
        this.name = name;
    }

    public final void setSnsExtType(@NotNull String snsExtType) {
        this.snsExtType = snsExtType;
    }

    public final void setSnsId(@Nullable SnsInfo snsInfo) {
        this.snsId = snsInfo;
    }

    /**
     * Must stay Serializable because serializing the outer object writes this one too, through
     * snsId.
     */
    public static final class SnsInfo implements Serializable {

        @SerializedName("")
        @NotNull
        public String extType = "";

        @SerializedName("openId")
        @NotNull
        public String openId = "";

        @SerializedName("unionId")
        @NotNull
        public String unionId = "";

        @NotNull
        public final String getExtType() {
            return this.extType;
        }

        @NotNull
        public final String getOpenId() {
            return this.openId;
        }

        @NotNull
        public final String getUnionId() {
            return this.unionId;
        }

        public final void setExtType(@NotNull String extType) {
            this.extType = extType;
        }

        public final void setOpenId(@NotNull String openId) {
            this.openId = openId;
        }

        public final void setUnionId(@NotNull String unionId) {
            this.unionId = unionId;
        }
    }
}
