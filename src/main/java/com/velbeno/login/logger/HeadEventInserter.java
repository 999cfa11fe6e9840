package com.velbeno.login.logger;

import com.kwai.component.logging.controller.KsLogConfig;
import com.kwai.framework.model.user.QCurrentUser;

/**
 * The head of each login log line: the module and the current user.
 */
public final class HeadEventInserter implements KsLogConfig.EventInserter {
    public static final HeadEventInserter INSTANCE = new HeadEventInserter();

    @Override
    public String insert() {
        return "[login uid=" + QCurrentUser.me().getId() + "]";
    }
}
