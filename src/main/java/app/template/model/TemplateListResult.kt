/*
 * Gson-mapped template-list response: a status plus an optional TemplateList holding a recommended
 * template id and the usable TemplateInfo entries. Each TemplateInfo carries an id, a title and
 * three cover URLs, and every class is Serializable.
 */
package app.template.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

class TemplateListResult : Serializable {
	companion object {
		private const val serialVersionUID = -31954L
	}

	@SerializedName("data")
	var data: TemplateList? = null

	@SerializedName("status")
	var status: String = ""

	/**
	 * Every parameter has a default, so Kotlin emits a no-arg constructor. Gson can use it to keep
	 * the defaults for absent keys, but an explicit JSON null still overwrites them.
	 */
	data class TemplateList(
		@SerializedName("recommendTemplateId")
		var recommendTemplateId: String = "",
		@SerializedName("usableTemplates")
		var usableTemplates: ArrayList<TemplateInfo> = ArrayList()
	) : Serializable {
		/**
		 * The list is printed through ArrayList's toString, which calls each TemplateInfo's
		 * generated toString.
		 */
		override fun toString(): String =
			"Data(recommendTemplateId=" + recommendTemplateId + ", usableTemplates=" + usableTemplates + ")"
	}

	data class TemplateInfo(
		@SerializedName("id")
		var id: String = "",
		@SerializedName("title")
		var title: String = "",
		@SerializedName("coverUrl")
		var coverUrl: String = "",
		@SerializedName("defaultCoverUrl")
		var defaultCoverUrl: String = "",
		@SerializedName("activeCoverUrl")
		var activeCoverUrl: String = ""
	) : Serializable
}
