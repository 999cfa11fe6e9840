/*
 * One shared Runnable that preloads a single layout through KrnUtils whenever it is run.
 */
package com.kwai.kds.krn.api.init;

import com.kuaishou.krn.utils.KrnUtils;

public final class InitRunnable implements Runnable {

    public final static InitRunnable INSTANCE = new InitRunnable();

    @Override
    public final void run() {
        KrnUtils.preloadLayout(2131559174);
    }
}
