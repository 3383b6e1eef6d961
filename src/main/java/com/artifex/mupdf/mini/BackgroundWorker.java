package com.artifex.mupdf.mini;

import android.app.Activity;
import android.util.Log;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * Runs the viewer's document work on its own thread, one task at a time: each task's work() runs
 * here, then its run() on the main thread. A task whose work() throws is dropped.
 */
public class BackgroundWorker implements Runnable {

    /** A piece of work: work() off the main thread, then run() on it. */
    public static class Task implements Runnable {

        public void work() {
        }

        @Override
        public void run() {
        }
    }

    private final Activity activity;

    private final LinkedBlockingQueue<Task> queue = new LinkedBlockingQueue<>();

    /** Set false to stop: the loop ends after the task it holds, whose run() is then skipped. */
    public volatile boolean alive;

    public BackgroundWorker(Activity activity) {
        this.activity = activity;
    }

    public void add(Task task) {
        queue.add(task);
    }

    @Override
    public void run() {
        while (alive) {
            try {
                Task task = queue.take();
                task.work();
                if (alive) {
                    activity.runOnUiThread(task);
                }
            } catch (InterruptedException e) {
                return;
            } catch (Throwable t) {
                Log.e("BackgroundWorker", "task failed", t);
            }
        }
    }
}
