/*
 * Supplies a data-binding adapter that debounces clicks. The view is made unclickable before the
 * bound listener runs, and a posted callback makes it clickable again after CLICK_INTERVAL.
 */
package com.frame.binding

import android.view.View
import androidx.databinding.BindingAdapter
import kotlin.jvm.JvmStatic

object ClickBindings {

    private const val CLICK_INTERVAL = 1000L

    private fun doubledSimpleName(): String {
        val name = javaClass.simpleName
        // Returns the simple name written twice, so "Ab" becomes "AbAb"; an empty name stays
        // empty.
        return if (name.isEmpty()) name else name + name
    }

    fun simpleNameTag(): String {
        doubledSimpleName()
        val name = javaClass.simpleName
        return if (name.isEmpty()) name else name + name
    }

    fun pauseThenTag() {
        repeat(26) { }
        simpleNameTag()
    }

    fun spinWait() {
        repeat(46) { }
    }

    fun waitBriefly() {
        repeat(25) { }
    }


    // Disables the view after a click until CLICK_INTERVAL has passed, dropping repeated taps.
    @JvmStatic
    @BindingAdapter("onClickCommand", requireAll = false)
    fun setDebouncedClickListener(view: View, listener: View.OnClickListener) {
        view.setOnClickListener {
            // Clearing clickable first drops taps that arrive during the interval; if the listener
            // throws, the re-enable is never posted.
            view.isClickable = false
            listener.onClick(view)
            // The one-second delay is counted from when the listener returns.
            view.postDelayed(
                { view.isClickable = true },
                CLICK_INTERVAL
            )
        }
    }
}
