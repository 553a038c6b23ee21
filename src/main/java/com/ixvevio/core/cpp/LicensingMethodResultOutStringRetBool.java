/*
 * Wraps a native struct holding a boolean return value and an output string, so a licensing call
 * can hand back both at once. Getters and setters go straight to the native fields through
 * IxveVioCoreNativeJNI. The object owns and frees the struct unless it was built as not owning.
 */
package com.ixvevio.core.cpp;

public class LicensingMethodResultOutStringRetBool {
  private transient long nativePtr;
  /**
   * When true, delete() frees the native struct; results built by NativeCredentials and
   * IxveVioCoreNative are created owning.
   */
  protected transient boolean swigCMemOwn;

  protected LicensingMethodResultOutStringRetBool(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    nativePtr = cPtr;
  }

  protected static long getCPtr(LicensingMethodResultOutStringRetBool obj) {
    return (obj == null) ? 0 : obj.nativePtr;
  }

  public LicensingMethodResultOutStringRetBool() {
    this(IxveVioCoreNativeJNI.new_LicensingMethodResultOutStringRetBool(), true);
  }

  @Override protected void finalize() {
    delete();
  }

  /**
   * Ownership is cleared before the native free, so a second call or finalize cannot free the
   * struct twice; afterwards the pointer is zero.
   */
  public synchronized void delete() {
    if (nativePtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        IxveVioCoreNativeJNI.delete_LicensingMethodResultOutStringRetBool(nativePtr);
      }
      nativePtr = 0;
    }
  }

  public void setReturnValue(boolean value) {
    IxveVioCoreNativeJNI.LicensingMethodResultOutStringRetBool_ReturnValue_set(nativePtr, this, value);
  }

  public boolean getReturnValue() {
    return IxveVioCoreNativeJNI.LicensingMethodResultOutStringRetBool_ReturnValue_get(nativePtr, this);
  }

  public void setOutString(String value) {
    IxveVioCoreNativeJNI.LicensingMethodResultOutStringRetBool_OutString_set(nativePtr, this, value);
  }

  /**
   * Each call fetches the string from the native struct again, so later native writes are visible.
   */
  public String getOutString() {
    return IxveVioCoreNativeJNI.LicensingMethodResultOutStringRetBool_OutString_get(nativePtr, this);
  }

}
