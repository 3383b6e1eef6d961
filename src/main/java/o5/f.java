package o5;

import com.google.android.gms.ads.AdRequest;

/** AdRequest under the optimised build's name: new f(new f.a_2()) is AdRequest.Builder().build(). */
public final class f extends AdRequest {

    public f(a_2 builder) {
        super(builder);
    }

    /** AdRequest.Builder. */
    public static final class a_2 extends AdRequest.Builder {
    }
}
