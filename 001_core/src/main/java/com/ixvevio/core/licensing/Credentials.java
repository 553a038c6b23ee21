/*
 * Holds one process-wide license in static fields shared by every subclass, and answers license
 * queries from it. The static initializer starts it in the NotSet state. setRuntimeLicenseKey
 * replaces it with a decoded key. checkTrial builds an install-based trial only while nothing is
 * set, so calling it after a key has been set keeps that key. isLicenseValid also scans the call
 * stack for a JUnit runner, and that result can make it return true on its own.
 */
package com.ixvevio.core.licensing;

import android.content.Context;

import java.util.Objects;

public abstract class Credentials {
    private static boolean trialDisabled = false;
    private static Decoder license;
    private static String runtimeLicenseKey;
    private static Boolean runningUnderTest = null;

    static {
        resetLicense();
    }

    protected static void initialize() {
        resetLicense();
    }

    private static void resetLicense() {
        license = new Decoder();
    }

    /**
     * If decoding throws, runtimeLicenseKey has already been stored but the previous license stays
     * in place.
     */
    public static void setRuntimeLicenseKey(String runtimeLicense) throws Exception {
        runtimeLicenseKey = runtimeLicense;
        license = new Decoder(runtimeLicense);
    }

    public static void checkTrial(Context context) {
        runtimeLicenseKey = "";
        if (license.getLicenseType() == Decoder.LicenseType.NotSet) {
            license = new Decoder(context);
        }
    }

    protected final boolean isTrial() {
        return license.isTrial() && !trialDisabled;
    }

    protected final boolean isLicenseValid() {

        // Captures the earlier test-run result before it may be cleared below, so a change from
        // true to false can be detected.
        boolean wasRunningUnderTest = runningUnderTest != null && runningUnderTest;

        // Periodically re-check for running under test, based on a random number.
        if (wasRunningUnderTest && (Math.random() < 0.1)) {
            runningUnderTest = null;
        }

        // Null means unknown. It starts null and is cleared on about one call in ten while true,
        // so only then is the stack rescanned; once the scan finds false it is never repeated.
        if (runningUnderTest == null) {
            StackTraceElement[] elements = Thread.currentThread().getStackTrace();
            runningUnderTest = false;
            for (StackTraceElement s : elements) {
                if (Objects.equals(s.getClassName(), "org.junit.runners.ParentRunner")) {
                    runningUnderTest = true;
                    break;
                }
            }
        }

        // If we've been running under test previously, then suddenly not running under test, disable IxveVio
        if (wasRunningUnderTest && !runningUnderTest) {
            // A process that was seen under a JUnit runner and no longer is gets false here, even
            // when the key itself is licensed.
            return false;
        }

        // Otherwise the result is true under a JUnit runner, or when the decoded type is Trial or
        // Full.
        return runningUnderTest || license.isLicensed();
    }

    protected final int getLicenseDaysRemaining() {
        return license.getDaysRemaining();
    }

    protected final Decoder.LicenseType getLicenseType() {
        return license.getLicenseType();
    }

    protected final String getProductCode() {
        return license.getUserData("ProductCode");
    }

    protected final String getCustomer() {
        return license.getUserData("Customer");
    }

    protected final String getSerialKey() {
        return license.getUserData("SerialKey");
    }

    protected final String getOrderId() {
        return license.getUserData("OrderId");
    }

    protected final String getLicensedTo() {
        return license.getUserData("LicensedTo");
    }
}
