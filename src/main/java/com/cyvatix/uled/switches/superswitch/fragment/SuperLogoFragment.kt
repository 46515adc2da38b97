/*
 * Lets the user pick a gallery image, crops it to a square with UCrop, and registers it as the
 * switch's logo once a LOGOBROADCAST broadcast arrives. The same broadcast, with its "delete"
 * extra set, removes the logo instead. onViewCreated runs initData, then initView, then
 * initListener: initData loads the MAC, the device row and the object URL, initView registers the
 * receiver and shows any stored logo, and initListener wires the picker. On a successful server
 * response, both the upload and delete paths write logo_Pic_Name to the database row and to
 * currentDevice, then call loadImage to redraw from that field.
 */
package com.cyvatix.uled.switches.superswitch.fragment

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast

import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.cyvatix.uled.R
import com.cyvatix.uled.model.dbModel.DBUtils
import com.cyvatix.uled.model.dbModel.DbSuperSwitch
import com.cyvatix.uled.model.httpModel.SuperSwitchModel
import com.cyvatix.uled.othersview.BaseFragment
import com.cyvatix.uled.router.bean.CmdBodyBean
import com.cyvatix.uled.switches.superswitch.SuperSwitchBtnSetting
import com.cyvatix.uled.switches.superswitch.SuperSwitchStorageService
import com.cyvatix.uled.switches.superswitch.bean.TempItem
import com.cyvatix.uled.switches.superswitch.bean.UploadLogoBean
import com.cyvatix.uled.util.GlideCacheUtil
import com.yalantis.ucrop.UCrop

import io.reactivex.functions.Consumer

import kotlinx.android.synthetic.main.fragment_super_logo.*

import java.io.File

class SuperLogoFragment : BaseFragment() {


    /**
     * Kept so that onDestroy unregisters the same instance that initView registered.
     */
    private var myLogoBroadCast: MyLogoBroadCast? = null
    /**
     * Full storage URL built in initData; it is both the Glide load source and the value sent in
     * the upload request and stored in logo_Pic_Name.
     */
    private var objectName = ""

    private var viewContent: View? = null

    private var imageView : ImageView? =null

    /**
     * Loaded by MAC in initData; a non-empty logo_Pic_Name decides whether loadImage fetches
     * objectName or shows the add icon.
     */
    private var currentDevice: DbSuperSwitch? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return initLayout(inflater)
    }

    override fun onDestroy() {
        super.onDestroy()
        context?.unregisterReceiver(myLogoBroadCast)
    }

    /**
     * Order matters: initView and loadImage read currentDevice and objectName, which initData
     * sets.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initView()
        initListener()
    }

    /**
     * Called by the click handler when the activity's mCapacity is 0.
     */
    fun getCapacity(){
        val createRespone = SuperSwitchModel.getMSCapacity("123", macAddr)
        createRespone?.subscribe(Consumer { result
                    ->
            result.errorCode
        }, Consumer { throwable
                    ->
        })
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Request code 1 relabels and reloads from the current device state without checking
        // resultCode.
        if (requestCode == 1){

            upload_text.text = getString(R.string.modify_photo)
            loadImage()

        }


        // Code 7 is the gallery pick from initListener; only an OK result with a non-null URI goes
        // on to cropping.
        if (requestCode == 7){
            if (data != null && data.data != null) {
                if (resultCode == Activity.RESULT_OK){
                    val selectedImage = data.data!!

                    TempItem.type = 3
                    startCrop(selectedImage)
                }
            }
        }


    }

    /**
     * Writes to cacheDir/logo.jpg, overwriting any earlier crop; a 1200x900 pick becomes a square
     * scaled to at most 480x480. Because it is started with the activity, the crop result goes to
     * the activity's onActivityResult, not to this fragment's.
     */
    private fun startCrop(sourceUri: Uri){
        val file = File(context?.cacheDir, "logo.jpg")
        val destinationUri = Uri.fromFile(file)
        val activity = activity
        activity?.let {
            UCrop.of(sourceUri, destinationUri)
                    .withAspectRatio(1f, 1f)
                    .withMaxResultSize(480, 480)
                    .start(it)
        }
    }

    /**
     * Skips both disk and memory cache, so an image re-uploaded under the same objectName URL is
     * fetched fresh.
     */
    private fun loadImage() {

        val options = RequestOptions.bitmapTransform(RoundedCorners(22))

        if (currentDevice?.logo_Pic_Name != null && currentDevice?.logo_Pic_Name?.length!! > 0) {
            imageView?.let {
                Glide.with(this@SuperLogoFragment)
                        .load(objectName)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .placeholder(R.mipmap.icon_background_add)
                        .error(R.mipmap.icon_background_add)
                        .apply(options)
                        .into(it)
            }

        }else{

            imageView?.let {
                it.setImageResource(R.mipmap.icon_add_logo)
            }
        }
    }

    private fun initListener() {
        super_fragment_logo_img.setOnClickListener {

            // Casts the host to SuperSwitchBtnSetting; a capacity of 0 requests it again and shows
            // an error instead of opening the picker.
            if (((activity) as SuperSwitchBtnSetting).mCapacity == 0L){
                getCapacity()
                Toast.makeText(context,getString(R.string.get_capacity_error), Toast.LENGTH_SHORT).show()
            }else{
                // Request code 7 matches the branch in onActivityResult.
                startActivityForResult(Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 7)

            }

        }
        super_fragment_logo_img.setOnLongClickListener {
            if (currentDevice?.logo_Pic_Name != null && currentDevice?.logo_Pic_Name!!.length > 0){
                // the long press is consumed without further action
            }

            true
        }
    }


    private fun initView() {
        // A fresh receiver is created and registered on each initView; onDestroy removes it.
        myLogoBroadCast = MyLogoBroadCast()
        val filter = IntentFilter()
        filter.addAction(LOGOBROADCAST)
        context?.let {
            // The export flag exists from API 33; not exported limits this receiver to the app's
            // own broadcasts, as the signature permission does below it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.registerReceiver(myLogoBroadCast, filter, Context.RECEIVER_NOT_EXPORTED)
            } else {
                it.registerReceiver(myLogoBroadCast, filter, "${it.packageName}.DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null)
            }
        }
        // Same view as the synthetic super_fragment_logo_img, kept so the broadcast callbacks can
        // reach it.
        imageView = viewContent?.findViewById(R.id.super_fragment_logo_img)

        // Without a stored logo, the label and image keep their layout defaults.
        if (currentDevice!= null && currentDevice?.logo_Pic_Name != null && currentDevice?.logo_Pic_Name!!.length > 0) {
            upload_text.text = getString(R.string.modify_photo)
            loadImage()
        }

    }

    private fun initData() {
        // Falls back to the current macAddr, which is "" at first.
        macAddr = arguments?.getString("macAddr", macAddr).toString()
        currentDevice =  DBUtils.getSuperSwitchByMac(macAddr)

        // The path uses the MAC and a fixed file name, so each switch has one logo URL and each
        // upload replaces the last.
        objectName = SuperSwitchStorageService.objectUrl("multiSwitch/$macAddr/logo/logo.jpg")
    }

    /**
     * Initialized at construction, before any lifecycle call reads it.
     */
    private var macAddr = ""

    private fun initLayout(inflater: LayoutInflater): View? {
        // Inflated with a null parent, so the container's layout params are not applied to the
        // root.
        viewContent = inflater.inflate(R.layout.fragment_super_logo, null)
        return viewContent
    }

    companion object {

        /**
         * The one action the receiver filters on; upload completion and delete are told apart by
         * the "delete" extra.
         */
        val LOGOBROADCAST = "com.cyvatix.LOGOBROADCAST"
    }


    /**
     * Only logs the command.
     */
    override fun spLogoUpload(cmdBean: CmdBodyBean){
        LogUtils.v("dev --- cmdBean is $cmdBean")
    }

    /**
     * Only logs the command.
     */
    override fun spDeleteLogo(cmdBean: CmdBodyBean){
        LogUtils.v("dev --- cmdBean is $cmdBean")
    }

    /**
     * Inner so that it can reach macAddr, currentDevice and imageView.
     */
    inner class MyLogoBroadCast : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            LogUtils.i("dev  -=- =- = -=- = -= -= 发送广播")

            // A missing "delete" extra reads as false, so a bare broadcast is handled as an upload
            // success; b is null only when intent is null.
            val b: Boolean? = intent?.getBooleanExtra("delete", false)
            if (LOGOBROADCAST == intent?.action) {
                if (b == true){
                    LogUtils.i("dev  -=- =- = -=- = -= -= 发送广播2")
                    // Delete request under code "7010" for the fixed name logo.jpg.
                    val deleteLogoImage = SuperSwitchModel.deleteLogoImage(UploadLogoBean("7010", macAddr, "logo.jpg"))
                    deleteLogoImage?.let { it ->
                        it.subscribe(Consumer { response_ ->
                            if (response_.errorCode == 0){

                                // On success the name is cleared in the database and in memory, so
                                // the following loadImage takes the add-icon branch.
                                val mSuperSwitch = DBUtils.getSuperSwitchByMac(macAddr)
                                mSuperSwitch?.let {
                                    mSuperSwitch?.logo_Pic_Name = ""
                                }

                                currentDevice?.let {
                                    it.logo_Pic_Name = mSuperSwitch?.logo_Pic_Name
                                }

                                mSuperSwitch?.let {
                                    DBUtils.saveSuperSwitch(it)
                                }

                                // Clears Glide's caches so the deleted image is not redrawn from
                                // them.
                                GlideCacheUtil.getInstance().clearImageAllCache(this@SuperLogoFragment.context);
                                imageView?.apply {
                                    setImageResource(R.mipmap.icon_add_logo)
                                }
                                loadImage()
                            }
                        }, Consumer { t ->
                            this@SuperLogoFragment.context?.let { c -> Toast.makeText(c, t.localizedMessage ?: t.toString(), Toast.LENGTH_SHORT).show() }
                        })
                    }

                }else if (b == false) {
                    LogUtils.i("dev  -=- =- = -=- = -= -= 发送广播")
                    afterSuccess()

                }
            }
        }
    }

    /**
     * Hides the host's loading dialog and then registers objectName under code "7009". On
     * errorCode 0 it stores objectName as logo_Pic_Name in both the row and currentDevice, so
     * loadImage takes the remote branch.
     */
    private fun afterSuccess() {

        (activity as SuperSwitchBtnSetting).hideLoadingDialog()

        imageView?.let {
            it.visibility = View.VISIBLE
        }
        LogUtils.v("dev ====== objectName =   $objectName")

        GlideCacheUtil.getInstance().clearImageAllCache(context);


        val uploadRespone = SuperSwitchModel.upLoadLogoImage(UploadLogoBean("7009", macAddr, objectName))
        uploadRespone?.let {
            it.subscribe(Consumer { response_ ->
                if (response_.errorCode == 0){
                    val mSuperSwitch = DBUtils.getSuperSwitchByMac(macAddr)
                    mSuperSwitch?.let {
                        mSuperSwitch?.logo_Pic_Name = objectName
                    }

                    currentDevice?.let {
                        it.logo_Pic_Name = mSuperSwitch?.logo_Pic_Name
                    }
                    mSuperSwitch?.let {
                        DBUtils.saveSuperSwitch(it)
                    }

                    // The add icon shows until loadImage's Glide request replaces it.
                    imageView?.apply {
                        setImageResource(R.mipmap.icon_add_logo)
                    }
                    loadImage()
                }
            }, Consumer { t ->
                context?.let { c -> Toast.makeText(c, t.localizedMessage ?: t.toString(), Toast.LENGTH_SHORT).show() }
            })
        }


    }


}
