package backend;

/**
 * Another user's page: POST app/user/community/block (blockUser, the user's id), its More menu's
 * Block user; the signed-in caller's block of that user is kept in the store's blocks.
 */
public final class ProfileRoutes implements Routes {
    @Override
    public void register(BackendServer server) {
        server.on("POST", "app/user/community/block", call -> {
            Store.User me = call.user();
            if (me == null) {
                return Reply.notSignedIn();
            }
            Store.User target = ContentRoutes.user(call, call.param("blockUser", ""));
            if (target == null) {
                return Reply.error(404, "user not found");
            }
            call.store.blocks.add(me.id + ":" + target.id);
            return Reply.ok();
        });
    }
}
