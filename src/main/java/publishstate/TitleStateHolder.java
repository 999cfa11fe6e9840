package publishstate;

/**
 * Title state of the publish page (create/publish ValmeDexPublishViewModel.titleState).
 */
public final class TitleStateHolder {

    public static final class TitleState {
    }
}
