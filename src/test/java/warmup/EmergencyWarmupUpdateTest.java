/*
 * Checks that an emergency resource warm-up update carried in a core API response's galteRelData
 * drives the warm-up round. Each test first turns the enableEmergentWarmup switch on at HIGH
 * priority, then hands CoreApiResponseParser a Response2 whose body holds an
 * emergencyResourceWarmup entry at version 2. With needUpdateWarmup true the round starts with
 * source "startup" and GalteRelManager holds version 2 under that key. With an empty data object
 * the round stays unstarted, even after a new activity is created.
 */
package warmup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import app.galterel.CoreApiResponseParser;
import app.galterel.GalteRelManager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.kwai.sdk.switchconfig.ConfigPriority;
import com.kwai.sdk.switchconfig.SwitchConfigManager;
import com.kwai.sdk.switchconfig.UpdateConfigMode;

import java.util.Collections;

import okhttp3.ResponseBody;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import response.Response2;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.POST;
import service.ServiceLocator;
import warmuptask.WarmupTask;

@RunWith(RobolectricTestRunner.class)
public class EmergencyWarmupUpdateTest {

    /**
     * Gives the parser a real Retrofit Call to go with the response; the test never executes it.
     */
    interface ClockApi {
        @POST("rest/n/clock/r")
        Call<ResponseBody> clock();
    }

    @After
    public void clearSwitches() {
        // Keeps an empty set of HIGH-priority configs, so the switch one test turned on does not
        // carry into the next.
        SwitchConfigManager.getInstance().retainConfigs(Collections.emptySet(), ConfigPriority.HIGH);
    }

    @Test
    public void theEmergencyUpdateOfACoreApiResponseStartsTheWarmupRound() {
        // Turned on before any response is parsed, so the parser sees it while handling the
        // update.
        SwitchConfigManager.getInstance().updateConfig((JsonObject) JsonParser.parseString(
                "{\"enableEmergentWarmup\":true}"), ConfigPriority.HIGH, UpdateConfigMode.ALL, null);
        WarmupTask round = (WarmupTask) ServiceLocator.get(-1480684455);
        // The round must be unstarted here, so a later "startup" can only come from the parsed
        // response.
        assertNull(round.getSource());
        // Retrofit needs a base URL that ends in "/", as this one does.
        Call<ResponseBody> call = new Retrofit.Builder().baseUrl("https://api.test/").build().create(ClockApi.class).clock();

        // the warm-up init module, run by the app's start, listens for this biz
        new CoreApiResponseParser(call).accept(new Response2<>(null, 1, null, JsonParser.parseString(
                "{\"galteRelData\":{\"emergencyResourceWarmup\":{\"version\":2,\"data\":{\"needUpdateWarmup\":true}}}}")));

        // The version held is the 2 from the response's JSON, and it is stored under the entry's
        // key.
        assertEquals("startup", round.getSource());
        assertEquals(Integer.valueOf(2),
                ((GalteRelManager) ServiceLocator.get(-427531362)).getHoldVersions().get("emergencyResourceWarmup"));
    }

    @Test
    public void anEmergencyUpdateWithoutItsWarmupEntryLetsTheNextPageOpen() {
        SwitchConfigManager.getInstance().updateConfig((JsonObject) JsonParser.parseString(
                "{\"enableEmergentWarmup\":true}"), ConfigPriority.HIGH, UpdateConfigMode.ALL, null);
        Call<ResponseBody> call = new Retrofit.Builder().baseUrl("https://api.test/").build().create(ClockApi.class).clock();
        // This data object has no needUpdateWarmup, unlike the first test's.
        new CoreApiResponseParser(call).accept(new Response2<>(null, 1, null, JsonParser.parseString(
                "{\"galteRelData\":{\"emergencyResourceWarmup\":{\"version\":2,\"data\":{}}}}")));

        // each page's start hands the held update to the warm-up module again
        Robolectric.buildActivity(Activity.class).create();
        // Checked only after an activity's create, so a start on page open would also fail it.
        assertNull(((WarmupTask) ServiceLocator.get(-1480684455)).getSource());
    }
}
