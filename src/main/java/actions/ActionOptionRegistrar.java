package actions;

/** Names the registration of its option in OfflineOptions, for PatchProxy. */
public final class ActionOptionRegistrar {

    private ActionOptionRegistrar() {
    }
}
