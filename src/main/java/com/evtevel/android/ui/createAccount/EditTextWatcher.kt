package com.evtevel.android.ui.createAccount

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/** Moves to the next PIN field once a digit has been entered. */
class EditTextWatcher(private val nextEditText: EditText) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (s?.length == 1) {
            nextEditText.requestFocus()
        }
    }
}

/** Leaves the last PIN field once it has been filled. */
class LastEditTextWatcher(private val lastEditText: EditText) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (s?.length == 1) {
            lastEditText.clearFocus()
        }
    }
}
