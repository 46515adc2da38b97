/*
 * Wraps the mini gateway server calls as RxJava Observables, so no request runs until a caller
 * subscribes. add and modify write the server's result into the local database on an io thread
 * before handing it to the main thread. delete and deleteByFource return null instead of an
 * Observable when the id or MAC is missing. getRouterVersion hands back the raw Response wrapper,
 * while the other calls go through NetworkTransformer.
 */
package com.cyvatix.uled.mini_gateway

import com.cyvatix.uled.mini_gateway.bean.dto.GetRouterVersionDTO
import com.cyvatix.uled.mini_gateway.bean.dto.MiniGatewayDTO
import com.cyvatix.uled.mini_gateway.bean.dto.RouterOTADTO
import com.cyvatix.uled.mini_gateway.bean.dto.UpdateMiniGatewayDTO
import com.cyvatix.uled.mini_gateway.bean.vo.MiniGatewayVO
import com.cyvatix.uled.model.Response
import com.cyvatix.uled.model.dbModel.DBUtils
import com.cyvatix.uled.network.NetworkFactory
import com.cyvatix.uled.network.NetworkTransformer
import com.cyvatix.uled.network.RouterOTAResultBean
import com.cyvatix.uled.network.RouterTimeoutBean
import com.cyvatix.uled.router.bean.MacResetBody
import com.cyvatix.uled.util.NetWorkUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object MiniGatewayRepository {

    /**
     * 添加小网关
     */
    fun add(name: String, version: String, macAddress: String): Observable<MiniGatewayVO> {
        return Observable.fromCallable {
            val timeZone = NetWorkUtils.getTimeZone()
            // Expects a form like "GMT+08:00" or "GMT-05:00", which gives hours 8 or -5 and min 0.
            // Any other form makes split[1] or toInt throw, which fromCallable delivers as onError.
            val split = timeZone.replace("GMT", "").split(":")
            val hours = split[0].toInt()
            val min = split[1].toInt()
            // The suffix is the stored gateway count plus one, so two stored gateways and the name
            // "Gateway" give "Gateway: 3". A MAC such as "AA:BB:CC" is sent as "aabbcc".
            val count = DBUtils.getAllMiniGateway().size + 1
            MiniGatewayDTO(
                name = "${name}: $count",
                macAddr = macAddress.replace(":", "").lowercase(),
                productUUID = 128,
                version = version, timeZoneHour = hours, timeZoneMin = min
            )
        }
            .subscribeOn(Schedulers.io())
            .flatMap {
                // The observeOn(io) before doOnNext keeps the database insert off the main thread.
                // Only the final observeOn delivers the stored value to the main thread.
                NetworkFactory.getApi().addMiniGateway(it)
                    .compose(NetworkTransformer())
                    .observeOn(Schedulers.io())
                    .doOnNext { vo ->
                        DBUtils.addMiniGateway(arrayListOf(vo), false)
                    }
            }
            .observeOn(AndroidSchedulers.mainThread())

    }

    /**
     * 恢复出厂
     */
    fun delete(id: Long?, macAddress: String?): Observable<RouterTimeoutBean>? {
        // Callers must null-check the result, because a missing argument yields null rather than
        // an empty or failing Observable.
        if (id == null || macAddress == null) return null

        val macBody = MacResetBody(macAddress, 0, 0, "routerFactory")

        return NetworkFactory.getApi().routeResetFactoryBySelf(macBody)
            .compose(NetworkTransformer())
    }

    /**
     * 强制删除
     */
    fun deleteByFource(id: Long?, macAddress: String?): Observable<Any>? {
        if (id == null || macAddress == null) return null

        // The id goes into the request as a string, and the MAC is only checked for null.
        return NetworkFactory.getApi().deleteMiniGateway("$id")
            .compose(NetworkTransformer())
    }

    fun modify(macAddress: String, id: Long, name: String): Observable<Any> {
        val body = UpdateMiniGatewayDTO(id = id, name = name)
        return NetworkFactory.getApi().updateMiniGateway(macAddress, body)
            .compose(NetworkTransformer())
            .observeOn(Schedulers.io())

            .doOnNext {
                // The local name changes only after the server emits a value, so an error leaves
                // the stored name as it was.
                DBUtils.updateMiniGateway(id,name)
            }
            .observeOn(AndroidSchedulers.mainThread())

    }

    fun getVersion(macAddress: String?): Observable<RouterTimeoutBean> {
        val getRouterVersionDTO = GetRouterVersionDTO(macAddr = macAddress)
        return NetworkFactory.getApi().getRouteVersion(getRouterVersionDTO)
            .compose(NetworkTransformer())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * This call skips NetworkTransformer, so subscribers get the Response wrapper itself, and it
     * subscribes on io explicitly.
     */
    fun getRouterVersion(mac: String?, start: Long): Observable<Response<RouterTimeoutBean>> {
        val getRouterVersionDTO = RouterOTADTO(start = start, macAddr = mac)
        return NetworkFactory.getApi().routeOTA(getRouterVersionDTO)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * page, size and time are passed to the server unchanged, and the transformed result arrives
     * on the main thread.
     */
    fun getOTAResult(page: Int, size: Int, time: Long): Observable<List<RouterOTAResultBean>> {

        return NetworkFactory.getApi().routerGetOTAResult(page, size, time)
            .compose(NetworkTransformer())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
