/*
 * Binds the TV box product screen. Fifteen fragment fields are filled from the root view, and nine
 * views get debounced listeners that call the fragment's click handlers. Some views are both a
 * field and a click target, and others are only one of the two. Unbind reverses each of these
 * assignments and listeners, may run only once, and leaves the fragment's view fields null.
 */
package com.melvelia.nem.ui.productdetail.tvbox;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvelia.nem.R;
import com.melvelia.nem.ui.common.view.DownloadView;

public class ProductTVBoxFragment_ViewBinding implements Unbinder {

    /**
     * Nulled by unbind, which uses it to detect a second call.
     */
    private ProductTVBoxFragment target;

    /**
     * These nine references exist so that unbind can remove each click listener.
     */
    private View reactiveDecoderView;
    private View activeDecoderView;
    private View reactiveNewDecoderView;
    private View detailServiceView;
    private View active4kProfileView;
    private View consumptionTrackingView;
    private View informationAndHelpView;
    private View identifyMacAddressView;
    private View configurationDecodeTvView;

    public ProductTVBoxFragment_ViewBinding(final ProductTVBoxFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails when the id is missing or the view is not of the given
        // class; the quoted text names the field in that error.
        target.layRoot = Utils.findRequiredViewAsType(source, R.id.lay_root, "field 'layRoot'", LinearLayout.class);
        target.txtMacAddress = Utils.findRequiredViewAsType(source, R.id.txt_tvbox_mac_address, "field 'txtMacAddress'", TextView.class);
        // layMacAddress, dividerMacAddress, dividerDetailService and layStatus are stored as plain
        // View, so any widget type in the layout fits them.
        target.layMacAddress = Utils.findRequiredView(source, R.id.lay_mac_address, "field 'layMacAddress'");
        target.dividerMacAddress = Utils.findRequiredView(source, R.id.divider_mac_address, "field 'dividerMacAddress'");
        target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txt_status, "field 'txtStatus'", TextView.class);

        view = Utils.findRequiredView(source, R.id.lay_reactive_decoder, "field 'layReactiveDecoder' and method 'onReactiveDecoderClicked$app_prodRelease'");
        // castView checks that the found view is a LinearLayout before storing it; the same object
        // is also kept for unbind.
        target.layReactiveDecoder = Utils.castView(view, R.id.lay_reactive_decoder, "field 'layReactiveDecoder'", LinearLayout.class);
        reactiveDecoderView = view;
        // The listener captures target, so the fragment stays reachable through this view until
        // unbind removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onReactiveDecoderClicked$app_prodRelease();
            }

        });
        view = Utils.findRequiredView(source, R.id.lay_active_decoder, "field 'layActiveDecoder' and method 'onActiveDecoderClicked$app_prodRelease'");
        target.layActiveDecoder = Utils.castView(view, R.id.lay_active_decoder, "field 'layActiveDecoder'", LinearLayout.class);
        activeDecoderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onActiveDecoderClicked$app_prodRelease();
            }

        });
        view = Utils.findRequiredView(source, R.id.lay_reactive_new_decoder, "field 'layReactiveNewDecoder' and method 'onReActiveNewDecoderClicked$app_prodRelease'");
        target.layReactiveNewDecoder = Utils.castView(view, R.id.lay_reactive_new_decoder, "field 'layReactiveNewDecoder'", LinearLayout.class);
        reactiveNewDecoderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onReActiveNewDecoderClicked$app_prodRelease();
            }
        });

        // The layout must hold a DownloadView under this id, otherwise binding fails.
        target.pdfDownloadView = Utils.findRequiredViewAsType(source, R.id.pdf_download_view, "field 'pdfDownloadView'", DownloadView.class);
        view = Utils.findRequiredView(source, R.id.lay_comsumption, "field 'layComsumption' and method 'onConsumptionTrackingClicked$app_prodRelease'");
        target.layComsumption = Utils.castView(view, R.id.lay_comsumption, "field 'layComsumption'", LinearLayout.class);
        consumptionTrackingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onConsumptionTrackingClicked$app_prodRelease();
            }
        });
        target.dividerDetailService = Utils.findRequiredView(source, R.id.divider_detail_service, "field 'dividerDetailService'");

        target.txtDetailService = Utils.findRequiredViewAsType(source, R.id.txt_detail_service, "field 'txtDetailService'", TextView.class);
        // The detail service row gets only a click handler and no fragment field; the information,
        // MAC address and configuration rows below are bound the same way.
        view = Utils.findRequiredView(source, R.id.lay_detail_service, "method 'onDetailServiceClicked$app_prodRelease'");
        detailServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDetailServiceClicked$app_prodRelease();
            }
        });
        target.layTVBox = Utils.findRequiredViewAsType(source, R.id.lay_tv_box, "field 'layTVBox'", LinearLayout.class);
        target.layStatus = Utils.findRequiredView(source, R.id.lay_status, "field 'layStatus'");

        view = Utils.findRequiredView(source, R.id.lay_active_4k_profile, "field 'layActiveFrofile4k' and method 'onSwitchTv4kClicked'");
        // Stored both in the fragment and in active4kProfileView; the fragment field is a plain
        // View.
        target.layActiveFrofile4k = view;
        active4kProfileView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSwitchTv4kClicked();
            }
        });

        view = Utils.findRequiredView(source, R.id.lay_information_and_support, "method 'onInformationAndSupportClicked$app_prodRelease'");
        informationAndHelpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onInformationAndSupportClicked$app_prodRelease();
            }
        });

        view = Utils.findRequiredView(source, R.id.lay_identify_mac_address, "method 'onIdentifyMacAddressClicked'");
        identifyMacAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onIdentifyMacAddressClicked();
            }
        });

        view = Utils.findRequiredView(source, R.id.lay_configuration_decode_tv, "method 'onConfigurationDecodeTVClicked'");
        configurationDecodeTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onConfigurationDecodeTVClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local so that the fragment's fields can still be cleared after this.target
        // is nulled.
        ProductTVBoxFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first means that any later call hits the check above.
        this.target = null;

        // Drops the fragment's references to the old view tree so the views are not kept alive
        // through it.
        target.layRoot = null;
        target.txtMacAddress = null;
        target.layMacAddress = null;
        target.dividerMacAddress = null;
        target.txtStatus = null;
        target.layReactiveDecoder = null;
        target.layActiveDecoder = null;
        target.layReactiveNewDecoder = null;
        target.pdfDownloadView = null;
        target.layComsumption = null;
        target.dividerDetailService = null;
        target.txtDetailService = null;
        target.layTVBox = null;
        target.layStatus = null;
        target.layActiveFrofile4k = null;

        // Each listener holds the fragment, so it is detached before the view reference is
        // dropped.
        reactiveDecoderView.setOnClickListener(null);
        reactiveDecoderView = null;

        activeDecoderView.setOnClickListener(null);
        activeDecoderView = null;

        reactiveNewDecoderView.setOnClickListener(null);
        reactiveNewDecoderView = null;

        detailServiceView.setOnClickListener(null);
        detailServiceView = null;

        active4kProfileView.setOnClickListener(null);
        active4kProfileView = null;

        consumptionTrackingView.setOnClickListener(null);
        consumptionTrackingView = null;

        informationAndHelpView.setOnClickListener(null);
        informationAndHelpView = null;

        identifyMacAddressView.setOnClickListener(null);
        identifyMacAddressView = null;

        configurationDecodeTvView.setOnClickListener(null);
        configurationDecodeTvView = null;
    }


}
