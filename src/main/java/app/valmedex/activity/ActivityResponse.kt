/*
 * Models a JSON response that Gson deserializes: a status string plus an optional data object. The
 * data object holds activity info, which holds a detail with titles, a description and a list of
 * cover entries. Every class is Serializable, so the whole tree can be passed as one Serializable
 * value.
 */
package app.valmedex.activity

import java.io.Serializable
import com.google.gson.annotations.SerializedName

class ActivityResponse : Serializable {

	/**
	 * Kept private, so callers read and write it only through getStatus and setStatus.
	 */
	@SerializedName("status")
	private var status: String = ""

	/**
	 * Stays null unless deserialization fills it, so callers must null-check before reaching
	 * activityInfo.
	 */
	@SerializedName("data")
	var data: Data? = null

	fun getStatus(): String {
		return status
	}

	fun setStatus(status: String) {
		this.status = status
	}

	data class Data(
		@SerializedName("activity")
		var activityInfo: ActivityInfo? = null
	): Serializable {
		override fun toString(): String {
			return "Data(activityInfo=$activityInfo)"
		}
	}

	data class CoverInfo(
		@SerializedName("type")
		var type: String = "",
		@SerializedName("url")
		var url: String = ""
	): Serializable {
		override fun toString(): String {
			return "CoverInfo(type=$type, url=$url)"
		}
	}

	data class ActivityInfo(
		@SerializedName("id")
		var id: String = "",
		@SerializedName("status")
		var status: String = "",
		@SerializedName("detail")
		var detail: DetailInfo? = null,
	): Serializable {
		override fun toString(): String {
			return "ActivityInfo(id=$id, status=$status, detail=$detail)"
		}
	}

	/**
	 * cover may hold any number of CoverInfo entries and starts as an empty list.
	 */
	data class DetailInfo(
		@SerializedName("mainTitle")
		var mainTitle: String = "",
		@SerializedName("subtitle")
		var subTitle: String = "",
		@SerializedName("cover")
		var cover: ArrayList<CoverInfo> = ArrayList(),
		@SerializedName("desc")
		var desc: String = "",
	): Serializable {
		override fun toString(): String {
			return "DetailInfo(mainTitle=$mainTitle, subTitle=$subTitle, cover=$cover, desc=$desc)"
		}
	}

	companion object {
		/**
		 * Becomes a static field on ActivityResponse, which pins the version of the serialized
		 * form for these classes.
		 */
		const val serialVersionUID = -31954L
	}
}
