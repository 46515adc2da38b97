/*
 * Declares every endpoint of the cloud server as a Retrofit interface; Retrofit reads each
 * method's verb, path, query, header and body annotations and turns a call into an HTTP request,
 * with Gson writing bodies and reading replies. NetworkFactory.create builds one implementation
 * for getApi() and another on the load host for getLoadApi(), so any method can be called on
 * either base URL. With the plain RxJava2 call adapter, a request runs only when the returned
 * Observable is subscribed, and on the subscribing thread, so callers compose NetworkTransformer
 * to move it onto the IO scheduler and unwrap the Response.
 */
package com.cyvatix.uled.network;

import com.cyvatix.uled.mini_gateway.bean.dto.GetRouterVersionDTO;
import com.cyvatix.uled.mini_gateway.bean.dto.MiniGatewayDTO;
import com.cyvatix.uled.mini_gateway.bean.dto.RouterOTADTO;
import com.cyvatix.uled.mini_gateway.bean.dto.UpdateMiniGatewayDTO;
import com.cyvatix.uled.mini_gateway.bean.vo.MiniGatewayVO;
import com.cyvatix.uled.model.Response;
import com.cyvatix.uled.model.dbModel.DbGroup;
import com.cyvatix.uled.model.dbModel.DbLogRecord;
import com.cyvatix.uled.model.dbModel.DbRegion;
import com.cyvatix.uled.model.dbModel.DbScene;
import com.cyvatix.uled.model.dbModel.DbSuperSwitch;
import com.cyvatix.uled.model.routerModel.MeshListTypeMacBody;
import com.cyvatix.uled.router.GroupBlinkBodyBean;
import com.cyvatix.uled.router.bean.MacResetBody;
import com.cyvatix.uled.switches.superswitch.bean.BindMultiSwitchBody;
import com.cyvatix.uled.switches.superswitch.bean.SuperInsertToInNetBean;
import com.cyvatix.uled.switches.superswitch.bean.SuperNameBean;
import com.cyvatix.uled.switches.superswitch.bean.SuperSwitchBean2;
import com.cyvatix.uled.switches.superswitch.bean.UploadBackBean;
import com.cyvatix.uled.switches.superswitch.bean.UploadLogoBean;
import com.cyvatix.uled.switches.superswitch.bean.UploadMusicBean;
import com.cyvatix.uled.switches.superswitch.bean.Weather;
import com.google.gson.JsonArray;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The cloud server's HTTP API (NetworkFactory.getApi()). Every call answers a Response: the
 * payload in "data" when errorCode is 0. The account is named by the "token" header, which
 * NetworkFactory adds when a call does not pass it.
 */
public interface RequestInterface {

    // ---- account, user, region ----

    /** true when the account is signed in on another phone. */
    @GET("account/loginState")
    Observable<Response<Boolean>> checkLoginState(@Query("account") String account);

    /**
     * No token parameter, so NetworkFactory's interceptor names the account from DBUtils.lastUser;
     * with nobody signed in, the request goes out without a token.
     */
    @DELETE("user/unregister")
    Observable<Response<Object>> unregisterAccount();

    /** Stores the region's mesh data (last generated mesh address, install mesh). */
    @PUT("region/{id}/mesh")
    Observable<Response<Object>> updateMesh(@Path("id") int regionId, @Body DbRegion region);

    // ---- sync of the local database (tables by greenDAO name, e.g. DB_GROUP) ----

    @GET("sync/{table}")
    Observable<Response<JsonArray>> getSyncData(@Header("token") String token, @Path("table") String table);

    /**
     * The explicit token is kept as given, because the interceptor only adds its own when the
     * request has no "token" header; the row is written as the JSON body by Gson.
     */
    @PUT("sync/{table}/{id}")
    Observable<Response<Object>> putSyncData(@Header("token") String token, @Path("table") String table,
                                             @Path("id") long id, @Body Object row);

    @DELETE("sync/{table}/{id}")
    Observable<Response<Object>> deleteSyncData(@Header("token") String token, @Path("table") String table,
                                                @Path("id") long id);

    /**
     * The records go as one JSON array in the body, so an empty list still makes a request.
     */
    @POST("log/upload")
    Observable<Response<Object>> uploadLogRecords(@Header("token") String token, @Body List<DbLogRecord> records);

    // ---- groups and scenes ----

    @GET("group/list")
    Observable<Response<List<DbGroup>>> getGroupList(@Header("token") String token);

    /**
     * Like getGroupList, the reply list is read by Gson straight into database model objects.
     */
    @GET("scene/list")
    Observable<Response<List<DbScene>>> getSceneList(@Header("token") String token);

    // ---- super switches ----

    @POST("superSwitch/add")
    Observable<Response<Object>> superSwitchAddToUser(@Body SuperInsertToInNetBean bean);

    /**
     * Pairs with updateSuperSwitchKeys2 and the list/list2 reads: the same keys in two model
     * forms, DbSuperSwitch and SuperSwitchBean2.
     */
    @PUT("superSwitch/keys")
    Observable<Response<Object>> updateSuperSwitchKeys(@Body DbSuperSwitch bean);

    @PUT("superSwitch/keys2")
    Observable<Response<Object>> updateSuperSwitchKeys2(@Body SuperSwitchBean2 bean);

    @HTTP(method = "DELETE", path = "superSwitch", hasBody = true)
    Observable<Response<Object>> deleteSuperSwitch(@Body SuperSwitchDelBody bean);

    /**
     * The MAC address goes into the path and is URL-encoded by Retrofit, since encoded is not set.
     */
    @DELETE("superSwitch/icon/{macAddr}")
    Observable<Response<Object>> deleteSuperSwitchIcon(@Path("macAddr") String macAddr);

    @PUT("superSwitch/name")
    Observable<Response<Object>> updateSuperSwitchName(@Body SuperNameBean bean);

    @POST("superSwitch/bindMultiSwitch")
    Observable<Response<Object>> bindMultiSwitchHttp(@Body BindMultiSwitchBody body);

    @GET("superSwitch/{macAddr}")
    Observable<Response<DbSuperSwitch>> getSuperSwitchByMac(@Path("macAddr") String macAddr);

    /**
     * Upload and delete answer a RouterTimeoutBean: only how many seconds to wait for the real
     * outcome.
     */
    @POST("superSwitch/background")
    Observable<Response<RouterTimeoutBean>> uploadBackground(@Body UploadBackBean bean);

    @HTTP(method = "DELETE", path = "superSwitch/background", hasBody = true)
    Observable<Response<RouterTimeoutBean>> deleteBackground(@Body UploadBackBean bean);

    @POST("superSwitch/music")
    Observable<Response<RouterTimeoutBean>> uploadMusic(@Body UploadMusicBean bean);

    @HTTP(method = "DELETE", path = "superSwitch/music", hasBody = true)
    Observable<Response<RouterTimeoutBean>> deleteMusic(@Body UploadMusicBean bean);

    @POST("superSwitch/bind")
    Observable<Response<Object>> bindSuperSwitch(@Body MeshListTypeMacBody body);

    @POST("superSwitch/unbind")
    Observable<Response<Object>> unbindSuperSwitch(@Body GroupBlinkBodyBean body);

    @GET("superSwitch/list")
    Observable<Response<List<DbSuperSwitch>>> getAllSuperSwitch();

    @GET("superSwitch/list2")
    Observable<Response<List<SuperSwitchBean2>>> getAllSuperSwitch2();

    /** 1 = online. */
    @GET("superSwitch/status/{macAddr}")
    Observable<Response<Integer>> getSuperSwitchStatus(@Path("macAddr") String macAddr);

    @GET("superSwitch/capacity")
    Observable<Response<RouterTimeoutBean>> getMSCapacity(@Query("ser_id") String serId, @Query("macAddr") String macAddr);

    @GET("superSwitch/version")
    Observable<Response<RouterTimeoutBean>> getSuperSwitchVersion(@Query("ser_id") String serId, @Query("macAddr") String macAddr);

    /**
     * Logo upload and delete share UploadLogoBean, as background and music share their own beans.
     */
    @POST("superSwitch/logo")
    Observable<Response<RouterTimeoutBean>> upLoadLogoImage(@Body UploadLogoBean bean);

    @HTTP(method = "DELETE", path = "superSwitch/logo", hasBody = true)
    Observable<Response<RouterTimeoutBean>> deleteLogoImage(@Body UploadLogoBean bean);

    /** Served by the file/weather host (NetworkFactory.getLoadApi()). */
    @GET("weather")
    Observable<Response<Weather>> getWeather(@Query("city") String city);

    // ---- mini gateways and routers ----

    @POST("miniGateway")
    Observable<Response<MiniGatewayVO>> addMiniGateway(@Body MiniGatewayDTO dto);

    /**
     * Deleting goes by the gateway's id, while updateMiniGateway below goes by its MAC address.
     */
    @DELETE("miniGateway/{id}")
    Observable<Response<Object>> deleteMiniGateway(@Path("id") String id);

    @PUT("miniGateway/{macAddr}")
    Observable<Response<Object>> updateMiniGateway(@Path("macAddr") String macAddr, @Body UpdateMiniGatewayDTO dto);

    /**
     * The router accepts the reset and answers only the time to wait for its result.
     */
    @POST("router/resetFactoryBySelf")
    Observable<Response<RouterTimeoutBean>> routeResetFactoryBySelf(@Body MacResetBody body);

    @POST("router/version")
    Observable<Response<RouterTimeoutBean>> getRouteVersion(@Body GetRouterVersionDTO dto);

    /**
     * Starts a router upgrade; its outcome is read later through routerGetOTAResult.
     */
    @POST("router/ota")
    Observable<Response<RouterTimeoutBean>> routeOTA(@Body RouterOTADTO dto);

    /**
     * Results come a page at a time (page, size); each RouterOTAResultBean has status 0 when done,
     * else a failedCode.
     */
    @GET("router/ota/result")
    Observable<Response<List<RouterOTAResultBean>>> routerGetOTAResult(@Query("page") int page, @Query("size") int size,
                                                                     @Query("time") long time);

    // ---- firmware of the mesh devices ----

    /** The newest firmware version the cloud holds for the product (errorCode 50002: none). */
    @GET("firmware/{productUUID}")
    Observable<Response<String>> getNewestFirmware(@Path("productUUID") int productUUID);

    /** The firmware file of that product and version. */
    @retrofit2.http.Streaming
    @GET("firmware/{productUUID}/{version}")
    Observable<okhttp3.ResponseBody> downloadFirmware(@Path("productUUID") int productUUID, @Path("version") String version);

    /**
     * Lists the third-party clouds offered; updateToThirdParty selects one by its id.
     */
    @GET("router/thirdParty")
    Observable<Response<List<ThirdPartyBean>>> appThirdParty();

    @PUT("router/thirdParty/{id}")
    Observable<Response<Object>> updateToThirdParty(@Path("id") int id);

    /**
     * The router's timers for the given MAC, each a RouterTimerSceneBean2 with its week bit mask
     * and date range.
     */
    @GET("router/timerScene/list")
    Observable<Response<List<RouterTimerSceneBean2>>> routeTimerNewSceneList(@Query("macAddr") String macAddr);

    /**
     * Switching a timer on or off goes through the router, so the reply is a wait time rather than
     * the new state.
     */
    @PUT("router/timerScene/status")
    Observable<Response<RouterTimeoutBean>> routeTimerSceneStatus(@Body TimerSceneStatusBody body);

    /**
     * The same TimerSceneBody serves updateTimerScene, where the path id picks the timer to
     * change.
     */
    @POST("router/timerScene/add")
    Observable<Response<Object>> addTimerScene(@Body TimerSceneBody body);

    /** The timer scene [id] takes the settings of the body. */
    @POST("router/timerScene/update/{id}")
    Observable<Response<Object>> updateTimerScene(@Path("id") int id, @Body TimerSceneBody body);

    /** Removes the (old, Bluetooth) gateway [id] from the account. */
    @DELETE("gw/{id}")
    Observable<Response<String>> deleteGw(@Path("id") long id);

    // ---- switch commands through the router: the reply gives the seconds to wait for the push ----

    @POST("router/control/backLight")
    Observable<Response<RouterTimeoutBean>> controlBackLight(@Body BackLightControlBody body);

    /**
     * Like every call in this section, only the router's acceptance comes back here; the device's
     * answer is pushed later within the returned timeout.
     */
    @POST("router/configFourAndSixSw")
    Observable<Response<RouterTimeoutBean>> configFourAndSixSw(@Body SwFourAndSixSwBody body);

    /**
     * The relay states themselves arrive in that later push, not in this reply.
     */
    @POST("router/getRelayStatus")
    Observable<Response<RouterTimeoutBean>> getSmartRelayStatus(@Body IdSerIdBody body);

    /**
     * Example: keyIndex 0b101 with onOff 0b001 turns key 0 on and key 2 off, leaving key 1
     * unchanged.
     */
    @POST("router/control/relayStatus")
    Observable<Response<RouterTimeoutBean>> controlRelayStatus(@Body SwitchRelayControlBody body);

    /**
     * The reserve values carry the group address bytes or the scene id, depending on the key
     * function chosen.
     */
    @POST("router/control/switchKeyFunction")
    Observable<Response<RouterTimeoutBean>> controlSwitchKeyFunction(@Body SwitchKeyFunctionBody body);

    @POST("router/control/switchModel")
    Observable<Response<RouterTimeoutBean>> controlSwitchModel(@Body SwitchModeControlBody body);

    /**
     * The body sets the reset time of the switch at its mesh address.
     */
    @POST("router/control/resetTime")
    Observable<Response<RouterTimeoutBean>> controlSetResetTime(@Body SwitchResetTimeBody body);

    @POST("router/control/lcdBackgroundLight")
    Observable<Response<RouterTimeoutBean>> controlSetLCDBackgroundLight(@Body SwitchSetLCDBackgroundLightBody body);

    /**
     * Brightness and idle time go in one request, so both are sent even when only one changes.
     */
    @POST("router/control/screenSaver")
    Observable<Response<RouterTimeoutBean>> controlSetScreenSaverBriAndTime(@Body SwitchScreenSaverBody body);

    /**
     * SwitchSerIdBody carries only ser_id and mesh address; the list itself comes in the later
     * push.
     */
    @POST("router/control/onMircoImages")
    Observable<Response<RouterTimeoutBean>> controlGetOnMircoImages(@Body SwitchSerIdBody body);

    /**
     * Same body as the image list; the firmware version arrives in the push.
     */
    @POST("router/control/onMircoFirmwareVersion")
    Observable<Response<RouterTimeoutBean>> controlGetOnMircoFirmwareVersion(@Body SwitchSerIdBody body);

    /**
     * Each chunk of image data is one router command with its own wait time.
     */
    @POST("router/control/onMircoImageLVGL")
    Observable<Response<RouterTimeoutBean>> controlOnMircoImageLVGL(@Body SwitchSendOnMircoImageLVGLBody body);

    /**
     * Font data is sent the same way as image data, through its own body type.
     */
    @POST("router/control/onMircoFontLVGL")
    Observable<Response<RouterTimeoutBean>> controlOnMircoFontLVGL(@Body SwitchSendOnMircoFontLVGLBody body);
}
