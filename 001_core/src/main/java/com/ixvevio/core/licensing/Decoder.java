/*
 * Turns nothing, an app install time, or a signed runtime key into an immutable license record
 * holding a type, expiry, days remaining, seat quantity, key/value user data and merged contract
 * details. The Context constructor stores a first-seen install time in private preferences and
 * derives a 30-day trial from it. The String constructor verifies the key through the native
 * signature wrapper, parses the decoded payload and classifies it. Credentials reads the result
 * through isLicensed, getLicenseType and getUserData.
 */
package com.ixvevio.core.licensing;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.format.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.Locale;
import java.util.regex.Pattern;

public final class Decoder {
    private final int quantity;
    private final LicenseType type;
    private final Date expiryDate;
    private final Hashtable<String, String> userData;
    private final int daysRemaining;
    private final LicenseDetails licenseDetails;

    /**
     * Placeholder used before any license is supplied; its NotSet type is what lets
     * Credentials.checkTrial replace it.
     */
    Decoder() {
        quantity = 0;
        userData = null;
        type = LicenseType.NotSet;
        expiryDate = new Date(0);
        daysRemaining = 0;
        licenseDetails = LicenseDetails.EMPTY;
    }

    Decoder(Context context) {
        Long installDate = getInstallDate(context);
        quantity = 1;
        userData = null;
        // Trial lasts 30 days from install
        expiryDate = new Date(installDate + 2592000000L);
        // Counts whole days from now, e.g. installed 10.5 days ago gives 19.
        daysRemaining = daysUntil(expiryDate);

        // An expiry more than 365 whole days after this fixed timestamp is marked expired whatever
        // the remaining days.
        if (daysBetween(expiryDate.getTime(), 1509716581656L) > 365) {
            type = LicenseType.TrialExpired;
        } else {
            // daysRemaining truncates toward zero, so with under one day left it is 0 and the
            // trial already counts as expired.
            type = daysRemaining > 0 ? LicenseType.Trial : LicenseType.TrialExpired;
        }

        licenseDetails = new LicenseDetails(type, "", "", 1, expiryDate.getTime(), true, "SC-ANDROID-2D-ENTERPRISE-SRC", "");
    }

    private Long getInstallDate(Context context) {
        final SharedPreferences prefs = context.getSharedPreferences("com.ixvevio.core.licensing.preferences", Context.MODE_PRIVATE);
        // 0 means not yet stored; once written, later calls return the same stored time even if
        // the package's reported time changes.
        Long installDate = prefs.getLong("InstallDate", 0);

        Long firstInstallTime = getFirstInstallTime(context.getPackageManager(), context.getPackageName());
        if (installDate == 0) {
            SharedPreferences.Editor editor = prefs.edit();
            // Falls back to the current time when the package lookup returned null.
            installDate = (firstInstallTime != null) ? firstInstallTime : System.currentTimeMillis();
            editor.putLong("InstallDate", installDate);
            editor.commit();
        }
        return installDate;
    }

    private Long getFirstInstallTime(final PackageManager packageManager, final String packageName) {
        try {
            PackageInfo info = packageManager.getPackageInfo(packageName, 0);
            // Reads firstInstallTime reflectively; any lookup or reflection failure yields null.
            return PackageInfo.class.getField("firstInstallTime").getLong(info);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        } catch (IllegalAccessException e) {
            return null;
        } catch (NoSuchFieldException e) {
            return null;
        } catch (IllegalArgumentException e) {
            return null;
        } catch (SecurityException e) {
            return null;
        }
    }

    /**
     * Any verification or parsing failure lands in the catch, which throws a generic exception, so
     * the caller gets no instance.
     */
    public Decoder(String runtimeLicenseKey) throws Exception {
        String signature;
        int quantity = 0;
        Hashtable<String, String> userData = null;
        LicenseType type = LicenseType.NotSet;
        Date expiryDate = new Date(0);
        int daysRemaining = 0;
        LicenseDetails licenseDetails = LicenseDetails.EMPTY;

        try {
            LicenseDetails licenseContract = null;

            // License could contain a licence contract, so parse accordingly
            if (runtimeLicenseKey.toUpperCase(Locale.ENGLISH).contains("<LICENSECONTRACT>")) {
                licenseContract = LicenseDetails.parseContract(runtimeLicenseKey);
                signature = licenseContract.licenseKey;
            } else {
                // signature is at start
                signature = runtimeLicenseKey;
            }

            String publicKey = "d17432ded614cc184f69f1329a85d95fbb30434be24f2068acc6961e496d7d16";
            String signerPublicKey = "46d473afaad2c824631005c984bfc56fb59536eaa87508cb1a8622967b61e902";
            // The first 48 characters are the signature and the rest the signed data; a shorter
            // key throws here.
            String sig = signature.substring(0, 48);
            String sigData = signature.substring(48);

            // Verify that the license is signed by the public key/signer public key
            byte[] webLicenseKey = LibsodiumNativeWrapper.openSignedMessage(publicKey, signerPublicKey, sig, sigData);

            // Payload: header fields separated by '|', then ']' and 'key=value' pairs separated by ';'
            String decompressedXML = new String(webLicenseKey, "UTF-8");
            // Example payload "01-Jan-2030|5|x|1]Customer=C;ProductCode=ANDROID" gives expiry
            // 01-Jan-2030, quantity 5 and trial flag 1 from info[3].
            String details = decompressedXML.substring(0, decompressedXML.indexOf("]"));

            String[] info = details.split(Pattern.quote("|"));
            // A ';' segment without '=' makes substring throw; with duplicate keys the later value
            // wins.
            userData = parseUserData(decompressedXML.substring(decompressedXML.indexOf("]") + 1));

            // Default format for dates is dd-MMM-yyyy
            expiryDate = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH).parse(info[0]);
            quantity = Integer.parseInt(info[1]);
            // A missing SubscriptionValidTo makes parsing fail, which ends in the invalid-license
            // exception.
            Date validTo = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH).parse(userData.get("SubscriptionValidTo"));

            boolean isTrial = Short.parseShort(info[3]) != 0;

            Date now = new Date();
            // The earlier date wins: an expiry of 01-Jan-2030 and valid-to of 01-Jun-2029 make
            // 01-Jun-2029 both the expiry and the days-remaining base.
            if (validTo.before(expiryDate)) {
                expiryDate = validTo;
                daysRemaining = daysUntil(validTo);
            } else {
                daysRemaining = daysUntil(expiryDate);
            }

            // License Type
            if (userData.get("Customer").equals("DevTeam")
                    && signature.startsWith("0f232415280bc19828c6294d90635ebef4fda87f67b7a13ba49e6067458f4270a3ecb4bf8")) {
                type = LicenseType.InvalidLicence;
            } else if (!userData.get("ProductCode").contains("ANDROID")) {
                type = LicenseType.InvalidLicence;
            } else {
                // Trial keys are judged against the current time, non-trial keys by
                // SubscriptionValidTo against the fixed timestamp.
                if (isTrial) {
                    if (now.after(expiryDate)) {
                        type = LicenseType.TrialExpired;
                    } else {
                        type = LicenseType.Trial;
                    }
                } else if (1509716581656L > validTo.getTime()) {
                    type = LicenseType.SubscriptionExpired;
                } else {
                    type = LicenseType.Full;
                }
            }

            licenseDetails = mergeLicense(licenseContract, new LicenseDetails(type, userData.get("Customer"), userData.get("OrderId"),
                    quantity, expiryDate.getTime(), isTrial, userData.get("ProductCode"), signature));
        } catch (Exception ex) {
            quantity = 0;
            userData = null;
            type = LicenseType.InvalidLicence;
            expiryDate = new Date(0);
            daysRemaining = 0;
            licenseDetails = LicenseDetails.INVALID;
            throw new Exception("Error occurred deserializing the license");
        } finally {
            this.quantity = quantity;
            this.type = type;
            this.expiryDate = expiryDate;
            this.userData = userData;
            this.daysRemaining = daysRemaining;
            this.licenseDetails = licenseDetails;
        }
    }

    final boolean isTrial() {
        return type == LicenseType.Trial;
    }

    final boolean isLicensed() {
        return (type == LicenseType.Trial || type == LicenseType.Full);
    }

    final int getDaysRemaining() {
        return daysRemaining;
    }

    final LicenseType getLicenseType() {
        return type;
    }

    public String getUserData(String key) {
        // Returns an empty string with no parsed data, but null for a key absent from parsed data.
        return userData != null ? userData.get(key) : "";
    }

    /**
     * Without a contract, the key's details stand; with one, customer and order id
     * (case-insensitively), quantity and trial flag must all match, or INVALID is returned.
     */
    private LicenseDetails mergeLicense(LicenseDetails licenseContract, LicenseDetails licenseDetails) {
        if (licenseContract == null) {
            return licenseDetails;
        }

        if (licenseDetails.customer.equalsIgnoreCase(licenseContract.customer)
                && licenseDetails.orderId.equalsIgnoreCase(licenseContract.orderId)
                && licenseDetails.quantity == licenseContract.quantity
                && licenseDetails.isTrial == licenseContract.isTrial) {
            return licenseDetails;
        }

        return LicenseDetails.INVALID;
    }

    private Hashtable<String, String> parseUserData(String userData) {
        Hashtable<String, String> rc = new Hashtable<>();

        // An empty string still yields one empty segment, which throws in substring.
        for (String kvp : userData.split(Pattern.quote(";"))) {
            rc.put(kvp.substring(0, kvp.indexOf("=")), kvp.substring(kvp.indexOf("=") + 1));
        }

        return rc;
    }

    private static int daysBetween(Long onDate, Long fromDate) {
        Long diff = onDate - fromDate;
        // Integer division truncates toward zero, so -1.5 days gives -1 and 0.9 days gives 0.
        return (int) (diff / DateUtils.DAY_IN_MILLIS);
    }

    private static int daysUntil(Date date) {
        Long now = System.currentTimeMillis();
        return daysBetween(date.getTime(), now);
    }

    /**
     * Only Trial and Full count as licensed in isLicensed.
     */
    public enum LicenseType {
        NotSet(1),
        Trial(2),
        Full(32),
        TrialExpired(64),
        SubscriptionExpired(128),
        InvalidLicence(255);

        private final int source;

        LicenseType(int value) {
            this.source = value;
        }
    }
}
