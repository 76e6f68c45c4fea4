/*
 * Holds one server validation error as a field name plus message, read by Gson and passed between
 * Android components as a Parcelable. The string constants list the field names the validator
 * value can be compared against, grouped by the form they come from: password change, identity,
 * address and forwarding.
 */
package com.melvelia.nem.ui.productdetail.emails.detail.changepassword.domain.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ValidatorResponse implements Parcelable {

    /**
     * Compare these against getValidator() to find which input to mark; a value that matches none
     * of them is not tied to any field here.
     */
    public static final String FIELD_PASSWORD = "password";
    public static final String FIELD_CURRENT_PWD = "currentPassword";
    public static final String FIELD_NEW_PWD = "newPassword";
    public static final String FIELD_REPEAT_PWD = "repeatNewPassword";

    public static final String FIELD_FIRST_NAME = "firstName";
    public static final String FIELD_LAST_NAME = "lastName";
    public static final String FIELD_EMAIL = "email";
    public static final String FIELD_CIVILITY = "civility";

    public static final String FIELD_ADDRESS1 = "address1";
    public static final String FIELD_ADDRESS2 = "address2";
    public static final String FIELD_CITY = "city";
    public static final String FIELD_ZIP_CODE = "zipCode";
    public static final String FIELD_COUNTRY = "country";

    public static final String FIELD_FORWARD_NUMBER = "forwardNumber";

    /**
     * Short names for the same three password inputs as the current, new and repeat constants
     * above; callers must check whichever set the server sends.
     */
    public static final String FIELD_CURRENT = "current";
    public static final String FIELD_NEW = "new";
    public static final String FIELD_CONFIRM = "confirm";

    @SerializedName("validator")
    private String validator;//Indicate which fields have errors (ex - "password", "currentPassword", "newPassword"...)

    @SerializedName("message")
    private String message; //Error message


    public ValidatorResponse(){
    }

    /**
     * Reads the two strings in the same order writeToParcel writes them; swapping either side
     * would put the message into validator and the reverse.
     */
    protected ValidatorResponse(Parcel in) {
        validator = in.readString();
        message = in.readString();
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getValidator() {
        return validator;
    }

    public void setValidator(String validator) {
        this.validator = validator;
    }

    @Override
    public int describeContents() {
        // No file descriptors are held, so no special parcel content flags are needed.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(validator);
        dest.writeString(message);
    }

    /**
     * Android finds this field by its name CREATOR when it unparcels the object, so it must stay
     * public, static and named as it is.
     */
    public static final Creator<ValidatorResponse> CREATOR = new Creator<ValidatorResponse>() {
        @Override
        public ValidatorResponse createFromParcel(Parcel in) {
            return new ValidatorResponse(in);
        }

        @Override
        public ValidatorResponse[] newArray(int size) {
            return new ValidatorResponse[size];
        }
    };
}
