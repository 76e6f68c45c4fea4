/*
 * Renders one satellite subscription's data use into an inflated layout whose child views
 * ButterKnife binds into the fields below. Construction inflates and binds at once, and a caller
 * then passes a Subscription to displayStorageConsumption. That method sets or hides the title and
 * sets up the booster tooltip. For an unlimited plan it shows only the combined used amount;
 * otherwise it fills the overall bar and labels and the separate download and upload rows. Amounts
 * arrive as strings and are parsed with Float.parseFloat wherever they are compared or divided.
 */
package com.melvelia.nem.ui.common.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvelia.nem.R;
import com.melvelia.nem.ui.productdetail.internetsatellite.mainscreen.domain.SatelliteConsumption;
import com.melvelia.nem.ui.productdetail.internetsatellite.mainscreen.domain.Subscription;
import com.melvelia.nem.ui.splash.domain.StaticDataProvider;
import com.melvelia.nem.utils.StringUtil;

public class StorageConsumptionView extends LinearLayout {
    @BindView(R.id.txt_storage_min)
    TextView txtStorageMin;
    @BindView(R.id.txt_storage_max)
    TextView txtStorageMax;
    @BindView(R.id.txt_storage_used)
    TextView txtStorageUsed;
    @BindView(R.id.lay_storage_used)
    View layStorageUsed;
    @BindView(R.id.txt_storage_used_percent)
    TextView txtStorageUsedPercent;
    @BindView(R.id.pg_storage)
    ProgressBar pgStorageUsed;
    @BindView(R.id.txt_consumption_title)
    TextView txtConsumptionTitle;
    @BindView(R.id.txt_consumption_download_value)
    TextView txtConsumptionDownloadValue;
    @BindView(R.id.txt_consumption_upload_value)
    TextView txtConsumptionUploadValue;
    @BindView(R.id.lay_consumption_progress)
    RelativeLayout layConsumptionProgress;
    @BindView(R.id.lay_consumption_value)
    RelativeLayout layConsumptionValue;
    @BindView(R.id.lay_current_download)
    View layCurrentDownload;
    @BindView(R.id.lay_current_upload)
    View layCurrentUpload;
    @BindView(R.id.iv_tooltip)
    ImageView ivTooltip;

    /**
     * Both constructors end in createView, so the bound fields are ready as soon as construction
     * returns; the AttributeSet one is the constructor used when the view is declared in an XML
     * layout.
     */
    public StorageConsumptionView(Context context) {
        super(context);
        createView();
    }

    public StorageConsumptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        createView();
    }

    /**
     * Expects a non-null subscription whose getConsumptions() result, and that result's
     * getCurrent(), are non-null, since both are used without a check. A null or empty name hides
     * the title instead of formatting it.
     */
    public void displayStorageConsumption(Subscription subscription) {
        if (StringUtil.isNullOrEmpty(subscription.getName())) {
            txtConsumptionTitle.setVisibility(GONE);
        } else {
            txtConsumptionTitle.setText(String.format(getContext().getString(R.string.satellite_giga_consumption_header), subscription.getName()));
        }
        setupTooltip(subscription);

        SatelliteConsumption consumption = subscription.getConsumptions();
        // For an unlimited plan the combined figure is shown as value and unit joined by a space,
        // such as "12.5 GB", the bar, min and max labels and both direction rows are hidden, and
        // no limit is read.
        if (consumption.isInfinite()) {
            txtStorageUsed.setText(String.valueOf(consumption.getCurrent().getBoth().getValue() + " " + consumption.getCurrent().getBoth().getUnit()));
            pgStorageUsed.setVisibility(View.GONE);
            layCurrentDownload.setVisibility(View.GONE);
            layCurrentUpload.setVisibility(View.GONE);
            txtStorageMin.setVisibility(View.GONE);
            txtStorageMax.setVisibility(View.GONE);
        } else {
            displayStorageConsumptionWithDownloadUpload(consumption);
        }
    }

    /**
     * The combined bar needs both a combined limit and a combined current value, while each
     * direction row needs only a non-empty current value for that direction. A shown row reads the
     * matching limit entry without a null check, so that entry must be present too.
     */
    private void displayStorageConsumptionWithDownloadUpload(SatelliteConsumption consumption) {
        if (hasBoth(consumption)) {
            txtStorageMin.setText("0");
            txtStorageMax.setText(String.valueOf(consumption.getLimit().getBoth().getValue()));
            // Progress is current times 100 over limit, truncated by the int cast: "7.5" of "30"
            // gives 750 / 30 = 25, and "12.9" of "100" gives 12. A string that is not a number
            // makes parseFloat throw NumberFormatException.
            pgStorageUsed.setProgress((int) (Float.parseFloat(consumption.getCurrent().getBoth().getValue()) * 100 / Float.parseFloat(consumption.getLimit().getBoth().getValue())));
            txtStorageUsed.setText(String.format(getContext().getString(R.string.format_storage_value), consumption.getCurrent().getBoth().getValue(), consumption.getCurrent().getBoth().getUnit()));
            if (consumption.getPercentage() != null) {
                txtStorageUsedPercent.setText(String.format(getContext().getString(R.string.format_storage_percent), consumption.getPercentage().getBoth().getValue(), consumption.getPercentage().getBoth().getUnit()));
            }
        }

        if (isContainCurrentDownload(consumption)) {
            String downloadValue = consumption.getCurrent().getDownload().getValue();
            txtConsumptionDownloadValue.setText(String.format(getResources().getString(R.string.format_consumption_storage_value), downloadValue,
                    consumption.getLimit().getDownload().getValue(), consumption.getCurrent().getDownload().getUnit()));
            // The text turns red only when usage exceeds the limit: "12" of "10" is red, "10" of
            // "10" is not. Nothing here sets the colour back.
            if (Float.parseFloat(downloadValue) > Float.parseFloat(consumption.getLimit().getDownload().getValue())) {
                txtConsumptionDownloadValue.setTextColor(ResourcesCompat.getColor(getResources(), R.color.text_red, null));
            }
        } else {
            // An absent or empty current download hides the whole row, not just its value.
            layCurrentDownload.setVisibility(View.GONE);
        }

        if (isContainCurrentUpload(consumption)) {
            String uploadValue = consumption.getCurrent().getUpload().getValue();
            txtConsumptionUploadValue.setText(String.format(getResources().getString(R.string.format_consumption_storage_value), uploadValue,
                    consumption.getLimit().getUpload().getValue(), consumption.getCurrent().getUpload().getUnit()));
            if (Float.parseFloat(uploadValue) > Float.parseFloat(consumption.getLimit().getUpload().getValue())) {
                txtConsumptionUploadValue.setTextColor(ResourcesCompat.getColor(getResources(), R.color.text_red, null));
            }
        } else {
            layCurrentUpload.setVisibility(View.GONE);
        }
    }

    private void setupTooltip(Subscription subscription) {
        // Shows the icon only for the two booster types supplied by StaticDataProvider, matched
        // without regard to case; getType() must be non-null since equalsIgnoreCase is called on
        // it.
        if (subscription.getType().equalsIgnoreCase(StaticDataProvider.Companion.getInstance(getContext()).getSatelliteExtraGigaBooster())
                || subscription.getType().equalsIgnoreCase(StaticDataProvider.Companion.getInstance(getContext()).getSatelliteExtraVegaBooster())) {
            ivTooltip.setVisibility(View.VISIBLE);
            // Each tap creates a new TooltipWindow and checks the type again to pick the message:
            // the giga text on a match, otherwise the vega text.
            ivTooltip.setOnClickListener((v) -> {
                TooltipWindow tooltipWindow = new TooltipWindow(getContext());
                if (StaticDataProvider.Companion.getInstance(getContext()).getSatelliteExtraGigaBooster().equalsIgnoreCase(subscription.getType())) {
                    tooltipWindow.showToolTipAtCenter(v, getContext().getString(R.string.satellite_giga_booster_tooltip_message));
                } else {
                    tooltipWindow.showToolTipAtCenter(v, getContext().getString(R.string.satellite_vega_booster_tooltip_message));
                }
            });
        } else {
            ivTooltip.setVisibility(View.GONE);
        }
    }

    private void createView() {
        // Inflation must come before binding, because ButterKnife looks the ids up among the
        // children just attached to this view.
        inflate(getContext(), R.layout.internet_satellite_storage_consumption_view, this);
        ButterKnife.bind(this);
        // Only before Lollipop does the bar get a separate progress drawable; later versions keep
        // the one from the layout.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            pgStorageUsed.setProgressDrawable(getResources().getDrawable(R.drawable.progress_bar_for_pre_lolipop));
        }
    }

    /**
     * The limit and current containers must themselves be non-null; only their combined entries
     * are checked.
     */
    private boolean hasBoth(SatelliteConsumption consumption) {
        return consumption.getLimit().getBoth() != null && consumption.getCurrent().getBoth() != null;
    }

    /**
     * Only the current side is checked; callers then read the matching limit entry as well.
     */
    private boolean isContainCurrentUpload(SatelliteConsumption consumption) {
        return consumption.getCurrent().getUpload() != null && !StringUtil.isNullOrEmpty(consumption.getCurrent().getUpload().getValue());
    }

    private boolean isContainCurrentDownload(SatelliteConsumption consumption) {
        return consumption.getCurrent().getDownload() != null && !StringUtil.isNullOrEmpty(consumption.getCurrent().getDownload().getValue());
    }
}
