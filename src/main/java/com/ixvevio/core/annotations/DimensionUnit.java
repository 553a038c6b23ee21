/*
 * Marker annotation with source retention, so compilation drops it entirely.
 */
package com.ixvevio.core.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface DimensionUnit {}
