/*
 * Maps Android layout resource ids and root view tags to the binding class for each of thirty
 * layouts, and maps binding-variable ids to names. getDataBinder turns a resource id into a small
 * local id through a static sparse table, checks the root view's tag against that layout and
 * constructs its binding. getLayoutId goes the other way, from tag to resource id, through a
 * nested hash table, and convertBrIdToString reads a nested id-to-name table. All tables are
 * static and filled once, and the three layout tables must name the same layouts, or one direction
 * of lookup succeeds while the other fails.
 */
package com.garterix.social.downloader;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garterix.social.downloader.databinding.AcceptLoginDialogBindingImpl;
import com.garterix.social.downloader.databinding.ActiveAccountDialogBindingImpl;
import com.garterix.social.downloader.databinding.ActivitySplashBindingImpl;
import com.garterix.social.downloader.databinding.AppShareDialogBindingImpl;
import com.garterix.social.downloader.databinding.AppShareItemBindingImpl;
import com.garterix.social.downloader.databinding.BrowserFragmentBindingImpl;
import com.garterix.social.downloader.databinding.CatchInfoDialogBindingImpl;
import com.garterix.social.downloader.databinding.CatchVideoItemBindingImpl;
import com.garterix.social.downloader.databinding.ConfirmChangeAccountDialogBindingImpl;
import com.garterix.social.downloader.databinding.ConfirmDeleteDialogBindingImpl;
import com.garterix.social.downloader.databinding.DialogBottomSheetBindingImpl;
import com.garterix.social.downloader.databinding.DownloadFragmentBindingImpl;
import com.garterix.social.downloader.databinding.DownloadHeaderItemBindingImpl;
import com.garterix.social.downloader.databinding.DownloadNormalItemBindingImpl;
import com.garterix.social.downloader.databinding.FragmentAccountDialogBindingImpl;
import com.garterix.social.downloader.databinding.HomeFragmentBindingImpl;
import com.garterix.social.downloader.databinding.HomeHeaderItemBindingImpl;
import com.garterix.social.downloader.databinding.HomeStateItemBindingImpl;
import com.garterix.social.downloader.databinding.LogoutAllDialogBindingImpl;
import com.garterix.social.downloader.databinding.MainActivityBindingImpl;
import com.garterix.social.downloader.databinding.MainFragmentBindingImpl;
import com.garterix.social.downloader.databinding.RationaleDialogBindingImpl;
import com.garterix.social.downloader.databinding.ResolutionDialogItemBindingImpl;
import com.garterix.social.downloader.databinding.ResolutionHomeFragmentItemBindingImpl;
import com.garterix.social.downloader.databinding.SearchFragmentBindingImpl;
import com.garterix.social.downloader.databinding.SettingFragmentBindingImpl;
import com.garterix.social.downloader.databinding.ShowMoreItemBindingImpl;
import com.garterix.social.downloader.databinding.SortBottomSheetDialogBindingImpl;
import com.garterix.social.downloader.databinding.TutorialItemBindingImpl;
import com.garterix.social.downloader.databinding.VideoActivityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Local ids are used only inside this class; callers pass and receive Android layout resource ids.
 * The mapper holds no instance state, so every table it reads is static and shared by all
 * instances.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout ids run from 1 to 30 with no gaps and no zero. SparseIntArray.get returns 0 for a
   * missing key, and getDataBinder treats any value not above 0 as an unknown layout. A new layout
   * needs the next unused number here, a put in the static block below, a case in the switch and a
   * key in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACCEPTLOGINDIALOG = 1;

  private static final int LAYOUT_ACTIVEACCOUNTDIALOG = 2;

  private static final int LAYOUT_ACTIVITYSPLASH = 3;

  private static final int LAYOUT_APPSHAREDIALOG = 4;

  private static final int LAYOUT_APPSHAREITEM = 5;

  private static final int LAYOUT_BROWSERFRAGMENT = 6;

  private static final int LAYOUT_CATCHINFODIALOG = 7;

  private static final int LAYOUT_CATCHVIDEOITEM = 8;

  private static final int LAYOUT_CONFIRMCHANGEACCOUNTDIALOG = 9;

  private static final int LAYOUT_CONFIRMDELETEDIALOG = 10;

  private static final int LAYOUT_DIALOGBOTTOMSHEET = 11;

  private static final int LAYOUT_DOWNLOADFRAGMENT = 12;

  private static final int LAYOUT_DOWNLOADHEADERITEM = 13;

  private static final int LAYOUT_DOWNLOADNORMALITEM = 14;

  private static final int LAYOUT_FRAGMENTACCOUNTDIALOG = 15;

  private static final int LAYOUT_HOMEFRAGMENT = 16;

  private static final int LAYOUT_HOMEHEADERITEM = 17;

  private static final int LAYOUT_HOMESTATEITEM = 18;

  private static final int LAYOUT_LOGOUTALLDIALOG = 19;

  private static final int LAYOUT_MAINACTIVITY = 20;

  private static final int LAYOUT_MAINFRAGMENT = 21;

  private static final int LAYOUT_RATIONALEDIALOG = 22;

  private static final int LAYOUT_RESOLUTIONDIALOGITEM = 23;

  private static final int LAYOUT_RESOLUTIONHOMEFRAGMENTITEM = 24;

  private static final int LAYOUT_SEARCHFRAGMENT = 25;

  private static final int LAYOUT_SETTINGFRAGMENT = 26;

  private static final int LAYOUT_SHOWMOREITEM = 27;

  private static final int LAYOUT_SORTBOTTOMSHEETDIALOG = 28;

  private static final int LAYOUT_TUTORIALITEM = 29;

  private static final int LAYOUT_VIDEOACTIVITY = 30;

  /**
   * Maps a layout resource id to its local id, and is sized for the thirty entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(30);

  static {
    // Filled once when the class is initialised, before any method can read it. Each layout
    // appears once, so no later put overwrites an earlier one.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hdvideodownloader.videodownloaderforfacebook.R.layout.accept_login_dialog, LAYOUT_ACCEPTLOGINDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hdvideodownloader.videodownloaderforfacebook.R.layout.active_account_dialog, LAYOUT_ACTIVEACCOUNTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hdvideodownloader.videodownloaderforfacebook.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hdvideodownloader.videodownloaderforfacebook.R.layout.app_share_dialog, LAYOUT_APPSHAREDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hdvideodownloader.videodownloaderforfacebook.R.layout.app_share_item, LAYOUT_APPSHAREITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hdvideodownloader.videodownloaderforfacebook.R.layout.browser_fragment, LAYOUT_BROWSERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hdvideodownloader.videodownloaderforfacebook.R.layout.catch_info_dialog, LAYOUT_CATCHINFODIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hdvideodownloader.videodownloaderforfacebook.R.layout.catch_video_item, LAYOUT_CATCHVIDEOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hdvideodownloader.videodownloaderforfacebook.R.layout.confirm_change_account_dialog, LAYOUT_CONFIRMCHANGEACCOUNTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hdvideodownloader.videodownloaderforfacebook.R.layout.confirm_delete_dialog, LAYOUT_CONFIRMDELETEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hdvideodownloader.videodownloaderforfacebook.R.layout.dialog_bottom_sheet, LAYOUT_DIALOGBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hdvideodownloader.videodownloaderforfacebook.R.layout.download_fragment, LAYOUT_DOWNLOADFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hdvideodownloader.videodownloaderforfacebook.R.layout.download_header_item, LAYOUT_DOWNLOADHEADERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hdvideodownloader.videodownloaderforfacebook.R.layout.download_normal_item, LAYOUT_DOWNLOADNORMALITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hdvideodownloader.videodownloaderforfacebook.R.layout.fragment_account_dialog, LAYOUT_FRAGMENTACCOUNTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hdvideodownloader.videodownloaderforfacebook.R.layout.home_fragment, LAYOUT_HOMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hdvideodownloader.videodownloaderforfacebook.R.layout.home_header_item, LAYOUT_HOMEHEADERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hdvideodownloader.videodownloaderforfacebook.R.layout.home_state_item, LAYOUT_HOMESTATEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hdvideodownloader.videodownloaderforfacebook.R.layout.logout_all_dialog, LAYOUT_LOGOUTALLDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hdvideodownloader.videodownloaderforfacebook.R.layout.main_activity, LAYOUT_MAINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hdvideodownloader.videodownloaderforfacebook.R.layout.main_fragment, LAYOUT_MAINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hdvideodownloader.videodownloaderforfacebook.R.layout.rationale_dialog, LAYOUT_RATIONALEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hdvideodownloader.videodownloaderforfacebook.R.layout.resolution_dialog_item, LAYOUT_RESOLUTIONDIALOGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hdvideodownloader.videodownloaderforfacebook.R.layout.resolution_home_fragment_item, LAYOUT_RESOLUTIONHOMEFRAGMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hdvideodownloader.videodownloaderforfacebook.R.layout.search_fragment, LAYOUT_SEARCHFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hdvideodownloader.videodownloaderforfacebook.R.layout.setting_fragment, LAYOUT_SETTINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hdvideodownloader.videodownloaderforfacebook.R.layout.show_more_item, LAYOUT_SHOWMOREITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hdvideodownloader.videodownloaderforfacebook.R.layout.sort_bottom_sheet_dialog, LAYOUT_SORTBOTTOMSHEETDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hdvideodownloader.videodownloaderforfacebook.R.layout.tutorial_item, LAYOUT_TUTORIALITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.hdvideodownloader.videodownloaderforfacebook.R.layout.video_activity, LAYOUT_VIDEOACTIVITY);
  }

  /**
   * Returns the mappers of the modules this one depends on: the data binding base adapters and the
   * catcher module. The data binding runtime can consult them for layouts and ids this mapper does
   * not list, since getDataBinder here returns null for those.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a new list on every call, sized for exactly the two mappers added, and each call also
    // creates new mapper instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.garterix.social.catcher.facebook.DataBinderMapperImpl());
    return result;
  }

  /**
   * Looks a binding-variable id up in InnerBrLookup. For example, 7 yields "id" and 0 yields
   * "_all", while an id outside 0 to 18 yields null, because SparseArray.get returns null for a
   * missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Builds the binding for a layout inflated as one root view. The resource id is turned into a
   * local id, and the root view's tag must then name that same layout. The matching binding class
   * is then constructed with the given component and view, and layouts this class does not list
   * give null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id absent from the table yields 0, which the next check sends straight to the
    // final return null without touching the view.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, so a view with no tag fails here only when its
      // layout is one of the thirty listed.
      final Object tag = view.getTag();
      // A null tag stops binding with an exception instead of a null result, so a known layout
      // with an untagged root never silently goes unbound.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag, "layout/<name>_0", which is also the key
      // InnerLayoutIdLookup maps back to the same resource id. Any other tag throws
      // IllegalArgumentException naming the layout and the tag received.
      switch(localizedLayoutId) {
        // For example, a view inflated from accept_login_dialog has a resource id that maps to
        // local id 1, so this case runs. With the tag "layout/accept_login_dialog_0" it returns a
        // new AcceptLoginDialogBindingImpl, and with any other tag it throws.
        case  LAYOUT_ACCEPTLOGINDIALOG: {
          // The constant string is the receiver of equals, so a tag that is not a String simply
          // fails the comparison rather than causing a cast error.
          if ("layout/accept_login_dialog_0".equals(tag)) {
            return new AcceptLoginDialogBindingImpl(component, view);
          }
          // The message names both the expected layout and the received tag, so a view passed with
          // another layout's resource id shows both names.
          throw new IllegalArgumentException("The tag for accept_login_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVEACCOUNTDIALOG: {
          if ("layout/active_account_dialog_0".equals(tag)) {
            return new ActiveAccountDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for active_account_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_APPSHAREDIALOG: {
          if ("layout/app_share_dialog_0".equals(tag)) {
            return new AppShareDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_share_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_APPSHAREITEM: {
          if ("layout/app_share_item_0".equals(tag)) {
            return new AppShareItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_share_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BROWSERFRAGMENT: {
          if ("layout/browser_fragment_0".equals(tag)) {
            return new BrowserFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for browser_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CATCHINFODIALOG: {
          if ("layout/catch_info_dialog_0".equals(tag)) {
            return new CatchInfoDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for catch_info_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_CATCHVIDEOITEM: {
          if ("layout/catch_video_item_0".equals(tag)) {
            return new CatchVideoItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for catch_video_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CONFIRMCHANGEACCOUNTDIALOG: {
          if ("layout/confirm_change_account_dialog_0".equals(tag)) {
            return new ConfirmChangeAccountDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for confirm_change_account_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_CONFIRMDELETEDIALOG: {
          if ("layout/confirm_delete_dialog_0".equals(tag)) {
            return new ConfirmDeleteDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for confirm_delete_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBOTTOMSHEET: {
          if ("layout/dialog_bottom_sheet_0".equals(tag)) {
            return new DialogBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_DOWNLOADFRAGMENT: {
          if ("layout/download_fragment_0".equals(tag)) {
            return new DownloadFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for download_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_DOWNLOADHEADERITEM: {
          if ("layout/download_header_item_0".equals(tag)) {
            return new DownloadHeaderItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for download_header_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DOWNLOADNORMALITEM: {
          if ("layout/download_normal_item_0".equals(tag)) {
            return new DownloadNormalItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for download_normal_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCOUNTDIALOG: {
          if ("layout/fragment_account_dialog_0".equals(tag)) {
            return new FragmentAccountDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEFRAGMENT: {
          if ("layout/home_fragment_0".equals(tag)) {
            return new HomeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEHEADERITEM: {
          if ("layout/home_header_item_0".equals(tag)) {
            return new HomeHeaderItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_header_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMESTATEITEM: {
          if ("layout/home_state_item_0".equals(tag)) {
            return new HomeStateItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_state_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGOUTALLDIALOG: {
          if ("layout/logout_all_dialog_0".equals(tag)) {
            return new LogoutAllDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for logout_all_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINACTIVITY: {
          if ("layout/main_activity_0".equals(tag)) {
            return new MainActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINFRAGMENT: {
          if ("layout/main_fragment_0".equals(tag)) {
            return new MainFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_RATIONALEDIALOG: {
          if ("layout/rationale_dialog_0".equals(tag)) {
            return new RationaleDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rationale_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_RESOLUTIONDIALOGITEM: {
          if ("layout/resolution_dialog_item_0".equals(tag)) {
            return new ResolutionDialogItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for resolution_dialog_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RESOLUTIONHOMEFRAGMENTITEM: {
          if ("layout/resolution_home_fragment_item_0".equals(tag)) {
            return new ResolutionHomeFragmentItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for resolution_home_fragment_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHFRAGMENT: {
          if ("layout/search_fragment_0".equals(tag)) {
            return new SearchFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGFRAGMENT: {
          if ("layout/setting_fragment_0".equals(tag)) {
            return new SettingFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SHOWMOREITEM: {
          if ("layout/show_more_item_0".equals(tag)) {
            return new ShowMoreItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for show_more_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SORTBOTTOMSHEETDIALOG: {
          if ("layout/sort_bottom_sheet_dialog_0".equals(tag)) {
            return new SortBottomSheetDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sort_bottom_sheet_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_TUTORIALITEM: {
          if ("layout/tutorial_item_0".equals(tag)) {
            return new TutorialItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tutorial_item is invalid. Received: " + tag);
        }
        // This is the last local id, 30. Every value put in the static table has a case, so only a
        // local id outside 1 to 30 could fall out of the switch to the return below.
        case  LAYOUT_VIDEOACTIVITY: {
          if ("layout/video_activity_0".equals(tag)) {
            return new VideoActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_activity is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for resource ids missing from INTERNAL_LAYOUT_ID_LOOKUP, telling the caller
    // that this mapper has no binding for the layout.
    return null;
  }

  /**
   * Turns a root view tag back into a layout resource id, for example "layout/home_fragment_0"
   * into the id of home_fragment, and returns 0 when no layout matches.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 directly, which is the same result an unknown tag gets below.
    if (tag == null) {
      return 0;
    }
    // Tags are matched exactly and case-sensitively, so a tag without the trailing "_0" finds
    // nothing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so a missing key is converted to 0
    // first.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Handles layouts inflated as several root views, of which only the first view's tag is read. A
   * null or empty array returns null before any lookup.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same local id lookup as the single-view method, so an unknown resource id skips
    // straight to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so for a known layout with a tagged first view the method still
      // returns null, and none of the thirty layouts is bound through this path.
      switch(localizedLayoutId) {
      }
    }
    // Every call that does not throw above ends here with null.
    return null;
  }

  /**
   * Holds the tag-to-resource-id table read by getLayoutId. As a static nested class, it is
   * initialised on its own first use, not when the outer class loads.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Sized for the thirty tags put below, which are the same strings that the switch in
     * getDataBinder accepts.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(30);

    static {
      // Each key is "layout/" plus the layout name plus "_0", matching the tag checks in
      // getDataBinder. Keeping the two in step lets a tag read from a view become a resource id,
      // which the switch then accepts for the same tag.
      sKeys.put("layout/accept_login_dialog_0", com.hdvideodownloader.videodownloaderforfacebook.R.layout.accept_login_dialog);
      sKeys.put("layout/active_account_dialog_0", com.hdvideodownloader.videodownloaderforfacebook.R.layout.active_account_dialog);
      sKeys.put("layout/activity_splash_0", com.hdvideodownloader.videodownloaderforfacebook.R.layout.activity_splash);
      sKeys.put("layout/app_share_dialog_0", com.hdvideodownloader.videodownloaderforfacebook.R.layout.app_share_dialog);
      sKeys.put("layout/app_share_item_0", com.hdvideodownloader.videodownloaderforfacebook.R.layout.app_share_item);
      sKeys.put("layout/browser_fragment_0", com.hdvideodownloader.videodownloaderforfacebook.R.layout.browser_fragment);
      sKeys.put("layout/catch_info_dialog_0", com.hdvideodownloader.videodownloaderforfacebook.R.layout.catch_info_dialog);
      sKeys.put("layout/catch_video_item_0", com.hdvideodownloader.videodownloaderforfacebook.R.layout.catch_video_item);
      sKeys.put("layout/confirm_change_account_dialog_0", com.hdvideodownloader.videodownloaderforfacebook.R.layout.confirm_change_account_dialog);
      sKeys.put("layout/confirm_delete_dialog_0", com.hdvideodownloader.videodownloaderforfacebook.R.layout.confirm_delete_dialog);
      sKeys.put("layout/dialog_bottom_sheet_0", com.hdvideodownloader.videodownloaderforfacebook.R.layout.dialog_bottom_sheet);
      sKeys.put("layout/download_fragment_0", com.hdvideodownloader.videodownloaderforfacebook.R.layout.download_fragment);
      sKeys.put("layout/download_header_item_0", com.hdvideodownloader.videodownloaderforfacebook.R.layout.download_header_item);
      sKeys.put("layout/download_normal_item_0", com.hdvideodownloader.videodownloaderforfacebook.R.layout.download_normal_item);
      sKeys.put("layout/fragment_account_dialog_0", com.hdvideodownloader.videodownloaderforfacebook.R.layout.fragment_account_dialog);
      sKeys.put("layout/home_fragment_0", com.hdvideodownloader.videodownloaderforfacebook.R.layout.home_fragment);
      sKeys.put("layout/home_header_item_0", com.hdvideodownloader.videodownloaderforfacebook.R.layout.home_header_item);
      sKeys.put("layout/home_state_item_0", com.hdvideodownloader.videodownloaderforfacebook.R.layout.home_state_item);
      sKeys.put("layout/logout_all_dialog_0", com.hdvideodownloader.videodownloaderforfacebook.R.layout.logout_all_dialog);
      sKeys.put("layout/main_activity_0", com.hdvideodownloader.videodownloaderforfacebook.R.layout.main_activity);
      sKeys.put("layout/main_fragment_0", com.hdvideodownloader.videodownloaderforfacebook.R.layout.main_fragment);
      sKeys.put("layout/rationale_dialog_0", com.hdvideodownloader.videodownloaderforfacebook.R.layout.rationale_dialog);
      sKeys.put("layout/resolution_dialog_item_0", com.hdvideodownloader.videodownloaderforfacebook.R.layout.resolution_dialog_item);
      sKeys.put("layout/resolution_home_fragment_item_0", com.hdvideodownloader.videodownloaderforfacebook.R.layout.resolution_home_fragment_item);
      sKeys.put("layout/search_fragment_0", com.hdvideodownloader.videodownloaderforfacebook.R.layout.search_fragment);
      sKeys.put("layout/setting_fragment_0", com.hdvideodownloader.videodownloaderforfacebook.R.layout.setting_fragment);
      sKeys.put("layout/show_more_item_0", com.hdvideodownloader.videodownloaderforfacebook.R.layout.show_more_item);
      sKeys.put("layout/sort_bottom_sheet_dialog_0", com.hdvideodownloader.videodownloaderforfacebook.R.layout.sort_bottom_sheet_dialog);
      sKeys.put("layout/tutorial_item_0", com.hdvideodownloader.videodownloaderforfacebook.R.layout.tutorial_item);
      sKeys.put("layout/video_activity_0", com.hdvideodownloader.videodownloaderforfacebook.R.layout.video_activity);
    }
  }

  /**
   * Holds the binding-variable id-to-name table read by convertBrIdToString, which is loaded when
   * this nested class is first used.
   */
  public static class InnerBrLookup {
    /**
     * Sized for the nineteen ids, 0 to 18, put below.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(19);

    static {
      // Id 0 is "_all", and ids 1 to 18 follow the remaining names in alphabetical order.
      sKeys.put(0, "_all");
      sKeys.put(1, "appShareItem");
      sKeys.put(2, "catchVideoInfoModel");
      sKeys.put(3, "downloadInfo");
      sKeys.put(4, "duration");
      sKeys.put(5, "enable");
      sKeys.put(6, "hasAccount");
      sKeys.put(7, "id");
      sKeys.put(8, "imageUrl");
      sKeys.put(9, "isEmpty");
      sKeys.put(10, "loadingState");
      sKeys.put(11, "mainViewModel");
      sKeys.put(12, "size");
      sKeys.put(13, "state");
      sKeys.put(14, "subTitleString");
      sKeys.put(15, "titleString");
      sKeys.put(16, "videoResolution");
      sKeys.put(17, "videoState");
      // Id 18 is the highest, so convertBrIdToString returns null for 19 and above as well as for
      // negative ids.
      sKeys.put(18, "viewModel");
    }
  }
}
