/*
 * Lists seven topic choices for one zodiac sign and opens the chosen article. The sign index comes
 * from the "type" extra; failing that, from the first field of the file MyStar writes; failing
 * that, from the sign for the current date. That index sets the header image and the sign name
 * that starts every radio button label. onCreate replaces the radio buttons' ids with 0 to 6, so
 * the checked id doubles as the topic number. The confirm button sends the sign, topic number and
 * label to ShowShenHuaActivity, and the more button opens GridActivityTest.
 */
package com.welvorio.astropro;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.welvorio.astropro.file.FileUtils;
import com.welvorio.astropro.file.NowStar;

public class MainXingYue extends Activity implements View.OnClickListener {
	private Button more;
	private Button sure;
	private RadioGroup radioGroup;

	private RadioButton chuanshuoButton;  //传说
	private RadioButton shouhuButton;    //守护星
	private RadioButton danganButton;   //档案
	private RadioButton tedianButton;   //特点
	private RadioButton nanziButton;   //男子
	private RadioButton nvziButton;    //女子
	private RadioButton guanxiButton;   //与其他

	private ImageView xingyueTopImage;
	Intent mainIntent;
	String starStr;  //存取传过来的星座ID
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			this.setContentView(R.layout.xingyue);
			MyApplication.getInstance().addActivity(this);
			//更多
			more = (Button) this.findViewById(R.id.xingyueMore);
			//确定按钮
			sure = (Button) this.findViewById(R.id.xingyueSure);
			//星座图片
			xingyueTopImage = (ImageView) this.findViewById(R.id.xingTopImage);
			//2个按钮添加监听
			sure.setOnClickListener(this);
			more.setOnClickListener(this);
			// 单选按钮
			radioGroup = (RadioGroup) this.findViewById(R.id.xingyue_RadioGroup);
			//组件
			chuanshuoButton = (RadioButton)this.findViewById(R.id.xingyue_chuanshuo);
			shouhuButton = (RadioButton)this.findViewById(R.id.xingyue_shouhu);
			danganButton = (RadioButton)this.findViewById(R.id.xingyue_dangan);
			tedianButton = (RadioButton)this.findViewById(R.id.xingyue_tedian);
			nanziButton = (RadioButton)this.findViewById(R.id.xingyue_nanzi);
			nvziButton = (RadioButton)this.findViewById(R.id.xingyue_nvzi);
			guanxiButton = (RadioButton)this.findViewById(R.id.xingyue_guanxi);
			//获取意图
			mainIntent = getIntent();
			starStr = mainIntent.getStringExtra("type");	
				
			// The sign comes from the "type" extra first, then the first field of the file MyStar
			// saves, then the sign for today. An empty extra counts as missing.
			if(starStr == null || "".equals(starStr)){
				FileUtils fileUtils = new FileUtils();
				// MyStar saves "id,year,month,day", so a file holding "3,1990,4,12" yields "3".
				if(fileUtils.isFileExist(MyStar.FILE_NAME, MyStar.FILE_PATH)){	
					//从文件中读取星座ID
					starStr = fileUtils.readFile(MyStar.FILE_PATH, MyStar.FILE_NAME).split(",")[0];								
				}else{
					//输入没有文件就获取当前的星座ID
					NowStar nowStar = new NowStar();
					starStr = String.valueOf(nowStar.getNowStarId());		
				}
			}
			// 头部图片
			switch(Integer.parseInt(starStr)){
				case 0:
					xingyueTopImage.setBackgroundResource(R.drawable.bg_nav_astro_11);
					break;
				case 1:
					xingyueTopImage.setBackgroundResource(R.drawable.bg_nav_astro_12);	
					break;	
				case 2:
					xingyueTopImage.setBackgroundResource(R.drawable.bg_nav_astro_1);
					break;	
				case 3:
					xingyueTopImage.setBackgroundResource(R.drawable.bg_nav_astro_2);	
					break;		
				case 4:
					xingyueTopImage.setBackgroundResource(R.drawable.bg_nav_astro_3);		
					break;	
				case 5:
					xingyueTopImage.setBackgroundResource(R.drawable.bg_nav_astro_4);
					break;	
				case 6:
					xingyueTopImage.setBackgroundResource(R.drawable.bg_nav_astro_5);	
					break;			
				case 7:
					xingyueTopImage.setBackgroundResource(R.drawable.bg_nav_astro_6);
					break;	
				case 8:
					xingyueTopImage.setBackgroundResource(R.drawable.bg_nav_astro_7);	
					break;	
				case 9:
					xingyueTopImage.setBackgroundResource(R.drawable.bg_nav_astro_8);	
					break;						
				case 10:
					xingyueTopImage.setBackgroundResource(R.drawable.bg_nav_astro_9);
					break;	
				case 11:
					xingyueTopImage.setBackgroundResource(R.drawable.bg_nav_astro_10);
					break;	
			}	
			// The name lookup compares strings, so "11" and any value other than "0" to "10" take
			// the final else branch.
			String starName = "";
			if("0".equals(starStr)){
				starName = "水瓶座";
			}else if("1".equals(starStr)){
				starName = "双鱼座";
			}else if("2".equals(starStr)){
				starName = "白羊座";
			}else if("3".equals(starStr)){
				starName = "金牛座";
			}else if("4".equals(starStr)){
				starName = "双子座";
			}else if("5".equals(starStr)){
				starName = "巨蟹座";
			}else if("6".equals(starStr)){
				starName = "狮子座";
			}else if("7".equals(starStr)){
				starName = "处女座";
			}else if("8".equals(starStr)){
				starName = "天秤座";
			}else if("9".equals(starStr)){
				starName = "天蝎座";
			}else if("10".equals(starStr)){
				starName = "射手座";
			}else{
				starName = "摩羯座";
			}
			// Each label is the sign name plus a topic suffix. getSelectedRadioButtonText later
			// returns one of these labels, and it is sent as the title.
			String chuanshuo = starName + "传说";
			String shouhuxing = starName + "守护星";
			String dangan = starName + "档案";
			String special = starName + "特点";
			String male = starName + "男子";
			String female = starName + "女子";
			String other = starName + "与其他星座关系";
			chuanshuoButton.setText(chuanshuo);
            shouhuButton.setText(shouhuxing);
            danganButton.setText(dangan);
            tedianButton.setText(special);
            nanziButton.setText(male);
            nvziButton.setText(female);
            guanxiButton.setText(other);
            // setTextSize(float) takes scaled pixels, so these labels follow the user's font scale
            // setting.
            chuanshuoButton.setTextSize(12);
            shouhuButton.setTextSize(12);
            danganButton.setTextSize(12);
            tedianButton.setTextSize(12);
            nanziButton.setTextSize(12);
            nvziButton.setTextSize(12);
            guanxiButton.setTextSize(12);
            // 选项ID与类型编号对应
            chuanshuoButton.setId(0);
            shouhuButton.setId(1);
            danganButton.setId(2);
            tedianButton.setId(3);
            nanziButton.setId(4);
            nvziButton.setId(5);
            // After these ids are replaced, findViewById with the layout ids no longer finds these
            // buttons. Later code relies on the fields, and getCheckedRadioButtonId now returns 0
            // to 6.
            guanxiButton.setId(6);
	}

	@Override
	public void onClick(View v) {
		// One intent serves both buttons; each branch fills in only its own extras.
		Intent intent = new Intent();
		switch(v.getId()){
		case R.id.xingyueSure:
			// -1 means no button is checked. Otherwise the checked id is the topic number 0 to 6
			// set in onCreate, and it is sent as the "shenhuatype" string.
			if(radioGroup.getCheckedRadioButtonId() != -1){
				intent.putExtra("shenhuaid",starStr);
				intent.putExtra("shenhuatype", String.valueOf(radioGroup.getCheckedRadioButtonId()));
				String btnText = getSelectedRadioButtonText();
				// btnText is null when none of the seven buttons reports checked, and then no
				// activity starts.
				if(btnText!=null){
					intent.putExtra("titileText",btnText);
					//调用神话
					intent.setClass(this, ShowShenHuaActivity.class);
					startActivity(intent);	
				}
			}else {
				Toast.makeText(this, "亲,还没有选中哦", Toast.LENGTH_LONG).show();
			}
			break;
		case R.id.xingyueMore:
			// The "main" extra with value "shenhua" is the only data GridActivityTest receives.
			intent.putExtra("main","shenhua");
			intent.setClass(this, GridActivityTest.class);
			startActivity(intent);
			break;			
		}	
	}
	//校验radiobutton选中
	public String getSelectedRadioButtonText(){
		// Checks the buttons in display order and returns the first checked label, or null if none
		// is checked. The RadioGroup allows only one checked button at a time, so at most one
		// branch can match.
		if(chuanshuoButton.isChecked()){
			return chuanshuoButton.getText().toString();
		}else if(shouhuButton.isChecked()){
			return shouhuButton.getText().toString();
		}else if(danganButton.isChecked()){
			return danganButton.getText().toString();
		}else if(tedianButton.isChecked()){
			return tedianButton.getText().toString();
		}else if(nanziButton.isChecked()){
			return nanziButton.getText().toString();
		}else if(nvziButton.isChecked()){
			return nvziButton.getText().toString();
		}else if(guanxiButton.isChecked()){
			return guanxiButton.getText().toString();
		}else{
			return null;
		}		
	}
}
