/*
 * Hosts the new-measure screen. A tap on the start button asks the presenter to send the request
 * for the subscription read from the arguments. On success the presenter calls back
 * showSuccessAndBackToMainScreen. Stopping the fragment cancels any request still running. The
 * fragment acts both as the presenter's view and as its owning fragment.
 */
package com.melvelia.nem.ui.productdetail.satkit.requestnewmeasure;

import android.os.Bundle;

import butterknife.OnClick;

import com.melvelia.nem.R;
import com.melvelia.nem.ui.common.fragment.AbsFragment;

public class RequestNewMeasureFragment extends AbsFragment implements RequestNewMeasureContract.View {

    private RequestNewMeasurePresenter presenter;
    private String subscriptionId;

    public static RequestNewMeasureFragment newInstance(String subscriptionId) {
        RequestNewMeasureFragment fragment = new RequestNewMeasureFragment();
        Bundle args = new Bundle();
        args.putString("SUBSCRIPTION_ID", subscriptionId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onCreateFinished() {
        super.onCreateFinished();

        // The id is read once here, and every later tap and retry reuses this cached value.
        if (getArguments() != null) {
            subscriptionId = getArguments().getString("SUBSCRIPTION_ID");
            presenter = new RequestNewMeasurePresenter(this, this);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.sat_kit_request_new_measure_fragment;
    }

    @Override
    protected String getScreenTitle() {
        return getString(R.string.sat_kit_main_new_measure);
    }

    @Override
    protected String getScreenName() {
        return "SATKIT_Measure_Request";
    }

    /**
     * Resends the same request whichever use case class failed, since this presenter runs only
     * RequestNewMeasureUseCase.
     */
    @Override
    public void retryUseCase(Class useCaseClass) {
        presenter.requestNewMeasure(subscriptionId);
    }

    @Override
    protected void cancelRequestWhenFragmentStopped() {
        super.cancelRequestWhenFragmentStopped();

        // Runs after the base class's own stop handling, so the running call is cancelled as the
        // screen stops.
        presenter.cancelRequest();
    }

    @OnClick(R.id.btn_start)
    public void onClick() {
        presenter.requestNewMeasure(subscriptionId);
    }

    @Override
    public void showSuccessAndBackToMainScreen() {
        showToast(R.string.request_new_measure_success);
        // onBackPressed pops this screen as the system back key would, after the toast is queued.
        getActivity().onBackPressed();
    }
}
