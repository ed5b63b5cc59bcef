/*
 * Holds a fixed table of 21 int values plus named index constants, one per position in that table.
 * The static initializer fills the array once, when the class loads. Each constant's value is the
 * index of its matching entry. Code that looks up entries by these constants depends on the array
 * order staying as written.
 */
package app.res2;

public final class HorizontalProgressBarAttrs {

    public HorizontalProgressBarAttrs() {
    }

    /**
     * Assigned once, in the static block below, after all 21 entries are filled.
     */
    public static final int ZzHorizontalProgressBar[];
    /**
     * Indexes run from 0 to 20 with no gaps, matching attrs[0] through attrs[20]. Inserting an
     * entry means shifting every later constant by one.
     */
    public static final int ZzHorizontalProgressBar_zpb_bg_color = 0;
    public static final int ZzHorizontalProgressBar_zpb_border_color = 1;
    public static final int ZzHorizontalProgressBar_zpb_border_width = 2;
    public static final int ZzHorizontalProgressBar_zpb_draw_border = 3;
    public static final int ZzHorizontalProgressBar_zpb_gradient_from = 4;
    public static final int ZzHorizontalProgressBar_zpb_gradient_to = 5;
    public static final int ZzHorizontalProgressBar_zpb_max = 6;
    public static final int ZzHorizontalProgressBar_zpb_open_gradient = 7;
    public static final int ZzHorizontalProgressBar_zpb_open_second_gradient = 8;
    public static final int ZzHorizontalProgressBar_zpb_padding = 9;
    public static final int ZzHorizontalProgressBar_zpb_pb_color = 10;
    public static final int ZzHorizontalProgressBar_zpb_progress = 11;
    public static final int ZzHorizontalProgressBar_zpb_round_rect_radius = 12;
    public static final int ZzHorizontalProgressBar_zpb_second_gradient_from = 13;
    public static final int ZzHorizontalProgressBar_zpb_second_gradient_to = 14;
    public static final int ZzHorizontalProgressBar_zpb_second_pb_color = 15;
    public static final int ZzHorizontalProgressBar_zpb_second_progress = 16;
    public static final int ZzHorizontalProgressBar_zpb_show_mode = 17;
    public static final int ZzHorizontalProgressBar_zpb_show_second_point_shape = 18;
    public static final int ZzHorizontalProgressBar_zpb_show_second_progress = 19;
    public static final int ZzHorizontalProgressBar_zpb_show_zero_point = 20;

    static {
        // The size of 21 must equal the number of index constants, or the highest index would fall
        // outside the array.
        int attrs[] = new int[21];
        attrs[0] = 2130969943;
        attrs[1] = 2130969944;
        attrs[2] = 2130969945;
        attrs[3] = 2130969946;
        attrs[4] = 2130969947;
        attrs[5] = 2130969948;
        attrs[6] = 2130969949;
        attrs[7] = 2130969950;
        attrs[8] = 2130969951;
        attrs[9] = 2130969952;
        attrs[10] = 2130969953;
        attrs[11] = 2130969954;
        attrs[12] = 2130969955;
        attrs[13] = 2130969956;
        attrs[14] = 2130969957;
        attrs[15] = 2130969958;
        attrs[16] = 2130969959;
        attrs[17] = 2130969960;
        attrs[18] = 2130969961;
        attrs[19] = 2130969962;
        attrs[20] = 2130969963;
        ZzHorizontalProgressBar = attrs;
    }
}
