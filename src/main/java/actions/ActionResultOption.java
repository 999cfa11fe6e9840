package actions;

/** An option the ValmeDex init module registers in OfflineOptions; its content is not in the tree. */
public final class ActionResultOption {
}
