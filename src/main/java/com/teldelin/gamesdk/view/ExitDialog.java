/*
 * Shows a modal exit prompt whose image comes from the exit info held in DataCenter, and turns
 * each tap into one result on the caller's UGameListener. The constructor only stores the context
 * and callback. onCreate then inflates the layout and wires the views, so no view can be looked up
 * before the dialog is created. Every path closes the dialog before it reports a result or opens a
 * page.
 */
package com.teldelin.gamesdk.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.teldelin.gamesdk.AppInfoUtils;
import com.teldelin.gamesdk.data.DataCenter;
import com.teldelin.gamesdk.entity.ExitInfo;
import com.teldelin.gamesdk.open.UGameListener;
import com.teldelin.gamesdk.open.UGameState;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

/**
 * 退出对话框
 * 
 */
public class ExitDialog extends Dialog implements View.OnClickListener {
	private ImageView imageContent;
	private TextView btnOk, btnCancel, btnClose;
	private Context context;
	private UGameListener<String> callback;

	/**
	 * The dialog style is resolved by resource name at runtime, as is every resource this class
	 * uses.
	 */
	public ExitDialog(Context context, UGameListener<String> callback) {
		super(context,
				AppInfoUtils.getResId(context, "style", "uuuo_alert_dialog"));
		this.context = context;
		this.callback = callback;
	}

	private void initViews() {
		imageContent = (ImageView) findViewById(AppInfoUtils.getResId(context,
				"id", "image_content"));
		btnOk = (TextView) findViewById(AppInfoUtils.getResId(context, "id",
				"btn_ok"));
		btnCancel = (TextView) findViewById(AppInfoUtils.getResId(context,
				"id", "btn_cancel"));
		btnClose = (TextView) findViewById(AppInfoUtils.getResId(context, "id",
				"menu_close"));
		btnClose.setOnClickListener(this);
		btnOk.setOnClickListener(this);
		btnCancel.setOnClickListener(this);
		final ExitInfo exitInfo = DataCenter.getInstance().getExitInfo();
		// The same default drawable covers loading, an empty address and a failed load, so the
		// image slot always shows something; images are cached on disk but not in memory, and are
		// downsampled by powers of two.
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.showImageOnLoading(
						AppInfoUtils.getResId(context, "drawable",
								"uuuo_exit_default"))
				.showImageForEmptyUri(
						AppInfoUtils.getResId(context, "drawable",
								"uuuo_exit_default"))
				.showImageOnFail(
						AppInfoUtils.getResId(context, "drawable",
								"uuuo_exit_default")).cacheInMemory(false)
				.cacheOnDisk(true).imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
				.bitmapConfig(Bitmap.Config.ARGB_8888).build();
		ImageLoader.getInstance().displayImage(exitInfo.getImageUrl(),
				imageContent, options);

		// Tapping the image closes the dialog and opens the link from the same ExitInfo, without
		// notifying the callback.
		imageContent.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();
				AppInfoUtils.openUrl(context, exitInfo.getUrl());
			}
		});

	}

	@Override
	public void onClick(View v) {
		// With no callback, taps on the three buttons do nothing at all, not even closing the
		// dialog.
		if (callback != null) {
			if (v.getId() == AppInfoUtils.getResId(context, "id", "btn_cancel")) {
				dismiss();
				callback.callback(UGameState.FAIL, "用户点击官网", "");
				// The cancel button first reports FAIL and then opens a fixed page.
				AppInfoUtils.openUrl(context, "http://games.example/h5");
			} else if (v.getId() == AppInfoUtils.getResId(context, "id",
					"btn_ok")) {
				dismiss();
				callback.callback(UGameState.SUCCESS, "用户确认退出", "");
			} else {
				// Any other view with this listener, which is only the close button, reports
				// CANCLE.
				dismiss();
				callback.callback(UGameState.CANCLE, "用户取消操作", "");
			}
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initViews, because its findViewById lookups need the
		// inflated views.
		setContentView(AppInfoUtils.getResId(context, "layout",
				"uuuo_view_game_exit"));
		initViews();
		// A tap outside the dialog does not close it, so it closes through its own views.
		setCanceledOnTouchOutside(false);
	}
}
