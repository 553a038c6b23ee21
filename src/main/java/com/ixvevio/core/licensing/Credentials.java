/*
 * Exposes native-backed license checks to subclasses. The static block loads the core library and
 * caches the 2D and 3D feature names. setRuntimeLicenseKey merges a key into the native license
 * state, and the protected methods read validity, days remaining, type and feature flags from that
 * state. A static tamper flag overrides the reported type once it is set.
 */
package com.ixvevio.core.licensing;

import com.ixvevio.core.cpp.NativeCredentials;
import com.ixvevio.core.utility.NativeLibraryHelper;
import com.ixvevio.core.utility.StringUtil;

public abstract class Credentials {

    /**
     * Static, so setTamper on any instance affects every instance; nothing here resets it.
     */
    private static boolean tampered;

    protected static final String FEATURE_2D;
    protected static final String FEATURE_3D;

    static {
        // The library is loaded first so the native getters below can run.
        NativeLibraryHelper.tryLoadCoreLibrary();
        FEATURE_2D = com.ixvevio.core.cpp.NativeCredentials.getLicenseFeatureNameAndroid2d();
        FEATURE_3D = com.ixvevio.core.cpp.NativeCredentials.getLicenseFeatureNameAndroid3d();
    }

    public static void setRuntimeLicenseKey(String runtimeKey) throws Exception {
        // A null or empty key is skipped with no native call and no error.
        if (!StringUtil.isNullOrEmpty(runtimeKey)) {
            try {
                com.ixvevio.core.cpp.NativeCredentials.mergeRuntimeLicenseKeyW(runtimeKey);
            } catch (Exception e) {
                // Any failure of the native merge surfaces as one checked exception, with the
                // original as its cause.
                throw new Exception("Error occurred deserializing a license", e);
            }
        }
    }

    protected final boolean isLicenseValid() {
        return com.ixvevio.core.cpp.NativeCredentials.checkLicenseValid();
    }

    protected final int getLicenseDaysRemaining() {
        return com.ixvevio.core.cpp.NativeCredentials.getLicenseDaysRemaining();
    }

    protected final LicenseType getLicenseType() {
        // The tamper flag takes precedence over whatever the native side reports.
        if (tampered) {
            return LicenseType.LicenseTypeInvalidLicense;
        }

        LicenseType licenseType;

        // maps the native license type code to the managed enum
        switch (com.ixvevio.core.cpp.NativeCredentials.getLicenseType()) {
            case 0:
                licenseType = LicenseType.LicenseTypeNoLicense;
                break;
            case 2:
                licenseType = LicenseType.LicenseTypeTrial;
                break;
            case 15:
                licenseType = LicenseType.LicenseTypeInvalidDeveloperLicense;
                break;
            case 32:
                licenseType = LicenseType.LicenseTypeFull;
                break;
            case 64:
                licenseType = LicenseType.LicenseTypeTrialExpired;
                break;
            case 128:
                licenseType = LicenseType.LicenseTypeSubscriptionExpired;
                break;
            case 255:
                licenseType = LicenseType.LicenseTypeInvalidLicense;
                break;
            // An unlisted code such as 1 or 16 reads as no license instead of failing.
            default:
                licenseType = LicenseType.LicenseTypeNoLicense;
                break;
        }

        return licenseType;
    }

    protected final boolean hasFeature(String featureName) {
        // a feature is available under a full (32) or trial (2) license
        switch (com.ixvevio.core.cpp.NativeCredentials.hasFeature(featureName)) {
            case 32:
            case 2:
                return true;
            default:
                break;
        }
        return false;
    }

    /**
     * Marks the license as tampered; getLicenseType then reports an invalid license.
     */
    public final void setTamper() {
        tampered = true;
    }
}
