/*
 * Runs a two-tab detail screen for one device, swapping AhuFragment (Mode Control) and
 * AhuDataFragment (Data Show) inside fragmentLayout. initData selects Mode Control, adds
 * AhuFragment with the inherited detailModel under "serial_key" and calls loadDetail. Each
 * onDetailLoaded checks the "SF-F" and "FILT-S" items for a fault, updates the title and its
 * warning icon, and hands the model to whichever fragment is showing. Tapping the title while a
 * fault is flagged shows the stored message, and onErrorReload loads the detail again.
 */
package com.eltalix.smart.property.activity.smart.detail;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.eltalix.smart.property.R;
import com.eltalix.smart.property.fragment.ahu.AhuDataFragment;
import com.eltalix.smart.property.fragment.ahu.AhuFragment;
import com.eltalix.smart.property.model.smart.SmartHardEquipmentDetailModel;

import app.annotation.Order;

import app.util.LogUtils;
import app.util.ToastUtil;

import com.google.gson.Gson;

@Order(value = R.layout.activity_ahu_app_layout)
public class AhhEquipmentDetailActivity extends BaseSmartEquipmentActivity implements View.OnClickListener {

    /**
     * Loaded from the black.ttf asset in initBeforeContent and applied to both tab labels in
     * initData, so initBeforeContent has to run first.
     */
    public Typeface typeface;
    @BindView(R.id.dataShowTxt)
    public TextView dataShowTxt;
    @BindView(R.id.modeControlTxt)
    public TextView modeControlTxt;
    @BindView(R.id.bacImg)
    public ImageView bacImg;
    @BindView(R.id.modeLayout)
    public RelativeLayout modeLayout;
    @BindView(R.id.dataLayout)
    public RelativeLayout dataLayout;
    @BindView(R.id.modeControlImg)
    public ImageView modeControlImg;
    @BindView(R.id.dataShowImg)
    public ImageView dataShowImg;
    @BindView(R.id.titleTxt)
    public TextView titleTxt;

    /**
     * errorMessage and hasError are written together in onDetailLoaded and read only by the title
     * click.
     */
    public String errorMessage = "";
    public boolean hasError = false;
    private CharSequence defaultTitle;

    @Override
    public void onDetailLoaded() {
        super.onDetailLoaded();
        // Captured only once: after a normal load the title holds the ahu_noraml text, so reading
        // it again would lose the layout's original title that a later fault must restore.
        if (defaultTitle == null) {
            defaultTitle = titleTxt.getText();
        }
        SmartHardEquipmentDetailModel.DeviceItemsBean deviceItemsBean = detailModel.getDetailModelByFunction("SF-F");
        SmartHardEquipmentDetailModel.DeviceItemsBean deviceItemsBean2 = detailModel.getDetailModelByFunction("FILT-S");
        LogUtils.info("deviceItemsBean 1= " + new Gson().toJson(deviceItemsBean));
        LogUtils.info("deviceItemsBean 2=" + new Gson().toJson(deviceItemsBean2));
        // && binds tighter than ||, so a fault is flagged when either item exists and its value is
        // the string "1"; a missing item or any other value, such as "0", counts as no fault.
        if (deviceItemsBean != null && "1".equals(deviceItemsBean.getValue()) || deviceItemsBean2 != null && "1".equals(deviceItemsBean2.getValue())) {    //送风机或过滤网故障
            Drawable image = getResources().getDrawable(R.mipmap.icon_hua_warn);
            Drawable image2 = getResources().getDrawable(R.drawable.ic_icon_svg_me_back);
            titleTxt.setCompoundDrawablesWithIntrinsicBounds(image, null, image2, null);
            titleTxt.setText(defaultTitle);
            // When both items report "1" the fan message wins; for example SF-F "0" with FILT-S
            // "1" falls to the else branch and stores the filter message.
            if (deviceItemsBean != null && "1".equals(deviceItemsBean.getValue())) {
                errorMessage = getResources().getString(R.string.send_wind_machine_error);
            } else {
                errorMessage = getResources().getString(R.string.filter_machine_error);
            }
            hasError = true;
        } else {
            titleTxt.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            titleTxt.setText(getResources().getString(R.string.ahu_noraml));
            hasError = false;
        }
        // The fragment got the model in its arguments when created; refreshed data reaches it only
        // through these calls, and only the fragment currently in fragmentLayout is updated.
        if (getSupportFragmentManager().findFragmentById(R.id.fragmentLayout) instanceof AhuDataFragment) {
            ((AhuDataFragment) getSupportFragmentManager().findFragmentById(R.id.fragmentLayout)).bindEquipment(detailModel);
        }
        if (getSupportFragmentManager().findFragmentById(R.id.fragmentLayout) instanceof AhuFragment) {
            ((AhuFragment) getSupportFragmentManager().findFragmentById(R.id.fragmentLayout)).setEquipmentDetail(detailModel);
        }
    }

    @Override
    public void onErrorReload() {
        super.onErrorReload();
        loadDetail();
    }

    @Override
    public void onResume() {
        super.onResume();
        // On API 21 and later the bars are hidden in sticky immersive mode with a stable
        // full-screen layout; on 16 to 20 only the status bar is hidden, and below 16 nothing
        // changes. Doing it in onResume reapplies the flags each time the screen comes back.
        if (android.os.Build.VERSION.SDK_INT >= 16) {
            if (android.os.Build.VERSION.SDK_INT >= 21) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN); //hide status bar and navigation bar
            } else {
                this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
            }
        }
    }

    @Override
    public void initViews() {
        super.initViews();
    }

    @Override
    public void initBeforeContent() {
        super.initBeforeContent();
        typeface = Typeface.createFromAsset(getAssets(), "black.ttf");
    }

    @Override
    public void initListeners() {
        super.initListeners();
        bacImg.setOnClickListener(this);
        modeLayout.setOnClickListener(this);
        dataLayout.setOnClickListener(this);
        titleTxt.setOnClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        dataShowTxt.setTypeface(typeface);
        modeControlTxt.setTypeface(typeface);

        // The later color calls override the first two, leaving Mode Control white with its
        // indicator shown and Data Show dimmed, matching the AhuFragment added next.
        modeControlTxt.setTextColor(getResources().getColor(R.color.white_a4d));
        dataShowTxt.setTextColor(getResources().getColor(R.color.white));
        modeControlImg.setVisibility(View.VISIBLE);
        dataShowImg.setVisibility(View.INVISIBLE);
        modeControlTxt.setTextColor(getResources().getColor(R.color.white));
        dataShowTxt.setTextColor(getResources().getColor(R.color.white_a4d));

        Fragment fragment = new AhuFragment();
        Bundle mBundle = new Bundle();
        mBundle.putSerializable("serial_key", detailModel);
        fragment.setArguments(mBundle);
        replaceFragment(R.id.fragmentLayout, fragment, false);

        // The arguments above were filled before this call, with detailModel as it stood then; any
        // later model reaches the fragment through onDetailLoaded.
        loadDetail();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bacImg:        //返回
                finish();
                break;
            case R.id.modeLayout:    //Mode Control
                // Tab taps are ignored until a detail model exists, and the swap happens only when
                // the other tab's fragment is showing, so tapping the current tab does nothing.
                if (detailModel == null) {
                    return;
                }
                if (getSupportFragmentManager().findFragmentById(R.id.fragmentLayout) instanceof AhuDataFragment) {
                    modeControlImg.setVisibility(View.VISIBLE);
                    dataShowImg.setVisibility(View.INVISIBLE);
                    modeControlTxt.setTextColor(getResources().getColor(R.color.white));
                    dataShowTxt.setTextColor(getResources().getColor(R.color.white_a4d));
                    Fragment fragment = new AhuFragment();
                    Bundle mBundle = new Bundle();
                    mBundle.putSerializable("serial_key", detailModel);
                    fragment.setArguments(mBundle);
                    replaceFragment(R.id.fragmentLayout, fragment, false);
                }
                break;
            case R.id.dataLayout:    //Data Show
                if (detailModel == null) {
                    return;
                }
                if (getSupportFragmentManager().findFragmentById(R.id.fragmentLayout) instanceof AhuFragment) {
                    modeControlImg.setVisibility(View.INVISIBLE);
                    dataShowImg.setVisibility(View.VISIBLE);
                    dataShowTxt.setTextColor(getResources().getColor(R.color.white));
                    modeControlTxt.setTextColor(getResources().getColor(R.color.white_a4d));
                    Fragment fragment = new AhuDataFragment();
                    Bundle mBundle = new Bundle();
                    mBundle.putSerializable("serial_key", detailModel);
                    fragment.setArguments(mBundle);
                    replaceFragment(R.id.fragmentLayout, fragment, false);
                }
                break;
            case R.id.titleTxt:
                // The title is tappable in both states but only shows a toast while the last load
                // flagged a fault.
                if (!hasError) {
                    return;
                }
                ToastUtil.makeToast(AhhEquipmentDetailActivity.this, errorMessage).show();
                break;

        }
    }
}
