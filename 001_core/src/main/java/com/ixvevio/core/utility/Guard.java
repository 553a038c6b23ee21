package com.ixvevio.core.utility;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class Guard {

  /** Throw an IllegalArgumentException if the specified value is false. */
  public static void isTrue(final boolean arg, final String message) {
    if (!arg) {
      throw new IllegalArgumentException(message);
    }
  }

  /** Throw an IllegalArgumentException if the specified object is null. */
  public static void notNull(final Object arg, final String message) {
    if (arg == null) {
      throw new IllegalArgumentException(message);
    }
  }

  /**
   * Throw an UnsupportedOperationException if the specified object is not an instance of the given
   * type.
   */
  public static <T> T instanceOf(final Object arg, final Class<T> clazz) {
    // The default message uses the simple class name, e.g. "Expected instance of Double".
    return instanceOf(arg, clazz, String.format("Expected instance of %s", clazz.getSimpleName()));
  }

  public static <T> T instanceOf(
      final Object arg, final Class<T> clazz, final String errorMessage) {
    // isInstance is false for null, so a null argument always throws here.
    if (clazz.isInstance(arg)) {
      return clazz.cast(arg);
    } else {
      throw new UnsupportedOperationException(errorMessage);
    }
  }

  @NonNull
  public static <T> T instanceOfAndNotNull(final Object arg, final Class<T> clazz) {
    // Checked separately so a null gets its own "non null" message instead of the generic type
    // message.
    if (arg != null) {
      return instanceOf(arg, clazz);
    } else {
      throw new UnsupportedOperationException(
          String.format("Expected non null instance of %s", clazz.getSimpleName()));
    }
  }

  /** Cast the given object to a class or return null. */
  @Nullable
  public static <T> T as(final Object arg, final Class<T> clazz) {
    // Returns null both for null input and for a value of another type; callers cannot tell the
    // two apart.
    if (clazz.isInstance(arg)) {
      return clazz.cast(arg);
    } else {
      return null;
    }
  }

  public static void argumentIsRealNumber(final double value) {
    // Which values count as real is decided by DoubleUtil.isRealNumber; failures throw
    // UnsupportedOperationException, not IllegalArgumentException.
    if (!DoubleUtil.isRealNumber(value)) {
      throw new UnsupportedOperationException(
          String.format("Value %s is not a real number", Double.toString(value)));
    }
  }

  public static void argumentIsNotNan(final double x) {
    // NaN must be tested with isNaN because NaN never equals itself.
    if (Double.isNaN(x)) {
      throw new IllegalArgumentException("Value is Double.NaN");
    }
  }
}
