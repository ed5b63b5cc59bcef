/*
 * Holds the attribute id array for a rounded image view, plus the position of each attribute
 * inside that array, so styled attribute values can be read by index.
 */
package app.ui.attrs;

public final class RoundImageViewStyleable {

  public static final int[] RoundImageView = new int[] {
      0x7f040072, 0x7f040073, 0x7f04010b, 0x7f0402d0,
      0x7f0402d2, 0x7f0403da, 0x7f0403db, 0x7f040521
  };

  /**
   * Each index constant below selects one slot of the RoundImageView array, so the array order and
   * these indices must stay in step.
   */
  public static final int RoundImageView_border_color = 0;

  public static final int RoundImageView_border_width = 1;

  public static final int RoundImageView_corner_radius = 2;

  public static final int RoundImageView_leftBottom_corner_radius = 3;

  public static final int RoundImageView_leftTop_corner_radius = 4;

  public static final int RoundImageView_rightBottom_corner_radius = 5;

  public static final int RoundImageView_rightTop_corner_radius = 6;

  public static final int RoundImageView_type = 7;
}
