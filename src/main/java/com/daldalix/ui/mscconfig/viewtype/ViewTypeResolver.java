/*
 * Maps configuration items to integer view-type codes. getViewType checks the index, and
 * resolveViewType picks a ViewType from the item's control type. An invalid index, an unmatched
 * type or an exception all fall back to the simple type, code 0.
 */
package com.daldalix.ui.mscconfig.viewtype;

import androidx.annotation.NonNull;

import com.daldalix.ui.session.bluetooth.presentation.mscconfig.page.BaseConfigItemModel;

import app.link.config.BasicSetting;

import java.util.List;

public class ViewTypeResolver {

    public enum ViewType {
        VIEW_TYPE_SIMPLE(0),
        VIEW_TYPE_TOGGLE(1),
        VIEW_TYPE_DIMMER(2),
        VIEW_TYPE_PASSWORD(3),
        VIEW_TYPE_INPUT_FIELD(4),
        VIEW_TYPE_SPINNER(5),
        VIEW_TYPE_BITMASK(6);

        /**
         * These are the values getViewType returns; each is distinct, from 0 to 6.
         */
        public final int code;

        ViewType(int val) {
            this.code = val;
        }
    }

    private static boolean isValidIndex(@NonNull List<BaseConfigItemModel> items, int index) {
        // True only for 0 <= index < size. For example, a list of three items accepts 0 to 2 and
        // rejects 3 or -1.
        return index > -1 && !items.isEmpty() && items.size() > index;
    }

    public static int getViewType(@NonNull List<BaseConfigItemModel> items, int index) {
        if(isValidIndex(items, index)) {
            return resolveViewType(items.get(index)).code;
        }

        return ViewType.VIEW_TYPE_SIMPLE.code;
    }

    private static ViewType resolveViewType(BaseConfigItemModel item) {
        try
        {
            // For example, TOGGLE yields code 1. A null control type matches no branch and ends at
            // the simple type; an exception from getControlType also gives the simple type.
            BasicSetting.SettingType type = item.getControlType();
            if(type == BasicSetting.SettingType.VALUE) {
                return ViewType.VIEW_TYPE_DIMMER;
            }
            else if(type == BasicSetting.SettingType.TOGGLE) {
                return ViewType.VIEW_TYPE_TOGGLE;
            }
            else if(type == BasicSetting.SettingType.PIN) {
                return ViewType.VIEW_TYPE_PASSWORD;
            }
            else if(type == BasicSetting.SettingType.STATE) {
                return ViewType.VIEW_TYPE_SPINNER;
            }
            else if(type == BasicSetting.SettingType.STRING) {
                return ViewType.VIEW_TYPE_INPUT_FIELD;
            }
            else if(type == BasicSetting.SettingType.BITMASK) {
                return ViewType.VIEW_TYPE_BITMASK;
            }
        }
        catch(Exception err) {
            return ViewType.VIEW_TYPE_SIMPLE;
        }

        return ViewType.VIEW_TYPE_SIMPLE;
    }
}
