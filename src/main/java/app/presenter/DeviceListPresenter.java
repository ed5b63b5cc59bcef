/*
 * Loads a project's floor-shop entries and smart devices and drives a SmartHardView with the
 * results. loadFloors fetches the entries, then the devices of the first entry, and caches both in
 * the public fields before showing them together. loadEquipments reuses the cached entries to
 * query one entry's devices with optional filters, so it does nothing until loadFloors has stored
 * a non-empty list. loadDevices and sendOperation first send an upload or control request, then
 * query the device list again and refresh the view with it.
 */
package app.presenter;

import android.text.TextUtils;

import app.di.BasePresenter;
import app.di.Presenter;
import app.network.api.PropertyApiClient;
import app.prefs.AppConstants;
import app.view.SmartHardView;
import com.eltalix.smart.property.app.App;
import com.eltalix.smart.property.model.smart.SmartHardEquipmentModel;
import com.eltalix.smart.property.model.smart.SmartHardProjectFloorShopModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import net.talretra.framework.rx.BaseObserver;
import net.talretra.framework.rx.RequestHelper;
import app.util.ToastUtil;
import net.talretra.framework.rx.request.CernoHttpCommonRequest;

public class DeviceListPresenter extends BasePresenter<SmartHardView> {

    /**
     * Null until loadFloors succeeds; loadEquipments reads it by index, so a refresh replaces the
     * list those indexes refer to.
     */
    public List<SmartHardProjectFloorShopModel> floorShops;
    /**
     * Written by loadFloors and loadDevices; loadEquipments and sendOperation pass their results
     * straight to the view without updating this field.
     */
    public List<SmartHardEquipmentModel> equipments;

    /**
     * The App argument is not kept.
     */
    public DeviceListPresenter(App application) {


    }

    public void loadFloors() {
        CernoHttpCommonRequest cernoHttpCommonRequest = new CernoHttpCommonRequest();
        cernoHttpCommonRequest.put("projectId", AppConstants.version);
        cernoHttpCommonRequest.put("needDeviceNum", true);
        RequestHelper.subscribe(PropertyApiClient.getInstance().getProjectFloorShops(cernoHttpCommonRequest.toRequestBody()).flatMap(new Function<List<SmartHardProjectFloorShopModel>, ObservableSource<List<SmartHardEquipmentModel>>>() {
            @Override
            public ObservableSource<List<SmartHardEquipmentModel>> apply(List<SmartHardProjectFloorShopModel> smartHardProjectFloorShopModels) throws Exception {
                // Cached before the device request so that the next flatMap and onNext can read
                // it.
                floorShops = smartHardProjectFloorShopModels;
                // Only the first entry's devices are fetched. With no entries, an empty device
                // list is emitted so the chain still reaches onNext.
                if(floorShops.size()>0){
                    CernoHttpCommonRequest cernoHttpCommonRequest = new CernoHttpCommonRequest();
                    cernoHttpCommonRequest.put("buildingId",floorShops.get(0).getId());
                    return PropertyApiClient.getInstance().getHardEquipments(cernoHttpCommonRequest.toRequestBody());
                }else{
                    return Observable.just(new ArrayList());
                }
            }
        }).flatMap(new Function<List<SmartHardEquipmentModel>, ObservableSource<List<SmartHardProjectFloorShopModel>>>() {
            @Override
            public ObservableSource<List<SmartHardProjectFloorShopModel>> apply(List<SmartHardEquipmentModel> ustardEquipmentModels) throws Exception {
                // Stores the devices and re-emits the cached floor list, so onNext gets the floors
                // while equipments holds the matching devices.
                equipments = ustardEquipmentModels;
                return Observable.just(floorShops);
            }
        }), new BaseObserver<List<SmartHardProjectFloorShopModel>>(this) {
            @Override
            public void onNext(List<SmartHardProjectFloorShopModel> floorShopModels) {
                super.onNext(floorShopModels);
                if (getView() != null) {
                    // Reads both fields instead of the onNext argument, so floors and devices from
                    // the same load are shown together.
                    getView().showFloorShops(floorShops, equipments);
                }
            }

            @Override
            public void onError(Throwable ex) {
                // Calls onRefreshComplete on failure so the view can end its refresh state.
                super.onError(ex);
                if (getView() != null) {
                    getView().onRefreshComplete();
                }
            }
        }.setShow(false).setErrorUIReference(getView()));
    }

    /**
     * index picks an entry in floorShops and must be below its size, or get throws. floorId and
     * shopId are sent only when positive, and type only when non-empty. For example, floorId 0,
     * shopId 12 and type null give a body with only buildingId and spaceId.
     */
    public void loadEquipments(int index, String type, int floorId, int shopId, boolean isLoading) {
        // Without a loaded, non-empty floor list, no request is made and the view is not notified.
        if (floorShops != null && floorShops.size() > 0) {
            CernoHttpCommonRequest cernoHttpCommonRequest = new CernoHttpCommonRequest();
            cernoHttpCommonRequest.put("buildingId", floorShops.get(index).getId());
            if(floorId>0){
                cernoHttpCommonRequest.put("floorId",floorId);
            }
            if(shopId>0){
                cernoHttpCommonRequest.put("spaceId",shopId);
            }
            if(!TextUtils.isEmpty(type)){
               cernoHttpCommonRequest.put("type",type);
            }
            Observable<List<SmartHardEquipmentModel>> observable = PropertyApiClient.getInstance().getHardEquipments(cernoHttpCommonRequest.toRequestBody());
            // Observer used when isLoading is true: it shows the list and calls onRefreshComplete
            // on failure.
            BaseObserver<List<SmartHardEquipmentModel>> baseObserver = new BaseObserver<List<SmartHardEquipmentModel>>(this) {
                @Override
                public void onNext(List<SmartHardEquipmentModel> equipments) {
                    super.onNext(equipments);
                    if (getView() != null) {
                        getView().showEquipmentList(equipments);
                    }
                }

                @Override
                public void onError(Throwable ex) {
                    super.onError(ex);
                    if (getView() != null) {
                        getView().onRefreshComplete();
                    }
                }
            }.setErrorUIReference(getView()).setShow(false);
            // without isLoading errors are ignored silently
            if(!isLoading){
                // Replaces the observer above; this one sets no error UI reference and has an
                // empty onError, so onRefreshComplete is not called on failure.
                baseObserver = new BaseObserver<List<SmartHardEquipmentModel>>(this) {
                    @Override
                    public void onNext(List<SmartHardEquipmentModel> equipments) {
                        super.onNext(equipments);
                        if (getView() != null) {
                            getView().showEquipmentList(equipments);
                        }
                    }

                    @Override
                    public void onError(Throwable ex) {

                    }
                }.setShow(false);
            }
            RequestHelper.subscribe(observable, baseObserver);
        }

    }

    /**
     * The first request body is sent to uploadData; the second, whose name ends in s, is the
     * device query sent once the upload has emitted.
     */
    public void loadDevices(CernoHttpCommonRequest cernoHttpCommonRequest,CernoHttpCommonRequest cernoHttpCommonRequests){
        Observable<List<SmartHardEquipmentModel>> observable = PropertyApiClient.getInstance().getHardEquipments(cernoHttpCommonRequests.toRequestBody());
        RequestHelper.subscribe(
                PropertyApiClient.getInstance().uploadData(cernoHttpCommonRequest.toRequestBody()).
                        delay(500, TimeUnit.MILLISECONDS).flatMap(new Function<Object, ObservableSource<List<SmartHardEquipmentModel>>>() {
                    @Override
                    public ObservableSource<List<SmartHardEquipmentModel>> apply(Object o) throws Exception {

                        // Reached only after the upload emits and the 500 ms delay passes, so the
                        // device query always follows the upload.
                        return observable;
                    }
                }).map(new Function<List<SmartHardEquipmentModel>, Object>() {
                    @Override
                    public Object apply(List<SmartHardEquipmentModel> smartHardEquipmentModels) throws Exception {
                        // The device list is kept in the field, and the new Object only signals
                        // completion to onNext, which reads the field.
                        equipments = smartHardEquipmentModels;
                        return new Object();
                    }
                }),
                new BaseObserver<Object>(this) {
            @Override
            public void onNext(Object o) {
                super.onNext(o);
                if (getView() != null) {
                    // Uses updateEquipmentList, not showEquipmentList, for results that follow an
                    // upload.
                    getView().updateEquipmentList(equipments);
                }
            }
        }
        );
    }

    /**
     * The first body is sent as the control command, and the second is the device query sent after
     * the control request emits. If reading status throws, the catch logs it and nothing is sent.
     */
    public void sendOperation(CernoHttpCommonRequest cernoHttpCommonRequest, CernoHttpCommonRequest cernoHttpCommonRequests) {
        try {
            // Read before any request so that onNext can use it later.
            String status = cernoHttpCommonRequest.getJsonObject().getString("status");
            Observable<List<SmartHardEquipmentModel>> observable = PropertyApiClient.getInstance().getHardEquipments(cernoHttpCommonRequests.toRequestBody());
            RequestHelper.subscribe(
                    PropertyApiClient.getInstance().sendControl(cernoHttpCommonRequest.toRequestBody()).
                            flatMap(new Function<Object, ObservableSource<List<SmartHardEquipmentModel>>>() {
                                @Override
                                public ObservableSource<List<SmartHardEquipmentModel>> apply(Object o) throws Exception {

                                    return observable;
                                }
                            }),
                    new BaseObserver<List<SmartHardEquipmentModel>>(this) {
                        @Override
                        public void onNext(List<SmartHardEquipmentModel> smartHardProjectFloorShopModels) {
                            super.onNext(smartHardProjectFloorShopModels);
                            if (getView() != null) {
                                // Refreshing is set to true only when status is exactly "1"; any
                                // other value, such as "0", passes false.
                                getView().setRefreshing("1".equals(status));
                                getView().showEquipmentList(smartHardProjectFloorShopModels);
                                // Shows a confirmation toast only on success and only while a view
                                // is attached.
                                ToastUtil.makeToast(getView().getContext(), "一键操作成功").show();
                            }
                        }
                    }
            );
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
