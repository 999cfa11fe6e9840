package app.valmedex.activity

import java.io.Serializable
import qj.c_2

class ActivityResponse : Serializable {

	@c_2("status")
	private var status: String = ""

	@c_2("data")
	var data: Data? = null

	fun getStatus(): String {
		return status
	}

	fun setStatus(status: String) {
		this.status = status
	}

	/**
	 * Each nested type is Serializable because serializing an ActivityResponse writes these
	 * objects too; a non-serializable one would throw NotSerializableException.
	 */
	data class Data(
		@c_2("activity")
		var activityInfo: ActivityInfo? = null
	): Serializable {
		override fun toString(): String {
			return "Data(activityInfo=$activityInfo)"
		}
	}

	data class CoverInfo(
		@c_2("type")
		var type: String = "",
		@c_2("url")
		var url: String = ""
	): Serializable {
		override fun toString(): String {
			return "CoverInfo(type=$type, url=$url)"
		}
	}

	data class ActivityInfo(
		@c_2("id")
		var id: String = "",
		@c_2("status")
		var status: String = "",
		@c_2("detail")
		var detail: DetailInfo? = null,
	): Serializable {
		override fun toString(): String {
			return "ActivityInfo(id=$id, status=$status, detail=$detail)"
		}
	}

	data class DetailInfo(
		@c_2("mainTitle")
		var mainTitle: String = "",
		@c_2("subtitle")
		var subTitle: String = "",
		@c_2("cover")
		var cover: ArrayList<CoverInfo> = ArrayList(),
		@c_2("desc")
		var desc: String = "",
	): Serializable {
		override fun toString(): String {
			return "DetailInfo(mainTitle=$mainTitle, subTitle=$subTitle, cover=$cover, desc=$desc)"
		}
	}

	companion object {
		/**
		 * Keep this value fixed: Java serialization rejects stored instances whose
		 * serialVersionUID differs from the class's.
		 */
		const val serialVersionUID = -31954L
	}
}
