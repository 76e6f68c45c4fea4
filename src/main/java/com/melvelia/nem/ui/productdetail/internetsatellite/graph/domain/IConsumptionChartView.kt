/*
 * Callback for a view that shows consumption content received as one string.
 */
package com.melvelia.nem.ui.productdetail.internetsatellite.graph.domain

interface IConsumptionChartView {
    fun showContent(data :String)
}
