/*
 * Renders each rece item as a card and, when an image card is tapped, loads a listing for that
 * item's type and opens POSSubmitActivity with it. convert shows either a text label or an image
 * for each row, and gives only image rows a click listener. The listener calls typelist, which
 * shows a wait dialog and sends a GET to Common.getListByType(). When a reply with error_code 0
 * and at least one entry arrives, typelist passes the scanned title, id and deposit price as
 * intent extras. The dialogs cast mContext to AppCompatActivity.
 */
package com.dravizo.pos.adapter

import android.content.Intent
import android.support.v4.content.ContextCompat
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.CardView
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dravizo.pos.R
import com.dravizo.pos.base.WorkApplication
import com.dravizo.pos.bean.ServerResponse
import com.dravizo.pos.bean.rece
import com.dravizo.pos.callback.JsonCallback
import com.dravizo.pos.util.Common
import com.dravizo.pos.view.activity.pos_type.POSSubmitActivity
import com.kongzue.dialog.v3.TipDialog
import com.kongzue.dialog.v3.WaitDialog
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response

/**
 * The list passed in becomes the adapter's data, and every row inflates item_rece, which must
 * contain the cardView, iv and title views looked up in convert.
 */
class ReceAdapter(list: List<rece>) :
        BaseQuickAdapter<rece, BaseViewHolder>(R.layout.item_rece, list) {
    override fun convert(helper: BaseViewHolder, item: rece) {
        var title = item.title
        var cardView=helper.getView<CardView>(R.id.cardView)
        val iv = helper.getView<ImageView>(R.id.iv)
        val tv = helper.getView<TextView>(R.id.title)
        // Rows with an empty id show the title as text, and a reused row loses its click listener.
        if (item.id.length == 0) {
            tv.visibility = (View.VISIBLE)
            tv.text=(item.title)
            iv.visibility = (View.GONE)
            cardView.setOnClickListener(null)
        } else {
            tv.visibility = (View.GONE)
            iv.visibility = (View.VISIBLE)
            // The checks run in this order and the first substring found wins, so a title
            // containing two of them gets the earlier one's drawable; a title matching none falls
            // back to huikaidian_3.
            if (title.contains("闪电宝")) {
                iv.setImageDrawable(ContextCompat.getDrawable(WorkApplication.mInstance, R.drawable.shandianbao_1))
            } else if (title.contains("汇开店plus")) {
                iv.setImageDrawable(ContextCompat.getDrawable(WorkApplication.mInstance, R.drawable.huikaidian_1))
            } else if (title.contains("金小宝")) {
                iv.setImageDrawable(ContextCompat.getDrawable(WorkApplication.mInstance, R.drawable.jinxiaobao))
            } else {
                iv.setImageDrawable(ContextCompat.getDrawable(WorkApplication.mInstance, R.drawable.huikaidian_3))
            }
            // Each bind installs a fresh listener capturing the current item, so a recycled card
            // launches its current row's id and title rather than the previous one's.
            cardView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    typelist(item.id, item.title)
                }

            })
        }
    }
    /**
     * id is sent as the type query parameter; content is the tapped title, used only to choose
     * among branches that all build the same intent.
     */
    private fun typelist(id:String,content:String){
        try {
            WaitDialog.show(mContext as AppCompatActivity, "数据加载中，请稍等..")
            // Tagging with the adapter lets OkGo cancel pending requests by this tag; only the
            // first page of up to 50 entries is requested.
            OkGo.get<ServerResponse<Any>>(Common.getListByType())
                    .tag(this)
                    .params("currentPage", 1)
                    .params("pageSize", 50)
                    .params("type", id)
                    .execute(object : JsonCallback<ServerResponse<Any>>() {
                        override fun onSuccess(response: Response<ServerResponse<Any>>?) {
                            if (response != null) {
                                // These defaults reach the extras when no entry carries the
                                // matching key: price 0.0, and empty posId and title.
                                var d: Double=0.0
                                var posId=""
                                var title=""
                                if (response.body().error_code == 0) {
                                    val objects = response.body().result as MutableList<Map<String, Any>>
                                    if (objects.size>0){
                                        // Every entry overwrites the same three variables, so the
                                        // last entry holding a key decides its value; with entries
                                        // of id "a" then "b", posId ends as "b", while a
                                        // depositPrice found only in the first entry survives.
                                        for (j in 0 until objects.size) {
                                            val map = objects[j]
                                            for ((key, value) in map) {
                                                if (key=="title"){
                                                    title= value.toString()
                                                }
                                                if (key=="id"){
                                                    posId= value.toString()
                                                }
                                                if (key=="depositPrice"){
                                                    // Going through toString lets both a numeric value
                                                    // and a numeric string parse, e.g. "99.5" becomes
                                                    // 99.5; non-numeric text throws
                                                    // NumberFormatException here.
                                                    d= value.toString().toDouble()
                                                }
                                            }
                                        }
                                        // All four branches send the same activity and extras, so
                                        // whatever the title contains, the destination is
                                        // POSSubmitActivity.
                                        if (content.contains("闪电宝")){
                                            val intent=Intent(mContext,POSSubmitActivity::class.java)
                                            intent.putExtra("title",title)
                                            intent.putExtra("posId",posId)
                                            intent.putExtra("price",d)
                                            mContext.startActivity(intent)
                                        }else if (content.contains("汇开店plus")){
                                            val intent=Intent(mContext,POSSubmitActivity::class.java)
                                            intent.putExtra("title",title)
                                            intent.putExtra("posId",posId)
                                            intent.putExtra("price",d)
                                            mContext.startActivity(intent)
                                        }else if (content.contains("金小宝")){
                                            val intent=Intent(mContext,POSSubmitActivity::class.java)
                                            intent.putExtra("title",title)
                                            intent.putExtra("posId",posId)
                                            intent.putExtra("price",d)
                                            mContext.startActivity(intent)
                                        }else{
                                            val intent=Intent(mContext,POSSubmitActivity::class.java)
                                            intent.putExtra("title",title)
                                            intent.putExtra("posId",posId)
                                            intent.putExtra("price",d)
                                            mContext.startActivity(intent)
                                        }
                                    }
                                    // The wait dialog closes after the launch, and also when the
                                    // list is empty, in which case no activity starts.
                                    WaitDialog.dismiss()
                                } else {
                                    WaitDialog.dismiss()
                                }
                            }
                        }

                        // The exception message is shown as an error tip before the wait dialog is
                        // closed.
                        override fun onError(response: Response<ServerResponse<Any>>?) {
                            if (response != null) {
                                TipDialog.show(mContext as AppCompatActivity, response.exception.message, TipDialog.TYPE.ERROR)
                                WaitDialog.dismiss()
                            }
                        }
                    })
        }catch (e:Exception){
            e.printStackTrace()
        }
    }
}
