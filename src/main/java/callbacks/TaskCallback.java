/*
 * A no-argument, no-result callback interface with a single execute method.
 */
package callbacks;

public interface TaskCallback{void execute();}
