/*
 * Pairs the offer-history screen's View, which receives a formatted total, information text and
 * row models, with the Presenter that loads them for a user, subscription and extra type.
 */
package com.melvelia.nem.ui.productdetail.internetsatellite.tempoofferhistory;

import com.melvelia.nem.usecase.Screen;

import java.util.List;

public class TempoOfferHistoryContract
{
    interface View extends Screen
    {
        void showOfferHistory(String totalPrice, String information, List<TempoOfferHistoryViewModel> viewModels);
    }


    interface Presenter
    {
        void getGigaConsumptions(String userId, String subscriptionId, String extraTempo);
    }
}
