package location;

/**
 * One entry of the location privacy config's model list (PushConfig.mConfigModelList). The
 * privacy handler that reads its members is not in the tree, so it holds none yet.
 */
public class ConfigModel {
}
