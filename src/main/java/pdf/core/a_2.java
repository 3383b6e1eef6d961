/*
 * Serializable holder for one z5.d_2 value, set through a chainable setter.
 */
package pdf.core;

import java.io.Serializable;

public class a_2 implements Serializable {
    protected z5.d_2 w2 = null;

    public a_2 a(z5.d_2 value) {
        this.w2 = value;
        return this;
    }
}
