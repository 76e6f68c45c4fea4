/*
 * Declares an empty type that carries no data; only its class identifies it.
 */
package com.melvelia.nem.ui.productdetail.tvbox.installguide.domain;

public class InstallSuccessStatusEvent {
}
