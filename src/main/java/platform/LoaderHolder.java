/*
 * Global ModelLoader slot; null until some code assigns a loader.
 */
package platform;

public class LoaderHolder {
    public static ModelLoader loader = null;
}
