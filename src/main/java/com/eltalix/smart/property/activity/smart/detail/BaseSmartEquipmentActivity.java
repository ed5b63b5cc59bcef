/*
 * Base screen for one smart device's detail page. It loads the device detail from the property API
 * and polls that detail on a timer while the screen is resumed. It also sends control commands and
 * routes their results to the CommandResultListener callbacks. Polling works as a chain: getTime
 * schedules a Timer that posts message 1 to handler, and handler then runs getDetail2. sendCommand
 * can chain a delayed detail reload through CommandResultMerger and DetailSourceProvider, so
 * detailModel is refreshed before the observer sees the command results. initBeforeContent must
 * run before any request, because every detail and command request reads equipment.
 */
package com.eltalix.smart.property.activity.smart.detail;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.eltalix.smart.property.R;
import com.eltalix.smart.property.activity.BaseActivity;
import com.eltalix.smart.property.enums.SmartEquipmentCommandEnum;
import com.eltalix.smart.property.fragment.CommonDialog;
import com.eltalix.smart.property.model.hard.CommandResultModel;
import com.eltalix.smart.property.model.hard.SmartCommandRequestModel;
import com.eltalix.smart.property.model.smart.SmartHardEquipmentDetailModel;
import com.eltalix.smart.property.model.smart.SmartHardEquipmentModel;

import net.talretra.framework.rx.BaseObserver;
import net.talretra.framework.rx.RequestHelper;
import app.util.LogUtils;
import app.util.ToastUtil;

import app.network.api.PropertyApiClient;
import e.n.a.a.view.CommandResultHandler;
import e.n.a.a.view.CommandResultListener;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import net.talretra.framework.rx.request.CernoHttpCommonRequest;

public class BaseSmartEquipmentActivity extends BaseActivity implements CommandResultListener {

    /**
     * Set from the intent in initBeforeContent. Its deviceId and id key every detail and command
     * request, and loadDetail fills in a missing deviceId from the response.
     */
    public SmartHardEquipmentModel.ListBean equipment;
    /**
     * Latest device detail, replaced by loadDetail, by getDetail2 and by non-error reloads in
     * sendCommand. sendPowerCommand and sendItemCommand do nothing while it is still null.
     */
    public SmartHardEquipmentDetailModel detailModel;
    public Long buildingId;
    public Long spaceId;

    /**
     * Polling timer. getDetail2's error path treats a non-null value as "polling is active" before
     * it queues a retry.
     */
    public Timer time;

    /**
     * Defaults to true, is overwritten from the "boolean_key" extra, and is set back to true after
     * a scene switch.
     */
    public boolean refreshEnabled = true;
    /**
     * Polling interval and error-retry delay in milliseconds: 5000 means one detail request every
     * 5 seconds while the screen is resumed.
     */
    public int period = 5000;

    /**
     * Set after a scene switch or after any command result arrives. onBackPressed then returns
     * RESULT_OK to the caller.
     */
    public boolean commandApplied = false;

    /**
     * Handler() binds to the looper of the creating thread, which is the main thread for an
     * activity. So message 1 from the Timer thread runs getDetail2 there, and any other message
     * code is ignored.
     */
    public Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            if (msg.what == 1) {
                getDetail2();
            }
        }
    };

    /**
     * Posts buildingId and spaceId, with an empty oneClickSceneId, to uploadData. On success it
     * re-enables refresh, marks commandApplied and shows a toast; it does not reload the detail.
     */
    public void switchScene() {
        CernoHttpCommonRequest request = new CernoHttpCommonRequest();
        request.put("buildingId", buildingId);
        request.put("oneClickSceneId", "");
        request.put("spaceId", spaceId);
        RequestHelper.execute(PropertyApiClient.getInstance().uploadData(request.toRequestBody()), new BaseObserver<Object>(this) {
            @Override
            public void onNext(Object object) {
                super.onNext(object);
                refreshEnabled = true;

                commandApplied = true;
                ToastUtil.makeToast(BaseSmartEquipmentActivity.this, "情景切换成功").show();
            }
        });
    }

    public void sendCommand(SmartEquipmentCommandEnum commandEnum, SmartCommandRequestModel commandRequestModel) {
        sendCommand(commandEnum, commandRequestModel, true);
    }

    /**
     * With refreshAfter, the command results pass through CommandResultMerger, which stores them
     * in result, waits 500 ms and then fetches the detail. The map keeps that detail unless it is
     * the error placeholder and hands result to the observer. Without refreshAfter, the raw
     * command results go straight to the observer and onDetailLoaded is not called.
     */
    public void sendCommand(SmartEquipmentCommandEnum commandEnum, SmartCommandRequestModel commandRequestModel, boolean refreshAfter) {
        Observable<List<CommandResultModel>> commandObservable = PropertyApiClient.getInstance().getCommandResults(commandRequestModel.toRequestBody());
        Observable<List<CommandResultModel>> newObservable;

        CernoHttpCommonRequest request = new CernoHttpCommonRequest();
        request.put("deviceId", equipment.getDeviceId());
        request.put("id", equipment.getId());

        request.put("needItemVal", true);

        List<CommandResultModel> result = new ArrayList<>();
        // Used only by the refreshAfter chain, which reaches it through DetailSourceProvider after
        // the merger's delay.
        Observable<SmartHardEquipmentDetailModel> detailObservable = PropertyApiClient.getInstance().getHardEquipmentDetail(request.toRequestBody());
        newObservable = commandObservable.flatMap(new CommandResultMerger(this, result, detailObservable))
                .map(new Function<SmartHardEquipmentDetailModel, List<CommandResultModel>>() {
                    @Override
                    public List<CommandResultModel> apply(SmartHardEquipmentDetailModel detailModel) throws Exception {
                        // An error model means the reload failed, so the previous detailModel is
                        // kept; the command results are still delivered either way.
                        if (!detailModel.isError()) {
                            BaseSmartEquipmentActivity.this.detailModel = detailModel;
                        }
                        return result;
                    }
                });

        BaseObserver<List<CommandResultModel>> commandResultModelBaseObserver = new BaseObserver<List<CommandResultModel>>(this) {
            @Override
            public void onNext(List<CommandResultModel> commandResultModels) {
                super.onNext(commandResultModels);
                // Routes the results to a callback by command type. Unlisted types get no callback
                // but still set commandApplied.
                switch (commandEnum) {
                    case POWERCOMMAND:
                        onResultsUpdated(commandResultModels);
                        break;
                    case AIRSPEEDCOMMAND:
                        onQueryResult(commandResultModels);
                        break;
                    case TEMPERATUECOMMAND:
                        onSendSuccess(commandResultModels);
                        break;
                    case AIRMODECOMMAND:
                        onSendFailure(commandResultModels);
                        break;
                    default:
                        break;
                }

                commandApplied = true;

                // The detail was reloaded inside the chain, so the subclass can redraw. This is
                // skipped when refreshAfter is false, because detailModel has not changed.
                if (refreshAfter) {
                    BaseSmartEquipmentActivity.this.onDetailLoaded();
                }
            }
        };
        if (refreshAfter) {
            RequestHelper.execute(newObservable, commandResultModelBaseObserver);
        } else {
            RequestHelper.execute(commandObservable, commandResultModelBaseObserver);
        }
    }

    /**
     * Initial detail load. Besides storing the detail and notifying the subclass, it copies
     * deviceId from the response when the equipment arrived without one, so that later requests
     * carry it.
     */
    public void loadDetail() {
        CernoHttpCommonRequest request = new CernoHttpCommonRequest();
        request.put("deviceId", equipment.getDeviceId());
        request.put("id", equipment.getId());
        request.put("needItemVal", true);
        RequestHelper.execute(PropertyApiClient.getInstance().getHardEquipmentDetail(request.toRequestBody()), new BaseObserver<SmartHardEquipmentDetailModel>(this) {
            @Override
            public void onNext(SmartHardEquipmentDetailModel smartHardEquipmentDetailModel) {
                super.onNext(smartHardEquipmentDetailModel);
                BaseSmartEquipmentActivity.this.detailModel = smartHardEquipmentDetailModel;
                if (TextUtils.isEmpty(equipment.getDeviceId())) {
                    equipment.setDeviceId(detailModel.getDeviceId());
                }
                BaseSmartEquipmentActivity.this.onDetailLoaded();
            }
        }.setShow(false).setErrorUIReference(this));
    }

    /**
     * Polling request run by handler. Unlike loadDetail, it never fills in deviceId.
     */
    public final void getDetail2() {
        CernoHttpCommonRequest request = new CernoHttpCommonRequest();
        request.put("deviceId", equipment.getDeviceId());
        request.put("id", equipment.getId());
        request.put("needItemVal", true);

        List<CommandResultModel> result = new ArrayList<>();
        RequestHelper.execute(PropertyApiClient.getInstance().getHardEquipmentDetail(request.toRequestBody()), new BaseObserver<SmartHardEquipmentDetailModel>(this) {
            @Override
            public void onNext(SmartHardEquipmentDetailModel smartHardEquipmentDetailModel) {
                super.onNext(smartHardEquipmentDetailModel);
                BaseSmartEquipmentActivity.this.detailModel = smartHardEquipmentDetailModel;

                BaseSmartEquipmentActivity.this.onDetailLoaded();
            }

            // Does not call super.onError, so BaseObserver's own error handling is skipped for
            // polling failures.
            @Override
            public void onError(Throwable e) {
                // Retry the silent refresh one period later while polling runs, with one retry
                // queued at most.
                if (time != null && !handler.hasMessages(1)) handler.sendEmptyMessageDelayed(1, period);
            }
        }.setShow(false));
    }

    /**
     * Hook run after each detail update from loadDetail, from getDetail2, or from sendCommand with
     * refreshAfter; it is empty here.
     */
    public void onDetailLoaded() {
    }

    public void onCancelClicked() {
    }

    public void onDismissed() {

    }

    @Override
    public boolean isAllowShowProgressUI() {
        return true;
    }

    @Override
    public boolean isAllowDealErrorUI() {
        return true;
    }

    /**
     * Ignored until the first detail has loaded, or when no request is given.
     */
    public void sendPowerCommand(SmartCommandRequestModel commandRequestModel) {
        if (detailModel == null || commandRequestModel == null) {
            return;
        }
        sendCommand(SmartEquipmentCommandEnum.POWERCOMMAND, commandRequestModel);
    }

    /**
     * Wraps one item value into a single-entry command request. An item with no deviceItemId is
     * addressed by the equipment's deviceId. The request is sent as POWERCOMMAND with a detail
     * reload afterwards.
     */
    public void sendItemCommand(SmartHardEquipmentDetailModel.DeviceItemsBean itemsBean, String value) {
        if (detailModel == null || itemsBean == null) {
            return;
        }
        if (TextUtils.isEmpty(itemsBean.getDeviceItemId())) {
            itemsBean.setDeviceItemId(equipment.getDeviceId());
        }
        SmartCommandRequestModel commandRequestModel = new SmartCommandRequestModel();
        List<SmartCommandRequestModel.SmartEquipmentModel> list = new ArrayList<>();
        list.add(new SmartCommandRequestModel.SmartEquipmentModel(itemsBean.getDeviceItemId(), itemsBean.getItemId(), value));
        commandRequestModel.setList(list);
        sendCommand(SmartEquipmentCommandEnum.POWERCOMMAND, commandRequestModel);
    }

    public void switchToManualMode() {
    }

    /**
     * Each listener callback forwards the list to a CommandResultHandler method; sendCommand
     * chooses which callback runs from the command type.
     */
    @Override
    public void onSendSuccess(List<CommandResultModel> commandResultModels) {
        CommandResultHandler.handleCancel(this, commandResultModels);
    }

    @Override
    public void onSendFailure(List<CommandResultModel> commandResultModels) {
        CommandResultHandler.handleSuccess(this, commandResultModels);
    }

    @Override
    public void onQueryResult(List<CommandResultModel> commandResultModels) {
        CommandResultHandler.handleFailure(this, commandResultModels);
    }

    @Override
    public void onResultsUpdated(List<CommandResultModel> commandResultModels) {
        CommandResultHandler.handleTimeout(this, commandResultModels);
    }

    /**
     * The cancel-slot button shows R.string.sure and runs switchToManualMode. The continue-slot
     * button shows R.string.cancel and runs onCancelClicked. Any dismissal calls onDismissed.
     */
    public void showManualModeDialog() {
        LogUtils.info("contextualModel == ");
        final CommonDialog manualModeDialog = new CommonDialog();
        manualModeDialog.setTitleText("提示");
        manualModeDialog.setResultText("只有手动模式才能修改硬件状态，是否将切换当前默认手动模式？");
        manualModeDialog.setCancelText(getResources().getString(R.string.sure));
        manualModeDialog.setContinueText(getResources().getString(R.string.cancel));
        manualModeDialog.setCancelListener(new CommonDialog.CancelListener() {
            @Override
            public void onClick() {
                manualModeDialog.dismiss();
                switchToManualMode();
            }
        });
        manualModeDialog.setContinueListener(() -> {
            onCancelClicked();
            manualModeDialog.dismiss();
        });
        manualModeDialog.setDismissListener(() -> {
            onDismissed();
        });
        manualModeDialog.show(getSupportFragmentManager(), "");
    }

    /**
     * Restarts polling, cancelling any previous Timer first so that only one runs. The first tick
     * fires at once and then every period ms. TimerTask runs on the Timer thread, so it only posts
     * message 1.
     */
    public final void getTime() {
        if (time != null) {
            time.cancel();
        }
        time = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(1);
            }
        };
        time.schedule(task, 0, period);

    }

    /**
     * Stops polling and nulls time, which also stops getDetail2 from queueing retries.
     */
    public final void cancel() {
        if (time != null) {
            time.cancel();
        }
        time = null;
    }

    @Override
    public void onPause() {
        // Polling stops while the screen is not in front; onResume restarts it with an immediate
        // fetch.
        cancel();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        getTime();
    }

    @Override
    public void onErrorReload() {
        super.onErrorReload();
    }

    @Override
    public void onBackPressed() {
        // Reports RESULT_OK only if a scene switch or command result was applied; otherwise the
        // default result is left.
        if (commandApplied) {
            setResult(RESULT_OK);
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // Drops queued poll or retry messages so that getDetail2 cannot run after destruction.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (time != null) {
            time.cancel();
        }
        super.onDestroy();
    }

    /**
     * Sets equipment, buildingId and spaceId from the extras "serial_key", "build_id_key" and
     * "space_id_key"; the request methods depend on these.
     */
    @Override
    public void initBeforeContent() {
        super.initBeforeContent();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // refreshEnabled keeps its default of true when no extras are passed.
            refreshEnabled = bundle.getBoolean("boolean_key");
        }
        buildingId = bundle.getLong("build_id_key");
        spaceId = bundle.getLong("space_id_key");
        equipment = (SmartHardEquipmentModel.ListBean) getIntent().getExtras().getSerializable("serial_key");
        LogUtils.info("v1.0 === " + new Gson().toJson(equipment));

    }
}
