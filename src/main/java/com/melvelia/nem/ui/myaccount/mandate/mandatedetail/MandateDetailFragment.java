/*
 * Shows one mandate's detail. The fragment reads the mandate id from its arguments, asks
 * MandateDetailPresenter to load it for the signed-in user, and keeps the root layout hidden until
 * showMandateDetail is called. That callback fills the text views through MandateFormatter, adds
 * one row per subscription with dividers between them under the subscriptions title, and wires two
 * download views. A retry runs the same load again.
 */
package com.melvelia.nem.ui.myaccount.mandate.mandatedetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.melvelia.nem.R;
import com.melvelia.nem.network.download.DirectLinkPdfDownloadCreatorImpl;
import com.melvelia.nem.network.download.MandatePdfDownloadCreatorImpl;
import com.melvelia.nem.ui.common.fragment.AbsFragment;
import com.melvelia.nem.ui.common.view.DownloadView;
import com.melvelia.nem.ui.login.domain.data.Product;
import com.melvelia.nem.ui.myaccount.mandate.domain.data.Mandate;
import com.melvelia.nem.ui.myaccount.mandate.domain.data.Owner;
import com.melvelia.nem.utils.StringUtil;

import java.util.List;

/**
 * Fragment showing mandate detail screen
 */
public class MandateDetailFragment extends AbsFragment implements MandateDetailContract.View {

    private static final String CHANGE_MANDATE_GUIDE_FILE_NAME="melvelia-mandat-sepa.pdf";


    @BindView(R.id.txt_mandate_id)
    TextView txtMandateId;

    @BindView(R.id.txt_code_rum)
    TextView txtCodeRum;

    @BindView(R.id.txt_contact_header)
    TextView txtContactHeader;

    @BindView(R.id.txt_title_subscriptions)
    TextView txtSubscriptionsTitle;

    @BindView(R.id.txt_owner_name)
    TextView txtOwnerName;

    @BindView(R.id.txt_owner_address)
    TextView txtOwnerAddress;

    @BindView(R.id.txt_owner_contact)
    TextView txtOwnerContact;

    @BindView(R.id.pdf_download_view)
    DownloadView pdfDownload;

    @BindView(R.id.change_pdf_download_view)
    DownloadView changePdfDownloadView;

    @BindView(R.id.layout_root)
    LinearLayout layoutRoot;

    private MandateDetailContract.Presenter presenter;

    /**
     * Stores the title and id under "title" and "mandate_id", the keys that the argument helpers
     * at the bottom check and read.
     */
    public static MandateDetailFragment newInstance(String title,String mandateId) {
        Bundle args = new Bundle();
        args.putString("title",title);
        args.putString("mandate_id",mandateId);
        MandateDetailFragment fragment = new MandateDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onCreateFinished() {
        super.onCreateFinished();
        presenter = new MandateDetailPresenter(this,this);
        getMandateDetail();
        // The root stays hidden until showMandateDetail makes it visible, so empty fields are not
        // shown before data arrives or when the response has no body.
        layoutRoot.setVisibility(View.GONE);
    }

    /**
     * Get screen title
     */
    @Override
    protected String getScreenTitle() {
        // Without a title argument the screen title is an empty string.
        return isTitleIncluded() ? getPageTitle() : "";
    }

    /**
     * Screen name
     */
    @Override
    protected String getScreenName() {
        return "TRUNK_Mandate_Details";
    }

    /**
     * Get layout ID
     */
    @Override
    protected int getLayoutResId() {
        return R.layout.mandate_detail_fragment;
    }

    @Override
    public void showMandateDetail(Mandate mandate) {
        layoutRoot.setVisibility(View.VISIBLE);

        txtMandateId.setText(MandateFormatter.getMandateId(mandate));
        txtCodeRum.setText(MandateFormatter.getRumCode(mandate));

        // Owner fields are filled only when the mandate has an owner; otherwise those views are
        // left as they are.
        if (MandateFormatter.isContainOwner(mandate)) {
            displayOwnerInfo(mandate.getOwner());
        }

        displaySubscriptions(mandate.getProducts());

        // The mandate PDF is built from the mandate id and name, while the change guide is
        // downloaded from a direct link and saved under a fixed file name.
        pdfDownload.initialize(new MandatePdfDownloadCreatorImpl(mandate.getId(),mandate.getName()),this);
        changePdfDownloadView.initialize(new DirectLinkPdfDownloadCreatorImpl(mandate.getChangeMandatePDF(),CHANGE_MANDATE_GUIDE_FILE_NAME),this);
    }

    private void displayOwnerInfo(Owner owner){
        // Each part carries its own separator: civility Mr, first name Sam, last name Doe and
        // company Shop give "Mr Sam DOE" with "Shop" on the next line.
        String ownerName = MandateFormatter.getCivility(owner) + MandateFormatter.getOwnerName(owner) + MandateFormatter.getCompany(owner);
        txtOwnerName.setText(ownerName);
        txtOwnerAddress.setText(MandateFormatter.getAddress(owner,getContext()));
        txtOwnerContact.setText(MandateFormatter.getContact(owner));
        //Hide contact if there is no Email
        if (StringUtil.isNullOrEmpty(owner.getEmail())){
            txtContactHeader.setVisibility(View.GONE);
            txtOwnerContact.setVisibility(View.GONE);
        }
    }

    private void displaySubscriptions(List<Product> products){
        // New rows go directly after the subscriptions title, wherever it sits in the root layout.
        int SUBSCRIPTION_VIEW_START_INDEX =  layoutRoot.indexOfChild(txtSubscriptionsTitle);
        int insertIndex = SUBSCRIPTION_VIEW_START_INDEX + 1;
        // A null product list hides the title; an empty list keeps the title and adds one
        // empty-item view below it.
        if (products == null) {
            txtSubscriptionsTitle.setVisibility(View.GONE);
        } else if (products.isEmpty()){
            TextView emptyView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.text_empty_item, null);
            layoutRoot.addView(emptyView,insertIndex);
        } else {
            int numberOfSubscription = products.size();
            int divideHeight = (int) getResources().getDimension(R.dimen.divider_height);
            // The views are inflated with no parent, so they take no layout params from their
            // layout files; dividers therefore get explicit full-width params with the
            // divider_height dimension.
            LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,divideHeight);
            for (int i = 0; i < numberOfSubscription; i++) {
                Product currentProduct = products.get(i);

                TextView currentSubscriptionView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.subscription_item, null);

                currentSubscriptionView.setText(MandateFormatter.getSubscriptionName(currentProduct));

                // insertIndex moves past each added view so rows stay in product order; for three
                // products the title is followed by row, divider, row, divider, row.
                layoutRoot.addView(currentSubscriptionView, insertIndex);
                insertIndex++;
                // if there is next product, draw an divider after current subscription
                if (i < numberOfSubscription - 1) {
                    View divider = LayoutInflater.from(getContext()).inflate(R.layout.divider_item, null);
                    layoutRoot.addView(divider,insertIndex,dividerParams);
                    insertIndex++;
                }
            }
        }
    }

    @Override
    public void retryUseCase(Class useCaseClass) {
        super.retryUseCase(useCaseClass);
        // After the base retry handling, the detail is requested again.
        getMandateDetail();
    }

    private void getMandateDetail(){
        // Without a mandate id argument nothing is requested and the root stays hidden.
        if (isContainMandateId()){
            presenter.getMandateDetail(mAuthRepository.getUserId(),getMandateId());
        }
    }

    private boolean isTitleIncluded(){
        return getArguments() != null && getArguments().containsKey("title");
    }


    private String getPageTitle(){
        // Called only after isTitleIncluded has confirmed that the arguments hold a title key.
        return getArguments().getString("title");
    }

    private boolean isContainMandateId(){
        return getArguments() != null && getArguments().containsKey("mandate_id");
    }

    private String getMandateId(){
        return getArguments().getString("mandate_id");
    }


}
