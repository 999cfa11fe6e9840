package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The pickers' endpoints: the lip-sync TTS speakers (the voice and digital-human voice pickers)
 * and the characters recommended to a user, its own and then the others' (the image-character
 * picker); the characters a user keeps as the character design page's references; the tags of a
 * user's characters (the character pickers' filter row).
 */
public final class PickerRoutes implements Routes {
    /** The TTS catalogue: speaker id, name, kind. */
    private static final String[][] SPEAKERS = {
            {"speaker_warm_female", "Warm female", "female"},
            {"speaker_calm_male", "Calm male", "male"},
            {"speaker_bright_child", "Bright child", "child"},
    };

    @Override
    public void register(BackendServer server) {
        // the speakers; the kinds are the list's filter tabs
        server.on("GET", "app/lip/sync/ttsList", call -> {
            List<Object> speakers = new ArrayList<>();
            List<String> kinds = new ArrayList<>();
            for (String[] speaker : SPEAKERS) {
                speakers.add(Reply.obj("speakerId", speaker[0], "name", speaker[1], "new", false,
                        "emotions", Collections.emptyList(), "exampleUrl", "", "avatarUrl", "",
                        "typeList", Arrays.asList(speaker[2])));
                if (!kinds.contains(speaker[2])) {
                    kinds.add(speaker[2]);
                }
            }
            return Reply.ok("data", Reply.obj("lastSpeakerId", "", "ttsList", speakers, "typeList", kinds));
        });
        // the caller's characters (its elements, favoured ones first), then the other users'
        server.on("GET", "app/image/character/recommend", call -> {
            Store.User me = call.user();
            if (me == null) {
                return Reply.notSignedIn();
            }
            List<Object> characters = new ArrayList<>();
            for (Store.Asset asset : call.store.assetsOf(me, true, true)) {
                characters.add(character(asset));
            }
            for (Store.Asset asset : call.store.assetsOf(me, true, false)) {
                if (!asset.favored) {
                    characters.add(character(asset));
                }
            }
            for (Store.User user : call.store.users.values()) {
                if (user.id != me.id) {
                    for (Store.Asset asset : call.store.assetsOf(user, true, false)) {
                        characters.add(character(asset));
                    }
                }
            }
            return Reply.ok("data", Reply.obj("characters", characters));
        });
        // the tags of the caller's characters: each kind of character it has (with favored=true, of
        // its favoured ones), named by the kind (with a keyword, the kinds that hold it), a page at a time
        server.on("GET", "app/elements/tags", call -> {
            Store.User me = call.user();
            if (me == null) {
                return Reply.notSignedIn();
            }
            List<Object> tags = new ArrayList<>();
            List<String> kinds = new ArrayList<>();
            for (Store.Asset asset : call.store.assetsOf(me, true, "true".equals(call.param("favored")))) {
                if (!kinds.contains(asset.type) && asset.type.toLowerCase(Locale.ROOT)
                        .contains(call.param("keyword", "").toLowerCase(Locale.ROOT))) {
                    kinds.add(asset.type);
                    tags.add(Reply.obj("id", asset.type, "name", asset.type, "type", call.param("type", "element"),
                            "offical", false, "userId", me.id, "createTime", asset.createTime,
                            "updateTime", asset.createTime, "extraInfo", ""));
                }
            }
            Reply.Page<Object> page = Reply.page(tags, call.param("pcursor"), 20);
            return Reply.ok("pcursor", page.next, "data", Reply.obj("tagList", page.items));
        });
        // the caller's characters kept (favor) or no longer (disfavor): the character design
        // page's references; a character not the caller's is refused
        server.on("POST", "app/elements/reflect", call -> {
            Store.User me = call.user();
            if (me == null) {
                return Reply.notSignedIn();
            }
            JsonObject body = call.json();
            boolean favor = "favor".equals(body.has("attitudeType") ? body.get("attitudeType").getAsString() : "");
            List<Store.Asset> chosen = new ArrayList<>();
            for (JsonElement id : body.has("ids") ? body.getAsJsonArray("ids") : new JsonArray()) {
                Store.Asset asset = call.store.assets.get(Long.parseLong(id.getAsString()));
                if (asset == null || asset.userId != me.id || !asset.element) {
                    return Reply.error(404, "No such character");
                }
                chosen.add(asset);
            }
            for (Store.Asset asset : chosen) {
                asset.favored = favor;
            }
            return Reply.ok();
        });
    }

    /** A character as IdentityItem reads it. */
    private static Map<String, Object> character(Store.Asset asset) {
        Map<String, Object> file = Reply.obj("resource", asset.url, "width", asset.width, "height", asset.height);
        return Reply.obj("id", String.valueOf(asset.id), "name", asset.name, "type", asset.type,
                "userId", asset.userId, "favored", asset.favored, "createTime", asset.createTime,
                "updateTime", asset.createTime, "cover", file, "resources", Arrays.asList(file));
    }
}
