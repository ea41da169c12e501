/*
 * Lets the user pick a western zodiac sign, a Chinese zodiac animal and a blood type from three
 * radio groups, then opens ShowSuPeiActivity with the choices. onCreate labels the buttons from
 * three name arrays and overwrites each button's id with its array index. As a result, a group's
 * checked id is directly the index of the chosen name. onClick checks that all three groups have a
 * selection, sends the three indices with type "4", and builds the result title from the same
 * arrays.
 */
package com.welvorio.astropro;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

public class SuPeiMySuPeiActivity extends Activity implements View.OnClickListener{
	private RadioButton leftOne;
	private RadioButton leftTwo;
	private RadioButton leftThree;
	private RadioButton leftFour;
	private RadioButton leftFive;
	private RadioButton leftSix;
	private RadioButton leftSeven;
	private RadioButton leftEight;
	private RadioButton leftNine;
	private RadioButton leftTen;
	private RadioButton leftEleven;
	private RadioButton leftTwelve;
	private RadioButton centerOne;
	private RadioButton centerTwo;
	private RadioButton centerThree;
	private RadioButton centerFour;
	private RadioButton centerFive;
	private RadioButton centerSix;
	private RadioButton centerSeven;
	private RadioButton centerEight;
	private RadioButton centerNine;
	private RadioButton centerTen;
	private RadioButton centerEleven;
	private RadioButton centerTwelve;
	private RadioButton rightA;
	private RadioButton rightB;
	private RadioButton rightAb;
	private RadioButton rightO;
	private RadioGroup leftRadioGroup;
	private RadioGroup centerRadioGroup;
	private RadioGroup rightRadioGroup;
	private Button sureButton;
	/**
	 * Label tables read by onClick. onCreate replaces these empty arrays with the filled ones, and
	 * position i must match the button given id i.
	 */
	String[] tempStarName = new String[12] ;
	String[] tempShengxiao = new String[12];
	String[] tempXuexing = new String[4];
	Handler handler = null;
	int supeiType;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mysupei);
		MyApplication.getInstance().addActivity(this);
		leftRadioGroup= (RadioGroup) this.findViewById(R.id.myself_left);
		centerRadioGroup = (RadioGroup) this.findViewById(R.id.myself_center);
		rightRadioGroup = (RadioGroup) this.findViewById(R.id.myself_right);
		leftOne = (RadioButton) this.findViewById(R.id.myseleft_one);
		leftTwo = (RadioButton) this.findViewById(R.id.myseleft_two);
		leftThree = (RadioButton) this.findViewById(R.id.myseleft_three);
		leftFour = (RadioButton) this.findViewById(R.id.myseleft_four);
		leftFive = (RadioButton) this.findViewById(R.id.myseleft_five);
		leftSix = (RadioButton) this.findViewById(R.id.myseleft_six);
		leftSeven = (RadioButton)this.findViewById(R.id.myseleft_seven);
		leftEight = (RadioButton)this.findViewById(R.id.myseleft_eight);
		leftNine = (RadioButton)this.findViewById(R.id.myseleft_nine);
		leftTen = (RadioButton)this.findViewById(R.id.myseleft_ten);
		leftEleven = (RadioButton)this.findViewById(R.id.myseleft_eleven);
		leftTwelve = (RadioButton)this.findViewById(R.id.myseleft_twelve);

		centerOne = (RadioButton)this.findViewById(R.id.myselfcenter_one);
		centerTwo = (RadioButton)this.findViewById(R.id.myselfcenter_two);
		centerThree = (RadioButton)this.findViewById(R.id.myselfcenter_three);
		centerFour = (RadioButton)this.findViewById(R.id.myselfcenter_four);
		centerFive = (RadioButton)this.findViewById(R.id.myselfcenter_five);
		centerSix = (RadioButton)this.findViewById(R.id.myselfcenter_six);
		centerSeven = (RadioButton)this.findViewById(R.id.myselfcenter_seven);
		centerEight = (RadioButton)this.findViewById(R.id.myselfcenter_eight);
		centerNine = (RadioButton)this.findViewById(R.id.myselfcenter_nine);
		centerTen = (RadioButton)this.findViewById(R.id.myselfcenter_ten);
		centerEleven = (RadioButton)this.findViewById(R.id.myselfcenter_eleven);
		centerTwelve = (RadioButton)this.findViewById(R.id.myselfcenter_twelve);

		rightA = (RadioButton) this.findViewById(R.id.myselfright_a);
		rightB = (RadioButton) this.findViewById(R.id.myselfright_b);
		rightAb = (RadioButton) this.findViewById(R.id.myselfright_ab);
		rightO = (RadioButton) this.findViewById(R.id.myselfright_o);

		sureButton = (Button) this.findViewById(R.id.myself_Sure);

		// The order is significant: each name's index becomes the id of the button showing it and
		// is what ShowSuPeiActivity receives as the selection.
		String[] starName = {"水瓶座","双鱼座","白羊座","金牛座","双子座","巨蟹座"
				,"狮子座","处女座","天秤座","天蝎座","射手座","摩羯座"};
		String[] shengxiao = {"子鼠","丑牛","寅虎","卯兔","辰龙","巳蛇"
				,"午马","未羊","申猴","酉鸡","戌狗","亥猪"};
		String[] xuexing = {"A型","B型","AB型","O型"};
		tempStarName = starName;
		tempShengxiao = shengxiao;
		tempXuexing = xuexing;
		leftOne.setText(starName[0]);
		leftTwo.setText(starName[1]);
		leftThree.setText(starName[2]);
		leftFour.setText(starName[3]);
		leftFive.setText(starName[4]);
		leftSix.setText(starName[5]);
		leftSeven.setText(starName[6]);
		leftEight.setText(starName[7]);
		leftNine.setText(starName[8]);
		leftTen.setText(starName[9]);
		leftEleven.setText(starName[10]);
		leftTwelve.setText(starName[11]);
		centerOne.setText(shengxiao[0]);
		centerTwo.setText(shengxiao[1]);
		centerThree.setText(shengxiao[2]);
		centerFour.setText(shengxiao[3]);
		centerFive.setText(shengxiao[4]);
		centerSix.setText(shengxiao[5]);
		centerSeven.setText(shengxiao[6]);
		centerEight.setText(shengxiao[7]);
		centerNine.setText(shengxiao[8]);
		centerTen.setText(shengxiao[9]);
		centerEleven.setText(shengxiao[10]);
		centerTwelve.setText(shengxiao[11]);
		rightA.setText(xuexing[0]);
		rightB.setText(xuexing[1]);
		rightAb.setText(xuexing[2]);
		rightO.setText(xuexing[3]);

		// A bare number passed to setTextSize is taken in sp units.
		leftOne.setTextSize(12);
		leftTwo.setTextSize(12);
		leftThree.setTextSize(12);
		leftFour.setTextSize(12);
		leftFive.setTextSize(12);
		leftSix.setTextSize(12);
		leftSeven.setTextSize(12);
		leftEight.setTextSize(12);
		leftNine.setTextSize(12);
		leftTen.setTextSize(12);
		leftEleven.setTextSize(12);
		leftTwelve.setTextSize(12);
		centerOne.setTextSize(12);
		centerTwo.setTextSize(12);
		centerThree.setTextSize(12);
		centerFour.setTextSize(12);
		centerFive.setTextSize(12);
		centerSix.setTextSize(12);
		centerSeven.setTextSize(12);
		centerEight.setTextSize(12);
		centerNine.setTextSize(12);
		centerTen.setTextSize(12);
		centerEleven.setTextSize(12);
		centerTwelve.setTextSize(12);
		rightA.setTextSize(12);
		rightB.setTextSize(12);
		rightAb.setTextSize(12);
		rightO.setTextSize(12);

		// Replacing the layout ids with 0 to 11 makes getCheckedRadioButtonId return an index
		// straight into tempStarName. The same ids repeat across the three groups, which works
		// because each group reports only its own checked child. After this, findViewById with the
		// original myseleft_ ids no longer finds these buttons.
		leftOne.setId(0);
		leftTwo.setId(1);
		leftThree.setId(2);
		leftFour.setId(3);
		leftFive.setId(4);
		leftSix.setId(5);
		leftSeven.setId(6);
		leftEight.setId(7);
		leftNine.setId(8);
		leftTen.setId(9);
		leftEleven.setId(10);
		leftTwelve.setId(11);

		// Ids 0 to 11 index tempShengxiao, in the same order as the shengxiao array.
		centerOne.setId(0);
		centerTwo.setId(1);
		centerThree.setId(2);
		centerFour.setId(3);
		centerFive.setId(4);
		centerSix.setId(5);
		centerSeven.setId(6);
		centerEight.setId(7);
		centerNine.setId(8);
		centerTen.setId(9);
		centerEleven.setId(10);
		centerTwelve.setId(11);

		// Ids 0 to 3 index tempXuexing: A, B, AB, O.
		rightA.setId(0);
		rightB.setId(1);
		rightAb.setId(2);
		rightO.setId(3);

		// sureButton keeps its layout id, which the switch in onClick matches on.
		sureButton.setOnClickListener(this);

		handler = new Handler(){  
			@Override  
			public void handleMessage(Message msg) { 
				switch(msg.what){ 
				case 1:
					AlertDialog.Builder builderDialog = new AlertDialog.Builder(SuPeiMySuPeiActivity.this);
					builderDialog.setMessage("请您必须全部选择血型,星座和生肖！");
					builderDialog.setTitle("警告");
					builderDialog.setPositiveButton("是", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
						}
					});
					builderDialog.create().show();
					break;
				}
			}
		};

	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.myself_Sure:
			// Type "4" selects the four-argument URL form in ShowSuPeiActivity. supeileft carries
			// the star index, supeiright the Chinese zodiac index and supeimyself the blood type
			// index. ShowSuPeiActivity adds 1 to the last two before building the URL.
			intent.putExtra("supeitype", "4");
			intent.putExtra("supeileft", String.valueOf(leftRadioGroup.getCheckedRadioButtonId()));
			intent.putExtra("supeiright", String.valueOf(centerRadioGroup.getCheckedRadioButtonId()));
			intent.putExtra("supeimyself", String.valueOf(rightRadioGroup.getCheckedRadioButtonId()));	
			// -1 from any group means nothing is checked there. The extras above then hold "-1",
			// but the early return stops the launch.
			int shengxiaoCheckedId, starCheckedId, xuexingCheckedId;
			shengxiaoCheckedId = centerRadioGroup.getCheckedRadioButtonId();
			starCheckedId = leftRadioGroup.getCheckedRadioButtonId();
			xuexingCheckedId = rightRadioGroup.getCheckedRadioButtonId();
			if (xuexingCheckedId == -1 || starCheckedId == -1 || shengxiaoCheckedId == -1) {
				Toast.makeText(this, "亲,还没有选中血型,星座和生肖哦！ ", Toast.LENGTH_LONG).show();
				return;
			} else {
				// For example, star id 2, animal id 6 and blood id 3 give the title "O型 白羊座
				// 午马的速配结果", with blood type first, then star, then animal.
				String titleText = tempXuexing[rightRadioGroup.getCheckedRadioButtonId()] +  " "
						+ tempStarName[leftRadioGroup.getCheckedRadioButtonId()] + " "
						+ tempShengxiao[centerRadioGroup.getCheckedRadioButtonId()] +"的速配结果";
				intent.putExtra("titleName", titleText);
				intent.setClass(this, ShowSuPeiActivity.class);		
			}
			break;
		}
		// For the confirm button, this point is reached only after all three choices pass the
		// check and the intent targets ShowSuPeiActivity.
		SuPeiMySuPeiActivity.this.startActivity(intent);
	}
}
