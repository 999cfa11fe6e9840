/*
 * Parses server responses with plain Gson and checks their helper methods, plus two item orderings
 * and the invitation-check consumer. Each test builds its data inline and shares only the Gson
 * instance.
 */
package valmedex.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.valmedex.VerifyResponseConsumer;
import app.valmedex.entrance.ByOrderComparator;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Server responses of the creation pages as Gson reads them, and the orderings of their items. */
@RunWith(RobolectricTestRunner.class)
public class ValmedexModelsTest {

    private final Gson gson = new Gson();

    @Test
    public void onlyStatus200IsSuccess() {
        // Only 200 counts: 201 fails even with message "ok", and a response built without any
        // status fails too.
        assertTrue(gson.fromJson("{\"status\":200}", PriceConfigResponse.class).isSuccess());
        assertFalse(gson.fromJson("{\"status\":201,\"message\":\"ok\"}", PriceConfigResponse.class).isSuccess());
        assertFalse(new BaseResponse().isSuccess());
    }

    @Test
    public void extendedPriceIsInHundredthsAndHqByTaskType() {
        // Prices arrive in hundredths.
        PriceConfigResponse prices = gson.fromJson("{\"data\":{\"xtv\":150,\"xtvhq\":300}}", PriceConfigResponse.class);

        // "i2v" reads xtv, 150 / 100 = 1.5. "i2vhq10" reads xtvhq, 300 / 100 = 3.0.
        assertEquals(1.5f, prices.extendedVideoPrice("i2v"), 0f);
        assertEquals(3.0f, prices.extendedVideoPrice("i2vhq10"), 0f);
    }

    @Test
    public void userPointsShowInHundredthsAndEmptyWithoutData() {
        // 12345 hundredths shows as "123.45", and a response with no data shows an empty string.
        assertEquals("123.45", gson.fromJson("{\"data\":{\"userPoint\":12345}}", MembershipResponse.class).showUserPoint());
        assertEquals("", new MembershipResponse().showUserPoint());
    }

    @Test
    public void enabledEmotionsComeFirstInTheirOwnOrder() {
        List<Emotion> emotions = Arrays.asList(new Emotion(false, "a", "a"), new Emotion(true, "b", "b"),
                new Emotion(false, "c", "c"), new Emotion(true, "d", "d"));

        StringBuilder keys = new StringBuilder();
        for (Emotion emotion : TtsSortKt.sortEnabledFirst(emotions)) {
            keys.append(emotion.getKey());
        }

        // Enabled emotions b and d come first and disabled a and c follow, each group in its input
        // order.
        assertEquals("bdac", keys.toString());
        // The input list keeps its order, so sortEnabledFirst does not reorder the list it is
        // given.
        assertEquals("a", emotions.get(0).getKey());
    }

    @Test
    public void effectsFollowTheirConfiguredRankAndUnrankedGoLast() {
        Map<String, Integer> order = new HashMap<>();
        order.put("x", 1);
        order.put("y", 0);
        List<VideoItem> items = new ArrayList<>();
        for (String name : new String[] {"z", "x", "y"}) {
            VideoItem item = new VideoItem();
            item.setName(name);
            items.add(item);
        }

        // Items are ranked by the map: y (0) before x (1). z has no entry and goes last.
        items.sort(new ByOrderComparator(order));

        assertEquals("y", items.get(0).getName());
        assertEquals("x", items.get(1).getName());
        assertEquals("z", items.get(2).getName());
    }

    @Test
    public void invitationCheckReportsTheDataStatusOnlyForStatus200() {
        List<Integer> codes = new ArrayList<>();
        // The callback gets a code and a token, and only the code is recorded.
        VerifyResponseConsumer<Object> consumer = new VerifyResponseConsumer<>((code, token) -> codes.add(code));

        consumer.accept(new InvitationVerifyWrapper2(1, 200, "ok", new InvitationVerifyData(3, "c", null)));
        consumer.accept(new InvitationVerifyWrapper2(1, 500, "bad", new InvitationVerifyData(3, "c", null)));
        consumer.accept(new InvitationVerifyWrapper2(1, 200, "empty", null));

        // The 200 response with data reports its data status 3. The 500 response reports nothing.
        // The 200 response with null data reports −1.
        assertEquals(Arrays.asList(3, -1), codes);
    }
}
