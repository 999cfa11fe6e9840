package app.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import export.ExportMethod;
import export.ExportModule;

import java.util.Arrays;

import org.junit.Test;

/** A registered module is found by name or alias and its exported methods are called with parsed args. */
public class ModuleRegistryTest {

    @ExportModule(name = "calc", names = {"math"})
    public static class CalcModule extends ModuleMethodInvoker {
        public CalcModule(RenderHost host) {
            super(host);
        }

        @ExportMethod(name = "add")
        public String add(int a, long b) {
            return a + "+" + b;
        }
    }

    @Test
    public void exportedMethodsOfTheModuleClassAreCalled() throws Exception {
        ModuleRegistry registry = new ModuleRegistry(null);
        registry.registerModule(CalcModule.class, CalcModule::new);
        ModuleMethodInvoker module = registry.getModule("calc");
        assertSame(module, registry.getModule("math"));
        assertEquals("3+4", module.callMethod("add", Arrays.asList(3.9, 4L), null));
        assertNull(module.callMethod("missing", Arrays.asList(), null));
    }
}
