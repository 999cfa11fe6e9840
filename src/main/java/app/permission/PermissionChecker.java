/*
 * Declares one boolean query, isGranted, which takes no arguments.
 */
package app.permission;

public interface PermissionChecker { boolean isGranted(); }
