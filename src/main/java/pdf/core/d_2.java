/*
 * Interface with two methods returning f0_2: one takes an o_2 source, the other a document plus
 * options.
 */
package pdf.core;

public interface d_2 {
    f0_2 a(o_2 source);

    f0_2 b(q_2 document, e6.c_2 options);
}
