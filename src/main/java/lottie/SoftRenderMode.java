package lottie;

/**
 * Which Lottie animations render in software, as the switch config gives it (JSON); none is set
 * unless the switch is there.
 */
public class SoftRenderMode {
}
