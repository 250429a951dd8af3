/*
 * Shows strings as title rows, marking the row at the selected index (0 at first) as selected.
 */
package app.adapter

import app.databinding.TitleTextBinding
import app.res.LayoutRes

class TextListAdapter(dataList:List<String>):BaseAdapter<String, TitleTextBinding>(dataList,LayoutRes.item_text_list) {

    //选中下标
    private var selected = 0

    override fun onBind(binding: TitleTextBinding, item: String, position: Int) {
        binding.root.isSelected = position == selected
        binding.titleText.text = item
    }

    /**
     * 设置选中
     * @param index 下标
     */
    fun selectIndex(index:Int){
        // Only stores the index; each row reflects it the next time it is bound.
        selected = index
    }

}
