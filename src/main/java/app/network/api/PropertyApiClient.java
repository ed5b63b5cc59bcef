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
import com.eltalix.smart.property.model.scene.edit.EnergizeSpaceModel;
import com.eltalix.smart.property.model.scene.edit.SceneAddItemModel;
import com.eltalix.smart.property.model.scene.edit.SceneEditHeadModel;
import com.eltalix.smart.property.model.scene.edit.SceneEnergizeSpaceModel;
import com.eltalix.smart.property.model.smart.SmartHardEquipmentDetailModel;
import com.eltalix.smart.property.model.smart.SmartHardEquipmentModel;
import com.eltalix.smart.property.model.smart.SmartHardProjectFloorShopModel;

import app.prefs.SharedPrefsManager;

import g.a.g_2;
import g.a.r.f_2;

import java.util.List;
import java.util.Map;

import app.net.http.HttpClientFactory;
import app.util.LogUtils;

import net.talretra.framework.rx.response.CernoHttpCommonResponse;

import okhttp3.RequestBody;

import retrofit2.Retrofit;

/**
 * Wraps ApiService calls and unwraps each CernoHttpCommonResponse to its data, so callers get the
 * payload rather than the envelope. Every request method below goes through service, which is
 * bound to the first base URL.
 */
public class PropertyApiClient extends HttpClientFactory {

    /**
     * Assigned only in the constructor. Replacing it redirects every request method in this class.
     */
    public ApiService service;
    public static PropertyApiClient instance;

    /**
     * Creates the client on the first call and returns that same object afterwards, until instance
     * is reassigned. Calling the public constructor directly gives a separate client that is not
     * stored here.
     */
    public static PropertyApiClient getInstance() {
        if (null == instance) {
            instance = new PropertyApiClient();
        }
        return instance;
    }

    public PropertyApiClient() {
        // Retrofit rejects a base URL whose path does not end in '/', throwing
        // IllegalArgumentException from baseUrl(). Each of the three URLs here keeps that trailing
        // slash.
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl("https://www.property-cloud.example/")
                .client(getClient());
        // 自定义Gson类型转换适配器
        e.l.b.f_2 gsonBuilder = new e.l.b.f_2();
        // Boolean.class and boolean.class are distinct Class objects in Java, so both are passed
        // with booleanAdapter. Passing only one would leave the other form without it.
        gsonBuilder.c(Boolean.class, booleanAdapter);
        gsonBuilder.c(boolean.class, booleanAdapter);
        gsonBuilder.c(Number.class, numberAdapter);
        gsonBuilder.c(String.class, stringAdapter);
        gsonBuilder.e();
        builder.addConverterFactory(ResponseConverterFactory.create(gsonBuilder.b()));
        builder.addCallAdapterFactory(e.p.a.a.a.f_2.a());
        service = builder.build().create(ApiService.class);

        // Each Retrofit client gets its own converter set up with the same adapters, so replies
        // from every base URL decode the same way.
        Retrofit.Builder builder2 = new Retrofit.Builder()
                .baseUrl("http://203.0.113.10:8010/api/")
                .client(getClient());
        // 自定义Gson类型转换适配器
        e.l.b.f_2 gsonBuilder2 = new e.l.b.f_2();
        gsonBuilder2.c(Boolean.class, booleanAdapter);
        gsonBuilder2.c(boolean.class, booleanAdapter);
        gsonBuilder2.c(Number.class, numberAdapter);
        gsonBuilder2.c(String.class, stringAdapter);
        gsonBuilder2.e();
        builder2.addConverterFactory(ResponseConverterFactory.create(gsonBuilder2.b()));
        builder2.addCallAdapterFactory(e.p.a.a.a.f_2.a());
        ApiService service2 = builder2.build().create(ApiService.class);

        Retrofit.Builder builder3 = new Retrofit.Builder()
                .baseUrl("https://api.yytianqi.com/")
                .client(getClient());
        e.l.b.f_2 gsonBuilder3 = new e.l.b.f_2();
        gsonBuilder3.c(Boolean.class, booleanAdapter);
        gsonBuilder3.c(boolean.class, booleanAdapter);
        gsonBuilder3.c(Number.class, numberAdapter);
        gsonBuilder3.c(String.class, stringAdapter);
        gsonBuilder3.e();
        builder3.addConverterFactory(ResponseConverterFactory.create(gsonBuilder3.b()));
        builder3.addCallAdapterFactory(e.p.a.a.a.f_2.a());
        ApiService service3 = builder3.build().create(ApiService.class);
    }

    /**
     * Returns getData() unchanged, so a reply without data yields null rather than an empty list.
     * The single-object getters below follow the same rule.
     */
    public g_2<List<SceneSummaryResponseModel>> getSceneSummaryList(RequestBody requestBody) {
        return service.listSceneByType(requestBody).w(new f_2<CernoHttpCommonResponse<List<SceneSummaryResponseModel>>, List<SceneSummaryResponseModel>>() {
            @Override
            public List<SceneSummaryResponseModel> apply(CernoHttpCommonResponse<List<SceneSummaryResponseModel>> response) throws Exception {
                return response.getData();
            }
        });
    }


    public g_2<SceneSpacePanelNumModel> getScenePanelNum(String spaceId) {
        return service.getSpacePanelScene(spaceId).w(new f_2<CernoHttpCommonResponse<SceneSpacePanelNumModel>, SceneSpacePanelNumModel>() {
            @Override
            public SceneSpacePanelNumModel apply(CernoHttpCommonResponse<SceneSpacePanelNumModel> response) throws Exception {
                return response.getData();
            }
        });
    }

    public g_2<LoginModel> login(RequestBody map) {
        return service.login(map).w(new f_2<CernoHttpCommonResponse<LoginModel>, LoginModel>() {
            @Override
            public LoginModel apply(CernoHttpCommonResponse<LoginModel> response) throws Exception {
                return response.getData();
            }
        });
    }

    /**
     * Keeps the page's rows and the server's total together so paging can tell when everything is
     * loaded. For example, 45 total rows fetched 20 at a time take three requests.
     */
    public g_2<AppList<OrderListDetailModel.ResultBean>> getOrderListPage(RequestBody body, Map<String, Object> params) {
        return service.listChargeOrderPage(body, params).w(new f_2<CernoHttpCommonResponse<OrderListDetailModel>, AppList<OrderListDetailModel.ResultBean>>() {
            @Override
            public AppList<OrderListDetailModel.ResultBean> apply(CernoHttpCommonResponse<OrderListDetailModel> response) throws Exception {
                AppList<OrderListDetailModel.ResultBean> appList = new AppList<>();
                // getData() is dereferenced without a check, so a reply with no data throws
                // NullPointerException from apply instead of giving an empty page.
                appList.setList(response.getData().getResult());
                appList.setTotalRow(response.getData().getTotalElements());
                return appList;
            }
        });
    }

    /**
     * Same request as getOrderListPage but drops getTotalElements, for callers that need only the
     * rows. A reply without data also throws here.
     */
    public g_2<List<OrderListDetailModel.ResultBean>> getOrderList(RequestBody body, Map<String, Object> params) {
        return service.listChargeOrderPage(body, params).w(new f_2<CernoHttpCommonResponse<OrderListDetailModel>, List<OrderListDetailModel.ResultBean>>() {
            @Override
            public List<OrderListDetailModel.ResultBean> apply(CernoHttpCommonResponse<OrderListDetailModel> response) throws Exception {
                return response.getData().getResult();
            }
        });
    }

    public g_2<EnergizeSpaceModel> getEnergizeSpace(RequestBody body) {
        return service.querySpaces(body).w(new f_2<CernoHttpCommonResponse<EnergizeSpaceModel>, EnergizeSpaceModel>() {
            @Override
            public EnergizeSpaceModel apply(CernoHttpCommonResponse<EnergizeSpaceModel> response) throws Exception {
                return response.getData();
            }
        });
    }

    public g_2<RefundPayDetailModel> getRefundPayDetail(String refundId) {
        return service.getRefundDetail(refundId).w(new f_2<CernoHttpCommonResponse<RefundPayDetailModel>, RefundPayDetailModel>() {
            @Override
            public RefundPayDetailModel apply(CernoHttpCommonResponse<RefundPayDetailModel> response) throws Exception {
                return response.getData();
            }
        });
    }

    public g_2<AppList<RefundStatusDetailModel.ResultBean>> getRefundStatusPage(RequestBody body, Map<String, Object> params) {
        return service.listRefundPage(body, params).w(new f_2<CernoHttpCommonResponse<RefundStatusDetailModel>, AppList<RefundStatusDetailModel.ResultBean>>() {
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
     * Sends the body to saveRefund and reports the code from the reply.
     */
    public g_2<Integer> getResultCode(RequestBody body) {
        return service.saveRefund(body).w(new f_2<CernoHttpCommonResponse<Integer>, Integer>() {
            @Override
            public Integer apply(CernoHttpCommonResponse<Integer> response) throws Exception {
                // A null payload is reported as 200, so callers cannot tell a reply without data
                // from one that carries 200.
                if (response.getData() == null) {
                    return 200;
                }
                return response.getData();
            }
        });
    }

    public g_2<List<RefundStatusDetailModel.ResultBean>> getRefundStatusList(RequestBody body, Map<String, Object> params) {
        return service.listRefundPage(body, params).w(new f_2<CernoHttpCommonResponse<RefundStatusDetailModel>, List<RefundStatusDetailModel.ResultBean>>() {
            @Override
            public List<RefundStatusDetailModel.ResultBean> apply(CernoHttpCommonResponse<RefundStatusDetailModel> response) throws Exception {
                return response.getData().getResult();
            }
        });
    }

    /**
     * Sends the body to saveDeviceTask. The null rule is the same as in the other Object-returning
     * calls.
     */
    public g_2<Object> updateConfig(RequestBody requestBody) {
        return service.saveDeviceTask(requestBody).w(new f_2<CernoHttpCommonResponse<Object>, Object>() {
            @Override
            public Object apply(CernoHttpCommonResponse<Object> response) throws Exception {
                // Never returns null: a reply without data becomes a fresh placeholder Object, so
                // callers should treat the value only as a sign that the call completed, not as
                // content.
                if (response.getData() == null) return new Object();
                return response.getData();
            }
        });
    }

    /**
     * Sends the body to saveScene, so the effect is whatever that endpoint does with the body, not
     * a separate delete call.
     */
    public g_2<Object> deleteItem(RequestBody requestBody) {
        return service.saveScene(requestBody).w(new f_2<CernoHttpCommonResponse<Object>, Object>() {
            @Override
            public Object apply(CernoHttpCommonResponse<Object> response) throws Exception {
                if (response.getData() == null) return new Object();
                return response.getData();
            }
        });
    }

    public g_2<List<SceneEnergizeSpaceModel>> getSceneEnergizeSpaces(String projectId, String sceneId) {
        return service.listSelectedSpaces(projectId, sceneId).w(new f_2<CernoHttpCommonResponse<List<SceneEnergizeSpaceModel>>, List<SceneEnergizeSpaceModel>>() {
            @Override
            public List<SceneEnergizeSpaceModel> apply(CernoHttpCommonResponse<List<SceneEnergizeSpaceModel>> response) throws Exception {
                return response.getData();
            }
        });
    }

    public g_2<List<CommandResultModel>> getCommandResults(RequestBody body) {
        return service.sendCommand(body).w(new f_2<CernoHttpCommonResponse<List<CommandResultModel>>, List<CommandResultModel>>() {
            @Override
            public List<CommandResultModel> apply(CernoHttpCommonResponse<List<CommandResultModel>> response) throws Exception {
                return response.getData();
            }
        });
    }

    /**
     * Sends the body to updatePanelScene.
     */
    public g_2<Object> saveSetting(RequestBody requestBody) {
        return service.updatePanelScene(requestBody).w(new f_2<CernoHttpCommonResponse<Object>, Object>() {
            @Override
            public Object apply(CernoHttpCommonResponse<Object> response) throws Exception {
                if (response.getData() == null) return new Object();
                return response.getData();
            }
        });
    }

    /**
     * Sends the body to updateDeviceTask.
     */
    public g_2<Object> removeSceneItem(RequestBody body) {
        return service.updateDeviceTask(body).w(new f_2<CernoHttpCommonResponse<Object>, Object>() {
            @Override
            public Object apply(CernoHttpCommonResponse<Object> response) throws Exception {
                if (response.getData() == null) return new Object();
                return response.getData();
            }
        });
    }

    /**
     * Reads the token saved under "login_token" each time it is called rather than caching it. A
     * token stored after login is therefore picked up without rebuilding this client.
     */
    @Override
    public String getToken() {
        String token = SharedPrefsManager.getInstance().getString("login_token", "");
        // Logs only whether the token is empty or present, never its value. The null check covers
        // getString returning null.
        LogUtils.info("result " + (token == null || token.isEmpty() ? "empty" : "present"));
        return token;
    }

    /**
     * Sends the body to turnAllOnAndOff. A reply without data becomes a placeholder Object.
     */
    public g_2<Object> sendControl(RequestBody requestBody) {
        return service.turnAllOnAndOff(requestBody).w(new f_2<CernoHttpCommonResponse<Object>, Object>() {
            @Override
            public Object apply(CernoHttpCommonResponse<Object> response) throws Exception {
                if (response.getData() == null) return new Object();
                return response.getData();
            }
        });
    }

    public g_2<List<AllProjectModel>> getAllProjects() {
        return service.listAllProjects().w(new f_2<CernoHttpCommonResponse<List<AllProjectModel>>, List<AllProjectModel>>() {
            @Override
            public List<AllProjectModel> apply(CernoHttpCommonResponse<List<AllProjectModel>> response) throws Exception {
                return response.getData();
            }
        });
    }

    public g_2<List<SceneAddItemModel.DeviceItemsBean>> getSceneDevices(String spaceId) {
        return service.listSpaceDevices(spaceId).w(new f_2<CernoHttpCommonResponse<List<SceneAddItemModel.DeviceItemsBean>>, List<SceneAddItemModel.DeviceItemsBean>>() {
            @Override
            public List<SceneAddItemModel.DeviceItemsBean> apply(CernoHttpCommonResponse<List<SceneAddItemModel.DeviceItemsBean>> response) throws Exception {
                return response.getData();
            }
        });
    }

    /**
     * Bills are paged the same way as orders: rows plus getTotalElements, and a reply without data
     * throws.
     */
    public g_2<AppList<BillQueryListModel.ResultBean>> getBillPage(RequestBody body, Map<String, Object> params) {
        return service.listBillOrderPage(body, params).w(new f_2<CernoHttpCommonResponse<BillQueryListModel>, AppList<BillQueryListModel.ResultBean>>() {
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
     * Sends the body to cancelChargeOrder. As with saveRefund, a null payload is reported as 200.
     */
    public g_2<Integer> getCommandStatus(RequestBody body) {
        return service.cancelChargeOrder(body).w(new f_2<CernoHttpCommonResponse<Integer>, Integer>() {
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
     * Passes the id to cancelRefund. A null payload is reported as 200.
     */
    public g_2<Integer> getDeviceStatus(String id) {
        return service.cancelRefund(id).w(new f_2<CernoHttpCommonResponse<Integer>, Integer>() {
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
     * Sends only the query map to cancelScheduledTask, with no request body.
     */
    public g_2<Object> submitFormData(Map<String, Object> params) {
        return service.cancelScheduledTask(params).w(new f_2<CernoHttpCommonResponse<Object>, Object>() {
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
     * Sends the body to changeSpaceScene. A reply without data becomes a placeholder Object.
     */
    public g_2<Object> uploadData(RequestBody body) {
        return service.changeSpaceScene(body).w(new f_2<CernoHttpCommonResponse<Object>, Object>() {
            @Override
            public Object apply(CernoHttpCommonResponse<Object> response) throws Exception {
                if (response.getData() == null) {
                    return new Object();
                }
                return response.getData();
            }
        });
    }

    public g_2<CreateOrderModel> createOrder(RequestBody body) {
        return service.createChargeOrder(body).w(new f_2<CernoHttpCommonResponse<CreateOrderModel>, CreateOrderModel>() {
            @Override
            public CreateOrderModel apply(CernoHttpCommonResponse<CreateOrderModel> response) throws Exception {
                return response.getData();
            }
        });
    }

    /**
     * Alarm history is requested with query parameters only. The reply is paged like orders and
     * throws when it has no data.
     */
    public g_2<AppList<AlarmListDetailModel.ResultBean>> getAlarmPage(Map<String, Object> params) {
        return service.queryAlarmHistoryPage(params).w(new f_2<CernoHttpCommonResponse<AlarmListDetailModel>, AppList<AlarmListDetailModel.ResultBean>>() {
            @Override
            public AppList<AlarmListDetailModel.ResultBean> apply(CernoHttpCommonResponse<AlarmListDetailModel> response) throws Exception {
                AppList<AlarmListDetailModel.ResultBean> appList = new AppList<>();
                appList.setList(response.getData().getResult());
                appList.setTotalRow(response.getData().getTotalElements());
                return appList;
            }
        });
    }

    public g_2<List<BuildFloorEquipmentModel>> getFloorEquipments(RequestBody requestBody) {
        return service.listDevices(requestBody).w(new f_2<CernoHttpCommonResponse<List<BuildFloorEquipmentModel>>, List<BuildFloorEquipmentModel>>() {
            @Override
            public List<BuildFloorEquipmentModel> apply(CernoHttpCommonResponse<List<BuildFloorEquipmentModel>> response) throws Exception {
                return response.getData();
            }
        });
    }


    public g_2<List<BuildFloorModel>> getBuildFloors(RequestBody body) {
        return service.listFloors(body).w(new f_2<CernoHttpCommonResponse<List<BuildFloorModel>>, List<BuildFloorModel>>() {
            @Override
            public List<BuildFloorModel> apply(CernoHttpCommonResponse<List<BuildFloorModel>> response) throws Exception {
                return response.getData();
            }
        });
    }

    public g_2<SmartHardEquipmentDetailModel> getHardEquipmentDetail(RequestBody body) {
        return service.getDeviceDetail(body).w(new f_2<CernoHttpCommonResponse<SmartHardEquipmentDetailModel>, SmartHardEquipmentDetailModel>() {
            @Override
            public SmartHardEquipmentDetailModel apply(CernoHttpCommonResponse<SmartHardEquipmentDetailModel> response) throws Exception {
                return response.getData();
            }
        });
    }

    public g_2<OrderStatusDetailModel> getOrderStatus(String id) {
        return service.getChargeOrderDetail(id).w(new f_2<CernoHttpCommonResponse<OrderStatusDetailModel>, OrderStatusDetailModel>() {
            @Override
            public OrderStatusDetailModel apply(CernoHttpCommonResponse<OrderStatusDetailModel> response) throws Exception {
                return response.getData();
            }
        });
    }

    /**
     * Sends the body to payChargeOrder and returns its payload unchanged, which is null when the
     * reply has no data.
     */
    public g_2<PayModel> createPayment(RequestBody requestBody) {
        return service.payChargeOrder(requestBody).w(new f_2<CernoHttpCommonResponse<PayModel>, PayModel>() {
            @Override
            public PayModel apply(CernoHttpCommonResponse<PayModel> payModelCernoHttpCommonResponse) throws Exception {
                return payModelCernoHttpCommonResponse.getData();
            }
        });
    }

    public g_2<SceneEditHeadModel> getSceneEditHead(String id) {
        return service.getSceneDetail(id).w(new f_2<CernoHttpCommonResponse<SceneEditHeadModel>, SceneEditHeadModel>() {
            @Override
            public SceneEditHeadModel apply(CernoHttpCommonResponse<SceneEditHeadModel> response) throws Exception {
                return response.getData();
            }
        });
    }

    public g_2<List<SmartHardProjectFloorShopModel>> getProjectFloorShops(RequestBody requestBody) {
        return service.listBuildingTree(requestBody).w(new f_2<CernoHttpCommonResponse<List<SmartHardProjectFloorShopModel>>, List<SmartHardProjectFloorShopModel>>() {
            @Override
            public List<SmartHardProjectFloorShopModel> apply(CernoHttpCommonResponse<List<SmartHardProjectFloorShopModel>> response) throws Exception {
                return response.getData();
            }
        });
    }

    public g_2<List<SmartHardEquipmentModel>> getHardEquipments(RequestBody requestBody) {
        return service.listDeviceGroupBySpace(requestBody).w(new f_2<CernoHttpCommonResponse<List<SmartHardEquipmentModel>>, List<SmartHardEquipmentModel>>() {
            @Override
            public List<SmartHardEquipmentModel> apply(CernoHttpCommonResponse<List<SmartHardEquipmentModel>> response) throws Exception {
                return response.getData();
            }
        });
    }

    public g_2<List<AhuTimeModel>> getAhuTimes(Map<String, Object> params) {
        return service.listDeviceTasks(params).w(new f_2<CernoHttpCommonResponse<List<AhuTimeModel>>, List<AhuTimeModel>>() {
            @Override
            public List<AhuTimeModel> apply(CernoHttpCommonResponse<List<AhuTimeModel>> response) throws Exception {
                return response.getData();
            }
        });
    }

    public g_2<List<SceneResponseTypeModel>> getSceneTypes(RequestBody body) {
        return service.listProjectSceneTypes(body).w(new f_2<CernoHttpCommonResponse<List<SceneResponseTypeModel>>, List<SceneResponseTypeModel>>() {
            @Override
            public List<SceneResponseTypeModel> apply(CernoHttpCommonResponse<List<SceneResponseTypeModel>> response) throws Exception {
                return response.getData();
            }
        });
    }
}
