/*
 * When constructed, assigns the ListView with id lv_giga_booster to the fragment's lvSubscribe;
 * unbind clears it again.
 */
package com.melvelia.nem.ui.productdetail.internetsatellite.subscribegigaplus;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvelia.nem.R;

public class SubscribeGigaPlusFragment_ViewBinding implements Unbinder {

    private SubscribeGigaPlusFragment target;

    public SubscribeGigaPlusFragment_ViewBinding(SubscribeGigaPlusFragment target, View source) {
        this.target = target;

        target.lvSubscribe = Utils.findRequiredViewAsType(source, R.id.lv_giga_booster, "field 'lvSubscribe'", ListView.class);
    }

    @Override
    public void unbind() {
        SubscribeGigaPlusFragment target = this.target;
        // A second unbind throws because the first one cleared the target reference.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;
        target.lvSubscribe = null;
    }
}
