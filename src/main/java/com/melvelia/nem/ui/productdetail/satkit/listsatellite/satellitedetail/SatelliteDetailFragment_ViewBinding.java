/*
 * Connects a SatelliteDetailFragment to its inflated layout. The constructor finds each required
 * view, stores it in the fragment's fields and routes clicks on the contact text to
 * onInfoContactClicked. unbind reverses all of this, and calling it a second time throws.
 */
package com.melvelia.nem.ui.productdetail.satkit.listsatellite.satellitedetail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvelia.nem.R;

public final class SatelliteDetailFragment_ViewBinding implements Unbinder {
    private SatelliteDetailFragment target;

    /**
     * Kept here so unbind can still remove the click listener after the fragment's field has been
     * nulled.
     */
    private View txtInfoContactView;

    public SatelliteDetailFragment_ViewBinding(final SatelliteDetailFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing from the layout and names the field in the
        // message. Note that txtNearCityInfo receives the txt_distance_info view and txtCity
        // receives txt_near_city.
        target.txtNearCityInfo = Utils.findRequiredViewAsType(source, R.id.txt_distance_info, "field 'txtNearCityInfo'", TextView.class);
        target.txtDistance = Utils.findRequiredViewAsType(source, R.id.txt_distance, "field 'txtDistance'", TextView.class);
        target.txtTitleInstallName = Utils.findRequiredViewAsType(source, R.id.txt_title_install_name, "field 'txtTitleInstallName'", TextView.class);
        target.txtCity = Utils.findRequiredViewAsType(source, R.id.txt_near_city, "field 'txtCity'", TextView.class);
        target.txtInfoAddress = Utils.findRequiredViewAsType(source, R.id.txt_info_address, "field 'txtInfoAddress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.txt_info_contact, "field 'txtInfoContact' and method 'onInfoContactClicked'");
        target.txtInfoContact = Utils.castView(view, R.id.txt_info_contact, "field 'txtInfoContact'", TextView.class);
        txtInfoContactView = view;
        // The debouncing listener ignores further clicks until the current one has been posted, so
        // a quick double tap calls onInfoContactClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onInfoContactClicked();
            }
        });
        target.layRoot = Utils.findRequiredView(source, R.id.lay_root, "field 'layRoot'");
        target.txtBottomText = Utils.findRequiredViewAsType(source, R.id.txt_bottom_text, "field 'txtBottomText'", TextView.class);
    }

    @Override
    public void unbind() {
        SatelliteDetailFragment target = this.target;
        // Reading target into a local first lets the check catch a repeated unbind while the
        // fields below are still cleared on the captured fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtNearCityInfo = null;
        target.txtDistance = null;
        target.txtTitleInstallName = null;
        target.txtCity = null;
        target.txtInfoAddress = null;
        target.txtInfoContact = null;
        target.layRoot = null;
        target.txtBottomText = null;

        // Removing the listener drops the anonymous class's reference to the fragment, which the
        // view would otherwise keep alive.
        txtInfoContactView.setOnClickListener(null);
        txtInfoContactView = null;
    }
}
