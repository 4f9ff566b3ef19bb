/*
 * Wraps a Runnable so any Exception it throws is printed and logged with the thread name and the
 * stack captured when the wrapper was built, showing where the task was created. Errors are not
 * caught.
 */
package j.d.applog;

import android.util.Log;

public class LoggingRunnable implements Runnable {

    public final Runnable runnable;
    public final String threadName;
    public final String originStack;

    public LoggingRunnable(Runnable runnable, String threadName) {
        this.runnable = runnable;
        this.threadName = threadName;
        // Captured in the constructor rather than in run, so it records the creating call site,
        // not the worker thread's stack.
        originStack = Log.getStackTraceString(new RuntimeException("origin stacktrace"));
    }

    @Override
    public void run() {
        try {
            runnable.run();
        } catch (Exception e) {
            e.printStackTrace();
            TrackerLog.error("TrackerDr", "Thread:" + threadName + " exception\n" + originStack, e);
        }
    }
}
