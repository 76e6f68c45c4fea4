/*
 * Shows the user's email products in a RecyclerView, loading page 1 through the presenter when the
 * fragment is created and further pages when the load-more row is tapped. getEmails records the
 * requested page and sends it to the presenter, which answers through showEmailList or
 * onLoadMoreError. showEmailList builds a new adapter for page 1 and appends to the existing
 * adapter for later pages. Pausing or hiding the fragment cancels the presenter, and retryUseCase
 * uses lastRequestedPage to choose what to fetch again. While the fragment is started it is
 * registered on the default EventBus, and an EmailProduct event reloads page 1.
 */
package com.melvelia.nem.ui.productdetail.emails

import android.app.Activity
import android.os.Bundle
import android.view.View

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.melvelia.nem.R
import com.melvelia.nem.helper.webcontainer.CustomTabActivityHelper
import com.melvelia.nem.ui.common.fragment.AbsFragment
import com.melvelia.nem.ui.homepage.HomeFragmentTransaction
import com.melvelia.nem.ui.productdetail.emails.detail.DetailEmailFragment
import com.melvelia.nem.ui.productdetail.emails.domain.EmailListBaseType
import com.melvelia.nem.ui.productdetail.emails.domain.data.EmailProduct
import com.melvelia.nem.ui.productdetail.emails.domain.data.EmailProductResponse

import kotlinx.android.synthetic.main.list_email_recycle.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ListEmailFragment : AbsFragment(), ListEmailContract.View {

    companion object {
        /**
         * The title is stored under the "title" key, which getScreenTitle reads back.
         */
        fun newInstance(title:String) : AbsFragment{
            val fragment = ListEmailFragment()
            val args = Bundle()
            args.putString("title", title)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.list_email_recycle
    }

    override fun getScreenName(): String {
        return "EMAIL_Main_Screen"
    }

    override fun getScreenTitle(): String {
        // Falls back to an empty title when there are no arguments or no "title" entry.
        return arguments?.getString("title") ?: ""
    }

    /**
     * Null until the first page-1 response arrives, and retryUseCase treats null as nothing loaded
     * yet.
     */
    var emailListAdapter:EmailListAdapter? = null
    private var presenter: ListEmailContract.Presenter? = null
    /**
     * Set before each presenter call, so after a failure retryUseCase knows whether page 1 or a
     * later page was pending.
     */
    private var lastRequestedPage = 1
    // Dispatches list clicks by item type
    var onItemClickedListener:(EmailListBaseType)->Unit = {
        when (it.itemType) {
            EmailListAdapter.TYPE_EMAIL -> {
                onEmailItemClicked(it.obj as EmailProduct)
            }
            EmailListAdapter.TYPE_ADD_FREE_EMAIL -> {
                onAddingEmailClicked()
            }
            EmailListAdapter.TYPE_EXTERNAL_LINK -> {
                onOnpenExternalLinkClicked(it.obj as Pair<String,String>)
            }
            EmailListAdapter.TYPE_LOAD_MORE -> {
                // The load-more row carries the adapter's current page, and onLoadMoreClicked asks
                // for the page after it.
                onLoadMoreClicked(it.obj as Int)
            }
        }
    }

    override fun onCreateFinished() {
        super.onCreateFinished()
        // The presenter must exist before getEmails runs, because the calls go through presenter?.
        // and would otherwise do nothing.
        presenter = ListEmailPresenter(this, this)
        getEmails(1)
    }

    private fun getEmails(pageNumber: Int) {
        lastRequestedPage = pageNumber
        if (pageNumber == 1) {
            // The list stays hidden while page 1 loads, and showEmailList makes it visible again.
            rv_list_email.visibility = View.GONE
            presenter?.getEmails(mAuthRepository.getUserId())
        } else {
            presenter?.loadMoreEmail(mAuthRepository.getUserId(),pageNumber)
        }
    }


    override fun showEmailList(emailProductResponse: EmailProductResponse, pageNumber: Int) {
        // The response is dropped if the fragment has no activity, for example after it is
        // detached.
        activity?.let {
            rv_list_email.visibility = View.VISIBLE
            if (pageNumber == 1) {
                emailListAdapter = EmailListAdapter(
                    emailProductResponse,
                    it,
                    onItemClickedListener
                )
                rv_list_email.layoutManager = LinearLayoutManager(context)
                rv_list_email.setHasFixedSize(true)
                val dividerItemDecoration = DividerItemDecoration(context,
                        DividerItemDecoration.VERTICAL)
                dividerItemDecoration.setDrawable(ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.recycler_divider,
                        null)!!)
                // Page 1 can be reloaded by retry or by an EventBus event, and this check keeps a
                // second divider from being added on each reload.
                if (rv_list_email.itemDecorationCount == 0) {
                    rv_list_email.addItemDecoration(dividerItemDecoration)
                }
                rv_list_email.adapter = emailListAdapter
            } else {
                // Later pages are appended, and nothing happens if no adapter exists yet.
                emailListAdapter?.addData(emailProductResponse, pageNumber)
            }
        }
    }

    override fun onLoadMoreError() {
        emailListAdapter?.onLoadMoreError()
    }

    override fun onStart() {
        super.onStart()
        // The check avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

    }

    override fun onStop() {
        super.onStop()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    private fun onEmailItemClicked(item: EmailProduct) {
        HomeFragmentTransaction(this).add(DetailEmailFragment.newInstance(item.name,item.productId))
    }

    private fun onLoadMoreClicked(currentPage: Int) {
        // For example, if the row reports page 2, this requests page 3 through loadMoreEmail.
        getEmails(currentPage + 1)
    }

    private fun onAddingEmailClicked() {
        presenter?.addNewEmail()
    }

    private fun onOnpenExternalLinkClicked(pair: Pair<String,String>) {
        // The pair's second value is used as the URL, and the fragment's context must be an
        // Activity for this cast to work.
        CustomTabActivityHelper.loadUrl(context as Activity,pair.second)
    }

    override fun onPause() {
        super.onPause()
        // After the in-flight request is cancelled, the adapter's load-more error path is run so
        // the row does not stay in the loading state.
        presenter?.cancel()
        emailListAdapter?.onLoadMoreError()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        if(hidden){
            presenter?.cancel()
            emailListAdapter?.onLoadMoreError()
        }
    }

    override fun retryUseCase(failedUseCase: Class<*>) {
        super.retryUseCase(failedUseCase)

        // With no adapter, or when page 1 was the last request, page 1 is fetched. Otherwise the
        // next page is retried and the load-more item shows loading again.
        if (emailListAdapter == null || lastRequestedPage == 1) {
            getEmails(1)
        } else {
            // For example, if the adapter holds page 2 and page 3 failed, this asks for page 3
            // again.
            getEmails(emailListAdapter!!.currentPage + 1)
            emailListAdapter!!.onLoadMoreStart()
        }
    }

    /**
     * Any EmailProduct posted while the fragment is started reloads the list from page 1, and the
     * event's contents are ignored.
     */
    @Subscribe
    fun onNewEmailAdded(emailProduct: EmailProduct) {
        getEmails(1)
    }
}
