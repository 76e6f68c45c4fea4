/*
 * Wires ReceiveCouponFragment to its layout. It looks up the PDF download view into the fragment's
 * field and attaches click listeners that call the fragment's email and letter handlers. Each
 * lookup requires its id to be present in the layout, and unbind releases everything and may run
 * only once.
 */
package com.melvelia.nem.ui.productdetail.internetsatellite.receivecoupon;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvelia.nem.R;
import com.melvelia.nem.ui.common.view.DownloadView;

public class ReceiveCouponFragment_ViewBinding implements Unbinder {

    private ReceiveCouponFragment target;

    private View txtReceiveViaEmail;

    private View txtReceiveViaLetter;

    public ReceiveCouponFragment_ViewBinding(final ReceiveCouponFragment target, View source) {
        this.target = target;

        target.pdfDownloadView = Utils.findRequiredViewAsType(source, R.id.pdf_download_view, "field 'pdfDownloadView'", DownloadView.class);
        txtReceiveViaEmail = Utils.findRequiredView(source, R.id.txt_receive_via_email, "method 'onTxtReceiveViaEmailClicked'");
        // DebouncingOnClickListener drops taps that arrive in quick succession, so a double tap
        // does not add the delivery screen twice.
        txtReceiveViaEmail.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onTxtReceiveViaEmailClicked();
            }
        });
        txtReceiveViaLetter = Utils.findRequiredView(source, R.id.txt_receive_via_letter, "method 'onTxtReceiveViaLetterClicked'");
        txtReceiveViaLetter.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onTxtReceiveViaLetterClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ReceiveCouponFragment target = this.target;
        // A second unbind finds the target already null and throws, so unbind must be called
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pdfDownloadView = null;

        // Listeners are removed before the view references are dropped, so the views no longer
        // call back into the fragment.
        txtReceiveViaEmail.setOnClickListener(null);
        txtReceiveViaEmail = null;
        txtReceiveViaLetter.setOnClickListener(null);
        txtReceiveViaLetter = null;
    }
}
