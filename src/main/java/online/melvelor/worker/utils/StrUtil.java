/*
 * Static helpers for display and parsing: amounts scaled to two decimals, JSON values read with a
 * fallback, age and year offsets from the current date, base64url decoding, format checks for
 * phones and e-mail, and star masking of cards, names and phones. No method keeps state, and each
 * stands alone; the three masking methods share mask to build their runs of stars.
 */
package online.melvelor.worker.utils;

import android.text.TextUtils;
import android.util.Base64;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONObject;

/**
 * String helpers: amounts in cents shown as yuan, JSON values with defaults, the JWT payload, and
 * the masking of names, cards and phone numbers.
 */
public class StrUtil {

    /**
     * |a| / b with two decimals, e.g. LongDivision(12345, 100) is "123.45"; the wallet and credit
     * lists put the sign of a negative amount in front themselves.
     */
    public static String LongDivision(long a, int b) {
        // Scale 2 with HALF_UP rounds on the third decimal: 12345 / 1000 is 12.345, shown as
        // "12.35". toPlainString keeps large values out of exponent form. A b of zero throws
        // ArithmeticException.
        return BigDecimal.valueOf(Math.abs(a)).divide(BigDecimal.valueOf(b), 2, RoundingMode.HALF_UP).toPlainString();
    }

    /** |a| / b with two decimals, as LongDivision, e.g. intDivision(12345, 100) is "123.45". */
    public static String intDivision(int a, int b) {
        // The int widens to long, so the result is exactly that of LongDivision, with the sign
        // dropped in the same way.
        return LongDivision(a, b);
    }

    /** a / b as a plain number for editing and parsing, e.g. 12345, 100 gives "123.45", 100, 100 gives "1.0". */
    public static String intDivision1(int a, int b) {
        // Double division keeps the sign and does not round: 1, 3 gives "0.3333333333333333". A b
        // of zero gives "Infinity" or "NaN" instead of throwing.
        return String.valueOf((double) a / b);
    }

    /**
     * The value under key, as org.json parsed it (Integer, Long, Double, Boolean, String...), or
     * the default when the key is missing or null. The caller casts it.
     */
    public static Object convertObjectFromJson(JSONObject jsonObject, String key, Object defaultValue) {
        // has alone would let a JSON null through as JSONObject.NULL; the isNull check sends that
        // case to the default as well.
        if (jsonObject == null || !jsonObject.has(key) || jsonObject.isNull(key)) {
            return defaultValue;
        }
        return jsonObject.opt(key);
    }

    /** Whole years from the given date until today. */
    public static int getAgeFromBirthTime(Date birthDate) {
        Calendar now = Calendar.getInstance();
        Calendar birth = Calendar.getInstance();
        birth.setTime(birthDate);
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        // Takes a year off while this year's day-of-year is still before the birth day-of-year.
        // For example, born on day 200, and today day 150 of a year 30 later, gives 29.
        if (now.get(Calendar.DAY_OF_YEAR) < birth.get(Calendar.DAY_OF_YEAR)) {
            age--;
        }
        return age;
    }

    /** Today moved by the given number of years (negative: into the past). */
    public static Date getFetureDate(int years) {
        Calendar calendar = Calendar.getInstance();
        // Calendar.add clamps the day to the target month, so 29 February moved by one year
        // becomes 28 February.
        calendar.add(Calendar.YEAR, years);
        return calendar.getTime();
    }

    /** Decodes a base64 or base64url text (a JWT segment, padded or not) to UTF-8 text. */
    public static String getFromBASE64(String s) {
        // Maps the base64url characters back to the standard alphabet so that the DEFAULT decoder
        // accepts them; the bytes are then read as UTF-8.
        String normal = s.replace('-', '+').replace('_', '/');
        return new String(Base64.decode(normal, Base64.DEFAULT), StandardCharsets.UTF_8);
    }

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isPhone(String phone) {
        // Exactly eleven digits with a leading 1; spaces, dashes or a country prefix fail the
        // match.
        return phone != null && phone.matches("^1\\d{10}$");
    }

    public static boolean isEmail(String email) {
        // The domain needs at least one dot, so "a@localhost" fails; \w covers letters, digits and
        // the underscore.
        return email != null && email.matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    }

    /** Card or ID number with all but the first and last four characters hidden. */
    public static String settingCard(String card) {
        // Eight characters or fewer come back unmasked, because the first and last four would
        // cover them all. "1234567890" becomes "1234**7890".
        if (card == null || card.length() <= 8) {
            return card;
        }
        return card.substring(0, 4) + mask(card.length() - 8) + card.substring(card.length() - 4);
    }

    /** Name with all but the last character hidden, e.g. "*三". */
    public static String settingFullName(String name) {
        // A one-character name stays visible; "张三丰" becomes "**丰".
        if (TextUtils.isEmpty(name) || name.length() < 2) {
            return name;
        }
        return mask(name.length() - 1) + name.substring(name.length() - 1);
    }

    /** Phone with the middle four digits hidden, e.g. "138****0000". */
    public static String settingphone(String phone) {
        // Keeps the first three characters and everything from index 7, so a twelve-character
        // input shows its last five.
        if (phone == null || phone.length() < 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    private static String mask(int count) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            sb.append('*');
        }
        return sb.toString();
    }
}
