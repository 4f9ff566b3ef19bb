/*
 * Stand-in for the Alipay SDK's sign-in activity (com.alipay.sdk.auth.AuthActivity, not in the served
 * alipaysdk-android): the app only tests whether the screen in front is it.
 */
package com.alipay.sdk.auth;

import android.app.Activity;

public class AuthActivity extends Activity {
}
