/*
 * Holds the album selection limits mapped by Gson and tells whether the current video, picture and
 * person counts hit or pass them. Every check first picks a mode: picture-only when videoCount is
 * 0 and isHasVideo is false, or video when videoCount is nonzero and isHasVideo is true. Any other
 * mix returns null or false. The tip methods use strict greater-than and return upperLimitTip,
 * while the reach methods use greater-or-equal. The cameo variants add person-count rules before
 * falling back to the plain limits.
 */
package album.bridge.params

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CustomLimitCount @JvmOverloads constructor(
    @SerializedName("isHasVideo")
    val isHasVideo: Boolean,    // 是否允许选视频
    @SerializedName("maxPictureCount")
    val maxPictureCount: Int,   // 最大照片数量
    @SerializedName("maxVideoCount")
    val maxVideoCount: Int,     // 最大视频数量
    @SerializedName("maxCameoCount")
    val maxCameoCount: Int = 0, // 最多可识别的人数
    @SerializedName("maxImageAndIdentityCountWithoutCameo")
    val maxImageAndIdentityCountWithoutCameo: Int = 0, // 不选人时最大照片+人数
    @SerializedName("maxImageAndIdentityCountWithCameo")
    val maxImageAndIdentityCountWithCameo: Int = 0, // 选人后最大照片+人数
    @SerializedName("upperLimitTip")
    val upperLimitTip: String  // 上限数量提示
) : Serializable {

    /**
     * 超出上限时返回提示，否则返回 null
     * @param videoCount 已选数量
     * @return 提示信息
     */
    fun getLimitTip(videoCount: Int, pictureCount: Int): String? {
        if (videoCount == 0 && !isHasVideo) {
            if (pictureCount > maxPictureCount) {
                return upperLimitTip
            }
        } else if (videoCount != 0 && isHasVideo) {
            // Either count alone over its limit yields the tip, so with maxVideoCount 1, two
            // videos return it whatever the picture count.
            if (videoCount > maxVideoCount || pictureCount > maxPictureCount) {
                return upperLimitTip
            }
        }
        return null
    }

    /**
     * 是否达到上限
     * @param videoCount 已选数量
     * @return true 达到 反之相反
     */
    fun reachMax(videoCount: Int, pictureCount: Int): Boolean {
        return if (videoCount == 0 && !isHasVideo) {
            pictureCount >= maxPictureCount
        } else if (videoCount != 0 && isHasVideo) {
            // Both counts must reach their limits, so with maxVideoCount 1 and maxPictureCount 9,
            // one video and three pictures give false.
            videoCount >= maxVideoCount && pictureCount >= maxPictureCount
        } else {
            false
        }
    }

    fun getLimitTipWithCameo(
        videoCount: Int, pictureCount: Int, cameoCount: Int,
        withCameo: Boolean
    ): String? {
        if (videoCount == 0 && !isHasVideo) {
            //图片
            if (withCameo) {
                //选人时
                if (cameoCount > maxCameoCount) {
                    return upperLimitTip
                }
                // A cameoCount of 0 skips this rule and is checked against the without-person sum
                // below; with maxImageAndIdentityCountWithCameo 5, two persons and four pictures
                // sum to 6 and return the tip.
                if (cameoCount > 0 && cameoCount + pictureCount > maxImageAndIdentityCountWithCameo) {
                    return upperLimitTip
                }
                if (cameoCount == 0 && cameoCount + pictureCount > maxImageAndIdentityCountWithoutCameo) {
                    return upperLimitTip
                }
            }
            // Reached when the person rules pass or when withCameo is false.
            if (pictureCount > maxPictureCount) {
                return upperLimitTip
            }
        } else if (videoCount != 0 && isHasVideo) {
            //视频
            if (withCameo) {
                //选人时
                if (cameoCount > maxCameoCount) {
                    return upperLimitTip
                }
                if (cameoCount > 0 && cameoCount + pictureCount > maxImageAndIdentityCountWithCameo) {
                    return upperLimitTip
                }
                if (cameoCount == 0 && cameoCount + pictureCount > maxImageAndIdentityCountWithoutCameo) {
                    return upperLimitTip
                }
            }
            if (videoCount > maxVideoCount || pictureCount > maxPictureCount) {
                return upperLimitTip
            }
        }

        return null
    }

    fun reachMaxWithCameoCount(
        videoCount: Int,
        pictureCount: Int,
        cameoCount: Int,
        withCameo: Boolean
    ): Boolean {
        return if (videoCount == 0 && !isHasVideo) {
            if (withCameo) {
                //选人时
                if (cameoCount > maxCameoCount) {
                    return true
                }
                // When maxCameoCount is 0 the sum rules are skipped and only pictureCount decides;
                // otherwise these returns leave the function before the plain check.
                if (maxCameoCount > 0) {
                    if (cameoCount > 0) {
                        // This return exits reachMaxWithCameoCount itself, not just the if
                        // expression.
                        return (pictureCount + cameoCount) >= maxImageAndIdentityCountWithCameo
                    }
                    return (pictureCount + cameoCount) >= maxImageAndIdentityCountWithoutCameo
                }
            }
            pictureCount >= maxPictureCount
        } else if (videoCount != 0 && isHasVideo) {
            if (withCameo) {
                //选人时
                if (cameoCount > maxCameoCount) {
                    return true
                }
                if (maxCameoCount > 0) {
                    if (cameoCount > 0) {
                        return (pictureCount + cameoCount) >= maxImageAndIdentityCountWithCameo
                    }
                    return (pictureCount + cameoCount) >= maxImageAndIdentityCountWithoutCameo
                }
            }
            videoCount >= maxVideoCount && pictureCount >= maxPictureCount
        } else {
            false
        }
    }

    /**
     * Uses a fixed label instead of the class name but lists all seven properties.
     */
    override fun toString(): String {
        return "CustomLimitCountItem(isHasVideo=$isHasVideo, maxPictureCount=$maxPictureCount, maxVideoCount=$maxVideoCount, maxCameoCount=$maxCameoCount, maxImageAndIdentityCountWithoutCameo=$maxImageAndIdentityCountWithoutCameo, maxImageAndIdentityCountWithCameo=$maxImageAndIdentityCountWithCameo, upperLimitTip=$upperLimitTip)"
    }

}
