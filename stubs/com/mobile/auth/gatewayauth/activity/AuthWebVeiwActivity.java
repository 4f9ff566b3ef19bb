/*
 * Stand-in for the Aliyun number-auth SDK's agreement page (not served): the app only tests whether the
 * screen in front is it.
 */
package com.mobile.auth.gatewayauth.activity;

import android.app.Activity;

public class AuthWebVeiwActivity extends Activity {
}
