/*
 * Binds the single ImageView of the MAC address location screen into the fragment's
 * ivLocateMacAddress field and clears it on unbind. Binding fails if the id is missing or the view
 * is not an ImageView, and a second unbind throws.
 */
package com.melvelia.nem.ui.productdetail.tvbox;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvelia.nem.R;

public final class ProductTVBoxLocateMacAddressFragment_ViewBinding implements Unbinder {
    private ProductTVBoxLocateMacAddressFragment target;

    public ProductTVBoxLocateMacAddressFragment_ViewBinding(ProductTVBoxLocateMacAddressFragment target,
                                                            View source) {
        this.target = target;

        target.ivLocateMacAddress = Utils.findRequiredViewAsType(source, R.id.iv_locate_mac_address, "field 'ivLocateMacAddress'", ImageView.class);
    }

    @Override
    public void unbind() {
        // The local copy keeps the fragment at hand after this.target is nulled.
        ProductTVBoxLocateMacAddressFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivLocateMacAddress = null;
    }
}
