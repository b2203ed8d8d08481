/*
 * A FrameLayout that stacks a camera preview layer beneath the UI layer from PluginManager, and
 * rebuilds both whenever a plugin is added or removed. In the layout editor it shows only a red
 * label on a light gray background, and no camera or plugin setup is done. Outside the editor it
 * registers itself as a plugin listener on construction, so dispose must be called to unregister
 * it. enableScanning forwards to whichever preview layer the last rebuild created.
 */
package com.honeywell.barcode;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.honeywell.camera.CameraPreviewLayer;
import com.honeywell.plugins.PluginManager;
import com.honeywell.plugins.PluginMonitorEventListener;
import com.honeywell.plugins.SwiftPlugin;

public class HSMDecodeComponent extends FrameLayout implements
		PluginMonitorEventListener {

	private Context appContext;
	private CameraPreviewLayer camPreviewLayer;

	private FrameLayout.LayoutParams matchParrent;

	public HSMDecodeComponent(Context context) {
		super(context);
		init(context);
	}

	public HSMDecodeComponent(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);

	}

	public HSMDecodeComponent(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		if (isInEditMode()) {
			TextView t = new TextView(context);
			t.setText("HSM Decode Component");
			t.setTextColor(Color.RED);
			addView(t);

			setBackgroundColor(Color.LTGRAY);
		} else {
			matchParrent = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
					LayoutParams.MATCH_PARENT);
			appContext = context;
			PluginManager.addPluginMonitorEventListener(this); // Listen for
																// loaded
																// plugins
			reloadViews();
		}
	}

	public void dispose() {
		PluginManager.removePluginMonitorEventListener(this);
	}

	private void reloadViews() {
		// Clearing first keeps one preview and one UI layer after each rebuild; without it, every
		// plugin event would stack another pair of views.
		removeAllViews();
		// A new preview layer replaces the field on each rebuild, so later enableScanning calls
		// reach only the newest one.
		camPreviewLayer = new CameraPreviewLayer(appContext);
		addView(camPreviewLayer, matchParrent);
		addView(PluginManager.getUILayer(appContext), matchParrent); // Get UI if
																// any

	}

	/**
	 * Start or Stop Scanning using this method when the user wants the camera
	 * preview to show.
	 * 
	 * @param enable
	 *            true to enable scanning and preview, false to stop scanning
	 *            and preview
	 */
	public void enableScanning(Boolean enable) {
		if (enable) {
			camPreviewLayer.startScanning();
		} else {
			camPreviewLayer.stopScanning();
		}
	}

	@Override
	public void onPluginAdded(SwiftPlugin plugin) {
		reloadViews();
	}

	@Override
	public void onPluginRemoved(SwiftPlugin plugin) {
		removeView(plugin);
		reloadViews();
	}

	/**
	 * A found result needs no change to the views here.
	 */
	@Override
	public void onPluginResultFound() {
	}
}
