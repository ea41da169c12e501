/*
 * Shows luck readings for one zodiac sign as five tabs, each hosting a Luck activity. The sign
 * index arrives as the "type" string extra, picks the header image, and is passed on unchanged to
 * every tab along with a period code. A RadioGroup in the layout serves as the visible tab bar:
 * the listener turns each check change into a tab tag, so the button ids and tag strings must stay
 * in step. Pressing back asks for confirmation before finishing and ending the process.
 */
package com.welvorio.astropro;

import android.app.AlertDialog;
import android.app.TabActivity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TabHost;

public class MainLucksActivity extends TabActivity {
	private RadioGroup group;
	private TabHost tabHost;
	private Intent fromMainIntent;
	/**
	 * Sign index as a decimal string, expected 0 to 11; forwarded to each tab as the "type" extra.
	 */
	private String starType;
	private ImageView luckTopImage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//去TITTLE
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Android requires requestWindowFeature to run before content is set, so this call must
		// stay after it.
		this.setContentView(R.layout.lucks);
		MyApplication.getInstance().addActivity(this);
		fromMainIntent = getIntent();
		//获取类型
		starType = fromMainIntent.getStringExtra("type");
		luckTopImage = (ImageView)findViewById(R.id.luckTopImage);
		group = (RadioGroup) this.findViewById(R.id.lucks_RadioGroup);
		// The switch below uses Integer.parseInt, which throws if the extra is missing or not a
		// number. An index outside 0 to 11 matches no case and leaves the image as laid out.
		// Examples of the mapping: 2 gives bg_nav_astro_1, 0 gives bg_nav_astro_11, and 1 gives
		// bg_nav_astro_12.
		tabHost = this.getTabHost();
		//星座图片
		switch(Integer.parseInt(starType)){
			case 0:
				luckTopImage.setBackgroundResource(R.drawable.bg_nav_astro_11);
				break;
			case 1:
				luckTopImage.setBackgroundResource(R.drawable.bg_nav_astro_12);	
				break;			
			case 2:
				luckTopImage.setBackgroundResource(R.drawable.bg_nav_astro_1);
				break;	
			case 3:
				luckTopImage.setBackgroundResource(R.drawable.bg_nav_astro_2);	
				break;		
			case 4:
				luckTopImage.setBackgroundResource(R.drawable.bg_nav_astro_3);		
				break;	
			case 5:
				luckTopImage.setBackgroundResource(R.drawable.bg_nav_astro_4);
				break;	
			case 6:
				luckTopImage.setBackgroundResource(R.drawable.bg_nav_astro_5);	
				break;			
			case 7:
				luckTopImage.setBackgroundResource(R.drawable.bg_nav_astro_6);
				break;	
			case 8:
				luckTopImage.setBackgroundResource(R.drawable.bg_nav_astro_7);	
				break;	
			case 9:
				luckTopImage.setBackgroundResource(R.drawable.bg_nav_astro_8);	
				break;						
			case 10:
				luckTopImage.setBackgroundResource(R.drawable.bg_nav_astro_9);
				break;	
			case 11:
				luckTopImage.setBackgroundResource(R.drawable.bg_nav_astro_10);
				break;	
		}		
		//初始化五个TAB
		tabHost.addTab(tabHost.newTabSpec("TODAY").setIndicator("TODAY")
				.setContent(new Intent(this, Luck.class).putExtra("lucktype", "d").putExtra("type", starType).putExtra("dayType", "1")));
        // lucktype picks the period (d, w, m or y). dayType tells the two daily tabs apart: "1"
        // for TODAY above and "2" here for TOMORROW. The week, month and year tabs all send "1".
        tabHost.addTab(tabHost.newTabSpec("TOMORROW").setIndicator("TOMORROW")
				.setContent(new Intent(this, Luck.class).putExtra("lucktype", "d").putExtra("type", starType).putExtra("dayType", "2")));
        tabHost.addTab(tabHost.newTabSpec("WEEK").setIndicator("WEEK")
				.setContent(new Intent(this, Luck.class).putExtra("lucktype", "w").putExtra("type", starType).putExtra("dayType", "1")));
        tabHost.addTab(tabHost.newTabSpec("MONTH").setIndicator("MONTH")
				.setContent(new Intent(this, Luck.class).putExtra("lucktype", "m").putExtra("type", starType).putExtra("dayType", "1")));
        tabHost.addTab(tabHost.newTabSpec("YEAR").setIndicator("YEAR")
				.setContent(new Intent(this, Luck.class).putExtra("lucktype", "y").putExtra("type", starType).putExtra("dayType", "1")));
		//点击监听器切换
		group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
		{
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// checkedId is the id of the button just checked. Any id not listed falls to the
				// empty default and leaves the current tab unchanged.
				switch (checkedId) {
				case R.id.lucks_today:
					tabHost.setCurrentTabByTag("TODAY");
					break;
				case R.id.lucks_tomorrow:
					tabHost.setCurrentTabByTag("TOMORROW");
					break;
				case R.id.lucks_week:
					tabHost.setCurrentTabByTag("WEEK");
					break;
				case R.id.lucks_month:
					tabHost.setCurrentTabByTag("MONTH");
					break;
				case R.id.lucks_year:
					tabHost.setCurrentTabByTag("YEAR");
					break;
				default:
				
				}
			}
		});
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch(keyCode){
		case KeyEvent.KEYCODE_BACK:
				// Back is handled here. Confirming finishes this activity and then System.exit(0)
				// ends the whole process; cancelling only closes the dialog.
				AlertDialog.Builder builderDialog = new AlertDialog.Builder(MainLucksActivity.this);
				builderDialog.setMessage("确认退出？");
				builderDialog.setTitle("退出");
				builderDialog.setPositiveButton("确认", new DialogInterface.OnClickListener() {  
		            public void onClick(DialogInterface dialog, int which) { 
		            	MainLucksActivity.this.finish();
		            	System.exit(0);         	
		            } 
		        });
				builderDialog.setNegativeButton("取消",new DialogInterface.OnClickListener() {
		            public void onClick(DialogInterface dialog, int which) { 
		            } 
		        });
				builderDialog.create().show();	
			break;
		}
		return false;
		
	}

	
}
