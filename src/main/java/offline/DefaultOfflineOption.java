package offline;

/** An option the ValmeDex init module registers in OfflineOptions; it carries no settings. */
public final class DefaultOfflineOption {
}
