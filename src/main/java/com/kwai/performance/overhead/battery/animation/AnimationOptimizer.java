package com.kwai.performance.overhead.battery.animation;

import android.animation.Animator;
import android.graphics.drawable.Animatable;
import android.view.View;
import android.view.animation.Animation;

import com.airbnb.lottie.LottieAnimationView;

/**
 * The one place animations are started and stopped, so the battery monitor sees each of them.
 * The start names (start, optimize, startAnimator, play, playAnimation, register) all start the
 * animation they are given; cancel and stopAnimator cancel it.
 */
public final class AnimationOptimizer {

    private AnimationOptimizer() {
    }

    public static void start(Animator animator) {
        animator.start();
    }

    /** Starts an animated drawable, such as a decoded GIF or WebP. */
    public static void start(Animatable animatable) {
        animatable.start();
    }

    public static void optimize(Animator animator) {
        start(animator);
    }

    public static void register(Animator animator) {
        start(animator);
    }

    public static void startAnimator(Animator animator) {
        start(animator);
    }

    public static void cancel(Animator animator) {
        animator.cancel();
    }

    public static void stopAnimator(Animator animator) {
        cancel(animator);
    }

    public static void startAnimation(View view, Animation animation) {
        view.startAnimation(animation);
    }

    public static void applyAnimation(View view, Animation animation) {
        startAnimation(view, animation);
    }

    public static void playAnimation(LottieAnimationView view) {
        view.playAnimation();
    }

    public static void optimize(LottieAnimationView view) {
        playAnimation(view);
    }

    public static void play(LottieAnimationView view) {
        playAnimation(view);
    }

    public static void register(LottieAnimationView view) {
        playAnimation(view);
    }
}
