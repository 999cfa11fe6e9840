package backend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * The leaderboard's and the search page's endpoints (content part A): the leaderboard's boards and
 * each board's works ranked from the store.
 */
public final class Content2Routes implements Routes {
    /** The boards: a rule's type names the ranking its list asks for. */
    private static final List<Object> RULES = Arrays.asList(
            Reply.obj("type", "LIKES", "name", "Most liked"),
            Reply.obj("type", "VIEWS", "name", "Most viewed"));

    @Override
    public void register(BackendServer server) {
        server.on("GET", "app/leaderboard/config", call ->
                Reply.ok("data", Reply.obj("title", "Leaderboard", "rules", RULES)));
        // a board's works: the published works, most liked (LIKES) or most viewed (VIEWS) first,
        // the newer first among equals, a page at a time
        server.on("GET", "app/leaderboard/works", call -> {
            Comparator<Store.Work> ranking;
            String rule = call.param("ruleType", "");
            if ("LIKES".equals(rule)) {
                ranking = Comparator.comparingInt(work -> call.store.likeCount(work.id));
            } else if ("VIEWS".equals(rule)) {
                ranking = Comparator.comparingInt(work -> call.store.views.getOrDefault(work.id, 0));
            } else {
                return Reply.error(400, "unknown board " + rule);
            }
            List<Store.Work> ranked = call.store.feed(null, null, call.user());
            ranked.sort(ranking.reversed());
            Reply.Page<Store.Work> page = Reply.page(ranked, call.param("pcursor"), 20);
            List<Object> works = new ArrayList<>();
            for (Store.Work work : page.items) {
                works.add(HomeRoutes.work(call, work));
            }
            return Reply.ok("pcursor", page.next, "data", Reply.obj("works", works, "banners", new ArrayList<>()));
        });
    }
}
