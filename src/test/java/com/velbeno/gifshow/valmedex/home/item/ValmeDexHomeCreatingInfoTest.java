/*
 * Checks that when the notice request fails, the creating-info model keeps its current text and
 * the error is not passed to RxJava's global error handler. The test swaps the service registered
 * under a fixed key for a proxy whose every call fails with an IOException, loads the notice,
 * waits for the failure and idles the main looper. The teardown resets RxJava's plugins and
 * re-registers the saved service so later tests get it back.
 */
package com.velbeno.gifshow.valmedex.home.item;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.valmedex.ValmeDexApi;

import io.reactivex.Observable;
import io.reactivex.plugins.RxJavaPlugins;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import service.ServiceLocator;

@RunWith(RobolectricTestRunner.class)
public class ValmeDexHomeCreatingInfoTest {

    /**
     * The service registered before the test; it is restored in tearDown only if the test got far
     * enough to save it.
     */
    private Object service;

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        if (service != null) {
            ServiceLocator.register(289736089, service);
        }
    }

    @Test
    public void aFailedNoticeRequestKeepsTheTextAndLeavesNoUnhandledError() throws InterruptedException {
        List<Throwable> unhandled = new CopyOnWriteArrayList<>();
        // Any error RxJava cannot deliver ends up in this list instead of the default handler.
        RxJavaPlugins.setErrorHandler(unhandled::add);
        CountDownLatch failed = new CountDownLatch(1);
        // the hint request fails as with no network
        service = ServiceLocator.get(289736089);
        ServiceLocator.register(289736089, Proxy.newProxyInstance(ValmeDexApi.class.getClassLoader(),
                new Class<?>[]{ValmeDexApi.class}, (proxy, method, args) -> Observable.create(emitter -> {
                    emitter.onError(new IOException("offline"));
                    failed.countDown();
                })));
        ValmeDexHomeCreatingInfo.CreatingInfoModel model = new ValmeDexHomeCreatingInfo.CreatingInfoModel();
        // A preset text, so the test can tell whether the failure cleared or replaced it.
        model.getNotifyText().setValue("1 work is being created");

        model.loadNotice();
        // The failure happens when the request is subscribed, possibly off the main thread; up to
        // 5 s is allowed.
        assertTrue(failed.await(5, TimeUnit.SECONDS));
        // Idling runs whatever the failure posted to the main thread before the text is checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("1 work is being created", model.getNotifyText().getValue());
        // The list's text is the failure message, showing any unhandled errors.
        assertTrue(unhandled.toString(), unhandled.isEmpty());
    }
}
