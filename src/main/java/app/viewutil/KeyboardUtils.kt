/*
 * Hides the soft keyboard, either for whatever view has focus in a fragment's activity or for a
 * given text field. Both paths look up the input method service by serviceName. The object's init
 * block sets that field through initStrings, so it is assigned before any call can use it.
 */
package app.viewutil

import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.fragment.app.Fragment

import com.google.android.material.textfield.TextInputEditText

object KeyboardUtils {
    private lateinit var nullMessage: String
    private lateinit var paramName: String
    private lateinit var serviceName: String

    fun hideKeyboard(fragment: Fragment) {
        val context = fragment.context
        // Returns without doing anything when the fragment has no context or the service lookup
        // yields null.
        val systemService = context?.getSystemService(serviceName) as InputMethodManager? ?: return
        val inputMethodManager = systemService
        // With nothing focused, a new detached view is used so that the hide call is still made.
        val focusedView = fragment.activity?.currentFocus ?: View(fragment.context)
        inputMethodManager.hideSoftInputFromWindow(focusedView.windowToken, 0)
    }

    fun hideKeyboardFromView(editText: TextInputEditText) {
        val got = editText.getContext().getSystemService(serviceName)
        val systemService = got as InputMethodManager
        systemService.hideSoftInputFromWindow(editText.getWindowToken(), 0)
    }

    fun initStrings(force: Boolean) {
        if (force) {
            KeyboardUtils.initStrings(false)
        }
        nullMessage = NoUnderlineUrlSpan.decodeString("")
        paramName = NoUnderlineUrlSpan.decodeString("")
        serviceName = NoUnderlineUrlSpan.decodeString("")
    }

    init {
        KeyboardUtils.initStrings(false)
    }
}
