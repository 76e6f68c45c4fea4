/*
 * Builds the account menu screen. On creation it hides the item container, creates a presenter and
 * asks it for the menu entries, and the presenter calls back showInformation with the parsed list.
 * Each visible entry is inflated as a text row followed by a divider. The entry's key chooses
 * which click handler runs, and three of these handlers open a sub-screen through a home fragment
 * transaction. Back navigation and use-case retry go through the base fragment's hooks.
 */
package com.melvelia.nem.ui.myaccount;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.melvelia.nem.R;
import com.melvelia.nem.ui.common.fragment.AbsFragment;
import com.melvelia.nem.ui.homepage.HomeFragmentTransaction;
import com.melvelia.nem.ui.myaccount.accountinformation.AccountInformationFragment;
import com.melvelia.nem.ui.myaccount.domain.MyAccountInformationItem;
import com.melvelia.nem.ui.myaccount.invoice.InvoiceFragment;
import com.melvelia.nem.ui.myaccount.mandate.MandateFragment;
import com.melvelia.nem.utils.StringUtil;

import java.util.List;

/**
 * this fragment displays account information
 */

public class MyAccountFragment extends AbsFragment implements MyAccountContract.View {

    @BindView(R.id.lay_container)
    LinearLayout layContainer;


    private MyAccountContract.Presenter mAccountPresenter;

    public static MyAccountFragment newInstance() {
        return new MyAccountFragment();
    }

    @Override
    protected String getScreenTitle() {
        return getString(R.string.menu_account_full);
    }

    @Override
    protected String getScreenName() {
        return "TRUNK_Account";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.my_account_fragment;
    }

    /**
     * The container stays hidden until showInformation receives at least one item, so an empty or
     * failed load shows no blank list. The fragment is passed to the presenter both as its view
     * and as its fragment.
     */
    @Override
    protected void onCreateFinished() {
        super.onCreateFinished();
        layContainer.setVisibility(View.GONE);
        mAccountPresenter = new MyAccountPresenter(this, this);
        mAccountPresenter.getInformation();
    }


    void onMyAccountOrdersClicked() {
        //TODO to change to orders management screen when ready
    }

    void onMyAccountInfoClicked() {
        new HomeFragmentTransaction(getActivity())
                .add(AccountInformationFragment.Companion.newInstance());
    }

    void onAccountInvoiceClicked() {
        new HomeFragmentTransaction(getActivity())
                .add(InvoiceFragment.Companion.newInstance());
    }

    void onAccountSubscriptionClicked() {
        //TODO to change to subscriptions management screen when ready
    }

    void onMyAccountMandatesClicked() {
        new HomeFragmentTransaction(getActivity()).add(MandateFragment.newInstance());
    }


    /**
     * Returning true marks the back press as handled once the home screen is shown, so the default
     * back handling does not also run.
     */
    @Override
    public boolean onBackPress() {
        showHomeScreen();
        return true;
    }

    @Override
    protected void setupHeaderBar() {
        setNavigationAsMenu();
    }

    /**
     * After the base retry logic has run, the menu entries are requested again from the presenter.
     */
    @Override
    public void retryUseCase(Class useCase) {
        super.retryUseCase(useCase);
        mAccountPresenter.getInformation();
    }

    /**
     * A null or empty list leaves the container hidden. Otherwise every item goes through showItem
     * before the container is made visible.
     */
    @Override
    public void showInformation(List<MyAccountInformationItem> items) {
        if (items != null && !items.isEmpty()) {
            for (MyAccountInformationItem item : items) {
                showItem(item);
            }
            layContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Rows are appended at the end in list order, and each is followed by a divider, so three
     * shown items give six children. An item with a null or empty key, or one not flagged visible,
     * adds nothing. An item whose key is outside the switch still gets a row but no click
     * listener.
     */
    private void showItem(MyAccountInformationItem item) {

        if (StringUtil.isNullOrEmpty(item.getKey()) || !item.isVisible())  return;

        TextView txtItem = (TextView) LayoutInflater.from(getContext())
                .inflate(R.layout.my_account_list_item, layContainer, false);
        txtItem.setText(item.getName());

        switch (item.getKey()) {
            case "ACCOUNT_INFOS":
                txtItem.setOnClickListener(view -> onMyAccountInfoClicked());
                break;

            case "ORDERS":
                txtItem.setOnClickListener(view -> onMyAccountOrdersClicked());
                break;

            case "MANDATES":
                txtItem.setOnClickListener(view -> onMyAccountMandatesClicked());
                break;

            case "INVOICES":
                txtItem.setOnClickListener(view -> onAccountInvoiceClicked());
                break;

            case "SUBSCRIPTIONS":
                txtItem.setOnClickListener(view -> onAccountSubscriptionClicked());
                break;
        }


        layContainer.addView(txtItem, layContainer.getChildCount());
        addDividerItem();
    }

    private void addDividerItem() {
        View divider = LayoutInflater.from(getContext())
                .inflate(R.layout.divider_item, layContainer, false);

        layContainer.addView(divider, layContainer.getChildCount());
    }
}
