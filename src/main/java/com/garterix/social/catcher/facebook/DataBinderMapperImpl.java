/*
 * Turns a layout's resource id and its root view's tag into the binding object for one of this
 * module's ten data-binding layouts. A static table maps each layout resource id to a local number
 * from 1 to 10. getDataBinder switches on that number, checks the root's tag against the fixed tag
 * string for that layout, and builds the matching Impl class. getLayoutId works the other way,
 * from a tag string back to a resource id, and convertBrIdToString names property ids. The lookup
 * tables are filled in static initializers and are only read afterwards.
 */
package com.garterix.social.catcher.facebook;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garterix.social.catcher.facebook.databinding.FacebookLayoutNoInternetConnectionWebBindingImpl;
import com.garterix.social.catcher.facebook.databinding.FragmentNewfeedBindingImpl;
import com.garterix.social.catcher.facebook.databinding.FragmentStoriesGridBindingImpl;
import com.garterix.social.catcher.facebook.databinding.FragmentStoriesPagerBindingImpl;
import com.garterix.social.catcher.facebook.databinding.FragmentStoryDetailBindingImpl;
import com.garterix.social.catcher.facebook.databinding.FragmentWatchBindingImpl;
import com.garterix.social.catcher.facebook.databinding.ItemLoadMoreBindingImpl;
import com.garterix.social.catcher.facebook.databinding.ItemStoriesBindingImpl;
import com.garterix.social.catcher.facebook.databinding.LoginWebFacebookBindingImpl;
import com.garterix.social.catcher.facebook.databinding.PlayControllerViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the catcher module's data-binding layouts (resource ids and root tags) to their binding
 * classes, in the same way as the app's mapper, which adds this one as a dependency. None of these
 * layouts has variables, so the only property id is "_all".
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can mean
   * "not one of these layouts".
   */
  private static final int LAYOUT_FACEBOOKLAYOUTNOINTERNETCONNECTIONWEB = 1;

  private static final int LAYOUT_FRAGMENTNEWFEED = 2;

  private static final int LAYOUT_FRAGMENTSTORIESGRID = 3;

  private static final int LAYOUT_FRAGMENTSTORIESPAGER = 4;

  private static final int LAYOUT_FRAGMENTSTORYDETAIL = 5;

  private static final int LAYOUT_FRAGMENTWATCH = 6;

  private static final int LAYOUT_ITEMLOADMORE = 7;

  private static final int LAYOUT_ITEMSTORIES = 8;

  private static final int LAYOUT_LOGINWEBFACEBOOK = 9;

  private static final int LAYOUT_PLAYCONTROLLERVIEW = 10;

  /**
   * Keyed by the R.layout id, with the local number as the value; the capacity of 10 is one slot
   * per layout.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    // Each resource id must map to its own local number, since that number alone picks the case in
    // the switch below.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hdvideodownloader.videodownloaderforfacebook.R.layout.facebook_layout_no_internet_connection_web, LAYOUT_FACEBOOKLAYOUTNOINTERNETCONNECTIONWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hdvideodownloader.videodownloaderforfacebook.R.layout.fragment_newfeed, LAYOUT_FRAGMENTNEWFEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hdvideodownloader.videodownloaderforfacebook.R.layout.fragment_stories_grid, LAYOUT_FRAGMENTSTORIESGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hdvideodownloader.videodownloaderforfacebook.R.layout.fragment_stories_pager, LAYOUT_FRAGMENTSTORIESPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hdvideodownloader.videodownloaderforfacebook.R.layout.fragment_story_detail, LAYOUT_FRAGMENTSTORYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hdvideodownloader.videodownloaderforfacebook.R.layout.fragment_watch, LAYOUT_FRAGMENTWATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hdvideodownloader.videodownloaderforfacebook.R.layout.item_load_more, LAYOUT_ITEMLOADMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hdvideodownloader.videodownloaderforfacebook.R.layout.item_stories, LAYOUT_ITEMSTORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hdvideodownloader.videodownloaderforfacebook.R.layout.login_web_facebook, LAYOUT_LOGINWEBFACEBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hdvideodownloader.videodownloaderforfacebook.R.layout.play_controller_view, LAYOUT_PLAYCONTROLLERVIEW);
  }

  /**
   * Returns null when layoutId is not one of this module's layouts; throws when the layout is
   * known but the root's tag is missing or wrong.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id this table does not hold, such as another module's layout, comes back as 0. It skips
    // the switch and ends in null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is compared with a fixed string for each layout, so a root from a different layout
      // that is passed with this id is rejected.
      final Object tag = view.getTag();
      if(tag == null) {
        // Without a tag the layout cannot be confirmed, so this throws instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FACEBOOKLAYOUTNOINTERNETCONNECTIONWEB: {
          // The constant is the receiver of equals, so a tag that is not a String simply fails the
          // check and reaches the IllegalArgumentException below.
          if ("layout/facebook_layout_no_internet_connection_web_0".equals(tag)) {
            return new FacebookLayoutNoInternetConnectionWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for facebook_layout_no_internet_connection_web is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWFEED: {
          if ("layout/fragment_newfeed_0".equals(tag)) {
            return new FragmentNewfeedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_newfeed is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTORIESGRID: {
          if ("layout/fragment_stories_grid_0".equals(tag)) {
            return new FragmentStoriesGridBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_stories_grid is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTORIESPAGER: {
          if ("layout/fragment_stories_pager_0".equals(tag)) {
            return new FragmentStoriesPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_stories_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTORYDETAIL: {
          if ("layout/fragment_story_detail_0".equals(tag)) {
            return new FragmentStoryDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_story_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWATCH: {
          if ("layout/fragment_watch_0".equals(tag)) {
            return new FragmentWatchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_watch is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLOADMORE: {
          if ("layout/item_load_more_0".equals(tag)) {
            return new ItemLoadMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_load_more is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTORIES: {
          if ("layout/item_stories_0".equals(tag)) {
            return new ItemStoriesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_stories is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINWEBFACEBOOK: {
          if ("layout/login_web_facebook_0".equals(tag)) {
            return new LoginWebFacebookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_web_facebook is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYCONTROLLERVIEW: {
          if ("layout/play_controller_view_0".equals(tag)) {
            return new PlayControllerViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for play_controller_view is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper does not own the layout.
    return null;
  }

  /**
   * No layout of this module has its root spread over several views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array has no root to read a tag from, so this returns before the lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. The switch below has no cases, so even a known
      // layout with a tag ends in null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * This is the reverse of the table above, from tag to resource id. A null or unknown tag gives
   * 0; for example, "layout/item_stories_1" has no entry.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Gives "_all" for 0 and null for any other id, since SparseArray.get returns null for a missing
   * key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * The one dependency is the data-binding library's base-adapters mapper. A new list and a new
   * mapper are built on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Because the table sits in a nested class, it is built only when convertBrIdToString first uses
   * it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * This table is built lazily on the first getLayoutId call. Its keys must match the tag strings
   * tested in getDataBinder, or a tag that binds would map to no id.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

    static {
      sKeys.put("layout/facebook_layout_no_internet_connection_web_0", com.hdvideodownloader.videodownloaderforfacebook.R.layout.facebook_layout_no_internet_connection_web);
      sKeys.put("layout/fragment_newfeed_0", com.hdvideodownloader.videodownloaderforfacebook.R.layout.fragment_newfeed);
      sKeys.put("layout/fragment_stories_grid_0", com.hdvideodownloader.videodownloaderforfacebook.R.layout.fragment_stories_grid);
      sKeys.put("layout/fragment_stories_pager_0", com.hdvideodownloader.videodownloaderforfacebook.R.layout.fragment_stories_pager);
      sKeys.put("layout/fragment_story_detail_0", com.hdvideodownloader.videodownloaderforfacebook.R.layout.fragment_story_detail);
      sKeys.put("layout/fragment_watch_0", com.hdvideodownloader.videodownloaderforfacebook.R.layout.fragment_watch);
      sKeys.put("layout/item_load_more_0", com.hdvideodownloader.videodownloaderforfacebook.R.layout.item_load_more);
      sKeys.put("layout/item_stories_0", com.hdvideodownloader.videodownloaderforfacebook.R.layout.item_stories);
      sKeys.put("layout/login_web_facebook_0", com.hdvideodownloader.videodownloaderforfacebook.R.layout.login_web_facebook);
      sKeys.put("layout/play_controller_view_0", com.hdvideodownloader.videodownloaderforfacebook.R.layout.play_controller_view);
    }
  }
}
