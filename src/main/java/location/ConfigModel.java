package location;

/**
 * One entry of the location privacy config's model list (PushConfig.mConfigModelList); it holds
 * no members.
 */
public class ConfigModel {
}
