/*
 * Base for managers: keeps a mutable Context and a subclass-named log tag.
 */
package com.melvelia.nem.network.internal

import android.content.Context

abstract class AbsManager(protected var mContext: Context) {
    protected val TAG: String = javaClass.simpleName
}
