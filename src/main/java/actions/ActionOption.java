package actions;

/** An option the ValmeDex init module registers in OfflineOptions; it carries no settings. */
public final class ActionOption {
}
