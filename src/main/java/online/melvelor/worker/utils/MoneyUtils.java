/*
 * Attaches TextWatchers that reshape money typed into an EditText: they cap the value, allow at
 * most two decimal places, turn a lone "." into "0.", and stop a leading zero from being followed
 * by a digit. initMoneyEditText caps at 999999.99 and keeps a trailing space after the cursor.
 * initMoneyEditTextForInt caps at maxMoney divided by 100 via StrUtil.intDivision1 and adds no
 * padding. Text is written back only when count == 1, that is when one character was just entered.
 * setText calls the watcher again with start 0 and count equal to the new length, so for text
 * longer than one character that nested call makes no further rewrite.
 */
package online.melvelor.worker.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 共用输入框金额判断类
 */
public class MoneyUtils {
    public static void initMoneyEditText(final EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Each check below works on the local s, so a change made by an earlier check carries
            // into the later ones even when it was not written to the field.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Spaces are stripped before parsing because every rewrite in this watcher appends
                // a space that stays after the cursor.
                if (start > 1) {
                    String numberStr = s.toString().replace(" ", "");
                    double money = Double.parseDouble(numberStr);
                    // Values of 999999.99 or more are clamped to 999999.99.
                    if (money >= 999999.99) {
                        // Example: typing a seventh digit into "123456" gives 1234567, which is
                        // written back as "999999.99 " with the cursor before the space.
                        s = "999999.99";
                        if (count == 1) {
                            s = s.toString().trim() + " ";
                            editText.setText(s);
                            editText.setSelection(s.length() - 1);
                        }
                    } else if (money < 0) {
                        s = "";
                        if (count == 1) {
                            s = s.toString().trim() + " ";
                            editText.setText(s);
                            editText.setSelection(s.length() - 1);
                        }
                    } else {
                        if (count == 1) {
                            s = s.toString().trim() +" ";
                            editText.setText(s);
                            editText.setSelection(s.length()-1);
                        }

                    }
                }else {
                    // For edits at position 0 or 1 no range check runs; a single typed character
                    // is only padded with the trailing space.
                    if (count == 1) {
                        s = s.toString().trim() + " ";
                        editText.setText(s);
                        editText.setSelection(s.length() - 1);
                    }
                }
                //小数点不能超过2位

                if (s.toString().contains(".")) {
                    // Counts the characters after the dot. Example: "1.234" has 5 - 1 - 1 = 3,
                    // which is over 2, so it is cut at index 4 to "1.23".
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                        if (count == 1) {
                            s = s.toString().trim() + " ";
                            editText.setText(s);
                            editText.setSelection(s.length() - 1);
                        }
                    }
                }

                // substring(0) is the whole trimmed text, so only text that is exactly "." becomes
                // "0.".
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    if (count == 1) {
                        s = s.toString().trim() + " ";
                        editText.setText(s);
                        editText.setSelection(s.length() - 1);
                    }
                }

                // A leading 0 followed by anything other than a dot keeps only the 0. Example:
                // "05" becomes "0 ", dropping the typed 5.
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        if (count == 1) {
                            s = s.toString().trim().subSequence(0, 1) + " ";
                            editText.setText(s);
                            editText.setSelection(s.length() - 1);
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    public static void initMoneyEditTextForInt(final EditText editText, int maxMoney) {
        // The cap is computed once, when the watcher is attached, by parsing the string that
        // StrUtil.intDivision1(maxMoney, 100) returns.
        final Double money = Double.parseDouble(StrUtil.intDivision1(maxMoney, 100));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only edits past the first character are range-checked, so a first typed
                // character is never compared with the cap.
                if (start > 0) {
                    String moneyStr = s.toString();
                    if (moneyStr.contains(" ")) {
                        moneyStr = moneyStr.replace(" ", "");
                        s = moneyStr;
                    }
                    // Commas are removed only for parsing; s itself keeps them.
                    double moneyDoubel = Double.parseDouble(moneyStr.replaceAll(",", ""));
                    if (moneyDoubel > money) {
                        // A value above the cap is replaced by the cap's own string from
                        // StrUtil.intDivision1, not by the parsed Double.
                        s = StrUtil.intDivision1(maxMoney, 100);
                        if (count == 1) {
                            s = s.toString().trim();
                            editText.setText(s);
                            editText.setSelection(s.length());
                        }
                    } else if (moneyDoubel < 0) {
                        // The negative and in-range branches both write back s unchanged apart
                        // from the spaces removed above.
                        if (count == 1) {
                            editText.setText(s);
                            editText.setSelection(s.length());
                        }
                    } else {
                        if (count == 1) {
                            editText.setText(s);
                            editText.setSelection(s.length());
                        }
                    }
                }

                //小数点不能超过2位

                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        // Example: "3.456" is cut at index 1 + 3 to "3.45".
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                        if (count == 1) {
                            editText.setText(s);
                            editText.setSelection(s.length());
                        }
                    }
                }

                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    if (count == 1) {
                        s = s.toString().trim();
                        editText.setText(s);
                        editText.setSelection(s.length());
                    }
                }

                // Like the first watcher but without padding: "07" becomes "0" and the cursor
                // moves to the end.
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        if (count == 1) {
                            s = s.toString().trim().subSequence(0, 1);
                            editText.setText(s);
                            editText.setSelection(s.length());
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
}
