/*
 * Pairs a view that renders a box list, or a single box, with a presenter that opens an SSO link
 * for a user.
 */
package com.melvelia.nem.ui.productdetail.box

import com.melvelia.nem.ui.productdetail.box.domain.BoxProduct
import com.melvelia.nem.ui.productdetail.box.domain.Boxes

interface InternetBoxMainContract
{
    interface View
    {
        fun displayBoxes(listBox: Boxes)

        fun displayBox(box: BoxProduct)
    }

    interface Presenter
    {
        fun openSso(userId: String, title: String)
    }
}
