/*
 * Binds the fragment's ListView field to the view with id lv_giga_booster when constructed, and
 * clears that field on unbind. unbind works only once; a second call throws IllegalStateException
 * because target is already null.
 */
package com.melvelia.nem.ui.productdetail.internetsatellite.tempoofferhistory;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvelia.nem.R;

public class TempoOfferHistoryFragment_ViewBinding implements Unbinder
{
    private TempoOfferHistoryFragment target;

    public TempoOfferHistoryFragment_ViewBinding(TempoOfferHistoryFragment target, View source)
    {
        this.target = target;

        // findRequiredViewAsType fails with a message naming the field if the view is missing or
        // is not a ListView.
        target.lvTempoHistory = Utils.findRequiredViewAsType(source, R.id.lv_giga_booster, "field 'lvTempoHistory'", ListView.class);
    }

    @Override
    public void unbind()
    {
        TempoOfferHistoryFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lvTempoHistory = null;
    }
}
