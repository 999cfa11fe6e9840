package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

/**
 * The assets tab's uploads and characters (api.AssetsService): POST app/assets/upload/reflect
 * ({"attitudeType": favor or disfavor, "ids"}: the caller's uploads marked as favourites, or no
 * longer), app/assets/upload/delete and app/elements/delete ({"ids"}: the caller's uploads, or
 * characters, leave the store). An id that is not one of the caller's own is refused, and then
 * nothing changes. GET app/profile_bg.png is the profile's default background, which a test build
 * asks of its debug web host.
 */
public final class AssetRoutes implements Routes {
    @Override
    public void register(BackendServer server) {
        server.on("POST", "app/assets/upload/reflect", call -> {
            List<Store.Asset> chosen = mine(call, false);
            if (chosen == null) {
                return call.user() == null ? Reply.notSignedIn() : Reply.error(404, "No such upload");
            }
            boolean favor = "favor".equals(call.param("attitudeType", ""));
            for (Store.Asset asset : chosen) {
                asset.favored = favor;
            }
            return Reply.ok();
        });
        server.on("POST", "app/assets/upload/delete", call -> delete(call, false));
        server.on("POST", "app/elements/delete", call -> delete(call, true));
        server.on("GET", "app/profile_bg.png", call -> defaultBackground());
    }

    /** One dark solid colour (the placeholders are light), under which the profile's white text stays readable. */
    private static MockResponse defaultBackground() throws IOException {
        BufferedImage image = new BufferedImage(1080, 720, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(new Color(0x3A4468));
        graphics.fillRect(0, 0, 1080, 720);
        graphics.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(out.toByteArray()));
    }

    private static Object delete(Call call, boolean element) {
        List<Store.Asset> chosen = mine(call, element);
        if (chosen == null) {
            return call.user() == null ? Reply.notSignedIn() : Reply.error(404, element ? "No such character" : "No such upload");
        }
        for (Store.Asset asset : chosen) {
            call.store.assets.remove(asset.id);
        }
        return Reply.ok();
    }

    /** The caller's uploads (or characters) the body's ids name, or null: no caller, or an id not theirs. */
    private static List<Store.Asset> mine(Call call, boolean element) {
        Store.User me = call.user();
        if (me == null) {
            return null;
        }
        JsonObject body = call.json();
        List<Store.Asset> chosen = new ArrayList<>();
        for (JsonElement id : body.has("ids") ? body.getAsJsonArray("ids") : new JsonArray()) {
            Store.Asset asset;
            try {
                asset = call.store.assets.get(Long.parseLong(id.getAsString()));
            } catch (NumberFormatException notAnId) {
                return null;
            }
            if (asset == null || asset.userId != me.id || asset.element != element) {
                return null;
            }
            chosen.add(asset);
        }
        return chosen;
    }
}
