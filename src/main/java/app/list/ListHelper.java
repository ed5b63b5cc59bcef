/*
 * Static list helpers: bindData and setState do nothing with their arguments, and hasMore always
 * returns false.
 */
package app.list;

public final class ListHelper {
    public static void bindData(ListView view, Object data) {
    }

    public static void setState(ListView view, int errorState) {
    }

    /**
     * 是否还有更多内容
     */
    public static boolean hasMore(ListView view) {
        return false;
    }
}
