/*
 * Declares each native entry point used by the wrapper classes in this package. Methods named
 * new_X return the address of a newly created native object as a long, and delete_X frees one.
 * Instance calls take that address as their first argument and also pass the Java wrapper itself.
 * Passing the wrapper keeps it reachable during the native call, so its finalizer cannot free the
 * object underneath it.
 */
package com.ixvevio.core.cpp;

public class IxveVioCoreNativeJNI {
  public final static native long new_IntVector__SWIG_0();
  /**
   * Copy construction reads the other vector's address through getCPtr, which yields zero for a
   * null wrapper.
   */
  public final static native long new_IntVector__SWIG_1(long jarg1, IntVector jarg1_);
  /**
   * Capacity and reserve use long counts. Size and the index arguments of the do-prefixed methods
   * are int, matching the int-based List interface.
   */
  public final static native long IntVector_capacity(long jarg1, IntVector jarg1_);
  public final static native void IntVector_reserve(long jarg1, IntVector jarg1_, long jarg2);
  public final static native boolean IntVector_isEmpty(long jarg1, IntVector jarg1_);
  public final static native void IntVector_clear(long jarg1, IntVector jarg1_);
  public final static native long new_IntVector__SWIG_2(int jarg1, int jarg2);
  public final static native int IntVector_doSize(long jarg1, IntVector jarg1_);
  /**
   * The two add overloads differ by suffix: SWIG_0 appends, and SWIG_1 inserts before the given
   * index.
   */
  public final static native void IntVector_doAdd__SWIG_0(long jarg1, IntVector jarg1_, int jarg2);
  public final static native void IntVector_doAdd__SWIG_1(long jarg1, IntVector jarg1_, int jarg2, int jarg3);
  public final static native int IntVector_doRemove(long jarg1, IntVector jarg1_, int jarg2);
  public final static native int IntVector_doGet(long jarg1, IntVector jarg1_, int jarg2);
  public final static native int IntVector_doSet(long jarg1, IntVector jarg1_, int jarg2, int jarg3);
  /**
   * Range removal takes a start and an end index, passed through from AbstractList.removeRange as
   * fromIndex and toIndex.
   */
  public final static native void IntVector_doRemoveRange(long jarg1, IntVector jarg1_, int jarg2, int jarg3);
  /**
   * Takes only the address, not the wrapper, because the wrapper zeroes its pointer right after
   * this call.
   */
  public final static native void delete_IntVector(long jarg1);
  /**
   * Field accessors for the native result struct; each get and set reads or writes the struct
   * directly, so no value is cached on the Java side.
   */
  public final static native void LicensingMethodResultOutStringRetBool_ReturnValue_set(long jarg1, LicensingMethodResultOutStringRetBool jarg1_, boolean jarg2);
  public final static native boolean LicensingMethodResultOutStringRetBool_ReturnValue_get(long jarg1, LicensingMethodResultOutStringRetBool jarg1_);
  public final static native void LicensingMethodResultOutStringRetBool_OutString_set(long jarg1, LicensingMethodResultOutStringRetBool jarg1_, String jarg2);
  public final static native String LicensingMethodResultOutStringRetBool_OutString_get(long jarg1, LicensingMethodResultOutStringRetBool jarg1_);
  public final static native long new_LicensingMethodResultOutStringRetBool();
  public final static native void delete_LicensingMethodResultOutStringRetBool(long jarg1);
  public final static native String NativeCredentials_getEncrypted(String jarg1);
  public final static native String NativeCredentials_hash256Encode64(String jarg1);
  public final static native boolean NativeCredentials_setDesigntimeLicenseKey(String jarg1);
  public final static native boolean NativeCredentials_setDesigntimeLicenseKeyW(String jarg1);
  /**
   * The long second argument is the address of a native string taken from SWIGTYPE_p_std__string,
   * or zero when the caller passes null.
   */
  public final static native boolean NativeCredentials_setRuntimeLicenseKey(String jarg1, long jarg2);
  public final static native boolean NativeCredentials_setRuntimeLicenseKeyW(String jarg1);
  public final static native boolean NativeCredentials_mergeRuntimeLicenseKey(String jarg1);
  public final static native boolean NativeCredentials_mergeRuntimeLicenseKeyW(String jarg1);
  /**
   * Returns the address of a newly created result struct rather than a value; the Java callers
   * wrap it as owned so it is freed later.
   */
  public final static native long NativeCredentials_setRuntimeLicenseKeyReturnErrors(String jarg1);
  public final static native String NativeCredentials_getRuntimeKeyStatus();
  public final static native void NativeCredentials_resetRuntimeLicense();
  public final static native boolean NativeCredentials_checkLicenseValid();
  public final static native boolean NativeCredentials_checkMachineIdValid();
  public final static native boolean NativeCredentials_checkLicenseByUrl();
  /**
   * Several status queries return int rather than boolean, so callers compare codes instead of
   * testing truth.
   */
  public final static native int NativeCredentials_getLicenseType();
  public final static native String NativeCredentials_getProductCode();
  public final static native int NativeCredentials_hasFeature(String jarg1);
  public final static native boolean NativeCredentials_checkDomain(String jarg1);
  public final static native int NativeCredentials_getLicenseDaysRemaining();
  public final static native boolean NativeCredentials_getAllowDebugging();
  public final static native String NativeCredentials_getExpiryDate();
  public final static native String NativeCredentials_getOrderId();
  public final static native String NativeCredentials_getLicenseErrors();
  public final static native String NativeCredentials_getLicenseChallenge();
  public final static native int NativeCredentials_applyLicenseResponse(String jarg1);
  public final static native boolean NativeCredentials_requiresValidation();
  public final static native String NativeCredentials_dump();
  public final static native String NativeCredentials_getLicenseFeatureName2d();
  public final static native String NativeCredentials_getLicenseFeatureName3d();
  public final static native String NativeCredentials_getLicenseFeatureNameWpf2d();
  public final static native String NativeCredentials_getLicenseFeatureNameWpf3d();
  public final static native String NativeCredentials_getLicenseFeatureNameEnterprise();
  public final static native String NativeCredentials_getLicenseFeatureNameIos2d();
  public final static native String NativeCredentials_getLicenseFeatureNameIos3d();
  public final static native String NativeCredentials_getLicenseFeatureNameMac2d();
  public final static native String NativeCredentials_getLicenseFeatureNameMac3d();
  public final static native String NativeCredentials_getLicenseFeatureNameAndroid2d();
  public final static native String NativeCredentials_getLicenseFeatureNameAndroid3d();
  public final static native String NativeCredentials_getLicenseFeatureNameJS2d();
  public final static native String NativeCredentials_getLicenseFeatureNameJS3d();
  /**
   * NativeCredentials creation and deletion follow the same owned-pointer pattern as the other
   * new_ and delete_ pairs. Every other NativeCredentials entry, though, is static and takes no
   * address.
   */
  public final static native long new_NativeCredentials();
  public final static native void delete_NativeCredentials(long jarg1);
  /**
   * Free function variants without the NativeCredentials prefix, used by IxveVioCoreNative.
   */
  public final static native boolean setDesigntimeLicenseKeyW(String jarg1);
  /**
   * Same pointer-returning contract as the prefixed setRuntimeLicenseKeyReturnErrors.
   */
  public final static native long setRuntimeLicenseKeyReturnErrors(String jarg1);
}
