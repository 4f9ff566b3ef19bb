/*
 * The files the applet store stand-in serves: a small base library (the service runtime the
 * engine preloads, with a bare view side and style) and one applet (its config with two tabs, its
 * service page, service code that registers three pages, answers a call and calls an API on
 * request, and its pages).
 */
package server.applet;

import java.util.Map;

final class AppletStoreFiles {

    private AppletStoreFiles() {
    }

    static final String SERVICE_JS = """
            var __fin = { app: null, pages: {}, routes: [], launchOption: null };
            function App(options) { __fin.app = options || {}; }
            function Page(path, options) { __fin.pages[path] = options || {}; }
            function getApp() { return __fin.app; }
            function getCurrentPages() { return __fin.routes; }
            var ServiceJSBridge = (function () {
              var handlers = {}, callbacks = {}, lastId = 0;
              function json(value) { return JSON.stringify(value === undefined ? {} : value); }
              return {
                on: function (event, handler) { handlers[event] = handler; },
                subscribeHandler: function (event, params, webviewId) {
                  var handler = handlers[event];
                  return handler ? json(handler(params || {}, webviewId)) : null;
                },
                invoke: function (api, params, callback) {
                  lastId += 1;
                  callbacks[lastId] = callback;
                  __nativeInvoke(api, json(params), String(lastId));
                },
                invokeSync: function (api, params) { return __nativeInvokeSync(api, json(params)); },
                invokeCallbackHandler: function (id, result) {
                  var callback = callbacks[id];
                  delete callbacks[id];
                  if (callback) callback(result);
                },
                publish: function (event, params, viewIds) { __nativePublish(event, json(params), json(viewIds || [])); }
              };
            })();
            ServiceJSBridge.on("onAppRoute", function (route, webviewId) {
              var path = (route.path || "").replace(/\\.html$/, "");
              __fin.routes.push({ route: path, openType: route.openType, webviewId: webviewId });
              var page = __fin.pages[path];
              if (page && page.onLoad) page.onLoad(route.query || {});
              return { path: path, loaded: !!page };
            });
            function __serviceLoaded() {
              ServiceJSBridge.publish("custom_event_serviceStart", {});
              var option = typeof _launchOption === "string" ? JSON.parse(_launchOption) : {};
              __fin.launchOption = option;
              if (__fin.app && __fin.app.onLaunch) __fin.app.onLaunch(option);
              ServiceJSBridge.publish("custom_event_serviceReady", { pages: Object.keys(__fin.pages) });
            }
            """;

    static final String APP_SERVICE_JS = """
            App({
              onLaunch: function (option) { this.launchPath = option.path || "pages/index"; }
            });
            Page("pages/index", {
              data: { greeting: "Hello from the demo applet" },
              onLoad: function (query) { this.data.query = query; }
            });
            Page("pages/detail", { data: { title: "Detail" } });
            Page("pages/mine", { data: { title: "Mine" } });
            ServiceJSBridge.on("greet", function (params) {
              return { greeting: "Hello, " + (params.name || "guest"), pages: Object.keys(__fin.pages).length };
            });
            ServiceJSBridge.on("call", function (params) {
              ServiceJSBridge.invoke(params.api, params.params || {}, function (result) { __fin.lastResult = result; });
              return { called: params.api };
            });
            ServiceJSBridge.on("lastResult", function () { return { result: __fin.lastResult, routes: __fin.routes }; });
            """;

    static final Map<String, String> FILES = Map.of(
            "framework/css/index.css", "body { margin: 0; font-family: sans-serif; }\n",
            "framework/script/service.js", SERVICE_JS,
            "framework/script/view.js", "var __view = { ready: false };\n",
            "framework/script/service.html", "<html><body><script src=\"service.js\"></script></body></html>\n",
            "applet/app-config.json", """
                    {"entryPagePath": "pages/index", "pages": ["pages/index", "pages/detail", "pages/mine"],
                     "window": {"navigationBarTitleText": "Demo Applet", "navigationBarBackgroundColor": "#1E88E5",
                                "navigationBarTextStyle": "white"},
                     "page": {"pages/detail": {"navigationBarTitleText": "Detail"}, "pages/mine": {"navigationBarTitleText": "Mine"}},
                     "tabBar": {"color": "#7A7E83", "selectedColor": "#1E88E5",
                                "list": [{"pagePath": "pages/index", "text": "Home"}, {"pagePath": "pages/mine", "text": "Mine"}]}}
                    """,
            "applet/service.html", "<html><body><script src=\"app-service.js\"></script></body></html>\n",
            "applet/app-service.js", APP_SERVICE_JS,
            "applet/pages/index.html", "<html><body><h1>Demo Applet</h1></body></html>\n",
            "applet/pages/detail.html", "<html><body><h1>Detail</h1></body></html>\n",
            "applet/pages/mine.html", "<html><body><h1>Mine</h1></body></html>\n"
    );
}
