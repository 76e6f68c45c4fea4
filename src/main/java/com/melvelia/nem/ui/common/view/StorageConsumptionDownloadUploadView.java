/*
 * Renders a satellite data-consumption card in one of three layouts chosen by
 * displayStorageConsumption: a priority/standard traffic split, a single used-amount line for
 * infinite plans, or separate download and upload bars with an optional combined bar. createView
 * inflates the layout, binds the views through ButterKnife, and caches colors, drawables and the
 * layout's original download label for the display methods to use. Each display path sets the
 * visibility of every block, showing the ones it uses and hiding the rest, so redrawing the same
 * view in another mode leaves no block from the previous call showing. Progress bars are filled
 * from the current and limit value strings parsed as floats.
 */
package com.melvelia.nem.ui.common.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvelia.nem.R;
import com.melvelia.nem.ui.productdetail.internetsatellite.mainscreen.domain.SatelliteConsumption;
import com.melvelia.nem.utils.StringUtil;
import com.melvelia.nem.utils.XLogger;

/**
 * This class draws the download/upload consumption block.
 * Two types of display:
 * 1. Display download/upload or both
 * 2. Display priority/standard traffic in the download block and hide upload
 *
 * Instruction for display:
 * 1. If isPriority is true we draw the priority/standard block
 * 2. If {@link SatelliteConsumption#isInfinite()} is true we draw only the line with the used amount
 * 3. If current has download, we draw the download block
 * 4. If current has upload, we draw the upload block
 * 5. If limit and current have both and current has no download,
 *      we draw the download block with values from both
 */
public class StorageConsumptionDownloadUploadView extends LinearLayout {
    @BindView(R.id.txt_consumption_title)
    TextView txtConsumptionTitle;
    @BindView(R.id.txt_download_storage_used)
    TextView txtDownloadStorageUsed;
    @BindView(R.id.lay_download_storage_used)
    View layDownloadStorageUsed;
    @BindView(R.id.txt_download_storage_used_percent)
    TextView txtDownloadStorageUsedPercent;
    @BindView(R.id.pg_storage)
    ProgressBar pgStorage;
    @BindView(R.id.txt_download_storage_max)
    TextView txtDownloadStorageMax;
    @BindView(R.id.lay_download_consumption_progress)
    RelativeLayout layDownloadConsumptionProgress;
    @BindView(R.id.txt_upload_storage_used)
    TextView txtUploadStorageUsed;
    @BindView(R.id.lay_upload_storage_used)
    View layUploadStorageUsed;
    @BindView(R.id.txt_upload_storage_used_percent)
    TextView txtUploadStorageUsedPercent;
    @BindView(R.id.pg_upload_storage)
    ProgressBar pgUploadStorage;
    @BindView(R.id.txt_upload_storage_max)
    TextView txtUploadStorageMax;
    @BindView(R.id.lay_upload_consumption_progress)
    RelativeLayout layUploadConsumptionProgress;
    @BindView(R.id.txt_download_label)
    TextView txtDownloadLabel;
    @BindView(R.id.txt_upload_label)
    TextView txtUploadLabel;
    @BindView(R.id.lay_priority)
    LinearLayout layPriorityBlock;
    @BindView(R.id.txt_consumption_unlimit_title)
    TextView txtConsumtionPriorityTitle;
    @BindView(R.id.lay_traffic_standard)
    LinearLayout layTraficStandard;
    @BindView(R.id.lay_traffic_priority)
    LinearLayout layTrafficPriority;
    @BindView(R.id.txt_priority_trafic_standard)
    TextView txtTraficStandard;
    @BindView(R.id.txt_priority_trafic_standard_title)
    TextView txtTraficStandardTitle;
    @BindView(R.id.txt_priority_trafic)
    TextView txtTraficPriority;
    @BindView(R.id.txt_priority_trafic_title)
    TextView txtTraficPriorityTitle;

    /**
     * Resolved color ints set in createView; colorBlack actually holds the dark-grey text color,
     * and the two focus methods swap these colors between the priority and standard texts.
     */
    int colorBlack;
    int colorWhite;
    /**
     * Loaded once in createView and shared as backgrounds by the two focus methods, which swap red
     * and grey between the priority and standard blocks.
     */
    Drawable redDrawable;
    Drawable greyLightDrawable;
    /**
     * The download label's text as inflated from the layout. focusOnPriorityTrafic overwrites the
     * same label with the priority text, so displayDownloadBlock restores it from here.
     */
    private CharSequence downloadLabelText;


    /**
     * Both constructors inflate and bind in createView, so the bound fields are set before any
     * display method can be called.
     */
    public StorageConsumptionDownloadUploadView(Context context) {
        super(context);
        createView();
    }

    public StorageConsumptionDownloadUploadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        createView();
    }

    /**
     * Picks one rendering path. isPriority is a boxed Boolean, so null throws NullPointerException
     * on unboxing; the two-argument overload passes false. The header is hidden when
     * StringUtil.isNullOrEmpty(title) holds, and otherwise the title is formatted into the header
     * string resource.
     */
    public void displayStorageConsumption(String title, SatelliteConsumption satelliteConsumption, Boolean isPriority) {


        if (StringUtil.isNullOrEmpty(title)) {
            txtConsumptionTitle.setVisibility(GONE);
        } else {
            txtConsumptionTitle.setVisibility(VISIBLE);
            txtConsumptionTitle.setText(String.format(getContext().getString(R.string.satellite_giga_consumption_header), title));
        }
        // Priority mode is checked first, so a priority consumption is drawn as the split even
        // when isInfinite() is true.
        if (isPriority) {
            displayPriorityBlock(satelliteConsumption);
        } else {
            if (satelliteConsumption.isInfinite()) {
                displayInfiniteBlock(satelliteConsumption);
            } else {
                displayNormalBlock(satelliteConsumption);
            }
        }


    }

    /**
     * Shows the download and upload bars independently, each only when the current value for that
     * direction is present. Example: current has an upload value but no download value, and both
     * limit and current carry a combined entry. The download block is hidden, the upload block is
     * shown, and then displayBoth reopens the download area with the combined numbers and no
     * label.
     */
    private void displayNormalBlock(SatelliteConsumption satelliteConsumption) {
        layPriorityBlock.setVisibility(GONE);

        if (isContainCurrentDownload(satelliteConsumption)) {
            displayDownloadBlock(satelliteConsumption);
        } else {
            hideDownloadBlock();
        }

        if (isContainCurrentUpload(satelliteConsumption)) {
            displayUploadBlock(satelliteConsumption);
        } else {
            hideUploadBlock();
        }

        // The repeated download check keeps displayBoth from overwriting a download bar that was
        // just drawn. hasBoth only checks that the combined entries exist, not that their values
        // parse.
        if (hasBoth(satelliteConsumption) && !isContainCurrentDownload(satelliteConsumption)) {
          displayBoth(satelliteConsumption);
        }
    }

    /**
     * Reuses the download views for combined traffic and leaves their label hidden. Progress is
     * current*100/limit truncated to int; for example, current "30" and limit "120" give 3000/120
     * = 25. A null value throws NullPointerException and a non-numeric one NumberFormatException,
     * and neither is caught here. A limit of "0" makes the float quotient infinite, the int cast
     * turns that into Integer.MAX_VALUE, and ProgressBar.setProgress clamps it to the bar's
     * maximum.
     */
    private void displayBoth(SatelliteConsumption satelliteConsumption) {
        txtDownloadLabel.setVisibility(GONE);
        layDownloadStorageUsed.setVisibility(VISIBLE);
        layDownloadConsumptionProgress.setVisibility(VISIBLE);

        txtDownloadStorageMax.setText(String.valueOf(satelliteConsumption.getLimit().getBoth().getValue()));
        pgStorage.setProgress((int) ((Float.parseFloat(satelliteConsumption.getCurrent().getBoth().getValue())*100)/
                Float.parseFloat(satelliteConsumption.getLimit().getBoth().getValue())));
        txtDownloadStorageUsed.setText(String.format(getResources().getString(R.string.format_storage_value),
                satelliteConsumption.getCurrent().getBoth().getValue(), satelliteConsumption.getCurrent().getBoth().getUnit()));
        txtDownloadStorageUsedPercent.setText(String.format(getResources().getString(R.string.format_storage_percent),
                satelliteConsumption.getPercentage().getBoth().getValue(), satelliteConsumption.getPercentage().getBoth().getUnit()));
    }

    /**
     * Follows the same steps as the download block but for upload. The maximum shows the bare
     * limit value with no unit, while the used amount and percent go through format resources with
     * their units. The progress arithmetic and parse exceptions are the same as for the download
     * bar; for example, current "45.5" against limit "50" gives 4550/50 = 91.
     */
    private void displayUploadBlock(SatelliteConsumption satelliteConsumption) {
        txtUploadLabel.setVisibility(VISIBLE);
        layUploadStorageUsed.setVisibility(VISIBLE);
        layUploadConsumptionProgress.setVisibility(VISIBLE);
        txtUploadStorageMax.setText(satelliteConsumption.getLimit().getUpload().getValue());
        txtUploadStorageUsed.setText(String.format(getResources().getString(R.string.format_storage_value),
                satelliteConsumption.getCurrent().getUpload().getValue(), satelliteConsumption.getCurrent().getUpload().getUnit()));
        txtUploadStorageUsedPercent.setText(String.format(getResources().getString(R.string.format_storage_percent),
                satelliteConsumption.getPercentage().getUpload().getValue(), satelliteConsumption.getPercentage().getUpload().getUnit()));
        pgUploadStorage.setProgress((int) ((Float.parseFloat(satelliteConsumption.getCurrent().getUpload().getValue())*100)/
                Float.parseFloat(satelliteConsumption.getLimit().getUpload().getValue())));
    }

    /**
     * Hides the label, used line and progress row together. Callers that reuse the download area,
     * such as displayBoth and focusOnPriorityTrafic, set the visibility of the parts they need
     * again themselves.
     */
    private void hideDownloadBlock() {
        txtDownloadLabel.setVisibility(GONE);
        layDownloadStorageUsed.setVisibility(GONE);
        layDownloadConsumptionProgress.setVisibility(GONE);
    }

    /**
     * Resets the label to the text captured at inflation, since an earlier priority render may
     * have replaced it.
     */
    private void displayDownloadBlock(SatelliteConsumption satelliteConsumption) {
        txtDownloadLabel.setText(downloadLabelText);
        txtDownloadLabel.setVisibility(VISIBLE);
        layDownloadStorageUsed.setVisibility(VISIBLE);
        layDownloadConsumptionProgress.setVisibility(VISIBLE);
        txtDownloadStorageMax.setText(satelliteConsumption.getLimit().getDownload().getValue());
        txtDownloadStorageUsed.setText(String.format(getResources().getString(R.string.format_storage_value),
                satelliteConsumption.getCurrent().getDownload().getValue(), satelliteConsumption.getCurrent().getDownload().getUnit()));
        txtDownloadStorageUsedPercent.setText(String.format(getResources().getString(R.string.format_storage_percent),
                satelliteConsumption.getPercentage().getDownload().getValue(), satelliteConsumption.getPercentage().getDownload().getUnit()));
        pgStorage.setProgress((int) ((Float.parseFloat(satelliteConsumption.getCurrent().getDownload().getValue())*100)/
                Float.parseFloat(satelliteConsumption.getLimit().getDownload().getValue())));
    }

    /**
     * Shows only the used line: the combined current value and unit joined by one space, so value
     * "12" and unit "GB" give "12 GB". No limit value is read and no progress is computed, so both
     * progress rows, both labels and the upload used line are hidden.
     */
    private void displayInfiniteBlock(SatelliteConsumption satelliteConsumption) {
        layPriorityBlock.setVisibility(GONE);
        txtDownloadStorageUsed.setText(satelliteConsumption.getCurrent().getBoth().getValue()+" "+satelliteConsumption.getCurrent().getBoth().getUnit());

        txtDownloadLabel.setVisibility(GONE);
        layDownloadConsumptionProgress.setVisibility(GONE);

        txtUploadLabel.setVisibility(GONE);
        layUploadStorageUsed.setVisibility(GONE);

        layDownloadStorageUsed.setVisibility(VISIBLE);
        layUploadConsumptionProgress.setVisibility(GONE);

    }

    /**
     * Fills the priority header with the combined current amount, and both traffic captions with
     * the combined limit value and unit. It then highlights one side according to the combined
     * percentage. Upload is always hidden in this mode, and the block margins are set on every
     * call.
     */
    private void displayPriorityBlock(SatelliteConsumption satelliteConsumption) {
        layPriorityBlock.setVisibility(VISIBLE);
        String curretntDownload = String.valueOf(satelliteConsumption.getCurrent().getBoth().getValue());
        String currentDownloadUnit = satelliteConsumption.getCurrent().getBoth().getUnit();
        String limitDownload = String.valueOf(satelliteConsumption.getLimit().getBoth().getValue());
        String limitDownloadUnit = satelliteConsumption.getLimit().getBoth().getUnit();
        txtConsumtionPriorityTitle.setText(curretntDownload+" "+currentDownloadUnit);
        String titlePriority = String.format(getResources().getString(R.string.txt_trafic_priority_format),limitDownload,limitDownloadUnit);
        String titleStandard = String.format(getResources().getString(R.string.txt_trafic_standard_format),limitDownload,limitDownloadUnit);
        txtTraficPriority.setText(titlePriority);
        txtTraficStandard.setText(titleStandard);
        // Stays 0 if parsing fails. Null or non-numeric values fall back to the priority focus;
        // decimals such as "45.5" are truncated.
        int percentOfDownload = 0;
        try{
            percentOfDownload = (int) Float.parseFloat(satelliteConsumption.getPercentage().getBoth().getValue());
        }catch (Exception e){
            XLogger.e(e);
        }
        // Example: a percentage of "99.9" truncates to 99, which keeps the priority side
        // highlighted with its download bar. "100" or more highlights the standard side and hides
        // the download block.
        if (percentOfDownload < 100){
            focusOnPriorityTrafic(satelliteConsumption);
        }else{
            focusOnStandardTrafic();
        }
        hideUploadBlock();
        addMarginForPriorityBlock();
    }

    private void hideUploadBlock() {
        txtUploadLabel.setVisibility(GONE);
        layUploadStorageUsed.setVisibility(GONE);
        layUploadConsumptionProgress.setVisibility(GONE);
    }

    /**
     * Gives the standard side the red background and white text, and the priority side the grey
     * background with dark text. The download bar is hidden because only the priority focus draws
     * one.
     */
    private void focusOnStandardTrafic() {

        layTrafficPriority.setBackground(greyLightDrawable);
        layTraficStandard.setBackground(redDrawable);
        txtTraficPriority.setTextColor(colorBlack);
        txtTraficPriorityTitle.setTextColor(colorBlack);
        txtTraficStandard.setTextColor(colorWhite);
        txtTraficStandardTitle.setTextColor(colorWhite);
        hideDownloadBlock();
    }

    /**
     * Mirrors focusOnStandardTrafic and also draws the download area as a priority bar. The label
     * text is replaced with the priority label, and the values, progress arithmetic and parse
     * exceptions match displayBoth.
     */
    private void focusOnPriorityTrafic(SatelliteConsumption satelliteConsumption) {
        layTrafficPriority.setBackground(redDrawable);
        layTraficStandard.setBackground(greyLightDrawable);
        txtTraficPriority.setTextColor(colorWhite);
        txtTraficPriorityTitle.setTextColor(colorWhite);
        txtTraficStandard.setTextColor(colorBlack);
        txtTraficStandardTitle.setTextColor(colorBlack);
        txtDownloadLabel.setText(getResources().getString(R.string.txt_priority_label));
        txtDownloadLabel.setVisibility(VISIBLE);
        layDownloadStorageUsed.setVisibility(VISIBLE);
        layDownloadConsumptionProgress.setVisibility(VISIBLE);
        txtDownloadStorageMax.setText(String.valueOf(satelliteConsumption.getLimit().getBoth().getValue()));
        pgStorage.setProgress((int) ((Float.parseFloat(satelliteConsumption.getCurrent().getBoth().getValue())*100)/
                Float.parseFloat(satelliteConsumption.getLimit().getBoth().getValue())));
        txtDownloadStorageUsed.setText(String.format(getResources().getString(R.string.format_storage_value),
                satelliteConsumption.getCurrent().getBoth().getValue(), satelliteConsumption.getCurrent().getBoth().getUnit()));
        txtDownloadStorageUsedPercent.setText(String.format(getResources().getString(R.string.format_storage_percent),
                satelliteConsumption.getPercentage().getBoth().getValue(), satelliteConsumption.getPercentage().getBoth().getUnit()));
    }

    /**
     * Sets, rather than adds, a left margin on the priority block and a right margin on the
     * standard block, so repeated calls leave the same spacing. LayoutParams here resolves to
     * LinearLayout.LayoutParams, so both blocks must sit inside a LinearLayout in the inflated
     * layout or the cast throws ClassCastException.
     */
    public void addMarginForPriorityBlock() {
        ((LayoutParams)layTrafficPriority.getLayoutParams()).leftMargin = getResources().getDimensionPixelSize(R.dimen.priority_trafic_margin);
        ((LayoutParams)layTraficStandard.getLayoutParams()).rightMargin = getResources().getDimensionPixelSize(R.dimen.priority_trafic_margin);
    }

    public void displayStorageConsumption(String title, SatelliteConsumption satelliteConsumption) {
        displayStorageConsumption(title, satelliteConsumption, false);
    }

    /**
     * Order matters: bind must run after inflate so the views exist, and the label text can be
     * read only after binding. Before Lollipop, both progress bars are given an alternative
     * progress drawable from resources.
     */
    private void createView(){
        inflate(getContext(), R.layout.internet_satellite_storage_consumption_download_upload_view,this);
        ButterKnife.bind(this);
        downloadLabelText = txtDownloadLabel.getText();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            pgStorage.setProgressDrawable(getResources().getDrawable(R.drawable.progress_bar_for_pre_lolipop));
            pgUploadStorage.setProgressDrawable(getResources().getDrawable(R.drawable.progress_bar_for_pre_lolipop));
        }
        redDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.priority_red, null);
        greyLightDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.view_priority_grey_bg, null);
        colorWhite = ResourcesCompat.getColor(getResources(),android.R.color.white, null);
        colorBlack = ResourcesCompat.getColor(getResources(),R.color.text_dark_grey, null);
    }


    /**
     * True when both limit and current carry a combined entry. getLimit() and getCurrent() must
     * themselves be non-null, or this throws NullPointerException.
     */
    private boolean hasBoth(SatelliteConsumption satelliteConsumption) {
        return satelliteConsumption.getLimit().getBoth() != null &&
                satelliteConsumption.getCurrent().getBoth() != null;
    }

    /**
     * Upload counts as present only when the entry exists and StringUtil.isNullOrEmpty does not
     * reject its value.
     */
    private boolean isContainCurrentUpload(SatelliteConsumption satelliteConsumption) {
        return satelliteConsumption.getCurrent().getUpload() != null && !StringUtil.isNullOrEmpty(satelliteConsumption.getCurrent().getUpload().getValue());
    }

    /**
     * Applies the same test to download. Its result decides both whether the download bar is drawn
     * and whether displayBoth may take over the download area.
     */
    private boolean isContainCurrentDownload(SatelliteConsumption satelliteConsumption) {
        return satelliteConsumption.getCurrent().getDownload() != null && !StringUtil.isNullOrEmpty(satelliteConsumption.getCurrent().getDownload().getValue());
    }
}
