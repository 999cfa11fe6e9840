package app.template.model

import java.io.Serializable
import qj.c_2

class ResourceResult : Serializable {
	companion object {
		private const val serialVersionUID = -31954L
	}

	@c_2("data")
	var data: ResourceData? = null

	@c_2("status")
	var status: String = ""

	data class ResourceData(
		@c_2("resource")
		var resource: String = "",
		@c_2("cover")
		var cover: String = "",
		@c_2("contentType")
		var contentType: String = ""
	) : Serializable {
		/**
		 * Declared outside the constructor, so data-class equals, hashCode, copy and toString
		 * ignore templateId and resourceSize.
		 */
		var templateId: String = ""
		var resourceSize: IntArray? = null

		override fun toString(): String =
			"Data(resource=" + resource + ", cover=" + cover + ", contentType=" + contentType + ")"
	}
}
