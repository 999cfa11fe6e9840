package app.template.model

import java.io.Serializable
import qj.c_2

class TemplateListResult : Serializable {
	companion object {
		/**
		 * Fixed so Java-serialized instances still read back after compatible field changes;
		 * changing it rejects older streams.
		 */
		private const val serialVersionUID = -31954L
	}

	@c_2("data")
	var data: TemplateList? = null

	@c_2("status")
	var status: String = ""

	data class TemplateList(
		@c_2("recommendTemplateId")
		var recommendTemplateId: String = "",
		@c_2("usableTemplates")
		var usableTemplates: ArrayList<TemplateInfo> = ArrayList()
	) : Serializable {
		/**
		 * Labels output "Data(" rather than the class name.
		 */
		override fun toString(): String =
			"Data(recommendTemplateId=" + recommendTemplateId + ", usableTemplates=" + usableTemplates + ")"
	}

	data class TemplateInfo(
		@c_2("id")
		var id: String = "",
		@c_2("title")
		var title: String = "",
		@c_2("coverUrl")
		var coverUrl: String = "",
		@c_2("defaultCoverUrl")
		var defaultCoverUrl: String = "",
		@c_2("activeCoverUrl")
		var activeCoverUrl: String = ""
	) : Serializable
}
