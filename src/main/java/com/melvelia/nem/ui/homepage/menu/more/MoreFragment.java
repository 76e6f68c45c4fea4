/*
 * Screen that shows the More menu. Once the fragment is created it fills lv_more with the rows
 * from MoreMenuItemsFactory, and a list click runs that row's command if it has one. A back press
 * goes to the home screen.
 */
package com.melvelia.nem.ui.homepage.menu.more;

import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnItemClick;

import com.melvelia.nem.R;
import com.melvelia.nem.ui.common.fragment.AbsFragment;

public class MoreFragment extends AbsFragment {

    @BindView(R.id.lv_more)
    ListView lvMore;

    private MoreAdapterAbs adapter;

    public static MoreFragment newInstance() {
        return new MoreFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.more_fragment;
    }

    @Override
    protected void onCreateFinished() {
        // createAdapter uses lvMore, so it must run after the view is bound, which is why it sits
        // in onCreateFinished.
        createAdapter();
    }

    private void createAdapter() {
        adapter = new MoreAdapterAbs(mAbsActivity, MoreMenuItemsFactory.createMenuItems(this));
        lvMore.setAdapter(adapter);
    }

    @OnItemClick(R.id.lv_more)
    void onMoreItemClicked(int position) {
        MoreMenuItem item = adapter.getItem(position);

        // Rows with no command, as the first three from the factory are, do nothing when clicked.
        if (item.getMenuCommand() != null) {
            item.getMenuCommand().onMenuItemClicked();
        }
    }

    @Override
    protected String getScreenTitle() {
        return getString(R.string.COMMON_more);
    }

    @Override
    protected String getScreenName() {
        return "TRUNK_Base";
    }

    @Override
    protected void setupHeaderBar() {
        setNavigationAsMenu();
    }

    @Override
    public boolean onBackPress() {
        showHomeScreen();
        // Returning true marks the back press as handled once the home screen is shown.
        return true;
    }
}
