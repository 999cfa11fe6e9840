/*
 * Runs a TargetAnimation frame by frame, copying each frame's value, velocity, finish time and
 * running flag from a per-run AnimationScope into the AnimationState, then handing the scope to a
 * caller block. animateTo builds the animation from the state's current value and velocity and
 * calls animate. animate starts the scope on the first frame or at a given start time, then loops
 * over frames until the scope stops. Elapsed time is divided by the duration scale from the
 * coroutine context.
 */
package com.kwai.kcmp.compose.animation.core

import animationkit.Animation
import animationkit.AnimationScope
import animationkit.AnimationSpec
import animationkit.AnimationState
import animationkit.AnimationVector
import animationkit.TargetAnimation
import animationkit.defaultAnimationSpec
import animationkit.failPrecondition
import animationpolicy.InfiniteAnimationHandler
import durationscale.ImageEditComponent
import frameclock.awaitFrameNanos
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext

/**
 * Suspends for one frame and returns block's result; infinite animations run inside
 * InfiniteAnimationHandler.runInfinite when the context holds one.
 */
private suspend fun <R, T, V : AnimationVector> animateOnFrames(
  animation: Animation<T, V>,
  block: (Long) -> R
): R {
  return if (!animation.isInfinite()) {
    awaitFrameNanos { frameTimeNanos -> block(frameTimeNanos) }
  } else {
    val parentTime = coroutineContext[InfiniteAnimationHandler.Key]
    if (parentTime == null) {
      awaitFrameNanos(block)
    } else {
      parentTime.runInfinite { awaitFrameNanos(block) }
    }
  }
}

suspend fun <T, V : AnimationVector> AnimationState<T, V>.animate(
  animation: Animation<T, V>,
  startTimeNanos: Long,
  block: (AnimationScope<T, V>) -> Unit
) {
  // Callers must pass a TargetAnimation, or the cast throws ClassCastException.
  val clippedAnimation = animation as TargetAnimation<T, V>
  val startValue = clippedAnimation.valueAt(0L)
  val endVelocity = clippedAnimation.velocityAt(0L)
  var lateInitScope: AnimationScope<T, V>? = null
  try {
    // Long.MIN_VALUE means the start time is taken from the first frame.
    if (startTimeNanos == Long.MIN_VALUE) {
      val scaleFactor = coroutineContext.getScaleFactor()
      animateOnFrames(clippedAnimation) { frameTimeNanos ->
        val scope = AnimationScope(
          startValue,
          clippedAnimation.getTypeConverter(),
          endVelocity,
          frameTimeNanos,
          clippedAnimation.getTargetValue(),
          frameTimeNanos,
          true
        ) { this@animate.setRunning(false) }
        // The first frame also serves as the start time, so play time on this frame is 0.
        updateAnimationState(scope, frameTimeNanos, scaleFactor, clippedAnimation, this@animate, block)
        lateInitScope = scope
      }
    } else {
      // With an explicit start time, the first update runs at once without waiting for a frame.
      val scope = AnimationScope(
        startValue,
        clippedAnimation.getTypeConverter(),
        endVelocity,
        startTimeNanos,
        clippedAnimation.getTargetValue(),
        startTimeNanos,
        true
      ) { this@animate.setRunning(false) }
      updateAnimationState(
        scope,
        startTimeNanos,
        coroutineContext.getScaleFactor(),
        clippedAnimation,
        this,
        block
      )
      lateInitScope = scope
    }
    // lateInitScope is non-null here because both branches assign it before the loop.
    while (lateInitScope!!.isRunning()) {
      val scaleFactor = coroutineContext.getScaleFactor()
      animateOnFrames(clippedAnimation) { frameTimeNanos ->
        updateAnimationState(lateInitScope!!, frameTimeNanos, scaleFactor, clippedAnimation, this@animate, block)
      }
    }
  } catch (cancellationException: CancellationException) {
    // The state is stopped only if its last frame time still matches the scope's, meaning no other
    // animation has updated it since.
    lateInitScope?.setRunning(false)
    if (lateInitScope != null &&
      lateInitScope?.getLastFrameTime() == this.getLastFrameTime()
    ) {
      this.setRunning(false)
    }
    throw cancellationException
  }
}

suspend fun <T, V : AnimationVector> AnimationState<T, V>.animateTo(
  targetValue: T,
  animationSpec: AnimationSpec<T> = defaultAnimationSpec(),
  sequentialAnimation: Boolean = false,
  block: (AnimationScope<T, V>) -> Unit = {}
) {
  // A sequential animation starts at the state's last frame time; otherwise the start time is
  // taken from the first frame.
  val startTime = if (sequentialAnimation) this.getLastFrameTime() else Long.MIN_VALUE
  animate(
    animation = TargetAnimation(
      animationSpec,
      this.getTypeConverter(),
      this.value,
      targetValue,
      this.getVelocityVector()
    ),
    startTimeNanos = startTime,
    block = block
  )
}

/**
 * Defaults to 1 when the context has no scale element; 0 is allowed, and negative values fail via
 * failPrecondition.
 */
internal fun CoroutineContext.getScaleFactor(): Float {
  val element = this[ImageEditComponent.Key]
  val scaleFactor = element?.getDurationScale() ?: 1.0f
  return if (scaleFactor >= 0.0f) scaleFactor else failPrecondition("negative scale factor")
}

private fun <T, V : AnimationVector> updateAnimationState(
  scope: AnimationScope<T, V>,
  playTimeNanos: Long,
  playScale: Float,
  spec: Animation<T, V>,
  state: AnimationState<T, V>,
  block: (AnimationScope<T, V>) -> Unit
) {
  // A scale of 0 jumps straight to the full duration, so the animation finishes on its first
  // frame. For example, 500,000,000 ns elapsed at scale 2 gives a play time of 250,000,000 ns.
  val playTime = if (playScale == 0f) {
    spec.getDurationNanos()
  } else {
    ((playTimeNanos - scope.startTimeNanos) / playScale).toLong()
  }
  scope.lastFrameTimeNanos = playTimeNanos
  scope.valueState.value = spec.valueAt(playTime)
  scope.velocityVector = spec.velocityAt(playTime)
  if (spec.isFinishedAt(playTime)) {
    scope.finishedTimeNanos = scope.getLastFrameTime()
    scope.setRunning(false)
  }
  state.valueState.value = scope.valueState.value

  val velocityVector: V = state.getVelocityVector()
  val state2 = scope.velocityVector
  val size = velocityVector.size()
  // Velocity is copied element by element into the vector the state already holds.
  for (index in 0 until size) {
    velocityVector.set(index, state2.get(index))
  }

  state.finishedTimeNanos = scope.finishedTimeNanos
  state.setLastFrameTime(scope.getLastFrameTime())
  state.setRunning(scope.isRunning())
  // The block runs after the state is synced, so it sees the updated state.
  block(scope)
}
