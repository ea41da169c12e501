/*
 * Builds and shows a titled alert with a Yes button, plus a No button unless buttonNum is 1. Yes
 * shows a toast and, for AD_TYPE, opens the url in a viewing activity when URLUtil accepts it. No
 * shows a toast and records state 2.
 */
package com.welvorio.astropro.ad;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.webkit.URLUtil;
import android.widget.Toast;

public class AlertDialogMsg {

	private Context context;
	/**
	 * Stays 1 until No is clicked on any dialog from this instance, then becomes 2; nothing sets
	 * it back.
	 */
	private int buttonClickState = 1;

	
	public AlertDialogMsg(Context context) {
		this.context = context;
	}

	public int showDialog(String title, String message, int buttonNum,
			final DialogType type, final String url) {

		AlertDialog.Builder builderDialog = new AlertDialog.Builder(context);
		builderDialog.setMessage(message);
		builderDialog.setTitle(title);

	
		// Exactly 1 gives a single Yes button; 0, 2 or any other value gives Yes and No.
		if (buttonNum == 1) {
			builderDialog.setPositiveButton("Yes",
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog,
								int which) {
							Toast.makeText(context, "Yes",
									Toast.LENGTH_LONG).show();
							// CONNON_TYPE does nothing beyond the toast.
							if (type == DialogType.CONNON_TYPE) {
							} else if (type == DialogType.AD_TYPE) {
								Uri uri = Uri.parse(url);
								// An invalid url shows an error toast and no activity is started.
								if (!URLUtil.isValidUrl(url)) {
									Toast.makeText(context, "Error link url!", Toast.LENGTH_LONG).show();
								}else{
									Intent intent = new Intent(Intent.ACTION_VIEW);
									intent.setData(uri);
									AlertDialogMsg.this.context.startActivity(intent);
									
								}
							}
						}
					});
		} else {
			builderDialog.setPositiveButton("Yes",
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog,
								int which) {
							Toast.makeText(context, "Yes",
									Toast.LENGTH_LONG).show();
							
							
							if (type == DialogType.CONNON_TYPE) {
							}else if( type == DialogType.AD_TYPE ){
								if (!URLUtil.isValidUrl(url)) {
									Toast.makeText(context, "Error link url!", Toast.LENGTH_LONG).show();
								}else{
									Uri uri = Uri.parse(url);
									Intent it = new Intent(Intent.ACTION_VIEW, uri);
									context.startActivity(it);
								}
							}
						}
					});
			builderDialog.setNegativeButton("No",
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog,
								int which) {
							Toast.makeText(context, "No",
									Toast.LENGTH_LONG).show();
							System.out.println("NO");
							buttonClickState = 2;
						}
					});

		}

		AlertDialog dialog = builderDialog.create();
		
		dialog.show();
		// show() returns without waiting for a click, so this value comes from earlier dialogs (1
		// on the first call), not from this one.
		return buttonClickState;
	}
}
