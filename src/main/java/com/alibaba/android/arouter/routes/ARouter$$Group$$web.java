package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.galtetro.baselogic.webview.WebViewActivity;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Route table in the form arouter-compiler's RouteProcessor generates (paths in path order; params
 * are TypeKind ordinals). */
public class ARouter$$Group$$web implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // title and url are both TypeKind STRING (8). The group "web" must match its key in
    // ARouter$$Root$$app.
    atlas.put("/web/webview", RouteMeta.build(RouteType.ACTIVITY, WebViewActivity.class, "/web/webview", "web", new java.util.HashMap<String, Integer>(){{put("title", 8); put("url", 8); }}, -1, -2147483648));
  }
}
