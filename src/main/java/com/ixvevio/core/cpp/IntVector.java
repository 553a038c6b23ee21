/*
 * Presents a vector of ints stored in native memory as a java.util.List<Integer>. Every read and
 * write goes through IxveVioCoreNativeJNI with the native pointer. AbstractList supplies
 * iteration, equals and the other List methods on top of get, set, add, remove and size.
 */
package com.ixvevio.core.cpp;

import java.util.AbstractList;
import java.util.RandomAccess;

public class IntVector extends AbstractList<Integer> implements RandomAccess {
  /**
   * Address of the native vector; it is zero once delete has run.
   */
  private transient long nativePtr;
  /**
   * True when this wrapper must free the native vector; each public constructor creates the vector
   * as owned.
   */
  protected transient boolean swigCMemOwn;

  protected IntVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    nativePtr = cPtr;
  }

  protected static long getCPtr(IntVector obj) {
    return (obj == null) ? 0 : obj.nativePtr;
  }

  public IntVector(int[] initialElements) {
    this();
    // Reserving the full length first lets the loop append without repeated native reallocation.
    reserve(initialElements.length);

    for (int element : initialElements) {
      add(element);
    }
  }

  public IntVector(Iterable<Integer> initialElements) {
    this();

    // Each element is unboxed to int, so a null element throws NullPointerException partway
    // through filling.
    for (int element : initialElements) {
      add(element);
    }
  }

  public IntVector() {
    this(IxveVioCoreNativeJNI.new_IntVector__SWIG_0(), true);
  }

  public IntVector(IntVector other) {
    this(IxveVioCoreNativeJNI.new_IntVector__SWIG_1(IntVector.getCPtr(other), other), true);
  }

  public IntVector(int count, int value) {
    this(IxveVioCoreNativeJNI.new_IntVector__SWIG_2(count, value), true);
  }

  @Override protected void finalize() {
    delete();
  }

  /**
   * Clearing the ownership flag before the native free means the vector is freed once, even across
   * repeated calls and the later finalize. A wrapper that does not own the vector only forgets its
   * pointer.
   */
  public synchronized void delete() {
    if (nativePtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        IxveVioCoreNativeJNI.delete_IntVector(nativePtr);
      }
      nativePtr = 0;
    }
  }


  public java.lang.Integer get(int index) {
    return IxveVioCoreNativeJNI.IntVector_doGet(nativePtr, this, index);
  }

  public java.lang.Integer set(int index, java.lang.Integer e) {
    return IxveVioCoreNativeJNI.IntVector_doSet(nativePtr, this, index, e);
  }

  public boolean add(java.lang.Integer e) {
    // Bumping modCount lets AbstractList's iterators fail fast when the list is changed
    // structurally during iteration.
    modCount++;
    IxveVioCoreNativeJNI.IntVector_doAdd__SWIG_0(nativePtr, this, e);
    return true;
  }

  public void add(int index, java.lang.Integer e) {
    modCount++;
    IxveVioCoreNativeJNI.IntVector_doAdd__SWIG_1(nativePtr, this, index, e);
  }

  public java.lang.Integer remove(int index) {
    modCount++;
    return IxveVioCoreNativeJNI.IntVector_doRemove(nativePtr, this, index);
  }

  protected void removeRange(int fromIndex, int toIndex) {
    modCount++;
    IxveVioCoreNativeJNI.IntVector_doRemoveRange(nativePtr, this, fromIndex, toIndex);
  }

  public int size() {
    return IxveVioCoreNativeJNI.IntVector_doSize(nativePtr, this);
  }

  public long capacity() {
    return IxveVioCoreNativeJNI.IntVector_capacity(nativePtr, this);
  }

  public void reserve(long n) {
    IxveVioCoreNativeJNI.IntVector_reserve(nativePtr, this, n);
  }

  public boolean isEmpty() {
    return IxveVioCoreNativeJNI.IntVector_isEmpty(nativePtr, this);
  }

  public void clear() {
    IxveVioCoreNativeJNI.IntVector_clear(nativePtr, this);
  }

}
