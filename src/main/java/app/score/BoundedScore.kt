package app.score

/**
 * A score with the lower bound it is compared against.
 */
interface BoundedScore<B, S> {
    val lowBound: B
    val score: S
}
