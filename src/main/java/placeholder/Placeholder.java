/*
 * A final class without members that cannot be extended.
 */
package placeholder;

public final class Placeholder{}
