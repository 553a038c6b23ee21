package com.ixvevio.core.framework;

/**
 * Marks an element of the toolkit that is shown as an Android view.
 */
public interface IView {
}
