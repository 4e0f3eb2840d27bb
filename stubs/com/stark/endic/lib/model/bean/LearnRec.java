// Stand-in for the English-words library's record of one day's learning.
package com.stark.endic.lib.model.bean;

import java.util.List;

public class LearnRec {

    private final List<Integer> learnedWordIdList;

    public LearnRec(List<Integer> learnedWordIdList) {
        this.learnedWordIdList = learnedWordIdList;
    }

    public List<Integer> getLearnedWordIdList() {
        return learnedWordIdList;
    }
}
