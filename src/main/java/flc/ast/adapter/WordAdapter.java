package flc.ast.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.stark.endic.lib.model.bean.EnWord;
import com.yyfyfc.zhiguanjia.R;

public class WordAdapter extends BaseQuickAdapter<EnWord, BaseViewHolder> {

    public WordAdapter() {
        super(R.layout.item_his);
    }

    @Override
    protected void convert(BaseViewHolder holder, EnWord item) {
        holder.setText(R.id.tvHisSource, item.word).setText(R.id.tvHisResult, item.meaning);
    }
}
