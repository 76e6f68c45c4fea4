/*
 * Loads a product's consumption summary through a use case and turns the response into view calls.
 * The response body is cached in a field so a later tap can pass it to the detail screen, which
 * means a tap before any response passes null. The previous-months list and the current month are
 * shown independently, so a response with no history still gets a current-month label and amount.
 */
package com.melvelia.nem.ui.productdetail.tvbox.consumption;

import com.melvelia.nem.ui.common.fragment.AbsFragment;
import com.melvelia.nem.ui.common.fragment.AbsPresenter;
import com.melvelia.nem.ui.homepage.HomeFragmentTransaction;
import com.melvelia.nem.ui.productdetail.domain.ProductDetailRequest;
import com.melvelia.nem.ui.productdetail.tvbox.consumption.consumptiondetail.ConsumptionDetailFragment;
import com.melvelia.nem.ui.productdetail.tvbox.consumption.domain.ConsumptionSummaryResponse;
import com.melvelia.nem.ui.productdetail.tvbox.consumption.domain.GetConsumptionSummaryUseCase;
import com.melvelia.nem.utils.DateTimeUtils;
import com.melvelia.nem.utils.StringUtil;

import retrofit2.Response;

public class ConsumptionSummaryPresenter extends AbsPresenter<ConsumptionSummaryIContract.View> implements ConsumptionSummaryIContract.Presenter{
    private ConsumptionSummaryResponse mConsumptionSummaryResponse;
    ConsumptionSummaryPresenter(ConsumptionSummaryIContract.View presenterView, AbsFragment fragment) {
        super(presenterView, fragment);
    }

    @Override
    public void getConsumptionSummary(String customerId, String productId) {
        // ProductDetailRequest takes the product id first and the customer id second.
        ProductDetailRequest request = new ProductDetailRequest(productId, customerId);
        mUseCaseHandler.newUseCaseCall(new GetConsumptionSummaryUseCase(
                new GetConsumptionSummaryRepository(),request
        ))
                .execute(consumptionSummaryResponseResponse -> {
                    handleConsumptionResponse(consumptionSummaryResponseResponse);
                });
    }

    private void handleConsumptionResponse(Response<ConsumptionSummaryResponse> consumption) {
         mConsumptionSummaryResponse = consumption.body();
        // A null body, a null list and an empty list all lead to the empty-state view.
        if (mConsumptionSummaryResponse != null &&
                mConsumptionSummaryResponse.getPrevious() != null &&
                !mConsumptionSummaryResponse.getPrevious().isEmpty()) {
            mView.displayPreviousConsumptionList(mConsumptionSummaryResponse.getPrevious());
        }
        else {
            mView.displayNoConsumptionView();
        }

        // The amount stays 0 when there is no current data, so the view then receives the
        // formatted price of zero.
        double totalAmount = 0;
        String sDate;
        if (mConsumptionSummaryResponse != null &&
                mConsumptionSummaryResponse.getCurrentConsumptionInfo() != null &&
                !mConsumptionSummaryResponse.getCurrentConsumptionInfo().isEmpty()) {
            // Only the first current entry's date sets the label; it is reparsed from a timestamp
            // with zone offset into month name and year.
            String dateInResponse = mConsumptionSummaryResponse.getCurrentConsumptionInfo().get(0).getDate();

            sDate = DateTimeUtils.convertDateString(dateInResponse,
                    "yyyy-MM-dd HH:mm:ssZZZZZ",
                    "MMMM yyyy");

            // The total comes from the response's own month total rather than from summing the
            // entries.
            totalAmount = mConsumptionSummaryResponse.getTotalAmountCurrentMonth();
        }
        else {
            // no current consumption: use the server's date header for the month label
            sDate = DateTimeUtils.convertDateString(DateTimeUtils.parseHeader(consumption.headers().get("Date")),
                    "MMMM yyyy");
        }

        sDate = StringUtil.upperFirstCharacter(sDate);
        String sTotalAmount = StringUtil.formatPrice(totalAmount);

        mView.displayCurrentMonthConsumption(sDate,sTotalAmount);

    }

    @Override
    public void openConsumptionDetailScreen(String month) {
        // The detail screen receives the label text the view showed together with the cached
        // response.
        new HomeFragmentTransaction(mActivity)
                .add(ConsumptionDetailFragment.newInstance(month,mConsumptionSummaryResponse));
    }

}
