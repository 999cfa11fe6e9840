package app.util5;

import java.util.Arrays;

import com.facebook.infer.annotation.Assertions;

import logging.Log2;

/**
 * Binds to the first thread that calls assertOnThread. A call from any other thread is logged with
 * a stack trace and then fails Assertions.assertCondition.
 */
public class SingleThreadAsserter {

    public void assertOnThread(String funName) {
        // When disabled, calls neither bind a thread nor check one.
        if (!enabled) {
            return;
        }
        Thread thread = Thread.currentThread();
        if (this.thread == null) {
            this.thread = thread;
            Log2.log("ReactNative", "SingleThreadAsserter init " + "thread:" + thread.getName() + " funName:" + funName
                    + " this:" + this);
        }
        if (this.thread != thread) {
            Exception e = new Exception();
            Log2.log("ReactNative", "SingleThreadAsserter assert!" + " current thread:" + thread.getName() + " mThread:"
                    + this.thread.getName() + " funName:" + funName + " this:" + this + " ExceptionInfo:" + Arrays.toString(e.getStackTrace()));
        }
        Assertions.assertCondition(this.thread == thread);
    }

    public boolean enabled = true;
    public Thread thread = null;

}
