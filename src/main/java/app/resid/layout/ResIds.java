/*
 * Holds one fixed layout resource id as a static constant.
 */
package app.resid.layout;

public abstract class ResIds {

    public final static int layoutResId;

    static {
        layoutResId = 2131296300;
    }

}
