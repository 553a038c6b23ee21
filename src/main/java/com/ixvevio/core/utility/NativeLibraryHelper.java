/*
 * Loads the module's native libraries by name through System.loadLibrary. A static list records
 * each library that loaded successfully, so repeated requests for the same name are skipped.
 */
package com.ixvevio.core.utility;

import java.util.ArrayList;

public final class NativeLibraryHelper {
    /**
     * Holds only names whose load succeeded, because the add comes after loadLibrary returns.
     */
    private static final ArrayList<String> loadedLibraries = new ArrayList<>();

    public static final String CORE = "core";
    public static final String DATA = "data";
    public static final String DRAWING = "drawing";
    public static final String CHARTING = "charting";
    public static final String CHARTING_3D = "charting3d";

    public static void tryLoadLibrary(String libraryName) throws UnsatisfiedLinkError {
        if (loadedLibraries.contains(libraryName)) {
            return;
        }

        // If this throws UnsatisfiedLinkError, the name is not recorded, so a later call tries the
        // load again.
        System.loadLibrary(libraryName);
        loadedLibraries.add(libraryName);
    }

    public static void tryLoadCoreLibrary() {
        tryLoadLibrary(CORE);
    }

    public static void tryLoadDataLibrary() {
        tryLoadLibrary(DATA);
    }

    public static void tryLoadDrawingLibrary() {
        tryLoadLibrary(DRAWING);
    }

    public static void tryLoadChartingLibrary() {
        tryLoadLibrary(CHARTING);
    }

    public static void tryLoadCharting3DLibrary() {
        // The 3D library is loaded only after core, so core's symbols are available to it.
        tryLoadCoreLibrary();
        tryLoadLibrary(CHARTING_3D);
    }
}
