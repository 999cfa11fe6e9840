package backend;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

/** The backend stand-in's answers: JSON in the app's envelope, and placeholder files. */
public final class Reply {
    private Reply() {
    }

    /** A JSON object of the given keys and values, in order. */
    public static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    /**
     * A success in the app's envelope: "result" 1 (what Response2 reads), "status" 200 and an
     * empty "message" (what BaseResponse reads), then the given keys and values.
     */
    public static Map<String, Object> ok(Object... keysAndValues) {
        Map<String, Object> map = obj("result", 1, "status", 200, "message", "");
        map.putAll(obj(keysAndValues));
        return map;
    }

    /** A refusal: the result code and message the caller shows, with the status the server gives. */
    public static Map<String, Object> error(int result, String message) {
        return obj("result", result, "error_msg", message, "status", 400, "message", message,
                "error", obj("type", "BAD_REQUEST", "detail", message, "brief", message));
    }

    /**
     * The refusal of a call about the caller's own data that comes without a signed-in session:
     * 109, the code on which the app asks the user to sign in again (ExceptionHandlerImpl).
     */
    public static Map<String, Object> notSignedIn() {
        return error(109, "Please sign in first");
    }

    /** One page of a list: the items from the cursor on (a plain offset), and the next cursor or "no_more". */
    public static <T> Page<T> page(List<T> all, String pcursor, int size) {
        int from = 0;
        try {
            from = Math.max(0, Integer.parseInt(pcursor));
        } catch (NumberFormatException firstPage) {
            // no cursor, or the first page's own: start at the top
        }
        int to = Math.min(all.size(), from + size);
        return new Page<>(all.subList(Math.min(from, to), to), to < all.size() ? String.valueOf(to) : "no_more");
    }

    public static final class Page<T> {
        public final List<T> items;
        public final String next;

        Page(List<T> items, String next) {
            this.items = items;
            this.next = next;
        }
    }

    private static final Pattern SIZE = Pattern.compile("_(\\d+)x(\\d+)\\.png$");

    /** A placeholder picture: one solid colour from its name, at the size its name ends with. */
    static MockResponse placeholder(String name) {
        Matcher size = SIZE.matcher(name);
        int width = 64;
        int height = 64;
        if (size.find()) {
            width = Math.min(2048, Integer.parseInt(size.group(1)));
            height = Math.min(2048, Integer.parseInt(size.group(2)));
        }
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        // the name's hash mixed, so names one letter or one id apart land far apart in hue and shade
        int hash = name.hashCode() * 0x9e3779b1;
        hash ^= hash >>> 15;
        hash *= 0x85ebca6b;
        hash ^= hash >>> 13;
        Color color = Color.getHSBColor((hash & 0xffff) / 65536f, 0.3f + ((hash >>> 16) % 3) * 0.15f,
                0.75f + ((hash >>> 20) & 1) * 0.12f);
        java.awt.Graphics2D graphics = image.createGraphics();
        graphics.setColor(color);
        graphics.fillRect(0, 0, width, height);
        graphics.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            return new MockResponse().setResponseCode(500);
        }
        return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(out.toByteArray()));
    }
}
