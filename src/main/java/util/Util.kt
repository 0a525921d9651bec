package util

import android.graphics.Bitmap
import request.AppIcons

object BitmapDefaults {
    @JvmField
    val DEFAULT_CONFIG = Bitmap.Config.ARGB_8888
}

object RequestChecks {
    fun allowInexactSize(request: AppIcons) = request.allowInexactSize
}
