/*
 * Shows one delayed alert. run reads the current alert entity, sleeps its alert_delay in seconds,
 * and then sends a message to this handler. handleMessage then builds the dialog on the thread
 * whose looper the handler belongs to.
 */
package com.welvorio.astropro.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.welvorio.astropro.file.FileUtils;
import com.welvorio.astropro.parse.AlertAdEntity;
import com.welvorio.astropro.parse.ParserHandler;

public class AlertAdvertise extends Handler implements Runnable {
	private Context context = null;
	AlertDialogMsg msgDialog = null;
	AlertAdEntity alertEntity = null;
	/**
	 * Cleared after the first message is sent, which ends run's loop.
	 */
	boolean flag = true;
	

	public AlertAdvertise(Context context) {
		this.context = context;
		msgDialog = new AlertDialogMsg(this.context);
	}

	public void showDialog() {
		try {
			// The dialog appears only when isTimeToAlert returns true and the url is non-empty. A
			// null entity or a non-numeric btnNum throws, is printed here, and nothing is shown.
			if (FileUtils.isTimeToAlert()) { 
				if(alertEntity.getAlert_url() == null || alertEntity.getAlert_url().length()<=0){
					return;
				}
				msgDialog.showDialog(alertEntity.getAlert_title(),
						alertEntity.getAlert_msg(),
						Integer.parseInt(alertEntity.getBtnNum()),
						DialogType.AD_TYPE, alertEntity.getAlert_url());
			}
		} catch (Exception e) {
			
			e.printStackTrace();
		}
		
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		showDialog();

	}

	@Override
	public void run() {

		alertEntity = ParserHandler.getCurrentAlertEntity();
		while (flag) {
			if (alertEntity != null) {
				Message m = new Message();
				m.what = 1;

				try {
					Thread.sleep(Integer.parseInt(alertEntity.getAlert_delay()) * 1000);
				} catch (Exception e) {

					e.printStackTrace();
				}
				sendMessage(m);
				flag = false;
			}

		}

	}

}
