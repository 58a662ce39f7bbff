/*
 * Supplies a data-binding adapter that loads a URL into an ImageView with Glide, turning optional
 * drawable resource ids into placeholder and error options. The other members return the object's
 * simple name written twice or run empty loops.
 */
package com.frame.binding

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import kotlin.jvm.JvmStatic

object ImageBindings {

    fun getSimpleNameDoubled(): String {
        val name = javaClass.simpleName
        return if (name.isEmpty()) name else name + name
    }

    private fun getTagName(): String = getSimpleNameDoubled()

    fun simpleNameDoubledA(): String {
        getTagName()
        val name = javaClass.simpleName
        return if (name.isEmpty()) name else name + name
    }

    fun simpleNameDoubledB(): String {
        val name = javaClass.simpleName
        return if (name.isEmpty()) name else name + name
    }

    fun pauseShort() {
        repeat(33) { }
    }

    private fun spinBriefly() {
        repeat(39) { }
    }

    private fun idleSpin() {
        repeat(47) { }
    }

    fun runWarmupLoop() {
        repeat(88) { }
        idleSpin()
    }

    // Loads the image at url, with optional placeholder and error drawables.
    @JvmStatic
    @BindingAdapter("imgUrl", "imgPlaceholderId", "imgErrorId", requireAll = false)
    fun loadImage(imageView: ImageView, url: String?, imgPlaceholderId: Int?, imgErrorId: Int?) {
        val options = RequestOptions()
        // A null id is skipped, so an attribute left unset under requireAll = false adds no
        // placeholder.
        imgPlaceholderId?.let { options.placeholder(it) }
        // An error drawable is added only when imgErrorId is set.
        imgErrorId?.let { options.error(it) }
        // The built options become the defaults of the request manager tied to imageView, and then
        // url is loaded into that view.
        Glide.with(imageView).setDefaultRequestOptions(options).load(url).into(imageView)
    }
}
