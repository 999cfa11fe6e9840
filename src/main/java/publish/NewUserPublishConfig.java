package publish;

/**
 * What the publish page offered a new user when it was last shown.
 */
public class NewUserPublishConfig {
    public boolean publishVideo;
    public boolean postNewUserVideo;
    public boolean pluginEnable;
    public boolean supportMediaScence;
    public boolean templeteEnable;
}
