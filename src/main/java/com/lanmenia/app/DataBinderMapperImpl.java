package com.lanmenia.app;

import android.util.SparseArray;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** The app's own layouts with their bindings. It depends on the UI library's mapper. */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_DIALOGADDATTACHMENT = 1;

  private static final int LAYOUT_DIALOGATTACHMENTOPTION = 2;

  private static final int LAYOUT_DIALOGLOCATIONSETTINGS = 3;

  private static final int LAYOUT_DIALOGMESSAGEOPTIONS = 4;

  private static final int LAYOUT_DIALOGTOOLBAR = 5;

  private static final int LAYOUT_ITEMATTACHMENT = 6;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_attachment, LAYOUT_DIALOGADDATTACHMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_attachment_option, LAYOUT_DIALOGATTACHMENTOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_location_settings, LAYOUT_DIALOGLOCATIONSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_message_options, LAYOUT_DIALOGMESSAGEOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_toolbar, LAYOUT_DIALOGTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_attachment, LAYOUT_ITEMATTACHMENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGADDATTACHMENT: {
          if ("layout/dialog_add_attachment_0".equals(tag)) {
            return new DialogAddAttachmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_add_attachment is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGATTACHMENTOPTION: {
          if ("layout/dialog_attachment_option_0".equals(tag)) {
            return new DialogAttachmentOptionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_attachment_option is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOCATIONSETTINGS: {
          if ("layout/dialog_location_settings_0".equals(tag)) {
            return new DialogLocationSettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_location_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMESSAGEOPTIONS: {
          if ("layout/dialog_message_options_0".equals(tag)) {
            return new DialogMessageOptionsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_message_options is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTOOLBAR: {
          if ("layout/dialog_toolbar_0".equals(tag)) {
            return new DialogToolbarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMATTACHMENT: {
          if ("layout/item_attachment_0".equals(tag)) {
            return new ItemAttachmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_attachment is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.lanmenia.ui.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "item");
      sKeys.put(2, "label");
      sKeys.put(3, "title");
      sKeys.put(4, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/dialog_add_attachment_0", R.layout.dialog_add_attachment);
      sKeys.put("layout/dialog_attachment_option_0", R.layout.dialog_attachment_option);
      sKeys.put("layout/dialog_location_settings_0", R.layout.dialog_location_settings);
      sKeys.put("layout/dialog_message_options_0", R.layout.dialog_message_options);
      sKeys.put("layout/dialog_toolbar_0", R.layout.dialog_toolbar);
      sKeys.put("layout/item_attachment_0", R.layout.item_attachment);
    }
  }
}
