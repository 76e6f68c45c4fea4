/*
 * Pairs the presenter and view interfaces of the email detail screen. The presenter receives user
 * actions such as delete, toggling offers and opening sub-screens, and the view receives the
 * loaded EmailProduct, the delete outcome and the offer status.
 */
package com.melvelia.nem.ui.productdetail.emails.detail;

import com.melvelia.nem.ui.productdetail.emails.domain.data.EmailProduct;
import com.melvelia.nem.usecase.Screen;

class DetailEmailContract {
    interface Presenter {
        void getDetailEmail(String userId, String subscriptionId);
        void showIncreaseEmailStorageView(int size);
        void showAntivirusView();
        void showAntispamView();
        void showChangePasswordView();
        void showAccessEmailView();
        void updateSubscribeOffers(boolean subscribeOffer);
        void showMessageAbsenceView();
        void deleteEmail();
    }

    /**
     * The view extends Screen, so the presenter can treat it as a generic screen in addition to
     * calling these three callbacks.
     */
    interface View extends Screen {
        void showEmail(EmailProduct emailProduct);
        void onDeleteEmailSuccess();
        void showSubscribeStatus(boolean subscribeOffer);
    }
}
