package backend;

/**
 * The settings area's endpoints: the log-off (deleting the signed-in account with its works,
 * likes and follows) and the customer service page's address (a page of this server).
 */
public final class SettingsRoutes implements Routes {

    @Override
    public void register(BackendServer server) {
        server.on("POST", "rest/valmedex/user/logoff", call -> {
            Store.User me = call.user();
            if (me == null) {
                return Reply.error(109, "Please sign in first");
            }
            call.store.users.remove(me.id);
            call.store.works.values().removeIf(work -> work.userId == me.id);
            call.store.likes.removeIf(like -> like.startsWith(me.id + ":"));
            call.store.follows.removeIf(follow -> follow.startsWith(me.id + ":") || follow.endsWith(":" + me.id));
            return Reply.ok("data", Reply.obj());
        });
        server.on("GET", "app/letter/customerServiceUrl", call -> Reply.ok("data", call.store.baseUrl + "h5/customer-service"));
    }
}
