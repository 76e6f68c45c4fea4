/*
 * Turns a voice message into display strings for one list row, and also lets callers build such
 * rows field by field. The Message constructor derives a day label and an info line from the
 * message date and leaves the contact fields empty. UpdateContactNameUseCase fills phoneName and
 * isNumberInContact in later. The Builder starts from the no-argument constructor, so every text
 * field begins as an empty string.
 */
package com.melvelia.nem.ui.productdetail.voip.voicemessage;

import com.melvelia.nem.R;
import com.melvelia.nem.application.MelveliaApp;
import com.melvelia.nem.ui.productdetail.voip.main.domain.data.Message;
import com.melvelia.nem.utils.DateTimeUtils;

import java.util.Locale;

public class VoIPVoiceMessageViewModel {

    private String id;
    private String date;
    private String info;
    private String phoneNumber;
    private String phoneName;
    private boolean isNumberInContact;
    private String calendar;

    /**
     * Every field but id starts as an empty string or false. id stays null, and the Builder has no
     * id setter, so built rows keep a null id unless setId is called.
     */
    VoIPVoiceMessageViewModel() {
        date = "";
        info = "";
        phoneNumber = "";
        phoneName = "";
        isNumberInContact = false;
        calendar = "";
    }

    VoIPVoiceMessageViewModel(Message voipVoiceMessage) {
        id = voipVoiceMessage.getId();
        calendar = voipVoiceMessage.getDate();
        phoneNumber = voipVoiceMessage.getCaller();
        // The day label is chosen in this order: the localized today string, then the yesterday
        // string, else the date formatted with d MMMM and lower-cased using French casing rules.
        if (DateTimeUtils.isTodayDate(calendar)) {
            this.date = MelveliaApp.getApp().getString(R.string.today);
        } else if (DateTimeUtils.isYesterdayDate(calendar)) {
            this.date = MelveliaApp.getApp().getString(R.string.yesterday);
        } else {
            this.date = DateTimeUtils.convertStandardDateString(calendar, "d MMMM").toLowerCase(Locale.FRANCE);
        }
        // The contact fields start empty here; they are resolved later against the device
        // contacts.
        this.phoneName = "";
        this.isNumberInContact = false;
        // Info joins the time of day and the message duration. Read as a date pattern, 'à' H'h'mm
        // turns 9:05 into à 9h05, giving à 9h05 - followed by whatever getDuration returns.
        this.info = DateTimeUtils.convertStandardDateString(calendar, "'\u00e0' H'h'mm") + " - " + voipVoiceMessage.getDuration();
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getPhoneName() {
        return phoneName;
    }

    public void setPhoneName(String phoneName) {
        this.phoneName = phoneName;
    }

    public boolean isNumberInContact() {
        return isNumberInContact;
    }

    public void setNumberInContact(boolean numberInContact) {
        isNumberInContact = numberInContact;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getCalendar() {
        return calendar;
    }

    public void setCalendar(String calendar) {
        this.calendar = calendar;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public static class Builder {

        VoIPVoiceMessageViewModel voiceMessage;

        public Builder() {
            voiceMessage = new VoIPVoiceMessageViewModel();
        }

        public Builder withDate(String date) {
            voiceMessage.setDate(date);
            return this;
        }

        public Builder withPhoneNumber(String phoneNumber) {
            voiceMessage.setPhoneNumber(phoneNumber);
            return this;
        }

        public Builder withPhoneName(String phoneName) {
            voiceMessage.setPhoneName(phoneName);
            return this;
        }

        public Builder withInfo(String info) {
            voiceMessage.setInfo(info);
            return this;
        }

        public Builder withIsInContact(boolean isInContact) {
            voiceMessage.setNumberInContact(isInContact);
            return this;
        }

        public Builder withCalendar(String calendar) {
            voiceMessage.setCalendar(calendar);
            return this;
        }

        /**
         * Returns the same instance the Builder has been changing, so calling any withX method
         * after build still changes the returned object.
         */
        public VoIPVoiceMessageViewModel build() {
            return voiceMessage;
        }
    }
}
