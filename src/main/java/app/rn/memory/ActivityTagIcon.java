package app.rn.memory;

/**
 * One page's memory sample that the memory-report steps fill and act on in turn.
 */
public class ActivityTagIcon {
}
