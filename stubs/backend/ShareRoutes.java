package backend;

/**
 * The share panels' endpoints: POST app/user/share (type WORK, id), which the draft share panel
 * sends before a channel takes the work's link; a work the store holds is answered ok.
 */
public final class ShareRoutes implements Routes {
    @Override
    public void register(BackendServer server) {
        server.on("POST", "app/user/share", call -> ContentRoutes.work(call, call.param("id")) == null
                ? Reply.error(404, "work not found") : Reply.ok());
    }
}
