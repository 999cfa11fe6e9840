package com.velbeno.gifshow.degrade.policy

import app.score.BoundedScore
import java.io.Serializable
import oj.c_2

/**
 * Serializable, so any field added here must be serializable too.
 */
data class PostDeviceBenchmarkItemConfig(
  @c_2("lowBoundClose") override val lowBound: Int,
  @c_2("score") override val score: Int
) : BoundedScore<Int, Int>, Serializable
