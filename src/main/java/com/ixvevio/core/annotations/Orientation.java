/*
 * Integer orientation constants, horizontal 0 and vertical 1, plus a source-retained annotation
 * nested beside them.
 */
package com.ixvevio.core.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class Orientation {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    @Retention(RetentionPolicy.SOURCE)
    public @interface OrientationMode {}
}
