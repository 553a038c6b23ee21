/*
 * Memberless marker annotation; source retention means it is dropped at compilation.
 */
package com.ixvevio.core.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface Visibility {
}
