// Stand-in for the English-words library's word database: a small word list held here.
package com.stark.endic.lib.model.db;

import com.stark.endic.lib.model.bean.EnWord;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class EnDbHelper {

    private static final String[][] WORDS = {
            {"apple", "n. 苹果"}, {"book", "n. 书"}, {"bread", "n. 面包"}, {"friend", "n. 朋友"},
            {"happy", "adj. 快乐的"}, {"learn", "v. 学习"}, {"light", "n. 光"}, {"morning", "n. 早上"},
            {"read", "v. 读"}, {"river", "n. 河"}, {"school", "n. 学校"}, {"water", "n. 水"},
    };

    public static int getTotalCount() {
        return WORDS.length;
    }

    /** Ids run from 1 to getTotalCount(). */
    public static EnWord getWord(int id) {
        return new EnWord(id, WORDS[id - 1][0], WORDS[id - 1][1]);
    }

    public static List<EnWord> searchByPrefix(String prefix) {
        List<EnWord> words = new ArrayList<>();
        for (int id = 1; id <= WORDS.length; id++) {
            if (WORDS[id - 1][0].startsWith(prefix.toLowerCase(Locale.US))) {
                words.add(getWord(id));
            }
        }
        return words;
    }
}
