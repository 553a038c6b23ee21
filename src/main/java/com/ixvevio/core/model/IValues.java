/*
 * Declares a typed value container reporting its element count and element class.
 */
package com.ixvevio.core.model;

import com.ixvevio.core.framework.ICleanable;

public interface IValues<T> extends ICleanable
{
    int size();
    /**
     * Gives T's class at runtime, since Java erases generic types.
     */
    Class<T> getValuesType();
}
