/*
 * Named int license-type codes whose values are neither consecutive nor in declaration order, so
 * test them by equality against a constant rather than by range.
 */
package com.ixvevio.core.cpp;

public final class NativeLicenseType {
  public final static int LICENSE_TYPE_NO_LICENSE = 0;
  public final static int LICENSE_TYPE_TRIAL = 2;
  public final static int LICENSE_TYPE_FULL = 32;
  public final static int LICENSE_TYPE_FULL_EXPIRED = 4;
  public final static int LICENSE_TYPE_TRIAL_EXPIRED = 64;
  public final static int LICENSE_TYPE_SUBSCRIPTION_EXPIRED = 128;
  public final static int LICENSE_TYPE_INVALID_DEVELOPER_LICENSE = 15;
  public final static int LICENSE_TYPE_REQUIRES_VALIDATION = 47;
  public final static int LICENSE_TYPE_INVALID_LICENSE = 255;
}
