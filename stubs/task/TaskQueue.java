// Stands in for the face-verification SDK (the Toyger capture SDK behind com.veldavan.face.api.DTFacade),
// which no registry serves. Its queue of pending steps of a verification.
package task;

import java.util.ArrayList;
import java.util.List;

public final class TaskQueue {
    public static final List<Runnable> tasks = new ArrayList<>();

    private TaskQueue() {
    }
}
