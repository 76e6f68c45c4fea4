/*
 * An empty class whose instances carry no data, only their type.
 */
package com.melvelia.nem.ui.productdetail.mobile.migrationofferconfirmation.domain

class UpdateMigrationSuccessEvent
