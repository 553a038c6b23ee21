/*
 * Holds the fields of one license and reads them from an XML license contract. parseContract walks
 * the contract's child elements with an Android pull parser, and readElementText takes each known
 * element's text and moves past its end tag. Decoder builds one instance from the decrypted key
 * data and one from the contract, then compares them field by field. INVALID and NOT_SET are
 * shared sentinels with null strings and a Long.MIN_VALUE expiry.
 */
package com.ixvevio.core.licensing;

import android.util.Xml;

import com.ixvevio.core.licensing.Decoder.LicenseType;

import java.io.IOException;
import java.io.StringReader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

final class LicenseData
{
    static final LicenseData INVALID = new LicenseData(LicenseType.InvalidLicence, null, null, 0, Long.MIN_VALUE, false, null, null);
    static final LicenseData NOT_SET = new LicenseData(LicenseType.NotSet, null, null, 0, Long.MIN_VALUE, false, null, null);

    final String customer;
    final String orderId;
    final int licenseCount;
    /**
     * Holds epoch milliseconds. When Decoder builds the instance, this is the effective expiry,
     * the earlier of the key's date and the subscription date.
     */
    final long supportExpiresMillis;
    final boolean isTrialLicense;
    final String productCode;
    final String keyCode;
    final LicenseType licenseType;

    public LicenseData(
            LicenseType licenseType,
            String customer, String orderId, int licenseCount,
            long supportExpiresMillis, boolean isTrialLicense, String productCode, String keyCode)
    {
        this.licenseType = licenseType;
        this.customer = customer;
        this.orderId = orderId;
        this.licenseCount = licenseCount;
        this.supportExpiresMillis = supportExpiresMillis;
        this.isTrialLicense = isTrialLicense;
        this.productCode = productCode;
        this.keyCode = keyCode;
    }

    static LicenseData parseContract(String licenseContract) throws XmlPullParserException, IOException
    {
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader(licenseContract));

        // Contract data always carries InvalidLicence. Decoder takes the type from the decrypted
        // key and reads only the customer, order id, count, expiry and key code from here.
        LicenseType licenseType = LicenseType.InvalidLicence;
        String customer = "", orderId = "", productCode = "";
        int licenseCount = 0;
        long supportExpires = Long.MIN_VALUE;
        boolean isTrialLicense = false;
        String keyCode = null;

        // The loop stops at the first END_TAG it reads itself. Known elements are consumed through
        // their own end tag by readElementText, so this is normally the root's closing tag.
        // Whitespace text events have no name and are skipped.
        while (parser.next() != XmlPullParser.END_TAG)
        {
            String name = parser.getName();
            if (name == null) continue;
            switch (name)
            {
                case "Customer":
                    customer = readElementText(parser, "Customer");
                    break;
                case "OrderId":
                    orderId = readElementText(parser, "OrderId");
                    break;
                case "ProductCode":
                    productCode = readElementText(parser, "ProductCode");
                    break;
                case "LicenseCount":
                    // A non-numeric count throws NumberFormatException out of this method.
                    licenseCount = Integer.parseInt(readElementText(parser, "LicenseCount"));
                    break;
                case "SupportExpires":
                    String date = readElementText(parser, "SupportExpires");
                    try {
                        // The date is parsed in the JVM's default time zone. An unparseable date
                        // leaves Long.MIN_VALUE, so the merge comparison in Decoder fails.
                        supportExpires = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.US).parse(date).getTime();
                    } catch (ParseException e) {
                        e.printStackTrace();
                        supportExpires = Long.MIN_VALUE;
                    }
                    break;
                case "IsTrialLicense":
                    // Anything but a case-insensitive 'true', including an empty element, reads as
                    // false.
                    isTrialLicense = Boolean.parseBoolean(readElementText(parser, "IsTrialLicense"));
                    break;
                case "KeyCode":
                    keyCode = readElementText(parser, "KeyCode");
                    break;
                default:
                    break;
            }
        }

        // Empty elements give null text, which is mapped to empty strings here, except for the key
        // code, which stays null.
        return new LicenseData(licenseType, customer == null ? "" : customer, orderId == null ? "" : orderId, licenseCount, supportExpires, isTrialLicense, productCode == null ? "" : productCode, keyCode);
    }

    private static String readElementText(XmlPullParser parser, String elementName) throws IOException, XmlPullParserException
    {
        // Fails unless the parser sits on the named start tag. An element with no text returns
        // null, and the second require still checks its end tag.
        parser.require(XmlPullParser.START_TAG, "", elementName);
        String result = null;
        if (parser.next() == XmlPullParser.TEXT)
        {
            result = parser.getText();
            parser.nextTag();
        }
        parser.require(XmlPullParser.END_TAG, "", elementName);
        return result;
    }
}
