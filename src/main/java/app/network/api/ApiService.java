/*
 * Declares the app's Retrofit endpoints for login, device commands, project, building, floor and
 * device queries, one-click scenes, scheduled device tasks, charging orders and payment, refunds,
 * alarm history and bills. Every method returns an Observable of CernoHttpCommonResponse wrapping
 * the payload type, so a response converter sees the common envelope before the payload reaches
 * callers. Most calls take a ready-made okhttp RequestBody, which callers must already have
 * serialised to JSON. Ids travel in the URL through @Path, and filters or paging go through
 * @QueryMap; the paged order, refund and bill lists send both a body and a query map.
 */
package app.network.api;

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

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import net.talretra.framework.rx.response.CernoHttpCommonResponse;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface ApiService {
    //登录
    @POST("api/auth-service/user/login")
    Observable<CernoHttpCommonResponse<LoginModel>> login(@Body RequestBody RequestBody);

    //下发命令
    @POST("api/agent/v1.0/command")
    Observable<CernoHttpCommonResponse<List<CommandResultModel>>> sendCommand(@Body RequestBody requestBody);

    //智能硬件 获取所有项目
    //项目列表
    @GET("api/pms-service-base/v1/project/allProjects")
    Observable<CernoHttpCommonResponse<List<AllProjectModel>>> listAllProjects();

    //查询所有的楼层
    @POST("api/pms-service-base/v1/building-floor/floors")
    Observable<CernoHttpCommonResponse<List<BuildFloorModel>>> listFloors(@Body RequestBody body);

    //楼栋下的楼层列表
    @POST("api/pms-service-base/v1.0/building/listBuildingTree")
    Observable<CernoHttpCommonResponse<List<SmartHardProjectFloorShopModel>>> listBuildingTree(@Body RequestBody requestBody);
    //查询设备列表
    @POST("api/pms-service-base/v1/building-device/devices")
    Observable<CernoHttpCommonResponse<List<BuildFloorEquipmentModel>>> listDevices(@Body RequestBody requestBody);
    //查询设备详情
    @POST("api/pms-service-base/v1.0/building-device/detail")
    Observable<CernoHttpCommonResponse<SmartHardEquipmentDetailModel>> getDeviceDetail(@Body RequestBody body);
    //修改空间的场景
    @POST("api/pms-service-base/v1.0/building-space/changeSpaceScene")
    Observable<CernoHttpCommonResponse<Object>> changeSpaceScene(@Body RequestBody body);



    //查询面板场景数量
    @GET("api/pms-service-scene/v1/oneClickScene/listSpacePanelScene/{id}")
    Observable<CernoHttpCommonResponse<SceneSpacePanelNumModel>> getSpacePanelScene(@Path("id")String buildingId);

    //更新面板场景
    @POST("api/pms-service-scene/v1/oneClickScene/updatePanelScene")
    Observable<CernoHttpCommonResponse<Object>> updatePanelScene(@Body RequestBody body);

    //设备组
    @POST("api/pms-service-base/v1.0/building-device/listDeviceGroupBySpace")
    Observable<CernoHttpCommonResponse<List<SmartHardEquipmentModel>>> listDeviceGroupBySpace(@Body RequestBody body);

    //一键开关所有设备
    @POST("api/pms-service-base/v1/building-device/allOnAndOff")
    Observable<CernoHttpCommonResponse<Object>> turnAllOnAndOff(@Body RequestBody body);




    //*****************************    智能一键场景   *****************************//
    //查询项目的场景类型
    @POST("/api/pms-service-scene/v1.0/oneClickScene/listProjectSceneType")
    Observable<CernoHttpCommonResponse<List<SceneResponseTypeModel>>> listProjectSceneTypes(@Body RequestBody body);


    //按类型查询场景
    @POST("api/pms-service-scene/v1.0/oneClickScene/listSceneByType")
    Observable<CernoHttpCommonResponse<List<SceneSummaryResponseModel>>> listSceneByType(@Body RequestBody body);

    //查询场景详情
    @GET("api/pms-service-scene/v1.0/oneClickScene/detailApp/{id}")
    Observable<CernoHttpCommonResponse<SceneEditHeadModel>> getSceneDetail(@Path("id") String sId);

    //查询允许通电的区域
    @POST("api/pms-service-scene/v1.0/oneClickScene/querySpaces")
    Observable<CernoHttpCommonResponse<SceneEnergizeSpaceModel>> querySpaces(@Body RequestBody body);

    //查询已选区域
    @GET("api/pms-service-scene/v1.0/oneClickScene/selectedSpaces/{id}/{buildingId}")
    Observable<CernoHttpCommonResponse<List<SceneEnergizeSpaceModel>>> listSelectedSpaces(@Path("id") String id, @Path("buildingId")String buildingId);

    //查询场景设备
    @GET("api/pms-service-scene/v1.0/oneClickScene/batchQueryDevicesApp/{spaceId}")
    Observable<CernoHttpCommonResponse<List<SceneAddItemModel.DeviceItemsBean>>> listSpaceDevices(@Path("spaceId") String spaceId);

    //保存场景
    @POST("api/pms-service-scene/v1.0/oneClickScene/save")
    Observable<CernoHttpCommonResponse<Object>> saveScene(@Body RequestBody body);

    //*****************************    定时任务接口   *****************************//
    //查询列表
    @GET("api/pms-service-base/v1/building-device/listDeviceTask")
    Observable<CernoHttpCommonResponse<List<AhuTimeModel>>> listDeviceTasks(@QueryMap Map<String,Object> paramsMap);
    //创建更新
    @POST("api/pms-service-base/v1/building-device/updateTask")
    Observable<CernoHttpCommonResponse<Object>> updateDeviceTask(@Body RequestBody requestBody);
    //创建更新
    @POST("api/pms-service-base/v1/building-device/saveTask")
    Observable<CernoHttpCommonResponse<Object>> saveDeviceTask(@Body RequestBody requestBody);
    //删除任务
    @POST("api/pms-service-base/v1/scheduled/cancelTask")
    Observable<CernoHttpCommonResponse<Object>> cancelScheduledTask(@QueryMap Map<String,Object> paramsMap);

    /**
     * app  充电接口
     */
    //新增订单
    @POST("api/pms-service-charge/v1/charge-order/save")
    Observable<CernoHttpCommonResponse<CreateOrderModel>> createChargeOrder(@Body RequestBody requestBody);

    //根据条件获取订单列表
    @POST("api/pms-service-charge/v1/charge-order/list-page")
    Observable<CernoHttpCommonResponse<OrderListDetailModel>> listChargeOrderPage(@Body RequestBody requestBody, @QueryMap Map<String,Object> paramsMap);

    //根据ID获取订单详情
    @GET("api/pms-service-charge/v1/charge-order/details/{id}")
    Observable<CernoHttpCommonResponse<OrderStatusDetailModel>> getChargeOrderDetail(@Path("id") String id);

    //取消订单
    @POST("api/pms-service-charge/v1/charge-order/cancel")
    Observable<CernoHttpCommonResponse<Integer>> cancelChargeOrder(@Body RequestBody cancelOrderRequestModel);

    //支付订单
    @POST("api/pms-service-charge/v1/charge-order/pay")
    Observable<CernoHttpCommonResponse<PayModel>> payChargeOrder(@Body RequestBody payRequestModel);
    /**
     * app 充电接口  end
     */

    /**
     * app 退款接口
     */
    //新增退款
    @POST("api/pms-service-charge/v1/refund/save")
    Observable<CernoHttpCommonResponse<Integer>> saveRefund(@Body RequestBody refundModel);
    //取消退款
    @GET("api/pms-service-charge/v1/refund/cancel/{id}")
    Observable<CernoHttpCommonResponse<Integer>> cancelRefund(@Path("id") String id);

    //根据条件返回退款单列表
    @POST("api/pms-service-charge/v1/refund/list-page")
    Observable<CernoHttpCommonResponse<RefundStatusDetailModel>> listRefundPage(@Body RequestBody orderRequestModel, @QueryMap Map<String,Object> paramsMap);

    //查询单个退款单详情
    @GET("api/pms-service-charge/v1/refund/details/{id}")
    Observable<CernoHttpCommonResponse<RefundPayDetailModel>> getRefundDetail(@Path("id") String id);

    /**
     * app 退款接口  end
     */


    //查询告警列表
    @GET("api/pms-energy-analysis/v1/energy-analysis/query/alarmHistory/page")
    Observable<CernoHttpCommonResponse<AlarmListDetailModel>> queryAlarmHistoryPage(@QueryMap Map<String, Object> paramsMap);

    //查询账单信息
    @POST("api/pms-service-charge/v1/bill/bill-order-list-page")
    Observable<CernoHttpCommonResponse<BillQueryListModel>> listBillOrderPage(@Body RequestBody body, @QueryMap Map<String, Object> paramsMap);
}
