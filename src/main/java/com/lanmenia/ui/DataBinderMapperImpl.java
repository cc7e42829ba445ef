/*
 * Turns an inflated view and its layout resource id into the matching binding object, and answers
 * the reverse lookups the data binding runtime asks for. idToLayoutId first maps a layout id to a
 * dense index from 1 to 52. getDataBinder splits that range into two blocks, each handled by its
 * own factory method. Within a block, the view's String tag, which names the layout folder variant
 * the view came from, picks the concrete binding class. getLayoutId goes the other way, from such
 * a tag back to the layout id, and convertBrIdToString maps variable ids to names.
 */
package com.lanmenia.ui;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import resources.R;

import app.binding.ActivityLoginBinding;
import app.binding.ActivityLoginLandBinding;
import app.binding.ActivityLoginLandSw600dpBinding;
import app.binding.ActivityLoginPortraitSw600dpBinding;
import app.binding.ButtonActionBinding;
import app.binding.ButtonBinding;
import app.binding.ButtonGreyBinding;
import app.binding.ButtonImageBinding;
import app.binding.ButtonRemoveBinding;
import app.binding.ButtonRemoveSmallBinding;
import app.binding.ButtonSmallBinding;
import app.binding.ButtonWithBgBinding;
import app.binding.ButtonsPanelBinding;
import app.binding.CardContentBinding;
import app.binding.CardNavigationBinding;
import app.binding.CarItemBinding;
import app.binding.ChooserBinding;
import app.binding.ChooserValueBinding;
import app.binding.ConstraintHeaderBinding;
import app.binding.DateTimeOverviewBinding;
import app.binding.DialogActionBinding;
import app.binding.DialogDatePickerBigBinding;
import app.binding.DialogImageBinding;
import app.binding.DialogImageLandBinding;
import app.binding.DialogTimePickerBigBinding;
import app.binding.DistanceTypeRadioBinding;
import app.binding.EditTextGenericBinding;
import databinding.EditTextBinding;
import app.binding.ImageDynamicBinding;
import app.binding.InfoPanelBinding;
import app.binding.LoginScreenBinding;
import app.binding.LogoHeaderBinding;
import app.binding.PageIndicatorBinding;
import app.binding.PageNavigationBinding;
import app.binding.RadioBinding;
import app.binding.RadioTextBinding;
import app.binding.RouteFinishItemBinding;
import app.binding.RouteStopItemBinding;
import app.binding.RouteStopItemOverviewBinding;
import app.binding.RowClickableEditTextBinding;
import app.binding.RowDistanceTimeBinding;
import app.binding.RowFieldDatetimeBinding;
import app.binding.RowFieldEditBinding;
import app.binding.RowFieldSpinnerBinding;
import app.binding.RowFieldTextBinding;
import app.binding.ScrollLoginBinding;
import app.binding.SettingsItemBinding;
import app.binding.SettingsItemNoIconBinding;
import app.binding.SettingsMenuItemBinding;
import app.binding.SimpleSelectionItemBinding;
import app.binding.SpinnerBinding;
import app.binding.SwitcherBinding;
import app.binding.TileBigBinding;
import app.binding.TileSimpleBinding;
import app.binding.TileVerticalBinding;
import app.binding.TimeItemBinding;
import app.binding.TwofaCodeBinding;
import app.binding.TwofaResendCodeBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every lookup goes through static tables filled once at class load, so the constructor keeps no
 * state and any instance behaves the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keyed by R.layout id, valued by a 1-based index; the capacity of 52 matches the entries
     * added below. Index 0 is never stored, because SparseIntArray.get returns 0 for a missing key
     * and getDataBinder treats 0 as a layout this mapper does not know.
     */
    private static final SparseIntArray idToLayoutId = new SparseIntArray(52);

    public DataBinderMapperImpl() {
    }

    static {
        // Indices follow the order of the cases in createBindingFor1To50 and
        // createBindingForTwofa. Renumbering one entry without its matching case makes that layout
        // bind to the wrong class, throw, or return null.
        idToLayoutId.put(R.layout.activity_login, 1);
        idToLayoutId.put(R.layout.activity_test, 2);
        idToLayoutId.put(R.layout.activity_twofa, 3);
        idToLayoutId.put(R.layout.add_label, 4);
        idToLayoutId.put(R.layout.app_logo_header, 5);
        idToLayoutId.put(R.layout.button, 6);
        idToLayoutId.put(R.layout.button_action, 7);
        idToLayoutId.put(R.layout.button_grey, 8);
        idToLayoutId.put(R.layout.button_image, 9);
        idToLayoutId.put(R.layout.button_remove, 10);
        idToLayoutId.put(R.layout.button_remove_small, 11);
        idToLayoutId.put(R.layout.button_small, 12);
        idToLayoutId.put(R.layout.button_with_bg, 13);
        idToLayoutId.put(R.layout.car_item, 14);
        idToLayoutId.put(R.layout.chooser, 15);
        idToLayoutId.put(R.layout.chooser_value, 16);
        idToLayoutId.put(R.layout.date_time_overview, 17);
        idToLayoutId.put(R.layout.dialog_action, 18);
        idToLayoutId.put(R.layout.dialog_date_picker_big, 19);
        idToLayoutId.put(R.layout.dialog_image, 20);
        idToLayoutId.put(R.layout.dialog_time_picker_big, 21);
        idToLayoutId.put(R.layout.distance_type_radio, 22);
        idToLayoutId.put(R.layout.edit_text_generic, 23);
        idToLayoutId.put(R.layout.edittext, 24);
        idToLayoutId.put(R.layout.image_dynamic, 25);
        idToLayoutId.put(R.layout.page_indicator, 26);
        idToLayoutId.put(R.layout.pages_bottom_navigation, 27);
        idToLayoutId.put(R.layout.pages_bottom_navigation_content, 28);
        idToLayoutId.put(R.layout.radio_button, 29);
        idToLayoutId.put(R.layout.radio_button_desc, 30);
        idToLayoutId.put(R.layout.route_finish_item, 31);
        idToLayoutId.put(R.layout.route_stop_item, 32);
        idToLayoutId.put(R.layout.route_stop_item_overview, 33);
        idToLayoutId.put(R.layout.row_clickable_edit_text, 34);
        idToLayoutId.put(R.layout.row_distance_time, 35);
        idToLayoutId.put(R.layout.row_field_datetime, 36);
        idToLayoutId.put(R.layout.row_field_edit, 37);
        idToLayoutId.put(R.layout.row_field_spinner, 38);
        idToLayoutId.put(R.layout.row_field_text, 39);
        idToLayoutId.put(R.layout.settings_item, 40);
        idToLayoutId.put(R.layout.settings_item_no_icon, 41);
        idToLayoutId.put(R.layout.settings_menu_item, 42);
        idToLayoutId.put(R.layout.simple_selection_item, 43);
        idToLayoutId.put(R.layout.spinner, 44);
        idToLayoutId.put(R.layout.switcher, 45);
        idToLayoutId.put(R.layout.tile_big, 46);
        idToLayoutId.put(R.layout.tile_simple, 47);
        idToLayoutId.put(R.layout.tile_vertical, 48);
        idToLayoutId.put(R.layout.time_item, 49);
        idToLayoutId.put(R.layout.twofa_code, 50);
        // Indices 51 and 52 fall past the first block of 50, so createBindingForTwofa serves them
        // instead of the big switch.
        idToLayoutId.put(R.layout.twofa_resend_code, 51);
        idToLayoutId.put(R.layout.twofa_support, 52);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // An unknown layout id yields 0 here, which fails the check below.
        int layoutIndex = idToLayoutId.get(layoutId);
        if (layoutIndex > 0) {
            Object tag = view.getTag();
            // The tag is required because it is the only thing that tells apart variants of one
            // layout, such as the landscape and default activity_login.
            if (tag != null) {
                // bindings are created in groups of 50 per method
                int group = (layoutIndex - 1) / 50;
                // Example: index 50 gives (50 - 1) / 50 = 0 and goes to the switch; index 51 gives
                // 50 / 50 = 1 and goes to createBindingForTwofa.
                if (group == 0) {
                    return createBindingFor1To50(bindingComponent, view, layoutIndex, tag);
                }
                if (group == 1) {
                    return createBindingForTwofa(bindingComponent, view, layoutIndex, tag);
                }
                // Only an index of 101 or more lands here, and the table above never produces one.
                return null;
            }
            // The tag is checked only after the layout is known, so an untagged view of some other
            // layout still gets null, not this exception.
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if (views != null && views.length != 0 && idToLayoutId.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    private ViewDataBinding createBindingFor1To50(DataBindingComponent bindingComponent, View view, int layoutIndex, Object tag) {
        // Each case accepts only the tags of its own layout. A tag from another layout or variant
        // throws IllegalArgumentException naming the layout and the received tag, and an index
        // outside 1 to 50 returns null.
        switch (layoutIndex) {
            case 1:
                // activity_login has four variants: large-screen landscape, large-screen,
                // landscape and default. The tags are compared as exact strings, so the order of
                // these checks does not change which class is picked.
                if ("layout-sw600dp-land/activity_login_0".equals(tag)) {
                    return new ActivityLoginLandSw600dpBinding(bindingComponent, view);
                }
                if ("layout-sw600dp/activity_login_0".equals(tag)) {
                    return new ActivityLoginPortraitSw600dpBinding(bindingComponent, view);
                }
                if ("layout-land/activity_login_0".equals(tag)) {
                    return new ActivityLoginLandBinding(bindingComponent, view);
                }
                if ("layout/activity_login_0".equals(tag)) {
                    return new ActivityLoginBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
            case 2:
                // The activity_test layout binds to ButtonsPanelBinding. The class name and layout
                // name differ, so trace this layout by its tag, not its class name.
                if ("layout/activity_test_0".equals(tag)) {
                    return new ButtonsPanelBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
            case 3:
                // activity_twofa has two variants: the landscape folder gives ScrollLoginBinding
                // and the default folder gives LoginScreenBinding.
                if ("layout-land/activity_twofa_0".equals(tag)) {
                    return new ScrollLoginBinding(bindingComponent, view);
                }
                if ("layout/activity_twofa_0".equals(tag)) {
                    return new LoginScreenBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_twofa is invalid. Received: " + tag);
            case 4:
                // add_label has a single variant, bound by ConstraintHeaderBinding; a tag from any
                // other folder throws.
                if ("layout/add_label_0".equals(tag)) {
                    return new ConstraintHeaderBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for add_label is invalid. Received: " + tag);
            case 5:
                // app_logo_header has a single variant, bound by LogoHeaderBinding.
                if ("layout/app_logo_header_0".equals(tag)) {
                    return new LogoHeaderBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for app_logo_header is invalid. Received: " + tag);
            case 6:
                // From here through case 19, each layout has one variant in the default folder and
                // a binding class named after the layout.
                if ("layout/button_0".equals(tag)) {
                    return new ButtonBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for button is invalid. Received: " + tag);
            case 7:
                if ("layout/button_action_0".equals(tag)) {
                    return new ButtonActionBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for button_action is invalid. Received: " + tag);
            case 8:
                if ("layout/button_grey_0".equals(tag)) {
                    return new ButtonGreyBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for button_grey is invalid. Received: " + tag);
            case 9:
                if ("layout/button_image_0".equals(tag)) {
                    return new ButtonImageBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for button_image is invalid. Received: " + tag);
            case 10:
                if ("layout/button_remove_0".equals(tag)) {
                    return new ButtonRemoveBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for button_remove is invalid. Received: " + tag);
            case 11:
                if ("layout/button_remove_small_0".equals(tag)) {
                    return new ButtonRemoveSmallBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for button_remove_small is invalid. Received: " + tag);
            case 12:
                // As in the cases above, only the default-folder tag is accepted here. A tag from
                // a qualified folder, such as a landscape one, would throw until a branch is added
                // for it.
                if ("layout/button_small_0".equals(tag)) {
                    return new ButtonSmallBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for button_small is invalid. Received: " + tag);
            case 13:
                if ("layout/button_with_bg_0".equals(tag)) {
                    return new ButtonWithBgBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for button_with_bg is invalid. Received: " + tag);
            case 14:
                // car_item is bound by CarItemBinding; its only accepted tag is the default-folder
                // one.
                if ("layout/car_item_0".equals(tag)) {
                    return new CarItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for car_item is invalid. Received: " + tag);
            case 15:
                if ("layout/chooser_0".equals(tag)) {
                    return new ChooserBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for chooser is invalid. Received: " + tag);
            case 16:
                if ("layout/chooser_value_0".equals(tag)) {
                    return new ChooserValueBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for chooser_value is invalid. Received: " + tag);
            case 17:
                if ("layout/date_time_overview_0".equals(tag)) {
                    return new DateTimeOverviewBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for date_time_overview is invalid. Received: " + tag);
            case 18:
                if ("layout/dialog_action_0".equals(tag)) {
                    return new DialogActionBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_action is invalid. Received: " + tag);
            case 19:
                if ("layout/dialog_date_picker_big_0".equals(tag)) {
                    return new DialogDatePickerBigBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_date_picker_big is invalid. Received: " + tag);
            case 20:
                // dialog_image has a landscape variant that is checked alongside the default one,
                // each with its own binding class.
                if ("layout-land/dialog_image_0".equals(tag)) {
                    return new DialogImageLandBinding(bindingComponent, view);
                }
                if ("layout/dialog_image_0".equals(tag)) {
                    return new DialogImageBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_image is invalid. Received: " + tag);
            case 21:
                if ("layout/dialog_time_picker_big_0".equals(tag)) {
                    return new DialogTimePickerBigBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_time_picker_big is invalid. Received: " + tag);
            case 22:
                if ("layout/distance_type_radio_0".equals(tag)) {
                    return new DistanceTypeRadioBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for distance_type_radio is invalid. Received: " + tag);
            case 23:
                // edit_text_generic and edittext below are separate layouts with separate binding
                // classes; they must not be swapped.
                if ("layout/edit_text_generic_0".equals(tag)) {
                    return new EditTextGenericBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for edit_text_generic is invalid. Received: " + tag);
            case 24:
                // EditTextBinding is imported from the databinding package, unlike the other
                // binding classes, which come from app.binding.
                if ("layout/edittext_0".equals(tag)) {
                    return new EditTextBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for edittext is invalid. Received: " + tag);
            case 25:
                if ("layout/image_dynamic_0".equals(tag)) {
                    return new ImageDynamicBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for image_dynamic is invalid. Received: " + tag);
            case 26:
                // page_indicator has one variant, bound by PageIndicatorBinding.
                if ("layout/page_indicator_0".equals(tag)) {
                    return new PageIndicatorBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for page_indicator is invalid. Received: " + tag);
            case 27:
                // pages_bottom_navigation has a night-mode variant, bound by
                // CardNavigationBinding, and a default one, bound by CardContentBinding. The
                // view's tag records which folder was inflated, so the class picked follows the
                // device's night mode when the layout was inflated.
                if ("layout-night/pages_bottom_navigation_0".equals(tag)) {
                    return new CardNavigationBinding(bindingComponent, view);
                }
                if ("layout/pages_bottom_navigation_0".equals(tag)) {
                    return new CardContentBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for pages_bottom_navigation is invalid. Received: " + tag);
            case 28:
                // pages_bottom_navigation_content is a separate layout from
                // pages_bottom_navigation and is bound by PageNavigationBinding.
                if ("layout/pages_bottom_navigation_content_0".equals(tag)) {
                    return new PageNavigationBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for pages_bottom_navigation_content is invalid. Received: " + tag);
            case 29:
                // radio_button is bound by RadioBinding and radio_button_desc by RadioTextBinding;
                // each accepts only its own default tag.
                if ("layout/radio_button_0".equals(tag)) {
                    return new RadioBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for radio_button is invalid. Received: " + tag);
            case 30:
                if ("layout/radio_button_desc_0".equals(tag)) {
                    return new RadioTextBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for radio_button_desc is invalid. Received: " + tag);
            case 31:
                // The three route layouts each have one variant and a binding class named after
                // the layout.
                if ("layout/route_finish_item_0".equals(tag)) {
                    return new RouteFinishItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for route_finish_item is invalid. Received: " + tag);
            case 32:
                if ("layout/route_stop_item_0".equals(tag)) {
                    return new RouteStopItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for route_stop_item is invalid. Received: " + tag);
            case 33:
                if ("layout/route_stop_item_overview_0".equals(tag)) {
                    return new RouteStopItemOverviewBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for route_stop_item_overview is invalid. Received: " + tag);
            case 34:
                // Cases 34 to 39 cover the row layouts, each with a single default-folder variant.
                if ("layout/row_clickable_edit_text_0".equals(tag)) {
                    return new RowClickableEditTextBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_clickable_edit_text is invalid. Received: " + tag);
            case 35:
                if ("layout/row_distance_time_0".equals(tag)) {
                    return new RowDistanceTimeBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_distance_time is invalid. Received: " + tag);
            case 36:
                if ("layout/row_field_datetime_0".equals(tag)) {
                    return new RowFieldDatetimeBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_field_datetime is invalid. Received: " + tag);
            case 37:
                if ("layout/row_field_edit_0".equals(tag)) {
                    return new RowFieldEditBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_field_edit is invalid. Received: " + tag);
            case 38:
                if ("layout/row_field_spinner_0".equals(tag)) {
                    return new RowFieldSpinnerBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_field_spinner is invalid. Received: " + tag);
            case 39:
                if ("layout/row_field_text_0".equals(tag)) {
                    return new RowFieldTextBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for row_field_text is invalid. Received: " + tag);
            case 40:
                // The settings layouts in cases 40 to 42 each accept only their default-folder
                // tag.
                if ("layout/settings_item_0".equals(tag)) {
                    return new SettingsItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for settings_item is invalid. Received: " + tag);
            case 41:
                if ("layout/settings_item_no_icon_0".equals(tag)) {
                    return new SettingsItemNoIconBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for settings_item_no_icon is invalid. Received: " + tag);
            case 42:
                if ("layout/settings_menu_item_0".equals(tag)) {
                    return new SettingsMenuItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for settings_menu_item is invalid. Received: " + tag);
            case 43:
                // simple_selection_item has one variant, bound by SimpleSelectionItemBinding.
                if ("layout/simple_selection_item_0".equals(tag)) {
                    return new SimpleSelectionItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for simple_selection_item is invalid. Received: " + tag);
            case 44:
                // spinner and switcher each have a single variant.
                if ("layout/spinner_0".equals(tag)) {
                    return new SpinnerBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for spinner is invalid. Received: " + tag);
            case 45:
                if ("layout/switcher_0".equals(tag)) {
                    return new SwitcherBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for switcher is invalid. Received: " + tag);
            case 46:
                // The three tile layouts in cases 46 to 48 each have a single variant and a
                // matching binding class.
                if ("layout/tile_big_0".equals(tag)) {
                    return new TileBigBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for tile_big is invalid. Received: " + tag);
            case 47:
                if ("layout/tile_simple_0".equals(tag)) {
                    return new TileSimpleBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for tile_simple is invalid. Received: " + tag);
            case 48:
                if ("layout/tile_vertical_0".equals(tag)) {
                    return new TileVerticalBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for tile_vertical is invalid. Received: " + tag);
            case 49:
                // time_item has one variant, bound by TimeItemBinding.
                if ("layout/time_item_0".equals(tag)) {
                    return new TimeItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for time_item is invalid. Received: " + tag);
            case 50:
                // twofa_code has index 50, so it stays in this switch, while the other two twofa
                // layouts, at 51 and 52, go to createBindingForTwofa.
                if ("layout/twofa_code_0".equals(tag)) {
                    return new TwofaCodeBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for twofa_code is invalid. Received: " + tag);
            // Never reached from getDataBinder, because the first block only passes indices 1 to
            // 50. It still returns null for any other value.
            default:
                return null;
        }
    }

    /**
     * Handles the second block. Index 51 is twofa_resend_code, bound by TwofaResendCodeBinding,
     * and index 52 is twofa_support, bound by InfoPanelBinding. Any other value returns null, like
     * the switch's default.
     */
    private ViewDataBinding createBindingForTwofa(DataBindingComponent bindingComponent, View view, int layoutIndex, Object tag) {
        if (layoutIndex != 51) {
            if (layoutIndex == 52) {
                // twofa_support binds to InfoPanelBinding, a class whose name does not follow the
                // layout's.
                if ("layout/twofa_support_0".equals(tag)) {
                    return new InfoPanelBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for twofa_support is invalid. Received: " + tag);
            }
            return null;
        } else if ("layout/twofa_resend_code_0".equals(tag)) {
            return new TwofaResendCodeBinding(bindingComponent, view);
        } else {
            throw new IllegalArgumentException("The tag for twofa_resend_code is invalid. Received: " + tag);
        }
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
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
        return InnerBrLookup.sKeys.get(localId);
    }

    /**
     * Held in a nested class, so the table is built the first time convertBrIdToString reads it.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(1);
        static {
            sKeys.put(0, "_all");
        }
    }

    /**
     * Built on the first getLayoutId call. It has 58 keys, not 52, because activity_login,
     * activity_twofa, dialog_image and pages_bottom_navigation have extra folder variants: 3 + 1 +
     * 1 + 1 = 6 more.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(58);
        static {
            // Each key must match, character for character, the tag tested in the factory methods.
            // A new variant needs an entry here as well as a branch there.
            sKeys.put("layout-sw600dp-land/activity_login_0", R.layout.activity_login);
            sKeys.put("layout-sw600dp/activity_login_0", R.layout.activity_login);
            sKeys.put("layout-land/activity_login_0", R.layout.activity_login);
            sKeys.put("layout/activity_login_0", R.layout.activity_login);
            sKeys.put("layout/activity_test_0", R.layout.activity_test);
            sKeys.put("layout-land/activity_twofa_0", R.layout.activity_twofa);
            sKeys.put("layout/activity_twofa_0", R.layout.activity_twofa);
            sKeys.put("layout/add_label_0", R.layout.add_label);
            sKeys.put("layout/app_logo_header_0", R.layout.app_logo_header);
            sKeys.put("layout/button_0", R.layout.button);
            sKeys.put("layout/button_action_0", R.layout.button_action);
            sKeys.put("layout/button_grey_0", R.layout.button_grey);
            sKeys.put("layout/button_image_0", R.layout.button_image);
            sKeys.put("layout/button_remove_0", R.layout.button_remove);
            sKeys.put("layout/button_remove_small_0", R.layout.button_remove_small);
            sKeys.put("layout/button_small_0", R.layout.button_small);
            sKeys.put("layout/button_with_bg_0", R.layout.button_with_bg);
            sKeys.put("layout/car_item_0", R.layout.car_item);
            sKeys.put("layout/chooser_0", R.layout.chooser);
            sKeys.put("layout/chooser_value_0", R.layout.chooser_value);
            sKeys.put("layout/date_time_overview_0", R.layout.date_time_overview);
            sKeys.put("layout/dialog_action_0", R.layout.dialog_action);
            sKeys.put("layout/dialog_date_picker_big_0", R.layout.dialog_date_picker_big);
            sKeys.put("layout-land/dialog_image_0", R.layout.dialog_image);
            sKeys.put("layout/dialog_image_0", R.layout.dialog_image);
            sKeys.put("layout/dialog_time_picker_big_0", R.layout.dialog_time_picker_big);
            sKeys.put("layout/distance_type_radio_0", R.layout.distance_type_radio);
            sKeys.put("layout/edit_text_generic_0", R.layout.edit_text_generic);
            sKeys.put("layout/edittext_0", R.layout.edittext);
            sKeys.put("layout/image_dynamic_0", R.layout.image_dynamic);
            sKeys.put("layout/page_indicator_0", R.layout.page_indicator);
            sKeys.put("layout-night/pages_bottom_navigation_0", R.layout.pages_bottom_navigation);
            sKeys.put("layout/pages_bottom_navigation_0", R.layout.pages_bottom_navigation);
            sKeys.put("layout/pages_bottom_navigation_content_0", R.layout.pages_bottom_navigation_content);
            sKeys.put("layout/radio_button_0", R.layout.radio_button);
            sKeys.put("layout/radio_button_desc_0", R.layout.radio_button_desc);
            sKeys.put("layout/route_finish_item_0", R.layout.route_finish_item);
            sKeys.put("layout/route_stop_item_0", R.layout.route_stop_item);
            sKeys.put("layout/route_stop_item_overview_0", R.layout.route_stop_item_overview);
            sKeys.put("layout/row_clickable_edit_text_0", R.layout.row_clickable_edit_text);
            sKeys.put("layout/row_distance_time_0", R.layout.row_distance_time);
            sKeys.put("layout/row_field_datetime_0", R.layout.row_field_datetime);
            sKeys.put("layout/row_field_edit_0", R.layout.row_field_edit);
            sKeys.put("layout/row_field_spinner_0", R.layout.row_field_spinner);
            sKeys.put("layout/row_field_text_0", R.layout.row_field_text);
            sKeys.put("layout/settings_item_0", R.layout.settings_item);
            sKeys.put("layout/settings_item_no_icon_0", R.layout.settings_item_no_icon);
            sKeys.put("layout/settings_menu_item_0", R.layout.settings_menu_item);
            sKeys.put("layout/simple_selection_item_0", R.layout.simple_selection_item);
            sKeys.put("layout/spinner_0", R.layout.spinner);
            sKeys.put("layout/switcher_0", R.layout.switcher);
            sKeys.put("layout/tile_big_0", R.layout.tile_big);
            sKeys.put("layout/tile_simple_0", R.layout.tile_simple);
            sKeys.put("layout/tile_vertical_0", R.layout.tile_vertical);
            sKeys.put("layout/time_item_0", R.layout.time_item);
            sKeys.put("layout/twofa_code_0", R.layout.twofa_code);
            // twofa_support is added before twofa_resend_code, the reverse of their indices 52 and
            // 51. HashMap lookups ignore insertion order, so this has no effect.
            sKeys.put("layout/twofa_support_0", R.layout.twofa_support);
            sKeys.put("layout/twofa_resend_code_0", R.layout.twofa_resend_code);
        }
    }
}
