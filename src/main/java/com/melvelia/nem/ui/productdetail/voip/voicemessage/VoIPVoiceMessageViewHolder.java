/*
 * Holds the views of one checkable voice-message row: an icon, a name text, an info text and a
 * detail container.
 */
package com.melvelia.nem.ui.productdetail.voip.voicemessage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvelia.nem.ui.common.adapter.BaseCheckableViewHolder;

class VoIPVoiceMessageViewHolder extends BaseCheckableViewHolder {

    ImageView ivVoiceMail;
    TextView txtPhoneName;
    TextView txtInfo;
    View layDetail;
}
