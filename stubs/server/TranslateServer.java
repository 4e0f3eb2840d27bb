// Replacement for the online translation server: translates Chinese and English word by word over
// the small table below (Chinese by longest match); words it lacks pass through; other pairs fail.
package server;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stark.common.other.LanCode;
import stark.common.other.bean.TranslateRet;

public class TranslateServer {

    private static final String[][] WORDS = {
            {"hello", "你好"}, {"good", "好"}, {"morning", "早上"}, {"my", "我的"}, {"i", "我"}, {"we", "我们"},
            {"you", "你"}, {"friend", "朋友"}, {"love", "爱"}, {"world", "世界"}, {"book", "书"}, {"today", "今天"},
    };

    public static TranslateRet translate(String text, LanCode from, LanCode to) throws IOException {
        StringBuilder out = new StringBuilder();
        if (from == LanCode.EN && to == LanCode.ZH) {
            Matcher matcher = Pattern.compile("[A-Za-z]+").matcher(text);
            while (matcher.find()) {
                matcher.appendReplacement(out, toChinese(matcher.group()));
            }
            return new TranslateRet(matcher.appendTail(out).toString());
        }
        if (from != LanCode.ZH || to != LanCode.EN) {
            throw new IOException("Unsupported language pair: " + from.getName() + " → " + to.getName());
        }
        for (int i = 0; i < text.length(); ) {
            String[] best = null;
            for (String[] word : WORDS) {
                if (text.startsWith(word[1], i) && (best == null || word[1].length() > best[1].length())) {
                    best = word;
                }
            }
            if (best == null) {
                out.append(text.charAt(i++));
            } else {
                out.append(out.length() > 0 ? " " : "").append(best[0]);
                i += best[1].length();
            }
        }
        return new TranslateRet(out.toString());
    }

    private static String toChinese(String english) {
        for (String[] word : WORDS) {
            if (word[0].equalsIgnoreCase(english)) {
                return word[1];
            }
        }
        return english;
    }
}
