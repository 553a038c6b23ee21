package com.ixvevio.core.licensing;

/**
 * Defines an implementation of a license provider.
 */
public interface ILicenseProvider
{
    /**
     * Validates a license.
     */
    void validate(Object packageNameVersion);
}
