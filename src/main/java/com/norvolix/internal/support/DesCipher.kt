/*
 * Decrypts DES/CBC/PKCS5-padded data given as hex text, or as Base64 that wraps such hex text, and
 * returns the plaintext as a string. decryptBase64 unwraps the Base64 and then hands off to
 * decrypt, which parses the hex through hexToBytes.
 */
package com.norvolix.internal.support

import android.util.Base64
import java.nio.charset.Charset
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.DESKeySpec
import javax.crypto.spec.IvParameterSpec

object DesCipher {
    fun decrypt(message: String, key: String): String {
        val message = hexToBytes(message)

        val cipher = Cipher.getInstance("DES/CBC/PKCS5Padding")
        // The same UTF-8 key bytes serve as both the DES key and the CBC IV, so the key must
        // encode to exactly 8 bytes; otherwise init throws.
        cipher.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(DESKeySpec(key.toByteArray(Charset.forName("UTF-8")))),  IvParameterSpec(key.toByteArray(Charset.forName("UTF-8"))))

        return String(cipher.doFinal(message), Charset.defaultCharset())
    }

    fun decryptBase64(base64message: String, key: String): String {
        // The decoded bytes are hex text, which decrypt then parses into cipher bytes.
        val message = Base64.decode(base64message.toByteArray(Charset.forName("UTF-8")), Base64.DEFAULT)
        return decrypt(String(message), key)
    }

    /**
     * Reads two hex digits per byte and drops an odd trailing character, e.g. "0aff" gives bytes
     * 10 and -1, since 255 wraps to -1.
     */
    private fun hexToBytes(s: String): ByteArray {
        val len = s.length / 2
        val data = ByteArray(len)

        var i = 0
        while (i < len) {
            val index = i * 2
            data[i] = s.substring(index, index + 2).toInt(16).toByte()
            ++i
        }

        return data
    }
}
