/*
 * Lets an implementer report an int span size through getSpanSize.
 */
package app.util.picker;

public interface SpanSizeProvider {
    int getSpanSize();
}
