/*
 * Serializable holder of certificates and byte and int fields. a() reports whether certificates
 * are set, and b() whether y2 is set.
 */
package pdf.core;

import java.io.Serializable;
import java.security.cert.Certificate;

public class b_2 implements Serializable {
    protected Certificate[] A2;
    protected int[] B2;
    protected int w2;
    protected byte[] x2;
    protected byte[] y2;
    protected int z2;

    boolean a() {
        return this.A2 != null;
    }

    boolean b() {
        return this.y2 != null;
    }
}
