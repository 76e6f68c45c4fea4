/*
 * Marker event with no state; only its type carries meaning.
 */
package com.melvelia.nem.ui.common.pageheader;

public class MenuButtonClickedEvent {}
