/*
 * Drives the word-study home screen. On each resume it observes today's learning record to fill
 * the daily goal, review, remaining and overall-progress figures and a circular progress view. It
 * also shows a daily quote with its background image and translation. The quote index is saved in
 * shared preferences together with the date it was picked, so the same quote stays for that day
 * and a new random one is drawn on a later day. Clicks open the search, plan, library and learning
 * screens, or pronounce the current quote.
 */
package flc.ast.fragment;

import android.text.TextUtils;
import android.view.View;

import com.stark.endic.lib.model.EnDataManager;
import com.stark.endic.lib.model.Pronouncer;
import com.stark.endic.lib.model.bean.EnWord;
import com.stark.endic.lib.model.db.EnDbHelper;
import com.yyfyfc.zhiguanjia.R;

import flc.ast.activity.GoLearnActivity;
import flc.ast.activity.SearchWordActivity;
import flc.ast.activity.StudyPlanActivity;
import flc.ast.activity.WordLibraryActivity;
import flc.ast.bean.MyDayEnBean;
import flc.ast.databinding.FragmentWordBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import util.DateUtils;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.utils.SPUtil;

public class WordFragment extends BaseNoModelFragment<FragmentWordBinding> {

    /**
     * English text of the quote on screen. It stays empty until getDailyRead runs, and the play
     * button does nothing while it is empty.
     */
    private  String dayEnStr = "";

    @Override
    public void initData() {

    }


    @Override
    public void initView() {
        // Sets colours and stroke widths of 40 for the progress ring and starts it at 0 until the
        // observer sets the real percentage.
        mDataBinding.progressView.setProgColor(R.color.cvp1, R.color.cvp2);
        mDataBinding.progressView.setProgWidth(40);
        mDataBinding.progressView.setBackColor(R.color.cvp3);
        mDataBinding.progressView.setBackWidth(40);
        mDataBinding.progressView.setProgress(0);
        mDataBinding.goLearn.setOnClickListener(this);
        mDataBinding.llSearchWords.setOnClickListener(this);
        mDataBinding.ivPlayRead.setOnClickListener(this);
        mDataBinding.tvDetails.setOnClickListener(this);
        mDataBinding.tvEditPlan.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivPlayRead:
                if(TextUtils.isEmpty(dayEnStr)){return;}
                Pronouncer.getInstance().playByEn(dayEnStr);
                break;
            case R.id.llSearchWords:
                startActivity(SearchWordActivity.class);
                break;
            case R.id.tvEditPlan:
                startActivity(StudyPlanActivity.class);
                break;
            case R.id.tvDetails:
                startActivity(WordLibraryActivity.class);
                break;
            case R.id.goLearn:
                startActivity(GoLearnActivity.class);
                break;
        }

    }


    @Override
    public int onCreate() {
        return R.layout.fragment_word;
    }

    @Override
    public int getPageType() {
        return 3;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Both steps run on every resume, so the figures and quote refresh after returning from
        // the opened screens. observe registers a new observer each time, with this fragment as
        // owner.
        observe();
        getDailyRead();
    }

    private void observe() {
        // Runs whenever today's learning record is delivered. A null record leaves every view as
        // it was.
        EnDataManager.getInstance().getTodayLearnRec().observe(this, rec -> {
            if (rec != null) {
                List<Integer> learnedWordIds = rec.getLearnedWordIdList();

                // totalCount is the number of words in the database, learnedRecNum counts every
                // word learned so far, and learnedNum counts only today's learned ids. A null list
                // counts as 0.
                int totalCount = EnDbHelper.getTotalCount();
                List<EnWord> allLearnedWords = EnDataManager.getInstance().getAllLearnedWords();
                int learnedRecNum;
                if (allLearnedWords == null) {
                    learnedRecNum = 0;
                } else {
                    learnedRecNum = allLearnedWords.size();
                }

                int learnedNum;
                if (learnedWordIds != null) {
                    learnedNum = learnedWordIds.size();
                } else {
                    learnedNum = 0;
                }

                List<Integer> errWordIdList = EnDataManager.getInstance().getErrWordIdList();
                int reviewNum = 0;
                if (errWordIdList != null){reviewNum = errWordIdList.size();}
                // 自定义每日学习量
                int everydayCount = EnDataManager.getInstance().getEverydayCount();
                // Words still to learn today. Negative values are shown as 0, e.g. a goal of 20
                // with 25 learned gives -5, shown as 0.
                int needCount = everydayCount - learnedNum;
                // The stored review figure is capped at the current count of error words, e.g.
                // stored 8 with 5 error ids shows 5. Integer.parseInt throws if the stored string
                // is not a number.
                String review = SPUtil.getString(mContext, "ReviewNum", "0");
                if(Integer.parseInt(review) > reviewNum){
                    review = reviewNum+"";
                }
                mDataBinding.tvEverydayCount.setText(everydayCount+"");
                mDataBinding.tvReviewNum.setText(review);
                String todayStudy = SPUtil.getString(mContext,"TodayStudy","");
                // Today's study shows zero while no TodayStudy value is stored; otherwise it shows
                // the capped review figure.
                if (todayStudy.isEmpty()){
                    mDataBinding.tvTodayStudy.setText(getString(R.string.zero));
                } else {
                    mDataBinding.tvTodayStudy.setText(review);
                }
                mDataBinding.tvNeedLearn.setText((needCount>0 ? needCount : 0)+"");
                mDataBinding.tvLearnedCount.setText(learnedNum +"");
                mDataBinding.tvOverall.setText(String.format(getString(R.string.OverallLearning),learnedRecNum, totalCount));
                // 进度百分比
                int percent = learnedRecNum * 100 / totalCount;
                mDataBinding.tvPercent.setText(percent+"%");
                mDataBinding.progressView.setProgress(percent);
            }
        });
    }

    private void getDailyRead() {
        int index;
        // An empty stored date means no quote has been picked yet, so one is drawn and saved with
        // today's date.
        String lastReadDate = SPUtil.getString(mContext, "HOME_DAY_DATE", "");
        if (TextUtils.isEmpty(lastReadDate)) {
            Random random = new Random();
            // nextInt(9) yields 0 to 8, and taking that modulo 10 leaves it unchanged, so the
            // index fits the nine-entry list.
            index = random.nextInt(9) % (9 - 0 + 1);
            SPUtil.putString(mContext, "HOME_DAY_DATE", DateUtils.getTodayStr());
            SPUtil.putInt(mContext, "HOME_DAY_WORD", index);
        } else {
            // On the saved day the stored index is reused; on any other day a new index is drawn
            // and saved with today's date.
            boolean isToday = DateUtils.isToday(lastReadDate);
            if (isToday) {
                index = SPUtil.getInt(mContext, "HOME_DAY_WORD", 0);
            } else {
                Random random = new Random();
                index = random.nextInt(9) % (9 - 0 + 1);
                SPUtil.putString(mContext, "HOME_DAY_DATE", DateUtils.getTodayStr());
                SPUtil.putInt(mContext, "HOME_DAY_WORD", index);
            }
        }
        // Nine fixed quotes. The stored index picks one by list position, so index 0 gives the
        // first entry with bg1.
        List<MyDayEnBean> list = new ArrayList<>();
        list.add(new MyDayEnBean(1, R.drawable.bg1, "All children， except one， grow up.", "所有孩子都长大了，除了一个例外。"));
        list.add(new MyDayEnBean(2, R.drawable.bg2, "It was a bright cold day in April， and the clocks were striking thirteen.", "四月间，天气寒冷晴朗，钟敲了十三下。"));
        list.add(new MyDayEnBean(3, R.drawable.bg3, "The sunshine， having no alternative， on the nothing new.", "太阳照常升起，一切都没有改变。"));
        list.add(new MyDayEnBean(4, R.drawable.bg4, "I am a camera with its shutter open， quite passive， recording， not thinking.", "我是一台被动的相机，开着快门只记录不思考。"));
        list.add(new MyDayEnBean(5, R.drawable.bg5, "It was the day my grandmother exploded.", "那一天我外婆发怒了。"));
        list.add(new MyDayEnBean(6, R.drawable.bg6, "All happy families are happy alike， all unhappy families are unhappy in their own way.", "幸福的家庭总是相似的，而不幸的家庭则各有各的不幸。"));
        list.add(new MyDayEnBean(7, R.drawable.bg7, "Good things come to those who smile. Have you smiled today?", "保持微笑，好事自然来。"));
        list.add(new MyDayEnBean(8, R.drawable.bg8, "Let life be beautiful like summer flowers, and death like autumn leaves.", "生如夏花之绚烂，死如秋叶之静美。"));
        list.add(new MyDayEnBean(9, R.drawable.bg9, "Having one heart and being faithful are the gentlest power in the world.", "一心一意是世界上最温柔的力量。"));
        MyDayEnBean bean = list.get(index);
        if (bean == null) {
            return;
        }
        mDataBinding.ivBg.setImageResource(bean.imageRes);
        mDataBinding.tvDayEn.setText(bean.enText);
        mDataBinding.tvDayCn.setText(bean.cnText);
        // Saved so that the play button pronounces this English text.
        dayEnStr = bean.enText;
    }
}
