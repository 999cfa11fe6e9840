package reporting

import app.evmero.report.EvmeroLogger
import report.ReportPage

/**
 * The report page of the character design page, with the source and sub-source its launch named.
 */
object ReportBuilder {
    @JvmStatic
    fun build(source: String, subSource: String): ReportPage {
        return EvmeroLogger.createEventWithParams(
            "CHARACTER_DESIGN_PAGE",
            mapOf("source" to source, "sub_source" to subSource)
        )
    }
}
