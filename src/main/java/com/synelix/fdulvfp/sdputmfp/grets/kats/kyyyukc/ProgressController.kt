/*
 * Reuses one dialog per screen. show builds it on the first call and after that only updates its
 * cancelable flag. dismiss hides it so it can be shown again. onDestroy, once the controller is
 * added as a lifecycle observer, dismisses the dialog and drops the reference.
 */
package com.synelix.fdulvfp.sdputmfp.grets.kats.kyyyukc

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.ProgressBar
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * The loading indicator of a screen: a window with a spinning progress bar, closed with the screen.
 */
class ProgressController(private val activity: Activity) : DefaultLifecycleObserver {

    private var dialog: Dialog? = null

    fun show(cancelable: Boolean) {
        // A finishing activity gets no dialog, because its window may already be gone.
        if (activity.isFinishing) {
            return
        }
        val current = dialog ?: Dialog(activity).apply {
            setContentView(ProgressBar(activity))
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        dialog = current
        current.setCancelable(cancelable)
        current.show()
    }

    fun dismiss() {
        dialog?.dismiss()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        dismiss()
        dialog = null
    }
}
