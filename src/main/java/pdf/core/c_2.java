/*
 * Serializable wrapper around a HashSet. a() returns the live set, so changes made through it
 * alter this object.
 */
package pdf.core;

import java.io.Serializable;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class c_2 implements Serializable {
    private Set w2 = new HashSet();

    public Collection a() {
        return this.w2;
    }
}
