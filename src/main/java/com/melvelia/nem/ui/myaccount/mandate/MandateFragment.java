/*
 * Displays the user's mandates in a ListView, or an empty-state text when there are none. Once
 * creation finishes, it builds a MandatePresenter and asks it to load mandates for the user id
 * from mAuthRepository. The presenter answers through showMandates or showEmpty. A retried use
 * case reloads the same way, and a tap on a row passes its position to the presenter to open the
 * detail screen.
 */
package com.melvelia.nem.ui.myaccount.mandate;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnItemClick;

import com.melvelia.nem.R;
import com.melvelia.nem.ui.common.fragment.AbsFragment;

import java.util.List;

/**
 * Use the {@link MandateFragment#newInstance()} factory method to
 * create an instance of this fragment.
 */
public class MandateFragment extends AbsFragment implements MandateContract.View {

    @BindView(R.id.lv_mandates)
    ListView lvMandates;

    @BindView(R.id.txt_mandate_empty)
    TextView txtEmptyMandate;

    MandatePresenter presenter;

    public static MandateFragment newInstance() {

        return new MandateFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.mandate_fragment;
    }

    @Override
    protected void onCreateFinished() {
        super.onCreateFinished();

        // The presenter must exist before getMandate runs; retryUseCase and item clicks also
        // depend on it being created here.
        presenter = new MandatePresenter(this, this);

        getMandate();
    }

    @Override
    protected String getScreenName() {
        return "TRUNK_Mandates";
    }

    @Override
    protected String getScreenTitle() {
        return getString(R.string.my_account_mandate);
    }


    private void getMandate() {

        presenter.getMandate(mAuthRepository.getUserId());
    }

    @Override
    public void retryUseCase(Class useCaseClazz) {

        super.retryUseCase(useCaseClazz);

        getMandate();
    }


    @Override
    public void showMandates(List<MandateViewModel> mandateList) {
        // Both visibilities are set on every result, so switching between the empty state and the
        // list after a retry shows only one of them.
        txtEmptyMandate.setVisibility(View.GONE);
        lvMandates.setVisibility(View.VISIBLE);
        // A new adapter is set for each result instead of updating the old one, so a reload
        // replaces the whole list.
        lvMandates.setAdapter(new MandateAdapter(getContext(), mandateList));
    }

    @Override
    public void showEmpty() {
        txtEmptyMandate.setVisibility(View.VISIBLE);
        lvMandates.setVisibility(View.GONE);
    }

    /**
     * Invoked through MandateFragment_ViewBinding, which passes only the tapped row's position.
     */
    @OnItemClick(R.id.lv_mandates)
    void onItemMandatesClicked(int position) {
        presenter.showMandateDetailScreen(position);
    }
}
