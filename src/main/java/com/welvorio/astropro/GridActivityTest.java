/*
 * Shows the twelve zodiac signs in a grid and routes taps. A grid tap looks up the tapped
 * GridInfo's image resource, maps it to a sign code string from "0" to "11", switches the tab host
 * that MainActivity stores in TabHostCache, then starts MainActivity with that code as "type". The
 * star image reads the saved star file and opens MyStar, either with the saved date or flagged as
 * new. The activity registers itself with MyApplication like the other activities.
 */
package com.welvorio.astropro;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import com.welvorio.astropro.common.GridAdapter;
import com.welvorio.astropro.common.GridInfo;
import com.welvorio.astropro.file.FileUtils;
import com.welvorio.astropro.parse.AlertAdEntity;
import com.welvorio.astropro.util.TabHostCache;

import java.util.ArrayList;
import java.util.List;

public class GridActivityTest extends Activity implements AdapterView.OnItemClickListener,View.OnClickListener {

	private GridView gridview;
	private List<GridInfo> list;
	private GridAdapter adapter;

	Handler handler = null;

	private ImageView myStarImage;

	AlertAdEntity adEntity = null;

	/**
	 * Sign codes. Luck parses them as ints 0 to 11 to choose a background, and MainActivity passes
	 * them on to its tabs.
	 */
	public static final String SHUI_PING = "0";
	public static final String SHUANG_YU = "1";
	public static final String BAI_YANG = "2";
	public static final String JIN_NIU = "3";
	public static final String SHUANG_ZI = "4";
	public static final String JU_XIE = "5";
	public static final String SHI_ZI = "6";
	public static final String CHU_NV = "7";
	public static final String TIAN_PIN = "8";
	public static final String TIAN_XIE = "9";
	public static final String SHE_SHOU = "10";
	public static final String MO_JIE = "11";
	
	/**
	 * These match MainActivity's FILE_NAME and FILE_PATH, so both activities read the same saved
	 * file.
	 */
	public static final String FILE_NAME = "star.txt";
	public static final String FILE_PATH = "star";
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mainactivity_grid);

		myStarImage = (ImageView)this.findViewById(R.id.mainMyStar);
		myStarImage.setOnClickListener(this);
		gridview = (GridView) findViewById(R.id.gridview);
		list = new ArrayList<GridInfo>();

		//水瓶
		list.add(new GridInfo("水瓶座", R.drawable.bt_astro_11));
		list.add(new GridInfo("双鱼座", R.drawable.bt_astro_12));
		list.add(new GridInfo("白羊座", R.drawable.bt_astro_1));
		list.add(new GridInfo("金牛座", R.drawable.bt_astro_2));
		list.add(new GridInfo("双子座", R.drawable.bt_astro_3));
		list.add(new GridInfo("巨蟹座", R.drawable.bt_astro_4));
		list.add(new GridInfo("狮子座", R.drawable.bt_astro_5));
		list.add(new GridInfo("处女座", R.drawable.bt_astro_6));
		list.add(new GridInfo("天秤座", R.drawable.bt_astro_7));
		list.add(new GridInfo("天蝎座", R.drawable.bt_astro_8));
		list.add(new GridInfo("射手座", R.drawable.bt_astro_9));
		list.add(new GridInfo("摩羯座", R.drawable.bt_astro_10));
		

		adapter = new GridAdapter(this);
		adapter.setList(list);
		gridview.setAdapter(adapter);
		gridview.setOnItemClickListener(this);
		
		MyApplication.getInstance().addActivity(this);
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position,
			long id) {
		System.out.println("a:" + position);

		// The adapter comes from the AdapterView rather than the field; here both are the same
		// GridAdapter.
		Adapter adapter = adapterView.getAdapter();
		GridInfo info = (GridInfo) adapter.getItem(position);
		int currentImage = info.getImage();
		Intent intent = new Intent();
		//根据点击的星座进行切换标签
		switch (currentImage) {
		case R.drawable.bt_astro_1:
			intent.putExtra("type", BAI_YANG);
			break;
		case R.drawable.bt_astro_2:
			intent.putExtra("type", JIN_NIU);
			break;
		case R.drawable.bt_astro_3:
			intent.putExtra("type", SHUANG_ZI);
			break;
		case R.drawable.bt_astro_4:
			intent.putExtra("type", JU_XIE);
			break;
		case R.drawable.bt_astro_5:
			intent.putExtra("type", SHI_ZI);
			break;
		case R.drawable.bt_astro_6:
			intent.putExtra("type",CHU_NV);
			break;
		case R.drawable.bt_astro_7:
			intent.putExtra("type", TIAN_PIN);
			break;
		case R.drawable.bt_astro_8:
			intent.putExtra("type", TIAN_XIE);
			break;
		case R.drawable.bt_astro_9:
			intent.putExtra("type", SHE_SHOU);
			break;
		case R.drawable.bt_astro_10:
			intent.putExtra("type", MO_JIE);
			break;
		case R.drawable.bt_astro_11:
			intent.putExtra("type", SHUI_PING);
			break;
		case R.drawable.bt_astro_12:
			intent.putExtra("type", SHUANG_YU);
			break;
		default:
			break;
		}
		// Index 2 is the third tab MainActivity adds (STARS, LUCK, SHENHUA, SUPEI). Checking the
		// luck button then fires MainActivity's radio listener, which selects LUCK, but only if
		// the button was not already checked.
		TabHostCache.getTabHost().setCurrentTab(2);
		TabHostCache.getLuck_radioButton().setChecked(true);
		// Starts a fresh MainActivity, which reads "type" and hands it to each tab's intent.
		intent.setClass(GridActivityTest.this, MainActivity.class);
		startActivity(intent);

		
	}

	/**
	 * Reads the saved star file, expected as "type,year,month,day"; with no saved
	 * sign, MyStar opens as new.
	 */
	@Override
	public void onClick(View v) {
		int viewId = v.getId();
		if(R.id.mainMyStar == viewId){
			Intent comingIntent = new Intent();
			comingIntent.putExtra("comingType", "comingType");
			FileUtils fileUtil = new FileUtils();
			String type = fileUtil.readFile(FILE_PATH, FILE_NAME);
			// With a saved "2,1990,5,12" this gives year "1990", month "5" and day "12". Fewer
			// than four fields sends "new" instead.
			String[] temp = type.split(",");
			if(temp == null || temp.length < 4){
				comingIntent.putExtra("type", "new");
			} else {
				type = temp[0];
				comingIntent.putExtra("year", temp[1]);
				comingIntent.putExtra("month", temp[2]);
				comingIntent.putExtra("day", temp[3]);
			}
			comingIntent.setClass(GridActivityTest.this, MyStar.class);
			startActivity(comingIntent);
		}
	}

}
