/*
 * Converts OkHttp Headers into a list of name/value pairs, keeping their order and any repeated
 * names.
 */
package net.alletec;

import com.kwai.chat.kwailink.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

public class HttpHeader {
    public String name;
    public String value;

    public static List<HttpHeader> fromHeaders(Headers headers) {
        ArrayList<HttpHeader> list = new ArrayList<>();
        // A null Headers gives an empty list, not null, so callers can iterate it straight away.
        if (headers == null) {
            return list;
        }
        for (int i = 0; i < headers.size(); i++) {
            HttpHeader e = new HttpHeader();
            // Each name and value goes through Utils.getStringNotNull before it is stored.
            e.name = Utils.getStringNotNull(headers.name(i));
            e.value = Utils.getStringNotNull(headers.value(i));
            list.add(e);
        }
        return list;
    }
}
