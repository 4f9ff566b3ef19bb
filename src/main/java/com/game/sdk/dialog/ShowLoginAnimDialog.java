/*
 * Runs a timed login animation. onCreate shows the first layout with the account name and a
 * spinning image. After 3.5 s the handler swaps in the second layout, and after another 1.5 s it
 * closes the dialog and reports login status 2 to LoginManager. If context is null, onCreate only
 * logs and posts nothing, so the dialog never closes itself.
 */
package com.game.sdk.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import sdk.core.CallbackHolder;
import sdk.core.ResourceUtils;
import sdk.logic.LoginManager;
import app.sdk.login.Logger;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class ShowLoginAnimDialog extends Dialog {
	public Activity activity;
	public Context context;
	public TextView accountText, successAccountText;
	public ImageView loadingImage;
	public RelativeLayout firstLayout, secondLayout;
	/**
	 * Rotates 0 to 355 degrees around the view's centre in 888 ms with a linear rate, repeating
	 * without end (-1) by restarting each turn.
	 */
	public static Animation rotateAnimation() {
		RotateAnimation rotateAnimation = new RotateAnimation(0, 355, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		LinearInterpolator lir = new LinearInterpolator();
		rotateAnimation.setInterpolator(lir);
		rotateAnimation.setDuration(888);
		rotateAnimation.setRepeatCount(-1);
		rotateAnimation.setStartOffset(0);
		rotateAnimation.setRepeatMode(Animation.RESTART);
		return rotateAnimation;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// context comes only from the constructor, so it is null only when null was passed in.
		if (context == null) {
			Logger.getInstance().log("-----ShowLoginAnimDialog-----" ,"登录动画-----ShowLoginAnimDialog========= ");
			return;
		}
		int a_sdk_dialog_login_from = ResourceUtils.getLayoutId(context, "a_sdk_dialog_login_anim");
		setContentView(a_sdk_dialog_login_from);
		setCanceledOnTouchOutside(false);
		firstLayout = findViewById(ResourceUtils.getResourceId(context, "id", "ll_login_anim1"));
		secondLayout = findViewById(ResourceUtils.getResourceId(context, "id", "ll_login_anim2"));
		accountText = findViewById(ResourceUtils.getResourceId(context, "id", "account"));
		successAccountText = findViewById(ResourceUtils.getResourceId(context, "id", "success_account"));
		loadingImage = findViewById(ResourceUtils.getResourceId(context, "id", "loading"));
		// Both labels show the same account string from the callback listener, one per layout.
		accountText.setText(CallbackHolder.getInstance().getListener().getAccount());
		successAccountText.setText(CallbackHolder.getInstance().getListener().getAccount());
		loadingImage.startAnimation(rotateAnimation());
		// Starts the two-step timer: 3500 ms to message 0, then 1500 ms more to message 1, so 5000
		// ms from onCreate to dismissal.
		handler.sendEmptyMessageDelayed(0, 3500);
	}

	public ShowLoginAnimDialog(Context context, int theme, Activity activity) {
		super(context, theme);
		this.context = context;
		this.activity = activity;
	}

	/**
	 * Created while the dialog is constructed, so it binds to that thread's Looper; the
	 * constructing thread must have one.
	 */
	public Handler handler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				firstLayout.setVisibility(View.GONE);
				VdsAgent.onSetViewVisibility(firstLayout, View.GONE);
				secondLayout.setVisibility(View.VISIBLE);
				VdsAgent.onSetViewVisibility(secondLayout, View.VISIBLE);
				handler.sendEmptyMessageDelayed(1, 1500);
				return true;
			case 1:
				dismiss();
				// Nothing removes pending messages, so this still runs and reports status 2 even
				// if the dialog was closed earlier.
				LoginManager.getInstance().onLoginStatus(activity, 2);
				return true;
			}
			// Other message codes are left unhandled.
			return false;
		}
	});
}
