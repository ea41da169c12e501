/*
 * Lets the user pick a birth date, shows the zodiac sign that date falls in, then saves the sign
 * and date and moves on to MainActivity. StarUtils.getStar turns a date into a StarEntity; its id
 * is kept in a field and its picture is shown. The picker's change listener keeps the date fields
 * and the id up to date. Saving writes "id,year,month,day" to star.txt through FileUtils, the same
 * file MainXingYue reads its default sign from.
 */
package com.welvorio.astropro;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.welvorio.astropro.entity.StarEntity;
import com.welvorio.astropro.file.FileUtils;
import com.welvorio.astropro.util.StarUtils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Calendar;

//我的星座
public class MyStar extends Activity implements View.OnClickListener {
	WebView web = null;
	LinearLayout adLayout = null;

	private Button myStarReturn;
	private Button myStarOK;
	Handler handler = null;
	private int mYear;
	private int mMonth;
	private int mDay;
	/**
	 * Sign id from the most recent getMyStar call; onClick saves it and forwards it.
	 */
	private int id;
	FileUtils fileUtil = new FileUtils();
	/**
	 * MainXingYue reads FILE_NAME and FILE_PATH as well, so changing either one moves the saved
	 * sign for both screens.
	 */
	public static final String FILE_NAME = "star.txt";
	public static final String FILE_PATH = "star";
	private ImageView starImageView;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		// 去TITTLE
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Android requires requestWindowFeature to run before content is set, so this call must
		// stay after it.
		this.setContentView(R.layout.mystar);
		MyApplication.getInstance().addActivity(this);
		starImageView = (ImageView) findViewById(R.id.starImageView);
		myStarReturn = (Button) findViewById(R.id.myStarGiveUp);
		myStarOK = (Button) findViewById(R.id.myStarSure);

		myStarReturn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(MyStar.this, MainActivity.class);
				startActivity(intent);

			}
		});

		myStarOK.setOnClickListener(this);

		// 获取intent判断是否是reset
		String type = intent.getStringExtra("type");

		// "new" starts the picker at today. Any other value needs "year", "month" and "day" string
		// extras, with a zero-based month, or parseInt throws.
		if ("new".equalsIgnoreCase(type)) {
			final Calendar c = Calendar.getInstance();
			mYear = c.get(Calendar.YEAR); // 获取当前年份
			mMonth = c.get(Calendar.MONTH);// 获取当前月份
			mDay = c.get(Calendar.DAY_OF_MONTH);// 获取当前月份的日期号码
		} else {
			// 获取上次选择日期
			mYear = Integer.parseInt(intent.getStringExtra("year"));
			mMonth = Integer.parseInt(intent.getStringExtra("month"));
			mDay = Integer.parseInt(intent.getStringExtra("day"));
		}
		// getMyStar receives a month from 1 to 12, while the fields and the picker keep Calendar's
		// zero-based month.
		DatePicker datePicker = (DatePicker) findViewById(R.id.date);
		// 主逻辑方法
		getMyStar(mYear, mMonth + 1, mDay);
		System.out.println(mYear + mMonth + mDay);
		datePicker.init(mYear, mMonth, mDay,
				new DatePicker.OnDateChangedListener() {
					public void onDateChanged(DatePicker view, int year,
							int monthOfYear, int dayOfMonth) {
						mYear = year;
						mMonth = monthOfYear;
						mDay = dayOfMonth;
						getMyStar(year, monthOfYear + 1, dayOfMonth);
					}
				});
	}

	/**
	 * The parameters shadow the date fields, so this method updates only id and the picture, never
	 * mYear, mMonth or mDay. The picture also becomes a save button, just like OK.
	 */
	public void getMyStar(int mYear, int mMonth, int mDay) {
		// 根据日期获取星座并显示其图片
		StarEntity starEntity = StarUtils.getStar(mYear, mMonth, mDay);

		id = starEntity.getId();
		starImageView.setBackgroundResource(starEntity.getPicId());
		starImageView.setOnClickListener(this);

	}

	public void onClick(View v) {
		String idstr = String.valueOf(id);
		// The month is saved zero-based: 12 May 1990 is written as "id,1990,4,12".
		String saveIntoFileStr = idstr + "," + mYear + "," + mMonth + "," + mDay;
		
		// Both branches delete and recreate the file before writing, so each save replaces the
		// whole content. Only the missing-file branch creates the directory first.
		if (!fileUtil.isFileExist(FILE_NAME, FILE_PATH)) {
			// 文件不存在建立该文件并写进参数
			fileUtil.createSDDir(FILE_PATH);
			try {
				// 这里试着删掉文件
				fileUtil.deleteFile(FILE_PATH, FILE_NAME);
				File file1 = fileUtil.createFileInSDCard(FILE_NAME, FILE_PATH);
				FileWriter fw1 = new FileWriter(file1);
				fw1.write(saveIntoFileStr);
				fw1.flush();
				fw1.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else {
			// 文件存在的话就改变参数
			fileUtil.deleteFile(FILE_PATH, FILE_NAME);
			try {
				File file = fileUtil.createFileInSDCard(FILE_NAME, FILE_PATH);
				FileWriter fw = new FileWriter(file);
				fw.write(saveIntoFileStr);
				fw.flush();
				fw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}

		}

		// 验证是否成功

		System.out.println("File content is :"
				+ fileUtil.readFile(FILE_PATH, FILE_NAME));
		// Navigation runs even if the write failed and only printed its exception. MainActivity
		// receives the sign id as "type" and "lucks" as "maintype".
		Intent intent = new Intent();
		intent.putExtra("type", String.valueOf(id));
		intent.putExtra("maintype", "lucks");
		intent.setClass(this, MainActivity.class);
		startActivity(intent);

	}
}
