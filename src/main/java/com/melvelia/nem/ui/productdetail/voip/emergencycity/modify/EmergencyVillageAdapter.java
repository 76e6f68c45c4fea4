/*
 * RecyclerView adapter for a single-choice list of emergency cities. Each row shows a city name
 * with a radio button, and one index, mSelectedItem, decides which row is checked. A row tap
 * updates that index, rebinds every row and notifies the optional listener. Callers read the
 * choice back through getCheckedItem or getCheckedPosition.
 */
package com.melvelia.nem.ui.productdetail.voip.emergencycity.modify;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvelia.nem.R;
import com.melvelia.nem.ui.productdetail.voip.main.domain.data.EmergencyCity;

import java.util.List;

class EmergencyVillageAdapter extends RecyclerView.Adapter<EmergencyVillageAdapter.ReasonViewHolder> {

    private List<EmergencyCity> mVillages;
    /**
     * Starts at 0, so the first row is checked before any tap.
     */
    private int mSelectedItem = 0;

    private OnItemClickedListener mClickedListener;

    EmergencyVillageAdapter(List<EmergencyCity> villages) {
        mVillages = villages;
    }

    public int getCheckedPosition() {
        return mSelectedItem;
    }

    public void setCheckedPosition(int position) {
        mSelectedItem = position;
        notifyDataSetChanged();
    }

    /**
     * Returns null for an out-of-range index, for example any index with an empty list.
     */
    public EmergencyCity getCheckedItem() {
        if (mSelectedItem >= 0 && mSelectedItem < mVillages.size()) {
            return mVillages.get(mSelectedItem);
        }
        return null;
    }

    /**
     * The selected index is kept, so a shorter list can leave it out of range; with index 4 and a
     * new list of two cities, getCheckedItem returns null.
     */
    public void setVillages(List<EmergencyCity> villages) {
        mVillages = villages;
        notifyDataSetChanged();
    }

    void setClickedListener(OnItemClickedListener clickedListener) {
        mClickedListener = clickedListener;
    }

    @Override
    public ReasonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.checkable_text_view, parent, false);
        return new ReasonViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ReasonViewHolder holder, int position) {
        holder.txtReason.setText(mVillages.get(position).getCity());
        holder.itemView.setOnClickListener(view -> {
            // Read at click time rather than captured at bind time, since the row may have moved.
            // A row with no position gives -1, which getCheckedItem treats as no selection.
            mSelectedItem = holder.getAdapterPosition();
            // Rebinding all rows clears the radio on the previously checked row.
            notifyDataSetChanged();
            if (mClickedListener != null) {
                mClickedListener.onItemClicked();
            }
        });
        if (position == mSelectedItem) {
            holder.radioChecked.setChecked(true);
        } else {
            holder.radioChecked.setChecked(false);
        }
    }

    @Override
    public int getItemCount() {
        if (mVillages == null) {
            return 0;
        }

        return mVillages.size();
    }

    interface OnItemClickedListener {
        void onItemClicked();
    }

    static class ReasonViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_reason)
        TextView txtReason;

        @BindView(R.id.radio_checked)
        AppCompatRadioButton radioChecked;

        ReasonViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
