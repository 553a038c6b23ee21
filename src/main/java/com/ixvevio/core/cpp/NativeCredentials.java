/*
 * Gives static Java access to native licensing and credential routines: key installation,
 * validation checks, license status queries and fixed feature-name strings. Nearly every method
 * forwards in one line to IxveVioCoreNativeJNI and keeps no Java-side state. All license state
 * therefore lives in the native layer and persists across calls. Instances wrap a native pointer
 * only for creation and deletion, and none of the static methods use it.
 */
package com.ixvevio.core.cpp;

public class NativeCredentials {
  private transient long nativePtr;
  protected transient boolean swigCMemOwn;

  protected NativeCredentials(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    nativePtr = cPtr;
  }

  protected static long getCPtr(NativeCredentials obj) {
    return (obj == null) ? 0 : obj.nativePtr;
  }

  /**
   * Both string helpers pass the input to native code and return its string result unchanged.
   */
  public static String getEncrypted(String _pstrMsg) {
    return IxveVioCoreNativeJNI.NativeCredentials_getEncrypted(_pstrMsg);
  }

  public static String hash256Encode64(String _pstrMsg) {
    return IxveVioCoreNativeJNI.NativeCredentials_hash256Encode64(_pstrMsg);
  }

  public static boolean setDesigntimeLicenseKey(String _strKey) {
    return IxveVioCoreNativeJNI.NativeCredentials_setDesigntimeLicenseKey(_strKey);
  }

  public static boolean setDesigntimeLicenseKeyW(String _wstrKey) {
    return IxveVioCoreNativeJNI.NativeCredentials_setDesigntimeLicenseKeyW(_wstrKey);
  }

  /**
   * The errors wrapper is reduced to its raw address by getCPtr; passing null sends zero to the
   * native side.
   */
  public static boolean setRuntimeLicenseKey(String _strKey, SWIGTYPE_p_std__string errors) {
    return IxveVioCoreNativeJNI.NativeCredentials_setRuntimeLicenseKey(_strKey, SWIGTYPE_p_std__string.getCPtr(errors));
  }

  public static boolean setRuntimeLicenseKeyW(String _wstrKey) {
    return IxveVioCoreNativeJNI.NativeCredentials_setRuntimeLicenseKeyW(_wstrKey);
  }

  /**
   * The W-suffixed variants take the same Java String as the plain ones; the suffix only selects a
   * different native entry point.
   */
  public static boolean mergeRuntimeLicenseKey(String _strKey) {
    return IxveVioCoreNativeJNI.NativeCredentials_mergeRuntimeLicenseKey(_strKey);
  }

  public static boolean mergeRuntimeLicenseKeyW(String _wstrKey) {
    return IxveVioCoreNativeJNI.NativeCredentials_mergeRuntimeLicenseKeyW(_wstrKey);
  }

  /**
   * The returned result owns its native struct. Call delete on it once its return value and output
   * string have been read, or leave the free to finalize.
   */
  public static LicensingMethodResultOutStringRetBool setRuntimeLicenseKeyReturnErrors(String _wstrKey) {
    return new LicensingMethodResultOutStringRetBool(IxveVioCoreNativeJNI.NativeCredentials_setRuntimeLicenseKeyReturnErrors(_wstrKey), true);
  }

  public static String getRuntimeKeyStatus() {
    return IxveVioCoreNativeJNI.NativeCredentials_getRuntimeKeyStatus();
  }

  public static void resetRuntimeLicense() {
    IxveVioCoreNativeJNI.NativeCredentials_resetRuntimeLicense();
  }

  public static boolean checkLicenseValid() {
    return IxveVioCoreNativeJNI.NativeCredentials_checkLicenseValid();
  }

  public static boolean checkMachineIdValid() {
    return IxveVioCoreNativeJNI.NativeCredentials_checkMachineIdValid();
  }

  public static boolean checkLicenseByUrl() {
    return IxveVioCoreNativeJNI.NativeCredentials_checkLicenseByUrl();
  }

  /**
   * Returns a raw int code rather than a typed value, so callers interpret it themselves.
   */
  public static int getLicenseType() {
    return IxveVioCoreNativeJNI.NativeCredentials_getLicenseType();
  }

  public static String getProductCode() {
    return IxveVioCoreNativeJNI.NativeCredentials_getProductCode();
  }

  /**
   * Returns an int instead of a boolean, so the feature check gives a code to compare rather than
   * a flag.
   */
  public static int hasFeature(String _strFeature) {
    return IxveVioCoreNativeJNI.NativeCredentials_hasFeature(_strFeature);
  }

  public static boolean checkDomain(String host) {
    return IxveVioCoreNativeJNI.NativeCredentials_checkDomain(host);
  }

  public static int getLicenseDaysRemaining() {
    return IxveVioCoreNativeJNI.NativeCredentials_getLicenseDaysRemaining();
  }

  public static boolean getAllowDebugging() {
    return IxveVioCoreNativeJNI.NativeCredentials_getAllowDebugging();
  }

  public static String getExpiryDate() {
    return IxveVioCoreNativeJNI.NativeCredentials_getExpiryDate();
  }

  public static String getOrderId() {
    return IxveVioCoreNativeJNI.NativeCredentials_getOrderId();
  }

  public static String getLicenseErrors() {
    return IxveVioCoreNativeJNI.NativeCredentials_getLicenseErrors();
  }

  public static String getLicenseChallenge() {
    return IxveVioCoreNativeJNI.NativeCredentials_getLicenseChallenge();
  }

  /**
   * Like hasFeature, this reports its outcome as an int code.
   */
  public static int applyLicenseResponse(String response) {
    return IxveVioCoreNativeJNI.NativeCredentials_applyLicenseResponse(response);
  }

  public static boolean requiresValidation() {
    return IxveVioCoreNativeJNI.NativeCredentials_requiresValidation();
  }

  public static String dump() {
    return IxveVioCoreNativeJNI.NativeCredentials_dump();
  }

  /**
   * Each feature-name getter takes no argument and returns a string from native code, one per
   * platform and dimension named in the method.
   */
  public static String getLicenseFeatureName2d() {
    return IxveVioCoreNativeJNI.NativeCredentials_getLicenseFeatureName2d();
  }

  public static String getLicenseFeatureName3d() {
    return IxveVioCoreNativeJNI.NativeCredentials_getLicenseFeatureName3d();
  }

  public static String getLicenseFeatureNameWpf2d() {
    return IxveVioCoreNativeJNI.NativeCredentials_getLicenseFeatureNameWpf2d();
  }

  public static String getLicenseFeatureNameWpf3d() {
    return IxveVioCoreNativeJNI.NativeCredentials_getLicenseFeatureNameWpf3d();
  }

  public static String getLicenseFeatureNameEnterprise() {
    return IxveVioCoreNativeJNI.NativeCredentials_getLicenseFeatureNameEnterprise();
  }

  public static String getLicenseFeatureNameIos2d() {
    return IxveVioCoreNativeJNI.NativeCredentials_getLicenseFeatureNameIos2d();
  }

  public static String getLicenseFeatureNameIos3d() {
    return IxveVioCoreNativeJNI.NativeCredentials_getLicenseFeatureNameIos3d();
  }

  public static String getLicenseFeatureNameMac2d() {
    return IxveVioCoreNativeJNI.NativeCredentials_getLicenseFeatureNameMac2d();
  }

  public static String getLicenseFeatureNameMac3d() {
    return IxveVioCoreNativeJNI.NativeCredentials_getLicenseFeatureNameMac3d();
  }

  public static String getLicenseFeatureNameAndroid2d() {
    return IxveVioCoreNativeJNI.NativeCredentials_getLicenseFeatureNameAndroid2d();
  }

  public static String getLicenseFeatureNameAndroid3d() {
    return IxveVioCoreNativeJNI.NativeCredentials_getLicenseFeatureNameAndroid3d();
  }

  public static String getLicenseFeatureNameJS2d() {
    return IxveVioCoreNativeJNI.NativeCredentials_getLicenseFeatureNameJS2d();
  }

  public static String getLicenseFeatureNameJS3d() {
    return IxveVioCoreNativeJNI.NativeCredentials_getLicenseFeatureNameJS3d();
  }

  /**
   * Allocates an owned native instance; since all other members are static, the instance matters
   * only for its own lifetime.
   */
  public NativeCredentials() {
    this(IxveVioCoreNativeJNI.new_NativeCredentials(), true);
  }

  @Override protected void finalize() {
    delete();
  }

  /**
   * Releases the same way as the other wrappers, and repeated calls are harmless. Ownership is
   * cleared before the native delete, and the pointer is zeroed either way.
   */
  public synchronized void delete() {
    if (nativePtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        IxveVioCoreNativeJNI.delete_NativeCredentials(nativePtr);
      }
      nativePtr = 0;
    }
  }

}
