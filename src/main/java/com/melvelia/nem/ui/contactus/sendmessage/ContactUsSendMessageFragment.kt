/*
 * Runs a two-page contact form. A ViewSwitcher first shows the identity fields, which are
 * prefilled for a logged-in user. Once Next passes validation, it shows a page where the user
 * picks a product and a question type, writes a message, attaches files and sends. Validation, the
 * subscription list, uploads, MVNO lookups and sending go through ContactUsSendMessagePresenter,
 * and its results come back through the ContactUsSendMessageContract.View overrides here.
 * onCreateFinished must run before anything else: it creates the presenter, puts the add tile in
 * the attachment list and requests the subscriptions that fill both spinners behind a hint at
 * index 0. Picked files are checked, inserted before the add tile and uploaded one at a time, and
 * Send stays disabled until every file has a guid and the message, product and question are all
 * set.
 */
package com.melvelia.nem.ui.contactus.sendmessage

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.database.Cursor
import android.net.Uri
import android.provider.OpenableColumns
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import android.widget.ViewSwitcher
import androidx.appcompat.widget.AppCompatSpinner
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.OnClick
import butterknife.OnFocusChange
import butterknife.OnTextChanged
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.melvelia.nem.R
import com.melvelia.nem.helper.SpinnerHelper
import com.melvelia.nem.network.http.AuthRepository
import com.melvelia.nem.ui.common.KeyboardController
import com.melvelia.nem.ui.common.fragment.AbsFragment
import com.melvelia.nem.ui.common.view.SimpleAlertDialog
import com.melvelia.nem.ui.contactus.sendmessage.data.FileAttachment
import com.melvelia.nem.ui.contactus.sendmessage.data.Message
import com.melvelia.nem.ui.contactus.sendmessage.domain.ContactusSubscriptionResponse
import com.melvelia.nem.ui.homepage.HomeFragmentTransaction
import com.melvelia.nem.ui.productdetail.mobile.MobileProductFragment
import com.melvelia.nem.ui.productdetail.mobile.MobileProductPresenter
import com.melvelia.nem.ui.productdetail.mobile.domain.data.MobileProduct
import com.melvelia.nem.ui.productdetail.mobile.domain.data.MobileProductResponse
import com.melvelia.nem.ui.productlist.ProductsSerialisationCache
import com.melvelia.nem.ui.splash.domain.StaticDataProvider
import com.melvelia.nem.ui.splash.domain.data.SendMessage
import com.melvelia.nem.utils.StringUtil

/**
 * The fragment is its own presenter view, so every override below may be called by the presenter
 * in response to a request made here.
 */
class ContactUsSendMessageFragment : AbsFragment(), ContactUsSendMessageContract.View {

    @BindView(R.id.sp_product)
    lateinit var spinnerProduct: AppCompatSpinner
    @BindView(R.id.sp_question)
    lateinit var spinnerQuestion: AppCompatSpinner
    @BindView(R.id.edt_message)
    lateinit var edtMessage: TextInputEditText
    @BindView(R.id.input_layout_message)
    lateinit var inputLayoutMessage: TextInputLayout
    @BindView(R.id.lay_attachment)
    lateinit var recyclerViewAttachment: RecyclerView
    @BindView(R.id.txt_possible_extension)
    lateinit var txtPossibleExtension: TextView
    @BindView(R.id.btn_send)
    lateinit var btnSend: Button
    /**
     * Holds the two pages. onBackPress treats a NestedScrollView as the current child to mean the
     * second page is showing.
     */
    @BindView(R.id.view_switcher)
    lateinit var viewSwitcher: ViewSwitcher
    @BindView(R.id.lay_upload_file)
    lateinit var layUploadFile: LinearLayout
    @BindView(R.id.lay_question_message)
    lateinit var layQuestionAndMessage: LinearLayout
    @BindView(R.id.lay_attachment_and_send)
    lateinit var layAttachmentAndSend: LinearLayout

    /**
     * Backs the attachment grid. Picked files come first, and the add tile, when present, is
     * always the last element because files are inserted at size - 1 and the tile is only ever
     * re-appended at the end.
     */
    private val mAttachments = ArrayList<FileAttachment>()
    /**
     * Sentinel add tile shown in the grid. gatherInformation compares against it by identity, and
     * it is removed once the file limit is reached.
     */
    private val mAttachmentAddItem = FileAttachment("")

    /**
     * The attachment whose upload was started most recently. handleFileUploaded compares it by
     * identity so that a file already in flight is not started a second time.
     */
    private var mUploadingAttachment: FileAttachment? = null


    /**
     * Static contact-us configuration. When it or its fields are null, the code falls back to 3
     * files and 7 MB, and any extension check then finds no match.
     */
    private var mSendMessageStatic: SendMessage? = null
    /**
     * Set only by showListSubscription. Spinner position n maps to index n - 1 of its type and
     * product lists, and Send does nothing while it is null.
     */
    private var mContactUsSubscription: ContactusSubscriptionResponse? = null
    private lateinit var mPresenter: ContactUsSendMessageContract.Presenter
    private lateinit var mAttachmentAdapter: ContactUsSendMessageAttachmentAdapter


    /**
     * The message is validated only when focus leaves the field, so no error appears while typing.
     * Any text change clears the error instead.
     */
    @OnFocusChange(R.id.edt_message)
    fun onFieldMessageFocusChanged(hasFocus: Boolean) {
        when {
            !hasFocus -> mPresenter.validateMessage(edtMessage.text.toString().trim())
        }
    }

    @OnTextChanged(R.id.edt_message)
    fun onFieldMessageTextChanged() {
        clearMessageError()
        checkToEnableSendButton()
    }

    /**
     * Position 0 is the hint, so it does nothing. Any other position p refers to subscription type
     * p - 1; for example, position 2 picks type[1].
     */
    fun onQuestionSelected(parent: AdapterView<*>, position: Int) {
        when (position) {
            0 -> {
            }

            else -> {
                // Elvis binds tighter than ==, so a missing MVNO message type compares "" with the
                // selected key. A match opens the MVNO evidence dialog instead of recolouring the
                // text.
                if (mSendMessageStatic?.mvnoMessageType
                                ?: "" == mContactUsSubscription?.type?.get(position - 1)?.key) {
                    hideKeyboard()
                    onMvnoPiecesEvidenceSelected(mContactUsSubscription?.type?.get(position - 1)?.value
                            ?: "")
                } else if (parent.getChildAt(0) is TextView) {
                    (parent.getChildAt(0) as TextView)
                            .setTextColor(ResourcesCompat.getColor(resources, R.color.body1_text_color, null))
                }

                checkToEnableSendButton()
            }
        }
    }

    /**
     * Once a real product is chosen, the selected spinner text gets the body colour, replacing the
     * hint styling. Send readiness is re-checked either way.
     */
    fun onProductSelected(parent: AdapterView<*>, position: Int) {
        if (position != 0 && parent.getChildAt(0) is TextView) {
            (parent.getChildAt(0) as TextView)
                    .setTextColor(ResourcesCompat.getColor(resources, R.color.body1_text_color, null))
        }
        checkToEnableSendButton()
    }

    /**
     * Runs after the view exists. Prefilling the fields fires their text-changed handlers, which
     * already need the views bound.
     */
    override fun onCreateFinished() {
        super.onCreateFinished()

        if (mAuthRepository.isUserLoggedIn) {
            mAuthRepository.userIdentity?.let {
                requireView().findViewById<TextView>(R.id.txt_client_number).text = "${"Client nº "}${mAuthRepository.userId}"
                requireView().findViewById<TextInputEditText>(R.id.edt_first_name).setText(it.firstName)
                requireView().findViewById<TextInputEditText>(R.id.edt_last_name).setText(it.lastName)
                // Puts the cursor at the end of the prefilled last name.
                requireView().findViewById<TextInputEditText>(R.id.edt_last_name).setSelection(requireView().findViewById<TextInputEditText>(R.id.edt_last_name).text.toString().length)
                requireView().findViewById<TextInputEditText>(R.id.edt_email).setText(it.email)
                requireView().findViewById<TextInputEditText>(R.id.edt_phone).setText(it.phone)

            }
        }

        mPresenter = ContactUsSendMessagePresenter(this, this)

        // context!! throws if the fragment is detached at this point.
        mSendMessageStatic = StaticDataProvider.getInstance(context!!).constants?.contactUs?.sendMessage

        when {
            // Only non-portrait orientations are laid out here, because layoutUI's else branch
            // restores the portrait arrangement.
            context!!.resources.configuration.orientation != Configuration.ORIENTATION_PORTRAIT -> {
                layoutUI(context!!.resources.configuration.orientation)
            }
        }

        // Builds the hint from the limits and the allowed extensions. For example, with extensions
        // [pdf, jpg] and no limits configured, it reads "...jusqu'à 3 fichiers de 7 Mo...:\npdf,
        // jpg".
        var s = "${"Vous pouvez ajouter jusqu'à "}${mSendMessageStatic?.maxNbfiles
                ?: 3}${" fichiers de "}${mSendMessageStatic?.maxFileSize
                ?: 7}${" Mo parmi les extensions autorisées suivantes :\n"}"

        mSendMessageStatic?.extensions?.let {
            for (i in it) {
                s += "${i}${", "}"
            }
        }
        // Drops the separator appended after the last extension. With no extensions the text ends
        // at the newline.
        s = s.removeSuffix(", ")

        txtPossibleExtension.text = s

        recyclerViewAttachment.isNestedScrollingEnabled = false
        recyclerViewAttachment.setHasFixedSize(true)
        recyclerViewAttachment.layoutManager = GridLayoutManager(context, 2)

        // The tile must be in the list before the adapter is built, so that an empty form still
        // shows a way to add files.
        mAttachments.add(mAttachmentAddItem)
        mAttachmentAdapter = ContactUsSendMessageAttachmentAdapter(context!!, mAttachments, object : ContactUsSendMessageAttachmentAdapter.ContactUsSendMessageAttachmentAdapterCallback {
            override fun onAddItemClicked() {
                performFileSearch()
            }

            override fun onRemoveItemClicked(fileAttachment: FileAttachment) {
                handleFileUploadError(fileAttachment)
            }
        })
        recyclerViewAttachment.adapter = mAttachmentAdapter

        // The answer arrives in showListSubscription, which fills the spinners. Until then
        // mContactUsSubscription is null and Send is ignored.
        mPresenter.getListOfSubscriptions(AuthRepository.getInstance().userId)
    }

    override fun getLayoutResId(): Int {
        return R.layout.contact_us_send_message_fragment
    }

    override fun getScreenTitle(): String {
        return getString(R.string.contact_us_send_a_message)
    }

    override fun getScreenName(): String {
        return "TRUNK_Contact_Us_Attach_File_To_Message"
    }

    /**
     * On the second page, back returns to the identity page and cancels any pending MVNO request
     * instead of leaving the screen.
     */
    override fun onBackPress(): Boolean {
        return when {
            viewSwitcher.currentView is NestedScrollView -> {
                viewSwitcher.showPrevious()
                // Animations are set after switching, so they apply to the next transition rather
                // than this one. onNextButtonClicked does the same for the way back.
                viewSwitcher.setInAnimation(context, R.anim.slide_in)
                viewSwitcher.setOutAnimation(context, R.anim.slide_out)
                mPresenter.cancelMvnoRequest()
                true
            }
            else -> super.onBackPress()
        }
    }

    /**
     * Landscape puts the question/message column and the attachment/send column side by side with
     * equal weight (width 0, weight 1). Any other orientation stacks them vertically at full
     * width. The layout params are changed in place.
     */
    private fun layoutUI(configuration: Int) {
        when (configuration) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                layUploadFile.orientation = LinearLayout.HORIZONTAL
                (layQuestionAndMessage.layoutParams as LinearLayout.LayoutParams).weight = 1f
                (layQuestionAndMessage.layoutParams as LinearLayout.LayoutParams).height = ViewGroup.LayoutParams.MATCH_PARENT
                (layQuestionAndMessage.layoutParams as LinearLayout.LayoutParams).width = 0
                (layAttachmentAndSend.layoutParams as LinearLayout.LayoutParams).weight = 1f
                (layAttachmentAndSend.layoutParams as LinearLayout.LayoutParams).height = ViewGroup.LayoutParams.MATCH_PARENT
                (layAttachmentAndSend.layoutParams as LinearLayout.LayoutParams).width = 0
            }
            else -> {
                layUploadFile.orientation = LinearLayout.VERTICAL
                (layQuestionAndMessage.layoutParams as LinearLayout.LayoutParams).weight = 0f
                (layQuestionAndMessage.layoutParams as LinearLayout.LayoutParams).height = ViewGroup.LayoutParams.WRAP_CONTENT
                (layQuestionAndMessage.layoutParams as LinearLayout.LayoutParams).width = ViewGroup.LayoutParams.MATCH_PARENT
                (layAttachmentAndSend.layoutParams as LinearLayout.LayoutParams).weight = 0f
                (layAttachmentAndSend.layoutParams as LinearLayout.LayoutParams).height = ViewGroup.LayoutParams.WRAP_CONTENT
                (layAttachmentAndSend.layoutParams as LinearLayout.LayoutParams).width = ViewGroup.LayoutParams.MATCH_PARENT
            }
        }
        layUploadFile.invalidate()
    }

    /**
     * Every validate call sits on the left of its &&, so all four fields are validated and show
     * their errors even when an earlier one fails. The chain folds the four results into
     * isPhoneOk.
     */
    @OnClick(R.id.btn_next)
    fun onNextButtonClicked() {

        val isFirstNameOk = mPresenter.validateFirstName(requireView().findViewById<TextInputEditText>(R.id.edt_first_name).text.toString().trim())

        val isLastNameOk = mPresenter.validateLastName(requireView().findViewById<TextInputEditText>(R.id.edt_last_name).text.toString().trim()) && isFirstNameOk

        val isEmailOk = mPresenter.validateEmail(requireView().findViewById<TextInputEditText>(R.id.edt_email).text.toString().trim()) && isLastNameOk

        val isPhoneOk = mPresenter.validatePhone(StringUtil.removeSpaces(requireView().findViewById<TextInputEditText>(R.id.edt_phone).text.toString().trim())) && isEmailOk


        // isPhoneOk already carries the combined result of all four validations.
        if (isPhoneOk && isEmailOk) {
            hideKeyboard()
            viewSwitcher.showNext()
            viewSwitcher.setInAnimation(context, R.anim.slide_in_left)
            viewSwitcher.setOutAnimation(context, R.anim.slide_out_right)
        }

    }

    /**
     * Does nothing when the fragment has no activity.
     */
    private fun hideKeyboard() {
        when (activity) {
            null -> {
            }
            else -> {
                val keyboardController = KeyboardController(activity!!)
                keyboardController.hideKeyboard()
            }
        }
    }

    /**
     * Like the message field, each identity field is validated on focus loss and cleared on every
     * edit. Each edit also re-evaluates the Next button.
     */
    @OnFocusChange(R.id.edt_first_name)
    fun onFieldFirstNameFocusChanged(hasFocus: Boolean) {
        when {
            !hasFocus -> mPresenter.validateFirstName(requireView().findViewById<TextInputEditText>(R.id.edt_first_name).text.toString().trim())
        }
    }

    @OnTextChanged(R.id.edt_first_name)
    fun onFieldFirstNameTextChanged() {
        clearFirstNameError()
        checkToEnableNextButton()
    }

    @OnFocusChange(R.id.edt_last_name)
    fun onFieldLastNameFocusChanged(hasFocus: Boolean) {
        when {
            !hasFocus -> mPresenter.validateLastName(requireView().findViewById<TextInputEditText>(R.id.edt_last_name).text.toString().trim())
        }
    }

    @OnTextChanged(R.id.edt_last_name)
    fun onFieldLastNameTextChanged() {
        clearLastNameError()
        checkToEnableNextButton()
    }

    @OnFocusChange(R.id.edt_email)
    fun onFieldEmailFocusChanged(hasFocus: Boolean) {
        when {
            !hasFocus -> mPresenter.validateEmail(requireView().findViewById<TextInputEditText>(R.id.edt_email).text.toString().trim())
        }
    }

    @OnTextChanged(R.id.edt_email)
    fun onFieldEmailTextChanged() {
        clearEmailError()
        checkToEnableNextButton()
    }

    @OnFocusChange(R.id.edt_phone)
    fun onFieldPhoneFocusChanged(hasFocus: Boolean) {
        when {
            !hasFocus -> mPresenter.validatePhone(StringUtil.removeSpaces(requireView().findViewById<TextInputEditText>(R.id.edt_phone).text.toString().trim()))
        }
    }

    @OnTextChanged(R.id.edt_phone)
    fun onFieldPhoneTextChanged() {
        clearPhoneError()
        checkToEnableNextButton()
    }

    /**
     * The OK action pops this fragment, because without both lists the form cannot be completed.
     */
    private fun showEmptyProductlistErrorMsg() {
        when (activity) {
            null -> {
            }
            else -> {
                SimpleAlertDialog(activity!!).showDialog(
                        getString(R.string.txt_error_contact_us_empty_msg),
                        DialogInterface.OnClickListener { _, _ ->
                            backToContactUsScreen()
                        })
            }
        }
    }

    private fun backToContactUsScreen() {
        HomeFragmentTransaction(activity).popAFragment()
    }

    /**
     * Next is enabled only when all four fields are non-empty and none of their layouts has error
     * display enabled. The clear*Error methods turn that display off before each edit reaches
     * here.
     */
    private fun checkToEnableNextButton() {

        with(requireView()) {
            val firstNameInput = findViewById<TextInputEditText>(R.id.edt_first_name).text.toString()
            val lastNameInput = findViewById<TextInputEditText>(R.id.edt_last_name).text.toString()
            val emailInput = findViewById<TextInputEditText>(R.id.edt_email).text.toString()
            val phoneInput = findViewById<TextInputEditText>(R.id.edt_phone).text.toString()

            val btnNext = findViewById<Button>(R.id.btn_next)
            when {
                firstNameInput.isEmpty() || lastNameInput.isEmpty() || emailInput.isEmpty() || phoneInput.isEmpty() ->
                    btnNext.isEnabled = false
                else ->
                    btnNext.isEnabled = true &&
                            !findViewById<TextInputLayout>(R.id.input_layout_first_name).isErrorEnabled && !findViewById<TextInputLayout>(R.id.input_layout_last_name).isErrorEnabled && !findViewById<TextInputLayout>(R.id.input_layout_email).isErrorEnabled && !findViewById<TextInputLayout>(R.id.input_layout_phone).isErrorEnabled
            }
        }
    }

    /**
     * Setting an error also disables Next until the field is edited again, since
     * checkToEnableNextButton reads isErrorEnabled.
     */
    override fun showFirstNameError(message: String) {
        requireView().findViewById<TextInputLayout>(R.id.input_layout_first_name).error = message
        requireView().findViewById<Button>(R.id.btn_next).isEnabled = false
    }

    override fun showLastNameError(message: String) {
        requireView().findViewById<TextInputLayout>(R.id.input_layout_last_name).error = message
        requireView().findViewById<Button>(R.id.btn_next).isEnabled = false
    }

    override fun showEmailError(message: String) {
        requireView().findViewById<TextInputLayout>(R.id.input_layout_email).error = message
        requireView().findViewById<Button>(R.id.btn_next).isEnabled = false
    }

    override fun showPhoneError(message: String) {
        requireView().findViewById<TextInputLayout>(R.id.input_layout_phone).error = message
        requireView().findViewById<Button>(R.id.btn_next).isEnabled = false
    }

    /**
     * Turning isErrorEnabled off is what checkToEnableNextButton checks; an empty error text alone
     * is not enough.
     */
    override fun clearFirstNameError() {
        requireView().findViewById<TextInputLayout>(R.id.input_layout_first_name).error = ""
        requireView().findViewById<TextInputLayout>(R.id.input_layout_first_name).isErrorEnabled = false
    }

    override fun clearLastNameError() {
        requireView().findViewById<TextInputLayout>(R.id.input_layout_last_name).error = ""
        requireView().findViewById<TextInputLayout>(R.id.input_layout_last_name).isErrorEnabled = false
    }

    override fun clearEmailError() {
        requireView().findViewById<TextInputLayout>(R.id.input_layout_email).error = ""
        requireView().findViewById<TextInputLayout>(R.id.input_layout_email).isErrorEnabled = false
    }

    override fun clearPhoneError() {
        requireView().findViewById<TextInputLayout>(R.id.input_layout_phone).error = ""
        requireView().findViewById<TextInputLayout>(R.id.input_layout_phone).isErrorEnabled = false
    }

    /**
     * A null response is ignored, which leaves both spinners unfilled and Send unusable.
     */
    override fun showListSubscription(subscriptionResponse: ContactusSubscriptionResponse?) {
        when (subscriptionResponse) {
            null -> {
            }

            else -> {
                mContactUsSubscription = subscriptionResponse
                when {
                    // Either list being empty makes the form unusable, so the user is sent back
                    // instead.
                    subscriptionResponse.type.isEmpty() || subscriptionResponse.product.isEmpty() ->
                        showEmptyProductlistErrorMsg()
                    else -> {
                        // The hint goes in at index 0, so spinner entries are offset by one from
                        // the response lists. For example, types [X, Y] give ["hint", X, Y].
                        val spinnerQuestionData = ArrayList<String?>()

                        spinnerQuestionData.add(getString(R.string.contact_us_send_message_type_of_question_hint))
                        subscriptionResponse.type.forEach {
                            spinnerQuestionData.add(it.value)
                        }

                        val spinnerHelperQuestion = SpinnerHelper(activity)
                        spinnerHelperQuestion.setupSimpleSpinnerWithHint(spinnerQuestionData, spinnerQuestion)

                        val spinnerProductData = ArrayList<String?>()

                        spinnerProductData.add(getString(R.string.contact_us_send_message_type_of_product_hint))

                        subscriptionResponse.product.forEach {
                            spinnerProductData.add(it.value)
                        }

                        val spinnerHelperProduct = SpinnerHelper(activity)
                        spinnerHelperProduct.setupSimpleSpinnerWithHint(spinnerProductData, spinnerProduct)
                    }
                }
            }
        }
    }

    /**
     * Subscriptions are filtered by the order typology, ignoring case. A null list counts as
     * empty.
     */
    override fun getMvnoProductCompleted(mobileProduct: MobileProductResponse) {
        val orderProducts = mobileProduct.subscriptions?.filter {
            it.type.equals(MobileProductPresenter.TYPOLOGY_ORDER, ignoreCase = true)
        } ?: listOf()

        // Exactly one order subscription opens its SSO link directly. Zero or several open the
        // mobile product page instead.
        if (orderProducts.count() == 1) {
            openSsoOrderLink(orderProducts[0])
        } else {
            openMvnoHome(mobileProduct)
        }
    }

    private fun openSsoOrderLink(orderProduct: MobileProduct) {
        mPresenter.openSsoLink(AuthRepository.getInstance().userId, orderProduct.reference)
    }

    /**
     * Uses the first cached product whose type is "MOBILES", ignoring case. If there is none,
     * nothing opens.
     */
    private fun openMvnoHome(mobileProduct: MobileProductResponse) {
        ProductsSerialisationCache(activity)
            .products
            .productList
            .firstOrNull { it.type.equals("MOBILES", true) }
            ?.let {
                HomeFragmentTransaction(activity).add(
                    MobileProductFragment
                        .newInstance(it.name, mobileProduct)
                )
            }
    }

    /**
     * This upload chain keeps uploads strictly one at a time.
     */
    override fun handleFileUploaded() {
        // Start uploading the next attachment that has not been uploaded yet
        for (f in mAttachments) {
            if (f.guid == null) {
                // If the first attachment without a guid is the one already uploading, nothing new
                // starts. The break means only that first pending attachment is ever considered.
                if (f !== mUploadingAttachment) {
                    mUploadingAttachment = f
                    mPresenter.uploadFile(mAuthRepository.userId, f)
                }
                break
            }
        }
        mAttachmentAdapter.notifyDataSetChanged()
        checkToEnableSendButton()
    }

    /**
     * Used both for failed uploads and when the user removes a file. The attachment is dropped and
     * the add tile is restored so another file can be picked.
     */
    override fun handleFileUploadError(fileAttachment: FileAttachment) {

        when {
            mAttachments.contains(fileAttachment) ->
                mAttachments.remove(fileAttachment)
        }

        when {
            // The tile is appended at the end, which keeps it last. It was only missing because
            // the file limit had been reached.
            !mAttachments.contains(mAttachmentAddItem) ->
                mAttachments.add(mAttachmentAddItem)
        }

        // Restarts the upload chain, so the next pending file starts if the removed one was
        // holding the queue.
        handleFileUploaded()
    }

    /**
     * Always reports the exception as handled after showing its message.
     */
    override fun handleUploadValidationException(message: String): Boolean {
        SimpleAlertDialog(activity).showDialog(message)
        return true
    }

    /**
     * Does nothing until the subscription list has loaded. Both spinner keys are then read from
     * that list in gatherInformation.
     */
    @OnClick(R.id.btn_send)
    fun onSendButtonClicked() {
        mContactUsSubscription?.let {
            mPresenter.sendMessage(mAuthRepository.userId, gatherInformation(it))
        }
    }

    /**
     * One dialog button opens the MVNO evidence flow and the other resets the question spinner.
     */
    private fun onMvnoPiecesEvidenceSelected(selectedTitle: String) {
        SimpleAlertDialog(activity).showConfirmDialogWithCallBack(
                selectedTitle,
                getString(R.string.contact_us_send_msg_mvno_evidence_label),
                R.string.COMMON_cancel,
                R.string.contact_us_send_msg_mvno_evidence_positive_button,
                DialogInterface.OnClickListener { _, _ -> openMvnoPiecesEvidence() },
                DialogInterface.OnClickListener { _, _ -> resetSubscriptionSpinner() }
        )
    }

    /**
     * Going back to the hint at position 0 also disables Send.
     */
    private fun resetSubscriptionSpinner() {
        spinnerQuestion.setSelection(0)
        checkToEnableSendButton()
    }

    /**
     * Without a cached mobile product, the home screen is shown. Otherwise the MVNO product is
     * fetched, and the result continues in getMvnoProductCompleted.
     */
    private fun openMvnoPiecesEvidence() {
        if (ProductsSerialisationCache(activity)
                        .products
                        .productList
                        .none { it.type.equals("MOBILES", true) }) {
            showHomeScreen()
        } else {
            mPresenter.getMvnoProduct(AuthRepository.getInstance().userId)
        }
        // The MVNO question is never left selected, whichever branch ran.
        resetSubscriptionSpinner()
        checkToEnableSendButton()
    }

    /**
     * Handles the picker started by performFileSearch. The uri!! is reached only after
     * isSuccessReadFileRequest has confirmed data is non-null.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (isSuccessReadFileRequest(requestCode, resultCode, data)) {
            val uri = data!!.data
            val cursor = activity!!.contentResolver
                    .query(uri!!, null, null, null, null, null)

            try {
                // Only the first row is read for the picked document's metadata. The cursor is
                // closed even if building the attachment throws.
                if (cursor != null && cursor.moveToFirst()) {
                    addAttachmentItem(createFileAttachment(uri, cursor))
                }
            } finally {
                cursor?.close()
            }
        }
    }

    override fun showMessageError(message: String) {
        inputLayoutMessage.error = message
        checkToEnableSendButton()
    }

    override fun clearMessageError() {
        inputLayoutMessage.error = ""
        inputLayoutMessage.isErrorEnabled = false
    }

    /**
     * Shows the toast, then triggers the activity's back handling twice in a row.
     */
    override fun showSuccessMessageAndBackToPreviousScreen() {
        Toast.makeText(context, R.string.send_message_success_message, Toast.LENGTH_LONG).show()
        activity?.onBackPressed()
        activity?.onBackPressed()
    }

    /**
     * Reached when the activity receives configuration changes instead of being recreated. In that
     * case the two columns are rearranged for the new orientation.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        layoutUI(newConfig.orientation)
    }

    private fun isSuccessReadFileRequest(requestCode: Int, resultCode: Int, resultData: Intent?): Boolean {
        return requestCode == READ_REQUEST_CODE && resultCode == Activity.RESULT_OK && resultData != null
    }

    /**
     * Offers any openable, local-only document of any MIME type. Allowed extensions are enforced
     * afterwards in createFileAttachment and addAttachmentItem.
     */
    private fun performFileSearch() {

        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true)
        intent.type = "*/*"

        startActivityForResult(intent, READ_REQUEST_CODE)
    }

    /**
     * Reads the display name and size from the picker's cursor. A null size becomes the localized
     * "unknown" text, which is not digits, so the size limit is skipped for such files.
     */
    private fun createFileAttachment(uri: Uri, cursor: Cursor): FileAttachment {
        val displayName = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
        val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)

        val size: String = when {
            !cursor.isNull(sizeIndex) -> cursor.getString(sizeIndex)
            else -> getString(R.string.unknown)
        }

        val attachment = FileAttachment(uri, displayName, size)
        when {
            !StringUtil.isNullOrEmpty(displayName) && displayName!!.contains(".") -> {
                // The type is taken from the last dot. For example, "scan.final.PDF" gives ".PDF".
                val type = displayName.substring(displayName.lastIndexOf("."))
                mSendMessageStatic?.extensions?.let {
                    for (ext in it) {
                        // Compared with "." + each allowed extension, ignoring case. A match
                        // stores the file's own casing, such as ".PDF". With no match, the
                        // extension is not set here, and addAttachmentItem rejects the file.
                        if (("." + ext).equals(type, ignoreCase = true)) {
                            attachment.extension = type
                        }
                    }
                }
            }
        }

        return attachment
    }

    /**
     * The checks run in order: duplicate name, then extension, then size. The first failure shows
     * a dialog and returns without adding anything.
     */
    private fun addAttachmentItem(fileAttachment: FileAttachment) {

        // The name match ignores case, so "A.pdf" and "a.PDF" count as duplicates.
        mAttachments.forEach {
            if (it.name?.equals(fileAttachment.name, ignoreCase = true) == true) {
                SimpleAlertDialog(activity).showDialog(getString(R.string.contact_us_send_message_duplicate_file_name_message))
                return
            }
        }

        if (fileAttachment.extension.isNullOrEmpty()) {
            SimpleAlertDialog(activity).showDialog(getString(R.string.contact_us_send_message_type_not_match_message))
            return
        }

        fileAttachment.size?.let { size ->
            when {
                TextUtils.isDigitsOnly(size) -> {
                    // The size is in bytes. For example, 7340032 bytes becomes 7.0 MB, which the
                    // >= test rejects under the default 7 MB limit.
                    val sizeInMb = size.toDouble() / 1024 / 1024
                    if (sizeInMb >= (mSendMessageStatic?.maxFileSize ?: 7)) {
                        SimpleAlertDialog(activity).showDialog("${"Le fichier ne doit pas dépasser "}${mSendMessageStatic?.maxFileSize ?: 7}${"Mo"}")
                        return
                    }
                }
            }
        }

        // Another upload is still pending; this file will be uploaded once it completes
        val needUpload = mAttachments.any { it.guid == null }

        // Inserting at size - 1 places the file just before the add tile.
        mAttachments.add(mAttachments.size - 1, fileAttachment)

        when {
            // While the tile is present, size - 1 is the file count. For example, with a limit of
            // 3, [a, b, tile] plus c gives [a, b, c, tile], so the tile is removed.
            mAttachments.size - 1 >= (mSendMessageStatic?.maxNbfiles ?: 3) && mAttachments.contains(mAttachmentAddItem) ->
                mAttachments.remove(mAttachmentAddItem)
        }

        mAttachmentAdapter.notifyDataSetChanged()

        // Only starts an upload when none was pending. Otherwise handleFileUploaded reaches this
        // file later.
        when {
            !needUpload -> {
                mUploadingAttachment = fileAttachment
                mPresenter.uploadFile(mAuthRepository.userId, fileAttachment)
            }
        }

        checkToEnableSendButton()

    }

    /**
     * Send is enabled only when the message has no error and is non-blank, both spinners are past
     * the hint, and no attachment is still missing a guid.
     */
    private fun checkToEnableSendButton() {

        val needUpload = mAttachments.any { it.guid == null }

        fun isReadyToSend(): Boolean {
            return when {
                inputLayoutMessage.isErrorEnabled || edtMessage.text.toString().trim().isEmpty() || spinnerProduct.selectedItemPosition == 0 || spinnerQuestion.selectedItemPosition == 0 || needUpload ->
                    false
                else -> true
            }
        }

        btnSend.isEnabled = isReadyToSend()
    }

    /**
     * This relies on both spinner positions being above 0, which Send's enablement ensures.
     * Otherwise the - 1 index would be -1.
     */
    private fun gatherInformation(contactusSubscriptionResponse: ContactusSubscriptionResponse): Message {

        return Message().apply {

            firstName = requireView().findViewById<TextInputEditText>(R.id.edt_first_name).text.toString().trim()
            name = requireView().findViewById<TextInputEditText>(R.id.edt_last_name).text.toString().trim()
            email = requireView().findViewById<TextInputEditText>(R.id.edt_email).text.toString().trim()
            phone = StringUtil.removeSpaces(requireView().findViewById<TextInputEditText>(R.id.edt_phone).text.toString().trim())
            product = contactusSubscriptionResponse.product[spinnerProduct.selectedItemPosition - 1].key
            type = contactusSubscriptionResponse.type[spinnerQuestion.selectedItemPosition - 1].key
            message = edtMessage.text.toString().trim()

            when {
                // files is left null when the list holds only the add tile. Only attachments
                // that received a guid from their upload are included.
                mAttachments.any { it !== mAttachmentAddItem } -> {
                    files = arrayListOf()
                    mAttachments.forEach {
                        when {
                            !it.guid.isNullOrEmpty() -> files!!.add(it.guid!!)
                        }
                    }
                }
            }
        }
    }

    companion object {

        /**
         * Identifies the picker's result in isSuccessReadFileRequest.
         */
        private const val READ_REQUEST_CODE = 1

        fun newInstance(): ContactUsSendMessageFragment {
            return ContactUsSendMessageFragment()
        }
    }
}
