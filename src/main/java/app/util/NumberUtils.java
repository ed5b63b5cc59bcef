/*
 * Formats amounts as decimal strings. toOneDecimal rounds half-up to one place with BigDecimal and
 * logs the result. The other two methods use DecimalFormat with exactly two decimals.
 */
package app.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class NumberUtils {
    /**
     * 保留一位小数(string类型)
     *
     * @param value string类型的金额
     * @return string类型的保留一位小数金额
     */
    public static String toOneDecimal(String value) {

        if (StringUtils.isEmpty(value)) {
            // Null or empty input counts as zero, giving "0.0".
            value = "0";
        }
        // Text that is not a number makes the BigDecimal constructor throw NumberFormatException.
        BigDecimal bd2 = new BigDecimal(value);//字符串转成数字
        bd2 = bd2.setScale(1, RoundingMode.HALF_UP);//四舍五入
        LogUtils.info("bd2.doubleValue() " + bd2.doubleValue());
        // Converting through double keeps one digit for rounded values, so "2.25" becomes 2.3 and
        // "2.3", and "5" becomes "5.0".
        return bd2.doubleValue() + "";
    }

    /**
     * 保留两位小数(double类型)
     *
     * @param value double类型的金额
     * @return string类型的保留两位小数金额
     */
    public static String formatDouble(double value) {
        double b = value;
        // "###.00" forces two decimals but no leading zero, so 3.14159 gives "3.14" and 0.5 gives
        // ".50". The decimal separator follows the default locale.
        DecimalFormat df = new DecimalFormat("###.00");
        return (df.format(b)) + "";
    }

    /**
     * 保留两位小数(String类型)
     *
     * @param value String类型的金额
     * @return string类型的保留两位小数金额
     */
    public static String formatTwoDecimalString(String value) {
        // new Double parses the text, so null or non-numeric input throws. With "#.00", "1" gives
        // "1.00" and "0.456" gives ".46".
        double b = new Double(value);
        DecimalFormat df = new DecimalFormat("#.00");
        return (df.format(b)) + "";
    }
}
