/*
 * Exposes two licensing calls as static methods that forward to the unprefixed native functions.
 * The errors variant wraps the returned native result as owned, so the caller should delete it or
 * leave the free to finalize.
 */
package com.ixvevio.core.cpp;

public class IxveVioCoreNative {
  public static boolean setDesigntimeLicenseKeyW(String _strMsg) {
    return IxveVioCoreNativeJNI.setDesigntimeLicenseKeyW(_strMsg);
  }

  public static LicensingMethodResultOutStringRetBool setRuntimeLicenseKeyReturnErrors(String _strMsg) {
    return new LicensingMethodResultOutStringRetBool(IxveVioCoreNativeJNI.setRuntimeLicenseKeyReturnErrors(_strMsg), true);
  }

}
