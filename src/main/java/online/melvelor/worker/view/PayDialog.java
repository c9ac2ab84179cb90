package online.melvelor.worker.view;

import android.app.Activity;
import android.app.Dialog;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import online.melvelor.worker.R;

/**
 * Pay password dialog at the bottom of the screen: six-digit box, "忘记密码？" and a number pad.
 * The sixth digit hands the password to the {@link PasswordListener}.
 */
public class PayDialog extends Dialog {
    private PasswordListener passwordListener;

    public PayDialog(Activity activity) {
        super(activity, R.style.ViewDialog);
        setContentView(R.layout.view_pay_dialog);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        final PayPasswordEditText et_pay = findViewById(R.id.et_pay_dialog);
        // Digits come only from the number pad below.
        et_pay.setInputType(InputType.TYPE_NULL);
        et_pay.setOnPasswordFullListener(new PayPasswordEditText.PasswordFullListener() {
            @Override
            public void passwordFull(String password) {
                if (passwordListener != null) {
                    passwordListener.fullPwd(password);
                }
            }
        });
        CustomerKeyboard ckb_pay = findViewById(R.id.ckb_pay_dialog);
        ckb_pay.setOnCustomerKeyboardClickListener(new CustomerKeyboard.CustomerKeyboardClickListener() {
            @Override
            public void onNumberClick(String number) {
                et_pay.addPassword(number);
            }

            @Override
            public void delete() {
                et_pay.deleteLastPassword();
            }
        });
        findViewById(R.id.tv_forget_pay_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (passwordListener != null) {
                    passwordListener.forgetPwdClick();
                }
            }
        });
        findViewById(R.id.tv_cancel_pay_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /** Each showing starts with an empty box, so a refused password can be typed again. */
    @Override
    public void show() {
        ((PayPasswordEditText) findViewById(R.id.et_pay_dialog)).clearPassword();
        super.show();
    }

    public void setPasswordListener(PasswordListener passwordListener) {
        this.passwordListener = passwordListener;
    }

    public interface PasswordListener {
        void forgetPwdClick();

        void fullPwd(String password);
    }
}
