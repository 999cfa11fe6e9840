package backend;

/**
 * A single work's detail (the single-work detail page, as a create row's picture or the create
 * bridge opens it with a work id only): one of the signed-in caller's own works, by id.
 */
public final class DetailRoutes implements Routes {
    @Override
    public void register(BackendServer server) {
        server.on("GET", "app/assets/works/detail", call -> {
            Store.User me = call.user();
            if (me == null) {
                return Reply.notSignedIn();
            }
            Store.Work work = ContentRoutes.work(call, call.param("workId"));
            if (work == null || work.userId != me.id) {
                return Reply.error(404, "work not found");
            }
            return Reply.ok("data", HomeRoutes.work(call, work));
        });
    }
}
