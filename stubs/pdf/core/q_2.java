package pdf.core;

import java.io.IOException;

import org.apache.pdfbox.pdmodel.PDDocument;

/**
 * Stand-in for the PDF writer's document (not rebuilt), handing the work to PDFBox: the pages
 * are built in a PDFBox document, which close() saves to the writer's stream and then closes it.
 */
public class q_2 {
    private final p0_2 writer;
    private final PDDocument document = new PDDocument();
    private boolean closed;

    public q_2(p0_2 writer) {
        this.writer = writer;
    }

    /** The PDFBox document the pages are added to. */
    public PDDocument getDocument() {
        return document;
    }

    /** Saves the pages to the writer's stream and closes both; later calls do nothing. */
    public void close() throws IOException {
        if (closed) return;
        closed = true;
        try {
            document.save(writer.out);
        } finally {
            document.close();
            writer.out.close();
        }
    }
}
