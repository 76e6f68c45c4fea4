/*
 * The base for menu commands that open a web page. On tap it asks the subclass for a URL and
 * passes it, together with the activity, to CustomTabActivityHelper.loadUrl.
 */
package com.melvelia.nem.ui.homepage.menu;

import androidx.fragment.app.FragmentActivity;

import com.melvelia.nem.helper.webcontainer.CustomTabActivityHelper;

abstract class OpenWebBrowseCommand implements MenuCommand {

    private FragmentActivity activity;

    OpenWebBrowseCommand(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMenuItemClicked() {
        CustomTabActivityHelper.loadUrl(activity, createUrl());
    }

    abstract String createUrl();
}
