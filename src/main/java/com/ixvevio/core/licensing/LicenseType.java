/*
 * Managed license states onto which Credentials.getLicenseType maps native integer codes.
 */
package com.ixvevio.core.licensing;

public enum LicenseType {
    LicenseTypeFull,
    LicenseTypeNoLicense,
    LicenseTypeTrial,
    LicenseTypeTrialExpired,
    LicenseTypeSubscriptionExpired,
    LicenseTypeInvalidDeveloperLicense,
    LicenseTypeInvalidLicense
}
