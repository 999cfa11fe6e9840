/*
 * Holds one shop's details as read from JSON by Gson, with each property bound to its JSON key
 * through @SerializedName and the class made Serializable for Java serialization.
 */
package app.score

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property is nullable, so any key missing from the JSON leaves it null. The List<Any>
 * fields receive Gson's default element types. Serializing a non-null ActivityTagIcon or
 * ShopExpInfo only works if that type is Serializable too.
 */
data class ShopInfo(@SerializedName("activityTagIcon") var mActivityTagIcon: ActivityTagIcon?,@SerializedName("buttonLink") var mButtonLink: String?,@SerializedName("desc") var mDesc: String?,@SerializedName("hasLivingPendant") var mHasLivingPendant: Boolean?,@SerializedName("leftIcon") var mLeftIcon: List<Any>?,@SerializedName("link") var mLink: String?,@SerializedName("liveLink") var mLiveLink: String?,@SerializedName("name") var mName: String?,@SerializedName("pendantId") var mPendantId: String?,@SerializedName("saleAmount") var mSaleAmount: String?,@SerializedName("shopButtonText") var mShopButtonText: String?,@SerializedName("shopExpInfo") var mShopExpInfo: ShopExpInfo?,@SerializedName("starDesc") var mStarDesc: String?,@SerializedName("starLevel") var mStarLevel: Int?,@SerializedName("starScore") var mStarScore: Int?,@SerializedName("strongHints") var mStrongHints: List<Any>?) : Serializable
