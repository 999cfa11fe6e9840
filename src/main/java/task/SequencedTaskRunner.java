/*
 * Marker subtype of TaskRunner that declares no methods of its own.
 */
package task;

public interface SequencedTaskRunner extends TaskRunner {
}
