/*
 * RecyclerView adapter with one row per earlier consumption period: a month label plus a
 * DownloadView. Rows follow the order of the list given at construction. Each bind initializes the
 * DownloadView with a new VoIPConsumptionPdfCreatorImpl, built from that period and the
 * subscription id, together with the owning fragment.
 */
package com.melvelia.nem.ui.productdetail.voip.callhistoryconsumptionpdfreports;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvelia.nem.R;
import com.melvelia.nem.network.download.VoIPConsumptionPdfCreatorImpl;
import com.melvelia.nem.ui.common.fragment.AbsFragment;
import com.melvelia.nem.ui.common.view.DownloadView;
import com.melvelia.nem.ui.productdetail.voip.main.domain.data.Previous;
import com.melvelia.nem.utils.StringUtil;

import java.util.List;

public class ConsumptionPdfAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference, not copied; the fragment passes in a list it has already sorted newest
     * first.
     */
    private List<Previous> mPreviouses;
    private AbsFragment mAbsFragment;
    private String mSubscriptionId;

    public ConsumptionPdfAdapter(List<Previous> previouses, AbsFragment fragment, String subscriptionId) {
        mPreviouses = previouses;
        mAbsFragment = fragment;
        mSubscriptionId = subscriptionId;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with attachToRoot set to false, because RecyclerView attaches the row itself.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.voip_consumption_item, parent, false);
        return new ConsumptionPdfHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Previous previous = mPreviouses.get(position);
        // This cast holds because onCreateViewHolder only ever creates ConsumptionPdfHolder and
        // there is no other view type.
        ConsumptionPdfHolder consumptionPdfHolder = (ConsumptionPdfHolder) holder;
        // Only the first character is upper-cased, so a month label in lower case comes out
        // capitalised.
        consumptionPdfHolder.txtMonth.setText(StringUtil.upperFirstCharacter(previous.getFormattedMonth()));
        consumptionPdfHolder.dlPdfView.initialize(new VoIPConsumptionPdfCreatorImpl(previous, mSubscriptionId), mAbsFragment);
    }

    @Override
    public int getItemCount() {
        return mPreviouses.size();
    }

    static class ConsumptionPdfHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_consumption_month)
        TextView txtMonth;
        @BindView(R.id.download_view)
        DownloadView dlPdfView;

        /**
         * ButterKnife.bind fills txtMonth and dlPdfView through
         * ConsumptionPdfAdapter$ConsumptionPdfHolder_ViewBinding.
         */
        public ConsumptionPdfHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
