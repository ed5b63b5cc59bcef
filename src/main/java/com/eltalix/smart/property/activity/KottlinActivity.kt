/*
 * Same screen setup as KotlinMvpActivity but without a presenter: it extends BaseKtActivity
 * directly with a TestKotlinMeBinding. initViews fills the icon, app name and version text, and
 * initListeners attaches click, long-click and checkbox handlers.
 */
package com.eltalix.smart.property.activity

import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import app.view.ids.ViewIds
import app.ahu.binding.TestKotlinMeBinding
import app.common.core.base.network.ApiClient
import com.eltalix.smart.property.R
import app.util.JsonUtils
import app.util.LogUtils
import app.util.ToastUtil
import org.jetbrains.anko.internals.AnkoInternals

class KottlinActivity : BaseKtActivity<TestKotlinMeBinding>() {
    override fun initAfterUI() {
        super.initAfterUI()
    }

    override fun initListeners() {
        super.initListeners()

        findViewById<TextView>(ViewIds.appNameTxt)?.setOnClickListener(KottlinEmptyClickListener())

        // This listener replaces the one set just above, so a tap starts MainActivity with a
        // request_time extra.
        findViewById<TextView>(ViewIds.appNameTxt).setOnClickListener {
            AnkoInternals.internalStartActivity(this, MainActivity::class.java, arrayOf("request_time" to "DateUtil.nowTime"))
        }
        // Returning true consumes the long press, so no click follows it.
        findViewById<TextView>(ViewIds.appNameTxt).setOnLongClickListener{

            ToastUtil.showToast(R.string.about_me)
            true
        }

        // The label becomes "hello world " plus the checked state, for example "hello world false"
        // after unchecking.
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

        // binding comes from the base createBinding; if that returned null, this access would
        // throw.
        binding.versionText.text ="hello"
    }






}
