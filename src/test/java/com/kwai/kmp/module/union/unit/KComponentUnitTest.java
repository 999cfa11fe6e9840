/*
 * Checks that KComponentUnit.UnitManager creates a unit when given no params. A host built on the
 * application with a default config supplies the root view factory, and createUnit receives the
 * unit's Kotlin class, a constructor reference and null params.
 */
package com.kwai.kmp.module.union.unit;

import static org.junit.Assert.assertNotNull;

import clipconfig.DefaultConfig;

import com.kwai.kmp.module.union.viewbase.ComponentHost;

import event.EventService;

import kotlin.jvm.JvmClassMappingKt;

import model.UnitParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class KComponentUnitTest {

    static class PlainUnit extends KComponentUnit<UnitParams> {
        PlainUnit() {
            super("plain");
        }

        @Override
        public boolean onInit(UnitParams params) {
            // Always accepts, so the outcome depends only on how the manager handles the null
            // params.
            return true;
        }
    }

    @Test
    public void aUnitCreatedWithoutParamsIsKept() {
        ComponentHost host = new ComponentHost(RuntimeEnvironment.getApplication(), new DefaultConfig());
        KComponentUnit.UnitManager manager = new KComponentUnit.UnitManager(host.getRootViewFactory(), new EventService.Builder().build(), host);

        KComponentUnit.UnitToken<PlainUnit> token = manager.createUnit(JvmClassMappingKt.getKotlinClass(PlainUnit.class), PlainUnit::new, null);

        // A non-null value means the null params did not stop the unit from being created.
        assertNotNull(token.getValue());
    }
}
