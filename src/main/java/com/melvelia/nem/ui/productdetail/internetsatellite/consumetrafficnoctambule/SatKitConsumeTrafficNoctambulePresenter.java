/*
 * Turns a Subscription's current consumption and date into display strings for the traffic screen.
 * The presenter holds the subscription given at construction. On getConsumeTrafficInfo it joins
 * each value with its unit, reformats the date, and passes all three strings to the view.
 */
package com.melvelia.nem.ui.productdetail.internetsatellite.consumetrafficnoctambule;

import com.melvelia.nem.R;
import com.melvelia.nem.ui.common.fragment.AbsFragment;
import com.melvelia.nem.ui.common.fragment.AbsPresenter;
import com.melvelia.nem.ui.productdetail.internetsatellite.mainscreen.domain.Subscription;
import com.melvelia.nem.utils.DateTimeUtils;

import java.util.Locale;

public class SatKitConsumeTrafficNoctambulePresenter extends AbsPresenter<SatKitConsumeTrafficNoctambuleContract.View> implements SatKitConsumeTrafficNoctambuleContract.Presenter {

    private Subscription mSubcriptionItem;

    SatKitConsumeTrafficNoctambulePresenter(SatKitConsumeTrafficNoctambuleContract.View pView
            , AbsFragment pAbsFragment, Subscription subscription) {
        super(pView, pAbsFragment);
        mSubcriptionItem = subscription;
    }

    @Override
    public void getConsumeTrafficInfo() {
        // With no subscription, nothing is sent to the view.
        if (mSubcriptionItem != null) {
            // Value and unit are joined with one space, so a value of 12 with the unit Go becomes
            // "12 Go".
            String download =
                    mSubcriptionItem.getConsumptions().getCurrent().getDownload().getValue()
                            + " "
                            + mSubcriptionItem.getConsumptions().getCurrent().getDownload().getUnit();
            String upload = mSubcriptionItem.getConsumptions().getCurrent().getUpload().getValue()
                    + " "
                    + mSubcriptionItem.getConsumptions().getCurrent().getUpload().getUnit();

            String dateStr = mSubcriptionItem.getDate();
            // The date is parsed with a zone-offset pattern and rewritten as day/month plus hour
            // and minute, so a time of 21:30 renders as 21h30. The result is then placed into the
            // date resource string using the default locale.
            dateStr = String.format(
                    Locale.getDefault(),
                    mActivity.getString(R.string.noctambule_traffic_consomme_date),
                    DateTimeUtils.convertDateString(dateStr, "yyyy-MM-dd HH:mm:ssZZZZZ", "'au' dd/MM 'à' HH'h'mm")
            );

            mView.showConsumeTrafficInfo(dateStr, download, upload);
        }
    }
}
