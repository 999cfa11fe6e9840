/*
 * Gson-mapped data for a challenge: topic, ids, music, participant count, the listed and dynamic
 * users, and a StickerPosition under "extra". Unlike BaseStickerInfo, extra here is a nested JSON
 * object rather than a JSON string.
 */
package sticker.model;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ChallengeInfo implements Serializable {
    @SerializedName("userList")
    public List<ChallengeUser> userList;
    @SerializedName("challengeTopic")
    public String challengeTopic;
    @SerializedName("musicId")
    public String musicId;
    @SerializedName("musicType")
    public int musicType;
    @SerializedName("photoId")
    public String photoId;
    @SerializedName("challengeId")
    public String challengeId;
    @SerializedName("dynamicUser")
    public ChallengeUser dynamicUser;
    @SerializedName("joinUserCount")
    public long joinUserCount;
    @SerializedName("extra")
    public StickerPosition extra;

    public static class ChallengeUser implements Serializable {
        @SerializedName("userAvatar")
        public String userAvatar;
        /**
         * Has no SerializedName, so Gson maps it under its own field name, userAvatarFile.
         */
        public String userAvatarFile;
        @SerializedName("userId")
        public String userId;
        @SerializedName("userName")
        public String userName;
    }
}
