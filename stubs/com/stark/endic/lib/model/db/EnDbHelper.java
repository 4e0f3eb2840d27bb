// Stand-in for the English-words library's word database: a small word list held here.
package com.stark.endic.lib.model.db;

import com.stark.endic.lib.model.bean.EnWord;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class EnDbHelper {

    private static final String[][] WORDS = {
            {"apple", "苹果"}, {"book", "书"}, {"bread", "面包"}, {"friend", "朋友"},
            {"happy", "快乐的"}, {"learn", "学习"}, {"light", "光"}, {"morning", "早上"},
            {"read", "读"}, {"river", "河"}, {"school", "学校"}, {"water", "水"},
    };

    public static int getTotalCount() {
        return WORDS.length;
    }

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
