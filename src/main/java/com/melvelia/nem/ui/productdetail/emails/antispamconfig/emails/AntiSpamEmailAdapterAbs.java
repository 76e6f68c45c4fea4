/*
 * List adapter over email strings built on AbsCheckableAdapter. It inflates email_anti_spam_item
 * for each row and binds that row's text. It also turns the base class's checked indexes into the
 * matching email strings. setData swaps the backing list and redraws.
 */
package com.melvelia.nem.ui.productdetail.emails.antispamconfig.emails;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.melvelia.nem.R;
import com.melvelia.nem.ui.common.adapter.AbsCheckableAdapter;

import java.util.ArrayList;
import java.util.List;

public class AntiSpamEmailAdapterAbs extends AbsCheckableAdapter<String, EmailViewHolder> {

    public AntiSpamEmailAdapterAbs(Context context, List<String> dataList) {
        super(context, dataList);
    }

    public List<String> getSelectedEmails() {
        List<String> mSelectedItems = new ArrayList<>();
        // Result order follows getCheckedIndexes; with nothing checked the returned list is empty.
        for (Integer checkedIndex : getCheckedIndexes()) {
            mSelectedItems.add(getItem(checkedIndex));
        }
        return mSelectedItems;
    }

    @Override
    protected EmailViewHolder newViewHolder() {
        return new EmailViewHolder();
    }

    @Override
    protected void inflateViewToViewHolder(View view, EmailViewHolder holder) {
        holder.txtTitle = (TextView) view.findViewById(R.id.txt_title);
    }

    @Override
    protected void bindData(EmailViewHolder holder, String data, int position) {
        holder.txtTitle.setText(objectsList.get(position));
    }

    @Override
    protected int getViewLayoutId() {
        return R.layout.email_anti_spam_item;
    }

    public void setData(List<String> data) {
        // Only the reference is stored, so later changes made to the caller's list show up in this
        // adapter.
        objectsList = data;
        notifyDataSetChanged();
    }
}
