package app.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import app.res.R;
import app.res.Styleables;
import app.theme.AttrResolver;
import app.widget.BaseTextView;

/** Text view that applies the line height of a text appearance. */
public final class LineHeightTextView extends BaseTextView {

  public LineHeightTextView(Context context, AttributeSet attributes, int defaultStyle) {
    super(context, attributes, defaultStyle);
  }

  @Override public void setTextAppearance(Context context, int resId) {
    super.setTextAppearance(context, resId);
    // Only when the theme's boolean attribute allows it (default true).
    if (AttrResolver.resolveBoolean(context, R.attr.textAppearanceLineHeightEnabled, true)) {
      // TEXT_APPEARANCE indexes 1 and 2 are tried in that order.
      TypedArray styles = context.getTheme().obtainStyledAttributes(resId, Styleables.TEXT_APPEARANCE);
      int lineHeight = resolveDimensionPixelSize(getContext(), styles, 1, 2);
      // Recycled right after reading, as TypedArray requires.
      styles.recycle();
      // A result of -1 means neither index gave a size, so the current line height is kept.
      if (lineHeight >= 0) {
        setLineHeight(lineHeight);
      }
    }
  }

  /**
   * Returns the first non-negative dimension among the keys, following theme attribute
   * references, or -1 if there is none.
   */
  public static int resolveDimensionPixelSize(Context context, TypedArray from, int... keys) {
    int returnValue = -1;
    // Stops at the first key giving a non-negative size; no keys yields -1.
    for (int i = 0; i < keys.length && returnValue < 0; i++) {
      int key = keys[i];
      TypedValue value = new TypedValue();
      // A theme attribute reference is looked up in the current theme instead of being read
      // directly.
      if (from.getValue(key, value) && value.type == TypedValue.TYPE_ATTRIBUTE) {
        int attrId = value.data;
        TypedArray styles = context.getTheme().obtainStyledAttributes(new int[] { attrId });
        // Gives -1 when the theme does not define the referenced attribute.
        returnValue = styles.getDimensionPixelSize(0, -1);
        styles.recycle();
      } else {
        returnValue = from.getDimensionPixelSize(key, -1);
      }
    }
    return returnValue;
  }
}
