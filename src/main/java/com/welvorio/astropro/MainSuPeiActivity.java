/*
 * Hosts four matching tabs under a header image chosen from the "type" extra. The first two tabs
 * run the same SuPeiTypeActivity and differ only in the "supeitype" extra, "1" or "2". The third
 * runs SuPeiXueXingActivity with "3", and the fourth runs SuPeiMySuPeiActivity with no extras.
 * Here the sign index only picks the image and is not passed to any tab. A RadioGroup switches
 * tabs by tag.
 */
package com.welvorio.astropro;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TabHost;

public class MainSuPeiActivity extends TabActivity {
	private RadioGroup group;
	private TabHost tabHost;
	/**
	 * Holds the launching intent; only its "type" extra is read.
	 */
	Intent fromMainIntent;
	
	private String starType;
	private ImageView supeiTopImage;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.supei);
		MyApplication.getInstance().addActivity(this);
		fromMainIntent = getIntent();
		//获取类型
		starType = fromMainIntent.getStringExtra("type");
		supeiTopImage = (ImageView)findViewById(R.id.supeiTopImage);
		group = (RadioGroup) this.findViewById(R.id.supei_RadioGroup);
		// The switch below parses the sign index with Integer.parseInt, which throws on a missing
		// or non-numeric extra. Its index-to-drawable mapping is the same one MainLucksActivity
		// uses.
		tabHost = this.getTabHost();
		//星座图片
		switch(Integer.parseInt(starType)){
			case 0:
				supeiTopImage.setBackgroundResource(R.drawable.bg_nav_astro_11);
				break;
			case 1:
				supeiTopImage.setBackgroundResource(R.drawable.bg_nav_astro_12);	
				break;			
			case 2:
				supeiTopImage.setBackgroundResource(R.drawable.bg_nav_astro_1);
				break;	
			case 3:
				supeiTopImage.setBackgroundResource(R.drawable.bg_nav_astro_2);	
				break;		
			case 4:
				supeiTopImage.setBackgroundResource(R.drawable.bg_nav_astro_3);		
				break;	
			case 5:
				supeiTopImage.setBackgroundResource(R.drawable.bg_nav_astro_4);
				break;	
			case 6:
				supeiTopImage.setBackgroundResource(R.drawable.bg_nav_astro_5);	
				break;			
			case 7:
				supeiTopImage.setBackgroundResource(R.drawable.bg_nav_astro_6);
				break;	
			case 8:
				supeiTopImage.setBackgroundResource(R.drawable.bg_nav_astro_7);	
				break;	
			case 9:
				supeiTopImage.setBackgroundResource(R.drawable.bg_nav_astro_8);	
				break;						
			case 10:
				supeiTopImage.setBackgroundResource(R.drawable.bg_nav_astro_9);
				break;	
			case 11:
				supeiTopImage.setBackgroundResource(R.drawable.bg_nav_astro_10);
				break;	
		}		
		
		// These tab tags must match the strings in the radio listener below. Each indicator text
		// reuses its tag.
		tabHost.addTab(tabHost.newTabSpec("XINGZUO").setIndicator("XINGZUO")
				.setContent(new Intent(this, SuPeiTypeActivity.class).putExtra("supeitype", "1")));
        tabHost.addTab(tabHost.newTabSpec("SHENGXIAO").setIndicator("SHENGXIAO")
				.setContent(new Intent(this, SuPeiTypeActivity.class).putExtra("supeitype", "2")));
        tabHost.addTab(tabHost.newTabSpec("XUEXING").setIndicator("XUEXING")
				.setContent(new Intent(this, SuPeiXueXingActivity.class).putExtra("supeitype", "3")));
        tabHost.addTab(tabHost.newTabSpec("WODESUPEI").setIndicator("WODESUPEI")
				.setContent(new Intent(this, SuPeiMySuPeiActivity.class)));
        
        // 设置起始显示的标签页
        tabHost.setCurrentTabByTag("XINGZUO");
        
		group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// An unmatched id falls to the empty default, so the current tab stays shown.
				switch (checkedId) {
				case R.id.supei_xingzuo:
					tabHost.setCurrentTabByTag("XINGZUO");
					break;
				case R.id.supei_shengxiao:
					tabHost.setCurrentTabByTag("SHENGXIAO");
					break;
				case R.id.supei_xuexing:
					tabHost.setCurrentTabByTag("XUEXING");
					break;
				case R.id.supei_wodesupei:
					tabHost.setCurrentTabByTag("WODESUPEI");
					break;	
				default:
				}
			}
		});
	}
	

}
