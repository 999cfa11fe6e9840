package lottielisteners;

/**
 * Hears the KRN pages' Lottie animation loads (no Lottie view loads here).
 */
public class LottieLoadListener {
}
