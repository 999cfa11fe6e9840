/*
 * Gson-mapped response with a status string and an optional resource payload; both classes are
 * Serializable, so the object can travel in serialized form.
 */
package app.template.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

class ResourceResult : Serializable {
	companion object {
		private const val serialVersionUID = -31954L
	}

	@SerializedName("data")
	var data: ResourceData? = null

	@SerializedName("status")
	var status: String = ""

	data class ResourceData(
		@SerializedName("resource")
		var resource: String = "",
		@SerializedName("cover")
		var cover: String = "",
		@SerializedName("contentType")
		var contentType: String = ""
	) : Serializable {
		/**
		 * Declared in the body, not the constructor, so the generated equals, hashCode and copy
		 * ignore templateId and resourceSize.
		 */
		var templateId: String = ""
		var resourceSize: IntArray? = null

		override fun toString(): String =
			"Data(resource=" + resource + ", cover=" + cover + ", contentType=" + contentType + ")"
	}
}
