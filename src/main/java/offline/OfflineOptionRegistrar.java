package offline;

/** Names the registration of its option in OfflineOptions, for PatchProxy. */
public final class OfflineOptionRegistrar {

    private OfflineOptionRegistrar() {
    }
}
