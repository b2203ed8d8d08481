package com.honeywell.barcode;

import android.content.Context;
import android.hardware.Camera;

import com.honeywell.camera.CameraManager;
import com.honeywell.misc.DeviceInfo;
import com.honeywell.misc.HSMLog;

/**
 * DecodeManager - Singleton class: Use DecodeManager to interact with the SDK
 */
public class DecodeManager {

	private static DecodeManager instance = null;

	private static final String JNI_LIB = "jniload";
	private Context context;

	private boolean decoderEnabled = true;

	/**
	 * Loads the native library, then initializes its wrapper. An UnsatisfiedLinkError is an Error,
	 * so it is not caught here and propagates out of getInstance.
	 */
	private DecodeManager(Context context) {
		try {
			this.context = context;

			// Load the native lib
			System.loadLibrary(JNI_LIB);

			// Init Library native wrapper
			LoadDecoder(context);

		} catch (Exception e) {
			HSMLog.e(e);
		}
	}

	/**
	 * Last activation result. 1 means activated. Both deactivate methods reset it to 0 before
	 * their native call.
	 */
	private int actRes = 0;

	public boolean isActivated() {
		return (actRes == 1);
	}

	/**
	 * Get Instance of the library Manager
	 * 
	 * @param context
	 *            Use the ApplicationContext to prevent mem leaks
	 * @return instance of the DecodeManager class
	 */
	public static DecodeManager getInstance(Context context) {
		// The context is used only on the first call. Later calls return the existing instance and
		// ignore their argument.
		if (instance == null)
			instance = new DecodeManager(context);
		return instance;
	}

	/**
	 * Destroy the instance of the DecodeManager singleton
	 */
	public static void destroyInstance() {
		// DestroyDecoder runs before ReleaseDecoder. If either throws, instance stays set and the
		// next getInstance returns the old object.
		try {
			if (instance != null) {
				instance.DestroyDecoder();
				instance.ReleaseDecoder();
				instance = null;
			}
		} catch (Exception e) {
			HSMLog.e(e);
		}
	}

	private void setDecoderDefaults() {
		// Applied only after CreateDecoder returns 1 in activate.
		SetMaxResults(10); // Max number of barcodes per image

		// Default decoder properties
		SetProperty(0x1A003004, 0x00);
		SetProperty(0x1A021002, 0x06);
		SetStringProperty(0x9A02D002, new byte[] { 0x01, 0x03, 0x08, 0x0f,
				0x02, 0x14, 0x00 });
		SetProperty(0x1B02D003, 0x01);
		SetProperty(0x1A001011, 0x00);
		SetProperty(0x1A001012, 0x00);
	}

	/**
	 * Enable or disable decoding of barcodes, useful to temporarily suppress
	 * raising events without de-activating the library.
	 */
	public void enableDecoding(boolean enable) {
		decoderEnabled = enable;
	}

	/**
	 * Detect if decoding is at all enabled.
	 */
	public boolean isDecodingEnabled() {
		return decoderEnabled;
	}

	/**
	 * Decode the passed image buffer, may yield 0 results.
	 * 
	 * @param baImage
	 *            Image data from the camera
	 * @param previewWidth
	 *            width in pixels of the image being decoded
	 * @param previewHeight
	 *            height in pixels of the image being decoded
	 * @return array of 0 or more HSMDecodeResult barcodes found, if none found
	 *         returned array is empty
	 */
	public HSMDecodeResult[] decode(byte[] baImage, int previewWidth,
			int previewHeight) {
		HSMLog.trace();
		// Stays empty when decoding is disabled or DecodeImage throws. If a later call throws, the
		// array of size entries is returned with nulls from the failing index on.
		HSMDecodeResult barcodes[] = new HSMDecodeResult[0];

		try {
			if (isDecodingEnabled()) {
				// Returns the number of barcodes found. Each result is then read by index, 0 to
				// size-1.
				int size = DecodeImage(baImage, previewWidth, previewHeight);
				barcodes = new HSMDecodeResult[size];
				for (int i = 0; i < size; i++) {
					byte[] barcodeBytes = GetResultByteData(i);
					int barcodeLength = GetLength(i);
					String barcodeSymbology = GetSymbologyString(i);
					Double barcodeDecodeTime = GetDecodeTime(i);
					BarcodeBounds barcodeBounds = new BarcodeBounds(
							GetBounds(i), previewWidth, previewHeight);
					long[] SymIds = GetSymIds(i);

					HSMDecodeResult singleBarcode = new HSMDecodeResult(
							barcodeBytes, barcodeLength, barcodeSymbology,
							barcodeDecodeTime, barcodeBounds, SymIds);
					barcodes[i] = singleBarcode;
				}
			}
		} catch (Exception e) {
			HSMLog.e(e);
		}
		return barcodes;
	}

	/**
	 * Activate the library using the remote activation server.
	 * 
	 * @param rightsId
	 * @return the activation result when the decoder was created, otherwise 0
	 */
	public int activate(String rightsId) {
		HSMLog.trace();
		int results = 0;
		try {
			// rightsId is encoded with the platform default charset. A null rightsId throws here,
			// and the method returns 0 without changing actRes.
			byte[] ac = nullTerminate(rightsId.getBytes());
			// actRes is stored before the decoder is created, so isActivated can be true even when
			// this method returns 0.
			actRes = RemoteActivation(context, ac, DeviceInfo.getDeviceInfo(context));
			
			// The decoder is sized to the current camera preview. A null preview size throws, and
			// 0 is returned.
			Camera.Size prevSize = CameraManager.getInstance(context).getCurrentPreviewSize();
			int resp = CreateDecoder(prevSize.width, prevSize.height);
			// The activation result is passed back only when the decoder was created.
			if(resp == 1){
				setDecoderDefaults();
				results = actRes;
			}
		} catch (Exception e) {
			HSMLog.e(e);
		}
		return results;
	}

	/**
	 * Activate using a local activation file.
	 * 
	 * @param rightsId
	 * @param localFile
	 * @return the activation result when the decoder was created, otherwise 0
	 */
	public int activateWithLocalFile(String rightsId, byte[] localFile) {
		HSMLog.trace();
		int results = 0;
		try {
			byte[] ac = nullTerminate(rightsId.getBytes());
			actRes = LocalFileActivation(context, ac, localFile);
			
			Camera.Size prevSize = CameraManager.getInstance(context).getCurrentPreviewSize();
			int resp = CreateDecoder(prevSize.width, prevSize.height);
			if(resp == 1){
				results = actRes;
			}
		} catch (Exception e) {
			HSMLog.e(e);
		}
		
		return results;
	}

	/**
	 * Activate using a local server:
	 */
	public int activateWithLocalServer(String rightsId, String localServerURL,
			byte[] identityClient) {
		HSMLog.trace();
		int results = 0;
		try {
			byte[] ac = nullTerminate(rightsId.getBytes());
			byte[] cfp = nullTerminate(localServerURL.getBytes());
			actRes = LocalServerActivation(context, ac, cfp, identityClient,
					DeviceInfo.getDeviceInfo(context));
			
			Camera.Size prevSize = CameraManager.getInstance(context).getCurrentPreviewSize();
			int resp = CreateDecoder(prevSize.width, prevSize.height);
			if(resp == 1){
				results = actRes;
			}			
		} catch (Exception e) {
			HSMLog.e(e);
		}
		return results;
	}

	/**
	 * Deactivate the library (Revoke rights)
	 * 
	 * @return the deactivation result, 0 on failure
	 */
	public int deactivate(String rightsId) {
		HSMLog.trace();
		actRes = 0;
		int results = 0;
		try {

			byte[] ac = nullTerminate(rightsId.getBytes());
			results = Deactivate(context, ac);
			if(results == 1){
				Camera.Size prevSize = CameraManager.getInstance(context).getCurrentPreviewSize();
				// The decoder is recreated after a successful deactivation. Its return value is
				// ignored.
				CreateDecoder(prevSize.width, prevSize.height);				
			}
		} catch (Exception e) {
			HSMLog.e(e);
			// Forced to 0 on any exception, even one thrown after Deactivate returned 1.
			results = 0;
		}
		return results;
	}

	public int deactivateLocal(String rightsId, String localServerURL, byte[] identityClient) {
		HSMLog.trace();
		actRes = 0;
		int results = 0;
		try {
			byte[] ac = nullTerminate(rightsId.getBytes());
			byte[] cfp = nullTerminate(localServerURL.getBytes());
			results = DeactivateLocal(context, ac, cfp, identityClient);
			if(results == 1){
				Camera.Size prevSize = CameraManager.getInstance(context).getCurrentPreviewSize();
				CreateDecoder(prevSize.width, prevSize.height);				
			}
		} catch (Exception e) {
			HSMLog.e(e);
			results = 0;
		}
		return results;
	}

	/**
	 * Appends one zero byte for the native side, e.g. 3 bytes {a,b,c} become 4 bytes {a,b,c,0}. A
	 * null source throws.
	 */
	private byte[] nullTerminate(byte[] source) {
		byte[] byterry = null;
		byterry = new byte[source.length + 1];
		System.arraycopy(source, 0, byterry, 0, source.length);
		// last byte should be 0
		byterry[source.length] = 0;
		return byterry;
	}

	public native int[] GetBounds(int index);

	public native int GetLength(int index);

	public native String GetSymbologyString(int index);

	public native byte[] GetResultByteData(int index);

	public native String GetResultString(int index);

	public native long[] GetSymIds(int index);

	public native double GetDecodeTime(int index);

	public native int SetProperty(int propertyId, int newValue);

	public native int SetStringProperty(int propertyId, byte[] newValue);

	public native int GetProperty(int propertyId);

	public native String GetStringProperty(int propertyId);

	public native String ReportDecoderVersion(int temp);

	public native void SetMaxResults(int maxresults);

	public native String GetLMRevision();

	public native String GetLastLMErrorString();

	private native int LoadDecoder(Context context);

	private native int ReleaseDecoder();

	private native int RemoteActivation(Context context, byte[] activationCode,
			byte[] deviceInfo);

	/**
	 * @param activationCode
	 *            null-terminated rights id
	 * @param licanFile
	 *            null-terminated local server url address
	 * @param certFile
	 *            client identity data
	 * @param deviceInfo
	 *            device information
	 */
	private native int LocalServerActivation(Context context,
			byte[] activationCode, byte[] licanFile, byte[] certFile,
			byte[] deviceInfo);

	/**
	 * @param activationCode
	 *            null-terminated rights id
	 * @param localFilePert
	 *            activation file data
	 */
	private native int LocalFileActivation(Context context,
			byte[] activationCode, byte[] localFilePert);

	private native int CreateDecoder(int previewWidth, int previewHeight);

	private native int Deactivate(Context context, byte[] activationCode);

	private native int DeactivateLocal(Context context, byte[] activationCode,
			byte[] licanFile, byte[] certFile);

	private native int DecodeImage(byte[] pImage, int previewWidth,
			int previewHeight);

	private native void DestroyDecoder();

}
