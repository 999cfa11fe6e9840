package popup2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.context.AppContextHolder;

import com.velbeno.gifshow.valmedex.home.dialog.action.AppUpgradeAction;
import com.velbeno.gifshow.valmedex.home.dialog.action.ImageDialogAction;
import com.velbeno.gifshow.valmedex.home.dialog.action.UltraVipAction;

import json.JsonSerializer;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.DialogConfig;

/** Which dialog action a popup's style picks by its id ("Custom" and "Image" popups). */
@RunWith(RobolectricTestRunner.class)
public class PopupStyleTest {

    @Test
    public void stylesPickTheActionByPopupId() throws Exception {
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        assertTrue(new MainPopupStyle(config("APP_UPGRADE", "Custom")).createAction() instanceof AppUpgradeAction);
        // a custom popup the app has no action for is not shown
        Object shown = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                new MainPopupStyle(config("NO_SUCH_POPUP", "Custom")).showIfEligible((key, id) -> key, () -> Unit.INSTANCE, continuation));
        assertEquals(Boolean.FALSE, shown);

        assertTrue(new MemberPopupStyle(config("BLACK_GOLD_MEMBER", "Image")).createAction() instanceof UltraVipAction);
        // any other image popup is shown as a plain image dialog
        assertTrue(new MemberPopupStyle(config("SPRING_SALE", "Image")).createAction() instanceof ImageDialogAction);
    }

    private static DialogConfig config(String id, String type) {
        return JsonSerializer.gson.fromJson("{\"id\":\"" + id + "\",\"type\":\"" + type + "\",\"priority\":1}", DialogConfig.class);
    }
}
