/*
 * Shows a product's installation steps as a numbered list and offers the installation PDF for
 * download. On creation it reads the product from its arguments, creates a presenter, and asks it
 * for the guide. The presenter then calls back displayGuide or displayGuideErr. Both callbacks
 * fill layStepsGuide and make the indicator, OK button and scroll container visible. The OK button
 * posts an install-success event and lets the presenter pop back past the product screen. The back
 * press is answered with true unconditionally.
 */
package com.melvelia.nem.ui.productdetail.tvbox.installguide;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvelia.nem.R;
import com.melvelia.nem.network.download.DirectLinkPdfDownloadCreatorImpl;
import com.melvelia.nem.ui.common.fragment.AbsFragment;
import com.melvelia.nem.ui.common.view.DownloadView;
import com.melvelia.nem.ui.productdetail.domain.NetgemProduct;
import com.melvelia.nem.ui.productdetail.tvbox.installguide.domain.InstallStep;
import com.melvelia.nem.ui.productdetail.tvbox.installguide.domain.InstallSuccessStatusEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class InstallGuideFragment extends AbsFragment implements InstallationContract.View {

    InstallGuidePresenter presenter;

    @BindView(R.id.lay_step_guide)
    LinearLayout layStepsGuide;

    @BindView(R.id.btn_ok)
    Button btnOk;

    @BindView(R.id.src_guide_container)
    ScrollView scrContainer;

    @BindView(R.id.lay_indicator)
    LinearLayout layIndicator;

    @BindView(R.id.pdf_download_view)
    DownloadView pdfDownloadView;

    NetgemProduct product;

    /**
     * The product travels as a Parcelable under "netgem_product", the same key onCreateFinished
     * reads back, so the two must stay in sync.
     */
    public static InstallGuideFragment newInstance(NetgemProduct product) {
        InstallGuideFragment fragment = new InstallGuideFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("netgem_product", product);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void displayGuide(List<InstallStep> steps) {
        // Views are inflated with a null parent and the shared full-width, wrap-height params are
        // applied at addView time instead.
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        for (int i = 0; i < steps.size(); i++) {
            LinearLayout layoutStep = (LinearLayout) inflater.inflate(R.layout.tvbox_install_step_item, null, false);
            TextView txtNumber = layoutStep.findViewById(R.id.txt_number);
            TextView txtStepInstruction = layoutStep.findViewById(R.id.txt_text_in_list);
            // The step number comes from the data, not the loop index; a step whose getStep is 3
            // shows as "3.".
            txtNumber.setText(steps.get(i).getStep() + ".");
            txtStepInstruction.setText(steps.get(i).getMessage());
            layStepsGuide.addView(layoutStep, layoutParams);
        }
        // An empty spacer row, one horizontal-margin dimension tall, so the last step does not sit
        // flush against the bottom of the scroll area.
        LinearLayout layoutPadding = new LinearLayout(mAbsActivity);
        LayoutParams layoutParamsPadding = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                mAbsActivity.getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin));
        layStepsGuide.addView(layoutPadding, layoutParamsPadding);
        showUI();
    }

    @Override
    public void displayGuideErr() {
        // Any steps already added are removed first, so only the failure content is shown.
        layStepsGuide.removeAllViews();
        LayoutInflater inflater = (LayoutInflater) mAbsActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout errLayout = (LinearLayout) inflater.inflate(R.layout.tvbox_load_installation_guide_fail_content, null);
        layStepsGuide.addView(errLayout);
        showUI();
    }

    /**
     * The guide area stays hidden until one of the two callbacks has filled it.
     */
    private void showUI() {
        layIndicator.setVisibility(View.VISIBLE);
        btnOk.setVisibility(View.VISIBLE);
        scrContainer.setVisibility(View.VISIBLE);
    }


    @Override
    protected void onCreateFinished() {
        super.onCreateFinished();
        // The product must be read before the presenter request and the PDF view setup, both of
        // which use it.
        product = getArguments().getParcelable("netgem_product");
        presenter = new InstallGuidePresenter(this, this);
        presenter.getInstallGuide(product);

        // The PDF link comes from the product's external installation link, and the quoted name is
        // the file name given to the download.
        pdfDownloadView.initialize(new DirectLinkPdfDownloadCreatorImpl(product.getExternalLink().getInstallation(),
                "Guide d installation et Manuel d utilisation decodeur TV.pdf"), this);
        mTrackerHelper.sendScreenDisplayed("NETGEM_Decoder_Installation", getActivity());
    }

    @Override
    protected String getScreenName() {
        return "SATKIT_Installer_Details";
    }

    @Override
    protected String getScreenTitle() {
        return getString(R.string.install_decoder_tv);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.tvbox_install_decoder_guide;
    }

    @OnClick(R.id.btn_ok)
    void goToHomeOfNetgem() {
        // The event is posted before navigating, so subscribers learn of the finished install
        // before the product screen leaves the back stack.
        EventBus.getDefault().post(new InstallSuccessStatusEvent());
        presenter.goToNetgemHomePage();
    }


    @Override
    protected void setupHeaderBar() {
        resetToolbar();
    }

    @Override
    public boolean onBackPress() {
        return true;
    }
}
