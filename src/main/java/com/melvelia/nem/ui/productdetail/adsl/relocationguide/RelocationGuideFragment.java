/*
 * Shows the ADSL relocation guide. On creation it hides the root layout, builds
 * RelocationGuidePresenter and requests the guide for the signed-in user and the product id held
 * in the arguments. The presenter answers through showRelocationGuide, which fills the text and
 * reveals the layout, and retryUseCase repeats the same request. A tap on the call area opens the
 * contact-us screen.
 */
package com.melvelia.nem.ui.productdetail.adsl.relocationguide;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvelia.nem.R;
import com.melvelia.nem.ui.common.fragment.AbsFragment;
import com.melvelia.nem.ui.contactus.ContactUsFragment;
import com.melvelia.nem.ui.homepage.HomeFragmentTransaction;

public class RelocationGuideFragment extends AbsFragment implements RelocationGuideView {

    @BindView(R.id.txt_relocation_guide)
    TextView txtRelocationGuide;

    @BindView(R.id.lay_root)
    View layRoot;

    private RelocationGuidePresenter presenter;

    /**
     * Create new instance.
     */
    public static AbsFragment newInstance(String productId) {
        Bundle bundle = new Bundle();
        bundle.putString("PRODUCT_ID", productId);
        RelocationGuideFragment fragment = new RelocationGuideFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onCreateFinished() {
        super.onCreateFinished();
        // Kept hidden until a guide arrives, so the empty layout is not shown while the request
        // runs.
        layRoot.setVisibility(View.GONE);
        presenter = new RelocationGuidePresenter(this, this);
        // Must come after the presenter is created, because the request goes through it.
        getRelocationGuide();
    }

    @Override
    protected String getScreenTitle() {
        return getString(R.string.adsl_move_relocation);
    }

    @OnClick(R.id.lay_call)
    void onLayCallClicked() {
        // Opens the contact-us screen through HomeFragmentTransaction.
        new HomeFragmentTransaction(getActivity())
                .add(ContactUsFragment.Companion.newInstance(false));
    }

    @Override
    public void showRelocationGuide(String guide, String title) {
        txtRelocationGuide.setText(guide);
        layRoot.setVisibility(View.VISIBLE);
    }

    @Override
    public void retryUseCase(Class clazz) {
        // The class argument is ignored, and every retry sends the guide request again.
        getRelocationGuide();
    }

    private void getRelocationGuide() {
        // Without a PRODUCT_ID argument no request is made and the layout stays hidden.
        if (isContainProductId()) {
            presenter.getRelocationGuide(mAuthRepository.getUserId(), getProductId());
        }
    }

    /**
     * Get the product id from the bundle.
     * @return product id.
     */
    public String getProductId() {
        // Fails if the fragment has no arguments, so callers check isContainProductId first, as
        // getRelocationGuide does.
        return getArguments().getString("PRODUCT_ID");
    }

    /**
     * Check if the bundle contains the product id.
     * @return true if the bundle contains the product id, false otherwise.
     */
    public boolean isContainProductId() {
        return getArguments() != null && getArguments().containsKey("PRODUCT_ID");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.adsl_relocation_guide_fragment;
    }

    @Override
    protected String getScreenName() {
        return "ADSL_Move";
    }
}
