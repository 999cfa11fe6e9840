package app.facerecognition;

/**
 * A global switch that starts as true and that any code can reassign.
 */
public class FeatureFlags {
   public static boolean enabled=true;
}
