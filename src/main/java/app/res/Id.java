package app.res;

import com.eltalix.smart.property.R;

/**
 * View ids of the framework dialogs.
 */
public final class Id {
    public static final int tvTip = R.id.tvTip;
    public static final int loadImg = R.id.loadImg;
}
