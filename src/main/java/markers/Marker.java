/*
 * Empty interface that only marks implementing classes by their type.
 */
package markers;

public interface Marker{}
