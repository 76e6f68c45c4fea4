/*
 * Builds one list row per Installer using the view-holder pattern. A row is inflated and its child
 * views are looked up only when no recycled view is supplied. The holder is stored in the view's
 * tag and read back on reuse. Each call then rewrites every field, so a recycled row never shows
 * data from its previous installer.
 */
package com.melvelia.nem.ui.productdetail.satkit.listsatellite

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.melvelia.nem.R
import com.melvelia.nem.ui.common.adapter.AbsListAdapter
import com.melvelia.nem.ui.productdetail.satkit.satkitmain.domain.Installer
import com.melvelia.nem.utils.StringUtil

class SatelliteAdapter(context: Context, objectsList: List<Installer>) : AbsListAdapter<Installer>(context, objectsList) {

    private class ViewHolder{
        internal var txtSatelliteName: TextView? = null
        internal var ivStar: ImageView? = null
        internal var txtCity: TextView? = null
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {
        var newConvertView = convertView
        val viewHolder: ViewHolder

        // A null convertView means there is no recycled row to reuse, so this branch inflates a
        // new one.
        if(newConvertView == null){
            newConvertView = inflater.inflate(R.layout.internet_satellite_item, parent, false)

            viewHolder = ViewHolder().apply {
                txtCity = newConvertView.findViewById(R.id.txt_satellite_city)
                txtSatelliteName = newConvertView.findViewById(R.id.txt_satellite_name)
                ivStar = newConvertView.findViewById(R.id.iv_star)
            }

            // The holder is kept in the tag so later reuse skips the findViewById lookups.
            newConvertView.tag = viewHolder
        }else{
            // Assumes each recycled view came from this adapter, so its tag is a ViewHolder.
            viewHolder = newConvertView.tag as ViewHolder
        }

        val installer:Installer = getItem(position)

        // Uses !!, so the row layout must contain txt_satellite_city. The format takes the
        // distance value, the capitalised unit and the capitalised city, in that order.
        viewHolder.txtCity!!.text = String.format(context.getString(R.string.satellite_cell_city_format),
                installer.distance.value, StringUtil.upperFirstCharacter(installer.distance.unit)
                ,StringUtil.upperFirstCharacter(installer.city))

        viewHolder.txtSatelliteName?.let { tv ->
            tv.text = StringUtil.upperFirstCharacter(installer.name)
        }

        // Both branches set the visibility, so a reused row does not keep the star state of the
        // installer it showed before.
        if (installer.certified) {
            viewHolder.ivStar?.let{iv -> iv.visibility = View.VISIBLE}
        } else {
            viewHolder.ivStar?.let{iv -> iv.visibility = View.GONE}
        }
        return newConvertView
    }
}
