package client.applet.core.base.vendor.rest

typealias ApiCall<T> = retrofit2.Call<T>
