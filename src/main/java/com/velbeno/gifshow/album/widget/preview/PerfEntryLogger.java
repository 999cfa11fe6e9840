/*
 * A shared, stateless consumer of editor performance entries that logs a message only when handed
 * null and ignores every non-null entry.
 */
package com.velbeno.gifshow.album.widget.preview;

import com.kwai.video.editorsdk2.PerfEntryConsumer;
import com.kwai.video.editorsdk2.model.nano.EditorSdk2;
import com.velbeno.utility.KLogger;

public final class PerfEntryLogger implements PerfEntryConsumer {
    public static final PerfEntryLogger INSTANCE = new PerfEntryLogger();

    @Override
    public final void accept(EditorSdk2.PerfEntry entry) {
        if (entry == null) {
            KLogger.b("NorsaTra2", "perf entry passed to perfConsumer is null!");
        }
    }
}
