/*
 * Registers the routes of the group sentence. loadInto puts one RouteMeta per path into the map it
 * is given, keyed by that same path. Each entry names its destination class, whether it is an
 * activity or a fragment, and its group. Where the destination takes arguments, the entry also
 * carries a map from extra name to kind; entries without arguments pass null. The first segment of
 * each path, sentence, matches the group string, and ARouter$$Root$$app hands out this class for
 * that group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.galtetro.poetry.module.detail.ArticleDetailActivity;
import com.galtetro.poetry.module.detail.AuthorDetailActivity;
import com.galtetro.poetry.module.detail.LabelDetailActivity;
import com.galtetro.poetry.module.detail.PoetryDetailActivity;
import com.galtetro.poetry.module.main.MainActivity;
import com.galtetro.poetry.module.main.SplashActivity;
import com.galtetro.poetry.module.search.SearchActivtiy;
import com.galtetro.poetry.module.search.SearchAuthorActivtiy;
import com.galtetro.poetry.module.search.SearchListActivity;
import com.galtetro.poetry.module.search.fragment.SearchArticleFragment;
import com.galtetro.poetry.module.search.fragment.SearchAuthorFragment;
import com.galtetro.poetry.module.search.fragment.SearchRhesisFragment;
import com.galtetro.poetry.module.tab.classify.ArticleListFragment;
import com.galtetro.poetry.module.tab.classify.ClassifyArticleListFragment;
import com.galtetro.poetry.module.tab.classify.ClassifyAuthorListFragment;
import com.galtetro.poetry.module.tab.classify.ClassifyFragment;
import com.galtetro.poetry.module.tab.classify.ClassifyLabelListFragment;
import com.galtetro.poetry.module.tab.classify.PoetryListFragment;
import com.galtetro.poetry.module.tab.classify.RhesisListFragment;
import com.galtetro.poetry.module.tab.home.HomeFragment;
import com.galtetro.poetry.module.tab.my.CollectActivtiy;
import com.galtetro.poetry.module.tab.my.CollectAndHistoryFragment;
import com.galtetro.poetry.module.tab.my.CollectAndHistoryOuterFragment;
import com.galtetro.poetry.module.tab.my.ColorStyleActivtiy;
import com.galtetro.poetry.module.tab.my.FeedbackActivity;
import com.galtetro.poetry.module.tab.my.HistoryActivity;
import com.galtetro.poetry.module.tab.my.MyFragment;
import com.galtetro.poetry.module.tab.my.SettingActivtiy;
import com.galtetro.poetry.module.tab.my.TextFontActivity;
import com.galtetro.poetry.module.tab.my.TextSizeActivity;
import com.galtetro.poetry.module.tab.my.WishFragment;
import com.galtetro.poetry.module.tab.rhesis.HomeRhesisFragment;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Route table in the form arouter-compiler's RouteProcessor generates (paths in path order; params
 * are TypeKind ordinals). */
public class ARouter$$Group$$sentence implements IRouteGroup {
  /**
   * Map.put keeps only the last value per key, so two routes with one path would leave only the
   * later one; every path here is distinct. Paths are matched exactly as written, including the
   * spelling activtiy in the feedback route and poety in the poetry list route.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The last two arguments are the same for every route here: priority -1 and extra
    // Integer.MIN_VALUE (-2147483648). A null params argument means no argument kinds are recorded
    // for the route.
    atlas.put("/sentence/activity/collect", RouteMeta.build(RouteType.ACTIVITY, CollectActivtiy.class, "/sentence/activity/collect", "sentence", null, -1, -2147483648));
    atlas.put("/sentence/activity/color_style", RouteMeta.build(RouteType.ACTIVITY, ColorStyleActivtiy.class, "/sentence/activity/color_style", "sentence", null, -1, -2147483648));
    atlas.put("/sentence/activity/history", RouteMeta.build(RouteType.ACTIVITY, HistoryActivity.class, "/sentence/activity/history", "sentence", null, -1, -2147483648));
    atlas.put("/sentence/activity/search/author", RouteMeta.build(RouteType.ACTIVITY, SearchAuthorActivtiy.class, "/sentence/activity/search/author", "sentence", null, -1, -2147483648));
    atlas.put("/sentence/activity/setting", RouteMeta.build(RouteType.ACTIVITY, SettingActivtiy.class, "/sentence/activity/setting", "sentence", null, -1, -2147483648));
    atlas.put("/sentence/activity/text_font", RouteMeta.build(RouteType.ACTIVITY, TextFontActivity.class, "/sentence/activity/text_font", "sentence", null, -1, -2147483648));
    atlas.put("/sentence/activity/text_size", RouteMeta.build(RouteType.ACTIVITY, TextSizeActivity.class, "/sentence/activity/text_size", "sentence", null, -1, -2147483648));
    atlas.put("/sentence/activtiy/feedback", RouteMeta.build(RouteType.ACTIVITY, FeedbackActivity.class, "/sentence/activtiy/feedback", "sentence", null, -1, -2147483648));
    // Each params map is an anonymous HashMap subclass filled in its initializer. The key is the
    // extra's name and the value is its kind as a TypeKind ordinal, so the article and poetry
    // detail routes both expect an articleId of the same kind.
    atlas.put("/sentence/detail/article", RouteMeta.build(RouteType.ACTIVITY, ArticleDetailActivity.class, "/sentence/detail/article", "sentence", new java.util.HashMap<String, Integer>(){{put("articleId", 8); }}, -1, -2147483648));
    atlas.put("/sentence/detail/author", RouteMeta.build(RouteType.ACTIVITY, AuthorDetailActivity.class, "/sentence/detail/author", "sentence", new java.util.HashMap<String, Integer>(){{put("authorId", 8); }}, -1, -2147483648));
    // label is the only key here with kind 9, unlike the 8 used by the id and keyword extras.
    atlas.put("/sentence/detail/label", RouteMeta.build(RouteType.ACTIVITY, LabelDetailActivity.class, "/sentence/detail/label", "sentence", new java.util.HashMap<String, Integer>(){{put("label", 9); }}, -1, -2147483648));
    atlas.put("/sentence/detail/poetry", RouteMeta.build(RouteType.ACTIVITY, PoetryDetailActivity.class, "/sentence/detail/poetry", "sentence", new java.util.HashMap<String, Integer>(){{put("articleId", 8); }}, -1, -2147483648));
    // The article and rhesis list fragments take the same pair, labelId and authorId, with the
    // same kind. The poetry list fragment under the classify path takes that pair plus
    // showSelectParam.
    atlas.put("/sentence/fragment/article/list", RouteMeta.build(RouteType.FRAGMENT, ArticleListFragment.class, "/sentence/fragment/article/list", "sentence", new java.util.HashMap<String, Integer>(){{put("labelId", 8); put("authorId", 8); }}, -1, -2147483648));
    atlas.put("/sentence/fragment/rhesis/list", RouteMeta.build(RouteType.FRAGMENT, RhesisListFragment.class, "/sentence/fragment/rhesis/list", "sentence", new java.util.HashMap<String, Integer>(){{put("labelId", 8); put("authorId", 8); }}, -1, -2147483648));
    atlas.put("/sentence/main", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/sentence/main", "sentence", null, -1, -2147483648));
    // data and type share kind 3, which differs from the kind of labelId or keyword; the outer
    // fragment below takes only data.
    atlas.put("/sentence/my/fragment/private", RouteMeta.build(RouteType.FRAGMENT, CollectAndHistoryFragment.class, "/sentence/my/fragment/private", "sentence", new java.util.HashMap<String, Integer>(){{put("data", 3); put("type", 3); }}, -1, -2147483648));
    atlas.put("/sentence/my/fragment/private_outer", RouteMeta.build(RouteType.FRAGMENT, CollectAndHistoryOuterFragment.class, "/sentence/my/fragment/private_outer", "sentence", new java.util.HashMap<String, Integer>(){{put("data", 3); }}, -1, -2147483648));
    atlas.put("/sentence/search/activity", RouteMeta.build(RouteType.ACTIVITY, SearchActivtiy.class, "/sentence/search/activity", "sentence", null, -1, -2147483648));
    // searchType and keyword have different kinds. The three search fragments below each take
    // keyword alone, with the same kind as here.
    atlas.put("/sentence/search/activity/list", RouteMeta.build(RouteType.ACTIVITY, SearchListActivity.class, "/sentence/search/activity/list", "sentence", new java.util.HashMap<String, Integer>(){{put("searchType", 3); put("keyword", 8); }}, -1, -2147483648));
    atlas.put("/sentence/search/fragment/article", RouteMeta.build(RouteType.FRAGMENT, SearchArticleFragment.class, "/sentence/search/fragment/article", "sentence", new java.util.HashMap<String, Integer>(){{put("keyword", 8); }}, -1, -2147483648));
    atlas.put("/sentence/search/fragment/author", RouteMeta.build(RouteType.FRAGMENT, SearchAuthorFragment.class, "/sentence/search/fragment/author", "sentence", new java.util.HashMap<String, Integer>(){{put("keyword", 8); }}, -1, -2147483648));
    atlas.put("/sentence/search/fragment/rhesis", RouteMeta.build(RouteType.FRAGMENT, SearchRhesisFragment.class, "/sentence/search/fragment/rhesis", "sentence", new java.util.HashMap<String, Integer>(){{put("keyword", 8); }}, -1, -2147483648));
    // Splash and main sit one segment below the group, unlike the nested activity, detail, search
    // and tab paths.
    atlas.put("/sentence/splash", RouteMeta.build(RouteType.ACTIVITY, SplashActivity.class, "/sentence/splash", "sentence", null, -1, -2147483648));
    // The tab fragments carry no params, so null is passed for them, as it is for most activities.
    atlas.put("/sentence/tab/fragment/classify", RouteMeta.build(RouteType.FRAGMENT, ClassifyFragment.class, "/sentence/tab/fragment/classify", "sentence", null, -1, -2147483648));
    atlas.put("/sentence/tab/fragment/classify/article/list", RouteMeta.build(RouteType.FRAGMENT, ClassifyArticleListFragment.class, "/sentence/tab/fragment/classify/article/list", "sentence", null, -1, -2147483648));
    atlas.put("/sentence/tab/fragment/classify/author/list", RouteMeta.build(RouteType.FRAGMENT, ClassifyAuthorListFragment.class, "/sentence/tab/fragment/classify/author/list", "sentence", null, -1, -2147483648));
    atlas.put("/sentence/tab/fragment/classify/label/list", RouteMeta.build(RouteType.FRAGMENT, ClassifyLabelListFragment.class, "/sentence/tab/fragment/classify/label/list", "sentence", null, -1, -2147483648));
    // showSelectParam is the only extra of kind 0 in this table.
    atlas.put("/sentence/tab/fragment/classify/poety/list", RouteMeta.build(RouteType.FRAGMENT, PoetryListFragment.class, "/sentence/tab/fragment/classify/poety/list", "sentence", new java.util.HashMap<String, Integer>(){{put("showSelectParam", 0); put("labelId", 8); put("authorId", 8); }}, -1, -2147483648));
    atlas.put("/sentence/tab/fragment/home", RouteMeta.build(RouteType.FRAGMENT, HomeFragment.class, "/sentence/tab/fragment/home", "sentence", null, -1, -2147483648));
    atlas.put("/sentence/tab/fragment/my", RouteMeta.build(RouteType.FRAGMENT, MyFragment.class, "/sentence/tab/fragment/my", "sentence", null, -1, -2147483648));
    atlas.put("/sentence/tab/fragment/rhesis", RouteMeta.build(RouteType.FRAGMENT, HomeRhesisFragment.class, "/sentence/tab/fragment/rhesis", "sentence", null, -1, -2147483648));
    // This is the last of thirty-two puts. Any entry the caller's map already held under one of
    // these paths is replaced.
    atlas.put("/sentence/tab/fragment/wish", RouteMeta.build(RouteType.FRAGMENT, WishFragment.class, "/sentence/tab/fragment/wish", "sentence", null, -1, -2147483648));
  }
}
