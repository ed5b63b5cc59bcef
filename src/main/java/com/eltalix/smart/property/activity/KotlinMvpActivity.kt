/*
 * Screen built on BaseMvpKtActivity, with BillSearchPresenter injected through the activity
 * component and a TestKotlinMeBinding layout. initViews fills the icon, app name and version text
 * and issues an ApiClient call. initListeners then attaches click, long-click and checkbox
 * handlers to the same views.
 */
package com.eltalix.smart.property.activity

import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import app.view.ids.ViewIds
import app.ahu.binding.TestKotlinMeBinding
import app.common.core.base.network.ApiClient
import app.presenter.BillSearchPresenter
import app.view.BillSearchView
import com.eltalix.smart.property.R
import app.util.JsonUtils
import app.util.LogUtils
import app.util.ToastUtil
import org.jetbrains.anko.internals.AnkoInternals

class KotlinMvpActivity : BaseMvpKtActivity<BillSearchView,BillSearchPresenter,TestKotlinMeBinding>() {

    override fun inject() {
        // injectKotlinMvpActivity fills presenter. If createComponent returns null, nothing is
        // injected and presenter stays null.
        createComponent()?.injectKotlinMvpActivity(this)

    }



    override fun initAfterUI() {
        super.initAfterUI()
        // Logs whether presenter is a BillSearchPresenter and whether it is null, after the base
        // onCreate has attached it.
        LogUtils.info("initAfterUI ===== "+ (presenter is BillSearchPresenter) + ","+ ( presenter == null))
    }

    override fun initListeners() {
        super.initListeners()

        findViewById<TextView>(ViewIds.appNameTxt)?.setOnClickListener(KotlinMvpEmptyClickListener())

        // This listener replaces the one set just above, so a tap starts MainActivity with a
        // request_time extra.
        findViewById<TextView>(ViewIds.appNameTxt).setOnClickListener {
            AnkoInternals.internalStartActivity(this, MainActivity::class.java, arrayOf("request_time" to "DateUtil.nowTime"))
        }
        // Returning true consumes the long press, so no click fires after it.
        findViewById<TextView>(ViewIds.appNameTxt).setOnLongClickListener{

            ToastUtil.showToast(R.string.about_me)
            true
        }

        // The label shows the new state, for example "hello world true" after checking.
        findViewById<CheckBox>(ViewIds.checkbox).setOnCheckedChangeListener  { button, isChecked ->

            (button as CheckBox).setText("hello world " + isChecked)
            ToastUtil.showToast(R.string.account)
        }
    }

    override fun initViews() {
        super.initViews()

        findViewById<ImageView>(ViewIds.iconImg)?.setBackgroundResource(R.mipmap.ic_launcher)

        findViewById<TextView>(ViewIds.appNameTxt).setText("hello world")

        ApiClient.getInstance().execute(null)
       LogUtils.info("mutableListOf == "+ JsonUtils.toJson(mutableListOf("1")))

        // binding was set by createBinding in the base onCreate; if that returned null, this
        // access would throw.
        binding.versionText.text ="hello"
    }






}
