/*
 * Checks Security.verify with a key pair made fresh on each run. A SHA1withRSA signature over DATA
 * and the public key are both Base64 encoded, and only that exact data, key and signature verify.
 * Changed data, an unparseable or empty signature and an empty key all return false, while bytes
 * that decode but are not a key throw.
 */
package billing.security;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SecurityTest {
    private static final String DATA = "{\"productId\":\"sub_one\"}";

    @Test
    public void verifiesOnlyTheSignedDataWithItsKey() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        // A 1024-bit key keeps generation quick and puts no fixed key in the test.
        generator.initialize(1024);
        KeyPair pair = generator.generateKeyPair();
        Signature signer = Signature.getInstance("SHA1withRSA");
        signer.initSign(pair.getPrivate());
        signer.update(DATA.getBytes());
        String signature = Base64.encodeToString(signer.sign(), Base64.DEFAULT);
        String key = Base64.encodeToString(pair.getPublic().getEncoded(), Base64.DEFAULT);

        assertTrue(Security.verify(key, DATA, signature));
        // A single trailing space changes the signed bytes, so verification must fail.
        assertFalse(Security.verify(key, DATA + " ", signature));
        // An invalid Base64 signature yields false rather than an exception.
        assertFalse(Security.verify(key, DATA, "not base64 !"));
        assertFalse(Security.verify("", DATA, signature));
        assertFalse(Security.verify(key, DATA, ""));
    }

    @Test(expected = IllegalArgumentException.class)
    public void malformedKeyThrows() {
        // Unlike the failing signature cases above, key bytes that decode but do not form a public
        // key make verify throw IllegalArgumentException.
        Security.verify(Base64.encodeToString("not a key".getBytes(), Base64.DEFAULT), DATA, "c2ln");
    }
}
