package com.ixvevio.core.framework;

/**
 * Resets an object so it can be reused rather than released.
 */
public interface ICleanable {
    /**
     * Clear object for reuse. Objects, which will be cleared, should hold or manage allocated resources
     *
     * The details which changed in object, which was cleared, can be implementation-dependent.
     * Minimum recommendations are to clear:
     * - all references to managed objects
     * - all allocated unmanaged objects
     *
     * Image data bitmaps are recommended to be placed in a Cache sink and will be not purged particularly by this function
     */
    void clear();
}
