package com.kwad.components.core.codec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The id cipher: an id encrypted with a key reads back with the same key, and not as itself. */
@RunWith(RobolectricTestRunner.class)
public class FeistelCipherTest {
    @Test
    public void anEncryptedIdDecryptsBack() {
        FeistelCipher cipher = FeistelCipher.create(new int[]{11, 22, 33, 44, 55, 66, 77, 88, 99, 111});
        long id = 1234567890123L;

        String encoded = cipher.encryptId(id);

        assertNotEquals(String.valueOf(id), encoded);
        assertEquals(id, cipher.decryptId(encoded));
    }
}
