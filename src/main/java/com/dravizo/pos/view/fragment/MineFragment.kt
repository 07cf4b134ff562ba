/*
 * Builds the account tab: it shows the stored phone number and verification state, and wires each
 * tile to a screen, a system share sheet or sign-out. All values are read from SPUtils when the
 * view is created. One hard-coded phone number switches the card entry's label and target to the
 * product series screen. Sign-out clears the stored values, finishes the host activity and opens
 * the login screen.
 */
package com.dravizo.pos.view.fragment

import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.dravizo.pos.R
import com.dravizo.pos.util.ManagerActivity
import com.dravizo.pos.util.SPUtils
import com.dravizo.pos.view.activity.application_window.ApplicationWindowActivity
import com.dravizo.pos.view.activity.application_window.ProxyApplicationActivity
import com.dravizo.pos.view.activity.bank.ApplyCardActivity
import com.dravizo.pos.view.activity.feedback.AboutActivity
import com.dravizo.pos.view.activity.feedback.CustomerServiceActivity
import com.dravizo.pos.view.activity.feedback.FeedBackActivity
import com.dravizo.pos.view.activity.login.LoginActivity
import com.dravizo.pos.view.activity.order.MyOrderActivity
import com.umeng.analytics.MobclickAgent

import gdut.bsx.share2.Share2

/**
 * Bundle key shared by newInstance and onCreate for the param1 argument.
 */
private const val ARG_PARAM1 = "param1"

class MineFragment : Fragment() {

    private var param1: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_mine,container,false)
        ManagerActivity.getInstance().addActivity(activity)
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Values are read once here, so a later change to the stored phone or isauth shows only
        // after the view is created again.
        view!!.findViewById<TextView>(R.id.tv_phone).text = SPUtils.getInstance().getString("commonUserPhone")
        if (!SPUtils.getInstance().getBoolean("isauth")){
            view!!.findViewById<TextView>(R.id.tv_ysm).text = "未实名"
        }else{
            view!!.findViewById<TextView>(R.id.tv_ysm).text = "已实名"
        }
        // One specific account is sent to the product series instead of the card application
        view!!.findViewById<ImageView>(R.id.iv_22).setOnClickListener {
            if (SPUtils.getInstance().getString("commonUserPhone") == "13000000000"){
                startActivity(Intent(activity,ApplicationWindowActivity::class.java))
            }else{
                startActivity(Intent(activity,ApplyCardActivity::class.java))
            }
        }
        // Opens the proxy application screen directly, without the face settings refresh that the
        // home tab's entry applies first.
        view!!.findViewById<ImageView>(R.id.iv_11).setOnClickListener {
            startActivity(Intent(activity,ProxyApplicationActivity::class.java))
        }

        // The label test uses the same number as the click handlers, so the text names the screen
        // that a tap opens.
        if (SPUtils.getInstance().getString("commonUserPhone") == "13000000000"){
            view!!.findViewById<TextView>(R.id.tv_22).text = "产品系列"
        }else{
            view!!.findViewById<TextView>(R.id.tv_22).text = "网申窗口"
        }
        view!!.findViewById<TextView>(R.id.tv_22).setOnClickListener {
            if (SPUtils.getInstance().getString("commonUserPhone") == "13000000000"){
                startActivity(Intent(activity,ApplicationWindowActivity::class.java))
            }else{
                startActivity(Intent(activity,ApplyCardActivity::class.java))
            }

        }


        // Shares the app's store page link as plain text through the system chooser; tv_33 below
        // repeats the same share.
        view!!.findViewById<ImageView>(R.id.iv_33).setOnClickListener {
            Share2.Builder(activity)
                .setContentType("text/plain")
                .setTextContent("https://sj.qq.com/myapp/detail.htm?apkName=com.dravizo.pos")
                .setTitle("推荐好友")
                .build()
                .shareBySystem();
        }
        view!!.findViewById<TextView>(R.id.tv_33).setOnClickListener {
            Share2.Builder(activity)
                .setContentType("text/plain")
                .setTextContent("https://sj.qq.com/myapp/detail.htm?apkName=com.dravizo.pos")
                .setTitle("推荐好友")
                .build()
                .shareBySystem();
        }


        view!!.findViewById<ImageView>(R.id.iv_ysm).setOnClickListener {
        }
        // The view_warning tiles each open one screen; view_warning5 and iv_ysm have empty
        // listeners and do nothing on tap.
        view!!.findViewById<View>(R.id.view_warning).setOnClickListener {
            startActivity(Intent(activity,MyOrderActivity::class.java))
        }
        view!!.findViewById<View>(R.id.view_warning2).setOnClickListener {
            startActivity(Intent(activity,FeedBackActivity::class.java))
        }
        view!!.findViewById<View>(R.id.view_warning3).setOnClickListener {
            startActivity(Intent(activity, CustomerServiceActivity::class.java))
        }
        view!!.findViewById<View>(R.id.view_warning4).setOnClickListener {
            startActivity(Intent(activity, AboutActivity::class.java))
        }
        view!!.findViewById<View>(R.id.view_warning5).setOnClickListener {
        }
        // Sign-out order: the analytics profile is closed with MobclickAgent, every stored
        // preference is cleared, and the host activity is finished before LoginActivity starts, so
        // Back from login does not return to this host.
        view!!.findViewById<View>(R.id.view_warning6).setOnClickListener {
            MobclickAgent.onProfileSignOff()
            SPUtils.getInstance().clear()
            activity!!.finish()
            val intent = Intent(activity,LoginActivity::class.java)
            startActivity(intent)
        }
    }

    companion object {
        /**
         * newInstance stores param1 in the arguments, which onCreate reads back.
         */
        @JvmStatic
        fun newInstance(param1: String) =
            MineFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                }
            }
    }
}
