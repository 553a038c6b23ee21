/*
 * Checks that the core library load can be called twice in a row, while the data library load
 * throws UnsatisfiedLinkError on the second try as well as the first.
 */
package com.ixvevio.core.utility;

import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NativeLibraryHelperTest {

    @Test
    public void loadsCoreOnceAndRetriesAFailedLoad() {
        NativeLibraryHelper.tryLoadCoreLibrary();
        NativeLibraryHelper.tryLoadCoreLibrary();

        assertThrows(UnsatisfiedLinkError.class, NativeLibraryHelper::tryLoadDataLibrary);
        assertThrows(UnsatisfiedLinkError.class, NativeLibraryHelper::tryLoadDataLibrary);
    }
}
