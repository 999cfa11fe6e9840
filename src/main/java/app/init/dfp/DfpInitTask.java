package app.init.dfp;

import com.velbeno.gifshow.init.module.DFPInitModule;

import r30.InitTask;

/**
 * Init task whose execute does nothing beyond reading DFPInitModule.q.
 */
public class DfpInitTask implements InitTask {
    @Override // r30.InitTask
    public void execute() {
        // Reads DFPInitModule.q; the value itself is not used here.
        String moduleValue = DFPInitModule.q;
    }
}
