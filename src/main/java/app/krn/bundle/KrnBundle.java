package app.krn.bundle;

/**
 * A KRN bundle the host hands to the KRN bridge (added, created or restored). Lists of them are
 * read from JSON keyed by name (BundleMapTypeToken).
 */
public class KrnBundle {
}
