/*
 * Holds a bare native string address without owning it and has no delete, so it never frees what
 * it points to. The no-argument constructor leaves the address zero.
 */
package com.ixvevio.core.cpp;

public class SWIGTYPE_p_std__string {
  private transient long nativePtr;

  protected SWIGTYPE_p_std__string(long cPtr, @SuppressWarnings("unused") boolean futureUse) {
    nativePtr = cPtr;
  }

  protected SWIGTYPE_p_std__string() {
    nativePtr = 0;
  }

  protected static long getCPtr(SWIGTYPE_p_std__string obj) {
    return (obj == null) ? 0 : obj.nativePtr;
  }

}
