/*
 * Encodes bytes as standard padded Base64; DEFAULT is a shared instance.
 */
package encoding

import java.util.Base64

class TextEncoding {
    fun encode(bytes: ByteArray): String = Base64.getEncoder().encodeToString(bytes)

    companion object {
        @JvmField
        val DEFAULT = TextEncoding()
    }
}
