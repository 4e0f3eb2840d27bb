/*
 * Binds translation entries to history rows, one row per entry, with the source text in one view
 * and its result in the other.
 */
package flc.ast.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yyfyfc.zhiguanjia.R;

import flc.ast.bean.PhotoTranBean;

public class HisLangAdapter extends BaseQuickAdapter<PhotoTranBean, BaseViewHolder> {

    public HisLangAdapter() {
        super(R.layout.item_his);
    }

    @Override
    protected void convert(BaseViewHolder holder, PhotoTranBean item) {
        holder.setText(R.id.tvHisSource, item.source).setText(R.id.tvHisResult, item.result);
    }
}
