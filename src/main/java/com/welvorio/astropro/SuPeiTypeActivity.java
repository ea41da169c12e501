/*
 * Lets the user pick one of twelve names on each of two sides and opens ShowSuPeiActivity with the
 * pair. onCreate reads the numeric supeitype extra, fills both radio groups with the matching list
 * (1 for western star signs, 2 for Chinese zodiac animals) and renumbers each button to its index
 * 0–11. onClick checks that both groups have a selection, then forwards the mode, both indexes and
 * a title built from the chosen labels. The renumbering in onCreate must happen before onClick
 * runs, because the forwarded indexes are simply the checked button ids.
 */
package com.welvorio.astropro;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.welvorio.astropro.url.RadioButtonUtils;

/**
 * 星座配对的选择要配的星座;
 * 
 * 
 * @tag:1:星座配对；2:生肖配对
 */
public class SuPeiTypeActivity extends Activity implements View.OnClickListener{

	/** 左边的第一个radioGroup */
	private RadioGroup leftRadioGroup;
	/** 右边的第二个radioGroup */
	private RadioGroup rightRadioGroup;
	/** leftone星座 */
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

	/** rightone星座 */
	private RadioButton rightOne;

	private RadioButton rightTwo;

	private RadioButton rightThree;

	private RadioButton rightFour;

	private RadioButton rightFive;

	private RadioButton rightSix;

	private RadioButton rightSeven;

	private RadioButton rightEight;

	private RadioButton rightNine;

	private RadioButton rightTen;

	private RadioButton rightEleven;

	private RadioButton rightTwelve;
	private Button sureButton;
	/**
	 * Pairing mode from the launching intent: 1 selects the star-sign names and 2 the zodiac
	 * animals. It also picks the toast wording and is forwarded as the supeitype extra.
	 */
	int supeiType ;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.supeitype);
		Intent intent=this.getIntent();
		MyApplication.getInstance().addActivity(this);
		// The extra arrives as a string, and Integer.parseInt throws NumberFormatException if it
		// is absent or not a number, so the caller must send "1" or "2".
		supeiType = Integer.parseInt(intent.getStringExtra("supeitype"));
		sureButton = (Button) findViewById(R.id.supeitype_xingyueSure);
		String[] starName = null;
		// starName is assigned only for modes 1 and 2, and the labels below read it by index 0–11,
		// so each list must hold exactly twelve entries.
		switch (supeiType) {
		case 1:
			//星座配对
			starName = new String[]{"水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座",
					"狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};
			break;
		case 2:
			//生肖配对
			starName = new String[]{"子鼠", "丑牛", "寅虎", "卯兔", "辰龙", "巳蛇", "午马",
					"未羊", "申猴", "酉鸡", "戌狗", "亥猪"};
			break;
		}
		leftRadioGroup = (RadioGroup) findViewById(R.id.supeitype_RadioGroupFirst);
		rightRadioGroup = (RadioGroup) findViewById(R.id.supeitype_RadioGroupSecond);
		
		// Buttons are looked up by layout id here, before setId below replaces those ids; after
		// renumbering these lookups would no longer find them.
		leftOne = (RadioButton) findViewById(R.id.left_one);
		leftTwo = (RadioButton) findViewById(R.id.left_two);
		leftThree = (RadioButton) findViewById(R.id.left_three);
		leftFour = (RadioButton) findViewById(R.id.left_four);
		leftFive = (RadioButton) findViewById(R.id.left_five);
		leftSix = (RadioButton) findViewById(R.id.left_six);
		leftSeven = (RadioButton) findViewById(R.id.left_seven);
		leftEight = (RadioButton) findViewById(R.id.left_eight);
		leftNine = (RadioButton) findViewById(R.id.left_nine);
		leftTen = (RadioButton) findViewById(R.id.left_ten);
		leftEleven = (RadioButton) findViewById(R.id.left_eleven);
		leftTwelve = (RadioButton) findViewById(R.id.left_twelve);
		
		
		rightOne = (RadioButton) findViewById(R.id.right_one);
		rightTwo = (RadioButton) findViewById(R.id.right_two);
		rightThree = (RadioButton) findViewById(R.id.right_three);
		rightFour = (RadioButton) findViewById(R.id.right_four);
		rightFive = (RadioButton) findViewById(R.id.right_five);
		rightSix = (RadioButton) findViewById(R.id.right_six);
		rightSeven = (RadioButton) findViewById(R.id.right_seven);
		rightEight = (RadioButton) findViewById(R.id.right_eight);
		rightNine = (RadioButton) findViewById(R.id.right_nine);
		rightTen = (RadioButton) findViewById(R.id.right_ten);
		rightEleven = (RadioButton) findViewById(R.id.right_eleven);
		rightTwelve = (RadioButton) findViewById(R.id.right_twelve);
		
		
		
		
		
		// Both sides use the same list in the same order, so position n on the left and position n
		// on the right show the same name.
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
		
		rightOne.setText(starName[0]);
		rightTwo.setText(starName[1]);
		rightThree.setText(starName[2]);
		rightFour.setText(starName[3]);
		rightFive.setText(starName[4]);
		rightSix.setText(starName[5]);
		rightSeven.setText(starName[6]);
		rightEight.setText(starName[7]);
		rightNine.setText(starName[8]);
		rightTen.setText(starName[9]);
		rightEleven.setText(starName[10]);
		rightTwelve.setText(starName[11]);
		
		// Each button's id becomes its list index, so getCheckedRadioButtonId later returns 0–11
		// directly; for example, checking 白羊座, the third entry, yields 2. Ids stay non-negative,
		// so -1 still means nothing is checked. Left and right reuse the same numbers, which works
		// because each group is queried on its own.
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
		
		rightOne.setId(0);
		rightTwo.setId(1);
		rightThree.setId(2);
		rightFour.setId(3);
		rightFive.setId(4);
		rightSix.setId(5);
		rightSeven.setId(6);
		rightEight.setId(7);
		rightNine.setId(8);
		rightTen.setId(9);
		rightEleven.setId(10);
		rightTwelve.setId(11);
		// setTextSize(float) uses sp units, so every button is set to 12sp in code regardless of
		// the layout.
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
		
		rightOne.setTextSize(12);
		rightTwo.setTextSize(12);
		rightThree.setTextSize(12);
		rightFour.setTextSize(12);
		rightFive.setTextSize(12);
		rightSix.setTextSize(12);
		rightSeven.setTextSize(12);
		rightEight.setTextSize(12);
		rightNine.setTextSize(12);
		rightTen.setTextSize(12);
		rightEleven.setTextSize(12);
		rightTwelve.setTextSize(12);
		
		// Only the confirm button is wired to this listener; the radio buttons report nothing
		// until it is pressed.
		sureButton.setOnClickListener(this);
		
	}

	@Override
	public void onClick(View arg0) {
		// The arrays follow the same order as ids 0–11, so each side's buttons reach the helper
		// with array index equal to id.
		RadioButton[] leftRadioButtons = new RadioButton[]{leftOne, leftTwo, leftThree, leftFour, leftFive, leftSix,
				leftSeven, leftEight, leftNine, leftTen, leftEleven, leftTwelve};
		RadioButton[] rightRadioButtons = new RadioButton[]{rightOne, rightTwo, rightThree, rightFour, rightFive, rightSix,
				rightSeven, rightEight, rightNine, rightTen, rightEleven, rightTwelve};
		
		// The selection check runs before the view id is tested, so a press with either side empty
		// only shows a toast whose wording follows supeiType, and no screen opens.
		if(leftRadioGroup.getCheckedRadioButtonId() == -1 || rightRadioGroup.getCheckedRadioButtonId() == -1){//有一侧未选中
			switch (supeiType) {
			case 1:
				Toast.makeText(this, "亲,还没有选中星座哦", Toast.LENGTH_LONG).show();
				break;
			case 2:
				Toast.makeText(this, "亲,还没有选中生肖哦", Toast.LENGTH_LONG).show();
				break;
			default:
				break;
			}
		}else{
			// sureButton keeps its layout id because only the radio buttons were renumbered, so
			// this case matches it.
			switch ( arg0.getId() ) {
			case R.id.supeitype_xingyueSure:
				//跳转到速配结果
				Intent intent = new Intent();
				// All three values travel as strings: the mode and the two indexes, e.g. left 2
				// and right 5 become "2" and "5".
				intent.putExtra("supeitype", String.valueOf(supeiType));
				intent.putExtra("supeileft", String.valueOf(leftRadioGroup.getCheckedRadioButtonId()));
				intent.putExtra("supeiright", String.valueOf(rightRadioGroup.getCheckedRadioButtonId()));
				String leftCheckedText = RadioButtonUtils.getRadioGroupCheckedButtonString(leftRadioButtons);
				String rightCheckedText = RadioButtonUtils.getRadioGroupCheckedButtonString(rightRadioButtons);
				// The title joins the two chosen labels; for example, 白羊座 and 狮子座 give
				// 白羊座和狮子座的速配结果.
				intent.putExtra("titleName", leftCheckedText+"和"+rightCheckedText+"的速配结果");
				intent.setClass(this, ShowSuPeiActivity.class);
				startActivity(intent);
				break;
			default:
				break;
			}
		}
	}
	
	
}
