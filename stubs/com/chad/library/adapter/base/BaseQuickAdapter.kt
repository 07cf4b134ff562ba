// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base): a RecyclerView
// adapter over one row layout, filled by convert.
package com.chad.library.adapter.base

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

open class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    fun <T : View> getView(id: Int): T = itemView.findViewById(id)
}

abstract class BaseQuickAdapter<T, K : BaseViewHolder>(private val layoutResId: Int, data: List<T>?) :
    RecyclerView.Adapter<K>() {
    protected lateinit var mContext: Context
    private val data: List<T> = data ?: emptyList()

    protected abstract fun convert(helper: K, item: T)

    override fun getItemCount() = data.size

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): K {
        mContext = parent.context
        // This stub always builds a plain BaseViewHolder and casts it to K, while the library
        // instantiates the declared K subclass by reflection.
        return BaseViewHolder(LayoutInflater.from(mContext).inflate(layoutResId, parent, false)) as K
    }

    override fun onBindViewHolder(holder: K, position: Int) = convert(holder, data[position])
}
