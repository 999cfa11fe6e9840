package app.resources;

/**
 * Base of the R classes that the bundled libraries (live photo, olive editor, video render SDK)
 * keep in their own packages. None of them reads an id of its own; their resources are in the
 * app's R.
 */
public class ResourceIds {
}
