/*
 * Argument and type checks that throw on failure instead of returning a flag. The boolean, null
 * and NaN checks raise IllegalArgumentException, while the type and real-number checks raise
 * UnsupportedOperationException.
 */
package com.ixvevio.core.utility;

public class Guard {

	public static void isTrue(boolean value, String errorMessage) {
		if (!value) {
			throw new IllegalArgumentException(errorMessage);
		}
	}

	public static void notNull(Object value, String errorMessage) {
		if (value == null) {
			throw new IllegalArgumentException(errorMessage);
		}
	}

	public static <T> T instanceOf(Object value, Class<T> cls) {
		return instanceOf(value, cls, "Expected instance of %s");
	}

	/**
	 * The format receives the class's simple name as its only argument. A null value fails
	 * isInstance, so null throws here as well.
	 */
	public static <T> T instanceOf(Object value, Class<T> cls, String errorMessageFormat) {
		if (cls.isInstance(value)) {
			return cls.cast(value);
		}

		throw new UnsupportedOperationException(String.format(errorMessageFormat, cls.getSimpleName()));
	}

	/**
	 * Works like instanceOf but gives a null value its own error message.
	 */
	public static <T> T instanceOfAndNotNull(Object value, Class<T> cls) {
		if (value != null) {
			return instanceOf(value, cls);
		}

		throw new UnsupportedOperationException(String.format("Expected non null instance of %s", cls.getSimpleName()));
	}

	/**
	 * Returns null both for a null value and for a value of another type, so callers cannot tell
	 * the two cases apart.
	 */
	public static <T> T as(Object value, Class<T> cls) {
		if (cls.isInstance(value)) {
			return cls.cast(value);
		}

		return null;
	}

	public static void argumentIsRealNumber(double value) {
		if (!DoubleUtil.isRealNumber(value)) {
			throw new UnsupportedOperationException(String.format("Value %s is not a real number", Double.toString(value)));
		}
	}

	public static void argumentIsNotNan(double value) {
		if (Double.isNaN(value)) {
			throw new IllegalArgumentException("Value is Double.NaN");
		}
	}
}
