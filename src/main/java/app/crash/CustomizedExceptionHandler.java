package app.crash;

import android.os.Environment;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Writes each uncaught exception's stack trace to a file in the given folder of the shared
 * storage, then hands the exception on to the handler that was installed before this one.
 */
public class CustomizedExceptionHandler implements Thread.UncaughtExceptionHandler {

    private final Thread.UncaughtExceptionHandler previousHandler;

    private final String localPath;

    public CustomizedExceptionHandler(String localPath) {
        this.localPath = localPath;
        this.previousHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        StringWriter stackTrace = new StringWriter();
        throwable.printStackTrace(new PrintWriter(stackTrace));
        writeToFile(stackTrace.toString());
        if (previousHandler != null) {
            previousHandler.uncaughtException(thread, throwable);
        }
    }

    private void writeToFile(String stackTrace) {
        File dir = new File(Environment.getExternalStorageDirectory(), localPath);
        File file = new File(dir, System.currentTimeMillis() + ".stacktrace");
        dir.mkdirs();
        try (FileWriter writer = new FileWriter(file)) {
            writer.write(stackTrace);
        } catch (IOException ignored) {
            // Without storage access the trace is only handed on.
        }
    }
}
