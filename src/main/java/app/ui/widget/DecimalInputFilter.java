package app.ui.widget;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Accepts only digits and a point. It allows one point, one digit after it, no leading point, and
 * no digit after a lone 0, and it caps the value at 100.
 */
public class DecimalInputFilter implements InputFilter {


    public Pattern numberPattern = Pattern.compile("([0-9]|\\.)*");

    /**
     * source:新输入的字符串
     * start:新输入的字符串起始下标，一般为0
     * end:新输入的字符串终点下标
     * dest:输入之前文本框内容
     * dstart:原内容起始坐标
     * dend:原内容终点坐标
     */
    @Override
	public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                               int dstart, int dend) {
        String sourceText = source.toString();
        String destText = dest.toString();
        //验证删除等按键
        if (TextUtils.isEmpty(sourceText)) {
            return "";
        }
        // 限制只能输入数字 和小数点
        //首先判断原内容中是否已经有小数点
        Matcher matcher = numberPattern.matcher(source);
        if (destText.contains(".")) {
            if (!matcher.matches()) { //限制只能输入数字和小数点
                return "";
            } else {
                if (".".equals(source)) {
                    return "";
                }
                // One digit may follow the point; input past it keeps the original text.
                int index = destText.indexOf(".");
                int len = dend - index;
                if (len > 1) {
                    return dest.subSequence(dstart, dend);
                }
            }
        } else {
            if (!matcher.matches()) {//限制只能输入数字和小数点
                return "";
            } else {
                if (".".equals(source) && TextUtils.isEmpty(destText)) {//限制第一个不为小数点
                    return "";
                } else {
                    //原内容为0时只能输入小数点
                    String first = "0";
                    // A lone 0 accepts only a point, so text like 05 cannot form.
                    if (first.equals(destText) && !".".equals(sourceText)) {
                        return "";
                    }
                }
            }
        }

        // Assumes the new text is appended at the end. For example, 99 plus 9 gives 999, which is
        // over 100, so the keystroke is dropped.
        try {
            if (Double.parseDouble(destText + sourceText)>100) {
                return dest.subSequence(dstart, dend);
            }
        } catch (NumberFormatException e) {
            return dest.subSequence(dstart, dend);
        }

        return null;
    }

}
