/*
 * Shows one row per mobile line, labelled with its phone number, followed by one trailing row that
 * offers to create a new line. Each tap reports the row's view and adapter position to the
 * callback. The caller tells the trailing row apart from the existing lines because its position
 * equals the list size.
 */
package com.melvelia.nem.ui.productdetail.mobile.attachable

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melvelia.nem.R
import com.melvelia.nem.ui.productdetail.mobile.domain.data.MobileProduct

class AttachableListAdapter(val attachableList: ArrayList<MobileProduct>,
                            val context: Context?,
                            val clickListener : (View, Int) -> Unit)
    : RecyclerView.Adapter<AttachableListAdapter.AttachableViewHolder>() {

    /**
     * Each view is looked up once when the row is inflated. All three are nullable, so a layout
     * without one of these ids just skips that binding.
     */
    class AttachableViewHolder (view: View) : RecyclerView.ViewHolder(view) {
        var txtTitle : TextView? = view.findViewById(R.id.txt_title)
        var imgIcon : ImageView? = view.findViewById(R.id.img_icon)
        var layRoot : LinearLayout?= view.findViewById(R.id.lay_root)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttachableViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.attachable_adapter_item, parent, false)
        return AttachableViewHolder(v)
    }

    // One extra row at the end for creating a new line
    override fun getItemCount(): Int {
        // With 3 lines this returns 4: positions 0 to 2 are lines and position 3 is the new-line
        // row. An empty list still shows that one row.
        return attachableList.size + 1
    }

    override fun onBindViewHolder(holder: AttachableViewHolder, position: Int) {
        // The trailing row is checked first, which keeps the attachableList[position] lookup below
        // within range.
        if (position == attachableList.size) {
            // Create new line item
            holder.txtTitle?.text = context?.getText(R.string.txt_attachable_create_new_line)
        } else {
            // Other lines
            holder.txtTitle?.text = attachableList[position].msisdn
        }

        // The listener is set again on every bind, so a recycled row reports the position it was
        // last bound to.
        holder.layRoot?.setOnClickListener {
            clickListener.invoke(it, position)
        }
    }
}
