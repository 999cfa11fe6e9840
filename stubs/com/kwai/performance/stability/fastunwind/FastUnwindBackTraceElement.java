// Stands in for one frame of the stability kit's native fast unwinder, which no registry serves.
// The unwinder is native and never loads here, so no frame is produced by it; frames only arrive
// read back from a stored thread dump, and hasUnwind tells whether the unwinder filled them.
package com.kwai.performance.stability.fastunwind;

import java.io.Serializable;

public class FastUnwindBackTraceElement implements Serializable {
    public boolean hasUnwind;
}
