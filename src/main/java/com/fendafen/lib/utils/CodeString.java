/*
 * Static helpers for strings and numbers that share nothing but the SEED constant. encryption and
 * deciphering are inverses that move each char up or down by SEED. getGBKString and getUtfString
 * wrap URLDecoder and URLEncoder with UTF-8. The rest check character ranges, strip markup,
 * zero-pad numbers, map a number modulo 7 to one of seven fixed labels, draw random int arrays,
 * bubble-sort in place and build red-colored HTML spans.
 */
package com.fendafen.lib.utils;

import android.text.Html;
import android.text.Spanned;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Random;

public class CodeString {

    /**
     * Amount each char is shifted up by encryption and back down by deciphering.
     */
    private static final int SEED = 2;

    /**
     * Java用于加密和解密字符串
     * 
     * @param encryptString
     * @return
     */
    public static final String encryption(String encryptString) {
        String temp = "";
        // Null, empty and whitespace-only input all return ""; any other string is shifted in
        // full, spaces included, e.g. "abc" becomes "cde" and a space becomes '"'.
        if (encryptString == null || encryptString.trim().equals("")) {
            temp = "";
        } else {
            temp = encryptString;
        }
        int k = 0;
        if (!temp.trim().equals("")) {
            char[] chars = temp.toCharArray();
            for (int i = 0; i < chars.length; i++) {
                k = chars[i];
                k += SEED;
                // The cast to char wraps past 0xFFFF, e.g. 0xFFFF becomes 0x0001, and
                // deciphering's cast wraps back to 0xFFFF, so the pair still round-trips.
                chars[i] = (char) k;
            }
            temp = new String(chars);
        }

        return temp;
    }

    /**
     * Java用于加密和解密字符串
     * 
     * @param decodeString
     * @return
     */
    public static final String deciphering(String decodeString) {
        String temp = "";
        // Blank input gives "", as in encryption; otherwise each char is shifted down by SEED,
        // e.g. "cde" becomes "abc".
        if (decodeString == null || decodeString.trim().equals("")) {
            temp = "";
        } else {
            temp = decodeString;
        }
        int k = 0;
        if (!temp.trim().equals("")) {
            char[] chars = temp.toCharArray();
            for (int i = 0; i < chars.length; i++) {
                k = chars[i];
                k -= SEED;
                chars[i] = (char) k;
            }
            temp = new String(chars);
        }
        return temp;
    }

    /**
     * 将URL编码的字符串按UTF-8解码
     * 
     * @param titleStr
     * @return
     */
    public static final String getGBKString(String titleStr) {
        String title = null;
        try {
            if (titleStr == null) {
                title = "";
            } else {
                // URLDecoder turns "+" into a space and %XX sequences into UTF-8 bytes, e.g.
                // "a+b%21" gives "a b!"; title stays null only if UTF-8 is reported unsupported,
                // so null input gives "" but that failure gives null.
                title = URLDecoder.decode(titleStr, "UTF-8");
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return title;
    }

    /**
     * 将中文转化成utf-8编码
     * 
     * @param titleStr
     * @return
     */
    public static final String getUtfString(String titleStr) {
        String title = null;
        try {
            if (titleStr == null) {
                title = "";
            } else {
                // Spaces become "+" and non-ASCII chars become %XX escapes of their UTF-8 bytes;
                // as in getGBKString, null input gives "" and an encoding failure gives null.
                title = URLEncoder.encode(titleStr, "UTF-8");
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return title;
    }

    /**
     * 判断字符串是否全是中文
     */
    public static final boolean isChinese(String str) {
        int n = 0;
        // Every char must fall in [19968, 40869); an empty string returns true, and a null one
        // throws NullPointerException.
        for (int i = 0; i < str.length(); i++) {
            n = str.charAt(i);
            if (!(19968 <= n && n < 40869)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 用于验证用户名或密码必须要数字or字母
     * 
     * @param password
     * @return
     */
    public static final boolean userCodeFormat(String password) {
        char[] pwd = password.toCharArray();
        boolean state = true;
        int temp;
        for (int i = 0; i < pwd.length; i++) {
            temp = pwd[i];
            // Accepts only ASCII a–z, A–Z and 0–9; the first other char returns false, and an
            // empty string returns true.
            if ((temp >= 97 && temp <= 122) || (temp >= 65 && temp <= 90)) {
                state = true;
            } else if (temp >= 48 && temp <= 57) {
                state = true;
            } else {
                state = false;
                return state;
            }
        }
        return state;
    }

    /**
     * 过滤字符串中的符号
     * 
     * @param _str
     * @return
     */
    public static final String splitAndFilterString(String _str) {
        // For example "a&nbsp;<b>x</b>(y)" loses "&nbsp;", then the tags, then the brackets,
        // leaving "axy".
        if (_str != null && !_str.trim().equals("")) {
            // First strips HTML entities, then whole tags, then any remaining (, ), /, >, <
            // characters. Null or blank input gives "".
            _str = _str.replaceAll("&[a-zA-Z]{1,10};", "").replaceAll("<[^>]*>", "").replaceAll("[(/>)<]", "");
        } else {
            _str = "";
        }
        return _str;
    }

    /**
     * 以周为单位返回数据
     * 
     * @param weekOf
     * @return
     */
    public static final String getChinaWeek(int weekOf) {
        String week = "";
        // Java's % keeps the sign, so a negative weekOf that is not a multiple of 7 gives a
        // remainder of -1 to -6, hits default and returns ""; remainders 0 to 6 each pick one
        // fixed label, e.g. 8 and 1 give the same one.
        switch (weekOf % 7) {
        case 0:
            week = "\u5468\u516d";
            break;
        case 1:
            week = "\u5468\u65e5";
            break;
        case 2:
            week = "\u5468\u4e00";
            break;
        case 3:
            week = "\u5468\u4e8c";
            break;
        case 4:
            week = "\u5468\u4e09";
            break;
        case 5:
            week = "\u5468\u56db";
            break;
        case 6:
            week = "\u5468\u4e94";
            break;
        default:
            break;
        }
        return week;
    }

    /**
     * 根据位数补数据
     * 
     * @param _number
     * @param _format
     * @return
     */
    public static final String getFormatNumber(int _number, int _format) {
        String intStr = "0";
        // Zero and negatives give "0"; otherwise zeros are prepended up to _format digits, e.g.
        // (7, 3) gives "007", while (1234, 3) is returned unpadded as "1234".
        if (_number <= 0) {
            intStr = "0";
        } else if (_format == 1) {
            intStr = String.valueOf(_number);
        } else {
            intStr = String.valueOf(_number);
            int length = intStr.length();
            if (length < _format) {
                int temp = _format - length;
                String tempStr = "";
                for (int i = 0; i < temp; i++) {
                    tempStr += "0";
                }
                tempStr += intStr;
                intStr = tempStr;
            }
        }
        return intStr;
    }

    /**
     * 根据size产生随机数
     * 
     * @param size
     * @param rand
     * @param isZero
     *            是否包含0
     * @param isRepeat
     *            是否可以重复
     * @return
     */
    public static final int[] getRandomInteger(int size, int rand, boolean isZero, boolean isRepeat) {
        // With fewer values to draw from than the array needs, the loop below could never end.
        int values = isZero ? size : size - 1;
        // values counts the numbers a draw may keep: 0..size-1 with isZero, 1..size-1 without;
        // e.g. size 5 with isZero false gives 4, so asking for 5 distinct numbers is rejected,
        // while rand of 0 or less skips the check.
        if (rand > 0 && (values < 1 || !isRepeat && rand > values)) {
            throw new IllegalArgumentException("size不足以产生rand个随机数");
        }
        int[] randoms = new int[rand];
        Random random = new Random();
        int temp;
        boolean isDuplicate;
        for (int i = 0; i < randoms.length; i++) {
            // size is an exclusive upper bound; a rejected draw (a zero when zeros are excluded,
            // or a repeat when repeats are forbidden) decrements i so the same slot is drawn
            // again.
            temp = random.nextInt(size);
            if (!isZero && temp == 0) {
                i--;
                continue;
            }
            if (!isRepeat) {
                isDuplicate = false;
                // Only slots 0..i-1 are checked, because later slots still hold the array's
                // default 0.
                for (int j = 0; j < i; j++) {
                    if (randoms[j] == temp) {
                        isDuplicate = true;
                        break;
                    }
                }
                if (isDuplicate) {
                    i--;
                    continue;
                }
            }
            randoms[i] = temp;
        }
        return randoms;
    }

    /**
     * 对数组进行排序
     * @param _ints
     * @param asc
     * @return
     */
    public static final int[] sortInts(int[] _ints, boolean asc) {
        // Bubble sort in place: each outer pass moves the largest (ascending) or smallest
        // (descending) remaining value to the end, so the returned array is the argument itself,
        // e.g. {3,1,2} ascending becomes {1,2,3}; null or empty input returns null.
        if (_ints != null && _ints.length > 0) {
            int temp = 0;
            if (asc) {
                for (int i = 0; i < _ints.length; i++) {
                    for (int j = 0; j < _ints.length - i - 1; j++) {
                        if (_ints[j] > _ints[j + 1]) {
                            temp = _ints[j];
                            _ints[j] = _ints[j + 1];
                            _ints[j + 1] = temp;
                        }
                    }
                }
            } else {
                for (int i = 0; i < _ints.length; i++) {
                    for (int j = 0; j < _ints.length - i - 1; j++) {
                        if (_ints[j] < _ints[j + 1]) {
                            temp = _ints[j];
                            _ints[j] = _ints[j + 1];
                            _ints[j + 1] = temp;
                        }
                    }
                }
            }
        } else {
            _ints = null;
        }
        return _ints;
    }

    /**
     * 解析Edittext编辑框高亮显示需要的字符串
     * 
     * @param _str
     * @return
     */
    public static final Spanned getEditTextHtmlSpanned(String _str) {
        // Null gives an empty Spanned; other text is wrapped in a red font tag, which
        // Html.fromHtml turns into a color span over the parsed text.
        if (_str == null) {
            return Html.fromHtml("");
        }
        return Html.fromHtml("<font color=red>" + _str + "</font>");
    }
}
