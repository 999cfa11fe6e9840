/*
 * Interface with no members, meaningful only as an implementable type.
 */
package marks;

public interface Mark{}
