/*
 * Reads whether an image request accepts a size that is not exact.
 */
package util

import request.ImageRequest

object RequestChecks {
    fun allowInexactSize(request: ImageRequest) = request.allowInexactSize
}
