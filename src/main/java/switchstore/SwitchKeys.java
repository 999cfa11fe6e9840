package switchstore;

/**
 * Preference keys of the switch config client that depend on a request type or a parameter type.
 */
public final class SwitchKeys {

    public static final SwitchKeys INSTANCE = new SwitchKeys();

    /** Full and partial requests keep separate versions. */
    public String switchesVerKey(int requestType) {
        return "switch_kswitchesVer_" + requestType;
    }

    /** Where the local data of one specific parameter type is kept. */
    public String specificDataKey(String type) {
        return "switch_specificParam_" + type;
    }
}
