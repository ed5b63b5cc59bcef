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
import com.eltalix.smart.property.model.scene.edit.EnergizeSpaceModel;
import com.eltalix.smart.property.model.scene.edit.SceneAddItemModel;
import com.eltalix.smart.property.model.scene.edit.SceneEditHeadModel;
import com.eltalix.smart.property.model.scene.edit.SceneEnergizeSpaceModel;
import com.eltalix.smart.property.model.smart.SmartHardEquipmentDetailModel;
import com.eltalix.smart.property.model.smart.SmartHardEquipmentModel;
import com.eltalix.smart.property.model.smart.SmartHardProjectFloorShopModel;

import g.a.g_2;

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
    g_2<CernoHttpCommonResponse<LoginModel>> login(@Body RequestBody RequestBody);

    //下发命令
    @POST("api/agent/v1.0/command")
    g_2<CernoHttpCommonResponse<List<CommandResultModel>>> sendCommand(@Body RequestBody requestBody);

    //智能硬件 获取所有项目
    //项目列表
    @GET("api/pms-service-base/v1/project/allProjects")
    g_2<CernoHttpCommonResponse<List<AllProjectModel>>> listAllProjects();

    //查询所有的楼层
    @POST("api/pms-service-base/v1/building-floor/floors")
    g_2<CernoHttpCommonResponse<List<BuildFloorModel>>> listFloors(@Body RequestBody body);

    //楼栋下的楼层列表
    @POST("api/pms-service-base/v1.0/building/listBuildingTree")
    g_2<CernoHttpCommonResponse<List<SmartHardProjectFloorShopModel>>> listBuildingTree(@Body RequestBody requestBody);
    //查询设备列表
    @POST("api/pms-service-base/v1/building-device/devices")
    g_2<CernoHttpCommonResponse<List<BuildFloorEquipmentModel>>> listDevices(@Body RequestBody requestBody);
    //查询设备详情
    @POST("api/pms-service-base/v1.0/building-device/detail")
    g_2<CernoHttpCommonResponse<SmartHardEquipmentDetailModel>> getDeviceDetail(@Body RequestBody body);
    //修改空间的场景
    @POST("api/pms-service-base/v1.0/building-space/changeSpaceScene")
    g_2<CernoHttpCommonResponse<Object>> changeSpaceScene(@Body RequestBody body);



    //查询面板场景数量
    @GET("api/pms-service-scene/v1/oneClickScene/listSpacePanelScene/{id}")
    g_2<CernoHttpCommonResponse<SceneSpacePanelNumModel>> getSpacePanelScene(@Path("id")String buildingId);

    //更新面板场景
    @POST("api/pms-service-scene/v1/oneClickScene/updatePanelScene")
    g_2<CernoHttpCommonResponse<Object>> updatePanelScene(@Body RequestBody body);

    //设备组
    @POST("api/pms-service-base/v1.0/building-device/listDeviceGroupBySpace")
    g_2<CernoHttpCommonResponse<List<SmartHardEquipmentModel>>> listDeviceGroupBySpace(@Body RequestBody body);

    //一键开关所有设备
    @POST("api/pms-service-base/v1/building-device/allOnAndOff")
    g_2<CernoHttpCommonResponse<Object>> turnAllOnAndOff(@Body RequestBody body);




    //*****************************    智能一键场景   *****************************//
    //查询项目的场景类型
    @POST("/api/pms-service-scene/v1.0/oneClickScene/listProjectSceneType")
    g_2<CernoHttpCommonResponse<List<SceneResponseTypeModel>>> listProjectSceneTypes(@Body RequestBody body);


    //按类型查询场景
    @POST("api/pms-service-scene/v1.0/oneClickScene/listSceneByType")
    g_2<CernoHttpCommonResponse<List<SceneSummaryResponseModel>>> listSceneByType(@Body RequestBody body);

    //查询场景详情
    @GET("api/pms-service-scene/v1.0/oneClickScene/detailApp/{id}")
    g_2<CernoHttpCommonResponse<SceneEditHeadModel>> getSceneDetail(@Path("id") String sId);

    //查询允许通电的区域
    @POST("api/pms-service-scene/v1.0/oneClickScene/querySpaces")
    g_2<CernoHttpCommonResponse<EnergizeSpaceModel>> querySpaces(@Body RequestBody body);

    //查询已选区域
    @GET("api/pms-service-scene/v1.0/oneClickScene/selectedSpaces/{id}/{buildingId}")
    g_2<CernoHttpCommonResponse<List<SceneEnergizeSpaceModel>>> listSelectedSpaces(@Path("id") String id, @Path("buildingId")String buildingId);

    //查询场景设备
    @GET("api/pms-service-scene/v1.0/oneClickScene/batchQueryDevicesApp/{spaceId}")
    g_2<CernoHttpCommonResponse<List<SceneAddItemModel.DeviceItemsBean>>> listSpaceDevices(@Path("spaceId") String spaceId);

    //保存场景
    @POST("api/pms-service-scene/v1.0/oneClickScene/save")
    g_2<CernoHttpCommonResponse<Object>> saveScene(@Body RequestBody body);

    //*****************************    定时任务接口   *****************************//
    //查询列表
    @GET("api/pms-service-base/v1/building-device/listDeviceTask")
    g_2<CernoHttpCommonResponse<List<AhuTimeModel>>> listDeviceTasks(@QueryMap Map<String,Object> paramsMap);
    //创建更新
    @POST("api/pms-service-base/v1/building-device/updateTask")
    g_2<CernoHttpCommonResponse<Object>> updateDeviceTask(@Body RequestBody requestBody);
    //创建更新
    @POST("api/pms-service-base/v1/building-device/saveTask")
    g_2<CernoHttpCommonResponse<Object>> saveDeviceTask(@Body RequestBody requestBody);
    //删除任务
    @POST("api/pms-service-base/v1/scheduled/cancelTask")
    g_2<CernoHttpCommonResponse<Object>> cancelScheduledTask(@QueryMap Map<String,Object> paramsMap);

    /**
     * app  充电接口
     */
    //新增订单
    @POST("api/pms-service-charge/v1/charge-order/save")
    g_2<CernoHttpCommonResponse<CreateOrderModel>> createChargeOrder(@Body RequestBody requestBody);

    //根据条件获取订单列表
    @POST("api/pms-service-charge/v1/charge-order/list-page")
    g_2<CernoHttpCommonResponse<OrderListDetailModel>> listChargeOrderPage(@Body RequestBody requestBody, @QueryMap Map<String,Object> paramsMap);

    //根据ID获取订单详情
    @GET("api/pms-service-charge/v1/charge-order/details/{id}")
    g_2<CernoHttpCommonResponse<OrderStatusDetailModel>> getChargeOrderDetail(@Path("id") String id);

    //取消订单
    @POST("api/pms-service-charge/v1/charge-order/cancel")
    g_2<CernoHttpCommonResponse<Integer>> cancelChargeOrder(@Body RequestBody cancelOrderRequestModel);

    //支付订单
    @POST("api/pms-service-charge/v1/charge-order/pay")
    g_2<CernoHttpCommonResponse<PayModel>> payChargeOrder(@Body RequestBody payRequestModel);
    /**
     * app 充电接口  end
     */

    /**
     * app 退款接口
     */
    //新增退款
    @POST("api/pms-service-charge/v1/refund/save")
    g_2<CernoHttpCommonResponse<Integer>> saveRefund(@Body RequestBody refundModel);
    //取消退款
    @GET("api/pms-service-charge/v1/refund/cancel/{id}")
    g_2<CernoHttpCommonResponse<Integer>> cancelRefund(@Path("id") String id);

    //根据条件返回退款单列表
    @POST("api/pms-service-charge/v1/refund/list-page")
    g_2<CernoHttpCommonResponse<RefundStatusDetailModel>> listRefundPage(@Body RequestBody orderRequestModel, @QueryMap Map<String,Object> paramsMap);

    //查询单个退款单详情
    @GET("api/pms-service-charge/v1/refund/details/{id}")
    g_2<CernoHttpCommonResponse<RefundPayDetailModel>> getRefundDetail(@Path("id") String id);

    /**
     * app 退款接口  end
     */


    //查询告警列表
    @GET("api/pms-energy-analysis/v1/energy-analysis/query/alarmHistory/page")
    g_2<CernoHttpCommonResponse<AlarmListDetailModel>> queryAlarmHistoryPage(@QueryMap Map<String, Object> paramsMap);

    //查询账单信息
    @POST("api/pms-service-charge/v1/bill/bill-order-list-page")
    g_2<CernoHttpCommonResponse<BillQueryListModel>> listBillOrderPage(@Body RequestBody body, @QueryMap Map<String, Object> paramsMap);
}
