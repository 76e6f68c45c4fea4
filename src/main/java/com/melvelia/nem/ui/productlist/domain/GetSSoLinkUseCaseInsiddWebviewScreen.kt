/*
 * Variant of GetSSOLinkUseCase whose isOpenNewScreen always returns true; its three-argument
 * constructor passes an empty string as subscriptionId to the primary constructor.
 */
package com.melvelia.nem.ui.productlist.domain

class GetSSoLinkUseCaseInsiddWebviewScreen(
        repository: GetSSOLinkRepository,
        userId: String,
        type: String,
        subscriptionId: String
) : GetSSOLinkUseCase(repository, userId, type, subscriptionId) {

    constructor(
            repository: GetSSOLinkRepository,
            userId: String,
            type: String)
            : this(repository, userId, type, "")

    override fun isOpenNewScreen(): Boolean = true
}
