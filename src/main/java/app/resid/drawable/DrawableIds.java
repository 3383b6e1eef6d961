/*
 * Holds one fixed drawable resource id as a static constant.
 */
package app.resid.drawable;

public abstract class DrawableIds {

    public final static int resourceId;

    static {
        resourceId = 2131231270;
    }

}
