package animation;

/**
 * Declares no members beyond those of LottieListener for the same type.
 */
public interface MaskEditComponent<T> extends com.airbnb.lottie.LottieListener<T>
{
}
