// Replacement for the online translation server: translates Chinese and English word by word over
// the small table below (Chinese by longest match); words it lacks pass through; other pairs fail.
package server;

import java.io.IOException;
import java.util.Arrays;
import java.util.Comparator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import stark.common.other.LanCode;
import stark.common.other.bean.TranslateRet;

public class TranslateServer {

    private static final String[][] WORDS = {
            {"hello", "你好"}, {"good", "好"}, {"morning", "早上"}, {"my", "我的"}, {"i", "我"}, {"we", "我们"},
            {"you", "你"}, {"friend", "朋友"}, {"book", "书"},
    };

    public static TranslateRet translate(String text, LanCode from, LanCode to) throws IOException {
        boolean english = from == LanCode.EN && to == LanCode.ZH;
        if (!english && (from != LanCode.ZH || to != LanCode.EN)) {
            throw new IOException("Unsupported language pair: " + from.getName() + " → " + to.getName());
        }
        String chinese = Arrays.stream(WORDS).map(word -> word[1])
                .sorted(Comparator.comparing(String::length).reversed()).collect(Collectors.joining("|"));
        Matcher matcher = Pattern.compile(english ? "[A-Za-z]+" : chinese).matcher(text);
        StringBuilder out = new StringBuilder();
        while (matcher.find()) {
            String word = matcher.group();
            for (String[] row : WORDS) {
                if (row[english ? 0 : 1].equalsIgnoreCase(matcher.group())) {
                    word = english ? row[1] : " " + row[0];
                }
            }
            matcher.appendReplacement(out, word);
        }
        return new TranslateRet(matcher.appendTail(out).toString().trim());
    }
}
