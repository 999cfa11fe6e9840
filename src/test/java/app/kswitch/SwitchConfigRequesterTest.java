/*
 * Exercises the switch-config flow in two tests. The first feeds a prepared answer to
 * SwitchResponseHandler and checks that numbered keys are renamed through the answer's dictionary
 * and that the switches version is stored. It then marks that version expired and checks that the
 * next requestSwitchConfig sends no version, clears the stored one and pushes the expiry forward.
 * The second test starts a local BackendServer, points the app at it, runs ValmeDexInitModule and
 * polls until the fetched switch appears in ValmeDexSwitchManager.
 */
package app.kswitch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.switchconfig.SwitchConfigApi;

import backend.BackendServer;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.kuaishou.gifshow.network.degrade.RequestTiming;
import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.framework.preference.ValmeDexSwitchManager;
import com.kwai.sdk.switchconfig.SwitchConfigManager;
import com.velbeno.gifshow.valmedex.ValmeDexInitModule;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import service.ServiceLocator;
import switchstore.PreferenceStore;
import switchstore.SwitchKeys;

@RunWith(RobolectricTestRunner.class)
public class SwitchConfigRequesterTest {

    private static final int API_ID = -620506905;
    /**
     * Read when the test instance is made, before the test registers its recording stub under the
     * same id.
     */
    private final Object savedApi = ServiceLocator.get(API_ID);

    @After
    public void restoreApi() {
        // Puts the API back only when one had been registered; otherwise the stub stays registered
        // after the test.
        if (savedApi != null) {
            ServiceLocator.register(API_ID, savedApi);
        }
    }

    @Test
    public void answerStoresSwitchesUnderDictionaryKeysAndAnExpiredVersionIsNotSentAgain() {
        String uid = QCurrentUser.ME.getId();
        Map<String, String> dictionary = new HashMap<>();
        // Maps the key "12" in the answer to its readable name; kswitch_test_plain has no
        // dictionary entry and is expected under its own name.
        dictionary.put("12", "kswitch_test_feature");
        ImageFileLimit keys = new ImageFileLimit();
        keys.dictionary = dictionary;
        keys.dictionaryVersion = "d1";
        keys.dictionarySize = 1;
        SwitchConfigPojo answer = new SwitchConfigPojo();
        answer.switchKeysDict = keys;
        answer.switches = JsonParser.parseString("{\"12\":{\"value\":true},\"kswitch_test_plain\":7}");
        answer.switchesVer = "v7";
        // Seconds; the last assertion allows the refreshed expiry down to now + 590, 10 seconds
        // below this 600.
        answer.switchesVerExpireSec = 600L;

        // Called directly on the test thread, so the stores are filled when run() returns; the 1
        // is the type that switchesVerKey is also given below.
        new SwitchResponseHandler(uid, 1, answer).run();

        JsonObject stored = SwitchConfigManager.getInstance().getItem("kswitch_test_feature").getValue().getAsJsonObject();
        assertTrue(stored.get("value").getAsBoolean());
        assertEquals(7, SwitchConfigManager.getInstance().getItem("kswitch_test_plain").getValue().getAsInt());
        String verKey = SwitchKeys.INSTANCE.switchesVerKey(1);
        assertEquals("v7", PreferenceStore.preferences.getString(verKey, null));

        List<String> sentVersions = new ArrayList<>();
        // Records the switchesVer each request sends and returns an empty Observable, so no answer
        // comes back to be processed.
        SwitchConfigApi api = (scene, type, switchesVer, dictVer, sessionId, ext, timing) -> {
            sentVersions.add(switchesVer);
            return Observable.empty();
        };
        ServiceLocator.register(API_ID, (Object) api);
        // An expiry of 1 second after the epoch is long past, so the stored v7 counts as expired.
        PreferenceStore.INSTANCE.setSwitchesVerExpireTime(1L);

        SwitchConfigRequester.INSTANCE.requestSwitchConfig(RequestTiming.COLD_START);

        List<String> expected = new ArrayList<>();
        // A single request went out carrying null, so the expired v7 was dropped rather than sent.
        expected.add(null);
        assertEquals(expected, sentVersions);
        assertEquals(null, PreferenceStore.preferences.getString(verKey, null));
        // Compared in seconds since the epoch: the request has moved the expiry from 1 to at least
        // 590 seconds past now.
        assertTrue(PreferenceStore.INSTANCE.getSwitchesVerExpireTime() >= System.currentTimeMillis() / 1000L + 590L);
    }

    @Test
    public void theValmeDexStartFetchesThePlatformSwitchesIntoTheValmeDexSwitchStore() throws Exception {
        BackendServer backend = new BackendServer().start();
        // The finally block shuts the server down even when an assertion fails, so it does not
        // outlive the test.
        try {
            backend.pointApp();
            new ValmeDexInitModule().onInit();
            String key = "valmedex_work_type_multi_language_config";
            // The fetch completes off this thread; the loop polls up to 100 times at 100 ms, about
            // 10 s, and stops once the switch appears.
            for (int i = 0; i < 100 && ValmeDexSwitchManager.INSTANCE.getJsonObject(key, null) == null; i++) {
                Thread.sleep(100);
            }
            // If the switch never arrived, getJsonObject returns null here and the test fails with
            // a NullPointerException; the value is keyed by language, then by work type.
            JSONObject typeNames = ValmeDexSwitchManager.INSTANCE.getJsonObject(key, null).getJSONObject("en");
            assertEquals("Image", typeNames.getString("omni_image"));
        } finally {
            backend.shutdown();
        }
    }
}
