/*
 * Chooses which sender list a screen shows: the allowed list or the blocked list.
 */
package com.melvelia.nem.ui.productdetail.emails.antispamconfig.emails;

public enum AntiSpamEmailFilter {
    WHITE_FILTER,
    BLACK_FILTER
}
