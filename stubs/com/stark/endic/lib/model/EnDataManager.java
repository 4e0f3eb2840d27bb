// Stand-in for the English-words library's learning state, kept in SharedPreferences: words learned
// (overall and per day), the error list, the daily target; today's record as LiveData.
package com.stark.endic.lib.model;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.Utils;
import com.stark.endic.lib.model.bean.EnWord;
import com.stark.endic.lib.model.db.EnDbHelper;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

public class EnDataManager {

    private static final EnDataManager INSTANCE = new EnDataManager();
    private final MutableLiveData<LearnRec> todayLearnRec = new MutableLiveData<>();

    public static EnDataManager getInstance() {
        return INSTANCE;
    }

    private static SharedPreferences sp() {
        return Utils.getApp().getSharedPreferences("endic", Context.MODE_PRIVATE);
    }

    private static String today() {
        return "learned_" + LocalDate.now();
    }

    // An id list is stored as ",1,5,".
    private static List<Integer> ids(String key) {
        List<Integer> ids = new ArrayList<>();
        for (String id : sp().getString(key, "").split(",")) {
            if (!id.isEmpty()) {
                ids.add(Integer.valueOf(id));
            }
        }
        return ids;
    }

    private static void addId(String key, int id) {
        String ids = sp().getString(key, ",");
        if (!ids.contains("," + id + ",")) {
            sp().edit().putString(key, ids + id + ",").apply();
        }
    }

    public LiveData<LearnRec> getTodayLearnRec() {
        todayLearnRec.setValue(new LearnRec(ids(today())));
        return todayLearnRec;
    }

    /** Learned today and overall. */
    public void addLearnedWord(int id) {
        addId("learned", id);
        addId(today(), id);
        getTodayLearnRec();
    }

    public boolean isLearned(int id) {
        return ids("learned").contains(id);
    }

    public List<EnWord> getAllLearnedWords() {
        List<EnWord> words = new ArrayList<>();
        for (int id : ids("learned")) {
            words.add(EnDbHelper.getWord(id));
        }
        return words;
    }

    public void addErrWord(int id) {
        addId("err", id);
    }

    public List<Integer> getErrWordIdList() {
        return ids("err");
    }

    public int getEverydayCount() {
        return sp().getInt("everyday_count", 10);
    }

    public void setEverydayCount(int count) {
        sp().edit().putInt("everyday_count", count).apply();
    }

    /** One day's learning. */
    public static class LearnRec {

        private final List<Integer> learnedWordIdList;

        LearnRec(List<Integer> learnedWordIdList) {
            this.learnedWordIdList = learnedWordIdList;
        }

        public List<Integer> getLearnedWordIdList() {
            return learnedWordIdList;
        }
    }
}
