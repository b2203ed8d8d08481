/*
 * Copies one file after checking that the source exists and is a regular file, then prepares the
 * destination. An existing destination is deleted only when overlay is true, and otherwise the
 * call returns false. A new destination gets its missing parent directories created. The bytes are
 * copied by copyFileWithChannel, and failures come back as false with errors logged or printed
 * instead of thrown.
 */
package com.milavan.sdk.common.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;

/**
 * 文件操作工具类
 */
public class FileUtils {
	private static final String TAG = "FileUtils";

	/**
	 * 复制单个文件
	 * 
	 * @param srcFileName
	 *            待复制的文件名
	 * @param destFileName
	 *            目标文件名
	 * @param overlay
	 *            如果目标文件存在，是否覆盖
	 * @return 如果复制成功返回true，否则返回false
	 */
	public static boolean copyFile(String srcFileName, String destFileName, boolean overlay) {
		File srcFile = new File(srcFileName);

		// 判断源文件是否存在
		if (!srcFile.exists()) {
			Log.e(TAG, "源文件：" + srcFileName + "不存在！");
			return false;
		} else if (!srcFile.isFile()) {
			Log.e(TAG, "复制文件失败，源文件：" + srcFileName + "不是一个文件！");
			return false;
		}

		// 判断目标文件是否存在
		File destFile = new File(destFileName);
		if (destFile.exists()) {
			// 如果目标文件存在并允许覆盖
			if (overlay) {
				// 删除已经存在的目标文件
				new File(destFileName).delete();
			} else {
				// An existing destination with overlay false is left untouched.
				return false;
			}
		} else {
			// 如果目标文件所在目录不存在，创建目录
			if (destFile.getParentFile() != null && !destFile.getParentFile().exists()) {
				// 如果创建文件夹失败，返回false
				if (!destFile.getParentFile().mkdirs()) {
					return false;
				}
			}
		}

		// 复制文件
		return copyFileWithChannel(srcFile, destFile);
		
	}

	/**
	 * 用输入输出流复制文件
	 * 
	 * @param srcFile
	 * @param destFile
	 * @return
	 */
	private static boolean copyFileWithStream(File srcFile, File destFile) {
		boolean result = false;

		InputStream in = null;
		OutputStream out = null;

		try {
			in = new FileInputStream(srcFile);
			out = new FileOutputStream(destFile);

			byte[] buffer = new byte[1024];

			int byteread = 0;
			// read returns -1 at end of file, and only the bytes actually read are written, so the
			// last partial 1 KB block is copied exactly.
			while ((byteread = in.read(buffer)) != -1) {
				out.write(buffer, 0, byteread);
			}
			result = true;
		} catch (FileNotFoundException e) {
			result = false;
		} catch (IOException e) {
			result = false;
		} finally {
			try {
				if (out != null) {
					out.close();
				}
				if (in != null) {
					in.close();
				}
			} catch (IOException e1) {
				e1.printStackTrace();
			}
		}
		return result;
	}

	/**
	 * 用FileChannel文件通道复制文件
	 * 
	 * @param srcFile
	 * @param destFile
	 * @return
	 */
	private static boolean copyFileWithChannel(File srcFile, File destFile) {
		boolean result = false;

		FileChannel source = null;
		FileChannel destination = null;

		try {
			source = new FileInputStream(srcFile).getChannel();
			// FileOutputStream truncates any existing destination, and closing each channel in
			// finally also closes its underlying stream.
			destination = new FileOutputStream(destFile).getChannel();
			destination.transferFrom(source, 0, source.size());
			result = true;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			result = false;
		} catch (IOException e) {
			e.printStackTrace();
			result = false;
		} finally {
			if (null != source) {
				try {
					source.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

			if (null != destination) {
				try {
					destination.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		return result;
	}

}
