package app.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

/** Base of the library's text views: a TextView built with an explicit default style. */
open class BaseTextView(context: Context, attributes: AttributeSet?, defaultStyle: Int) :
    TextView(context, attributes, defaultStyle)
