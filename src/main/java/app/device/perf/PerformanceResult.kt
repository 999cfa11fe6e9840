/*
 * Bundles a weighted score, a performance level and a policy version string into one serializable
 * result; the level's type parameter is bounded by PerformanceLevel of itself.
 */
package app.device.perf

import java.io.Serializable
import app.device.level.PerformanceLevel

data class PerformanceResult<L : PerformanceLevel<L>>(
    val weightedScore: Int,
    val level: L,
    val policyVersion: String,
) : Serializable {
    override fun toString(): String {
        return "WolverinePerformanceResult(weightedScore=$weightedScore, level=$level, policyVersion=$policyVersion)"
    }
}
