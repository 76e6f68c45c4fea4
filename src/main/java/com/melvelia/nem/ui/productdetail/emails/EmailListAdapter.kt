/*
 * Builds the rows of a RecyclerView list of email products from an EmailProductResponse and shows
 * a layout chosen for each row. The init block lays out the first page once: a header, one row per
 * email, an optional load-more row, an empty-state row, the free-email count and add button when
 * the account is not secondary, and two external-link rows. addData inserts later pages after the
 * last email row and removes the load-more row on the final page. Each row's itemType picks its
 * layout in onCreateViewHolder and how onBindViewHolder casts obj. Taps go to itemClickedCallback,
 * and loadingMore switches the load-more row between its label and a progress bar.
 */
package com.melvelia.nem.ui.productdetail.emails

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melvelia.nem.R
import com.melvelia.nem.ui.productdetail.emails.domain.EmailListBaseType
import com.melvelia.nem.ui.productdetail.emails.domain.data.EmailProduct
import com.melvelia.nem.ui.productdetail.emails.domain.data.EmailProductResponse

class EmailListAdapter(
    private var emailListResponse: EmailProductResponse,
    var context: Context,
    private var itemClickedCallback: ((EmailListBaseType) -> Unit)?
) : RecyclerView.Adapter<EmailListAdapter.EmailViewHolder>() {

    /**
     * Last page shown; starts at 1 because the response given to the constructor counts as page 1.
     */
    var currentPage: Int = 1
    /**
     * Kept so addData can update its page number and remove this same object from items; null when
     * the first response already holds every page.
     */
    var itemLoadMore: EmailListBaseType? = null
    /**
     * Count of email rows; with the header at index 0 it is also the index of the last email row,
     * which addData uses as its insert position.
     */
    var numberOfEmail = 0

    var items = ArrayList<EmailListBaseType>()
    /**
     * True while a page request is pending; the load-more row then shows the progress bar and has
     * no click listener.
     */
    var loadingMore :Boolean = false

    companion object {

        /**
         * Row kinds; each value picks a layout in onCreateViewHolder and the type that
         * onBindViewHolder casts obj to.
         */
        const val TYPE_HEADER = 1
        const val TYPE_EMAIL = 2
        const val TYPE_NO_FREE_EMAIL = 3
        const val TYPE_ADD_FREE_EMAIL = 4
        const val TYPE_EXTERNAL_LINK= 5
        const val TYPE_LOAD_MORE= 6
        const val TYPE_FREE_EMAIL_REMAIN=7
    }

    init {
        val header = context.getString(R.string.email_list_session_header)
        items.add(EmailListBaseType(TYPE_HEADER, header))

        emailListResponse.products?.let {
            if (it.isNotEmpty()) {
                it.forEach { emailProduct ->
                    items.add(EmailListBaseType(TYPE_EMAIL, emailProduct))
                }
            }
        }
        val nbPage = emailListResponse.numberOfPages
        // Example: numberOfPages 3 gives a load-more row holding 1, while 1 or 0 pages gives none
        // and leaves itemLoadMore null.
        if (currentPage < nbPage) {
            itemLoadMore = EmailListBaseType(TYPE_LOAD_MORE, currentPage)
            items.add(itemLoadMore!!)
        } else {
            itemLoadMore= null
        }

        // Added after the load-more row, when products is null or empty.
        if (emailListResponse.products?.size == 0 || emailListResponse.products == null) {
            val text = context.getString(R.string.email_no_free_email_created)
            items.add(EmailListBaseType(TYPE_NO_FREE_EMAIL, text))
        }
        if (!emailListResponse.isSecondaryEmail) {
            // Remaining free emails, clamped at zero: freeLimit 5 with freeProducts 3 gives 2,
            // while 5 with 7 gives 0.
            val remain =
                if (emailListResponse.freeLimit - emailListResponse.freeProducts > 0)
                    emailListResponse.freeLimit - emailListResponse.freeProducts
                else 0
            items.add(EmailListBaseType(TYPE_FREE_EMAIL_REMAIN, remain))
            val btnAdd = context.getString(R.string.email_add_free_email)
            items.add(EmailListBaseType(TYPE_ADD_FREE_EMAIL, btnAdd))
        }
        // add external link
        if (emailListResponse.externalLink?.productInfo != null &&
            emailListResponse.externalLink?.assistance != null
        ) {
            // Both links must be present; the second header reuses TYPE_HEADER with a different
            // title.
            items.add(
                EmailListBaseType(
                    TYPE_HEADER,
                    context.getString(R.string.COMMON_go_further)
                )
            )
            items.add(
                EmailListBaseType(
                    TYPE_EXTERNAL_LINK,
                    Pair(
                        context.getString(R.string.email_guide_configuration),
                        emailListResponse.externalLink.productInfo
                    )
                )
            )
            items.add(
                EmailListBaseType(
                    TYPE_EXTERNAL_LINK,
                    Pair(
                        context.getString(R.string.COMMON_information_and_assistance),
                        emailListResponse.externalLink.assistance
                    )
                )
            )

        }
        // Counts only email rows, so a null or empty list gives 0 and the first page from addData
        // is inserted at index 1.
        numberOfEmail = emailListResponse.products?.size ?: 0
    }


    /**
     * Add data for pagination
     */
    fun addData(emailListResponse: EmailProductResponse, pageIndex: Int) {
        // Cleared before rebinding so the load-more row shows its label again instead of the
        // progress bar.
        loadingMore = false

        // Each email goes in at the count after incrementing it: with emails at indices 1 to 3,
        // new ones land at 4, 5 and so on, after the last email and before the load-more row.
        emailListResponse.products.forEach {
            numberOfEmail++
            items.add(numberOfEmail,EmailListBaseType(TYPE_EMAIL, it))
        }
        currentPage = pageIndex
        itemLoadMore?.obj=currentPage
        // The row is removed only on exact equality; for page 2 of 3 it stays, now holding 2.
        if (currentPage == emailListResponse.numberOfPages) {
            items.remove(itemLoadMore)
        }
    // Rebinds every row, which also refreshes the load-more row's loading state.
    notifyDataSetChanged()
    }



    override fun getItemViewType(position: Int): Int {
        return items[position].itemType
    }


    override fun onBindViewHolder(holder: EmailViewHolder, position: Int) {
        val item = items[position]

        when (item.itemType) {
            TYPE_HEADER -> {
                // Header rows hold the title string built in init.
                holder.txtTitle?.text = items[position].obj as String
            }
            TYPE_EMAIL -> {
                val emailInfo: EmailProduct = items[position].obj as EmailProduct
                holder.txtTitle?.text = emailInfo.name
                holder.txtSubTitle?.text =
                    String.format(
                        context.getString(R.string.email_size_format),
                        emailInfo.conf.max.value,
                        emailInfo.conf.max.unit
                    )

                if (emailInfo.isFree) {
                    holder.imgEmailType?.visibility = View.GONE
                } else {
                    holder.imgEmailType?.visibility = View.VISIBLE
                    holder.imgEmailType?.setImageResource(R.drawable.email_payant_88)
                }
                // The listener is set on every bind because holders are reused; the callback gets
                // the whole item so the caller can read its EmailProduct.
                holder.rootView?.setOnClickListener{
                    itemClickedCallback?.invoke(item)

                }
            }
            TYPE_NO_FREE_EMAIL -> {
                holder.txtTitle?.text = items[position].obj as String
            }
            TYPE_FREE_EMAIL_REMAIN-> {
                // obj is the clamped remaining count computed in init, shown as plain text.
                holder.txtTitle?.text = "${items[position].obj as Int}"
            }
            TYPE_ADD_FREE_EMAIL -> {
                holder.txtTitle?.text = items[position].obj as String
                holder.rootView?.setOnClickListener{
                    itemClickedCallback?.invoke(item)
                }
            }

            TYPE_EXTERNAL_LINK -> {
                // first is the label shown; second, the link from the response, reaches the caller
                // through the item passed to the callback.
                holder.txtTitle?.text = (items[position].obj as Pair<String,String>).first
                holder.rootView?.setOnClickListener{
                    itemClickedCallback?.invoke(item)
                }
            }
            TYPE_LOAD_MORE -> {
                holder.txtTitle?.text = context.getString(R.string.email_load_more)
                // While loading, the listener is removed so more taps do not start another
                // request.
                if(loadingMore) {
                    holder.progressLoadmore?.visibility = View.VISIBLE
                    holder.txtTitle?.visibility = View.INVISIBLE
                    holder.rootView?.setOnClickListener(null)

                } else {
                    holder.progressLoadmore?.visibility = View.INVISIBLE
                    holder.txtTitle?.visibility = View.VISIBLE
                    // Calls back first, then sets loadingMore and rebinds so the progress bar
                    // appears until addData or onLoadMoreError clears it.
                    holder.rootView?.setOnClickListener{
                        itemClickedCallback?.invoke(item)
                        loadingMore= true
                        notifyDataSetChanged()

                    }
                }

            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmailViewHolder {

        return when (viewType) {
            TYPE_HEADER -> {
                val rootView = createViewFromXml(R.layout.header_base_layout, parent)
                EmailViewHolder(rootView)
            }
            TYPE_EMAIL -> {
                val rootView = createViewFromXml(R.layout.email_info, parent)
                EmailViewHolder(rootView)
            }
            TYPE_NO_FREE_EMAIL -> {
                val rootView = createViewFromXml(R.layout.text_empty_item, parent)
                EmailViewHolder(rootView)
            }

            TYPE_ADD_FREE_EMAIL -> {
                val rootView = createViewFromXml(R.layout.email_add_item_free, parent)
                EmailViewHolder(rootView)
            }
            TYPE_EXTERNAL_LINK -> {
                val rootView = createViewFromXml(R.layout.email_external_link, parent)
                EmailViewHolder(rootView)
            }
            TYPE_LOAD_MORE -> {
                val rootView = createViewFromXml(R.layout.email_load_more, parent)
                EmailViewHolder(rootView)
            }
            TYPE_FREE_EMAIL_REMAIN -> {
                val rootView = createViewFromXml(R.layout.email_free_remain_item, parent)
                EmailViewHolder(rootView)
            }
            else -> {
                // Any unknown type gets the free-count layout.
                val rootView = createViewFromXml(R.layout.email_free_remain_item, parent)
                EmailViewHolder(rootView)
            }
        }
    }
    /**
     * Puts the load-more row back to its tappable label after a failed request.
     */
    fun onLoadMoreError() {
        loadingMore=false
        notifyDataSetChanged()
    }

    /**
     * Lets the caller show the progress state without a tap on the row.
     */
    fun onLoadMoreStart() {
        loadingMore=true
        notifyDataSetChanged()
    }
    /**
     * attachToRoot is false because RecyclerView adds the row view itself.
     */
    private fun createViewFromXml(id: Int, parent: ViewGroup): View {
        return LayoutInflater.from(context).inflate(id, parent, false)
    }


    /**
     * One holder class serves every layout; ids missing from a given layout leave their fields
     * null, hence the ?. calls in onBindViewHolder.
     */
    class EmailViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var txtTitle: TextView? = null
        var txtSubTitle: TextView? = null
        var imgEmailType: ImageView? = null
        var progressLoadmore: ProgressBar? = null
        var rootView: View? = null

        init {
            txtTitle = itemView.findViewById(R.id.txt_title)
            txtSubTitle = itemView.findViewById(R.id.txt_sub_title)
            imgEmailType = itemView.findViewById(R.id.img_email_type)
            progressLoadmore = itemView.findViewById(R.id.progress_loadmore)
            rootView = itemView.findViewById(R.id.root_view)
        }
    }
}
