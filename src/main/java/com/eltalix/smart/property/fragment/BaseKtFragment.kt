/*
 * Provides a generic base fragment that creates a ViewBinding, wraps its root in a FrameLayout
 * container and, when enabled, stacks error and loading views over it. Lifecycle callbacks drive
 * fixed hooks in order: onCreate reads the lazy-load flag and then calls initParams, onCreateView
 * builds the view tree, onViewCreated runs initTitle, initData, initViews and initListeners, and
 * every onResume calls lazyLoadData. Subclasses opt in to error and loading handling by overriding
 * isAllowDealErrorUI and isAllowShowProgressUI, and may supply their own views. It also offers a
 * two-button dialog and a looping loading GIF through Glide.
 */
package com.eltalix.smart.property.fragment

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.viewbinding.ViewBinding

import butterknife.Unbinder

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.eltalix.smart.property.R

import e.n.a.a.view.ActivityLayoutProvider
import e.n.a.a.view.MainActivityLayout
import app.common.core.base.util.ViewBindingUtil
import app.annotation.Flags
import app.annotation.Order
import app.ui.state.RefreshCallback
import app.util.LogUtils

import net.talretra.framework.fragment.RxBaseFragment
import net.talretra.framework.rx.view.TitleManager

import java.lang.ref.WeakReference

open class BaseKtFragment<VB : ViewBinding> :
    RxBaseFragment(),
    ActivityLayoutProvider {

    private var unbinder: Unbinder? = null

    /**
     * FrameLayout returned as the fragment's root view. It is built in onCreateView and set to
     * null in onDestroy.
     */
    var errorContainer: View? = null

    /**
     * The binding root placed inside errorContainer. It stays null when lazyLoad is set, so the
     * show and hide methods skip it through the safe call.
     */
    var contentView: View? = null

    /**
     * Read in onCreate from the arguments key intent_boolean_lazyLoad, defaulting to false. When
     * true, onCreateView leaves the content out of the container.
     */
    var lazyLoad = false
        private set

    var layoutId = 0
        private set

    var savedState: Bundle? = null



    var inflater: LayoutInflater? = null
        private set

    var container: ViewGroup? = null
        private set

    /**
     * Set only when onCreateView takes the error-container branch (isAllowDealErrorUI() or
     * lazyLoad). The show and hide methods read it, so they rely on that branch having run.
     */
    private lateinit var errorView: View

    private lateinit var loadingView: View

    private var errorTextView: TextView? = null

    private var loadingImage: ImageView? = null

    lateinit var binding: VB

    /**
     * Held weakly so the fragment does not keep the host activity alive. It is set in onAttach and
     * cleared in onDetach.
     */
    private var baseActivityRef: WeakReference<Context>? = null

    /**
     * Default title mode, replaced in initTitle by a TitleMode passed in the arguments.
     */
    private var titleMode = TitleManager.TitleMode.DEF_PAGE

    open fun getCustomLoadingView(): View? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val intent = arguments
        if (intent != null) {
            lazyLoad = intent.getBoolean("intent_boolean_lazyLoad", lazyLoad)
        }

        // initParams runs after lazyLoad is read from the arguments, so overrides can rely on its
        // value.
        this.initParams()
    }

    fun initTitle(){
        //设置标题
        val intent = this.arguments
        if (intent != null) {
            // The key is the TitleMode class name. A value of any other type stored under that key
            // makes the cast below throw.
            if (intent.containsKey(TitleManager.TitleMode::class.java.name)) {
                val typeObj = intent.getSerializable(TitleManager.TitleMode::class.java.name)
                titleMode = typeObj as TitleManager.TitleMode
            }
        }

        val mTitleBuilder = TitleManager.Builder()
        mTitleBuilder.setFragment(this)
        mTitleBuilder.setTitleMode(titleMode)
        customizeTitle(mTitleBuilder)
        val flags = this.javaClass.getAnnotation(Flags::class.java)
        // The @Flags title is set after customizeTitle, so a positive flag value replaces any
        // title the override set. A value of zero or less leaves that title in place.
        if (flags != null) {
            val flagId = flags.value
            if (flagId > 0) {
                mTitleBuilder.setTitle(getString(flagId))
            }
        }
        // Failures are only logged, so a title setup error does not stop onViewCreated from
        // running the init hooks that follow.
        try {
            TitleManager().setup(mTitleBuilder)
        } catch (e: Exception) {
            LogUtils.error(e.message)
        }

    }

    fun showConfirmDialog(message:String?,callback:RefreshCallback?){
        showCustomDialog(message,callback, resources.getString(R.string.sure),
            hostActivity.resources.getString(R.string.cancel))
    }

    /**
     * RefreshCallback is reused as a two-button result: cancel calls onRefresh and confirm calls
     * onLoadMore, each after the dialog is dismissed. isCancelable is false, so only these buttons
     * close the dialog.
     */
    fun showCustomDialog(message:String?,callback:RefreshCallback?,sureText:String?,cancelText:String?){
        val contentView = LayoutInflater.from(hostActivity).inflate(R.layout.dialog_call_phone_layout,null)
        val msgTxt = contentView.findViewById<TextView>(R.id.msgTxt)
        msgTxt.text = message

        val canCelBtn = contentView.findViewById<TextView>(R.id.canCelBtn)
        canCelBtn.text = cancelText

        val sureBtn = contentView.findViewById<TextView>(R.id.sureBtn)
        sureBtn.text = sureText

        val dialog = CommonDialog(contentView)
        dialog.setFixedSize(true)
        dialog.isCancelable = false

        canCelBtn.setOnClickListener {
            dialog.dismiss()
            callback?.onRefresh()
        }

        sureBtn.setOnClickListener {
            dialog.dismiss()
            callback?.onLoadMore()
        }

        dialog.show(this.childFragmentManager, "")
    }

    open fun customizeTitle(builder: TitleManager.Builder?): TitleManager.Builder? {
        return builder
    }


    open fun getCustomErrorView(): View?{
        return null
    }

    open fun initParams() {

    }

    override fun onAttach(context: Activity) {
        super.onAttach(context)
        baseActivityRef = WeakReference(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        this.inflater = inflater
        this.container = container

        // The binding is created from this fragment's class. The cast to VB is unchecked, so a
        // mismatch surfaces only when binding is later used as VB.
        binding = ViewBindingUtil.getViewBinding(this.javaClass, inflater, 0) as VB

        //头注解
        val order = this.javaClass.getAnnotation(Order::class.java)
        layoutId = order?.value ?: this.layout

        // The loading view must contain R.id.loadImg for the GIF to play. Otherwise loadingImage
        // is null and showLoadingView skips the animation.
        if (getCustomLoadingView()==null) {
            loadingView = LayoutInflater.from(this.hostActivity).inflate(R.layout.default_loading_layout, container, false)
            loadingImage = loadingView.findViewById(R.id.loadImg)
        }else{
            loadingView = getCustomLoadingView()!!
            loadingImage = loadingView.findViewById(R.id.loadImg)
        }

        LogUtils.info("ButterKnife.bind = " + lazyLoad + "," + isAllowDealErrorUI())

        // In the error/loading branch, the container receives the content (unless lazyLoad is
        // set), then the error view, then the loading view, so later children draw on top. Both
        // overlays start out GONE.
        return if (isAllowDealErrorUI() || lazyLoad) {
            this.errorContainer = inflater.inflate(R.layout.fragment_error_container_layout, container, false)

            LogUtils.info("onCreateViewLazy " + (errorContainer == null))
            if (!lazyLoad){
                this.contentView = binding?.root ?: (inflater.inflate(layoutId, container, false))
                (errorContainer as FrameLayout).addView(contentView)
            }

            if (getCustomErrorView()==null) {
                errorView = LayoutInflater.from(this.hostActivity).inflate(R.layout.default_error_show_layout, container, false)
                errorTextView = errorView.findViewById(R.id.default_text_view)
                errorView.findViewById<Button>(R.id.reloadBtn).setOnClickListener {
                    this.onErrorReload()
                }
            }else{
                errorView = getCustomErrorView()!!
            }


            (errorContainer as FrameLayout).addView(errorView)
            (errorContainer as FrameLayout).addView(loadingView)

            errorView.visibility = View.GONE
            loadingView.visibility = View.GONE

            super.bindViews(inflater, errorContainer, savedInstanceState)
            errorContainer
        } else {
            // In the plain branch only the content goes into the container, and errorView is left
            // uninitialized.
            this.errorContainer = inflater.inflate(R.layout.fragment_error_container_layout, container, false)
            this.contentView = binding?.root ?: (inflater.inflate(layoutId, container, false))

            (errorContainer as FrameLayout).addView(contentView)

            super.bindViews(inflater, errorContainer, savedInstanceState)
            errorContainer
        }
    }

    open fun onErrorReload(){

    }

    open fun initViews() {

    }

    open fun initListeners() {

    }

    open fun lazyLoadData() {

    }

    open fun initData(bundle: Bundle?) {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // initData receives the saved state. initViews runs before initListeners, so listeners
        // attach to views that are already configured.
        initTitle()

        this.initData(savedInstanceState)

        this.initViews()

        this.initListeners()
    }

    override fun onResume() {
        super.onResume()

        // Called on every resume, not only the first. A subclass that should load only once must
        // track that itself.
        this.lazyLoadData()
    }

    override fun getLayout(): Int {
        return MainActivityLayout.getLayoutId(this)
    }

    /**
     * Releases unbinder if one was set, then drops the view references so they are not held after
     * destruction.
     */
    override fun onDestroy() {
        unbinder?.unbind()

        contentView = null
        errorContainer = null
        super.onDestroy()
    }

    override fun onDetach() {
        baseActivityRef?.clear()
        super.onDetach()
    }

    /**
     * Subclasses return true to get the error overlay. Together with lazyLoad, this also decides
     * which branch onCreateView takes.
     */
    open fun isAllowDealErrorUI(): Boolean {
        return false
    }

    open fun isAllowShowProgressUI(): Boolean {
        return false
    }

    /**
     * Does nothing unless error UI is enabled. Otherwise it hides loading and content and shows
     * the error view with a fixed message, ignoring the exception's details.
     */
    override fun showErrorView(exception: Throwable) {
        if (!isAllowDealErrorUI()) {
            return
        }

        loadingView.visibility = View.GONE

        errorTextView?.text = "网络似乎不顺畅~"
        errorView.visibility = View.VISIBLE
        contentView?.visibility = View.GONE
    }

    override fun hideErrorView() {
        if (!isAllowDealErrorUI()) {
            return
        }

        loadingView.visibility = View.GONE

        errorView.visibility = View.GONE
        contentView?.visibility = View.VISIBLE
    }

    /**
     * Needs isAllowShowProgressUI to return true and an errorView created by the error-container
     * branch of onCreateView.
     */
    override fun showLoadingView() {
        LogUtils.info("showLoadingView")
        if (!isAllowShowProgressUI()) {
            return
        }

        errorView.visibility = View.GONE

        LogUtils.info("showLoadingView")
        loadingView.visibility = View.VISIBLE

        loadingImage?.let { loadLoadingGif(it) }

    }

    override fun hideLoadingView() {
        if (!isAllowShowProgressUI()) {
            return
        }

        loadingView.visibility = View.GONE
    }



    /**
     * Returning false from both callbacks lets Glide continue with its normal handling of the
     * target.
     */
    class GifLoopListener : RequestListener<GifDrawable> {

        override fun onLoadFailed(
            e: GlideException?,
            model: Any,
            target: Target<GifDrawable>,
            isFirstResource: Boolean
        ): Boolean {
            return false
        }

        override fun onResourceReady(
            resource: GifDrawable,
            model: Any,
            target: Target<GifDrawable>,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            // The field, class and method lookups come before setLoopCount in the same try block.
            // If any lookup fails, the caught exception is printed and the loop count is left
            // unchanged.
            try {
                val field = GifDrawable::class.java.getDeclaredField("state")
                field.isAccessible = true

                val gifState =
                    Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable\$GifState")
                val gifFrameLoaderfield = gifState.getDeclaredField("frameLoader")
                gifFrameLoaderfield.isAccessible = true
                val frameLoader = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader")
                val gifdecoderfield = frameLoader.getDeclaredField("gifDecoder")
                gifdecoderfield.isAccessible = true

                val gifDecoder = Class.forName("com.bumptech.glide.gifdecoder.GifDecoder")
                gifdecoderfield.get(gifFrameLoaderfield.get(field.get(resource)))
                val getDelayMethod = gifDecoder.getDeclaredMethod("getDelay", Int::class.javaPrimitiveType)
                getDelayMethod.isAccessible = true

                //设置播放次数
                resource.setLoopCount(1000)


            } catch (e1: NoSuchFieldException) {
                e1.printStackTrace()
            } catch (e1: ClassNotFoundException) {
                e1.printStackTrace()
            } catch (e1: IllegalAccessException) {
                e1.printStackTrace()
            } catch (e1: NoSuchMethodException) {
                e1.printStackTrace()
            }


            return false
        }
    }

    /**
     * Loads R.mipmap.icon_loading as a GIF into the view using the view's context. GifLoopListener
     * raises the loop count to 1000 when its lookups succeed.
     */
    fun loadLoadingGif(image: ImageView) {
        Glide.with(image.context).asGif().load(R.mipmap.icon_loading)
            .listener(GifLoopListener()).into(image)
    }

}
