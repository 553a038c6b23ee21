/*
 * Checks that Decoder's constructor rejects a key code it cannot decrypt, whether it is given bare
 * or wrapped in a license contract document, with the same message both times.
 */
package com.ixvevio.core.licensing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DecoderTest {
    private static final String KEY = "0123456789abcdef".repeat(6);

    @Test
    public void rejectsKeysThatItCannotDecrypt() {
        final String contract = "<LicenseContract><Customer>Someone</Customer><OrderId>7</OrderId>"
                + "<LicenseCount>1</LicenseCount><KeyCode>" + KEY + "</KeyCode></LicenseContract>";

        // Both inputs go through one assertion, so both must fail with identical messages.
        for (String keyCode : new String[]{KEY, contract}) {
            assertEquals("Error occurred deserializing the license",
                    assertThrows(Exception.class, () -> new Decoder(keyCode)).getMessage());
        }
    }
}
