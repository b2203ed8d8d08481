/*
 * Shows an action sheet that lets a tester cause three failures on purpose. The first is an
 * uncaught crash, the second is a long stall on the UI thread, and the third is a Phoenix
 * navigation to a fixed test route. The position of the tapped item picks the switch case. The
 * label array order and the case numbers must therefore stay in step, and adding a label without a
 * case makes that item do nothing.
 */
package com.milavan.sdk.common.debug;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import com.milavan.one.hybrid.common.view.CNActionSheetDialog;
import com.milavan.phoenix.Phoenix;

public class CourierDebugHelper {
    /**
     * Needs a live Activity, because the dialog is attached to it and the same activity starts the
     * navigation for the third item.
     */
    public static void showExceptionTestDialog(final Activity activity){
        CNActionSheetDialog mapTypeView = new CNActionSheetDialog(activity,
                                                                                        new String[]{"Crash一下", "ANR一下", "Weex 异常"},
                                                                                        new AdapterView.OnItemClickListener() {
                                                                                            @Override
                                                                                            public void onItemClick(AdapterView<?> parent, View view, int position,
                                                                                                                    long id) {
                                                                                                switch (position){
                                                                                                    case 0:
                                                                                                        // Thrown inside the click callback on the UI thread,
                                                                                                        // so it escapes to the thread's uncaught exception
                                                                                                        // handler and exercises crash reporting.
                                                                                                        throw new RuntimeException("触发Crash，仅作测试。");
                                                                                                    case 1:
                                                                                                        try {
                                                                                                            // Blocking the UI thread for 11 seconds exceeds
                                                                                                            // Android's 5-second input timeout. This makes the
                                                                                                            // system show an application-not-responding dialog
                                                                                                            // if the user touches the screen meanwhile.
                                                                                                            Thread.sleep(11000);
                                                                                                        } catch (InterruptedException e) {
                                                                                                            // An interrupted sleep just ends early, and the
                                                                                                            // trace is printed.
                                                                                                            e.printStackTrace();
                                                                                                        }
                                                                                                        break;
                                                                                                    case 2:
                                                                                                        // Fixed test string used as the navigation target;
                                                                                                        // the menu label ties this item to Weex error
                                                                                                        // testing.
                                                                                                        String url = "just_test_weex_error_do_not_for_user";
                                                                                                        Phoenix.navigation(activity, url)
                                                                                                               .start();
                                                                                                        break;
                                                                                                }
                                                                                            }
                                                                                        });
        // Nothing happens until an item is tapped.
        mapTypeView.show();
    }
}
