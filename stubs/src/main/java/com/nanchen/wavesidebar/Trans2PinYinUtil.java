// Stand-in for WaveSideBar (nanchen2251/WaveSideBar): not served.
package com.nanchen.wavesidebar;

/**
 * Without a pinyin dictionary: ASCII text is returned upper-cased, and every other character
 * (e.g. a Chinese one) becomes "#".
 */
public class Trans2PinYinUtil {
    public static String trans2PinYin(String inputString) {
        if (inputString == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(inputString.length());
        for (int i = 0; i < inputString.length(); i++) {
            char c = inputString.charAt(i);
            sb.append(c < 128 ? Character.toUpperCase(c) : '#');
        }
        return sb.toString();
    }
}
