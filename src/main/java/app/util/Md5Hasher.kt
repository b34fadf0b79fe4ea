package app.util

import java.security.MessageDigest

object Md5Hasher {

    /**
     * The MD5 of the text's UTF-8 bytes, as 32 lower-case hex digits.
     */
    fun hash(text: String): String {
        val digest = MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8))
        // %02x keeps leading zeros and prints negative bytes unsigned, so 16 bytes give 32 digits.
        return digest.joinToString("") { "%02x".format(it) }
    }
}
