/*
 * Holds a benchmark item's integer score and lower bound, exposed through BoundedScore and read
 * from JSON by Gson.
 */
package com.velbeno.gifshow.degrade.policy

import app.score.BoundedScore
import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class PostDeviceBenchmarkItemConfig(
  @SerializedName("lowBoundClose") override val lowBound: Int,
  @SerializedName("score") override val score: Int
) : BoundedScore<Int, Int>, Serializable
