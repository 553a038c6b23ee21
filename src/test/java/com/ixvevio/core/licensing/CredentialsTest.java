/*
 * Checks how Credentials reports its license state after the runtime key is set and after
 * setTamper is called. The key setter is static, so the instance made first reflects each later
 * key.
 */
package com.ixvevio.core.licensing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.ixvevio.core.cpp.NativeCredentials;
import com.ixvevio.core.cpp.NativeLicenseType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CredentialsTest {
    /**
     * Adds nothing, giving the test an instance of Credentials to query.
     */
    private static final class ChartCredentials extends Credentials {
    }

    @Test
    public void ignoresAnEmptyKeyAndRefusesAnyOther() throws Exception {
        final ChartCredentials credentials = new ChartCredentials();

        Credentials.setRuntimeLicenseKey("");
        assertEquals(LicenseType.LicenseTypeNoLicense, credentials.getLicenseType());

        credentials.setTamper();
        assertEquals(LicenseType.LicenseTypeInvalidLicense, credentials.getLicenseType());

        Credentials.setRuntimeLicenseKey("any other key");
        // The native side is asked directly as well and reports the key as invalid.
        assertEquals(NativeLicenseType.LICENSE_TYPE_INVALID_LICENSE, NativeCredentials.getLicenseType());
        assertFalse(credentials.isLicenseValid());
        assertFalse(credentials.hasFeature(Credentials.FEATURE_2D));
        assertEquals(0, credentials.getLicenseDaysRemaining());
    }
}
