/*
 * Checks YodaCodeCache.startCodeCacheGenerateService with an empty list and with a one-entry list.
 * The empty list starts no service. The one-entry list starts YodaKwService, which returns
 * START_NOT_STICKY, does its work off the main thread and then stops itself, leaving the cache
 * file's directory in place.
 */
package com.kwai.yoda.cache.codecache.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.Intent;

import app.context.AppContextHolder;
import app.yoda.codecache.YodaCodeCache;

import com.kwai.yoda.cache.codecache.model.CodeCacheInfo;

import java.io.File;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class YodaKwServiceTest {

    @Test
    public void theCodeCacheServiceWorksThroughTheListItIsStartedWithThenStops() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The holder gets the Robolectric application before the cache is used, and that
        // application's shadow is where started services are looked for.
        AppContextHolder.init(app);
        YodaCodeCache.INSTANCE.startCodeCacheGenerateService(Collections.emptyList());
        assertNull(shadowOf(app).getNextStartedService());
        // Neither file is created here; the test only checks that the cache path's parent,
        // codecache/hy1, exists once the service stops.
        File cache = new File(app.getCacheDir(), "codecache/hy1/main.js.cache");
        File script = new File(app.getFilesDir(), "hy1/main.js");

        YodaCodeCache.INSTANCE.startCodeCacheGenerateService(
                Collections.singletonList(new CodeCacheInfo("main.js", script.getPath(), cache.getPath())));

        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(YodaKwService.class.getName(), started.getComponent().getClassName());
        ServiceController<YodaKwService> controller = Robolectric.buildService(YodaKwService.class, started).create();
        assertEquals(Service.START_NOT_STICKY, controller.get().onStartCommand(started, 0, 1));
        // Polls up to 100 times at 20 ms, about 2 s of real time, because the work runs off the
        // main thread and the self-stop comes later.
        for (int i = 0; i < 100 && !shadowOf(controller.get()).isStoppedBySelf(); i++) {
            Thread.sleep(20);
        }
        assertTrue(shadowOf(controller.get()).isStoppedBySelf());
        assertTrue(cache.getParentFile().isDirectory());
    }
}
