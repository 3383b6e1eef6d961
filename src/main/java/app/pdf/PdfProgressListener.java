/*
 * Contract for a PDF job: start, progress as current of total, then finish with a success flag and
 * output path.
 */
package app.pdf;

public interface PdfProgressListener {
    void onStart();
    void onProgress(int current, int total);
    void onFinished(boolean success, String outputPath);
}
