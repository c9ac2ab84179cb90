/*
 * Asks in a MessageDialog whether to call the named contact and, on confirmation, opens the dialer
 * with the number. Cancel only dismisses the dialog.
 */
package online.melvelor.worker.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import online.melvelor.worker.utils.dbutils.UserDao;
import online.melvelor.worker.view.MessageDialog;

public class PhoneUtils {
    public void callPhone(final Context context, final String phoneNum, String name) {
        final MessageDialog dialog = new MessageDialog(context, "是否电话联系:  "+ name+"？");
        dialog.setNoOnclickListener(new MessageDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                //取消
                dialog.dismiss();
            }
        });
        dialog.setYesOnclickListener(new MessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                //确定
                dialog.dismiss();
                // ACTION_DIAL only fills in the dialer with the number, and the user still places
                // the call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + phoneNum);
                intent.setData(data);
                context.startActivity(intent);
            }
        });
        // No dialog is shown when the number equals UserDao.getLastUser()'s phone, so the
        // listeners set above never fire in that case.
        if(phoneNum.equals(UserDao.getLastUser().getPhone())){
            return;
        }else {
            dialog.show();
        }
    }
}
