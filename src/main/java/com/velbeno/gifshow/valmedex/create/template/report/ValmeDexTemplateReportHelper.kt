package com.velbeno.gifshow.valmedex.create.template.report

/**
 * The params of the template page's publish report (TEMPLATE_PUBLISH): the page session's task id
 * and work id, the publish clicks and how the submit went. The template page clears them when it
 * opens and sends them when it closes.
 */
object ValmeDexTemplateReportHelper {

    enum class SubmitStatus { CLICK, FAIL }

    class ReportParams {
        private val params = LinkedHashMap<String, Any?>()

        fun put(key: String, value: Any?) {
            params[key] = value
        }

        fun putInt(key: String, value: Int) {
            params[key] = value
        }

        fun getString(key: String): String? = params[key]?.toString()

        fun clear() {
            params.clear()
        }

        /** A copy of the params as they are now. */
        fun build(): Map<String, Any?> = LinkedHashMap(params)
    }

    @JvmField
    val reportParams = ReportParams()

    fun reportSubmitStatus(status: SubmitStatus) {
        reportParams.put("publishStatus", status.name)
    }
}
