/*
 * Reads the device contacts through the ContentResolver and Android's contacts provider. Two
 * lookups each find the contact for a single phone number, and a bulk read builds a map from
 * normalised numbers to ContactContract entries. formatMobileNumber normalises each bulk-read
 * number by keeping only digits and '+', so a caller looking up the map must normalise its key the
 * same way. The queries need the READ_CONTACTS permission, and on normal paths each cursor is
 * closed before the method returns.
 */
package com.melvelia.nem.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import java.util.HashMap;
import java.util.Map;

/**
 * Util access to Contact on mobile
 */

public class ContactUtils {

    private ContactUtils() {

    }

    /**
     * @param context : Context
     * @param mobile  : mobile number
     * @return name of contact base on given mobile, null otherwise.
     */
    @SuppressWarnings("TryFinallyCanBeTryWithResources")
    public static String getContactName(Context context, String mobile) {
        // Uri.encode escapes characters such as spaces, '+' and '#', so the raw number forms a
        // single path segment of the lookup URI.
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(mobile));
        String[] projection = {
                ContactsContract.PhoneLookup.DISPLAY_NAME
        };

        Cursor cursor = context.getContentResolver().query(uri,
                projection, null, null, null);

        // A null cursor means the query could not run; this is reported the same way as no match,
        // by returning null.
        if (cursor == null) {
            return null;
        }
        String contactName = null;
        // Only the first row is read, so when several contacts share the number, the provider's
        // first one is used.
        if (cursor.moveToFirst()) {
            int nameIndex = cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME);
            contactName = cursor.getString(nameIndex);
        }
        if (!cursor.isClosed()) {
            cursor.close();
        }
        return contactName;
    }

    /**
     * @param context : Context
     * @param mobile  : mobile number
     * @return name and type label of contact base on given mobile, empty array if the lookup fails.
     */
    @SuppressWarnings("TryFinallyCanBeTryWithResources")
    public static String[] getContactNameAndType(Context context, String mobile) {
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(mobile));
        String[] projection = {
                ContactsContract.PhoneLookup.DISPLAY_NAME, ContactsContract.PhoneLookup.TYPE,
                ContactsContract.PhoneLookup.LABEL
        };

        Cursor cursor = context.getContentResolver().query(uri,
                projection, null, null, null);

        // Returns an empty array here but a two-element array otherwise, so callers must check the
        // length before reading index 0 or 1.
        if (cursor == null) {
            return new String[]{};
        }
        // With no matching row these defaults give ["", ""], because type 0 selects typeLabel,
        // which is still empty.
        String contactName = "";
        int type = 0;
        String typeLabel = "";
        if (cursor.moveToFirst()) {
            int nameIndex = cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME);
            contactName = cursor.getString(nameIndex);
            type = cursor.getInt(cursor.getColumnIndex(ContactsContract.PhoneLookup.TYPE));
            typeLabel = cursor.getString(cursor.getColumnIndex(ContactsContract.PhoneLookup
                    .LABEL));
        }
        if (!cursor.isClosed()) {
            cursor.close();
        }
        // A non-zero type becomes the platform's localised label for that type, ignoring LABEL;
        // type 0 (custom) keeps the LABEL text the user entered.
        String label = type != 0 ? ContactsContract.CommonDataKinds.Phone
                .getTypeLabel(context.getResources(), type,
                        "").toString() : typeLabel;
        return new String[]{contactName, label};
    }

    /**
     * @param context : Context
     * @return - Hashmap of phone - contact info.
     */
    public static Map<String, ContactContract> getAllContacts(Context context) {
        String[] projection = new String[]{
                ContactsContract.Contacts.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER,
                ContactsContract.CommonDataKinds.Phone.TYPE,
                ContactsContract.CommonDataKinds.Phone.LABEL
        };
        ContentResolver cr = context.getContentResolver();
        // Queries every phone row, so a contact with several numbers yields several rows and
        // several map entries.
        Cursor phones = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection, null, null, null);
        Map<String, ContactContract> contacts = new HashMap<>();

        if (phones != null && phones.moveToFirst()) {
            do {
                String displayName = phones.getString(phones.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                int type = phones.getInt(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE));
                String typeLabel =
                        phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.LABEL));
                String number = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                // Same label rule as getContactNameAndType: the localised type label replaces the
                // custom LABEL column unless the type is 0.
                if (type != 0) {
                    typeLabel = ContactsContract.CommonDataKinds.Phone
                            .getTypeLabel(context.getResources(), type,
                                    "").toString();
                }

                // Normalising before using the number as the key merges differently written
                // numbers. For example, "+33 6 12-34" and "+33612 34" both become "+3361234", and
                // the later row replaces the earlier one in the map.
                number = formatMobileNumber(number);
                ContactContract contactContract = new ContactContract(displayName, number);
                contactContract.setType(type);
                contactContract.setLabel(typeLabel);
                contacts.put(number, contactContract);
            } while (phones.moveToNext());
        }
        if (phones != null) {
            phones.close();
        }
        return contacts;
    }

    /**
     * @param number : the number string before format.
     * @return       : the number string keeping only digits and '+'.
     */
    public static String formatMobileNumber(String number) {
        StringBuilder numberBuilder = new StringBuilder("");

        // Null or empty input yields an empty string, never null.
        if (StringUtil.isNullOrEmpty(number)) {
            return numberBuilder.toString();
        }

        for (int i = 0; i < number.length(); i++) {
            @SuppressWarnings("UnnecessaryLocalVariable") char digit = number.charAt(i);

            // Keeps ASCII digits, and '+' wherever it appears; every other character is dropped,
            // so "(06) 12-34" becomes "061234".
            if ((digit >= '0' && digit <= '9') || digit == '+') {
                numberBuilder.append(Character.toString(digit));
            }
        }
        return numberBuilder.toString();
    }
}
