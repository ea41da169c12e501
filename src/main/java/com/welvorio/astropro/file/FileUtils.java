/*
 * Reads and writes text and binary files under the external storage root, and keeps a small
 * private file holding the time an ad was last shown. Paths are built by joining the root, a
 * directory and a file name with separators. isTimeToAlert reads that file through getTimeInfile
 * and rewrites it through saveIntoAlertAdFile when enough time has passed. Most I/O errors are
 * printed and swallowed; the alert-file methods throw them instead.
 */
package com.welvorio.astropro.file;

import android.os.Environment;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {
	/**
	 * Always ends with a separator, so callers join a relative directory directly after it.
	 */
	private String SDCardRoot;

	public FileUtils() {
		SDCardRoot = Environment.getExternalStorageDirectory()
				.getAbsolutePath() + File.separator;
	}

	/*
	 * 在SD卡上创建文件
	 */
	public File createFileInSDCard(String fileName, String dir)
			throws IOException {
		// The directory must already exist or createNewFile throws; its false result for an
		// existing file is ignored, so an existing file is returned as is.
		File file = new File(SDCardRoot + dir + File.separator + fileName);
		System.out.println("file---->" + file);
		file.createNewFile();
		return file;
	}

	/*
	 * 在SD卡上创建目录
	 */
	public File createSDDir(String dir) {
		File dirFile = new File(SDCardRoot + dir + File.separator);
		// Prints false when the directory already exists or cannot be made; the File is returned
		// either way.
		System.out.println(dirFile.mkdirs());
		return dirFile;
	}
	//判断文件是否存在
		public boolean isFileExist(String fileName, String path) {
			File file = new File(SDCardRoot + path + File.separator + fileName);
			return file.exists();
		}
	/*
	 * 得到InputStream 写入SD卡
	 */
	public File write2SDFromInput(String path, String fileName,
			InputStream input) {
		File file = null;
		OutputStream output = null;

		try {
			createSDDir(path);
			file = createFileInSDCard(fileName, path);
			output = new FileOutputStream(file);
			// Copies in 4 KB chunks; only the count read is written, since the last read may fill
			// part of the buffer. The input is read to the end but not closed here.
			byte buffer[] = new byte[4 * 1024];

			while (true) {
				int temp = input.read(buffer);
				if (temp == -1) {
					break;
				}
				output.write(buffer, 0, temp);
			}
			output.flush();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				output.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Null if creating the file threw; a partly written file if copying failed midway.
		return file;
	}

	/*
	 * 删除文件
	 */
	public void deleteFile(String path, String fileName) {
		File file = new File(SDCardRoot + File.separator + path + File.separator
				+ fileName);
		if (file.exists())
			file.delete();
	}

	public String readFile(File file) {
		String outString = "";
		try {
			FileReader reader = new FileReader(file);
			BufferedReader bufferedReader = new BufferedReader(reader);
			String reString;
			try {
				// readLine drops line endings, so "a\nb" comes back as "ab"; a missing file gives
				// "".
				while ((reString = bufferedReader.readLine()) != null) {
					outString += reString;
				}
				bufferedReader.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		return outString;
	}

	/*
	 * 读取文件
	 */
	public String readFile(String path, String fileName) {
		String outString = "";
		try {
			FileReader reader = new FileReader(SDCardRoot + path
					+ File.separator + fileName);
			BufferedReader bufferedReader = new BufferedReader(reader);
			String reString;
			try {
				while ((reString = bufferedReader.readLine()) != null) {
					outString += reString;
				}
				bufferedReader.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		return outString;

	}

	// 计时器部分的文件操作
	private static File alertFile = new File(
			"/data/data/com.welvorio.astropro/alertTimer");

	/**
	 * Overwrites the file (append is false), so it only ever holds the latest time string.
	 */
	public static void saveIntoAlertAdFile(String time) throws IOException {
		if (!alertFile.exists()) {
			alertFile.createNewFile();// 不存在就创建新的
		}
		FileWriter fw = new FileWriter(alertFile, false);
		BufferedWriter bw = new BufferedWriter(fw);
		bw.write(time);
		bw.flush();
		bw.close();
	}

	/**
	 * 判断距上次展示广告是否已满15000秒 如果是：记录当前时间并展示广告否则：不展示广告
	 */
	public static boolean isTimeToAlert() throws Exception {
		// With no file yet, this first call records now and still returns true.
		boolean isAlert = true;
		// 判断之前有没有动过
		if (getTimeInfile() == null) {
			saveIntoAlertAdFile(System.currentTimeMillis() + "");
		} else {
			// 表示之前动过广告
			long lastTime = Long.parseLong(getTimeInfile());
			long currentTime = System.currentTimeMillis();
			// Milliseconds turned into whole seconds: last 1,000,000 and now 16,000,000 give
			// 15000, which is enough to show and to store the new time.
			long timeFlag = (currentTime - lastTime) / 1000;
			if (timeFlag >= 15000) {
				isAlert = true;
				saveIntoAlertAdFile(System.currentTimeMillis() + "");
			} else {
				isAlert = false;
			}
		}
		return isAlert;
	}

	// 获得文件里面上次展示广告的时间
	private static String getTimeInfile() throws IOException {
		// Returns null only when the file is missing; blank lines are skipped and the rest are
		// joined.
		String outString = "";
		if (alertFile.exists()) {
			FileReader reader = new FileReader(alertFile);
			BufferedReader bufferedReader = new BufferedReader(reader);
			String reString;
			while ((reString = bufferedReader.readLine()) != null) {
				if (reString.length() > 0) {
					outString += reString;
				}
			}
			bufferedReader.close();
		} else {
			return null;
		}
		return outString;
	}

}
