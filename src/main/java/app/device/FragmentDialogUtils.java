/*
 * Dismisses dialogs shown as DialogFragments, either every one in a FragmentManager or those
 * tagged with given class names. It also closes plain Dialogs and shows the shared confirm dialog.
 * dismissByClass, dismissAll and dismissDialog only forward to the matching helper.
 */
package app.device;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

import app.live.ui.ConfirmDialog;
import app.res.StringRes;

public  class FragmentDialogUtils {


    /**
     * Does nothing for a null manager or an empty fragment list. Only fragments of type DialogFragment get
     * dismissAllowingStateLoss(); all others are skipped.
     */
    public static void refreshFragments(FragmentManager fragmentManager) {
        if (fragmentManager == null) {
            return;
        }

        List<Fragment> emptyFragments = fragmentManager.getFragments();
        if (CommonUtils.isListEmpty(emptyFragments)) {
            return;
        }

        for (Fragment fragment : emptyFragments) {
            if (!(fragment instanceof androidx.fragment.app.DialogFragment)) {
                continue;
            }
            ((androidx.fragment.app.DialogFragment) fragment).dismissAllowingStateLoss();
        }
    }


    public static void refreshFragmentsByClass(FragmentManager fragmentManager,
            Class<?>... fragmentCls) {
        for (Class<?> cls : fragmentCls) {
            // Finds each dialog by a tag equal to the class's fully qualified name, so it only
            // matches dialogs shown with that tag. A missing one gives null and fails the
            // instanceof check.
            Fragment fragment = fragmentManager.findFragmentByTag(cls.getName());
            // Uses plain dismiss(), unlike refreshFragments, so call it before the host saves its
            // instance state.
            if (fragment instanceof androidx.fragment.app.DialogFragment) {
                ((androidx.fragment.app.DialogFragment) fragment).dismiss();
            }
        }
    }


    public static void dismissDialogs(Dialog... dialogs) {
        if (dialogs == null || dialogs.length == 0) {
            return;
        }
        for (Dialog dialog : dialogs) {
            // Null dialogs and dialogs that are not showing are skipped.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    public static boolean showConfirmDialog(FragmentManager fragmentManager, Context context) {
        // The message is resolved to text here, while the title and button labels go to
        // ConfirmDialog as resource IDs.
        String text = context.getResources().getString(StringRes.confirmMessage);
        ConfirmDialog confirmDialog = ConfirmDialog.newInstance(StringRes.confirmTitle, text,
                StringRes.confirmPositive, StringRes.confirmNegative);


        // Both button clicks are routed to onDialogClick, which has an empty body.
        confirmDialog.setOnClickListener((dialog, which) ->onDialogClick(dialog, which));
        confirmDialog.show(fragmentManager);
        // Returns true in every case once show() has been called.
        return true;
    }


    private static void onDialogClick(DialogInterface dialog, int which) {}

    /**
     * The room's answer 150: asks the confirm question of showConfirmDialog.
     */
    public static boolean refreshFragments(FragmentManager fragmentManager, Context context) {
        return showConfirmDialog(fragmentManager, context);
    }

    public static void dismissByClass(FragmentManager fragmentManager, Class<?>... fragmentCls) {
        refreshFragmentsByClass(fragmentManager, fragmentCls);
    }

    public static void dismissAll(FragmentManager fragmentManager) {
        // Resolves to the one-argument overload, so it dismisses dialogs rather than showing the
        // confirm dialog.
        refreshFragments(fragmentManager);
    }

    public static void dismissDialog(Dialog... dialogs) {
        dismissDialogs(dialogs);
    }
}
