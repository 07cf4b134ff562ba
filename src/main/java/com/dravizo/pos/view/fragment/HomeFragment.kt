/*
 * Builds the home tab: an auto-advancing banner carousel, a flipping notice ticker filled from a
 * server list, and a grid of entries that open other screens, some gated by camera or storage
 * permissions. A background thread posts a tick every 3 seconds to mHandler, which moves
 * currentIndex forward unless the page-change callbacks report a drag. Camera requests go through
 * EasyPermissions with code 1 and end in onPermissionsGranted, whose target depends on the type
 * field set by the last entry tap. The chat entry makes a storage request with code 2, handled in
 * onRequestPermissionsResult. setFaceConfig pushes face-liveness settings into the SDK's shared
 * config before those flows run.
 */
package com.dravizo.pos.view.fragment

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.support.v4.app.ActivityCompat
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.support.v4.view.ViewPager
import android.support.v7.app.AppCompatActivity
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ViewFlipper
import com.baidu.idl.face.platform.FaceSDKManager
import com.dravizo.pos.R
import com.dravizo.pos.adapter.ViewPagerAdapter
import com.dravizo.pos.baidu_face.FaceLivenessExpActivity
import com.dravizo.pos.base.WorkApplication
import com.dravizo.pos.bean.DataBean
import com.dravizo.pos.bean.ServerResponse
import com.dravizo.pos.callback.JsonCallback
import com.dravizo.pos.transformer.GalleryTransformer
import com.dravizo.pos.util.Common
import com.dravizo.pos.util.ManagerActivity
import com.dravizo.pos.util.SPUtils
import com.dravizo.pos.view.activity.Bank.BankSeviceActivity
import com.dravizo.pos.view.activity.application_window.PhoneDownloadActivity
import com.dravizo.pos.view.activity.application_window.PhoneHuaWeiActivity
import com.dravizo.pos.view.activity.application_window.ProxyApplicationActivity
import com.dravizo.pos.view.activity.bank.ApplyCardActivity
import com.dravizo.pos.view.activity.feedback.CustomerServiceActivity
import com.dravizo.pos.view.activity.login.PoliteActivity
import com.dravizo.pos.view.activity.login.SEOTextActivity
import com.dravizo.pos.view.activity.order.MyOrderActivity
import com.dravizo.pos.view.activity.order.NewsActivity
import com.dravizo.pos.view.activity.order.NoticeActivity
import com.dravizo.pos.view.activity.pos_type.OperGuideActivity
import com.dravizo.pos.view.activity.pos_type.POSSubmitActivity
import com.dravizo.pos.view.activity.pos_type.POSTypeActivity
import com.dravizo.pos.view.activity.video.VideoPlayerListActivity
import com.kongzue.dialog.v3.TipDialog
import com.kongzue.dialog.v3.WaitDialog
import com.lwj.widget.viewpagerindicator.ViewPagerIndicator
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.meiqia.meiqiasdk.activity.MQMessageFormActivity
import com.meiqia.meiqiasdk.util.MQIntentBuilder
import com.meiqia.meiqiasdk.util.MQUtils
import org.greenrobot.eventbus.EventBus
import pub.devrel.easypermissions.EasyPermissions
import java.util.Random

/**
 * Bundle key under which newInstance stores the argument that onCreate reads back into param1.
 */
private const val ARG_PARAM1 = "param1"

class HomeFragment : Fragment(), ViewPager.OnPageChangeListener, EasyPermissions.PermissionCallbacks {

    private var param1: String = ""
    /**
     * Message code that the tick thread sends and mHandler checks in handleMessage.
     */
    private var UPTATE_VIEWPAGER = 0
    /**
     * Carousel page the auto-advance moves from; onPageSelected keeps it in step with manual
     * swipes.
     */
    private var currentIndex = 0
    /**
     * True while the pager is being dragged or is settling; ticks that arrive then leave the page
     * alone.
     */
    private var isTouch = false
    /**
     * Assigned only inside the delayed setup in onActivityCreated, about 1.2 seconds after the
     * view exists.
     */
    lateinit var mViewPagerAdapter: ViewPagerAdapter
    /**
     * Selects where onPermissionsGranted goes: 1 for the POS flow, anything else for face
     * liveness. It keeps the value of the last ll_pos or ll_pos2 tap. A carousel tap does not
     * change it, so a grant after a carousel tap follows whatever entry set it last, or 1 if none
     * did.
     */
    var type = 1

    /**
     * For permissions refused with never-ask-again, EasyPermissions shows a dialog whose setting
     * button can open the app settings screen; otherwise nothing happens.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>?) {
        EasyPermissions.checkDeniedPermissionsNeverAskAgain(
            this,
            "没有请求的权限，此应用程序可能无法正常工作。打开应用程序设置屏幕以修改应用程序权限。",
            R.string.setting,
            R.string.cancel, perms
        )
    }

    /**
     * Runs after an EasyPermissions request with code 1 is granted. With type 1, the stored phone
     * number picks the target: one hard-coded number goes to PhoneHuaWeiActivity and any other
     * number to POSTypeActivity.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: List<String>?) {
        if (type==1) {
            if(SPUtils.getInstance().getBoolean("isauth")){
                if(SPUtils.getInstance().getString("commonUserPhone")=="13800000000"){
                    startActivity(Intent(activity, PhoneHuaWeiActivity::class.java))
                }else{
                    startActivity(Intent(activity, POSTypeActivity::class.java))
                }
            }else {
                if(SPUtils.getInstance().getString("commonUserPhone")=="13800000000"){
                    startActivity(Intent(activity, PhoneHuaWeiActivity::class.java))
                }else{
                    startActivity(Intent(activity, POSTypeActivity::class.java))
                }

            }

        }else{
            startActivity(Intent(activity, FaceLivenessExpActivity::class.java))
        }

    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passing the result to EasyPermissions is what turns its code-1 requests into
        // onPermissionsGranted or onPermissionsDenied calls.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
        when (requestCode) {
            // The EasyPermissions camera requests use code 1, so their results do not reach this
            // branch.
            WRITE_EXTERNAL_STORAGE_REQUEST_CODE -> {
                //存储权限
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // On a grant, the wrapper runs again, now finds the permission, and opens the
                    // chat.
                    conversationWrapper()
                } else {
                    MQUtils.show(activity!!, R.string.mq_sdcard_no_permission)
                }
            }
        }
    }

    /**
     * Banner drawables, filled with five entries in onActivityCreated; the list size is the point
     * where the auto-advance wraps.
     */
    private var mImages = mutableListOf<Int>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Reads back the value newInstance stored under ARG_PARAM1.
            param1 = it.getString(ARG_PARAM1)
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_home, container, false)
        // Passes the host activity to ManagerActivity's shared instance each time this view is
        // inflated.
        ManagerActivity.getInstance().addActivity(activity)
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Face settings are applied first so that later liveness screens see them. notice() only
        // sends the request; the flipper is filled when the reply arrives.
        setFaceConfig()
        notice()
        mImages.add(R.drawable.banner1)
        mImages.add(R.drawable.banner2)
        mImages.add(R.drawable.banner3)
        mImages.add(R.drawable.banner4)
        mImages.add(R.drawable.banner5)
        // The wait dialog covers a fixed 1200 ms delay before the carousel is built and is not
        // tied to any request finishing.
        WaitDialog.show(activity as AppCompatActivity, "数据加载中，请稍等..")
        Handler().postDelayed({
            WaitDialog.dismiss()
            mViewPagerAdapter = ViewPagerAdapter(activity, mImages)
            // Keeps up to three pages on each side of the current one created; pageMargin is given
            // in pixels.
            view!!.findViewById<ViewPager>(R.id.mViewPager).offscreenPageLimit = 3
            view!!.findViewById<ViewPager>(R.id.mViewPager).pageMargin = 5
            view!!.findViewById<ViewPager>(R.id.mViewPager).adapter = mViewPagerAdapter
            view!!.findViewById<ViewPager>(R.id.mViewPager).setPageTransformer(false, GalleryTransformer())
            view!!.findViewById<ViewPager>(R.id.mViewPager).currentItem = 0
            // Dragging pauses the auto-advance and a swipe moves currentIndex through this listener.
            view!!.findViewById<ViewPager>(R.id.mViewPager).addOnPageChangeListener(this@HomeFragment)
            // Tells a tap from a swipe: ACTION_DOWN clears flag, any ACTION_MOVE sets it, and an
            // ACTION_UP with flag still 0 counts as a tap.
            view!!.findViewById<ViewPager>(R.id.mViewPager).setOnTouchListener(object : View.OnTouchListener {

                var flag: Int = 0

                override fun onTouch(v: View, event: MotionEvent): Boolean {
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        flag = 0
                    } else if (event.action == MotionEvent.ACTION_MOVE) {
                        flag = 1
                    } else if (event.action == MotionEvent.ACTION_UP && flag == 0) {
                        // 点击（未拖动）轮播图
                        if(EasyPermissions.hasPermissions(activity, Manifest.permission.CAMERA)){
                            // A tap with the camera already granted opens POSTypeActivity
                            // directly; without it, the code-1 request below ends in
                            // onPermissionsGranted.
                            startActivity(Intent(activity, POSTypeActivity::class.java))
                        }else{
                            EasyPermissions.requestPermissions(this@HomeFragment, "请在设置中打开POS商城授权相机", 1, Manifest.permission.CAMERA)
                        }

                    }
                    // Returning false leaves every event to the ViewPager, so swipes still page
                    // normally.
                    return false
                }


            })
            // The indicator is given the page count explicitly, taken from mImages.
            view!!.findViewById<ViewPagerIndicator>(R.id.indicator_line).setViewPager(view!!.findViewById<ViewPager>(R.id.mViewPager), mImages.size)
            // The tick thread starts only after the adapter is set, so the first tick lands about
            // 3 seconds after the carousel appears.
            thread.start()
        },1200)


        view!!.findViewById<ImageView>(R.id.iv_email).setOnClickListener {
            startActivity(Intent(activity, SEOTextActivity::class.java))
        }

        view!!.findViewById<ImageView>(R.id.iv_float_btn).setOnClickListener {
            startActivity(Intent(activity, CustomerServiceActivity::class.java))
        }

        view!!.findViewById<ImageView>(R.id.iv_service).setOnClickListener {
            conversationWrapper()
        }

        view!!.findViewById<ImageView>(R.id.iv_oder).setOnClickListener {
            startActivity(Intent(activity, MyOrderActivity::class.java))
        }

        view!!.findViewById<ImageView>(R.id.iv_zhinan).setOnClickListener {
            startActivity(Intent(activity, OperGuideActivity::class.java))
        }

        // Sets type to 1 before any request, so a grant continues into the POS flow. With the
        // camera already granted, the stored phone number picks the screen right away.
        view!!.findViewById<LinearLayout>(R.id.ll_pos).setOnClickListener {
            type  =1
            if(SPUtils.getInstance().getBoolean("isauth")){

                if(EasyPermissions.hasPermissions(activity, Manifest.permission.CAMERA)){
                    if(SPUtils.getInstance().getString("commonUserPhone")=="13800000000"){
                        startActivity(Intent(activity,PhoneHuaWeiActivity::class.java))
                    }else{
                        startActivity(Intent(activity, POSTypeActivity::class.java))
                    }
                }else{
                    EasyPermissions.requestPermissions(this@HomeFragment, "请在设置中打开POS商城授权相机", 1, Manifest.permission.CAMERA)
                }


            }else{
                if(EasyPermissions.hasPermissions(activity, Manifest.permission.CAMERA)){
                    if(SPUtils.getInstance().getString("commonUserPhone")=="13800000000"){
                        startActivity(Intent(activity,PhoneHuaWeiActivity::class.java))
                    }else{
                        startActivity(Intent(activity, POSTypeActivity::class.java))
                    }
                }else{
                    EasyPermissions.requestPermissions(this@HomeFragment, "请在设置中打开POS商城授权相机", 1, Manifest.permission.CAMERA)
                }

            }

        }
        view!!.findViewById<ImageView>(R.id.iv_jiaonang).setOnClickListener {
            startActivity(Intent(activity, PoliteActivity::class.java))
        }

        view!!.findViewById<LinearLayout>(R.id.ll_polite).setOnClickListener {
            startActivity(Intent(activity, PoliteActivity::class.java))
        }

        // Goes through startItemActivity, which reapplies the face settings before opening the
        // proxy application screen.
        view!!.findViewById<LinearLayout>(R.id.ll_proxy).setOnClickListener {
            if(SPUtils.getInstance().getBoolean("isauth")){
                 startItemActivity(ProxyApplicationActivity::class.java)
            }else{
                startItemActivity(ProxyApplicationActivity::class.java)
            }

        }

        view!!.findViewById<LinearLayout>(R.id.ll_proxy3).setOnClickListener {
            startItemActivity(BankSeviceActivity::class.java)
        }

        view!!.findViewById<ImageView>(R.id.iv_shengka).setOnClickListener {
            startActivity(Intent(activity, ApplyCardActivity::class.java))
        }

        view!!.findViewById<ImageView>(R.id.iv_more).setOnClickListener {
            typelist()
        }

        view!!.findViewById<ImageView>(R.id.iv_home_7).setOnClickListener {
        }




        // Sets type to 2 so that a grant from the request below opens the liveness screen. When
        // the storage permissions are already held, the liveness screen opens after a 900 ms
        // delay.
        view!!.findViewById<LinearLayout>(R.id.ll_pos2).setOnClickListener {
            type =2
            if (EasyPermissions.hasPermissions(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)){
                Handler().postDelayed({
                    WaitDialog.dismiss()
                    val intent = Intent(activity, FaceLivenessExpActivity::class.java)
                    startActivity(intent)
                },900)
            }else{
                EasyPermissions.requestPermissions(this@HomeFragment, "请在设置中打开POS商城授权文件访问", 1, Manifest.permission.CAMERA)
            }



        }

        view!!.findViewById<LinearLayout>(R.id.ll_polite2).setOnClickListener {
            val intent = Intent(activity, NewsActivity::class.java)
            startActivity(intent)
        }

        view!!.findViewById<LinearLayout>(R.id.ll_proxy2).setOnClickListener {
            val intent = Intent(activity, VideoPlayerListActivity::class.java)
            startActivity(intent)
        }

        // Opens the download page screen, passing its heading as the title extra and the page
        // address as the url extra; ll_polite3 below does the same with another pair.
        view!!.findViewById<LinearLayout>(R.id.ll_pos3).setOnClickListener {
            val intent = Intent(activity, PhoneDownloadActivity::class.java)
            intent.putExtra("title", "汇开店&汇开店PLUS	APP下载")
            intent.putExtra("url", "https://cloudcdn.cloudpnr.com/espos/download.html")
            startActivity(intent)
        }


        view!!.findViewById<LinearLayout>(R.id.ll_polite3).setOnClickListener {

            val intent = Intent(activity, PhoneDownloadActivity::class.java)
            intent.putExtra("title", "闪电宝APP下载")
            intent.putExtra("url", "https://cloudcdn" +
                    ".cloudpnr.com/redpos/download.html")
            startActivity(intent)



        }
        // For one hard-coded phone number, the card entry is relabelled and ll_view3 is hidden;
        // every other account sees the card label and the section.
        if(SPUtils.getInstance().getString("commonUserPhone")=="13800000000"){
            view!!.findViewById<TextView>(R.id.tv_shengka).text = "产品系列"
            view!!.findViewById<LinearLayout>(R.id.ll_view3).visibility = View.GONE

        }else{
            view!!.findViewById<TextView>(R.id.tv_shengka).text = "在线申卡"
            view!!.findViewById<LinearLayout>(R.id.ll_view3).visibility = View.VISIBLE
        }
    }

    private fun setFaceConfig() {
        // Reads the SDK's shared config object, changes it in place, and assigns it back, so
        // liveness sessions started through FaceSDKManager afterwards use these values. The action
        // list and random-order flag come from WorkApplication fields rather than constants here.
        var config = FaceSDKManager.getInstance().faceConfig
        // 设置活体动作
        val livenessList = WorkApplication.livenessList
        // 设置开启的动作
        config.livenessTypeList = livenessList
        // 设置活体动作是否随机生成
        config.isLivenessRandom = WorkApplication.isLivenessRandom
        // 设置人脸Yaw，Pitch，Roll角度
        config.headYawValue = 10
        config.headPitchValue = 10
        config.headRollValue = 10
        // 设置可检测的最小人脸
        config.minFaceSize = 200
        // 设置可检测到人脸的阈值
        config.notFaceValue = 0.6f
        // 设置模糊度阈值
        config.blurnessValue = 0.5f
        // 设置光照阈值
        config.brightnessValue = 40f
        // 设置遮挡阈值
        config.occlusionValue = 0.5f
        // 是否进行质量检测
        config.isCheckFaceQuality = true
        // 设置图片裁剪尺寸
        config.cropFaceValue = 400
        // 设置结果回调的线程数
        config.faceDecodeNumberOfThreads = 2

        FaceSDKManager.getInstance().faceConfig = config
    }

    /**
     * Reapplies the face settings before each launch, then opens the given screen class.
     */
    private fun startItemActivity(itemClass: Class<*>) {
        setFaceConfig()
        val intent = Intent(activity, itemClass)
        startActivity(intent)
    }

    override fun onStart() {
        super.onStart()
        // The notice ticker flips only while the fragment is started; onStop pauses it.
        view!!.findViewById<ViewFlipper>(R.id.mviewFlipper).startFlipping()
    }

    override fun onStop() {
        super.onStop()
        view!!.findViewById<ViewFlipper>(R.id.mviewFlipper).stopFlipping()
    }
    //重写接口方法
    override fun onPageScrollStateChanged(state: Int) {
        // Any dragging or settling state makes the handler skip auto-advance ticks.
        isTouch = state != ViewPager.SCROLL_STATE_IDLE

    }

    override fun onPageScrolled(
        position: Int, positionOffset: Float,
        positionOffsetPixels: Int
    ) {
        // Logs on every scroll frame, so one swipe writes many lines.
        Log.e("", "onPageScrolled:" + position);
    }

    override fun onPageSelected(position: Int) {
        // Moves currentIndex to the page the user swiped to, so the next tick advances from there.
        currentIndex = position

    }

    //定义一个线程
    private var thread =  Thread(Runnable {
        // Loops until onDestroy clears isAuto, sleeping 3000 ms and then posting one tick per
        // cycle. isAuto is checked only between cycles, so one more tick can follow onDestroy. An
        // interrupt is printed and the loop carries on.
        while (isAuto) {
            try {
                Thread.sleep(3000)
                mHandler.sendEmptyMessage(UPTATE_VIEWPAGER)

            } catch (e:InterruptedException) {
                e.printStackTrace()
            }

        }
    })

    /**
     * Read by the tick thread and cleared in onDestroy to end its loop.
     */
    private var isAuto = true

    /**
     * Bound to the Looper of the thread that creates the fragment, so ticks posted from the
     * background thread are handled on that thread rather than the sender's.
     */
    private val mHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            if (msg.what == UPTATE_VIEWPAGER) {
                if (isTouch) {//如果是正在拖拽中

                } else {

                    // Advances one page and wraps at the list size: with five banners, index 4
                    // becomes 5 and is then reset to 0.
                    currentIndex++
                    if (currentIndex == mImages.size) {
                        currentIndex = 0
                    }
                    //更新界面
                    // The view is gone once it is destroyed; a tick that arrives after that is dropped.
                    if(view?.findViewById<ViewPager>(R.id.mViewPager)!=null) {
                        view!!.findViewById<ViewPager>(R.id.mViewPager).setCurrentItem(currentIndex)
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the tick loop; the loop comment describes the last tick it may still send.
        isAuto =false
    }


    private var urlList= mutableListOf<String>()

    private fun banner() {
        try {
            WaitDialog.show(activity as AppCompatActivity, "数据加载中，请稍等..")
            OkGo.get<ServerResponse<Any>>(Common.getBanner())
                    .tag(this@HomeFragment)
                    .params("currentPage", 1)
                    .params("pageSize", 50)
                    .execute(object : JsonCallback<ServerResponse<Any>>() {
                        override fun onSuccess(response: Response<ServerResponse<Any>>?) {
                            if (response != null) {
                                if (response.body().error_code == 0) {

                                    val m = response.body().result as MutableList<MutableMap<String, Any>>
                                    if (m.size > 0) {
                                        for (i in 0 until m.size) {
                                            var linkUrl=""
                                            var picUrl =""

                                            for ((k, v) in m[i]) {
                                                if(k=="linkUrl"){
                                                    linkUrl = v.toString()
                                                }

                                                if(k=="picUrl"){
                                                    picUrl =v.toString()
                                                }
                                            }
                                            var url=linkUrl+picUrl
                                            urlList.add(url)
                                            Log.d("11212121", url)
                                        }
                                    }

                                    TipDialog.show(activity as AppCompatActivity, "提交成功", TipDialog.TYPE.SUCCESS)
                                } else {
                                    TipDialog.show(activity as AppCompatActivity, "提交失败", TipDialog.TYPE.WARNING)
                                    WaitDialog.dismiss()
                                }
                            }
                        }

                        override fun onError(response: Response<ServerResponse<Any>>?) {
                            if (response != null) {
                                TipDialog.show(activity as AppCompatActivity, response.exception.message, TipDialog.TYPE.ERROR)
                                WaitDialog.dismiss()
                            }
                        }

                    })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    private var contentList = mutableListOf<String>()

    /**
     * Loads up to 50 notices from page 1. On error_code 0 with a non-empty list, it turns each
     * entry into a DataBean for the ticker and collects its content into contentList. The try
     * covers only building and sending the request; exceptions raised later inside the callbacks
     * are not caught by it.
     */
    private fun notice() {
        try {
            WaitDialog.show(activity as AppCompatActivity, "数据加载中，请稍等..")
            OkGo.get<ServerResponse<Any>>(Common.getNotice())
                    .tag(this@HomeFragment)
                    .params("currentPage", 1)
                    .params("pageSize", 50)
                    .execute(object : JsonCallback<ServerResponse<Any>>() {
                        override fun onSuccess(response: Response<ServerResponse<Any>>?) {
                            if (response != null) {
                                if (response.body().error_code == 0) {

                                    // The result is cast unchecked to a list of string-keyed maps,
                                    // one map per notice.
                                    val m = response.body().result as MutableList<MutableMap<String, Any>>
                                    if (m.size > 0) {
                                        var list =mutableListOf<DataBean>()

                                        var content =""
                                        var createTime =""
                                        var title1 =""


                                        for (i in 0 until m.size) {
                                            val bean =DataBean()

                                            for ((k, v) in m[i]) {
                                                if(k=="content"){
                                                    content = v.toString()
                                                }

                                                if(k=="title"){
                                                    title1 =v.toString()
                                                }

                                                if(k=="createTime"){
                                                    createTime =v.toString()
                                                }

                                                bean.strT = title1
                                                bean.title = content
                                                // The registration line comes from a random number
                                                // made by getPhoneNum, not from the notice data. An
                                                // 11-digit value such as 15004718236 becomes
                                                // 150****8236 by keeping characters 0 to 2 and 7 to
                                                // 10.
                                                var phone =getPhoneNum()

                                                bean.title1 ="恭喜用户("+phone.substring(0,3)+
                                                        "****"+phone.substring(7,11)+")注册成功"
                                                bean.time =createTime
                                            }

                                            list.add(bean)
                                            contentList.add(content)
                                        }

                                       // Fills the flipper with one child per notice.
                                       setViews(list)

                                        // Clicking the ticker opens NoticeActivity and posts the
                                        // list as a sticky EventBus event, so the new screen still
                                        // receives it when it registers after the post.
                                        view!!.findViewById<ViewFlipper>(R.id.mviewFlipper).setOnClickListener {
                                            startActivity(Intent(activity,NoticeActivity::class.java))
                                            EventBus.getDefault().postSticky(list)
                                        }
                                    }
                                } else {
                                    // A non-zero error_code only closes the wait dialog and leaves
                                    // the ticker empty.
                                    WaitDialog.dismiss()
                                }
                            }
                        }

                        // The error message is shown, and the dialog closed, only when a response
                        // object is passed in.
                        override fun onError(response: Response<ServerResponse<Any>>?) {
                            if (response != null) {
                                TipDialog.show(activity as AppCompatActivity, response.exception.message, TipDialog.TYPE.ERROR)
                                WaitDialog.dismiss()
                            }
                        }

                    })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Fetches up to 50 items of one fixed type and opens POSSubmitActivity with title, posId and
     * price. The fields are overwritten item by item, so the extras carry the last value seen for
     * each key: with items id 7 then id 9, posId is 9. An empty list or a non-zero error_code
     * opens nothing, and the wait dialog is closed first in both cases.
     */
    private fun typelist() {
        try {
            WaitDialog.show(activity as AppCompatActivity, "数据加载中，请稍等...")
            OkGo.get<ServerResponse<Any>>(Common.getListByType())
                    .tag(this@HomeFragment)
                    .params("currentPage", 1)
                    .params("pageSize", 50)
                    .params("type", "1270713767774289920")
                    .execute(object : JsonCallback<ServerResponse<Any>>() {
                        override fun onSuccess(response: Response<ServerResponse<Any>>?) {
                            WaitDialog.dismiss()
                            if (response != null && response.body().error_code == 0) {

                                val m = response.body().result as MutableList<MutableMap<String, Any>>
                                var id =""
                                var depositPrice:Double =0.0
                                var title =""
                                if (m.size > 0) {
                                    for (i in 0 until m.size) {

                                        for ((k, v) in m[i]) {
                                            if(k=="title"){
                                                title = v.toString()
                                            }
                                            if(k=="id"){
                                                id =v.toString()
                                            }

                                            if(k=="depositPrice"){
                                                depositPrice =v.toString().toDouble()
                                            }
                                        }
                                    }
                                    val intent = Intent(activity, POSSubmitActivity::class.java)
                                    intent.putExtra("title", title)
                                    intent.putExtra("posId", id)
                                    intent.putExtra("price", depositPrice)
                                    startActivity(intent)
                                }
                            }
                        }

                        override fun onError(response: Response<ServerResponse<Any>>?) {
                            if (response != null) {
                                TipDialog.show(activity as AppCompatActivity, response.exception.message, TipDialog.TYPE.ERROR)
                                WaitDialog.dismiss()
                            }
                        }

                    })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getCharAndNumr(length: Int): String? {
        var random =Random()
        var str =StringBuffer()

        for (i in 0 until length){
            str.append(ZIMU.toCharArray()[random.nextInt(ZIMU.toCharArray().size)])
        }

        return str.toString()
    }


    /**
     * Builds a random 11-digit string from one 3-digit prefix and eight digits from 0 to 9. The
     * prefix index comes from scaling Math.random() to the range 0 to size - 1. Prefixes listed
     * twice in the array are twice as likely to be picked.
     */
    fun getPhoneNum(): String { // 前3位
        val prefixArray = arrayOf("133", "149", "153", "173", "177", "180", "181", "189", "199", "130", "131", "132", "145", "155", "156", "166", "171", "175", "176", "185", "186", "166", "134", "135", "136", "137", "138", "139", "147", "150", "151", "152", "157", "158", "159", "172", "178", "182", "183", "184", "187", "188", "198", "170", "171") // 随机获取前3位数字下标
        val index = (Math.random() * prefixArray.size).toInt()
        val prefix = prefixArray[index]
        // 后8位 循环8次输出0-9之间的数即可
        var suffix = ""
        for (i in 0..7) {
            val randomNum = (Math.random() * 10).toInt()
            suffix += randomNum
        }
        return prefix + suffix

    }
    /**
     * Opens the chat only once WRITE_EXTERNAL_STORAGE is granted; otherwise it requests the
     * permission with code 2, and the code-2 branch of onRequestPermissionsResult re-enters this
     * method after a grant.
     */
    private fun conversationWrapper() {
        if (ContextCompat.checkSelfPermission(activity!!, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity!!, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), WRITE_EXTERNAL_STORAGE_REQUEST_CODE)
        } else {
            conversation()
        }
    }

    /**
     * Differs from the code passed to the EasyPermissions camera requests (1).
     */
    private val WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 2

    private fun conversation() {
        // 启动MQConversationActivity
        var intent = MQIntentBuilder(activity!!).build()
        startActivity(intent)

    }

    fun leaveMessageForm(view: View?) {
        // 启动MQMessageFormActivity
        val intent = Intent(activity!!, MQMessageFormActivity::class.java)
        startActivity(intent)
    }

    /**
     * Inflates one item_notice row per DataBean, putting title into R.id.title and title1 into
     * R.id.title1, and appends it to the flipper; a second call adds more rows instead of
     * replacing them. The flipper then shows a new row every 3000 ms using the new_in and new_out
     * animations.
     */
    internal fun setViews(word: List<DataBean>) {
        // 设置循环滚动的View
        for (i in word.indices) {
            val view = LayoutInflater.from(activity).inflate(R.layout.item_notice, null)
            val textView = view.findViewById<TextView>(R.id.title)
            val textView1 = view.findViewById<TextView>(R.id.title1)
            textView.text = word[i].title
            textView1.text = word[i].title1
            this.view!!.findViewById<ViewFlipper>(R.id.mviewFlipper).addView(view)
        }
        //设置翻页的效果，不需要可以不加
        view!!.findViewById<ViewFlipper>(R.id.mviewFlipper).startFlipping()
        view!!.findViewById<ViewFlipper>(R.id.mviewFlipper).setInAnimation(context, R.anim.new_in)
        view!!.findViewById<ViewFlipper>(R.id.mviewFlipper).setOutAnimation(context, R.anim.new_out)
        view!!.findViewById<ViewFlipper>(R.id.mviewFlipper).setAutoStart(true)
        view!!.findViewById<ViewFlipper>(R.id.mviewFlipper).flipInterval = 3000
    }
    companion object {
        private const val ZIMU = "0123456789abcdefghijklmnopqrstuvwxyzQWERTYUIOPASDFGHJKLZXCVBNM"
        /**
         * newInstance puts param1 into the fragment's arguments, which are kept across recreation
         * and read back in onCreate.
         */
        @JvmStatic
        fun newInstance(param1: String) =
            HomeFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                }
            }
    }
}
