/*
 * Holds the directory-listing options a user can publish, mapped to and from JSON by Gson through
 * the SerializedName keys. Each boolean flag switches on one item, and some flags have a matching
 * text field. equalTo decides whether two settings differ in a way that matters: when the
 * directory is inactive on both sides, nothing else is compared. The names, address and email text
 * are never compared, only their flags.
 */
package com.melvelia.nem.ui.productdetail.mobile.publicdirectorysetting.domain.data;

import com.google.gson.annotations.SerializedName;

public class PublicDirectorySettingValue {

    /**
     * Master switch; when false on both sides equalTo ignores every other field.
     */
    @SerializedName("flagActiveDirectory")
    private boolean flagActiveDirectory;
    @SerializedName("flagOnlyLastName")
    private boolean flagOnlyLastName;
    @SerializedName("firstName")
    private String firstName;
    @SerializedName("lastName")
    private String lastName;
    @SerializedName("flagAddress")
    private boolean flagAddress;
    @SerializedName("address")
    private String address;
    @SerializedName("flagNoProspection")
    private boolean flagNoProspection;
    @SerializedName("flagEmail")
    private boolean flagEmail;
    @SerializedName("email")
    private String email;
    @SerializedName("flagProfession")
    private boolean flagProfession;
    @SerializedName("profession")
    private String profession;
    @SerializedName("flagReverseDirectory")
    private boolean flagReverseDirectory;


    public boolean getFlagActiveDirectory() {
        return flagActiveDirectory;
    }

    public void setFlagActiveDirectory(boolean flagActiveDirectory) {
        this.flagActiveDirectory = flagActiveDirectory;
    }

    public boolean getFlagOnlyLastName() {
        return flagOnlyLastName;
    }

    public void setFlagOnlyLastName(boolean flagOnlyLastName) {
        this.flagOnlyLastName = flagOnlyLastName;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public boolean getFlagAddress() {
        return flagAddress;
    }

    public void setFlagAddress(boolean flagAddress) {
        this.flagAddress = flagAddress;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public boolean getFlagNoProspection() {
        return flagNoProspection;
    }

    public void setFlagNoProspection(boolean flagNoProspection) {
        this.flagNoProspection = flagNoProspection;
    }

    public boolean getFlagEmail() {
        return flagEmail;
    }

    public void setFlagEmail(boolean flagEmail) {
        this.flagEmail = flagEmail;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public boolean getFlagProfession() {
        return flagProfession;
    }

    public void setFlagProfession(boolean flagProfession) {
        this.flagProfession = flagProfession;
    }

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public boolean getFlagReverseDirectory() {
        return flagReverseDirectory;
    }

    public void setFlagReverseDirectory(boolean flagReverseDirectory) {
        this.flagReverseDirectory = flagReverseDirectory;
    }

    /**
     * data must be non-null. Example: both inactive with different email flags gives true; one
     * active and one inactive gives false without checking the rest.
     */
    public boolean equalTo(PublicDirectorySettingValue data){
        if(flagActiveDirectory == data.flagActiveDirectory && !flagActiveDirectory)
            return true;

        return flagActiveDirectory == data.flagActiveDirectory && compareExtraSession(data);
    }

    /**
     * Compares all six option flags and the profession text, and mutates this object by turning a
     * null profession into an empty string. In the presenter this is the server baseline, so the
     * mutation sticks to it.
     */
    private boolean compareExtraSession(PublicDirectorySettingValue data) {
        profession = profession == null ? "" : profession;
        boolean flagNoProspecitonSame = flagNoProspection == data.getFlagNoProspection();
        boolean flagOnlyLNameSame = flagOnlyLastName == data.getFlagOnlyLastName();
        boolean flagAddressSame = flagAddress == data.getFlagAddress();
        boolean flagEmailSame = flagEmail == data.getFlagEmail();
        boolean flagProfSame =  flagProfession == data.getFlagProfession();

        // Profession text counts only when both sides have the flag on. Example: this "" (coerced
        // from null) against data null gives "".equals(null), false, so the settings differ.
        if(flagProfession && data.getFlagProfession()){
            flagProfSame = profession.equals(data.getProfession());
        }

        boolean reverseDirectorySame = flagReverseDirectory == data.getFlagReverseDirectory();
        return flagNoProspecitonSame && flagOnlyLNameSame && flagAddressSame && flagEmailSame && flagProfSame && reverseDirectorySame;
    }

}
