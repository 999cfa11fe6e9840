package backend;

import java.util.ArrayList;
import java.util.List;

/**
 * The create area's endpoints: the template page (the templates that fit a work, a work remade
 * with one, the remake published as a new work) and the publish page (a work made public). Generation is a plain stand-in: a remake or a
 * task finishes at once with a placeholder picture (or, for a video, a placeholder clip) that
 * this server serves.
 */
public final class CreateRoutes implements Routes {

    @Override
    public void register(BackendServer server) {
        // the templates a work can be remade with; the first is the one recommended
        server.on("GET", "app/templateCreatives/matchTemplates", call -> {
            Store.Work work = work(call, call.param("workId"));
            if (work == null) {
                return Reply.error(404, "No such work");
            }
            List<Object> templates = new ArrayList<>();
            for (Store.Template template : call.store.templates.values()) {
                templates.add(Reply.obj("id", String.valueOf(template.id), "title", template.title,
                        "coverUrl", template.cover, "defaultCoverUrl", template.cover, "activeCoverUrl", template.cover));
            }
            String recommended = call.store.templates.isEmpty() ? "" : String.valueOf(call.store.templates.keySet().iterator().next());
            return Reply.ok("data", Reply.obj("recommendTemplateId", recommended, "usableTemplates", templates));
        });
        // the work remade with a template: its picture or clip, at the work's size
        server.on("POST", "app/templateCreatives/create", call -> {
            Store.Work work = work(call, call.param("workId"));
            Store.Template template = template(call, call.param("templateId"));
            if (work == null || template == null) {
                return Reply.error(404, "No such work or template");
            }
            String resource = remake(call.store, work, template);
            return Reply.ok("data", Reply.obj("resource", resource, "cover", remakeCover(call.store, work, template),
                    "contentType", work.contentType));
        });
        server.on("POST", "app/works/publishWork", CreateRoutes::publishWork);
        // the remake published as the caller's new work
        server.on("POST", "app/templateCreatives/publish", call -> {
            Store.User me = call.user();
            if (me == null) {
                return HomeRoutes.notSignedIn();
            }
            Store.Work work = work(call, call.param("creativeId"));
            Store.Template template = template(call, call.param("templateId"));
            if (work == null || template == null) {
                return Reply.error(404, "No such work or template");
            }
            Store.Work remake = call.store.addWork(me.id, work.contentType,
                    call.param("title", work.title + " (" + template.title + ")"), work.width, work.height);
            remake.prompt = call.param("introduction", work.prompt);
            remake.url = remake(call.store, work, template);
            remake.cover = remakeCover(call.store, work, template);
            remake.published = true;
            return Reply.ok("data", Reply.obj("creativeId", String.valueOf(remake.id)));
        });
    }

    /** The caller's publish: their own work, with the title and introduction given, made public. */
    private static Object publishWork(Call call) {
        Store.User me = call.user();
        if (me == null) {
            return HomeRoutes.notSignedIn();
        }
        Store.Work work = work(call, call.param("workId"));
        if (work == null) {
            return Reply.error(404, "No such work");
        }
        if (work.userId != me.id) {
            return Reply.error(403, "Only your own works can be published");
        }
        work.title = call.param("title", work.title);
        work.prompt = call.param("introduction", work.prompt);
        work.published = true;
        return Reply.ok();
    }

    private static Store.Work work(Call call, String id) {
        try {
            return id == null ? null : call.store.works.get(Long.parseLong(id));
        } catch (NumberFormatException notAnId) {
            return null;
        }
    }

    private static Store.Template template(Call call, String id) {
        try {
            return id == null ? null : call.store.templates.get(Long.parseLong(id));
        } catch (NumberFormatException notAnId) {
            return null;
        }
    }

    private static String remakeCover(Store store, Store.Work work, Store.Template template) {
        return store.picture("work_" + work.id + "_template_" + template.id, work.width, work.height);
    }

    /** The generation stand-in's result for a work remade with a template. */
    private static String remake(Store store, Store.Work work, Store.Template template) {
        String cover = remakeCover(store, work, template);
        return "video".equals(work.contentType) ? cover.replace(".png", ".mp4") : cover;
    }

}
