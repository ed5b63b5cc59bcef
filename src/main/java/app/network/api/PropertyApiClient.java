/*
 * Wraps a Retrofit ApiService in RxJava 2 calls for a property-management backend. Each public
 * method invokes one service endpoint and maps the common response wrapper to the payload the
 * caller needs. Every method goes through the single service field built in the constructor, and
 * that field is shared by everyone who uses the instance from getInstance. Paged endpoints are
 * folded into an AppList holding the rows and a total count. Methods whose payload is Object or
 * Integer put a placeholder in place of a missing payload, so the stream still emits a value.
 * getToken reads the stored login token from shared preferences.
 */
package app.network.api;

import com.eltalix.smart.property.model.AppList;
import com.eltalix.smart.property.model.BillQueryListModel;
import com.eltalix.smart.property.model.ahu.AhuTimeModel;
import com.eltalix.smart.property.model.alarm.AlarmListDetailModel;
import com.eltalix.smart.property.model.config.LoginModel;
import com.eltalix.smart.property.model.hard.CommandResultModel;
import com.eltalix.smart.property.model.pay.CreateOrderModel;
import com.eltalix.smart.property.model.pay.OrderListDetailModel;
import com.eltalix.smart.property.model.pay.OrderStatusDetailModel;
import com.eltalix.smart.property.model.pay.PayModel;
import com.eltalix.smart.property.model.pay.RefundPayDetailModel;
import com.eltalix.smart.property.model.pay.RefundStatusDetailModel;
import com.eltalix.smart.property.model.project.AllProjectModel;
import com.eltalix.smart.property.model.project.BuildFloorEquipmentModel;
import com.eltalix.smart.property.model.project.BuildFloorModel;
import com.eltalix.smart.property.model.scene.SceneResponseTypeModel;
import com.eltalix.smart.property.model.scene.SceneSpacePanelNumModel;
import com.eltalix.smart.property.model.scene.SceneSummaryResponseModel;
import com.eltalix.smart.property.model.scene.edit.SceneAddItemModel;
import com.eltalix.smart.property.model.scene.edit.SceneEditHeadModel;
import com.eltalix.smart.property.model.scene.edit.SceneEnergizeSpaceModel;
import com.eltalix.smart.property.model.smart.SmartHardEquipmentDetailModel;
import com.eltalix.smart.property.model.smart.SmartHardEquipmentModel;
import com.eltalix.smart.property.model.smart.SmartHardProjectFloorShopModel;

import app.prefs.SharedPrefsManager;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;
import java.util.Map;

import app.net.http.HttpClientFactory;
import app.util.LogUtils;

import net.talretra.framework.rx.response.CernoHttpCommonResponse;

import okhttp3.RequestBody;

import retrofit2.Retrofit;

/**
 * Extends HttpClientFactory: getClient and the booleanAdapter, numberAdapter and stringAdapter
 * used below are inherited members, and getToken overrides the factory's token hook.
 */
public class PropertyApiClient extends HttpClientFactory {

    /**
     * The only ApiService that the public methods call. It is public and assigned once in the
     * constructor, so replacing it redirects every method of this client.
     */
    public ApiService service;
    /**
     * Filled by getInstance on its first call. Because it is public and non-final, code that reads
     * it directly sees null until getInstance has run.
     */
    public static PropertyApiClient instance;

    /**
     * Builds the client lazily on the first call and returns that same object on every later call,
     * unless the static field has been reassigned.
     */
    public static PropertyApiClient getInstance() {
        if (null == instance) {
            instance = new PropertyApiClient();
        }
        return instance;
    }

    /**
     * The base URL comes from the property.base_url system property, with a built-in default as
     * fallback. Retrofit rejects a base URL that has a path but no trailing slash, so an
     * overriding value must end with one.
     */
    public PropertyApiClient() {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(System.getProperty("property.base_url", "https://www.property-cloud.example/"))
                .client(getClient());
        // 自定义Gson类型转换适配器
        com.google.gson.GsonBuilder gsonBuilder = new com.google.gson.GsonBuilder();
        // The same inherited adapter handles both boxed Boolean and primitive boolean fields, so a
        // JSON value is decoded identically whichever way a model declares the field.
        gsonBuilder.registerTypeAdapter(Boolean.class, booleanAdapter);
        gsonBuilder.registerTypeAdapter(boolean.class, booleanAdapter);
        // Gson's registerTypeAdapter matches the exact type, so this adapter applies to fields
        // declared as Number, not to Integer or Long fields.
        gsonBuilder.registerTypeAdapter(Number.class, numberAdapter);
        gsonBuilder.registerTypeAdapter(String.class, stringAdapter);
        // Lenient mode lets Gson accept input that strict parsing refuses, such as unquoted names
        // or single-quoted strings.
        gsonBuilder.setLenient();
        // ResponseConverterFactory is the only converter registered, so every response body for
        // this service is decoded through it with the Gson built above.
        builder.addConverterFactory(ResponseConverterFactory.create(gsonBuilder.create()));
        // This call adapter lets ApiService methods return Observable, which every public method
        // below chains map onto. The request runs only when the result is subscribed to.
        builder.addCallAdapterFactory(com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create());
        // Retrofit creates a proxy implementing ApiService that is bound to this builder's base
        // URL, client, converter and call adapter.
        service = builder.build().create(ApiService.class);

        Retrofit.Builder builder2 = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:8010/api/")
                .client(getClient());
        // 自定义Gson类型转换适配器
        com.google.gson.GsonBuilder gsonBuilder2 = new com.google.gson.GsonBuilder();
        gsonBuilder2.registerTypeAdapter(Boolean.class, booleanAdapter);
        gsonBuilder2.registerTypeAdapter(boolean.class, booleanAdapter);
        gsonBuilder2.registerTypeAdapter(Number.class, numberAdapter);
        gsonBuilder2.registerTypeAdapter(String.class, stringAdapter);
        gsonBuilder2.setLenient();
        builder2.addConverterFactory(ResponseConverterFactory.create(gsonBuilder2.create()));
        builder2.addCallAdapterFactory(com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create());
        ApiService service2 = builder2.build().create(ApiService.class);

        Retrofit.Builder builder3 = new Retrofit.Builder()
                .baseUrl("https://api.yytianqi.com/")
                .client(getClient());
        com.google.gson.GsonBuilder gsonBuilder3 = new com.google.gson.GsonBuilder();
        gsonBuilder3.registerTypeAdapter(Boolean.class, booleanAdapter);
        gsonBuilder3.registerTypeAdapter(boolean.class, booleanAdapter);
        gsonBuilder3.registerTypeAdapter(Number.class, numberAdapter);
        gsonBuilder3.registerTypeAdapter(String.class, stringAdapter);
        gsonBuilder3.setLenient();
        builder3.addConverterFactory(ResponseConverterFactory.create(gsonBuilder3.create()));
        builder3.addCallAdapterFactory(com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create());
        ApiService service3 = builder3.build().create(ApiService.class);
    }

    /**
     * Posts the body to listSceneByType and emits the payload list unchanged. RxJava 2 forbids map
     * from returning null, so a missing payload reaches the subscriber as a NullPointerException
     * in onError, not as an empty list.
     */
    public Observable<List<SceneSummaryResponseModel>> getSceneSummaryList(RequestBody requestBody) {
        return service.listSceneByType(requestBody).map(new Function<CernoHttpCommonResponse<List<SceneSummaryResponseModel>>, List<SceneSummaryResponseModel>>() {
            @Override
            public List<SceneSummaryResponseModel> apply(CernoHttpCommonResponse<List<SceneSummaryResponseModel>> response) throws Exception {
                return response.getData();
            }
        });
    }


    /**
     * Fetches the panel scene data for one space by its id through getSpacePanelScene and only
     * unwraps getData().
     */
    public Observable<SceneSpacePanelNumModel> getScenePanelNum(String spaceId) {
        return service.getSpacePanelScene(spaceId).map(new Function<CernoHttpCommonResponse<SceneSpacePanelNumModel>, SceneSpacePanelNumModel>() {
            @Override
            public SceneSpacePanelNumModel apply(CernoHttpCommonResponse<SceneSpacePanelNumModel> response) throws Exception {
                return response.getData();
            }
        });
    }

    /**
     * Unwraps the LoginModel from the login endpoint. It does not write the login_token preference
     * that getToken reads.
     */
    public Observable<LoginModel> login(RequestBody map) {
        return service.login(map).map(new Function<CernoHttpCommonResponse<LoginModel>, LoginModel>() {
            @Override
            public LoginModel apply(CernoHttpCommonResponse<LoginModel> response) throws Exception {
                return response.getData();
            }
        });
    }

    /**
     * Uses the same listChargeOrderPage request as getOrderList but keeps the total count. For
     * example, a page of 10 rows out of 57 orders yields an AppList with 10 list entries and
     * totalRow 57.
     */
    public Observable<AppList<OrderListDetailModel.ResultBean>> getOrderListPage(RequestBody body, Map<String, Object> params) {
        return service.listChargeOrderPage(body, params).map(new Function<CernoHttpCommonResponse<OrderListDetailModel>, AppList<OrderListDetailModel.ResultBean>>() {
            @Override
            public AppList<OrderListDetailModel.ResultBean> apply(CernoHttpCommonResponse<OrderListDetailModel> response) throws Exception {
                // getData() is read twice here. A null payload throws NullPointerException inside
                // the mapper, and RxJava delivers it to the subscriber as onError.
                AppList<OrderListDetailModel.ResultBean> appList = new AppList<>();
                appList.setList(response.getData().getResult());
                appList.setTotalRow(response.getData().getTotalElements());
                return appList;
            }
        });
    }

    /**
     * Sends the same request as getOrderListPage but drops getTotalElements and emits only the
     * current page's rows.
     */
    public Observable<List<OrderListDetailModel.ResultBean>> getOrderList(RequestBody body, Map<String, Object> params) {
        return service.listChargeOrderPage(body, params).map(new Function<CernoHttpCommonResponse<OrderListDetailModel>, List<OrderListDetailModel.ResultBean>>() {
            @Override
            public List<OrderListDetailModel.ResultBean> apply(CernoHttpCommonResponse<OrderListDetailModel> response) throws Exception {
                return response.getData().getResult();
            }
        });
    }

    /**
     * Posts the body to querySpaces and emits the single SceneEnergizeSpaceModel payload.
     */
    public Observable<SceneEnergizeSpaceModel> getEnergizeSpace(RequestBody body) {
        return service.querySpaces(body).map(new Function<CernoHttpCommonResponse<SceneEnergizeSpaceModel>, SceneEnergizeSpaceModel>() {
            @Override
            public SceneEnergizeSpaceModel apply(CernoHttpCommonResponse<SceneEnergizeSpaceModel> response) throws Exception {
                return response.getData();
            }
        });
    }

    /**
     * Looks up one refund by id through getRefundDetail and emits its detail model.
     */
    public Observable<RefundPayDetailModel> getRefundPayDetail(String refundId) {
        return service.getRefundDetail(refundId).map(new Function<CernoHttpCommonResponse<RefundPayDetailModel>, RefundPayDetailModel>() {
            @Override
            public RefundPayDetailModel apply(CernoHttpCommonResponse<RefundPayDetailModel> response) throws Exception {
                return response.getData();
            }
        });
    }

    /**
     * Pages refunds through listRefundPage and pairs the current page's rows with getTotalElements
     * in an AppList, just as getOrderListPage does for orders.
     */
    public Observable<AppList<RefundStatusDetailModel.ResultBean>> getRefundStatusPage(RequestBody body, Map<String, Object> params) {
        return service.listRefundPage(body, params).map(new Function<CernoHttpCommonResponse<RefundStatusDetailModel>, AppList<RefundStatusDetailModel.ResultBean>>() {
            @Override
            public AppList<RefundStatusDetailModel.ResultBean> apply(CernoHttpCommonResponse<RefundStatusDetailModel> response) throws Exception {
                AppList<RefundStatusDetailModel.ResultBean> appList = new AppList<>();
                appList.setList(response.getData().getResult());
                appList.setTotalRow(response.getData().getTotalElements());
                return appList;
            }
        });
    }

    /**
     * Sends the body to saveRefund. A missing payload is replaced by 200, so the subscriber gets
     * 200 both when the server returns 200 and when it returns no data. Any other non-null value
     * passes through as is.
     */
    public Observable<Integer> getResultCode(RequestBody body) {
        return service.saveRefund(body).map(new Function<CernoHttpCommonResponse<Integer>, Integer>() {
            @Override
            public Integer apply(CernoHttpCommonResponse<Integer> response) throws Exception {
                if (response.getData() == null) {
                    return 200;
                }
                return response.getData();
            }
        });
    }

    /**
     * Sends the same request as getRefundStatusPage but emits only the row list, without the
     * total.
     */
    public Observable<List<RefundStatusDetailModel.ResultBean>> getRefundStatusList(RequestBody body, Map<String, Object> params) {
        return service.listRefundPage(body, params).map(new Function<CernoHttpCommonResponse<RefundStatusDetailModel>, List<RefundStatusDetailModel.ResultBean>>() {
            @Override
            public List<RefundStatusDetailModel.ResultBean> apply(CernoHttpCommonResponse<RefundStatusDetailModel> response) throws Exception {
                return response.getData().getResult();
            }
        });
    }

    /**
     * Posts to saveDeviceTask. A new Object takes the place of a null payload because RxJava 2 map
     * must not return null. The emitted value therefore carries nothing when the server sent
     * nothing.
     */
    public Observable<Object> updateConfig(RequestBody requestBody) {
        return service.saveDeviceTask(requestBody).map(new Function<CernoHttpCommonResponse<Object>, Object>() {
            @Override
            public Object apply(CernoHttpCommonResponse<Object> response) throws Exception {
                if (response.getData() == null) return new Object();
                return response.getData();
            }
        });
    }

    /**
     * Sends the body to the saveScene endpoint. A null payload is replaced by a new Object for the
     * same reason as in updateConfig.
     */
    public Observable<Object> deleteItem(RequestBody requestBody) {
        return service.saveScene(requestBody).map(new Function<CernoHttpCommonResponse<Object>, Object>() {
            @Override
            public Object apply(CernoHttpCommonResponse<Object> response) throws Exception {
                if (response.getData() == null) return new Object();
                return response.getData();
            }
        });
    }

    /**
     * Passes projectId and sceneId to listSelectedSpaces in that order and emits the list of
     * selected spaces.
     */
    public Observable<List<SceneEnergizeSpaceModel>> getSceneEnergizeSpaces(String projectId, String sceneId) {
        return service.listSelectedSpaces(projectId, sceneId).map(new Function<CernoHttpCommonResponse<List<SceneEnergizeSpaceModel>>, List<SceneEnergizeSpaceModel>>() {
            @Override
            public List<SceneEnergizeSpaceModel> apply(CernoHttpCommonResponse<List<SceneEnergizeSpaceModel>> response) throws Exception {
                return response.getData();
            }
        });
    }

    /**
     * Posts the body to sendCommand and emits the per-command result list. A null list fails the
     * stream instead of emitting.
     */
    public Observable<List<CommandResultModel>> getCommandResults(RequestBody body) {
        return service.sendCommand(body).map(new Function<CernoHttpCommonResponse<List<CommandResultModel>>, List<CommandResultModel>>() {
            @Override
            public List<CommandResultModel> apply(CernoHttpCommonResponse<List<CommandResultModel>> response) throws Exception {
                return response.getData();
            }
        });
    }

    /**
     * Sends the body to updatePanelScene, with the same new-Object placeholder for a missing
     * payload.
     */
    public Observable<Object> saveSetting(RequestBody requestBody) {
        return service.updatePanelScene(requestBody).map(new Function<CernoHttpCommonResponse<Object>, Object>() {
            @Override
            public Object apply(CernoHttpCommonResponse<Object> response) throws Exception {
                if (response.getData() == null) return new Object();
                return response.getData();
            }
        });
    }

    /**
     * Sends the body to updateDeviceTask. A missing payload becomes a new Object so the subscriber
     * still receives onNext.
     */
    public Observable<Object> removeSceneItem(RequestBody body) {
        return service.updateDeviceTask(body).map(new Function<CernoHttpCommonResponse<Object>, Object>() {
            @Override
            public Object apply(CernoHttpCommonResponse<Object> response) throws Exception {
                if (response.getData() == null) return new Object();
                return response.getData();
            }
        });
    }

    /**
     * Reads the token saved under login_token, falling back to an empty string when none is
     * stored.
     */
    @Override
    public String getToken() {
        String token = SharedPrefsManager.getInstance().getString("login_token", "");
        // Logs only whether a token exists, never its value. The null check also covers a
        // preferences lookup that returns null despite the empty default.
        LogUtils.info("result " + (token == null || token.isEmpty() ? "empty" : "present"));
        return token;
    }

    /**
     * Posts the body to turnAllOnAndOff, with a new Object in place of a null payload.
     */
    public Observable<Object> sendControl(RequestBody requestBody) {
        return service.turnAllOnAndOff(requestBody).map(new Function<CernoHttpCommonResponse<Object>, Object>() {
            @Override
            public Object apply(CernoHttpCommonResponse<Object> response) throws Exception {
                if (response.getData() == null) return new Object();
                return response.getData();
            }
        });
    }

    /**
     * Calls listAllProjects with no arguments and emits the project list as returned.
     */
    public Observable<List<AllProjectModel>> getAllProjects() {
        return service.listAllProjects().map(new Function<CernoHttpCommonResponse<List<AllProjectModel>>, List<AllProjectModel>>() {
            @Override
            public List<AllProjectModel> apply(CernoHttpCommonResponse<List<AllProjectModel>> response) throws Exception {
                return response.getData();
            }
        });
    }

    /**
     * Fetches the device items of one space through listSpaceDevices, keyed by spaceId.
     */
    public Observable<List<SceneAddItemModel.DeviceItemsBean>> getSceneDevices(String spaceId) {
        return service.listSpaceDevices(spaceId).map(new Function<CernoHttpCommonResponse<List<SceneAddItemModel.DeviceItemsBean>>, List<SceneAddItemModel.DeviceItemsBean>>() {
            @Override
            public List<SceneAddItemModel.DeviceItemsBean> apply(CernoHttpCommonResponse<List<SceneAddItemModel.DeviceItemsBean>> response) throws Exception {
                return response.getData();
            }
        });
    }

    /**
     * Pages bills through listBillOrderPage and wraps the current page's rows and getTotalElements
     * in an AppList.
     */
    public Observable<AppList<BillQueryListModel.ResultBean>> getBillPage(RequestBody body, Map<String, Object> params) {
        return service.listBillOrderPage(body, params).map(new Function<CernoHttpCommonResponse<BillQueryListModel>, AppList<BillQueryListModel.ResultBean>>() {
            @Override
            public AppList<BillQueryListModel.ResultBean> apply(CernoHttpCommonResponse<BillQueryListModel> response) throws Exception {
                AppList<BillQueryListModel.ResultBean> appList = new AppList<>();
                appList.setList(response.getData().getResult());
                appList.setTotalRow(response.getData().getTotalElements());
                return appList;
            }
        });
    }

    /**
     * Sends the body to cancelChargeOrder. A null payload is reported as 200, the same
     * substitution used in getResultCode.
     */
    public Observable<Integer> getCommandStatus(RequestBody body) {
        return service.cancelChargeOrder(body).map(new Function<CernoHttpCommonResponse<Integer>, Integer>() {
            @Override
            public Integer apply(CernoHttpCommonResponse<Integer> response) throws Exception {
                if (response.getData() == null) {
                    return 200;
                }
                return response.getData();
            }
        });
    }

    /**
     * Calls cancelRefund with the given id. A missing payload is reported as 200, so a null
     * response and an explicit 200 look the same to the subscriber.
     */
    public Observable<Integer> getDeviceStatus(String id) {
        return service.cancelRefund(id).map(new Function<CernoHttpCommonResponse<Integer>, Integer>() {
            @Override
            public Integer apply(CernoHttpCommonResponse<Integer> response) throws Exception {
                if (response.getData() == null) {
                    return 200;
                }
                return response.getData();
            }
        });
    }

    /**
     * Passes only the params map, with no body, to cancelScheduledTask. A null payload becomes a
     * new Object.
     */
    public Observable<Object> submitFormData(Map<String, Object> params) {
        return service.cancelScheduledTask(params).map(new Function<CernoHttpCommonResponse<Object>, Object>() {
            @Override
            public Object apply(CernoHttpCommonResponse<Object> response) throws Exception {
                if (response.getData() == null) {
                    return new Object();
                }
                return response.getData();
            }
        });
    }

    /**
     * Sends the body to changeSpaceScene and substitutes a new Object when the payload is null.
     */
    public Observable<Object> uploadData(RequestBody body) {
        return service.changeSpaceScene(body).map(new Function<CernoHttpCommonResponse<Object>, Object>() {
            @Override
            public Object apply(CernoHttpCommonResponse<Object> response) throws Exception {
                if (response.getData() == null) {
                    return new Object();
                }
                return response.getData();
            }
        });
    }

    /**
     * Posts the body to createChargeOrder and emits the resulting CreateOrderModel. Unlike the
     * Object-returning calls, it has no null fallback.
     */
    public Observable<CreateOrderModel> createOrder(RequestBody body) {
        return service.createChargeOrder(body).map(new Function<CernoHttpCommonResponse<CreateOrderModel>, CreateOrderModel>() {
            @Override
            public CreateOrderModel apply(CernoHttpCommonResponse<CreateOrderModel> response) throws Exception {
                return response.getData();
            }
        });
    }

    /**
     * The only paged method that sends just a params map and no request body. It maps
     * queryAlarmHistoryPage into an AppList of rows plus total.
     */
    public Observable<AppList<AlarmListDetailModel.ResultBean>> getAlarmPage(Map<String, Object> params) {
        return service.queryAlarmHistoryPage(params).map(new Function<CernoHttpCommonResponse<AlarmListDetailModel>, AppList<AlarmListDetailModel.ResultBean>>() {
            @Override
            public AppList<AlarmListDetailModel.ResultBean> apply(CernoHttpCommonResponse<AlarmListDetailModel> response) throws Exception {
                AppList<AlarmListDetailModel.ResultBean> appList = new AppList<>();
                appList.setList(response.getData().getResult());
                appList.setTotalRow(response.getData().getTotalElements());
                return appList;
            }
        });
    }

    /**
     * Posts the body to listDevices and emits the device list unchanged.
     */
    public Observable<List<BuildFloorEquipmentModel>> getFloorEquipments(RequestBody requestBody) {
        return service.listDevices(requestBody).map(new Function<CernoHttpCommonResponse<List<BuildFloorEquipmentModel>>, List<BuildFloorEquipmentModel>>() {
            @Override
            public List<BuildFloorEquipmentModel> apply(CernoHttpCommonResponse<List<BuildFloorEquipmentModel>> response) throws Exception {
                return response.getData();
            }
        });
    }


    /**
     * Posts the body to listFloors and emits the floor list unchanged.
     */
    public Observable<List<BuildFloorModel>> getBuildFloors(RequestBody body) {
        return service.listFloors(body).map(new Function<CernoHttpCommonResponse<List<BuildFloorModel>>, List<BuildFloorModel>>() {
            @Override
            public List<BuildFloorModel> apply(CernoHttpCommonResponse<List<BuildFloorModel>> response) throws Exception {
                return response.getData();
            }
        });
    }

    /**
     * Requests one device's detail by posting the body to getDeviceDetail, not by passing an id.
     */
    public Observable<SmartHardEquipmentDetailModel> getHardEquipmentDetail(RequestBody body) {
        return service.getDeviceDetail(body).map(new Function<CernoHttpCommonResponse<SmartHardEquipmentDetailModel>, SmartHardEquipmentDetailModel>() {
            @Override
            public SmartHardEquipmentDetailModel apply(CernoHttpCommonResponse<SmartHardEquipmentDetailModel> response) throws Exception {
                return response.getData();
            }
        });
    }

    /**
     * Looks up one charge order by id through getChargeOrderDetail and emits its status model.
     */
    public Observable<OrderStatusDetailModel> getOrderStatus(String id) {
        return service.getChargeOrderDetail(id).map(new Function<CernoHttpCommonResponse<OrderStatusDetailModel>, OrderStatusDetailModel>() {
            @Override
            public OrderStatusDetailModel apply(CernoHttpCommonResponse<OrderStatusDetailModel> response) throws Exception {
                return response.getData();
            }
        });
    }

    /**
     * Posts the body to payChargeOrder and emits the PayModel payload. A null payload errors the
     * stream.
     */
    public Observable<PayModel> createPayment(RequestBody requestBody) {
        return service.payChargeOrder(requestBody).map(new Function<CernoHttpCommonResponse<PayModel>, PayModel>() {
            @Override
            public PayModel apply(CernoHttpCommonResponse<PayModel> payModelCernoHttpCommonResponse) throws Exception {
                return payModelCernoHttpCommonResponse.getData();
            }
        });
    }

    /**
     * Loads a scene by id through getSceneDetail and emits its SceneEditHeadModel.
     */
    public Observable<SceneEditHeadModel> getSceneEditHead(String id) {
        return service.getSceneDetail(id).map(new Function<CernoHttpCommonResponse<SceneEditHeadModel>, SceneEditHeadModel>() {
            @Override
            public SceneEditHeadModel apply(CernoHttpCommonResponse<SceneEditHeadModel> response) throws Exception {
                return response.getData();
            }
        });
    }

    /**
     * Posts the body to listBuildingTree and emits the returned list of
     * SmartHardProjectFloorShopModel entries.
     */
    public Observable<List<SmartHardProjectFloorShopModel>> getProjectFloorShops(RequestBody requestBody) {
        return service.listBuildingTree(requestBody).map(new Function<CernoHttpCommonResponse<List<SmartHardProjectFloorShopModel>>, List<SmartHardProjectFloorShopModel>>() {
            @Override
            public List<SmartHardProjectFloorShopModel> apply(CernoHttpCommonResponse<List<SmartHardProjectFloorShopModel>> response) throws Exception {
                return response.getData();
            }
        });
    }

    /**
     * Posts the body to listDeviceGroupBySpace and emits the grouped equipment list.
     */
    public Observable<List<SmartHardEquipmentModel>> getHardEquipments(RequestBody requestBody) {
        return service.listDeviceGroupBySpace(requestBody).map(new Function<CernoHttpCommonResponse<List<SmartHardEquipmentModel>>, List<SmartHardEquipmentModel>>() {
            @Override
            public List<SmartHardEquipmentModel> apply(CernoHttpCommonResponse<List<SmartHardEquipmentModel>> response) throws Exception {
                return response.getData();
            }
        });
    }

    /**
     * Passes the params map to listDeviceTasks and emits the AhuTimeModel list as returned.
     */
    public Observable<List<AhuTimeModel>> getAhuTimes(Map<String, Object> params) {
        return service.listDeviceTasks(params).map(new Function<CernoHttpCommonResponse<List<AhuTimeModel>>, List<AhuTimeModel>>() {
            @Override
            public List<AhuTimeModel> apply(CernoHttpCommonResponse<List<AhuTimeModel>> response) throws Exception {
                return response.getData();
            }
        });
    }

    /**
     * Posts the body to listProjectSceneTypes and emits the scene type list. Like the other
     * passthrough mappers, it fails with onError when the payload is null.
     */
    public Observable<List<SceneResponseTypeModel>> getSceneTypes(RequestBody body) {
        return service.listProjectSceneTypes(body).map(new Function<CernoHttpCommonResponse<List<SceneResponseTypeModel>>, List<SceneResponseTypeModel>>() {
            @Override
            public List<SceneResponseTypeModel> apply(CernoHttpCommonResponse<List<SceneResponseTypeModel>> response) throws Exception {
                return response.getData();
            }
        });
    }
}
