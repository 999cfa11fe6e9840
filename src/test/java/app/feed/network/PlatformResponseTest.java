/*
 * Checks the kotlinx.serialization form of PlatformResponse with String bodies: which JSON keys
 * fill which fields, how missing and null keys decode, and that encoding leaves out fields at
 * their defaults. All tests use one serializer, built from the generic companion with the built-in
 * String serializer, and Json.Default, which skips default values when encoding and rejects
 * unknown keys when decoding.
 */
package app.feed.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import kotlin.jvm.internal.StringCompanionObject;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.Json;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlatformResponseTest {

    /**
     * The companion's serializer takes a serializer for the type parameter, here String.
     */
    private static final KSerializer<PlatformResponse<String>> SERIALIZER =
            PlatformResponse.Companion.serializer(BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE));

    private static PlatformResponse<String> decode(String json) {
        return Json.Default.decodeFromString(SERIALIZER, json);
    }

    @Test
    public void wireKeysFillTheirFields() {
        // Several wire keys differ from field names: result fills the error code, error_msg fills
        // errorMessage, error_url fills errorUrl, kcv fills keyConfigVersion and
        // keyconfig_pull_strategy fills keyConfigPullStrategy.
        PlatformResponse<String> response = decode("{\"body\":\"ok\",\"result\":1,\"error_msg\":\"bad\","
                + "\"error_url\":\"u\",\"kcv\":3,\"keyconfig_pull_strategy\":2,\"serverTimestamp\":5}");

        assertEquals("ok", response.body);
        assertEquals(Integer.valueOf(1), response.getErrorCode());
        assertEquals("bad", response.errorMessage);
        assertEquals("u", response.errorUrl);
        assertEquals(Integer.valueOf(3), response.keyConfigVersion);
        assertEquals(Integer.valueOf(2), response.keyConfigPullStrategy);
        assertEquals(Long.valueOf(5), response.serverTimestamp);
    }

    @Test
    public void missingKeysTakeDefaultsWhileExplicitNullStaysNull() {
        // An empty object equals a default-constructed response, so every field has a default, and
        // policyExpireMs defaults to 0.
        assertEquals(new PlatformResponse<String>(), decode("{}"));
        assertEquals(Long.valueOf(0), decode("{}").policyExpireMs);

        // result and kcv given as null decode to null, so those fields are nullable;
        // keyconfig_pull_strategy is absent here and takes its default 0.
        PlatformResponse<String> nulls = decode("{\"result\":null,\"kcv\":null}");
        assertNull(nulls.getErrorCode());
        assertNull(nulls.keyConfigVersion);
        assertEquals(Integer.valueOf(0), nulls.keyConfigPullStrategy);
    }

    @Test
    public void encodingLeavesOutDefaultsAndKeepsWireKeys() {
        // Every argument except the body equals its default, so only body is written.
        PlatformResponse<String> response = new PlatformResponse<>("x", 0, null, null, null, 0L, 0L, 0L, 0L, 0, 0);
        assertEquals("{\"body\":\"x\"}", Json.Default.encodeToString(SERIALIZER, response));

        // result 7, error_msg "no" and kcv 4 differ from their defaults and are the only keys
        // written, under their wire names and in that order.
        PlatformResponse<String> error = new PlatformResponse<>(null, 7, "no", null, null, 0L, 0L, 0L, 0L, 4, 0);
        String json = Json.Default.encodeToString(SERIALIZER, error);
        assertEquals("{\"result\":7,\"error_msg\":\"no\",\"kcv\":4}", json);
        // Decoding the encoded text gives an equal object, so the omitted fields come back as the
        // same defaults.
        assertEquals(error, decode(json));
    }
}
