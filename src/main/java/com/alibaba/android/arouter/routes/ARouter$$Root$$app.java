package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Root of the module "app" in the form arouter-compiler's RouteProcessor generates: one group
 * table per route group. */
public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // Only group names and table classes are registered here; a group's routes load when one of
    // its paths is first requested. A group missing here is never found.
    routes.put("sentence", ARouter$$Group$$sentence.class);
    routes.put("web", ARouter$$Group$$web.class);
  }
}
