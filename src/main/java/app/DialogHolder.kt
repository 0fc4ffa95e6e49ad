package app

import com.navercorp.nng.android.sdk.ui.base.BaseDialog

/** The community frame on screen, if any. */
object DialogHolder {
    /**
     * A static reference, so the dialog stays reachable until this is set back to null.
     */
    var currentDialog: BaseDialog? = null
}
