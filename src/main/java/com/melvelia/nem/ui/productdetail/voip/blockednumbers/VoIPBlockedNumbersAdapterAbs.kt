/*
 * Shows a list of BlockNumber items as checkable rows, each with a name or number, a status icon
 * and, for some statuses, a line of status text. The checkable base class supplies check tracking,
 * getItem, originalList and context. This class supplies the row layout, the view holder, the view
 * lookup and the binding of each row. getSelectedNumbers turns the checked positions back into
 * items, and the deletable list leaves out entries whose status is DELETED.
 */
package com.melvelia.nem.ui.productdetail.voip.blockednumbers

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.melvelia.nem.R
import com.melvelia.nem.ui.common.adapter.AbsCheckableAdapter
import com.melvelia.nem.ui.common.adapter.BaseCheckableViewHolder
import com.melvelia.nem.ui.productdetail.voip.blockednumbers.domain.BlockNumber
import com.melvelia.nem.utils.StringUtil

class VoIPBlockedNumbersAdapterAbs(context: Context?, objectsList: List<BlockNumber>) : AbsCheckableAdapter<BlockNumber, VoIPBlockedNumbersAdapterAbs.VoIPBlockedNumberViewHolder>(context, objectsList) {

    /**
     * Maps each checked index to its item through getItem, so the result keeps the order that
     * getCheckedIndexes returns.
     */
    fun getSelectedNumbers(): MutableList<BlockNumber> {
        return getCheckedIndexes().map { getItem(it) }.toMutableList()
    }

    inner class VoIPBlockedNumberViewHolder : BaseCheckableViewHolder() {

        /**
         * These stay null until inflateViewToViewHolder fills them, which is why bindData uses
         * safe calls.
         */
        internal var imgStatus: ImageView? = null
        internal var txtNumber: TextView? = null
        internal var txtSubNumberInfos: TextView? = null
    }

    override fun getViewLayoutId(): Int = R.layout.voip_blocked_number_item

    override fun newViewHolder(): VoIPBlockedNumberViewHolder = VoIPBlockedNumberViewHolder()

    override fun inflateViewToViewHolder(view: View, viewHolder: VoIPBlockedNumberViewHolder) {
        viewHolder.txtNumber = view.findViewById(R.id.txt_number)
        viewHolder.imgStatus = view.findViewById(R.id.img_status)
        viewHolder.txtSubNumberInfos = view.findViewById(R.id.txt_sub_number_infos)
    }

    override fun bindData(viewHolder: VoIPBlockedNumberViewHolder, item: BlockNumber, position: Int) {
        // Reads the row through getItem(position) and takes its first three components in
        // declaration order as status, number and name.
        val (status, number, name) = getItem(position)
        // Show the contact name when known, the raw number otherwise
        if (StringUtil.isNullOrEmpty(name)) {
            viewHolder.txtNumber?.text = number
        } else {
            viewHolder.txtNumber?.text = name
        }

        // Status is compared as a plain string against the file-level constants. Any other value,
        // null included, falls to else and gets the created-or-error icon with no status text.
        when (status) {
            TRANSMITTED -> {
                viewHolder.imgStatus?.setImageResource(R.drawable.status_transmitted)
                viewHolder.txtSubNumberInfos?.visibility = View.GONE
            }
            CREATED, ERROR -> {
                viewHolder.imgStatus?.setImageResource(R.drawable.status_created_or_error)
                viewHolder.txtSubNumberInfos?.text = context.getString(R.string.voip_block_number_status_error_or_created)
                viewHolder.txtSubNumberInfos?.visibility = View.VISIBLE
            }
            DELETED -> {
                viewHolder.imgStatus?.setImageResource(R.drawable.status_deleted)
                viewHolder.txtSubNumberInfos?.text = context.getString(R.string.voip_block_number_status_deleted)
                viewHolder.txtSubNumberInfos?.visibility = View.VISIBLE
            }
            else -> {
                viewHolder.imgStatus?.setImageResource(R.drawable.status_created_or_error)
                viewHolder.txtSubNumberInfos?.visibility = View.GONE
            }
        }
    }

    /**
     * Keeps every entry of originalList whose status is not DELETED, in the same order. Entries
     * with a null or unknown status are kept.
     */
    override fun transformingOriginalListToDeletableList(): MutableList<BlockNumber> {
        return originalList.filter { it.status != DELETED }.toMutableList()
    }

}
