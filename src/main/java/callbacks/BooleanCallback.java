package callbacks;

/**
 * A yes/no callback: the office engine reports a finished load with it (true), the loading
 * dialog reports a cancel.
 */
public interface BooleanCallback {

    void myCallBack(boolean val1);
}
