/*
 * Stand-in for the RongCloud IM SDK (IMKit/IMLib 4.x), which is not served: a local in-memory IM.
 */
package io.rong.imkit.emoticon;

import android.text.Spannable;

/**
 * Emoji 工具。这里 emoji 以 Unicode 字符保存和显示（由系统字体绘制），没有图片替换表，
 * 所以 ensure 与 replaceEmojiWithText 原样返回文字。
 */
public class AndroidEmoji {

    /** 文字中含有 emoji 码位时为 true。 */
    public static boolean isEmoji(String text) {
        if (text == null) {
            return false;
        }
        for (int i = 0; i < text.length(); ) {
            int codePoint = text.codePointAt(i);
            if (isEmojiCodePoint(codePoint)) {
                return true;
            }
            i += Character.charCount(codePoint);
        }
        return false;
    }

    static boolean isEmojiCodePoint(int cp) {
        return (cp >= 0x1F000 && cp <= 0x1FAFF)
                || (cp >= 0x2600 && cp <= 0x27BF)
                || (cp >= 0x2300 && cp <= 0x23FF)
                || (cp >= 0x2B05 && cp <= 0x2B55)
                || cp == 0x3030 || cp == 0x303D || cp == 0x3297 || cp == 0x3299;
    }

    public static CharSequence ensure(String input) {
        return input;
    }

    public static Spannable ensure(Spannable spannable) {
        return spannable;
    }

    public static String replaceEmojiWithText(String input) {
        return input;
    }
}
