/*
 * Binds languages to list rows, showing each language's name and marking the selected one with a
 * background colour.
 */
package flc.ast.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yyfyfc.zhiguanjia.R;

import flc.ast.bean.MyLangBean;

public class OnlineLangAdapter extends BaseQuickAdapter<MyLangBean, BaseViewHolder> {

    public OnlineLangAdapter() {
        super(R.layout.item_lang);
    }

    @Override
    protected void convert(BaseViewHolder holder, MyLangBean item) {
        holder.setText(R.id.tvLang, item.getLanCode().getName());
        // Resource 0 removes the background, so a reused row that was selected does not keep its
        // colour.
        holder.itemView.setBackgroundResource(item.selected ? R.color.selected : 0);
    }
}
