package pdf.core;

import java.io.OutputStream;

/**
 * Stand-in for the PDF writer's output (not rebuilt): the stream the document is written to when
 * its q_2 closes.
 */
public class p0_2 {
    final OutputStream out;

    public p0_2(OutputStream out) {
        this.out = out;
    }
}
