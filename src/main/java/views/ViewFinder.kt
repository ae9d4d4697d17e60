package views

import android.view.View

/** The view-binding lookup ([ViewUtils.findChildViewById]) typed for its caller. */
object ViewFinder {
    @Suppress("UNCHECKED_CAST")
    fun <T : View> findChildViewById(rootView: View, id: Int): T? = ViewUtils.findChildViewById(rootView, id) as T?
}
