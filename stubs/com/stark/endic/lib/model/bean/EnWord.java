// Stand-in for the English-words library's word.
package com.stark.endic.lib.model.bean;

public class EnWord {

    public final int id;
    public final String word;
    public final String meaning;

    public EnWord(int id, String word, String meaning) {
        this.id = id;
        this.word = word;
        this.meaning = meaning;
    }
}
