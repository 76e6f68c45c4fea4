package com.melvelia.nem.ui.productdetail.adsl.relocationguide;

import com.melvelia.nem.usecase.Screen;

/**
 * The guide text comes first. The fragment's implementation names the second argument title.
 */
public interface RelocationGuideView extends Screen {
    /**
     * Show relocation guide.
     * @param content content of relocation guide.
     * @param smsMessage SMS message.
     */
    void showRelocationGuide(String content, String smsMessage);
}
