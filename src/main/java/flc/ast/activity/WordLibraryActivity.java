package flc.ast.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.stark.endic.lib.model.EnDataManager;
import com.stark.endic.lib.model.bean.EnWord;
import com.yyfyfc.zhiguanjia.R;

/**
 * Lists the learned dictionary words, each word shown above its meaning, in the shared list
 * layout. The adapter is protected so that SearchWordActivity can swap in its own list after this
 * onCreate.
 */
public class WordLibraryActivity extends FragmentActivity {

    protected final BaseQuickAdapter<EnWord, BaseViewHolder> adapter = new BaseQuickAdapter<EnWord, BaseViewHolder>(R.layout.item_his) {
        @Override
        protected void convert(BaseViewHolder holder, EnWord item) {
            // Reuses the history item layout: tvHisSource takes the word and tvHisResult takes its
            // meaning.
            holder.setText(R.id.tvHisSource, item.word).setText(R.id.tvHisResult, item.meaning);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TransRecordActivity.showList(this, adapter);
        adapter.setList(EnDataManager.getInstance().getAllLearnedWords());
    }
}
