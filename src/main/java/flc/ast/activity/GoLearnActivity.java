/*
 * Shows one unlearned dictionary word at a time and records the learner's answer. Each tap stores
 * the word as learned or as an error, stamps today's date in preferences and moves on to the next
 * unlearned id. The scan stops when today's learned count reaches the daily target or the ids run
 * out.
 */
package flc.ast.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.stark.endic.lib.model.EnDataManager;
import com.stark.endic.lib.model.bean.EnWord;
import com.stark.endic.lib.model.db.EnDbHelper;
import com.yyfyfc.zhiguanjia.R;

import stark.common.basic.utils.SPUtil;
import util.DateUtils;

public class GoLearnActivity extends FragmentActivity {

    private final EnDataManager manager = EnDataManager.getInstance();
    private EnWord word;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learn);
        findViewById(R.id.tvKnown).setOnClickListener(v -> mark(true));
        findViewById(R.id.tvUnknown).setOnClickListener(v -> mark(false));
        showNext(1);
    }

    /**
     * Reads word.id, so it must only run while a word is shown; showNext hides the button row
     * whenever no word is found.
     */
    private void mark(boolean known) {
        if (known) {
            manager.addLearnedWord(word.id);
        } else {
            manager.addErrWord(word.id);
            // ReviewNum is stored as text and holds the size of the error list, counted after this
            // word is added.
            SPUtil.putString(this, "ReviewNum", String.valueOf(manager.getErrWordIdList().size()));
        }
        SPUtil.putString(this, "TodayStudy", DateUtils.getTodayStr());
        showNext(word.id + 1);
    }

    /**
     * Scans upward from id, skipping learned words, until one is found. Example: after marking
     * word 5, the scan starts at 6; if 6 is learned and 7 is not, word 7 is shown. When the daily
     * target is already met, the loop never runs and the target-done text is shown instead.
     */
    private void showNext(int id) {
        word = null;
        boolean done = manager.getTodayLearnRec().getValue().getLearnedWordIdList().size() >= manager.getEverydayCount();
        for (; !done && id <= EnDbHelper.getTotalCount() && word == null; id++) {
            word = manager.isLearned(id) ? null : EnDbHelper.getWord(id);
        }
        ((TextView) findViewById(R.id.tvWord)).setText(word != null ? word.word : getString(done ? R.string.learn_target_done : R.string.learn_end));
        ((TextView) findViewById(R.id.tvMeaning)).setText(word == null ? "" : word.meaning);
        findViewById(R.id.llLearnButtons).setVisibility(word == null ? View.GONE : View.VISIBLE);
    }
}
