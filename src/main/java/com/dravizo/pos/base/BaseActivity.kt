package com.dravizo.pos.base

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.binaryfork.spanny.Spanny
import com.dravizo.pos.R
import com.dravizo.pos.bean.ServerResponse
import com.dravizo.pos.callback.JsonCallback
import com.dravizo.pos.util.FakeBoldSpan
import com.dravizo.pos.util.StatusBarGithub
import com.kongzue.dialog.v3.TipDialog
import com.kongzue.dialog.v3.WaitDialog
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response

/**
 * Every screen: its layout, then initView and initData in that order.
 */
abstract class BaseActivity : AppCompatActivity() {
    abstract fun getLayoutId(): Int
    abstract fun initView(savedInstanceState: Bundle?)
    abstract fun initData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        initView(savedInstanceState)
        initData()
    }

    /** The title bar as the video screens set it up: colour, bold title, back on title_left. */
    fun initTitle(title: String) {
        StatusBarGithub.setGradientColor(this, findViewById<View>(R.id.yong_title_layout))
        findViewById<TextView>(R.id.title_centre).text = Spanny().append(title, FakeBoldSpan())
        findViewById<View>(R.id.title_left).setOnClickListener { finish() }
    }

    /** Fills the screen's list (R.id.list) with the given number of columns. */
    fun showList(adapter: RecyclerView.Adapter<*>, columns: Int = 1) {
        val list = findViewById<RecyclerView>(R.id.list)
        list.layoutManager = GridLayoutManager(this, columns)
        list.adapter = adapter
    }

    private val edits get() = listOf(R.id.edit1, R.id.edit2, R.id.edit3).map { findViewById<EditText>(it) }

    /** A form screen (activity_form): its title, one field per hint, the other fields hidden. */
    fun initForm(title: String, vararg hints: String) {
        initTitle(title)
        edits.forEachIndexed { i, edit -> if (i < hints.size) edit.hint = hints[i] else edit.visibility = View.GONE }
    }

    /** The texts of the form's fields, or null after a tip when one is empty. */
    fun formValues(): List<String>? {
        val values = edits.filter { it.visibility == View.VISIBLE }.map { it.text.toString().trim() }
        if (values.any { it.isEmpty() }) {
            TipDialog.show(this, "请填写完整信息", TipDialog.TYPE.WARNING)
            return null
        }
        return values
    }

    /**
     * One server call as HomeFragment makes it: the wait dialog while it runs, then the result to
     * onResult when error_code is 0, else the server's reason or the error in a tip.
     */
    fun request(url: String, post: Boolean, vararg params: Pair<String, Any>, onResult: (Any?) -> Unit) {
        WaitDialog.show(this, "数据加载中，请稍等..")
        val request = if (post) OkGo.post<ServerResponse<Any>>(url) else OkGo.get<ServerResponse<Any>>(url)
        params.forEach { request.params(it.first, it.second) }
        request.tag(this).execute(object : JsonCallback<ServerResponse<Any>>() {
            override fun onSuccess(response: Response<ServerResponse<Any>>?) {
                WaitDialog.dismiss()
                val body = response!!.body()
                if (body.error_code == 0) onResult(body.result) else TipDialog.show(this@BaseActivity, body.reason, TipDialog.TYPE.WARNING)
            }

            override fun onError(response: Response<ServerResponse<Any>>?) {
                WaitDialog.dismiss()
                TipDialog.show(this@BaseActivity, response!!.exception.message, TipDialog.TYPE.ERROR)
            }
        })
    }
}
