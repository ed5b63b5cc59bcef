/*
 * Base activity that builds its screen from a view binding or a layout id, can wrap it with error
 * and loading overlays, binds ButterKnife, sets up a TitleManager and calls subclass hooks in a
 * fixed order. onCreate resolves the layout, calls createBinding and initBeforeLayout, sets the
 * content, then calls initStatusBar, initViews, initAfterUI and initListeners, so the binding and
 * views are ready in those hooks. When isAllowDealErrorUI or isAllowShowProgressUI is true,
 * setContentView stacks content, error view and loading view in the window's content FrameLayout,
 * and the StatusView methods toggle their visibility. Each instance registers with App and, except
 * LoginActivity, listens for a validity broadcast that clears stored login data and reopens
 * LoginActivity.
 */
package com.eltalix.smart.property.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.viewbinding.ViewBinding
import app.prefs.SharedPrefsManager
import app.common.core.base.util.ViewBindingUtil
import butterknife.ButterKnife
import butterknife.Unbinder
import com.bumptech.glide.Glide
import com.eltalix.smart.property.R
import com.eltalix.smart.property.activity.config.LoginActivity
import com.eltalix.smart.property.app.App
import app.annotation.Order
import app.ui.state.StatusView
import app.util.FragmentUtils
import app.util.LogUtils
import app.util.ToastUtil
import net.talretra.framework.activity.RxAppCompatActivity
import net.talretra.framework.rx.view.TitleManager
import java.lang.ref.WeakReference

open class BaseKtActivity<T : ViewBinding> : RxAppCompatActivity(), StatusView {

  /**
   * The setter gets a JVM name of its own because the default setter would be
   * setContentView(View), the same signature as Activity's method. It is assigned only in the
   * overlay branch of setContentView, and reading it before then throws because it is lateinit.
   */
  @set:JvmName("setContentRoot") lateinit var contentView: View
  var errorTextView: TextView? = null
  /**
   * Error and loading overlays are created together whenever either flag is on, so each StatusView
   * method checks its flag before touching them.
   */
  lateinit var mErrorDefaultView: View
  open fun initStatusBar() {
    // Sets the status bar to a fixed gray with alpha 0; subclasses override this to change or skip
    // it.
    com.jaeger.library.StatusBarUtil.setColor(this, resources.getColor(R.color.gray_ff363a43), 0)
  }


  lateinit var mFrameLayout: FrameLayout
  lateinit var binding: T

  var unbinder: Unbinder? = null
  /**
   * Logs the user out app-wide. It clears the stored token and role info, removes this activity
   * from App's list before finishing all tracked activities, shows a toast, starts LoginActivity
   * with int_key 1 in a new task and then finishes itself.
   */
  val validityReceiver: BroadcastReceiver? = object : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
      if (intent.action == "validity_broadcast") {
        LogUtils.info("onReceive =======")
        SharedPrefsManager.getInstance().putString("login_token", "")
        SharedPrefsManager.getInstance().putString("user_role_info", "")
        SharedPrefsManager.getInstance().putString("login_token", "")
        App.getInstance().removeActivity(this@BaseKtActivity)
        App.getInstance().finishAllActivities()
        ToastUtil.makeText(
          App.getInstance(),
          "长时间未操作或账号在其他地方登录，请重新登录后使用"
        )
          .show()
        val intent1 = Intent(this@BaseKtActivity, LoginActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("int_key", 1)
        intent1.putExtras(bundle)
        intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        this@BaseKtActivity.startActivity(intent1)
        this@BaseKtActivity.finish()
      }
    }
  }

  override fun finish() {
    super.finish()
    // Same exit animation for every activity
    overridePendingTransition(0, com.eltalix.smart.property.R.anim.swipe_left_out)
  }

  /**
   * Hides both overlays. Without the flag check, reading the lateinit views would throw when no
   * overlay was built.
   */
  override fun hideErrorView() {
    if (!isAllowDealErrorUI) return
    mErrorDefaultView.visibility = View.GONE
    mLoadingDefaultView.visibility = View.GONE
  }

  /**
   * Hides only the loading overlay and leaves the error overlay as it is.
   */
  override fun hideLoadingView() {
    if (!isAllowShowProgressUI) return
    LogUtils.info("hideLoadingView")
    mLoadingDefaultView.visibility = View.GONE
  }

  open fun onErrorReload() {}
  /**
   * Both flags default to false. A subclass that overrides either one to true gets the stacked
   * overlay layout, and the StatusView methods take effect.
   */
  open val isAllowDealErrorUI: Boolean
    get() = false
  open val isAllowShowProgressUI: Boolean
    get() = false

  override fun onBackPressed() {
    // When FragmentUtils reports the press as handled, the activity's default back handling is
    // skipped.
    if (FragmentUtils.handleBackPressed(this)) return
    super.onBackPressed()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // Drop saved fragment state so old fragments are not restored
    savedInstanceState?.putParcelable("android:support:fragments", null)

    super.onCreate(savedInstanceState)
    val layout: Int
    // An Order annotation on the concrete class supplies the layout id; otherwise the layout
    // property is used.
    if (javaClass.getAnnotation(Order::class.java) != null) {
      val order = javaClass.getAnnotation(
          Order::class.java
      )
      layout = order.value
    } else {
      layout = this.layout
    }
    // A null from createBinding leaves binding uninitialized, and the isInitialized checks below
    // then take the layout-id path.
    createBinding()?.let { binding = it }
    initBeforeLayout()
    // With an overlay flag on, setContentView(Int) wraps the binding's root like a layout.
    if (this::binding.isInitialized && !isAllowDealErrorUI && !isAllowShowProgressUI) {
      // Plain case: the binding root becomes the content directly, with no overlays.
      setContentView(binding.root)
    } else {
      setContentView(layout)
    }
    // Runs after the content is set, because ButterKnife looks up views in the current hierarchy.
    // The returned Unbinder is released in onDestroy.
    unbinder = ButterKnife.bind(this)
    var builder: TitleManager.Builder? = TitleManager.Builder()
    builder?.setActivity(this)
    // configureTitle may return null, and a fresh builder holding only this activity is used
    // instead.
    builder = configureTitle(builder)
    if (builder == null) {
      builder = TitleManager.Builder()
      builder.setActivity(this)
    }
    // Title setup errors are logged and not rethrown, so the init hooks below still run.
    try {
      TitleManager().setup(builder)
    } catch (e: Exception) {
      LogUtils.error(e.message.toString())
    }

    WeakReference(this)
    initStatusBar()
    initViews()
    initAfterUI()
    initListeners()

    // App tracks each live activity so the validity receiver can finish them all. onDestroy
    // removes the entry.
    App.getInstance().addActivity(this)
    val filter = IntentFilter()
    filter.addAction("validity_broadcast")
    // LoginActivity is excluded because it is the screen the logout broadcast opens. Only senders
    // holding the app's own signature permission reach the receiver.
    if ((this as Any) !is LoginActivity) {
      this.registerReceiver(validityReceiver, filter, "$packageName.permission.VALIDITY_BROADCAST", null)
    }

  }

  override fun onDestroy() {
    if (unbinder != null) unbinder!!.unbind()
    // LoginActivity never registers the receiver, so unregisterReceiver throws
    // IllegalArgumentException there. The catch keeps onDestroy going.
    try {
      if (validityReceiver != null) unregisterReceiver(validityReceiver)
    } catch (e: Exception) {
      e.printStackTrace()
    }
    App.getInstance().removeActivity(this)

    super.onDestroy()
    App.watch(this)
  }

  override fun onResume() {
    super.onResume()
    // onPageResume is the subclass hook for every resume, after the base onResume.
    onPageResume()
  }

  open fun onPageResume() {}

  /**
   * Replaces the container's fragment with the slide-in animation on enter and the slide-out on
   * pop. fragment must be non-null. commit throws IllegalStateException if called after the
   * activity state is saved.
   */
  fun replaceFragment(containerViewId: Int, fragment: Fragment?, addToBackStack: Boolean) {
    val fragmentManager = supportFragmentManager
    val transaction = fragmentManager.beginTransaction()
    transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
    transaction.setCustomAnimations(com.eltalix.smart.property.R.anim.swipe_right_in, 0, 0, com.eltalix.smart.property.R.anim.swipe_right_out)
    transaction.replace(containerViewId, fragment!!)
    if (addToBackStack) {
      transaction.addToBackStack(null)
    }
    transaction.commit()
  }

  /**
   * Overridable factory. Returning null makes onCreate use the layout id instead of a binding.
   */
  open fun createBinding(): T? {
    return ViewBindingUtil.inflateBinding(javaClass, layoutInflater, 0)
  }

  val layout: Int
      get() = 0

  /**
   * initBeforeLayout runs after binding creation but before any content is set.
   */
  open fun initBeforeLayout() {}
  open fun initViews() {}
  open fun initAfterUI() {}
  open fun initListeners() {}
  /**
   * With either flag on, fills android.R.id.content with the content view, then the error view,
   * then the loading view. Later children draw on top, so the loading view covers the other two,
   * and both overlays start GONE. For example, a binding subclass with isAllowShowProgressUI true
   * ends up with binding.root plus the two overlays in that FrameLayout.
   */
  override fun setContentView(layoutResID: Int) {
    if (isAllowDealErrorUI || isAllowShowProgressUI) {
      mFrameLayout = findViewById<View>(android.R.id.content) as FrameLayout
      if (cachedErrorView == null) {
        val inflater = LayoutInflater.from(this)
        mErrorDefaultView = inflater.inflate(
            com.eltalix.smart.property.R.layout.default_error_show_layout,
            mFrameLayout,
            false
        )
        errorTextView = mErrorDefaultView.findViewById(com.eltalix.smart.property.R.id.default_text_view)
        // The reload button calls onErrorReload, which subclasses override to retry their request.
        mErrorDefaultView.findViewById<Button>(com.eltalix.smart.property.R.id.reloadBtn).setOnClickListener { v: View? -> onErrorReload() }
      } else {
        mErrorDefaultView = cachedErrorView!!
      }
      val inflater = LayoutInflater.from(this)
      mLoadingDefaultView = inflater.inflate(com.eltalix.smart.property.R.layout.default_activity_loading_layout, mFrameLayout,
          false
      )
      loadingImage = mLoadingDefaultView.findViewById(com.eltalix.smart.property.R.id.loadImg)
      // Uses the binding root when one exists; otherwise inflates layoutResID against the
      // FrameLayout without attaching it, since addView attaches it next.
      contentView = if (this::binding.isInitialized) binding.root else LayoutInflater.from(this).inflate(layoutResID, mFrameLayout, false)
      mFrameLayout.addView(contentView)
      mFrameLayout.addView(mErrorDefaultView)
      mFrameLayout.addView(mLoadingDefaultView)
      mLoadingDefaultView.visibility = View.GONE
      mErrorDefaultView.visibility = View.GONE
    } else {
      super.setContentView(layoutResID)
    }
  }

  /**
   * The throwable is not inspected, so every error shows the same fixed message. Loading is hidden
   * so the error view is visible.
   */
  override fun showErrorView(t: Throwable) {
    if (!isAllowDealErrorUI) return
    errorTextView?.setText("服务器开小差了，请稍后点击重试~")
    mErrorDefaultView.visibility = View.VISIBLE
    mLoadingDefaultView.visibility = View.GONE
  }

  /**
   * Hides the error view first so only the loading overlay shows, then starts the looping GIF.
   */
  override fun showLoadingView() {
    if (!isAllowShowProgressUI) return
    mErrorDefaultView.visibility = View.GONE
    LogUtils.info("showLoadingView")
    mLoadingDefaultView.visibility = View.VISIBLE
    loadGif(loadingImage)
  }

  /**
   * image must be non-null. GifLoopListener sets the loop count once the GIF is ready.
   */
  fun loadGif(image: ImageView?) {
    Glide.with(image!!.context)
      .asGif()
      .load(R.mipmap.icon_loading).listener(
        GifLoopListener()
      ).into(image)
  }

  lateinit var mLoadingDefaultView: View
  var loadingImage: ImageView? = null

  // Custom error view; null means the default error layout is inflated
  val cachedErrorView: View?
    get() = null
  /**
   * Receives a builder that already holds this activity. Subclasses adjust it, and returning null
   * makes onCreate use a bare builder.
   */
  open fun configureTitle(b: TitleManager.Builder?): TitleManager.Builder? {
    return b
  }
}
