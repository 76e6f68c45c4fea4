/*
 * Pairs the add-blocked-number screen with its presenter. The presenter calls back into View to
 * report success, to show or clear a validation error, and to read the numbers already blocked so
 * it can check for duplicates.
 */
package com.melvelia.nem.ui.productdetail.voip.blockednumbers.addblockednumbers;

import com.melvelia.nem.ui.productdetail.domain.ProductDetailRequest;
import com.melvelia.nem.ui.productdetail.voip.blockednumbers.domain.BlockNumber;
import com.melvelia.nem.usecase.Screen;

import java.util.List;

class VoIPAddBlockedNumberContract {

    interface View extends Screen {

        void backToPreviousScreen(String number);

        void showNumberValidatorError(String errorMessage);

        void clearNumberValidatorErrorMessage();

        List<BlockNumber> getBlockedNumber();
    }

    interface Presenter {

        void addNumber(String number, ProductDetailRequest request);
    }
}
