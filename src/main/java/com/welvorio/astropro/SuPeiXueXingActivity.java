/*
 * Blood-type counterpart of the pairing picker: the user checks one of four types on each side,
 * and the pair is sent to ShowSuPeiActivity. onCreate labels both groups A, B, AB and O and
 * renumbers the buttons 0–3. onClick forwards those numbers together with the mode taken from the
 * launching intent.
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
 * 血型配对
 *
 */
public class SuPeiXueXingActivity extends Activity implements View.OnClickListener{

	private Button sureButton;
	private RadioGroup leftRadioGroup;
	private RadioGroup rightRadioGroup;
	private RadioButton leftA;
	private RadioButton leftB;
	private RadioButton leftAb;
	private RadioButton leftO;
	private RadioButton rightA;
	private RadioButton rightB;
	private RadioButton rightAb;
	private RadioButton rightO;
	/**
	 * Read from the supeitype extra and passed on unchanged; the labels on this screen are the
	 * same four blood types whatever its value.
	 */
	int supeiType;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.supeixuexing);
		MyApplication.getInstance().addActivity(this);
		leftRadioGroup = (RadioGroup) findViewById(R.id.supeixuexing_RadioGroupFirst);
		rightRadioGroup = (RadioGroup) findViewById(R.id.supeixuexing_RadioGroupSecond);
		sureButton = (Button) findViewById(R.id.supeixuexing_Sure);
		leftA =(RadioButton) findViewById(R.id.left_a);
		leftB =(RadioButton) findViewById(R.id.left_b);
		leftAb =(RadioButton) findViewById(R.id.left_ab);
		leftO =(RadioButton) findViewById(R.id.left_o);
		rightA =(RadioButton) findViewById(R.id.right_a);
		rightB =(RadioButton) findViewById(R.id.right_b);
		rightAb =(RadioButton) findViewById(R.id.right_ab);
		rightO =(RadioButton) findViewById(R.id.right_o);
		String[] xueXing = new String[]{"A型","B型","AB型", "O型"};
		Intent intent = this.getIntent();
		// parseInt throws NumberFormatException if the extra is missing or not numeric, so the
		// caller must supply it.
		supeiType = Integer.parseInt(intent.getStringExtra("supeitype"));
		leftA.setText(xueXing[0]);
		leftB.setText(xueXing[1]);
		leftAb.setText(xueXing[2]);
		leftO.setText(xueXing[3]);
		rightA.setText(xueXing[0]);
		rightB.setText(xueXing[1]);
		rightAb.setText(xueXing[2]);
		rightO.setText(xueXing[3]);
		leftA.setTextSize(12);
		leftB.setTextSize(12);
		leftAb.setTextSize(12);
		leftO.setTextSize(12);
		rightA.setTextSize(12);
		rightB.setTextSize(12);
		rightAb.setTextSize(12);
		rightO.setTextSize(12);
		// Ids become the position in xueXing, so A=0, B=1, AB=2 and O=3 on each side. The layout
		// ids can no longer be used for lookup after this, which is why findViewById runs first.
		leftA.setId(0);
		leftB.setId(1);
		leftAb.setId(2);
		leftO.setId(3);
		rightA.setId(0);
		rightB.setId(1);
		rightAb.setId(2);
		rightO.setId(3);
		sureButton.setOnClickListener(this);
		
	}
	@Override
	public void onClick(View arg0) {
		// Built in id order so each array index matches the button's new id.
		RadioButton[] leftRadioButtons = new RadioButton[]{leftA, leftB, leftAb, leftO};
		RadioButton[] rightRadioButtons = new RadioButton[]{rightA, rightB, rightAb, rightO};
		// If either side is unchecked (id -1), only the toast is shown and no screen opens.
		if(rightRadioGroup.getCheckedRadioButtonId() == -1 || leftRadioGroup.getCheckedRadioButtonId() == -1){
			Toast.makeText(this, "亲,没有选中血型哦", Toast.LENGTH_LONG).show();
		}else{
			switch ( arg0.getId() ) {
			case R.id.supeixuexing_Sure:
				//跳到配对的结果界面
				Intent intent = new Intent();
				// For example, AB on the left and O on the right forward "2" and "3", with the
				// title AB型和O型的速配结果.
				intent.putExtra("supeitype", String.valueOf(supeiType));
				intent.putExtra("supeileft", String.valueOf(leftRadioGroup.getCheckedRadioButtonId()));
				intent.putExtra("supeiright", String.valueOf(rightRadioGroup.getCheckedRadioButtonId()));
				String left = RadioButtonUtils.getRadioGroupCheckedButtonString(leftRadioButtons);
				String right = RadioButtonUtils.getRadioGroupCheckedButtonString(rightRadioButtons);
				intent.putExtra("titleName", left+"和"+right+"的速配结果");
				intent.setClass(this, ShowSuPeiActivity.class);
				startActivity(intent);
				break;
			default:
				break;
			}
		}
	}
	
}
