/*
 * Binds each consumption entry to a list row that shows a month label and a PDF download control.
 * The adapter keeps the owning fragment and the product id, so each row's download control is
 * built from the product id plus that row's year and month. That control is also tied to the
 * fragment.
 */
package com.melvelia.nem.ui.productdetail.tvbox.consumption;

import android.view.View;
import android.widget.TextView;

import com.melvelia.nem.R;
import com.melvelia.nem.network.download.NetgemConsumptionPdfDownloadCreatorImpl;
import com.melvelia.nem.ui.common.adapter.AbsSimpleAdapter;
import com.melvelia.nem.ui.common.fragment.AbsFragment;
import com.melvelia.nem.ui.common.view.DownloadView;
import com.melvelia.nem.ui.productdetail.tvbox.consumption.domain.ConsumptionSummaryResponse;
import com.melvelia.nem.utils.StringUtil;

import java.util.List;

public class ConsumptionSummaryAdapter extends AbsSimpleAdapter<ConsumptionSummaryResponse.ConsumptionInfo> {
    private final AbsFragment mFragment;
    private final String mProductId;

    ConsumptionSummaryAdapter(AbsFragment fragment, String productId, List<ConsumptionSummaryResponse.ConsumptionInfo> list) {
        super(fragment.getActivity(), list, R.layout.tvbox_consumption_item);
        this.mFragment = fragment;
        this.mProductId = productId;
    }

    @Override
    protected void bindData(View view, ConsumptionSummaryResponse.ConsumptionInfo consumptionInfo, int position) {
        // Binding runs only for positions below the current item count, and a null entry leaves
        // the row's views untouched.
        if (position < getCount()) {
            TextView txtMonth = view.findViewById(R.id.txt_month_name);

            // The label joins the month name from StringUtil, localized through the fragment's
            // activity, with the year, separated by one space.
            if (consumptionInfo != null) {
                //change month format
                txtMonth.setText(StringUtil.getMonthFormat(mFragment.getActivity(), consumptionInfo.getMonth()) +
                        " " +
                        consumptionInfo.getYear());

                DownloadView pdfConsumption = view.findViewById(R.id.pdf_consumption);
                // A new download creator is built on every bind, keyed by product id, year and
                // month, so the PDF always matches the row's own entry.
                pdfConsumption.initialize(new NetgemConsumptionPdfDownloadCreatorImpl(
                        mProductId,
                        consumptionInfo.getYear(),
                        consumptionInfo.getMonth()
                ), mFragment);
            }
        }
    }

}
