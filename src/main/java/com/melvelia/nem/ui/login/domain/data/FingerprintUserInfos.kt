/*
 * Holds the names and client number shown on the fingerprint login screen.
 */
package com.melvelia.nem.ui.login.domain.data

data class FingerprintUserInfos(

        var firstName: String?,

        var lastName: String?,

        var clientNumber: String?
)
