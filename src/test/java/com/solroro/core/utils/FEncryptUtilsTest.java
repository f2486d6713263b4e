/*
 * Checks FEncryptUtils and FEncodeUtils as the app uses them. A password is encrypted with
 * AES/CBC/PKCS5 and Base64-encoded, along with key and IV, the way the password-change flow does.
 * Both the JDK's own Cipher and Base64 and the login path decrypt it back, and a wrong key
 * decrypts to null. The file hash helpers return upper-case hex of a file's bytes, or an empty
 * string for a missing file.
 */
package com.solroro.core.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

@RunWith(RobolectricTestRunner.class)
public class FEncryptUtilsTest {

    private static final String AES = "AES/CBC/PKCS5Padding";
    /**
     * 32 ASCII characters make a 256-bit AES key; the IV is 16 bytes, one AES block.
     */
    private static final byte[] KEY = "abcdefghijklmnopqrstuvwxyz012345".getBytes(StandardCharsets.UTF_8);
    private static final byte[] IV = "0123456789abcdef".getBytes(StandardCharsets.UTF_8);

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void passwordWrittenByUpdatePwdIsReadByLogin() throws Exception {
        // UpdatePwdFragmentVM.updatePwd
        String password = FEncodeUtils.base64Encode2String(FEncryptUtils.encryptAES("pwd密码1".getBytes(), KEY, AES, IV));
        // Key and IV are sent as Base64 text, just like the cipher text.
        String key = new String(FEncodeUtils.base64Encode(KEY), "UTF-8");
        String iv = new String(FEncodeUtils.base64Encode(IV), "UTF-8");

        // the server side reads standard Base64 of a standard AES/CBC/PKCS5 cipher text
        Cipher c = Cipher.getInstance(AES);
        c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(java.util.Base64.getDecoder().decode(key), "AES"),
                new IvParameterSpec(java.util.Base64.getDecoder().decode(iv)));
        // Equality with the original text shows that the app's encrypt and encode calls produce
        // what a standard decoder reads.
        assertEquals("pwd密码1", new String(c.doFinal(java.util.Base64.getDecoder().decode(password)), "UTF-8"));

        // LoginActivityVM.login
        assertEquals("pwd密码1", new String(FEncryptUtils.decryptAES(FEncodeUtils.base64Decode(password),
                FEncodeUtils.base64Decode(key), AES, FEncodeUtils.base64Decode(iv)), "UTF-8"));
        // a wrong key gives null, which login turns into a failure
        assertNull(FEncryptUtils.decryptAES(FEncodeUtils.base64Decode(password),
                "ABCDEFGHIJKLMNOPQRSTUVWXYZ012345".getBytes(), AES, IV));
    }

    @Test
    public void packageChecksHashTheFileAtThePath() throws Exception {
        // TemporaryFolder removes the file once the test ends.
        File apk = tmp.newFile("a.apk");
        Files.write(apk.toPath(), "abc".getBytes(StandardCharsets.US_ASCII));
        // Both hashes are upper-case hex of the three bytes abc: 32 digits for MD5 and 40 for
        // SHA-1.
        assertEquals("900150983CD24FB0D6963F7D28E17F72", FEncryptUtils.encryptMD5File2String(apk.getPath()));
        assertEquals("A9993E364706816ABA3E25717850C26C9CD0D89D", FEncryptUtils.encryptSHA1ToString(apk.getPath()));
        // A path that does not exist gives an empty string rather than an exception.
        assertEquals("", FEncryptUtils.encryptSHA1ToString(new File(tmp.getRoot(), "missing.apk").getPath()));
    }
}
