package com.melvelia.nem.ui.login

/**
 * Top-level constant, so callers need no LoginActivity instance.
 */
const val FIRST_SECRET_MESSAGE = "default_secret_message"
