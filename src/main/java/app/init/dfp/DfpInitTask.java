package app.init.dfp;

import com.velbeno.gifshow.init.module.DFPInitModule;

import app.init.InitTask;

/**
 * Init task whose execute does nothing beyond reading DFPInitModule.initTag.
 */
public class DfpInitTask implements InitTask {
    @Override // r30.InitTask
    public void execute() {
        // Reads DFPInitModule.initTag; the value itself is not used here.
        String moduleValue = DFPInitModule.initTag;
    }
}
