/*
 * Checks that HandlerBridgeInvoker runs a JavaBridgeMethod backed by a lazily loaded module and
 * reports the method's return value through the callback. The bridge center is initialized first
 * so that its global context can feed the BridgeRequestContext. The anonymous LazyBridgeModule
 * hands over a fresh Answer from load. The callback puts both success results and error messages
 * into one list, so a single equality check shows which path ran. The test also expects the lazy
 * module's tag to end up on the request context.
 */
package app.bridge9;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import app.bridge.context.BridgeRequestContext;
import app.bridge2.BridgeCallback;
import app.bridge2.BridgeInitializer;
import app.bridge2.BridgeModule;
import app.bridge2.JavaBridgeMethod;
import app.bridge2.LazyBridgeModule;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import plugin.PluginManager;

/** A sync Java bridge method, which the bridge center runs on the main thread. */
@RunWith(RobolectricTestRunner.class)
public class HandlerBridgeInvokerTest {

    /**
     * Minimal module whose only bridged method, ping, is looked up by reflection and returns a
     * fixed string for the callback to match.
     */
    public static class Answer implements BridgeModule {
        @Override
        public String getModuleName() {
            return "answer";
        }

        public String ping() {
            return "pong";
        }
    }

    @Test
    public void aLazyModuleMethodGetsItsRequestContextAsTheDefaultInvokerGivesIt() throws Exception {
        // as the init module list starts the bridge center
        ((BridgeInitializer) PluginManager.get(-288137239)).getInitializer().onInit();
        // load calls onLoaded before it returns, so the module is ready within invoke and the
        // assertions can run right after it without waiting.
        LazyBridgeModule<BridgeModule> lazy = new LazyBridgeModule<BridgeModule>() {
            @Override
            public String getModuleName() {
                return "answer";
            }

            @Override
            public String getTag() {
                return "answer-tag";
            }

            @Override
            public void load(LoadCallback<BridgeModule> loadCallback) throws IllegalAccessException, InvocationTargetException {
                loadCallback.onLoaded(new Answer());
            }
        };
        // getMethod throws NoSuchMethodException if ping is renamed or given parameters, which is
        // one reason the test declares throws Exception.
        JavaBridgeMethod<Object> method = new JavaBridgeMethod<>(lazy, Answer.class.getMethod("ping"),
                Collections.emptyList(), "", true, false);
        // The module and method names here match the lazy module's name and Answer.ping.
        BridgeRequestContext request = new BridgeRequestContext(null,
                com.kwai.bridge.BridgeCenter.instance.getConfig().getGlobalContext(), "answer", "ping", "{}", null);
        // Both callback paths write here: a success adds the result and an error adds its message,
        // so a failure shows up as a message string in place of "pong".
        List<Object> answers = new ArrayList<>();

        new HandlerBridgeInvoker().invoke(request, method, "{}", new BridgeCallback<Object>() {
            @Override
            public void onError(int errorCode, String errorMsg, Bundle errorBundle) {
                answers.add(errorMsg);
            }

            @Override
            public void onSuccess(Object result) {
                answers.add(result);
            }
        });

        // singletonList also proves the callback fired exactly once, with no error alongside the
        // success.
        assertEquals(Collections.singletonList("pong"), answers);
        // The test expects the lazy module's tag string to be stored on the request's errorMessage
        // field.
        assertEquals("answer-tag", request.errorMessage);
    }
}
