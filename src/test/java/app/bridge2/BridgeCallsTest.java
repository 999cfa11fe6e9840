/*
 * Tests three bridge helpers in turn. ModuleLoadCallback stores a loaded module on a
 * LazyBridgeModule and forwards it to a caller, ParamsJsonSupplier turns parameter text into JSON,
 * and CutVideoResultCallback filters activity results before answering a bridge callback. The
 * events list keeps, in order, what the caller callback is told.
 */
package app.bridge2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.content.Intent;
import android.os.Bundle;

import app.model7.ResponseWrapper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import valmedex.bridge.CutVideoResultCallback;

/** Loading a lazy bridge module, reading a call's JSON parameters and answering a call from an activity result. */
@RunWith(RobolectricTestRunner.class)
public class BridgeCallsTest {

    private final List<Object> events = new ArrayList<>();

    /**
     * This module's load does nothing, so cachedModule changes only through ModuleLoadCallback in
     * these tests.
     */
    private final LazyBridgeModule<BridgeModule> lazyModule = new LazyBridgeModule<BridgeModule>() {
        @Override
        public String getModuleName() {
            return "lazy";
        }

        @Override
        public void load(LoadCallback<BridgeModule> loadCallback) {
        }
    };

    /**
     * Records a failure as the string "failure" and a success as the loaded object itself, so the
     * tests can check both order and identity.
     */
    private final LazyBridgeModule.LoadCallback<Object> caller = new LazyBridgeModule.LoadCallback<Object>() {
        @Override
        public void onFailure() {
            events.add("failure");
        }

        @Override
        public void onLoaded(Object loaded) {
            events.add(loaded);
        }
    };

    @Test
    public void aLoadedModuleIsCachedAndHandedToTheCaller() throws Exception {
        BridgeModule loaded = () -> "real";

        // assertSame rather than equals: the cached and forwarded module must be the very object
        // passed in.
        new ModuleLoadCallback(lazyModule, caller).onLoaded(loaded);

        assertSame(loaded, lazyModule.cachedModule);
        assertEquals(1, events.size());
        assertSame(loaded, events.get(0));
    }

    @Test
    public void aNullModuleIsAFailureAndNothingIsCached() throws Exception {
        // A null module counts as a failure, just like an explicit onFailure, and leaves the cache
        // null.
        new ModuleLoadCallback(lazyModule, caller).onLoaded(null);
        new ModuleLoadCallback(lazyModule, caller).onFailure();

        assertNull(lazyModule.cachedModule);
        assertEquals(2, events.size());
        assertEquals("failure", events.get(0));
        assertEquals("failure", events.get(1));
    }

    @Test
    public void callParametersParseAsJsonAndEmptyTextGivesNull() throws Exception {
        assertEquals(3, new ParamsJsonSupplier("{\"count\":3}").invoke().getInt("count"));
        // Empty text gives null rather than an exception, while malformed JSON throws
        // JSONException.
        assertNull(new ParamsJsonSupplier("").invoke());
        assertThrows(JSONException.class, () -> new ParamsJsonSupplier("{count").invoke());
    }

    @Test
    public void cutVideoAnswersOnlyItsOwnRequestWithAnOkResult() {
        List<ResponseWrapper> answers = new ArrayList<>();
        CutVideoResultCallback callback = new CutVideoResultCallback(7, new BridgeCallback<ResponseWrapper>() {
            @Override
            public void onError(int errorCode, String errorMsg, Bundle errorBundle) {
                answers.add(null);
            }

            @Override
            public void onSuccess(ResponseWrapper result) {
                answers.add(result);
            }
        });
        ResponseWrapper result = new ResponseWrapper();
        result.getData().setEndTime(900);
        Intent data = new Intent().putExtra("result_data", result);

        // Only the fourth call passes: request code 8 is not the callback's 7, result code 0 is
        // not RESULT_OK (-1), and the third carries a string instead of a ResponseWrapper under
        // result_data.
        callback.onActivityResult(8, -1, data);
        callback.onActivityResult(7, 0, data);
        callback.onActivityResult(7, -1, new Intent().putExtra("result_data", "other"));
        callback.onActivityResult(7, -1, data);

        assertEquals(1, answers.size());
        assertEquals(900, answers.get(0).getData().getEndTime());
    }
}
