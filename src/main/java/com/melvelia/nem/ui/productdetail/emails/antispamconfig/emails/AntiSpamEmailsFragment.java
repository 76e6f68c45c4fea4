/*
 * Screen that shows either the allowed or the blocked sender list of one email id and lets the
 * user open an add screen or delete checked entries. Arguments from newInstance carry the filter
 * ordinal, the initial emails and the email id; onCreateFinished reads them, builds an
 * AntiSpamEmailsPresenter and shows the emails. Presenter results and EventBus ListEmail events
 * both come back through showEmails, which rebuilds the adapter. In delete mode the add row gives
 * way to the delete button, which is enabled only while something is checked.
 */
package com.melvelia.nem.ui.productdetail.emails.antispamconfig.emails;

import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvelia.nem.R;
import com.melvelia.nem.ui.common.view.SimpleAlertDialog;
import com.melvelia.nem.ui.productdetail.emails.antispamconfig.addemail.domain.ListEmail;
import com.melvelia.nem.ui.productdetail.emails.antispamconfig.emails.domain.data.ListBlackEmail;
import com.melvelia.nem.ui.productdetail.emails.antispamconfig.emails.domain.data.ListWhiteEmail;
import com.melvelia.nem.utils.XLogger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AntiSpamEmailsFragment extends DeletableFragment<AntiSpamEmailAdapterAbs> implements AntiSpamEmailsContract.View {

    @BindView(R.id.lv_anti_spam_emails)
    ListView lvSpamEmails;

    @BindView(R.id.txt_empty_emails)
    TextView txtEmpty;

    @BindView(R.id.lay_add_email)
    LinearLayout layAddEmail;

    @BindView(R.id.btn_delete_submit)
    Button btnDeleteSubmit;

    AntiSpamEmailsContract.Presenter presenter;

    /**
     * Stays WHITE_FILTER when the arguments hold no filter type.
     */
    AntiSpamEmailFilter emailFilter = AntiSpamEmailFilter.WHITE_FILTER;

    /**
     * Switches to delete layout, then syncs the button with the current checks and refreshes the
     * menu.
     */
    @Override
    protected void onEnableDelete() {
        showDeleteStateUI();
        updateDeleteButtonState();
        refreshOptionMenu();
    }

    /**
     * The filter is stored as its ordinal, which setFilterType maps back through values(). Emails
     * are copied into an ArrayList because putStringArrayList takes that type, and they are left
     * out when null, so getEmails then falls back to an empty list.
     */
    public static AntiSpamEmailsFragment newInstance(AntiSpamEmailFilter emailFilter,
                                                     List<String> emails,
                                                     String emailId) {
        AntiSpamEmailsFragment fragment = new AntiSpamEmailsFragment();
        Bundle args = new Bundle();
        args.putInt("filter_type", emailFilter.ordinal());
        if (emails != null) {
            args.putStringArrayList("emails", new ArrayList<>(emails));
        }
        args.putString("email_id", emailId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onCreateFinished() {
        // Runs first so emailFilter is set before getScreenTitle, showEmails or any later step
        // reads it.
        setFilterType();
        super.onCreateFinished();
        presenter = new AntiSpamEmailsPresenter(this, this);
        // Shows the emails passed in the arguments; nothing in this class asks the presenter to
        // fetch them again.
        showEmails(getEmails());
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume can run again after onPause without an onStop in between, leaving the fragment
        // still registered; EventBus throws on a second register, hence the check.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Balances the register in onResume; events posted while the fragment is stopped do not
        // reach it.
        EventBus.getDefault().unregister(this);
    }

    private void setFilterType() {
        if (isContainFilterType()) {
            // Maps the stored ordinal back to the enum, e.g. 1 gives BLACK_FILTER.
            emailFilter = AntiSpamEmailFilter.values()[getFilterType()];
        } else {
            XLogger.d(AntiSpamEmailsFragment.class.getSimpleName(), "doesn't contain any filter");
        }
    }


    private void showDeleteStateUI() {
        layAddEmail.setVisibility(android.view.View.GONE);
        btnDeleteSubmit.setVisibility(android.view.View.VISIBLE);
    }

    private void showNormalStateUI() {
        layAddEmail.setVisibility(android.view.View.VISIBLE);
        btnDeleteSubmit.setVisibility(android.view.View.GONE);
    }


    private boolean isContainFilterType() {
        return getArguments() != null
                && getArguments().containsKey("filter_type");
    }

    /**
     * Called only after isContainFilterType has confirmed the key, so getArguments is not null
     * here.
     */
    private int getFilterType() {
        return getArguments().getInt("filter_type");
    }

    private boolean hasEmailsInArgument() {
        return getArguments() != null && getArguments().containsKey("emails");
    }

    private static boolean isContainEmails(List<String> emails) {
        return emails != null && !emails.isEmpty();
    }

    private String getEmailId() {
        return getArguments().getString("email_id");
    }

    /**
     * Gives an immutable empty list when newInstance received null emails.
     */
    private List<String> getEmails() {
        if (hasEmailsInArgument()) {
            return getArguments().getStringArrayList("emails");
        }
        return Collections.emptyList();
    }

    @Override
    protected String getScreenTitle() {
        return getString(emailFilter == AntiSpamEmailFilter.WHITE_FILTER ?
                R.string.antispam_white_list_title : R.string.antispam_black_list_title);
    }

    /**
     * In edit mode the incoming list is first broadcast. After that the add row always returns,
     * and a fresh adapter is built, so earlier checks are not carried over.
     */
    @Override
    public void showEmails(List<String> emails) {
        if (isInEditMode()) {
            notifyEmailsChanged(emails);
        }

        showNormalStateUI();

        if (isContainEmails(emails)) {
            lvSpamEmails.setVisibility(android.view.View.VISIBLE);
            txtEmpty.setVisibility(android.view.View.GONE);
            // A new adapter each time; the listener is added again so the delete button follows
            // this adapter's checks.
            adapter = new AntiSpamEmailAdapterAbs(getContext(), emails);
            lvSpamEmails.setAdapter(adapter);
            adapter.addListener(AntiSpamEmailsFragment.this::updateDeleteButtonState);
            refreshOptionMenu();
        } else {
            // The old adapter is replaced even when the list is empty, so later reads of adapter
            // see the current empty list and not the previous one.
            adapter = new AntiSpamEmailAdapterAbs(getContext(), Collections.emptyList());
            showEmpty();
        }
    }

    private void notifyEmailsChanged(List<String> emails) {
        if (emailFilter == AntiSpamEmailFilter.BLACK_FILTER) {
            EventBus.getDefault().post(new ListBlackEmail(emails));
        } else {
            EventBus.getDefault().post(new ListWhiteEmail(emails));
        }
    }

    @Subscribe
    public void onUpdateListEmails(ListEmail listEmail) {
        if (listEmail != null) {
            showEmails(listEmail.getEmails());
            notifyEmailsChanged(listEmail.getEmails());
        }
    }

    private void updateDeleteButtonState() {
        // Runs on entering delete mode and on every change reported through the adapter listener.
        if (((AntiSpamEmailAdapterAbs) adapter).getCheckedIndexes().isEmpty()) {
            btnDeleteSubmit.setEnabled(false);
        } else {
            btnDeleteSubmit.setEnabled(true);
        }
    }

    private void showEmpty() {
        lvSpamEmails.setVisibility(android.view.View.GONE);
        txtEmpty.setVisibility(android.view.View.VISIBLE);
        if (emailFilter == AntiSpamEmailFilter.WHITE_FILTER) {
            txtEmpty.setText(R.string.antispam_emails_white_list_empty);
        } else {
            txtEmpty.setText(R.string.antispam_emails_black_list_empty);
        }
        refreshOptionMenu();
    }

    @OnClick(R.id.lay_add_email)
    public void onAddEmailTextClicked() {
        if (emailFilter == AntiSpamEmailFilter.WHITE_FILTER) {
            presenter.showAddWhiteEmail(getEmailId());
        } else {
            presenter.showAddBlackEmail(getEmailId());
        }
    }

    @OnClick(R.id.btn_delete_submit)
    public void onDeleteSubmitClicked() {
        // The checked count chooses the dialog wording in getTitleDelete and
        // getMessageConfirmDelete.
        int selectedSize = ((AntiSpamEmailAdapterAbs) adapter).getCheckedIndexes().size();
        new SimpleAlertDialog(getActivity())
                .showConfirmDialog(getTitleDelete(selectedSize),
                        getMessageConfirmDelete(selectedSize),
                        R.string.COMMON_cancel,
                        R.string.COMMON_delete,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Sends the current user's id and the checked emails; the
                                // presenter's reply comes back through showEmails.
                                if (emailFilter == AntiSpamEmailFilter.WHITE_FILTER) {
                                    presenter.deleteWhiteEmails(mAuthRepository.getUserId(), getEmailId(), getSelectedEmail());
                                } else {
                                    presenter.deleteBlockEmails(mAuthRepository.getUserId(), getEmailId(), getSelectedEmail());
                                }

                            }
                        });
    }

    /**
     * Puts the count into the title, e.g. 1 uses antispam_delete_title and 3 uses
     * antispam_delete_title_many; 0 also takes the plural path.
     */
    private String getTitleDelete(final int selectedSize) {
        if (selectedSize == 1) {
            return String.format(getString(R.string.antispam_delete_title), selectedSize);
        }
        return String.format(getString(R.string.antispam_delete_title_many), selectedSize);
    }

    /**
     * With 5 rows, e.g.: 1 checked gives the single message, 2 to 4 the many message and 5 the all
     * message.
     */
    private String getMessageConfirmDelete(final int selectedSize) {
        if (selectedSize == 1) {
            return getString(R.string.antispam_delete_message);
        } else if (selectedSize < adapter.getCount()) {
            return getString(R.string.antispam_delete_message_many);
        } else {
            return getString(R.string.antispam_delete_message_all);
        }
    }

    private List<String> getSelectedEmail() {
        return ((AntiSpamEmailAdapterAbs) adapter).getSelectedEmails();
    }

    @Override
    public boolean onBackPress() {
        if (isInEditMode()) {
            adapter.disableChecking();
            showNormalStateUI();
            refreshOptionMenu();
            return true;
        }
        return false;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.email_anti_spam_emails_fragment;
    }

    @Override
    protected String getScreenName() {
        return "EMAIL_Antispam";
    }
}
