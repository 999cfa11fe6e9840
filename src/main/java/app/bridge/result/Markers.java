/*
 * Empty marker interfaces that carry no members and serve only as a type tag.
 */
package app.bridge.result;

public interface Markers {
	public static interface Marker
	{

	}

}
