/*
 * Finds a view by id among a root's children and their descendants.
 */
package views

import android.view.View
import android.view.ViewGroup

/** View-binding lookups: a view's child by id. */
object ViewUtils {
    @JvmStatic
    fun findChildViewById(rootView: View, id: Int): View? {
        // Only a ViewGroup has children, so any other root gives null.
        if (rootView !is ViewGroup) return null
        for (i in 0 until rootView.childCount) {
            // findViewById checks the child itself and its subtree. The first child in order with
            // a match wins, and the root itself is never checked.
            val view = rootView.getChildAt(i).findViewById<View>(id)
            if (view != null) return view
        }
        return null
    }
}
