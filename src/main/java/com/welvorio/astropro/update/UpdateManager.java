package com.welvorio.astropro.update;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.welvorio.astropro.parse.AlertAdEntity;
import com.welvorio.astropro.parse.ParserHandler;
import com.welvorio.astropro.util.Utils;

/**
 * Offers the version that the server names; Yes opens the alert's url, the only link the config
 * gives.
 */
public class UpdateManager {
	private Context context;

	public UpdateManager(Context context) {
		this.context = context;
	}

	public void checkUpdateInfo() {
		final AlertAdEntity alertEntity = ParserHandler.getCurrentAlertEntity();
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle("软件版本更新");
		builder.setMessage("有最新的软件版本 " + alertEntity.getAlert_ver() + "，是否更新？");
		builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// As in the alert, an invalid url shows an error toast and opens nothing.
				if (!Utils.isValidURL(alertEntity.getAlert_url())) {
					Toast.makeText(context, "Error link url!", Toast.LENGTH_LONG).show();
				} else {
					context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(alertEntity.getAlert_url())));
				}
			}
		});
		builder.setNegativeButton("No", null);
		builder.create().show();
	}
}
