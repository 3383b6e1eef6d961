/*
 * Numeric value in the core object model. It holds a double (A2), a flag B2 marking it real rather
 * than integer, and cached bytes in the inherited y2. u0 and v0 replace the value and clear y2. k0
 * rebuilds y2 from the value in real or integer form. p0 parses y2 back into a double. q0 calls p0
 * whenever the stored value is NaN, so NaN doubles as "not parsed yet". equals and hashCode use
 * only the double, so an integer and a real with the same value compare equal.
 */
package pdf.core;

import java.nio.charset.StandardCharsets;

public class PdfNumber extends j0_2 {
    private double A2;
    private boolean B2;
    private boolean C2 = false;

    /**
     * Used only by f0 to create an empty instance that m then fills.
     */
    private PdfNumber() {
    }

    public PdfNumber(double value) {
        this.u0(value);
    }

    public PdfNumber(int value) {
        this.v0(value);
    }

    @Override
    protected b0_2 f0() {
        return new PdfNumber();
    }

    @Override
    public byte R() {
        return 8;
    }

    @Override
    protected void m(b0_2 source, q_2 document) {
        super.m(source, document);
        // The source must be a PdfNumber, or this cast throws ClassCastException.
        PdfNumber num = (PdfNumber)source;
        this.A2 = num.A2;
        this.B2 = num.B2;
    }

    public double n0() {
        return this.q0();
    }

    public float o0() {
        return (float)this.q0();
    }

    @Override
    protected void k0() {
        if (this.B2) {
            this.y2 = t5.f_2.a(this.A2);
        } else {
            // Integer form casts the double, truncating toward zero.
            this.y2 = t5.f_2.d((int)this.A2);
        }

    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && this.getClass() == other.getClass()) {
            PdfNumber pdfNumber = (PdfNumber)other;
            // Double.compare treats NaN as equal to NaN, while 0.0 and -0.0 differ.
            return Double.compare(pdfNumber.A2, this.A2) == 0;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // C2 is set only by v0. The first hashCode after that reports it once and clears the flag.
        if (this.C2) {
            u9.c_2.f(k0_2.class).f("Calculate hashcode for modified PdfNumber.");
            this.C2 = false;
        }

        long temp = Double.doubleToLongBits(this.A2);
        return (int)(temp ^ temp >>> 32);
    }

    protected void p0() {
        try {
            this.A2 = Double.parseDouble(new String(this.y2, StandardCharsets.ISO_8859_1));
        } catch (NumberFormatException e) {
            // A parse failure leaves NaN, so every later q0 call parses y2 again.
            this.A2 = Double.NaN;
        }

        // After parsing, the number is always marked real, even when the text was "5".
        this.B2 = true;
    }

    public double q0() {
        if (Double.isNaN(this.A2)) {
            this.p0();
        }

        return this.A2;
    }

    public void r0() {
        // u0 sets B2, so incrementing an integer such as 3 leaves 4.0 marked as real.
        this.u0(++this.A2);
    }

    public int s0() {
        // Truncates toward zero, so 3.7 becomes 3 and -3.7 becomes -3.
        return (int)this.q0();
    }

    protected boolean t0() {
        return this.B2;
    }

    @Override
    public String toString() {
        if (this.y2 != null) {
            return new String(this.y2, StandardCharsets.ISO_8859_1);
        }

        if (this.B2) {
            return new String(t5.f_2.a(this.q0()), StandardCharsets.ISO_8859_1);
        }

        return new String(t5.f_2.d(this.s0()), StandardCharsets.ISO_8859_1);
    }

    public void u0(double val) {
        this.A2 = val;
        this.B2 = true;
        this.y2 = null;
    }

    public void v0(int val) {
        this.A2 = (double)val;
        this.B2 = false;
        this.y2 = null;
        this.C2 = true;
    }
}
