/*
 * Thread that builds a BlueWeightManager for the given address and, when isShowing is true, shows
 * a "connecting" dialog. Both happen in the constructor, on the caller's thread. Starting the
 * thread waits two seconds and then connects. The dialog is never dismissed here.
 */
package cn.jaldavo.sxz.ui.business.bluetooth.thread;

import android.content.Context;
import android.os.Handler;

import cn.jaldavo.sxz.R;
import cn.jaldavo.sxz.ui.business.bluetooth.BlueWeightManager;

public class BlueReadThread extends BaseThread {
	private BlueWeightManager blueManager;

	public BlueReadThread(Context context, Handler handler, String address, boolean isShowing) {
		super(context);
		blueManager = new BlueWeightManager(context, handler, address);
		if (isShowing) {
			showDialogByMessage(context.getText(R.string.pda_now_connect_blue).toString());
		}
	}

	@Override
	public void run() {
		super.run();
		try {
			// Waits 2000 ms before connecting. If the thread is interrupted during the wait,
			// connect is skipped.
			sleep(2000);
			if (blueManager != null) {
				blueManager.connect();
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	public void clearBlueDevices() {
		if (blueManager != null) {
			blueManager.cancelConnect();
		}
	}

	public boolean isConnected() {
		// False until the manager reports a connection.
		return blueManager != null ? blueManager.getIsConnect() : false;
	}
}
