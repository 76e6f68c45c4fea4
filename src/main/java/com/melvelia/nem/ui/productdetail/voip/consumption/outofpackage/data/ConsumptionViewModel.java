/*
 * Turns one VoIPConsumption record into display-ready values for a call list entry. The
 * constructor copies the caller, duration, prices and category, then works out a relative or
 * formatted display date and an HH:mm call time from the raw date, and joins the time and duration
 * into one label. The derived fields are computed only once, in the constructor. Each setter
 * changes only its own field, so setRealDate or setCallTime leaves displayDate and
 * formattedTimeAndDuration as they were.
 */
package com.melvelia.nem.ui.productdetail.voip.consumption.outofpackage.data;

import com.melvelia.nem.R;
import com.melvelia.nem.application.MelveliaApp;
import com.melvelia.nem.ui.productdetail.voip.main.domain.data.VoIPConsumption;
import com.melvelia.nem.utils.DateTimeUtils;

import java.util.Locale;

public class ConsumptionViewModel {

	private double price;
	private String duration;
	private String callTime;
	private String phoneNumber;
	private String phoneName;

	/**
	 * Raw date string from the consumption; every date-derived field below is parsed from it.
	 */
	private String realDate;
	private String displayDate;
	private String formattedPrice;

	private String formattedTimeAndDuration;
	private String category;

	public ConsumptionViewModel(VoIPConsumption consumption) {

		realDate = consumption.getDate();
		phoneNumber = consumption.getCaller();

		// Today and yesterday get localized words. Any other date is formatted as day, full month
		// name and year, then lowercased with French rules, so a capitalized month name is shown
		// in lowercase.
		if (DateTimeUtils.isTodayDate(realDate)) {
			displayDate = MelveliaApp.getApp().getString(R.string.today);
		} else if (DateTimeUtils.isYesterdayDate(realDate)) {
			displayDate = MelveliaApp.getApp().getString(R.string.yesterday);
		} else {
			displayDate = DateTimeUtils.convertStandardDateString(realDate, "d MMMM yyyy")
					.toLowerCase(Locale.FRANCE);
		}

		// The consumption carries no name, so this stays empty until setPhoneName is called.
		phoneName = "";
		duration = consumption.getDuration();
		callTime = DateTimeUtils.convertStandardDateString(realDate, "HH:mm");
		price = consumption.getPrice();
		formattedPrice = consumption.getFormattedPrice();
		category = consumption.getCategory();

		// Call time and duration separated by " - ": a call time "14:05" and a duration d give
		// "14:05 - d".
		this.formattedTimeAndDuration = callTime + " - " + duration;
	}

	public String getFormattedPrice() {
		return formattedPrice;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public String getPhoneName() {
		return phoneName;
	}

	public String getFormattedTimeAndDuration() {
		return formattedTimeAndDuration;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public void setPhoneName(String phoneName) {
		this.phoneName = phoneName;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getRealDate() {
		return realDate;
	}

	public void setRealDate(String realDate) {
		this.realDate = realDate;
	}

	public String getDisplayDate() {
		return displayDate;
	}

	public void setDisplayDate(String displayDate) {
		this.displayDate = displayDate;
	}

	public String getCallTime() {
		return callTime;
	}

	public void setCallTime(String callTime) {
		this.callTime = callTime;
	}

	public double getPrice() {
		return price;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public String getDuration() {
		return duration;
	}

	public void setDuration(String duration) {
		this.duration = duration;
	}
}
