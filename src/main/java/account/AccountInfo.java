package account;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import qj.c_2;

/**
 * Serializable account record. All fields except snsId start as empty strings, so the NotNull
 * getters never return null unless a setter is given null.
 */
public final class AccountInfo implements Serializable {

    @c_2("name")
    @NotNull
    public String name = "";

    @c_2("icon")
    @NotNull
    public String icon = "";

    @c_2("email")
    @NotNull
    public String email = "";

    /**
     * The only nullable field. A missing SNS block stays null rather than becoming an empty
     * SnsInfo.
     */
    @c_2("snsId")
    @Nullable
    public SnsInfo snsId;

    @c_2("snsExtType")
    @NotNull
    public String snsExtType = "";

    @c_2("accessToken")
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
     * Nested SNS identity. Its three fields start empty and are never null unless a setter is
     * given null.
     */
    public static final class SnsInfo implements Serializable {

        @c_2("")
        @NotNull
        public String extType = "";

        @c_2("openId")
        @NotNull
        public String openId = "";

        @c_2("unionId")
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
