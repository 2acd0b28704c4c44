/*
 * Decrypts a payload with a string key and wraps the plaintext, which toString returns. Any
 * failure, such as a bad key length, bad Base64, a payload under 16 bytes or a padding error, is
 * caught and yields an object whose text is null.
 */
package app.ui;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class DecryptedPayload {
    /**
     * Uppercase hex digits indexed by a 4-bit value.
     */
    public static final char[] hexDigits = "0123456789ABCDEF".toCharArray();

    public String text;

    public DecryptedPayload(String iv, String text, String error) {
        this.text = text;
    }

    // The payload is Base64 of a 16-byte IV followed by the AES/CBC ciphertext
    public static DecryptedPayload decrypt(String key, String payload) {
        boolean validKeyLength = true;
        try {
            // Counts characters, not bytes: 16, 24 or 32 give 128, 192 or 256 bits when each
            // character encodes as one UTF-8 byte.
            if (key.length() != 16 && key.length() != 24 && key.length() != 32) {
                validKeyLength = false;
            }
            if (validKeyLength) {
                byte[] decode = Base64.decode(payload, Base64.DEFAULT);
                byte[] iv1 = new byte[16];
                System.arraycopy(decode, 0, iv1, 0, iv1.length);
                IvParameterSpec ivParameterSpec1 = new IvParameterSpec(iv1);
                SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes("UTF-8"), "AES");

                Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                // A wrong key or IV usually fails the padding check in doFinal.
                cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec1);

                // Skips the IV: for 48 decoded bytes, offset 16 and length 32 go to the cipher.
                byte[] plainBytes = cipher.doFinal(decode, iv1.length, decode.length - iv1.length);

                byte[] resultIv = ivParameterSpec1.getIV();   // 16 bytes
                char[] hexArr = new char[resultIv.length * 2];
                for (int j = 0; j < resultIv.length; j++) {
                    // Masking maps a signed byte such as -85 to 171; 171 >>> 4 = 10 picks 'A' and
                    // 171 & 0xF = 11 picks 'B'.
                    int v = resultIv[j] & 0xFF;
                    hexArr[j * 2] = hexDigits[v >>> 4];
                    hexArr[j * 2 + 1] = hexDigits[v & 0xF];
                }

                String ivHex = new String(hexArr);
                String decryptedText = new String(plainBytes);

                return new DecryptedPayload(ivHex, decryptedText, null);
            } else {
                throw new Exception("Secret key's length must be 128, 192 or 256 bits");
            }
        } catch (Throwable e) {
            e.printStackTrace();
            return new DecryptedPayload(null, null, e.getMessage());
        }
    }

    @Override
    public String toString() {
        return text;
    }
}
