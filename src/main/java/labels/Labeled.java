/*
 * Single-method interface for anything that can report a String label.
 */
package labels;

public interface Labeled{String getLabel();}
