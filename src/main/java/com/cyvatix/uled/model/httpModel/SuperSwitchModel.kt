/*
 * Wraps the remote API for switch records and keeps those records in step when groups or scenes
 * change locally. Most functions pass a request body or MAC address to an API from NetworkFactory,
 * run the call on the RxJava IO scheduler and deliver results on the Android main thread. They
 * return the Observable without subscribing, so the caller starts the request and handles its
 * result. dbSuperSwitchToBean reads a stored record by MAC and turns its JSON-string music and
 * picture lists into typed lists inside a SuperSwitchBean2. The last five functions fetch every
 * record through allSuperSwitch2, edit matching key entries in memory and upload each changed
 * record again through superSwitchUpdateKey2; they subscribe themselves and drop fetch errors.
 */
package com.cyvatix.uled.model.httpModel

import com.blankj.utilcode.util.LogUtils
import com.cyvatix.uled.model.Response
import com.cyvatix.uled.model.dbModel.DBUtils
import com.cyvatix.uled.model.dbModel.DbGroup
import com.cyvatix.uled.model.dbModel.DbScene
import com.cyvatix.uled.model.dbModel.DbSuperSwitch
import com.cyvatix.uled.model.routerModel.MeshListTypeMacBody
import com.cyvatix.uled.network.NetworkFactory
import com.cyvatix.uled.network.NetworkTransformer
import com.cyvatix.uled.network.RouterTimeoutBean
import com.cyvatix.uled.network.SuperSwitchDelBody
import com.cyvatix.uled.router.GroupBlinkBodyBean
import com.cyvatix.uled.switches.superswitch.bean.BindMultiSwitchBody
import com.cyvatix.uled.switches.superswitch.bean.KeyMusics
import com.cyvatix.uled.switches.superswitch.bean.KeyPics
import com.cyvatix.uled.switches.superswitch.bean.SuperInsertToInNetBean
import com.cyvatix.uled.switches.superswitch.bean.SuperNameBean
import com.cyvatix.uled.switches.superswitch.bean.SuperSwitchActions
import com.cyvatix.uled.switches.superswitch.bean.SuperSwitchBean2
import com.cyvatix.uled.switches.superswitch.bean.UploadBackBean
import com.cyvatix.uled.switches.superswitch.bean.UploadLogoBean
import com.cyvatix.uled.switches.superswitch.bean.UploadMusicBean
import com.cyvatix.uled.switches.superswitch.bean.Weather
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONArray
import org.json.JSONObject

/**
 * A stateless singleton with no fields, so its functions share nothing and can be called in any
 * order from any thread.
 */
object SuperSwitchModel {
    /**
     * Every wrapper here uses the same pair: subscribeOn(Schedulers.io()) keeps the request off
     * the main thread, and observeOn(mainThread) lets subscriber callbacks update views directly.
     * If observeOn is dropped, callers that touch the UI in their callbacks would run on an IO
     * thread.
     */
    fun superSwitchAddToUser(bean: SuperInsertToInNetBean): Observable<Response<Any>> {
        return NetworkFactory.getApi().superSwitchAddToUser(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }
    /**
     * Sends the whole DbSuperSwitch entity. Its result is typed as a nullable Response, unlike
     * superSwitchUpdateKey2, whose Response is non-null.
     */
    fun superSwitchUpdateKey(bean: DbSuperSwitch): Observable<Response<Any>?> {
        return NetworkFactory.getApi().updateSuperSwitchKeys(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }
    /**
     * Sends a SuperSwitchBean2, the shape built by dbSuperSwitchToBean and also the shape sent by
     * the group and scene maintenance functions below.
     */
    fun superSwitchUpdateKey2(bean: SuperSwitchBean2): Observable<Response<Any>> {
        return NetworkFactory.getApi().updateSuperSwitchKeys2(bean)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
    fun deleteSuperSwitch(macAddr: String, ser_id: String): Observable<Response<Any>?> {
        // The body takes the MAC first and ser_id second, which is the order of this function's
        // parameters.
        val bean = SuperSwitchDelBody(macAddr, ser_id)
        return NetworkFactory.getApi().deleteSuperSwitch(bean)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
    fun deleteSuperSwitchIcon(macAddr: String): Observable<Response<Any>> {
        return NetworkFactory.getApi().deleteSuperSwitchIcon(macAddr)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
    fun updateSuperSwitchName(name: String, macAddr: String): Observable<Response<Any>> {
        val bean = SuperNameBean(name, macAddr)
        return NetworkFactory.getApi().updateSuperSwitchName(bean)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
    fun bindMultiSwitchHttp(meshAddrs: List<Int>, meshType: Int, macAddr: String): Observable<Response<Any>?> {
        // Packs all mesh addresses into one body with a single meshType and MAC, so one request
        // covers the whole list.
        val bodyBody = BindMultiSwitchBody(meshAddrs, meshType, macAddr)
        return NetworkFactory.getApi().bindMultiSwitchHttp(bodyBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun getWeather(city: String): Observable<Response<Weather>> {
        // Goes through getLoadApi() rather than getApi(), unlike every other call here.
        return NetworkFactory.getLoadApi().getWeather(city)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun getSuperSwitchByMac(macAddr: String): Observable<Response<DbSuperSwitch?>> {
        return NetworkFactory.getApi().getSuperSwitchByMac(macAddr)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun uploadBackground(bean: UploadBackBean): Observable<Response<RouterTimeoutBean>> {
        return NetworkFactory.getApi().uploadBackground(bean)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun deleteBackground(bean: UploadBackBean): Observable<Response<RouterTimeoutBean>> {
        return NetworkFactory.getApi().deleteBackground(bean)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun uploadMusic(bean: UploadMusicBean): Observable<Response<RouterTimeoutBean>> {
        return NetworkFactory.getApi().uploadMusic(bean)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun deleteMusic(bean: UploadMusicBean): Observable<Response<RouterTimeoutBean>> {
        return NetworkFactory.getApi().deleteMusic(bean)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun bindSuperSwitch(body: MeshListTypeMacBody): Observable<Response<Any>?>{
        return NetworkFactory.getApi().bindSuperSwitch(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
    fun unbindSuperSwitch(body: GroupBlinkBodyBean): Observable<Response<Any>?> {
        return NetworkFactory.getApi().unbindSuperSwitch(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
    fun getAllSuperSwitch(): Observable<Response<List<DbSuperSwitch>?>> {
        // Reads the allSuperSwitch property, which yields DbSuperSwitch entities. The maintenance
        // functions below use allSuperSwitch2 instead, which yields SuperSwitchBean2 objects.
        return NetworkFactory.getApi().allSuperSwitch
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The payload is Int?, so subscribers must handle a response that carries no status value.
     */
    fun getSuperSwitchStatus(macAddr: String): Observable<Response<Int?>> {
        return  NetworkFactory.getApi().getSuperSwitchStatus(macAddr)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
    fun getMSCapacity(ser_id: String, macAddr: String): Observable<Response<RouterTimeoutBean>>{
        return NetworkFactory.getApi().getMSCapacity( ser_id,macAddr)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
    fun getSuperSwitchVersion(ser_id: String,macAddr: String): Observable<Response<RouterTimeoutBean>> {
        return NetworkFactory.getApi().getSuperSwitchVersion(ser_id,macAddr)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
    fun upLoadLogoImage(uploadLogoBean: UploadLogoBean): Observable<Response<RouterTimeoutBean>> {
        return NetworkFactory.getApi().upLoadLogoImage(uploadLogoBean)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
    fun deleteLogoImage(uploadLogoBean: UploadLogoBean): Observable<Response<RouterTimeoutBean>> {
        return NetworkFactory.getApi().deleteLogoImage(uploadLogoBean)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Builds an upload bean from the locally stored record for macAddr, using list as the new key
     * actions. It runs synchronously on the calling thread because it reads through DBUtils.
     */
    fun dbSuperSwitchToBean(macAddr: String?,list: ArrayList<SuperSwitchActions>):SuperSwitchBean2 {
        // A null macAddr skips the lookup, so the function returns a bean that holds only
        // SuperSwitchBean2 defaults.
        val dbSwitch = if (macAddr != null) DBUtils.getSuperSwitchByMac(macAddr) else null
        LogUtils.v("trace ---- 配置 dbSwitch  ${dbSwitch}")
        val bean = SuperSwitchBean2()
        // When no record is found, nothing below runs: the bean keeps its defaults, and the list
        // argument is never assigned to keys.
        dbSwitch?.let {
            bean.belongRegionId = it.belongRegionId
            bean.id = it.id
            bean.keys = list
            bean.lastMusic_Id = it.lastMusic_Id
            bean.lastPic_Id = it.lastPic_Id
            // A null logo name becomes an empty string in the bean.
            bean.logo_Pic_Name = it.logo_Pic_Name ?: ""
            bean.macAddr = it.macAddr

            val musicList = ArrayList<KeyMusics>()
            // This JSONArray is built before the try, so a music_List that fails to parse throws
            // out of this function instead of being caught below.
            val youJsonArray = JSONArray(it.music_List)
            // The try wraps the whole loop, so the first bad element ends parsing. Entries added
            // before it stay in musicList, and the bean is still filled in and returned.
            try {
                for (i in 0 until youJsonArray.length()) {
                    // Each element is turned into a string and parsed again. This accepts both a
                    // nested JSON object and a string that holds JSON.
                    var obj_i = youJsonArray.get(i).toString()
                    // strip a leading byte-order mark
                    if (obj_i.startsWith("\uFEFF")) {
                        obj_i = obj_i.substring(1)
                    }
                    val jsonObjs_i = JSONObject(obj_i)
                    LogUtils.v("trace -=-=-= $i's obj  $jsonObjs_i")
                    // getInt and getString throw when a key is missing or has the wrong type. That
                    // ends the loop through the catch below.
                    var music_Id = jsonObjs_i.getInt("music_Id")
                    var music_Name = jsonObjs_i.getString("music_Name")
                    musicList.add(KeyMusics(music_Id,music_Name))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            val picList = ArrayList<KeyPics>()
            // The picture list follows the same rules as the music list: a parse error here
            // escapes the function, and a bad element inside the loop stops it. Each entry must
            // have pic_Id, pic_Name and thumbnail_Name.
            val youJsonArray2 = JSONArray(it.pic_List)
            try {
                for (i in 0 until youJsonArray2.length()) {
                    var obj_i = youJsonArray2.get(i).toString()
                    // strip a leading byte-order mark
                    if (obj_i.startsWith("\uFEFF")) {
                        obj_i = obj_i.substring(1)
                    }
                    val jsonObjs_i = JSONObject(obj_i)
                    LogUtils.v("trace -=-=-= $i's obj  $jsonObjs_i")
                    var background_id =
                        jsonObjs_i.getInt("pic_Id")
                    var background_name =
                        jsonObjs_i.getString("pic_Name")
                    var thumbnail_name =
                        jsonObjs_i.getString("thumbnail_Name")
                    picList.add(
                        KeyPics(background_id, background_name, thumbnail_name)
                    )
                    LogUtils.v("trace -=-=-=-=  backGoundList  -- $picList")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // type is always set to 1 whenever a stored record was found.
            bean.type = 1
            bean.music_List = musicList
            bean.name = it.name
            bean.pic_List = picList
            bean.productUUID = it.productUUID
            bean.uid = it.uid
            bean.version = it.version
        }
        LogUtils.v("trace ---- bean is $bean")
        return bean
    }
    /**
     * Clears every key that points at the group on every record. A key matches only when keyType
     * is above 1 and meshAddr equals the group's. For example, keyType 2 with meshAddr 32769
     * matches a group at 32769, while keyType 1 with the same address is left alone. A matched key
     * goes back to keyType 0 with zeroed light values, an empty name and empty media lists.
     */
    fun deleteGroup(group:DbGroup){
        NetworkFactory.getApi()
            .allSuperSwitch2
            .compose(NetworkTransformer())
            .subscribe({
                // The beans are edited in place. need makes sure only records with at least one
                // changed key are uploaded.
                it.forEach {bean: SuperSwitchBean2 ->
                    var need = false
                    bean.keys.forEach {k:SuperSwitchActions ->
                        if (k.keyType>1&&k.meshAddr==group.meshAddr)
                        {
                            k.keyType = 0
                            k.meshAddr = 0
                            k.bright = 0
                            k.colorTemperatire = 0
                            k.color = 0
                            k.scene_Id = 0
                            k.name = ""
                            k.keyMusics.clear()
                            k.keyPics.clear()
                            need = true
                        }
                    }
                    if (need){
                        // Each changed record is uploaded in its own subscription. The uploads are
                        // not ordered and not combined, so a failed upload is only logged and
                        // leaves that record unchanged on the server.
                        SuperSwitchModel.superSwitchUpdateKey2(bean)
                            ?.subscribe({
                                LogUtils.v("trace ---- 超级开关相关配置删除成功")
                            },{
                                LogUtils.v("trace ---- 超级开关相关配置删除失败")
                            })
                    }

                }
            },{})
    }
    /**
     * Uses the same match as deleteGroup (keyType above 1 and the same meshAddr). It copies only
     * the group's current name onto matching keys and uploads the records that changed.
     */
    fun updateGroupName(group:DbGroup){
        NetworkFactory.getApi()
            .allSuperSwitch2
            .compose(NetworkTransformer())
            .subscribe({
                it.forEach {bean: SuperSwitchBean2 ->
                    var need = false
                    bean.keys.forEach {k:SuperSwitchActions ->
                        if (k.keyType>1&&k.meshAddr==group.meshAddr)
                        {
                            k.name = group.name
                            need = true
                        }
                    }
                    if (need){
                        SuperSwitchModel.superSwitchUpdateKey2(bean)
                            ?.subscribe({
                                LogUtils.v("trace ---- 超级开关群组改名成功")
                            },{
                                LogUtils.v("trace ---- 超级开关群组改名失败")
                            })
                    }

                }
            },{})
    }
    /**
     * Renames scene keys. A key matches when keyType is exactly 1 and scene_Id, widened to Long,
     * equals id. The extra check skips keys that already have this name and image. For example,
     * with id 5 and a key holding scene_Id 5, name "Relax" and image "a", calling again with
     * "Relax" and "a" changes nothing and sends no upload.
     */
    fun updateSceneName(id:Long,name: String,imgName:String){
        NetworkFactory.getApi()
            .allSuperSwitch2
            .compose(NetworkTransformer())
            .subscribe({
                it.forEach {bean: SuperSwitchBean2 ->
                    var need = false
                    bean.keys.forEach {k:SuperSwitchActions ->
                        if (k.keyType ==1&&k.scene_Id.toLong()==id&&(k.scene_imgName!=imgName||k.name!=name))
                        {
                            k.name = name
                            k.scene_imgName = imgName
                            need = true
                        }
                    }
                    if (need){
                        SuperSwitchModel.superSwitchUpdateKey2(bean)
                            ?.subscribe({
                                LogUtils.v("trace ---- 超级开关场景改名成功")
                            },{
                                LogUtils.v("trace ---- 超级开关场景改名失败")
                            })
                    }

                }
            },{})
    }
    /**
     * Applies the same rule as updateSceneName but reads id, name and imgName from the DbScene.
     * Both functions must stay in step if the matching rule changes.
     */
    fun updateSceneName2(scene: DbScene){
        NetworkFactory.getApi()
            .allSuperSwitch2
            .compose(NetworkTransformer())
            .subscribe({ it.forEach {bean: SuperSwitchBean2 ->
                var need = false
                bean.keys.forEach {k:SuperSwitchActions ->
                    if (k.keyType ==1&&k.scene_Id.toLong()==scene.id&&(k.scene_imgName!=scene.imgName||k.name!=scene.name))
                    {
                        k.name = scene.name
                        k.scene_imgName = scene.imgName
                        need = true
                    }
                }
                if (need){
                    SuperSwitchModel.superSwitchUpdateKey2(bean)
                        ?.subscribe({
                            LogUtils.v("trace ---- 超级开关场景改名成功")
                        },{
                            LogUtils.v("trace ---- 超级开关场景改名失败")
                        })
                }
            }


            },{})
    }
    /**
     * Unbinds a deleted scene. Every key with keyType 1 and the scene's id is reset to keyType 0,
     * with an empty name and image and empty media lists. Unlike deleteGroup, it leaves meshAddr,
     * brightness and colour fields as they were.
     */
    fun deleteScene(scene: DbScene){
        NetworkFactory.getApi()
            .allSuperSwitch2
            .compose(NetworkTransformer())
            .subscribe({
                it.forEach {bean: SuperSwitchBean2 ->
                    var need = false
                    bean.keys.forEach {k:SuperSwitchActions ->
                        if (k.keyType==1&&k.scene_Id.toLong()==scene.id)
                        {
                            k.name = ""
                            k.scene_Id = 0
                            k.scene_imgName = ""
                            k.keyType = 0
                            k.keyMusics.clear()
                            k.keyPics.clear()
                            need = true
                        }
                    }
                    // As in the other maintenance functions, only records that changed are
                    // uploaded, each with its own subscription that only logs the result.
                    if (need){
                        SuperSwitchModel.superSwitchUpdateKey2(bean)
                            ?.subscribe({
                                LogUtils.v("trace ---- 超级开关场景删除成功")
                            },{
                                LogUtils.v("trace ---- 超级开关场景删除失败")
                            })
                    }

                }
            },{})
    }
}
