/*
 * Shows a dialog explaining that the account is locked: lockedType 0 gives the freeze text and any
 * other value gives the order-suspension text. Both include the remark and the unlock time. The
 * yes button closes the dialog and calls customer service through PhoneUtils, and the no button
 * only closes it.
 */
package online.melvelor.worker.utils;

import android.content.Context;

import online.melvelor.worker.bean.UserLockout;
import online.melvelor.worker.view.MessageDialog;

/**
 * 账号停用提示
 */
public class MessageLockOutUtil {
    public static void initMessageLockOut(final Context context, UserLockout userLockout) {
        String contentStr = "";
        // Only 0 selects the freeze wording; every other lockedType gets the suspension wording.
        if (userLockout.getLockedType() == 0) {
            contentStr = "该账号处于冻结状态" + "\n" +
                    "冻结原因：" + userLockout.getLockedRemark() + "\n" +
                    "解锁时间" + userLockout.getUnlockedTimeFormat();
        } else {
            contentStr = "该账号处于封停接单状态" + "\n" +
                    "封停原因：" + userLockout.getLockedRemark() + "\n" +
                    "解锁时间" + userLockout.getUnlockedTimeFormat();

        }


        MessageDialog messageDialogLockOut = new MessageDialog(context, contentStr, "联系客服", "确定");
        messageDialogLockOut.setYesOnclickListener(new MessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                // The dialog is dismissed before the call starts, so it is not left open behind
                // the dialer.
                messageDialogLockOut.dismiss();
                PhoneUtils phoneUtils = new PhoneUtils();
                phoneUtils.callPhone(context, "400-000-0000", "示例客服");
            }
        });
        messageDialogLockOut.setNoOnclickListener(new MessageDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                messageDialogLockOut.dismiss();
            }
        });
        // The listeners are attached before show, so both buttons work as soon as the dialog
        // appears.
        messageDialogLockOut.show();


    }
}
