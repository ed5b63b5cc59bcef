package ext.widget.res.attrs;

/**
 * Attribute sets read by the app's own views. CircularProgressView holds no attributes, so every
 * value is read at its default.
 */
public final class Styleable {
    public static final int[] CircularProgressView = new int[10];
}
