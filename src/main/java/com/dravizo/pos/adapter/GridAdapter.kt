package com.dravizo.pos.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dravizo.pos.R
import com.dravizo.pos.bean.grid

/**
 * Binds grid items to item_text rows: the icon when iv is a drawable, else text alone. A tap hands
 * the row's position to onTap.
 */
class GridAdapter(list: List<grid>, private val onTap: ((Int) -> Unit)? = null) :
        BaseQuickAdapter<grid, BaseViewHolder>(R.layout.item_text, list) {
    override fun convert(helper: BaseViewHolder, item: grid) {
        val iv = helper.getView<ImageView>(R.id.iv)
        iv.visibility = if (item.iv == 0) View.GONE else View.VISIBLE
        if (item.iv != 0) iv.setImageResource(item.iv)
        helper.getView<TextView>(R.id.title).text = item.tv
        if (onTap != null) helper.itemView.setOnClickListener { onTap.invoke(helper.adapterPosition) }
    }
}
