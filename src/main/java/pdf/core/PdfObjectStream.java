/*
 * Packs up to 200 objects into one stream. For each object, P0 writes its number and byte offset
 * into the index buffer F2. It then appends the object to the main stream and records on the
 * object the container's number and its slot. Finally it increments the count E2 and updates the
 * v_2.d8 entry from F2. The copy constructor takes the other stream's document and buffers,
 * empties both, and fully resets the other instance.
 */
package pdf.core;

import java.io.OutputStream;

class PdfObjectStream extends m0_2 {
    protected e0_2 F2;
    protected PdfNumber E2;

    PdfObjectStream(PdfObjectStream other) {
        this(other.Q().l0(), other.K0().j());
        this.F2 = new e0_2(other.F2.j());
        t5.c_2 tmpBaos = (t5.c_2)this.A2.j();
        ((t5.c_2) tmpBaos).reset();
        tmpBaos = (t5.c_2)this.F2.j();
        ((t5.c_2) tmpBaos).reset();
        other.S0(true);
    }

    public PdfObjectStream(q_2 doc) {
        this(doc, new t5.c_2());
        this.F2 = new e0_2(new t5.c_2());
    }

    private PdfObjectStream(q_2 doc, OutputStream stream) {
        super(stream);
        this.E2 = new PdfNumber(0);
        this.e0(doc, doc.v0().c(doc));
        e0_2 os = this.K0();
        os.B2 = doc;
        this.A0(v_2.Dh, v_2.nc);
        this.A0(v_2.Kb, this.E2);
        this.A0(v_2.d8, new PdfNumber(0));
    }

    /**
     * Only a full reset drops the buffers. The C0 override passes false, so an ordinary C0 call
     * leaves everything in place.
     */
    private void S0(boolean fullReset) {
        if (fullReset) {
            this.A2 = null;
            this.F2 = null;
            super.C0();
        }

    }

    @Override
    protected void C0() {
        this.S0(false);
    }

    public void P0(b0_2 obj) {
        // The count is checked before adding, so slots run from 0 to 199 and the 201st object
        // throws.
        if (this.E2.s0() == 200) {
            throw new v5.b_2("PdfObjectStream reach max size.");
        } else {
            e0_2 os = this.K0();
            this.F2.V(obj.Q().o0()).Y().W(os.d()).Y();
            os.f0(obj);
            obj.Q().x0(this.Q().o0());
            // The slot is read before r0 increments the count, so the first object gets slot 0.
            obj.Q().w0(this.E2.s0());
            os.Y();
            this.E2.r0();
            this.v0(v_2.d8).u0(this.F2.d());
        }
    }

    public e0_2 Q0() {
        return this.F2;
    }

    public int R0() {
        return this.E2.s0();
    }
}
