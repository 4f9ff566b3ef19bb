package com.syvonix.lib.applet.shaded.rest.http

typealias PathAnnotation = retrofit2.http.Path
typealias QueryAnnotation = retrofit2.http.Query
