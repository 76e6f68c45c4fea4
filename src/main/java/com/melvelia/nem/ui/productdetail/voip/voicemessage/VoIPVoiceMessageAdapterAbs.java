/*
 * Turns voice message view models into rows of a sticky-header list, where each row shows the
 * caller's contact name or raw number plus an info line. Rows are grouped under headers built from
 * the message date. inflateViewToViewHolder and bindData fill in the base checkable adapter's
 * hooks. Tapping a row's voicemail icon starts a silent audio download that reports to the
 * listener given at construction, and setData swaps the whole list and redraws.
 */
package com.melvelia.nem.ui.productdetail.voip.voicemessage;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvelia.nem.R;
import com.melvelia.nem.network.download.AudioDownloadCreaterImpl;
import com.melvelia.nem.network.download.DownloadListener;
import com.melvelia.nem.network.download.SilentDownloadAdapter;
import com.melvelia.nem.ui.common.adapter.AbsCheckableAdapter;
import com.melvelia.nem.ui.common.fragment.AbsFragment;
import com.melvelia.nem.ui.homepage.HomeFragmentTransaction;

import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

class VoIPVoiceMessageAdapterAbs extends AbsCheckableAdapter<VoIPVoiceMessageViewModel, VoIPVoiceMessageViewHolder> implements StickyListHeadersAdapter {
    private String mProductId;
    /**
     * Passed to each SilentDownloadAdapter when a download starts.
     */
    private AbsFragment mFragment;
    /**
     * Shared by every download started from this adapter, so one listener hears about all
     * voicemail downloads.
     */
    private DownloadListener mAudioDownloadListener;
    private String mVoipUserId;

    public VoIPVoiceMessageAdapterAbs(Context context, List<VoIPVoiceMessageViewModel> objectsList,
                                      String productId, AbsFragment fragment,
                                      DownloadListener audioDownloadListener, String voipUserId) {
        super(context, objectsList);
        this.mProductId = productId;
        this.mFragment = fragment;
        this.mAudioDownloadListener = audioDownloadListener;
        this.mVoipUserId = voipUserId;
    }

    @Override
    protected VoIPVoiceMessageViewHolder newViewHolder() {
        return new VoIPVoiceMessageViewHolder();
    }

    @Override
    protected int getViewLayoutId() {
        return R.layout.voip_voice_message_item;
    }

    @Override
    protected void inflateViewToViewHolder(View convertView, VoIPVoiceMessageViewHolder holder) {
        holder.txtPhoneName = (TextView) convertView.findViewById(R.id.txt_phone_name);
        holder.txtInfo = (TextView) convertView.findViewById(R.id.txt_info);
        holder.ivVoiceMail = (ImageView) convertView.findViewById(R.id.img_voice_mail);
        holder.layDetail = convertView.findViewById(R.id.lay_detail);
    }

    @Override
    protected void bindData(VoIPVoiceMessageViewHolder holder, VoIPVoiceMessageViewModel object, int position) {
        // The detail area is made visible on every bind rather than relying on the state of a
        // reused row view.
        holder.layDetail.setVisibility(View.VISIBLE);
        holder.txtInfo.setText(object.getInfo());
        // Saved contacts show their name; other callers show the number instead.
        if (object.isNumberInContact()) {
            holder.txtPhoneName.setText(object.getPhoneName());
        } else {
            holder.txtPhoneName.setText(object.getPhoneNumber());
        }

        holder.ivVoiceMail.setOnClickListener(v -> {
            // Quick repeated taps are dropped, so a burst of taps does not start several
            // downloads.
            if (HomeFragmentTransaction.isFastClick()) {
                return;
            }
            // A fresh creator is built per tap with this row's message id, and the listener is
            // registered before download() so no early callback is missed.
            AudioDownloadCreaterImpl audioDownloadCreaterImpl = new AudioDownloadCreaterImpl(mProductId, object.getId(), mVoipUserId);
            audioDownloadCreaterImpl.registerCallback(mAudioDownloadListener);
            new SilentDownloadAdapter(context, audioDownloadCreaterImpl, mFragment).download();
        });
    }

    /**
     * The list is stored by reference, not copied, so later edits by the caller show after the
     * next redraw; notifyDataSetChanged makes every row rebind.
     */
    public void setData(List<VoIPVoiceMessageViewModel> objectsList) {
        this.objectsList = objectsList;
        notifyDataSetChanged();
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        HeaderViewHolder holder;
        // A header view is inflated only when none is supplied for reuse, and its holder is kept
        // in the tag so findViewById is not repeated.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.common_section_item, parent, false);
            holder = new HeaderViewHolder();
            holder.txtDate = (TextView) convertView.findViewById(R.id.txt_section_title);
            convertView.setTag(holder);
        } else {
            holder = (HeaderViewHolder) convertView.getTag();
        }
        //set header text as the message date
        VoIPVoiceMessageViewModel headerItem = getItem(position);
        holder.txtDate.setText(headerItem.getDate());

        return convertView;
    }

    /**
     * The id is the hash of the date text, and the sticky header list groups only adjacent rows,
     * so messages must be ordered by date to get one header per day.
     */
    @Override
    public long getHeaderId(int position) {
        //messages with the same date share one header
        return getItem(position).getDate().hashCode();
    }

    private static class HeaderViewHolder {
        private TextView txtDate;
    }
}
