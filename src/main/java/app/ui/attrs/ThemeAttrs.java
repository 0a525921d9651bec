/*
 * Holds two static arrays of attribute ids. The second array mixes a platform attribute with
 * numeric ids.
 */
package app.ui.attrs;

/** Attribute id arrays. */
public abstract class ThemeAttrs {
  public static final int[] PRIMARY_ATTRS = new int[] {
      2130969168,
      2130969550,
  };
  public static final int[] SECONDARY_ATTRS = new int[] {
      android.R.attr.layout_gravity,
      2130969181,
      2130969182,
      2130969183,
      2130969228,
      2130969237,
      2130969238,
  };
}
