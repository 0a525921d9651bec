package util

import request.AppIcons

object RequestChecks {
    fun allowInexactSize(request: AppIcons) = request.allowInexactSize
}
