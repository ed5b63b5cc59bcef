/*
 * Html.fromHtml passes each tag it does not know to handleTag. This handler records where a
 * bluefont tag opens, together with its color and size attributes, and spans that stretch of text
 * when the matching close arrives. Html.TagHandler receives no attributes, so getAttributes reads
 * them from the parser's internal state through reflection.
 */
package app.util.picker;

import android.graphics.Color;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import org.xml.sax.Attributes;
import org.xml.sax.XMLReader;

import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * 渲染自定义标签 <bluefont color='#AARRGGBB' size='12'>：颜色和可选字号(dp)
 */
public class HtmlTagHandler implements Html.TagHandler {
    /**
     * Each entry is {start offset, color or null, size or null}. It is a stack so that nested
     * bluefont tags close in reverse order.
     */
    public Deque<Object[]> openTags = new ArrayDeque<>();

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        // Other unknown tags are ignored, and their text stays unstyled.
        if (!"bluefont".equalsIgnoreCase(tag)) {
            return;
        }
        if (opening) {
            Attributes attributes = getAttributes(xmlReader);
            openTags.push(new Object[]{output.length(),
                    attributes == null ? null : attributes.getValue("color"),
                    attributes == null ? null : attributes.getValue("size")});
            return;
        }
        // A closing tag with no recorded opening is ignored.
        if (openTags.isEmpty()) {
            return;
        }
        // Example: <bluefont color='#FF0000FF'>ab<bluefont size='12'>cd</bluefont>e</bluefont>
        // pops the inner entry first and sizes offsets 2 to 4, then pops the outer one and colors
        // 0 to 5.
        Object[] open = openTags.pop();
        int start = (int) open[0];
        if (open[1] != null) {
            output.setSpan(new ForegroundColorSpan(Color.parseColor((String) open[1])), start, output.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (open[2] != null) {
            // A size that is not an integer makes Integer.parseInt throw.
            output.setSpan(new AbsoluteSizeSpan(Integer.parseInt((String) open[2]), true), start, output.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * The attributes of the tag being opened, read from the HTML parser, or null when they
     * cannot be read.
     */
    public static Attributes getAttributes(XMLReader xmlReader) {
        // Reads the parser's private fields theNewElement and theAtts by name. Any failure,
        // including a null element, lands in the catch and returns null, and the tag then gets no
        // span.
        try {
            Field elementField = xmlReader.getClass().getDeclaredField("theNewElement");
            elementField.setAccessible(true);
            Object element = elementField.get(xmlReader);
            Field attributesField = element.getClass().getDeclaredField("theAtts");
            attributesField.setAccessible(true);
            return (Attributes) attributesField.get(element);
        } catch (Exception e) {
            return null;
        }
    }
}
