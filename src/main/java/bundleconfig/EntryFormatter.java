/*
 * Turns one map entry into "key=value", with both sides passed through UrlEncoder. It is a
 * one-argument Kotlin function with a single shared INSTANCE.
 */
package bundleconfig;

import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.compose.ext.UrlEncoder;

// kotlin lambda
public final class EntryFormatter extends Lambda<CharSequence> implements Function1<Map.Entry<String, Object>, CharSequence> {
    public static final EntryFormatter INSTANCE = new EntryFormatter();

    public EntryFormatter() {
        super(1);
    }

    @Override
    public final CharSequence invoke(Map.Entry<String, Object> entry) {
        String key = entry.getKey();
        Object value = entry.getValue();
        // value.toString() runs before encoding, so Boolean.FALSE becomes "false" and a null value
        // throws.
        return UrlEncoder.encode(key) + "=" + UrlEncoder.encode(value.toString());
    }
}
