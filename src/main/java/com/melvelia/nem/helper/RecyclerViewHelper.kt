/*
 * Sets up a RecyclerView as a vertical list with a fixed-size hint and a divider drawn from
 * R.drawable.recycler_divider between items.
 */
package com.melvelia.nem.helper

import android.content.Context
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melvelia.nem.R

class RecyclerViewHelper {
    companion object {
        fun initDefault(context: Context, recyclerView: RecyclerView){
            recyclerView.apply {
                layoutManager = LinearLayoutManager(context)
                // The fixed-size hint tells RecyclerView that adapter content changes do not alter
                // the view's own size, so it can skip some layout passes.
                setHasFixedSize(true)
                val mDividerItemDecoration = DividerItemDecoration(
                    context,
                    DividerItemDecoration.VERTICAL
                )
                val divider = ResourcesCompat.getDrawable(context.resources, R.drawable.recycler_divider, null)
                // The !! throws if the divider drawable resource cannot be loaded, so a missing
                // drawable fails here rather than leaving the list without dividers.
                mDividerItemDecoration.setDrawable(divider!!)
                addItemDecoration(mDividerItemDecoration)
            }
        }
    }
}
