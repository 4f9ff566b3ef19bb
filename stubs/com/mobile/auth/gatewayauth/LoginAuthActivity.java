/*
 * Stand-in for the Aliyun number-auth SDK's one-tap sign-in activity (not served): the app only tests
 * whether the screen in front is it.
 */
package com.mobile.auth.gatewayauth;

import android.app.Activity;

public class LoginAuthActivity extends Activity {
}
