package com.cyvatix.uled.model.routerModel

import com.cyvatix.uled.model.Response
import com.cyvatix.uled.network.BackLightControlBody
import com.cyvatix.uled.network.IdSerIdBody
import com.cyvatix.uled.network.NetworkFactory
import com.cyvatix.uled.network.NetworkTransformer
import com.cyvatix.uled.network.RouterTimeoutBean
import com.cyvatix.uled.network.RouterTimerSceneBean2
import com.cyvatix.uled.network.SwFourAndSixSwBody
import com.cyvatix.uled.network.SwitchKeyFunctionBody
import com.cyvatix.uled.network.SwitchModeControlBody
import com.cyvatix.uled.network.SwitchRelayControlBody
import com.cyvatix.uled.network.SwitchResetTimeBody
import com.cyvatix.uled.network.SwitchScreenSaverBody
import com.cyvatix.uled.network.SwitchSendOnMircoFontLVGLBody
import com.cyvatix.uled.network.SwitchSendOnMircoImageLVGLBody
import com.cyvatix.uled.network.SwitchSerIdBody
import com.cyvatix.uled.network.SwitchSetLCDBackgroundLightBody
import com.cyvatix.uled.network.ThirdPartyBean
import com.cyvatix.uled.network.TimerSceneBody
import com.cyvatix.uled.network.TimerSceneStatusBody
import com.cyvatix.uled.switches.bean.KeyBean
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Commands to devices through the router (cloud). The server only accepts a command: errorCode 0
 * and a RouterTimeoutBean with the seconds to wait; the device's answer comes later as a push
 * whose ser_id is the one sent here. Results arrive on the main thread.
 */
object RouterModel {

    private fun <T> command(call: Observable<Response<T>>): Observable<Response<T>>? =
        call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    /** Background light brightness of the switch [meshAddr] of product type [meshType]. */
    fun controlBackLight(ser_id: String, meshType: Int, meshAddr: Int, value: Int): Observable<Response<RouterTimeoutBean>>? =
        command(NetworkFactory.getApi().controlBackLight(BackLightControlBody(ser_id, meshType, meshAddr, value)))

    /** The keys of a four-key ("3027") or six-key ("3028") switch. */
    fun configFourAndSixSw(ser_id: String, switchId: Long, groupType: Int, listKeys: List<KeyBean>): Observable<Response<RouterTimeoutBean>>? =
        command(NetworkFactory.getApi().configFourAndSixSw(SwFourAndSixSwBody(ser_id, switchId.toInt(), groupType, listKeys)))

    /** Asks the smart switch [id], bound to the router [boundMac], for its relay states. */
    fun getSmartRelayStatus(ser_id: String, id: Int, boundMac: String?): Observable<Response<RouterTimeoutBean>>? =
        command(NetworkFactory.getApi().getSmartRelayStatus(IdSerIdBody(id, ser_id, boundMac ?: "")))

    /** Sets the relays in the [keyIndex] bit mask to the bits of [onOff]. */
    fun controlRelayStatus(ser_id: String, meshType: Int, meshAddr: Int, keyIndex: Int, onOff: Int): Observable<Response<RouterTimeoutBean>>? =
        command(NetworkFactory.getApi().controlRelayStatus(SwitchRelayControlBody(ser_id, meshType, meshAddr, keyIndex, onOff)))

    /** One part of a key-name font for the display switch [macAddr]. */
    fun controlOnMircoFontLVGL(ser_id: String, macAddr: String, data: ByteArray): Observable<Response<RouterTimeoutBean>>? =
        command(NetworkFactory.getApi().controlOnMircoFontLVGL(SwitchSendOnMircoFontLVGLBody(ser_id, macAddr, data)))

    /** The function of one key of a display switch. */
    fun controlSwitchKeyFunction(
        ser_id: String, meshAddr: Int, keyId: Int, keyFunctionType: Int, featureId: Int,
        reserveValue_A: Int, reserveValue_B: Int
    ): Observable<Response<RouterTimeoutBean>>? =
        command(NetworkFactory.getApi().controlSwitchKeyFunction(
            SwitchKeyFunctionBody(ser_id, meshAddr, keyId, keyFunctionType, featureId, reserveValue_A, reserveValue_B)))

    /** The third-party clouds the router can share its devices with. */
    fun appThirdParty(): Observable<List<ThirdPartyBean>>? =
        NetworkFactory.getApi().appThirdParty().compose(NetworkTransformer())

    /** Uploads the account's devices to the third-party cloud [id]. */
    fun updateToThirdParty(id: Int): Observable<Any>? =
        NetworkFactory.getApi().updateToThirdParty(id).compose(NetworkTransformer())

    /** Turns the router timer [id] on (1) or off (0). */
    fun routeTimerSceneStatus(id: Int, status: Int, ser_id: String): Observable<Response<RouterTimeoutBean>>? =
        command(NetworkFactory.getApi().routeTimerSceneStatus(TimerSceneStatusBody(id, status, ser_id)))

    /** Adds a timer scene to the router or super switch named in the body's routerMacAddr. */
    fun addTimerScene(body: TimerSceneBody): Observable<Any>? =
        NetworkFactory.getApi().addTimerScene(body).compose(NetworkTransformer())

    /** Gives the timer scene [id] the settings of [body]. */
    fun updateTimerScene(id: Int, body: TimerSceneBody): Observable<Any>? =
        NetworkFactory.getApi().updateTimerScene(id, body).compose(NetworkTransformer())

    /** The timer scenes of the router or switch [macAddr]. */
    fun routeTimerNewSceneList(macAddr: String): Observable<List<RouterTimerSceneBean2>>? =
        NetworkFactory.getApi().routeTimerNewSceneList(macAddr).compose(NetworkTransformer())

    fun controlSetLCDBackgroundLight(ser_id: String, meshAddr: Int, displayBri: Int): Observable<Response<RouterTimeoutBean>>? =
        command(NetworkFactory.getApi().controlSetLCDBackgroundLight(SwitchSetLCDBackgroundLightBody(ser_id, meshAddr, displayBri)))

    fun controlSetScreenSaverBriAndTime(ser_id: String, meshAddr: Int, bri: Int, time: Int): Observable<Response<RouterTimeoutBean>>? =
        command(NetworkFactory.getApi().controlSetScreenSaverBriAndTime(SwitchScreenSaverBody(ser_id, meshAddr, bri, time)))

    fun controlSetResetTime(ser_id: String, meshAddr: Int, resetTime: Int): Observable<Response<RouterTimeoutBean>>? =
        command(NetworkFactory.getApi().controlSetResetTime(SwitchResetTimeBody(ser_id, meshAddr, resetTime)))

    /** Asks the display switch for the list of its images. */
    fun controlGetOnMircoImages(ser_id: String, meshAddr: Int): Observable<Response<RouterTimeoutBean>>? =
        command(NetworkFactory.getApi().controlGetOnMircoImages(SwitchSerIdBody(ser_id, meshAddr)))

    /** Shows image [imageIdx] of type [imageType] at [targetIdx] on the display switch [macAddr]. */
    fun controlOnMircoImageLVGL(
        ser_id: String, macAddr: String, targetIdx: Int, imageIdx: Int, imageType: Int, imageName: String?
    ): Observable<Response<RouterTimeoutBean>>? =
        command(NetworkFactory.getApi().controlOnMircoImageLVGL(
            SwitchSendOnMircoImageLVGLBody(ser_id, macAddr, targetIdx, imageIdx, imageType, imageName ?: "")))

    /** Display (0) or key (1) mode of the display switch. */
    fun controlSwitchModel(ser_id: String, meshAddr: Int, type: Int): Observable<Response<RouterTimeoutBean>>? =
        command(NetworkFactory.getApi().controlSwitchModel(SwitchModeControlBody(ser_id, meshAddr, type)))

    fun controlGetOnMircoFirmwareVersion(ser_id: String, meshAddr: Int): Observable<Response<RouterTimeoutBean>>? =
        command(NetworkFactory.getApi().controlGetOnMircoFirmwareVersion(SwitchSerIdBody(ser_id, meshAddr)))
}
