/*
 * Process-wide mutable switches for the Hodor and Cronet network paths, plus two integer limits
 * (64 and 48 by default), each exposed through a static getter.
 */
package imagenetwork;

public class ImageNetworkConfig {
    //是否使用Hodor网络层
    public static boolean useHodor;
    //是否使用Cronet
    public static boolean useCronet;

    public static int primaryLimit = 64;

    public static int secondaryLimit = 48;

    public static boolean isUseHodor() {
        return useHodor;
    }

    public static boolean isUseCronet() { return useCronet; }

    public static int getSecondaryLimit() {
        return secondaryLimit;
    }

    public static int getPrimaryLimit() {
        return primaryLimit;
    }
}
