// Stand-in for Google Play services' OnCompleteListener, the listener of the Task stand-in f3.i_2.
package f3;

public interface d_2<T> {

    /** onComplete. */
    void a(i_2<T> task);
}
