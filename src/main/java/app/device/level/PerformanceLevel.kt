package app.device.level

/**
 * A device performance level; L is the concrete level type, as PerformanceResult binds it.
 */
interface PerformanceLevel<L : PerformanceLevel<L>>
