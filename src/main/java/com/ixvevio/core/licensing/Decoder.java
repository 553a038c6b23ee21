/*
 * Turns a license key, or an XML license contract that wraps one, into a fixed licensing state.
 * The constructor takes the key from the contract if one is given, decrypts it through
 * LibsodiumNativeWrapper, and splits the plaintext into pipe-separated header fields and
 * semicolon-separated user data. It then picks a LicenseType from the product code, the trial flag
 * and the dates. When a contract was given, mergeLicenseData checks it against the decrypted
 * values. All state is final and set once per instance, and the accessors below only read it.
 */
package com.ixvevio.core.licensing;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.Locale;
import java.util.regex.Pattern;

public final class Decoder
{
    public enum LicenseType
    {
        NotSet(1),
        Trial(2),
        Full(32),
        TrialExpired(64),
        SubscriptionExpired(128),
        InvalidLicence(255);

        private final int code;

        private LicenseType(int code)
        {
            this.code = code;
        }
    }

    // key code prefix that is rejected for the "DevTeam" customer
    private final static String PRIVATE_KEY_MARKER = "0f223376e5afd4e19d812645555dfe120464cc00dd640a6fb8a8bc8bdf2f2d9a97cc8e330";

    private final int licenseCount;

    private final Hashtable<String, String> userData;

    private final LicenseType licenseType;
    private final Date expiryDate;
    private final LicenseData licenseData;
    /**
     * Number of days until license expires
     */
    private final int daysRemaining;

    /**
     * Use this constructor when no license key is set
     */
    Decoder()
    {
        // These are the same defaults the keyed constructor starts from: zero counts, an epoch
        // expiry and the NotSet type.
        this.licenseCount = 0;
        this.userData = null;
        this.licenseType = LicenseType.NotSet;
        this.expiryDate = new Date(0);
        this.daysRemaining = 0;
        licenseData = LicenseData.NOT_SET;
    }

    /**
     * Deserializes licensing key code.
     * @param keyCode The license key code or license contract XML
     * @throws Exception If the license can't be deserialized
     */
    public Decoder(String keyCode) throws Exception
    {
        // Locals hold the results until the finally block, which assigns each final field exactly
        // once, whether parsing succeeds or the catch runs.
        LicenseType licenseType = LicenseType.NotSet;
        Hashtable<String, String> tempUserData = null;
        int licenseCount = 0;
        Date expiryDate = new Date(0);
        int daysRemaining = 0;
        LicenseData licenseData = LicenseData.NOT_SET;

        try
        {
            LicenseData contractData = null;
            // The contract check ignores case. The key code found inside the contract replaces the
            // argument, so the marker check and the merge below both see the contract's key.
            if (keyCode.toUpperCase(Locale.ENGLISH).contains("<LICENSECONTRACT>"))
            {
                contractData = LicenseData.parseContract(keyCode);
                keyCode = contractData.keyCode;
            }

            String publicKeyHex = "d17432ded614cc184f69f1329a85d95fbb30434be24f2068acc6961e496d7d16";
            String secretKeyHex = "YOUR_SECRET_KEY_HEX";

            // The first 48 hex characters are the nonce, which the wrapper requires to decode to
            // exactly 24 bytes. A key shorter than 48 characters throws here and ends in the
            // catch.
            byte[] plaintextbytecrypted = LibsodiumNativeWrapper.decryptLicense(publicKeyHex, secretKeyHex, keyCode.substring(0, 48), keyCode.substring(48));

            String licStr = new String(plaintextbytecrypted, "UTF-8");

            // Before the first ']' come '|'-separated fields: index 0 is the expiry date, 1 the
            // license count and 3 the trial flag. After it come the user-data pairs. Without a
            // ']', indexOf returns -1 and substring throws.
            String[] dataFields = licStr.substring(0, licStr.indexOf("]")).split(Pattern.quote("|"));

            tempUserData = this.parseUserData(licStr.substring(licStr.indexOf("]") + 1));

            expiryDate = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH).parse(dataFields[0]);
            licenseCount = Integer.parseInt(dataFields[1]);

            Date currentDate = new Date();
            // A missing SubscriptionValidTo, Customer or ProductCode entry yields null, which
            // throws here or in the checks below and lands in the catch.
            Date supportExpiryDate = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH).parse(tempUserData.get("SubscriptionValidTo"));
            boolean isTrial = (Short.parseShort(dataFields[3]) != 0);

            // The effective expiry is the earlier of the header date and the subscription date,
            // and daysRemaining counts down to it.
            if (supportExpiryDate.before(expiryDate))
            {
                expiryDate = supportExpiryDate;
                daysRemaining = daysUntil(expiryDate);
            }
            else
            {
                daysRemaining = daysUntil(expiryDate);
            }

            // The checks run in order and the first match wins: the marker rule, then a product
            // code lacking ANDROID, then trial dating, and otherwise the subscription check.
            if (tempUserData.get("Customer").equals("DevTeam") && keyCode.startsWith(PRIVATE_KEY_MARKER))
            {
                licenseType = LicenseType.InvalidLicence;
            }
            else if (!tempUserData.get("ProductCode").contains("ANDROID"))
            {
                licenseType = LicenseType.InvalidLicence;
            }
            else if (isTrial)
            {
                // A trial counts as expired only once the current time has passed the effective
                // expiry.
                if (currentDate.after(expiryDate))
                    licenseType = LicenseType.TrialExpired;
                else
                    licenseType = LicenseType.Trial;
            }
            else
            {
                // Subscription is compared against a fixed timestamp, not the current time
                if (1552392109013L > supportExpiryDate.getTime())
                    licenseType = LicenseType.SubscriptionExpired;
                else
                    licenseType = LicenseType.Full;
            }

            // The stored expiry millis are the effective expiry, so a contract's SupportExpires
            // must equal that value to pass the merge.
            licenseData = mergeLicenseData(contractData, new LicenseData(licenseType, tempUserData.get("Customer"), tempUserData.get("OrderId"), licenseCount, expiryDate.getTime(), isTrial, tempUserData.get("ProductCode"), keyCode));
        }
        catch (Exception e)
        {
            // Any exception, from decryption through a missing field, resets the state to invalid
            // and rethrows one generic exception.
            licenseCount = 0;
            tempUserData = null;
            licenseType = LicenseType.InvalidLicence;
            expiryDate = new Date(0);
            daysRemaining = 0;
            licenseData = LicenseData.INVALID;
            throw new Exception("Error occurred deserializing the license");
        }
        finally
        {
            this.licenseCount = licenseCount;
            this.licenseType = licenseType;
            this.expiryDate = expiryDate;
            this.userData = tempUserData;
            this.daysRemaining = daysRemaining;
            this.licenseData = licenseData;
        }
    }

    final boolean isTrial()
    {
        return licenseType == LicenseType.Trial;
    }

    final boolean isActive()
    {
        // Only Trial and Full count as active. NotSet and every expired or invalid type do not.
        return licenseType == LicenseType.Trial || licenseType == LicenseType.Full;
    }

    final int getLicenseDaysRemaining()
    {
        return this.daysRemaining;
    }

    final LicenseType getLicenseType()
    {
        return this.licenseType;
    }

    public String getUserData(String key)
    {
        // Returns an empty string when no user data was parsed, but null for a key that is absent
        // from parsed data.
        if (this.userData == null) return "";
        else
        {
            String value = this.userData.get(key);
            return value;
        }
    }

    /**
     * Without a contract, the decrypted data stands. With one, customer and order id must match
     * ignoring case, and count and expiry millis must match exactly; otherwise the INVALID
     * sentinel replaces the data.
     */
    private LicenseData mergeLicenseData(LicenseData contractData, LicenseData licenseData)
    {
        if (contractData == null)
            return licenseData;

        if (!(licenseData.customer.equalsIgnoreCase(contractData.customer) &&
              licenseData.orderId.equalsIgnoreCase(contractData.orderId) &&
              licenseData.licenseCount == contractData.licenseCount &&
              licenseData.supportExpiresMillis == contractData.supportExpiresMillis))
        {
            return LicenseData.INVALID;
        }

        return licenseData;
    }

    private Hashtable<String, String> parseUserData(String userData)
    {
        Hashtable<String, String> levels = new Hashtable<String, String>();

        for (String fields : userData.split(Pattern.quote(";")))
        {
            // Each part is split at its first '=', so 'Customer=A;ProductCode=B=C' gives
            // Customer→A and ProductCode→B=C. A part without '=' throws, and a repeated key keeps
            // its last value.
            levels.put(fields.substring(0, fields.indexOf("=")), fields.substring(fields.indexOf("=") + 1));
        }

        return levels;
    }

    private static int daysBetween(Long date1, Long date2)
    {
        // Integer division truncates toward zero: 36 hours ahead gives 1, and 36 hours past gives
        // -1.
        return (int)((date1 - date2) / (1000 * 60 * 60 * 24));
    }

    private static int daysUntil(Date date1)
    {
        long date2 = new Date().getTime();
        return daysBetween(date1.getTime(), date2);
    }
}
