/*
 * Connects AddedGigaFragment's four view fields to views found by id under the given root, and
 * sets them back to null on unbind.
 */
package com.melvelia.nem.ui.productdetail.internetsatellite.viewaddedgiga;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvelia.nem.R;

public class AddedGigaFragment_ViewBinding implements Unbinder {
    private AddedGigaFragment target;

    public AddedGigaFragment_ViewBinding(AddedGigaFragment target, View source) {
        this.target = target;

        // Each lookup is a required one; the description string names the field, so an id missing
        // from the layout can be reported.
        target.lvGigaBooster = Utils.findRequiredViewAsType(source, R.id.lv_giga_booster, "field 'lvGigaBooster'", ListView.class);
        target.layEmpty = Utils.findRequiredView(source, R.id.lay_empty, "field 'layEmpty'");
        target.txtEmpty = Utils.findRequiredViewAsType(source, R.id.txt_empty, "field 'txtEmpty'", TextView.class);
        target.layRoot = Utils.findRequiredView(source, R.id.lay_root, "field 'layRoot'");
    }

    @Override
    public void unbind() {
        AddedGigaFragment target = this.target;
        // A second unbind throws because the first one cleared the target; the fields are then
        // nulled so the fragment keeps no views after unbinding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lvGigaBooster = null;
        target.layEmpty = null;
        target.txtEmpty = null;
        target.layRoot = null;
    }
}
