package extraoptions;

/** Names the registration of its option in OfflineOptions, for PatchProxy. */
public final class ExtraOptionRegistrar {

    private ExtraOptionRegistrar() {
    }
}
