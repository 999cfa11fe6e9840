package legacyroute

/** The parameters of a legacy same-style link (its launch model's options and its query). */
object RouteParamsHelper {

    /** A link can be matched only when it names where it came from and a work by its numeric id. */
    @JvmStatic
    fun isValidEntry(sourceArg: String?, workId: String?): Boolean =
        !sourceArg.isNullOrBlank() && !workId.isNullOrBlank() && workId.all { it.isDigit() }

    /** The link's parameters handed on to the create page; blank values are left out. */
    @JvmStatic
    fun buildRouteParams(params: Map<String, String>): Map<String, String> =
        params.filterValues { it.isNotBlank() }.toMap(LinkedHashMap())
}
