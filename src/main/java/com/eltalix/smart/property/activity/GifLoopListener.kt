/*
 * Glide listener for GIF loads that sets the loaded drawable to play 1000 loops. It returns false
 * in both callbacks so Glide still delivers the drawable or the error to the target itself.
 */
package com.eltalix.smart.property.activity

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class GifLoopListener : RequestListener<GifDrawable> {
    override fun onLoadFailed(e: GlideException?, model: Any, target: Target<GifDrawable>, isFirstResource: Boolean): Boolean {
        // false lets Glide handle the failure as usual on the target.
        return false
    }

    override fun onResourceReady(
        resource: GifDrawable,
        model: Any,
        target: Target<GifDrawable>,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        // Walks GifDrawable's state field, its frameLoader and that loader's gifDecoder by
        // reflection. If any lookup throws one of the caught exceptions, the stack trace is
        // printed and setLoopCount is skipped, because it comes last in the try.
        try {
            val gifStateField = GifDrawable::class.java.getDeclaredField("state")
            gifStateField.isAccessible = true
            val gifStateClass = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable\$GifState")
            val frameLoaderField = gifStateClass.getDeclaredField("frameLoader")
            frameLoaderField.isAccessible = true
            val gifFrameLoaderClass = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader")
            val gifDecoderField = gifFrameLoaderClass.getDeclaredField("gifDecoder")
            gifDecoderField.isAccessible = true
            val gifDecoderClass = Class.forName("com.bumptech.glide.gifdecoder.GifDecoder")
            val gifDecoder = gifDecoderField[frameLoaderField[gifStateField[resource]]]
            val getDelayMethod = gifDecoderClass.getDeclaredMethod("getDelay", Int::class.javaPrimitiveType)
            getDelayMethod.isAccessible = true
            // The GIF plays 1000 times and then stops on its final frame.
            resource.setLoopCount(1000)
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        }
        return false
    }
}
