package com.kwai.evmero.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;

import com.kuaishou.protobuf.log.nano.ClientLog;
import com.kwai.evmero.Evmero;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import logservice.LogManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The usage log bound to its service as the system would bind it: an event sent through the
 * service's binder is stamped with the session and waits in the log store for upload.
 */
@RunWith(RobolectricTestRunner.class)
public class EvmeroServiceTest {

    @Test
    public void anEventSentToTheServiceWaitsInItsStoreUnderTheSession() throws Exception {
        IBinder binder = Robolectric.buildService(EvmeroService.class).create().get().onBind(new Intent());
        Evmero evmero = Evmero.getInstance();
        Evmero.EvmeroOwner owner = evmero.new EvmeroOwner();
        owner.onServiceConnected(new ComponentName(RuntimeEnvironment.getApplication(), EvmeroService.class), binder);
        try {
            evmero.addCustomEvent("evmero_service_test", "2");
            CountDownLatch written = new CountDownLatch(1);
            LogManager.getInstance().handler.post(written::countDown);
            assertTrue(written.await(5, TimeUnit.SECONDS));

            ClientLog.ReportEvent found = null;
            for (ClientLog.ReportEvent event : LogManager.getInstance().getLogStorage().getWaitingEvents()) {
                if (event.statPackage != null && event.statPackage.customStatEvent != null
                        && "evmero_service_test".equals(event.statPackage.customStatEvent.key)) {
                    found = event;
                }
            }
            assertNotNull(found);
            assertEquals("2", found.statPackage.customStatEvent.value);
            assertEquals(evmero.sessionManager.getSessionId(), found.sessionId);
        } finally {
            owner.onServiceDisconnected(null);
        }
    }
}
