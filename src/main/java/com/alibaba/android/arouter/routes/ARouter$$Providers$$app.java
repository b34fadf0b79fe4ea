package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Providers of the module "app" in the form arouter-compiler's RouteProcessor generates: the
 * module has no IProvider routes. */
public class ARouter$$Providers$$app implements IProviderGroup {
  /**
   * This module adds no entries to the providers map.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
  }
}
