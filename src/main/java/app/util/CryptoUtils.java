/*
 * Holds hashing and string helpers: two MD5 hex encoders that differ in byte conversion and letter
 * case, phone number cleanup and checking, and decoding of backslash-u escapes. md5 hashes the low
 * byte of each char and returns lowercase hex, while md5Upper hashes the encoded bytes and builds
 * uppercase hex through bytesToHex, which maps each byte to two entries of HEX_DIGITS.
 */
package app.util;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import java.security.MessageDigest;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CryptoUtils {

    /**
     * Returns an empty string instead of throwing when no MD5 provider exists.
     */
    public static String md5(String text) {
        MessageDigest msgDigest;
        try {
            msgDigest = MessageDigest.getInstance("MD5");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        char[] charArray = text.toCharArray();
        byte[] byteArray = new byte[charArray.length];

        for (int i = 0; i < charArray.length; i++) {
            // Only the low 8 bits of each char are kept, so for ASCII input this matches hashing
            // the text's bytes.
            byteArray[i] = (byte) charArray[i];
        }
        byte[] md5Bytes = msgDigest.digest(byteArray);
        StringBuffer hexValue = new StringBuffer();
        for (int i = 0; i < md5Bytes.length; i++) {
            // Masking turns a signed byte such as -1 into 255, and values below 16 get a leading
            // zero so each byte takes two digits, e.g. 10 becomes "0a".
            int val = ((int) md5Bytes[i]) & 0xff;
            if (val < 16) {
                hexValue.append("0");
            }
            hexValue.append(Integer.toHexString(val));
        }
        return hexValue.toString();
    }

    public static final String[] HEX_DIGITS = {"0", "1", "2", "3", "4", "5",
            "6", "7", "8", "9", "a", "b", "c", "d", "e", "f"};

    public static String bytesToHex(byte[] b) {
        StringBuffer buf = new StringBuffer();
        for (int i = 0; i < b.length; i++) {
            buf.append(byteToHex(b[i]));
        }
        return buf.toString();
    }

    public static String byteToHex(byte b) {
        int value = b;
        // Adding 256 maps the signed range onto 0..255: byte -2 becomes 254, which gives high 15
        // and low 14, i.e. "fe".
        if (value < 0) {
            value += 256;
        }
        int high = value / 16;
        int low = value % 16;
        return HEX_DIGITS[high] + HEX_DIGITS[low];
    }

    /*
     * MD5摘要
     */
    @SuppressLint("DefaultLocale")
    public static String md5Upper(String data) {
        String s = data;
        // A null input is returned as null, and if hashing throws the original text is returned
        // unchanged.
        if (data != null) {
            try {
                MessageDigest md = MessageDigest.getInstance("MD5");
                // getBytes uses the platform default charset.
                byte[] digest = md.digest(data.getBytes());
                data = bytesToHex(digest);
                s = data.toUpperCase();
            } catch (Exception e) {
                Logger.logException(e);
            }
        }
        return s;
    }

    public static String removePhonePrefix(String phone) {
        // Removes each "+86" and then every non-digit character, e.g. "+86 138-0000-0000" becomes
        // "13800000000".
        Pattern pattern = Pattern.compile("(\\+86)|[^0-9]");
        Matcher matcher = pattern.matcher(phone);
        return matcher.replaceAll("");
    }

    //校验普通手机号， 123 0000 0000
    public static boolean isPhoneNumber(String phoneString) {
        // Only input of exactly 11 characters is matched: a leading 1, two digits from the listed
        // prefix groups, then eight digits.
        if (!android.text.TextUtils.isEmpty(phoneString) && phoneString.length() == 11) {
            Pattern pattern = Pattern.compile("^[1](([3,4,5,7,8,9][\\d])|([4][5,6,7,8,9])|([6][5,6])|([7][3,4,5,6,7,8])|([9][8,9]))[\\d]{8}$");
            return pattern.matcher(phoneString).matches();
        }
        return false;
    }

    public static String decodeUnicodeEscapes(String src) {
        if (src == null) {
            return null;
        }

        StringBuffer tmp = new StringBuffer();
        int srcLength = src.length();

        for (int pos = 0; pos < srcLength; pos++) {
            if (src.charAt(pos) == '\\') {
                //出现u或U结尾才转码,否则原样保留
                if (pos < srcLength - 5 && (src.charAt(pos + 1) == 'u' || src.charAt(pos + 1) == 'U')) {
                    try {
                        String hex = src.substring(pos + 2, pos + 6);
                        char ch = (char) Integer.parseInt(hex, 16);
                        tmp.append(ch);
                        // Adding 5, plus the loop's own increment, skips the backslash, the u and
                        // all four hex digits.
                        pos += 5;
                        continue;
                    } catch (NumberFormatException e) {
                        // On bad hex only the backslash is copied here, and the scan goes on from
                        // the 'u', so the rest is kept as plain text.
                        tmp.append(src.charAt(pos));
                        continue;
                    }
                }
                tmp.append(src.charAt(pos));
            } else {
                tmp.append(src.charAt(pos));
            }
        }

        return tmp.toString();
    }

}
