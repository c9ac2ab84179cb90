package online.melvelor.worker.view;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import online.melvelor.worker.ui.fragment.MeFragment;

/**
 * The avatar picker of the "me" tab: a {@link PickMorePhotoDialog} for one picture whose result
 * goes to the activity's {@link MeFragment}, so that its onActivityResult uploads it.
 */
public class PickSinglePhotoMeFragmentDialog extends PickMorePhotoDialog {

    public PickSinglePhotoMeFragmentDialog(Activity activity, boolean isSingle) {
        super(activity, isSingle, 1);
    }

    @Override
    protected void startPick(Intent intent, int requestCode) {
        if (activity instanceof FragmentActivity) {
            for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                if (fragment instanceof MeFragment) {
                    fragment.startActivityForResult(intent, requestCode);
                    return;
                }
            }
        }
        super.startPick(intent, requestCode);
    }
}
