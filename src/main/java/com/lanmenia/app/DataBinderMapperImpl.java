/*
 * Turns a layout resource id and an inflated root into the matching binding: the id is looked up
 * in a 1-based index, the root's tag is checked against the layout's name, and a switch on the
 * index picks the constructor. getLayoutId goes the other way, from tag to id, and
 * convertBrIdToString turns variable ids into names. LAYOUTS, LAYOUT_IDS and the switch cases must
 * stay in the same order.
 */
package com.lanmenia.app;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import databinding.DialogAddAttachmentBinding;
import databinding.DialogAttachmentOptionBinding;
import databinding.DialogLocationSettingsBinding;
import databinding.DialogMessageOptionsBinding;
import databinding.DialogToolbarBinding;
import databinding.ItemAttachmentBinding;
import app.binding.StopItemBinding;
import databinding.HomeBinding;
import databinding.HomeDriverBinding;
import databinding.HomeEmptyBinding;
import databinding.HomeFabBinding;
import databinding.HomeInspectionsBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps the app's own layouts to their bindings, by a small index (1-12) of each layout id and the
 * root's tag. It depends on the UI library's mapper.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Position matters: entry i here, LAYOUT_IDS[i] and switch case i+1 must all describe the same
   * layout.
   */
  private static final String[] LAYOUTS = {"dialog_add_attachment", "dialog_attachment_option",
      "dialog_location_settings", "dialog_message_options", "dialog_toolbar", "item_attachment", "stop_item",
      "home", "home_empty", "home_driver", "home_inspections", "home_fab"};

  private static final int[] LAYOUT_IDS = {R.layout.dialog_add_attachment, R.layout.dialog_attachment_option,
      R.layout.dialog_location_settings, R.layout.dialog_message_options, R.layout.dialog_toolbar, R.layout.item_attachment, R.layout.stop_item,
      R.layout.home, R.layout.home_empty, R.layout.home_driver, R.layout.home_inspections, R.layout.home_fab};

  /**
   * Indexed by BR id, so entry i must name the variable whose BR constant is i.
   */
  private static final String[] BR_NAMES = {"_all", "item", "label", "title", "viewModel"};

  /**
   * Capacity 12 matches the layout count; SparseIntArray grows if more are added.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(12);

  static {
    // Stores i + 1 because SparseIntArray.get returns 0 for a missing key, so 0 can mean the
    // layout is not one of these.
    for (int i = 0; i < LAYOUT_IDS.length; i++) {
      INTERNAL_LAYOUT_ID_LOOKUP.put(LAYOUT_IDS[i], i + 1);
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.stop_item sits at array index 6, so it maps to 7 and reaches case 7.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root inflated without data binding carries no tag, so its layout cannot be checked.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      String layout = LAYOUTS[localizedLayoutId - 1];
      // Only the exact string layout/<name>_0 passes; any other tag fails here, even one naming
      // the same layout.
      if (!("layout/" + layout + "_0").equals(tag)) {
        throw new IllegalArgumentException("The tag for " + layout + " is invalid. Received: " + tag);
      }
      switch(localizedLayoutId) {
        case 1: return new DialogAddAttachmentBinding(component, view);
        case 2: return new DialogAttachmentOptionBinding(component, view);
        case 3: return new DialogLocationSettingsBinding(component, view);
        case 4: return new DialogMessageOptionsBinding(component, view);
        case 5: return new DialogToolbarBinding(component, view);
        case 6: return new ItemAttachmentBinding(component, view);
        case 7: return new StopItemBinding(component, view);
        case 8: return new HomeBinding(component, view);
        case 9: return new HomeEmptyBinding(component, view);
        case 10: return new HomeDriverBinding(component, view);
        case 11: return new HomeInspectionsBinding(component, view);
        // The default branch covers only case 12, home_fab, since lookup values run from 1 to 12.
        default: return new HomeFabBinding(component, view);
      }
    }
    // Null tells the caller that this mapper does not handle the layout id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No multi-root layout is mapped here; every call returns null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A linear scan over the twelve names returns the id of the first match, so names must be
    // unique.
    for (int i = 0; i < LAYOUTS.length; i++) {
      if (("layout/" + LAYOUTS[i] + "_0").equals(tag)) {
        return LAYOUT_IDS[i];
      }
    }
    // 0 means no layout here carries that tag.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Bounds-checked: convertBrIdToString(4) gives viewModel, while 5 or -1 gives null instead of
    // throwing.
    return localId >= 0 && localId < BR_NAMES.length ? BR_NAMES[localId] : null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new UI-library mapper on each call; the layouts it knows are resolved there, not here.
    result.add(new com.lanmenia.ui.DataBinderMapperImpl());
    return result;
  }
}
