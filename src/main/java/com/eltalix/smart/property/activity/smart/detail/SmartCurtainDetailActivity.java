/*
 * Shows one curtain and toggles it through its first switch item. onDetailLoaded reads that item's
 * value, where "1" means open, stores it in isOpen, sets the power button background and slides
 * curtainImg up or back down. With refresh enabled, a power tap flips isOpen and sends the new
 * state without moving the image. openAnimator and closeAnimator are shared: each start method
 * cancels both, so at most one slide runs and the new one begins from wherever the image currently
 * sits.
 */
package com.eltalix.smart.property.activity.smart.detail;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.annotation.Order;
import app.util.LogUtils;
import app.util.ScreenUtils;

import butterknife.BindView;

import com.eltalix.smart.property.R;
import com.eltalix.smart.property.model.smart.SmartHardEquipmentDetailModel;

import java.util.List;

/**
 * 窗帘详情
 */
@Order(R.layout.activity_smart_curtain_layout)
public class SmartCurtainDetailActivity extends BaseSmartEquipmentActivity implements View.OnClickListener {
    // 设备名
    @BindView(R.id.nameTxt)
    public TextView nameTxt;
    // 返回按钮
    @BindView(R.id.backImg)
    public ImageView backImg;
    // 位置
    @BindView(R.id.locationTxt)
    public TextView locationTxt;
    // 窗帘图标
    @BindView(R.id.curtainImg)
    public ImageView curtainImg;
    // 窗帘布局
    @BindView(R.id.windowLayout)
    public RelativeLayout windowLayout;
    // 电源按钮
    @BindView(R.id.powerBtn)
    public ImageView powerBtn;
    // 窗帘开关状态
    public boolean isOpen = false;

    /**
     * Non-null from a start call until the next start call cancels and replaces it.
     */
    public ValueAnimator openAnimator;
    public ValueAnimator closeAnimator;
    /**
     * Captured in initData and read only for logging in startOpenAnimation, so initData must run
     * before any slide.
     */
    public ConstraintLayout.LayoutParams layoutParams;

    @Override
    public void onDetailLoaded() {
        super.onDetailLoaded();
        nameTxt.setText(detailModel.getDeviceName());
        locationTxt.setText(detailModel.getFloorName());
        // An empty list leaves the views as they were.
        List<SmartHardEquipmentDetailModel.DeviceItemsBean> items = detailModel.getDeviceItemsBySwitch();
        if (items.size() > 0) {
            // 0没开，1 开
            if ("1".equals(items.get(0).getValue())) {
                isOpen = true;
            } else {
                isOpen = false;
            }
            if (isOpen) {
                powerBtn.setBackgroundResource(R.drawable.shape_smart_power_switch_open_circle_bg);
                // 开窗帘动画
                startOpenAnimation();
            } else {
                powerBtn.setBackgroundResource(R.drawable.shape_smart_power_switch_circle_bg);
                // 关窗帘动画
                startCloseAnimation();
            }
        }
    }

    @Override
    public void switchToManualMode() {
        super.switchToManualMode();
        switchScene();
    }

    /**
     * Sends the already flipped isOpen as "1" or "0" on the first switch item, and does nothing
     * when the device has none.
     */
    public final void sendPowerCommand() {
        List<SmartHardEquipmentDetailModel.DeviceItemsBean> items = detailModel.getDeviceItemsBySwitch();
        if (items.size() > 0) {
            sendItemCommand(items.get(0), isOpen ? "1" : "0");
        }
    }

    /**
     * 开窗帘动画
     */
    public final void startOpenAnimation() {
        // Cancelling both animators first keeps two of them from writing translationY at once. The
        // new slide then starts from the current offset, which may be midway.
        if (openAnimator != null) {
            openAnimator.cancel();
            openAnimator = null;
        }
        if (closeAnimator != null) {
            closeAnimator.cancel();
            closeAnimator = null;
        }
        LogUtils.info("height =====" + layoutParams.height);
        // Slides up by the measured height less 40dp, keeping 40dp of the image within its
        // laid-out bounds. Example: a height of 400px, with 40dp at 120px, ends at -280.
        openAnimator = ValueAnimator.ofInt((int) curtainImg.getTranslationY(), -(curtainImg.getMeasuredHeight() - ScreenUtils.dpToPx(40.0F)));
        openAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int height = (int) animation.getAnimatedValue();
                LogUtils.info("height =====" + height);
                curtainImg.setTranslationY(height);
            }
        });
        openAnimator.setDuration(300);
        openAnimator.start();
    }

    /**
     * 关窗帘动画
     */
    public final void startCloseAnimation() {
        // Cancels both animators so a running open slide cannot keep writing translation after
        // this one starts.
        if (closeAnimator != null) {
            closeAnimator.cancel();
            closeAnimator = null;
        }
        if (openAnimator != null) {
            openAnimator.cancel();
            openAnimator = null;
        }
        // Runs from the current offset back to 0.
        closeAnimator = ValueAnimator.ofInt((int) curtainImg.getTranslationY(), 0);
        closeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int height = (int) animation.getAnimatedValue();
                curtainImg.setTranslationY(height);
            }
        });
        closeAnimator.setDuration(300);
        closeAnimator.start();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backImg:
                finish();
                break;
            case R.id.powerBtn:
                // Without refresh the tap only slides the curtain shut on screen; isOpen stays as
                // it was and nothing is sent.
                if (!refreshEnabled) {
                    startCloseAnimation();
                    return;
                }
                // Flipped before sending, so sendPowerCommand sends the new state.
                isOpen = !isOpen;
                sendPowerCommand();
                break;
        }
    }

    @Override
    public void initListeners() {
        super.initListeners();
        powerBtn.setOnClickListener(this);
        backImg.setOnClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        // The cast requires windowLayout's parent to be a ConstraintLayout; any other parent
        // throws ClassCastException here.
        layoutParams = (ConstraintLayout.LayoutParams) windowLayout.getLayoutParams();
        loadDetail();
    }
}
