/*
 * Holds one row of display-ready text for the mobile history list, built either from a
 * CurrentMonthConsumption or from a Message. Both building constructors turn the raw date into a
 * day label (today, yesterday, or the date as d MMMM yyyy lowercased with the French locale) and
 * build a duration string whose shape depends on the type. phoneName starts empty and is later set
 * by the contact-name use case. The class is Parcelable: writeToParcel and readFromParcel move the
 * same twelve fields in the same order.
 */
package com.melvelia.nem.ui.productdetail.mobile.mobilehistorycurrentmonth;

import android.os.Parcel;
import android.os.Parcelable;

import com.melvelia.nem.R;
import com.melvelia.nem.application.MelveliaApp;
import com.melvelia.nem.ui.productdetail.mobile.mobilehistorycurrentmonth.domain.CurrentMonthConsumption;
import com.melvelia.nem.ui.productdetail.voip.main.domain.data.Message;
import com.melvelia.nem.utils.DateTimeUtils;

import java.util.Locale;

/**
 * Domaine de donnees pour Historique mobile
 */
public class MobileHistoryCurrentMonthViewModel implements Parcelable {
    /**
     * Only TYPE_DATA and TYPE_CALL are tested in this class; any other type, such as SMS or MMS,
     * takes the default duration format.
     */
    public static final String TYPE_MMS = "MMS";
    public static final String TYPE_SMS = "SMS";
    public static final String TYPE_CALL = "VOIX";
    public static final String TYPE_DATA = "DATA";
    /**
     * Creator Parcelable de MobileHistoryCurrentMonthViewModel
     */
    public static final Creator<MobileHistoryCurrentMonthViewModel> CREATOR = new Creator<MobileHistoryCurrentMonthViewModel>() {
        @Override
        public MobileHistoryCurrentMonthViewModel createFromParcel(Parcel in) {
            return new MobileHistoryCurrentMonthViewModel(in);
        }

        @Override
        public MobileHistoryCurrentMonthViewModel[] newArray(int size) {
            return new MobileHistoryCurrentMonthViewModel[size];
        }
    };
    private String realDate;
    /**
     * Day label: the today or yesterday string resource, otherwise the date formatted as d MMMM
     * yyyy and lowercased with the French locale.
     */
    private String displayDate;
    private String phoneNumber;
    /**
     * Empty after either building constructor; filled from the phone contacts by the contact-name
     * use case.
     */
    private String phoneName;
    private String phoneType;
    /**
     * Set only by the Message constructor, as the HH:mm time of realDate.
     */
    private String callTime;
    /**
     * Holds combined text rather than a bare duration; its shape depends on type, as set in the
     * constructors.
     */
    private String duration;
    private String price;
    private String country;
    private String destinationCountry;
    private boolean outgoing;
    private String type;

    /**
     * Constructeur
     */
    public MobileHistoryCurrentMonthViewModel() {
        // ignored
    }

    /**
     * (ZH)从Parcel创建MobileHistoryCurrentMonthViewModel
     *
     * @param in parcelInput
     */
    public MobileHistoryCurrentMonthViewModel(Parcel in) {
        // Fields are read in the order fixed by writeToParcel.
        readFromParcel(in);
    }

    /**
     * (ZH)从Consumption创建MobileHistoryCurrentMonthViewModel
     *
     * @param currentMonthConsumption ConsumptionNameInput
     */
    public MobileHistoryCurrentMonthViewModel(CurrentMonthConsumption currentMonthConsumption) {
        realDate = currentMonthConsumption.getDate();
        // Today is checked before yesterday; any other date gets the long formatted form.
        if (DateTimeUtils.isTodayDate(realDate)) {
            displayDate = MelveliaApp.getApp().getString(R.string.today);
        } else if (DateTimeUtils.isYesterdayDate(realDate)) {
            displayDate = MelveliaApp.getApp().getString(R.string.yesterday);
        } else {
            displayDate = DateTimeUtils.convertStandardDateString(realDate, "d MMMM yyyy").toLowerCase(Locale.FRANCE);
        }
        phoneNumber = currentMonthConsumption.getDestination();
        // Stays empty until the contact-name use case finds the number among the contacts.
        phoneName = "";
        type = currentMonthConsumption.getType();
        // DATA keeps only the quantity; VOIX puts the HH:mm time in front; any other type also
        // appends the type, so an SMS at 14:05 with quantity 1 reads "14:05 - 1 SMS".
        if (TYPE_DATA.equals(type)) {
            duration = currentMonthConsumption.getQuantity();
        } else if (TYPE_CALL.equals(type)) {
            duration = DateTimeUtils.convertStandardDateString(realDate, "HH:mm") + " - " + currentMonthConsumption.getQuantity();
        } else {
            duration = DateTimeUtils.convertStandardDateString(realDate, "HH:mm") + " - " + currentMonthConsumption.getQuantity() + " " + type;
        }
        price = currentMonthConsumption.getPrice();
        country = currentMonthConsumption.getOrigin();
        destinationCountry = currentMonthConsumption.getDestinationCountry();
        outgoing = currentMonthConsumption.isOutgoing();
    }

    /**
     * Constructeur
     *
     * @param message msg
     */
    public MobileHistoryCurrentMonthViewModel(Message message) {
        // Only the date, number, labels, call time, type and duration are set here; price,
        // countries and outgoing keep their default values.
        realDate = message.getDate();
        phoneNumber = message.getCaller();
        if (DateTimeUtils.isTodayDate(realDate)) {
            displayDate = MelveliaApp.getApp().getString(R.string.today);
        } else if (DateTimeUtils.isYesterdayDate(realDate)) {
            displayDate = MelveliaApp.getApp().getString(R.string.yesterday);
        } else {
            displayDate = DateTimeUtils.convertStandardDateString(realDate, "d MMMM yyyy").toLowerCase(Locale.FRANCE);
        }
        phoneName = "";
        callTime = DateTimeUtils.convertStandardDateString(realDate, "HH:mm");
        type = message.getType();
        // A "missed" entry shows only its time, such as "09:30"; any other type adds the message
        // duration after " - ".
        if ("missed".equals(type)) {
            duration = callTime;
        } else {
            duration = callTime + " - " + message.getDuration();
        }
    }

    /**
     * (ZH)获取长日期
     */
    public String getRealDate() {
        return realDate;
    }

    /**
     * (ZH)设置长日期
     */
    public void setRealDate(String realDate) {
        this.realDate = realDate;
    }

    /**
     * (ZH)获取显示日期
     */
    public String getDisplayDate() {
        return displayDate;
    }

    /**
     * (ZH)设置显示日期
     */
    public void setDisplayDate(String displayDate) {
        this.displayDate = displayDate;
    }

    /**
     * (ZH)获取电话号
     */
    public String getPhoneNumber() {
        return phoneNumber;
    }

    /**
     * (ZH)设置电话号
     */
    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    /**
     * (ZH)获取电话名
     */
    public String getPhoneName() {
        return phoneName;
    }

    /**
     * (ZH)设置电话名
     */
    public void setPhoneName(String phoneName) {
        this.phoneName = phoneName;
    }

    /**
     * (ZH)获取电话类型
     */
    public String getPhoneType() {
        return phoneType;
    }

    /**
     * (ZH)设置电话类型
     */
    public void setPhoneType(String phoneType) {
        this.phoneType = phoneType;
    }

    /**
     * (ZH)获取呼叫时间
     */
    public String getCallTime() {
        return callTime;
    }

    /**
     * (ZH)设置呼叫时间
     */
    public void setCallTime(String callTime) {
        this.callTime = callTime;
    }

    /**
     * (ZH)获得谈话时长
     */
    public String getDuration() {
        return duration;
    }

    /**
     * (ZH)设置谈话时长
     */
    public void setDuration(String duration) {
        this.duration = duration;
    }

    /**
     * (ZH)获得价格
     */
    public String getPrice() {
        return price;
    }

    /**
     * (ZH)设置价格
     */
    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * (ZH)获取国名
     */
    public String getCountry() {
        return country;
    }

    /**
     * (ZH)设置国名
     */
    public void setCountry(String country) {
        this.country = country;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the parcel format: readFromParcel must read the same fields in the
        // same order, so adding a field means changing both methods.
        dest.writeString(realDate);
        dest.writeString(displayDate);
        dest.writeString(phoneNumber);
        dest.writeString(phoneName);
        dest.writeString(phoneType);
        dest.writeString(callTime);
        dest.writeString(duration);
        dest.writeString(price);
        dest.writeString(country);
        dest.writeString(destinationCountry);
        dest.writeByte((byte) (outgoing ? 1 : 0));
        dest.writeString(type);
    }

    /**
     * (ZH)从Parcel(包裹）中读取数据
     *
     * @param in InputParcel(包裹）
     */
    private void readFromParcel(Parcel in) {
        // Mirrors writeToParcel field for field; reading in any other order would shift every
        // later field.
        realDate = in.readString();
        displayDate = in.readString();
        phoneNumber = in.readString();
        phoneName = in.readString();
        phoneType = in.readString();
        callTime = in.readString();
        duration = in.readString();
        price = in.readString();
        country = in.readString();
        destinationCountry = in.readString();
        // Any non-zero byte reads back as true.
        outgoing = in.readByte() != 0;
        type = in.readString();
    }


    /**
     * (ZH)是呼出的电话（Boolean值）
     */
    public boolean isOutgoing() {
        return outgoing;
    }

    /**
     * (ZH)设置是否为呼出的电话（Boolean值）
     */
    public void setOutgoing(boolean outgoing) {
        this.outgoing = outgoing;
    }

    /**
     * (ZH)获取目的地国家
     */
    public String getDestinationCountry() {
        return destinationCountry;
    }

    /**
     * (ZH)设置目的地国家
     */
    public void setDestinationCountry(String destinationCountry) {
        this.destinationCountry = destinationCountry;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
