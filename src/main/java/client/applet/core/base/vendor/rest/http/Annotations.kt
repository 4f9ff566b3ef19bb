package client.applet.core.base.vendor.rest.http

typealias PostMethod = retrofit2.http.POST
typealias GetMethod = retrofit2.http.GET
typealias HeaderAnnotation = retrofit2.http.Header
typealias BodyAnnotation = retrofit2.http.Body
typealias MultipartAnnotation = retrofit2.http.Multipart
typealias PartAnnotation = retrofit2.http.Part
