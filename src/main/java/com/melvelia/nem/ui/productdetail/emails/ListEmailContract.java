/*
 * Pairs the email list presenter with its screen. The presenter loads pages, cancels a pending
 * page and opens the add-email flow; the view receives each page or a load-more failure.
 */
package com.melvelia.nem.ui.productdetail.emails;

import com.melvelia.nem.ui.productdetail.emails.domain.data.EmailProductResponse;
import com.melvelia.nem.usecase.Screen;

class ListEmailContract {
    interface Presenter {
        void getEmails(String productToken);

        void loadMoreEmail(String productToken, int pageNumber);

        void cancel();

        void addNewEmail();

    }

    interface View extends Screen {
        void showEmailList(EmailProductResponse emailResponse, int pageNumber);

        void onLoadMoreError();
    }
}
