package com.daldalix.resources;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daldalix.core.databinding.*;

import java.util.HashMap;

/**
 * The data-binding mapper of the layouts in res/layout: it maps each binding layout to its
 * *BindingImpl, so that DataBindingUtil (through com.daldalix.app.DataBinderMapperImpl) inflates
 * it into its binding class. A layout whose binding has no Impl gets the plain subclass nested
 * below, which finds its views by id and holds its model.
 */
public class FeatureDataBinderMapper extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYMAIN = 1;
  private static final int LAYOUT_DIALOGBUTTON = 2;
  private static final int LAYOUT_DIALOGSLIDER = 3;
  private static final int LAYOUT_DRAWERDASHBOARD = 4;
  private static final int LAYOUT_FRAGMENTACCESSPOINTDETAILS = 5;
  private static final int LAYOUT_FRAGMENTADDTOROOM = 6;
  private static final int LAYOUT_FRAGMENTALARMDETAILS = 7;
  private static final int LAYOUT_FRAGMENTALARMDETAILSREADONLY = 8;
  private static final int LAYOUT_FRAGMENTALARMSTAB = 9;
  private static final int LAYOUT_FRAGMENTBTDEVICEDETAILS = 10;
  private static final int LAYOUT_FRAGMENTBTDEVICELIST = 11;
  private static final int LAYOUT_FRAGMENTBTGENERALCONFIG = 12;
  private static final int LAYOUT_FRAGMENTBTMSCCONFIGPAGE = 13;
  private static final int LAYOUT_FRAGMENTCONFIRMBUNDLE = 14;
  private static final int LAYOUT_FRAGMENTCONNECTACCESSPOINT = 15;
  private static final int LAYOUT_FRAGMENTCOUNTDOWNTIMER = 16;
  private static final int LAYOUT_FRAGMENTCREATEROOM = 17;
  private static final int LAYOUT_FRAGMENTDASHBOARDDEVICESOVERVIEW = 18;
  private static final int LAYOUT_FRAGMENTDASHBOARDTAB = 19;
  private static final int LAYOUT_FRAGMENTDASHBOARDVIEWPAGER = 20;
  private static final int LAYOUT_FRAGMENTDEBUGGINGOPTIONS = 21;
  private static final int LAYOUT_FRAGMENTDEFINEACCESSPOINT = 22;
  private static final int LAYOUT_FRAGMENTDETAILS = 23;
  private static final int LAYOUT_FRAGMENTDEVICEDETAILS = 24;
  private static final int LAYOUT_FRAGMENTDEVICEDETAILSINFOTAB = 25;
  private static final int LAYOUT_FRAGMENTDEVICEDETAILSSETTINGSTAB = 26;
  private static final int LAYOUT_FRAGMENTDEVICESOVERVIEW = 27;
  private static final int LAYOUT_FRAGMENTEMPTY = 28;
  private static final int LAYOUT_FRAGMENTFLOWSUCCESS = 29;
  private static final int LAYOUT_FRAGMENTHEATERDETAILS = 30;
  private static final int LAYOUT_FRAGMENTHEATERSCHEDULEDAY = 31;
  private static final int LAYOUT_FRAGMENTHEATERSCHEDULEDETAILS = 32;
  private static final int LAYOUT_FRAGMENTHEATERSCHEDULESOVERVIEW = 33;
  private static final int LAYOUT_FRAGMENTIDENTIFYACTOR = 34;
  private static final int LAYOUT_FRAGMENTIDENTIFYSENSOR = 35;
  private static final int LAYOUT_FRAGMENTIMPORTACCESSPOINT = 36;
  private static final int LAYOUT_FRAGMENTLOGINCHALLENGE = 37;
  private static final int LAYOUT_FRAGMENTLOGINPENDING = 38;
  private static final int LAYOUT_FRAGMENTPAIRINGSUCCESSFUL = 39;
  private static final int LAYOUT_FRAGMENTPASSWORDRECOVERY = 40;
  private static final int LAYOUT_FRAGMENTPROFILEPICKER = 41;
  private static final int LAYOUT_FRAGMENTPROMPTDEVICENAME = 42;
  private static final int LAYOUT_FRAGMENTREQUIREFKSPREPARATIONS = 43;
  private static final int LAYOUT_FRAGMENTREQUIREPAIRINGMODE = 44;
  private static final int LAYOUT_FRAGMENTROOMDETAILS = 45;
  private static final int LAYOUT_FRAGMENTRULEDETAILS = 46;
  private static final int LAYOUT_FRAGMENTSAVEABLEVIEWPAGER = 47;
  private static final int LAYOUT_FRAGMENTSCANACCESSPOINTQRCODE = 48;
  private static final int LAYOUT_FRAGMENTSCANBUNDLECODE = 49;
  private static final int LAYOUT_FRAGMENTSCANDEVICECODE = 50;
  private static final int LAYOUT_FRAGMENTSCENEDETAILS = 51;
  private static final int LAYOUT_FRAGMENTSCENEDETAILSINFOTAB = 52;
  private static final int LAYOUT_FRAGMENTSCENEDETAILSSETTINGSTAB = 53;
  private static final int LAYOUT_FRAGMENTSELECTDEVICEFROMBUNDLE = 54;
  private static final int LAYOUT_FRAGMENTSELECTDEVICEFROMLIST = 55;
  private static final int LAYOUT_FRAGMENTSELECTMSCDEVICEFROMLIST = 56;
  private static final int LAYOUT_FRAGMENTSETUPACCESSPOINT = 57;
  private static final int LAYOUT_FRAGMENTSUBCONDITION = 58;
  private static final int LAYOUT_FRAGMENTTABOVERVIEW = 59;
  private static final int LAYOUT_FRAGMENTTESTNEWSENSOR = 60;
  private static final int LAYOUT_FRAGMENTTIMECONDITIONDETAILS = 61;
  private static final int LAYOUT_FRAGMENTTIMERDETAILS = 62;
  private static final int LAYOUT_FRAGMENTTIMERDETAILSINFOTAB = 63;
  private static final int LAYOUT_FRAGMENTTIMERDETAILSSETTINGSTAB = 64;
  private static final int LAYOUT_FRAGMENTUSERMANAGEMENT = 65;
  private static final int LAYOUT_FRAGMENTUSERMESSAGECONFIGDETAIL = 66;
  private static final int LAYOUT_FRAGMENTUSERMESSAGESOVERVIEW = 67;
  private static final int LAYOUT_FRAGMENTVIDEO = 68;
  private static final int LAYOUT_FRAGMENTVIDEOPAGER = 69;
  private static final int LAYOUT_FRAGMENTVIDEOTAB = 70;
  private static final int LAYOUT_FRAGMENTVIEWPAGER = 71;
  private static final int LAYOUT_FRAGMENTWELCOME = 72;
  private static final int LAYOUT_INCLUDECONDITIONNODE = 73;
  private static final int LAYOUT_INCLUDEDEVICEDETAILSSCENE = 74;
  private static final int LAYOUT_INCLUDEDEVICEDETAILSSENSOR = 75;
  private static final int LAYOUT_INCLUDEDEVICEDETAILSSETTING = 76;
  private static final int LAYOUT_INCLUDEDRAWERBACK = 77;
  private static final int LAYOUT_INCLUDEDRAWERFRONT = 78;
  private static final int LAYOUT_INCLUDESENSOREXECUTORITEM = 79;
  private static final int LAYOUT_INCLUDEVIDEOOSD = 80;
  private static final int LAYOUT_ITEMACCESSPOINT = 81;
  private static final int LAYOUT_ITEMALARMDETAILSCONDITION = 82;
  private static final int LAYOUT_ITEMALARMDETAILSEXECUTOR = 83;
  private static final int LAYOUT_ITEMBTBITMASK = 84;
  private static final int LAYOUT_ITEMBTINPUTFIELD = 85;
  private static final int LAYOUT_ITEMBTPASSWORD = 86;
  private static final int LAYOUT_ITEMBTSEEKBAR = 87;
  private static final int LAYOUT_ITEMBTSIMPLE = 88;
  private static final int LAYOUT_ITEMBTSPINNER = 89;
  private static final int LAYOUT_ITEMBTTOGGLE = 90;
  private static final int LAYOUT_ITEMBUNDLE = 91;
  private static final int LAYOUT_ITEMBUNDLESLOT = 92;
  private static final int LAYOUT_ITEMCONDITION = 93;
  private static final int LAYOUT_ITEMCONDITIONCONNECTION = 94;
  private static final int LAYOUT_ITEMDEVICEDISCOVERED = 95;
  private static final int LAYOUT_ITEMDEVICESOVERVIEW = 96;
  private static final int LAYOUT_ITEMDRAWERACCESSPOINT = 97;
  private static final int LAYOUT_ITEMENOCEANID = 98;
  private static final int LAYOUT_ITEMFUNCTIONOVERVIEW = 99;
  private static final int LAYOUT_ITEMHEATERSCHEDULESOVERVIEW = 100;
  private static final int LAYOUT_ITEMHEATERSOVERVIEW = 101;
  private static final int LAYOUT_ITEMIMAGEPICKER = 102;
  private static final int LAYOUT_ITEMPAIRINGSPEC = 103;
  private static final int LAYOUT_ITEMPROFILE = 104;
  private static final int LAYOUT_ITEMROOMSOVERVIEW = 105;
  private static final int LAYOUT_ITEMSCENEDELAY = 106;
  private static final int LAYOUT_ITEMSCENEDEVICE = 107;
  private static final int LAYOUT_ITEMSCENESOVERVIEW = 108;
  private static final int LAYOUT_ITEMTILE = 109;
  private static final int LAYOUT_ITEMURIPICKER = 110;
  private static final int LAYOUT_ITEMUSERMANAGEMENT = 111;
  private static final int LAYOUT_ITEMUSERMESSAGESCONFIGOVERVIEW = 112;
  private static final int LAYOUT_ITEMUSERMESSAGESOVERVIEW = 113;
  private static final int LAYOUT_LISTITEMBLUETOOTHDEVICE = 114;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(114);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_button, LAYOUT_DIALOGBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_slider, LAYOUT_DIALOGSLIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.drawer_dashboard, LAYOUT_DRAWERDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_access_point_details, LAYOUT_FRAGMENTACCESSPOINTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_to_room, LAYOUT_FRAGMENTADDTOROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_alarm_details, LAYOUT_FRAGMENTALARMDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_alarm_details_read_only, LAYOUT_FRAGMENTALARMDETAILSREADONLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_alarms_tab, LAYOUT_FRAGMENTALARMSTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bt_device_details, LAYOUT_FRAGMENTBTDEVICEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bt_device_list, LAYOUT_FRAGMENTBTDEVICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bt_generalconfig, LAYOUT_FRAGMENTBTGENERALCONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bt_mscconfig_page, LAYOUT_FRAGMENTBTMSCCONFIGPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_confirm_bundle, LAYOUT_FRAGMENTCONFIRMBUNDLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_connect_access_point, LAYOUT_FRAGMENTCONNECTACCESSPOINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_countdown_timer, LAYOUT_FRAGMENTCOUNTDOWNTIMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_room, LAYOUT_FRAGMENTCREATEROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dashboard_devices_overview, LAYOUT_FRAGMENTDASHBOARDDEVICESOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dashboard_tab, LAYOUT_FRAGMENTDASHBOARDTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dashboard_viewpager, LAYOUT_FRAGMENTDASHBOARDVIEWPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_debugging_options, LAYOUT_FRAGMENTDEBUGGINGOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_define_access_point, LAYOUT_FRAGMENTDEFINEACCESSPOINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_details, LAYOUT_FRAGMENTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_details, LAYOUT_FRAGMENTDEVICEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_details_info_tab, LAYOUT_FRAGMENTDEVICEDETAILSINFOTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_details_settings_tab, LAYOUT_FRAGMENTDEVICEDETAILSSETTINGSTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_devices_overview, LAYOUT_FRAGMENTDEVICESOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_empty, LAYOUT_FRAGMENTEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_flow_success, LAYOUT_FRAGMENTFLOWSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_heater_details, LAYOUT_FRAGMENTHEATERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_heater_schedule_day, LAYOUT_FRAGMENTHEATERSCHEDULEDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_heater_schedule_details, LAYOUT_FRAGMENTHEATERSCHEDULEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_heater_schedules_overview, LAYOUT_FRAGMENTHEATERSCHEDULESOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_identify_actor, LAYOUT_FRAGMENTIDENTIFYACTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_identify_sensor, LAYOUT_FRAGMENTIDENTIFYSENSOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_import_access_point, LAYOUT_FRAGMENTIMPORTACCESSPOINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_challenge, LAYOUT_FRAGMENTLOGINCHALLENGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_pending, LAYOUT_FRAGMENTLOGINPENDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pairing_successful, LAYOUT_FRAGMENTPAIRINGSUCCESSFUL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_password_recovery, LAYOUT_FRAGMENTPASSWORDRECOVERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_picker, LAYOUT_FRAGMENTPROFILEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_prompt_device_name, LAYOUT_FRAGMENTPROMPTDEVICENAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_require_fks_preparations, LAYOUT_FRAGMENTREQUIREFKSPREPARATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_require_pairing_mode, LAYOUT_FRAGMENTREQUIREPAIRINGMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_room_details, LAYOUT_FRAGMENTROOMDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rule_details, LAYOUT_FRAGMENTRULEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_saveable_viewpager, LAYOUT_FRAGMENTSAVEABLEVIEWPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scan_access_point_qr_code, LAYOUT_FRAGMENTSCANACCESSPOINTQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scan_bundle_code, LAYOUT_FRAGMENTSCANBUNDLECODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scan_device_code, LAYOUT_FRAGMENTSCANDEVICECODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scene_details, LAYOUT_FRAGMENTSCENEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scene_details_info_tab, LAYOUT_FRAGMENTSCENEDETAILSINFOTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scene_details_settings_tab, LAYOUT_FRAGMENTSCENEDETAILSSETTINGSTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_device_from_bundle, LAYOUT_FRAGMENTSELECTDEVICEFROMBUNDLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_device_from_list, LAYOUT_FRAGMENTSELECTDEVICEFROMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_msc_device_from_list, LAYOUT_FRAGMENTSELECTMSCDEVICEFROMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setup_access_point, LAYOUT_FRAGMENTSETUPACCESSPOINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sub_condition, LAYOUT_FRAGMENTSUBCONDITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_overview, LAYOUT_FRAGMENTTABOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_test_new_sensor, LAYOUT_FRAGMENTTESTNEWSENSOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_time_condition_details, LAYOUT_FRAGMENTTIMECONDITIONDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_timer_details, LAYOUT_FRAGMENTTIMERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_timer_details_info_tab, LAYOUT_FRAGMENTTIMERDETAILSINFOTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_timer_details_settings_tab, LAYOUT_FRAGMENTTIMERDETAILSSETTINGSTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_management, LAYOUT_FRAGMENTUSERMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_message_config_detail, LAYOUT_FRAGMENTUSERMESSAGECONFIGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_messages_overview, LAYOUT_FRAGMENTUSERMESSAGESOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video, LAYOUT_FRAGMENTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_pager, LAYOUT_FRAGMENTVIDEOPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_tab, LAYOUT_FRAGMENTVIDEOTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_viewpager, LAYOUT_FRAGMENTVIEWPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_welcome, LAYOUT_FRAGMENTWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_condition_node, LAYOUT_INCLUDECONDITIONNODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_device_details_scene, LAYOUT_INCLUDEDEVICEDETAILSSCENE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_device_details_sensor, LAYOUT_INCLUDEDEVICEDETAILSSENSOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_device_details_setting, LAYOUT_INCLUDEDEVICEDETAILSSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_drawer_back, LAYOUT_INCLUDEDRAWERBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_drawer_front, LAYOUT_INCLUDEDRAWERFRONT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_sensor_executor_item, LAYOUT_INCLUDESENSOREXECUTORITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_video_osd, LAYOUT_INCLUDEVIDEOOSD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_access_point, LAYOUT_ITEMACCESSPOINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_alarm_details_condition, LAYOUT_ITEMALARMDETAILSCONDITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_alarm_details_executor, LAYOUT_ITEMALARMDETAILSEXECUTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bt_bitmask, LAYOUT_ITEMBTBITMASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bt_inputfield, LAYOUT_ITEMBTINPUTFIELD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bt_password, LAYOUT_ITEMBTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bt_seekbar, LAYOUT_ITEMBTSEEKBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bt_simple, LAYOUT_ITEMBTSIMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bt_spinner, LAYOUT_ITEMBTSPINNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bt_toggle, LAYOUT_ITEMBTTOGGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bundle, LAYOUT_ITEMBUNDLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bundle_slot, LAYOUT_ITEMBUNDLESLOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_condition, LAYOUT_ITEMCONDITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_condition_connection, LAYOUT_ITEMCONDITIONCONNECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device_discovered, LAYOUT_ITEMDEVICEDISCOVERED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_devices_overview, LAYOUT_ITEMDEVICESOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_drawer_access_point, LAYOUT_ITEMDRAWERACCESSPOINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_en_ocean_id, LAYOUT_ITEMENOCEANID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_function_overview, LAYOUT_ITEMFUNCTIONOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_heater_schedules_overview, LAYOUT_ITEMHEATERSCHEDULESOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_heaters_overview, LAYOUT_ITEMHEATERSOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_image_picker, LAYOUT_ITEMIMAGEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pairing_spec, LAYOUT_ITEMPAIRINGSPEC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_profile, LAYOUT_ITEMPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rooms_overview, LAYOUT_ITEMROOMSOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_scene_delay, LAYOUT_ITEMSCENEDELAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_scene_device, LAYOUT_ITEMSCENEDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_scenes_overview, LAYOUT_ITEMSCENESOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tile, LAYOUT_ITEMTILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_uri_picker, LAYOUT_ITEMURIPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_management, LAYOUT_ITEMUSERMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_messages_config_overview, LAYOUT_ITEMUSERMESSAGESCONFIGOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_messages_overview, LAYOUT_ITEMUSERMESSAGESOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_bluetooth_device, LAYOUT_LISTITEMBLUETOOTHDEVICE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId <= 0) {
      return null;
    }
    final Object tag = view.getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    switch (localizedLayoutId) {
      case LAYOUT_ACTIVITYMAIN:
        if ("layout/activity_main_0".equals(tag)) return new ActivityMainBindingImpl(component, view);
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      case LAYOUT_DIALOGBUTTON:
        if ("layout/dialog_button_0".equals(tag)) return new DialogButtonBindingImpl(component, view);
        throw new IllegalArgumentException("The tag for dialog_button is invalid. Received: " + tag);
      case LAYOUT_DIALOGSLIDER:
        if ("layout/dialog_slider_0".equals(tag)) return new DialogSliderBindingImpl(component, view);
        throw new IllegalArgumentException("The tag for dialog_slider is invalid. Received: " + tag);
      case LAYOUT_DRAWERDASHBOARD:
        if ("layout/drawer_dashboard_0".equals(tag)) return new DrawerDashboardViews(component, view);
        throw new IllegalArgumentException("The tag for drawer_dashboard is invalid. Received: " + tag);
      case LAYOUT_FRAGMENTACCESSPOINTDETAILS:
        if ("layout/fragment_access_point_details_0".equals(tag)) return new AccessPointDetailsViews(component, view);
        throw new IllegalArgumentException("The tag for fragment_access_point_details is invalid. Received: " + tag);
      case LAYOUT_FRAGMENTADDTOROOM:
        if ("layout/fragment_add_to_room_0".equals(tag)) return new AddToRoomViews(component, view);
        throw new IllegalArgumentException("The tag for fragment_add_to_room is invalid. Received: " + tag);
      case LAYOUT_FRAGMENTALARMDETAILS:
        if ("layout/fragment_alarm_details_0".equals(tag)) return new FragmentAlarmDetailsBindingImpl(component, view);
        throw new IllegalArgumentException("The tag for fragment_alarm_details is invalid. Received: " + tag);
      case LAYOUT_FRAGMENTALARMDETAILSREADONLY:
        if ("layout/fragment_alarm_details_read_only_0".equals(tag)) return new FragmentAlarmDetailsReadOnlyBindingImpl(component, view);
        throw new IllegalArgumentException("The tag for fragment_alarm_details_read_only is invalid. Received: " + tag);
      case LAYOUT_FRAGMENTALARMSTAB:
        if ("layout/fragment_alarms_tab_0".equals(tag)) return new FragmentAlarmsTabBindingImpl(component, view);
        throw new IllegalArgumentException("The tag for fragment_alarms_tab is invalid. Received: " + tag);
      case LAYOUT_FRAGMENTBTDEVICEDETAILS:
        if ("layout/fragment_bt_device_details_0".equals(tag)) return new FragmentBtDeviceDetailsBindingImpl(component, view);
        throw new IllegalArgumentException("The tag for fragment_bt_device_details is invalid. Received: " + tag);
      case LAYOUT_FRAGMENTBTDEVICELIST:
        if ("layout/fragment_bt_device_list_0".equals(tag)) return new FragmentBtDeviceListBindingImpl(component, view);
        throw new IllegalArgumentException("The tag for fragment_bt_device_list is invalid. Received: " + tag);
      case LAYOUT_FRAGMENTBTGENERALCONFIG:
        if ("layout/fragment_bt_generalconfig_0".equals(tag)) return new FragmentBtGeneralconfigBindingImpl(component, view);
        throw new IllegalArgumentException("The tag for fragment_bt_generalconfig is invalid. Received: " + tag);
      case LAYOUT_FRAGMENTBTMSCCONFIGPAGE:
        if ("layout/fragment_bt_mscconfig_page_0".equals(tag)) return new FragmentBtMscconfigPageBindingImpl(component, view);
        throw new IllegalArgumentException("The tag for fragment_bt_mscconfig_page is invalid. Received: " + tag);
      case LAYOUT_FRAGMENTCONFIRMBUNDLE:
        if ("layout/fragment_confirm_bundle_0".equals(tag)) return new FragmentConfirmBundleBindingImpl(component, view);
        throw new IllegalArgumentException("The tag for fragment_confirm_bundle is invalid. Received: " + tag);
      case LAYOUT_FRAGMENTCONNECTACCESSPOINT:
        if ("layout/fragment_connect_access_point_0".equals(tag)) return new FragmentConnectAccessPointBindingImpl(component, view);
        throw new IllegalArgumentException("The tag for fragment_connect_access_point is invalid. Received: " + tag);
      case LAYOUT_FRAGMENTCOUNTDOWNTIMER:
        if ("layout/fragment_countdown_timer_0".equals(tag)) return new FragmentCountdownTimerBindingImpl(component, view);
        throw new IllegalArgumentException("The tag for fragment_countdown_timer is invalid. Received: " + tag);
      case LAYOUT_FRAGMENTCREATEROOM:
        if ("layout/fragment_create_room_0".equals(tag)) return new FragmentCreateRoomBindingImpl(component, view);
        throw new IllegalArgumentException("The tag for fragment_create_room is invalid. Received: " + tag);
      case LAYOUT_FRAGMENTDASHBOARDDEVICESOVERVIEW:
        if ("layout/fragment_dashboard_devices_overview_0".equals(tag)) return new FragmentDashboardDevicesOverviewBindingImpl(component, view);
        throw new IllegalArgumentException("The tag for fragment_dashboard_devices_overview is invalid. Received: " + tag);
      case LAYOUT_FRAGMENTDASHBOARDTAB:
        if ("layout/fragment_dashboard_tab_0".equals(tag)) return new FragmentDashboardTabBindingImpl(component, view);
        throw new IllegalArgumentException("The tag for fragment_dashboard_tab is invalid. Received: " + tag);
      case LAYOUT_FRAGMENTDASHBOARDVIEWPAGER:
        if ("layout/fragment_dashboard_viewpager_0".equals(tag)) return new FragmentDashboardViewpagerViews(component, view);
        throw new IllegalArgumentException("The tag for fragment_dashboard_viewpager is invalid. Received: " + tag);
      case LAYOUT_FRAGMENTDEBUGGINGOPTIONS:
        if ("layout/fragment_debugging_options_0".equals(tag)) return new FragmentDebuggingOptionsViews(component, view);
        throw new IllegalArgumentException("The tag for fragment_debugging_options is invalid. Received: " + tag);
      case LAYOUT_FRAGMENTDEFINEACCESSPOINT:
        if ("layout/fragment_define_access_point_0".equals(tag)) return new FragmentDefineAccessPointBindingImpl(component, view);
        throw new IllegalArgumentException("The tag for fragment_define_access_point is invalid. Received: " + tag);
      case LAYOUT_FRAGMENTDETAILS:
        if ("layout/fragment_details_0".equals(tag)) return new FragmentDetailsBindingImpl(component, view);
        throw new IllegalArgumentException("The tag for fragment_details is invalid. Received: " + tag);
      case LAYOUT_FRAGMENTDEVICEDETAILS:
        if ("layout/fragment_device_details_0".equals(tag)) return new FragmentDeviceDetailsBindingImpl(component, view);
        throw new IllegalArgumentException("The tag for fragment_device_details is invalid. Received: " + tag);
      case LAYOUT_FRAGMENTDEVICEDETAILSINFOTAB:
        if ("layout/fragment_device_details_info_tab_0".equals(tag)) return new FragmentDeviceDetailsInfoTabViews(component, view);
        throw new IllegalArgumentException("The tag for fragment_device_details_info_tab is invalid. Received: " + tag);
      case LAYOUT_FRAGMENTDEVICEDETAILSSETTINGSTAB:
        if ("layout/fragment_device_details_settings_tab_0".equals(tag)) return new FragmentDeviceDetailsSettingsTabViews(component, view);
        throw new IllegalArgumentException("The tag for fragment_device_details_settings_tab is invalid. Received: " + tag);
      case LAYOUT_FRAGMENTDEVICESOVERVIEW:
        if ("layout/fragment_devices_overview_0".equals(tag)) return new FragmentDevicesOverviewViews(component, view);
        throw new IllegalArgumentException("The tag for fragment_devices_overview is invalid. Received: " + tag);
      case LAYOUT_FRAGMENTEMPTY:
        if ("layout/fragment_empty_0".equals(tag)) return new FragmentEmptyBindingImpl(component, view);
        throw new IllegalArgumentException("The tag for fragment_empty is invalid. Received: " + tag);
      case LAYOUT_FRAGMENTFLOWSUCCESS:
        if ("layout/fragment_flow_success_0".equals(tag)) return new FragmentFlowSuccessBindingImpl(component, view);
        throw new IllegalArgumentException("The tag for fragment_flow_success is invalid. Received: " + tag);
      case LAYOUT_FRAGMENTHEATERDETAILS:
        if ("layout/fragment_heater_details_0".equals(tag)) return new FragmentHeaterDetailsBindingImpl(component, view);
        throw new IllegalArgumentException("The tag for fragment_heater_details is invalid. Received: " + tag);
      case LAYOUT_FRAGMENTHEATERSCHEDULEDAY:
        if ("layout/fragment_heater_schedule_day_0".equals(tag)) return new FragmentHeaterScheduleDayBindingImpl(component, view);
        throw new IllegalArgumentException("The tag for fragment_heater_schedule_day is invalid. Received: " + tag);
      case LAYOUT_FRAGMENTHEATERSCHEDULEDETAILS:
        if ("layout/fragment_heater_schedule_details_0".equals(tag)) return new FragmentHeaterScheduleDetailsBindingImpl(component, view);
        throw new IllegalArgumentException("The tag for fragment_heater_schedule_details is invalid. Received: " + tag);
      case LAYOUT_FRAGMENTHEATERSCHEDULESOVERVIEW:
        if ("layout/fragment_heater_schedules_overview_0".equals(tag)) return new FragmentHeaterSchedulesOverviewBindingImpl(component, view);
        throw new IllegalArgumentException("The tag for fragment_heater_schedules_overview is invalid. Received: " + tag);
      case LAYOUT_FRAGMENTIDENTIFYACTOR:
        if ("layout/fragment_identify_actor_0".equals(tag)) return new FragmentIdentifyActorBindingImpl(component, view);
        throw new IllegalArgumentException("The tag for fragment_identify_actor is invalid. Received: " + tag);
      case LAYOUT_FRAGMENTIDENTIFYSENSOR:
        if ("layout/fragment_identify_sensor_0".equals(tag)) return new FragmentIdentifySensorViews(component, view);
        throw new IllegalArgumentException("The tag for fragment_identify_sensor is invalid. Received: " + tag);
      case LAYOUT_FRAGMENTIMPORTACCESSPOINT:
        if ("layout/fragment_import_access_point_0".equals(tag)) return new ImportAccessPointViews(component, view);
        throw new IllegalArgumentException("The tag for fragment_import_access_point is invalid. Received: " + tag);
      case LAYOUT_FRAGMENTLOGINCHALLENGE:
        if ("layout/fragment_login_challenge_0".equals(tag)) return new FragmentLoginChallengeViews(component, view);
        throw new IllegalArgumentException("The tag for fragment_login_challenge is invalid. Received: " + tag);
      case LAYOUT_FRAGMENTLOGINPENDING:
        if ("layout/fragment_login_pending_0".equals(tag)) return new LoginPendingFragmentViews(component, view);
        throw new IllegalArgumentException("The tag for fragment_login_pending is invalid. Received: " + tag);
      case LAYOUT_FRAGMENTPAIRINGSUCCESSFUL:
        if ("layout/fragment_pairing_successful_0".equals(tag)) return new FragmentPairingSuccessfulBindingImpl(component, view);
        throw new IllegalArgumentException("The tag for fragment_pairing_successful is invalid. Received: " + tag);
      case LAYOUT_FRAGMENTPASSWORDRECOVERY:
        if ("layout/fragment_password_recovery_0".equals(tag)) return new FragmentPasswordRecoveryBindingImpl(component, view);
        throw new IllegalArgumentException("The tag for fragment_password_recovery is invalid. Received: " + tag);
      case LAYOUT_FRAGMENTPROFILEPICKER:
        if ("layout/fragment_profile_picker_0".equals(tag)) return new FragmentProfilePickerBindingImpl(component, view);
        throw new IllegalArgumentException("The tag for fragment_profile_picker is invalid. Received: " + tag);
      case LAYOUT_FRAGMENTPROMPTDEVICENAME:
        if ("layout/fragment_prompt_device_name_0".equals(tag)) return new FragmentPromptDeviceNameBindingImpl(component, view);
        throw new IllegalArgumentException("The tag for fragment_prompt_device_name is invalid. Received: " + tag);
      case LAYOUT_FRAGMENTREQUIREFKSPREPARATIONS:
        if ("layout/fragment_require_fks_preparations_0".equals(tag)) return new FragmentRequireFksPreparationsBindingImpl(component, view);
        throw new IllegalArgumentException("The tag for fragment_require_fks_preparations is invalid. Received: " + tag);
      case LAYOUT_FRAGMENTREQUIREPAIRINGMODE:
        if ("layout/fragment_require_pairing_mode_0".equals(tag)) return new FragmentRequirePairingModeBindingImpl(component, view);
        throw new IllegalArgumentException("The tag for fragment_require_pairing_mode is invalid. Received: " + tag);
      case LAYOUT_FRAGMENTROOMDETAILS:
        if ("layout/fragment_room_details_0".equals(tag)) return new FragmentRoomDetailsBindingImpl(component, view);
        throw new IllegalArgumentException("The tag for fragment_room_details is invalid. Received: " + tag);
      case LAYOUT_FRAGMENTRULEDETAILS:
        if ("layout/fragment_rule_details_0".equals(tag)) return new FragmentRuleDetailsBindingImpl(component, view);
        throw new IllegalArgumentException("The tag for fragment_rule_details is invalid. Received: " + tag);
      case LAYOUT_FRAGMENTSAVEABLEVIEWPAGER:
        if ("layout/fragment_saveable_viewpager_0".equals(tag)) return new FragmentSaveableViewpagerBindingImpl(component, view);
        throw new IllegalArgumentException("The tag for fragment_saveable_viewpager is invalid. Received: " + tag);
      case LAYOUT_FRAGMENTSCANACCESSPOINTQRCODE:
        if ("layout/fragment_scan_access_point_qr_code_0".equals(tag)) return new FragmentScanAccessPointQrCodeViews(component, view);
        throw new IllegalArgumentException("The tag for fragment_scan_access_point_qr_code is invalid. Received: " + tag);
      case LAYOUT_FRAGMENTSCANBUNDLECODE:
        if ("layout/fragment_scan_bundle_code_0".equals(tag)) return new FragmentScanBundleCodeViews(component, view);
        throw new IllegalArgumentException("The tag for fragment_scan_bundle_code is invalid. Received: " + tag);
      case LAYOUT_FRAGMENTSCANDEVICECODE:
        if ("layout/fragment_scan_device_code_0".equals(tag)) return new FragmentScanDeviceCodeViews(component, view);
        throw new IllegalArgumentException("The tag for fragment_scan_device_code is invalid. Received: " + tag);
      case LAYOUT_FRAGMENTSCENEDETAILS:
        if ("layout/fragment_scene_details_0".equals(tag)) return new FragmentSceneDetailsViews(component, view);
        throw new IllegalArgumentException("The tag for fragment_scene_details is invalid. Received: " + tag);
      case LAYOUT_FRAGMENTSCENEDETAILSINFOTAB:
        if ("layout/fragment_scene_details_info_tab_0".equals(tag)) return new FragmentSceneDetailsInfoTabBindingImpl(component, view);
        throw new IllegalArgumentException("The tag for fragment_scene_details_info_tab is invalid. Received: " + tag);
      case LAYOUT_FRAGMENTSCENEDETAILSSETTINGSTAB:
        if ("layout/fragment_scene_details_settings_tab_0".equals(tag)) return new FragmentSceneDetailsSettingsTabBindingImpl(component, view);
        throw new IllegalArgumentException("The tag for fragment_scene_details_settings_tab is invalid. Received: " + tag);
      case LAYOUT_FRAGMENTSELECTDEVICEFROMBUNDLE:
        if ("layout/fragment_select_device_from_bundle_0".equals(tag)) return new FragmentSelectDeviceFromBundleBindingImpl(component, view);
        throw new IllegalArgumentException("The tag for fragment_select_device_from_bundle is invalid. Received: " + tag);
      case LAYOUT_FRAGMENTSELECTDEVICEFROMLIST:
        if ("layout/fragment_select_device_from_list_0".equals(tag)) return new SelectDeviceFromListFragmentViews(component, view);
        throw new IllegalArgumentException("The tag for fragment_select_device_from_list is invalid. Received: " + tag);
      case LAYOUT_FRAGMENTSELECTMSCDEVICEFROMLIST:
        if ("layout/fragment_select_msc_device_from_list_0".equals(tag)) return new SelectMscDeviceFromListFragmentViews(component, view);
        throw new IllegalArgumentException("The tag for fragment_select_msc_device_from_list is invalid. Received: " + tag);
      case LAYOUT_FRAGMENTSETUPACCESSPOINT:
        if ("layout/fragment_setup_access_point_0".equals(tag)) return new SetupAccessPointFragmentViews(component, view);
        throw new IllegalArgumentException("The tag for fragment_setup_access_point is invalid. Received: " + tag);
      case LAYOUT_FRAGMENTSUBCONDITION:
        if ("layout/fragment_sub_condition_0".equals(tag)) return new SubConditionViews(component, view);
        throw new IllegalArgumentException("The tag for fragment_sub_condition is invalid. Received: " + tag);
      case LAYOUT_FRAGMENTTABOVERVIEW:
        if ("layout/fragment_tab_overview_0".equals(tag)) return new TabOverviewViews(component, view);
        throw new IllegalArgumentException("The tag for fragment_tab_overview is invalid. Received: " + tag);
      case LAYOUT_FRAGMENTTESTNEWSENSOR:
        if ("layout/fragment_test_new_sensor_0".equals(tag)) return new FragmentTestNewSensorViews(component, view);
        throw new IllegalArgumentException("The tag for fragment_test_new_sensor is invalid. Received: " + tag);
      case LAYOUT_FRAGMENTTIMECONDITIONDETAILS:
        if ("layout/fragment_time_condition_details_0".equals(tag)) return new FragmentTimeConditionDetailsBindingImpl(component, view);
        throw new IllegalArgumentException("The tag for fragment_time_condition_details is invalid. Received: " + tag);
      case LAYOUT_FRAGMENTTIMERDETAILS:
        if ("layout/fragment_timer_details_0".equals(tag)) return new FragmentTimerDetailsBindingImpl(component, view);
        throw new IllegalArgumentException("The tag for fragment_timer_details is invalid. Received: " + tag);
      case LAYOUT_FRAGMENTTIMERDETAILSINFOTAB:
        if ("layout/fragment_timer_details_info_tab_0".equals(tag)) return new FragmentTimerDetailsInfoTabViews(component, view);
        throw new IllegalArgumentException("The tag for fragment_timer_details_info_tab is invalid. Received: " + tag);
      case LAYOUT_FRAGMENTTIMERDETAILSSETTINGSTAB:
        if ("layout/fragment_timer_details_settings_tab_0".equals(tag)) return new FragmentTimerDetailsSettingsTabBindingImpl(component, view);
        throw new IllegalArgumentException("The tag for fragment_timer_details_settings_tab is invalid. Received: " + tag);
      case LAYOUT_FRAGMENTUSERMANAGEMENT:
        if ("layout/fragment_user_management_0".equals(tag)) return new FragmentUserManagementBindingImpl(component, view);
        throw new IllegalArgumentException("The tag for fragment_user_management is invalid. Received: " + tag);
      case LAYOUT_FRAGMENTUSERMESSAGECONFIGDETAIL:
        if ("layout/fragment_user_message_config_detail_0".equals(tag)) return new FragmentUserMessageConfigDetailBindingImpl(component, view);
        throw new IllegalArgumentException("The tag for fragment_user_message_config_detail is invalid. Received: " + tag);
      case LAYOUT_FRAGMENTUSERMESSAGESOVERVIEW:
        if ("layout/fragment_user_messages_overview_0".equals(tag)) return new FragmentUserMessagesOverviewBindingImpl(component, view);
        throw new IllegalArgumentException("The tag for fragment_user_messages_overview is invalid. Received: " + tag);
      case LAYOUT_FRAGMENTVIDEO:
        if ("layout/fragment_video_0".equals(tag)) return new FragmentVideoBindingImpl(component, view);
        throw new IllegalArgumentException("The tag for fragment_video is invalid. Received: " + tag);
      case LAYOUT_FRAGMENTVIDEOPAGER:
        if ("layout/fragment_video_pager_0".equals(tag)) return new FragmentVideoPagerBindingImpl(component, view);
        throw new IllegalArgumentException("The tag for fragment_video_pager is invalid. Received: " + tag);
      case LAYOUT_FRAGMENTVIDEOTAB:
        if ("layout/fragment_video_tab_0".equals(tag)) return new FragmentVideoTabBindingImpl(component, view);
        throw new IllegalArgumentException("The tag for fragment_video_tab is invalid. Received: " + tag);
      case LAYOUT_FRAGMENTVIEWPAGER:
        if ("layout/fragment_viewpager_0".equals(tag)) return new FragmentViewpagerBindingImpl(component, view);
        throw new IllegalArgumentException("The tag for fragment_viewpager is invalid. Received: " + tag);
      case LAYOUT_FRAGMENTWELCOME:
        if ("layout/fragment_welcome_0".equals(tag)) return new FragmentWelcomeBindingImpl(component, view);
        throw new IllegalArgumentException("The tag for fragment_welcome is invalid. Received: " + tag);
      case LAYOUT_INCLUDECONDITIONNODE:
        if ("layout/include_condition_node_0".equals(tag)) return new IncludeConditionNodeBindingImpl(component, view);
        throw new IllegalArgumentException("The tag for include_condition_node is invalid. Received: " + tag);
      case LAYOUT_INCLUDEDEVICEDETAILSSCENE:
        if ("layout/include_device_details_scene_0".equals(tag)) return new IncludeDeviceDetailsSceneBindingImpl(component, view);
        throw new IllegalArgumentException("The tag for include_device_details_scene is invalid. Received: " + tag);
      case LAYOUT_INCLUDEDEVICEDETAILSSENSOR:
        if ("layout/include_device_details_sensor_0".equals(tag)) return new IncludeDeviceDetailsSensorBindingImpl(component, view);
        throw new IllegalArgumentException("The tag for include_device_details_sensor is invalid. Received: " + tag);
      case LAYOUT_INCLUDEDEVICEDETAILSSETTING:
        if ("layout/include_device_details_setting_0".equals(tag)) return new IncludeDeviceDetailsSettingBindingImpl(component, view);
        throw new IllegalArgumentException("The tag for include_device_details_setting is invalid. Received: " + tag);
      case LAYOUT_INCLUDEDRAWERBACK:
        if ("layout/include_drawer_back_0".equals(tag)) return new IncludeDrawerBackViews(component, view);
        throw new IllegalArgumentException("The tag for include_drawer_back is invalid. Received: " + tag);
      case LAYOUT_INCLUDEDRAWERFRONT:
        if ("layout/include_drawer_front_0".equals(tag)) return new IncludeDrawerFrontBindingImpl(component, view);
        throw new IllegalArgumentException("The tag for include_drawer_front is invalid. Received: " + tag);
      case LAYOUT_INCLUDESENSOREXECUTORITEM:
        if ("layout/include_sensor_executor_item_0".equals(tag)) return new IncludeSensorExecutorItemBindingImpl(component, view);
        throw new IllegalArgumentException("The tag for include_sensor_executor_item is invalid. Received: " + tag);
      case LAYOUT_INCLUDEVIDEOOSD:
        if ("layout/include_video_osd_0".equals(tag)) return new IncludeVideoOsdBindingImpl(component, view);
        throw new IllegalArgumentException("The tag for include_video_osd is invalid. Received: " + tag);
      case LAYOUT_ITEMACCESSPOINT:
        if ("layout/item_access_point_0".equals(tag)) return new ItemAccessPointBindingImpl(component, view);
        throw new IllegalArgumentException("The tag for item_access_point is invalid. Received: " + tag);
      case LAYOUT_ITEMALARMDETAILSCONDITION:
        if ("layout/item_alarm_details_condition_0".equals(tag)) return new ItemAlarmDetailsConditionBindingImpl(component, view);
        throw new IllegalArgumentException("The tag for item_alarm_details_condition is invalid. Received: " + tag);
      case LAYOUT_ITEMALARMDETAILSEXECUTOR:
        if ("layout/item_alarm_details_executor_0".equals(tag)) return new ItemAlarmDetailsExecutorBindingImpl(component, view);
        throw new IllegalArgumentException("The tag for item_alarm_details_executor is invalid. Received: " + tag);
      case LAYOUT_ITEMBTBITMASK:
        if ("layout/item_bt_bitmask_0".equals(tag)) return new ItemBtBitmaskBindingImpl(component, view);
        throw new IllegalArgumentException("The tag for item_bt_bitmask is invalid. Received: " + tag);
      case LAYOUT_ITEMBTINPUTFIELD:
        if ("layout/item_bt_inputfield_0".equals(tag)) return new ItemBtInputfieldBindingImpl(component, view);
        throw new IllegalArgumentException("The tag for item_bt_inputfield is invalid. Received: " + tag);
      case LAYOUT_ITEMBTPASSWORD:
        if ("layout/item_bt_password_0".equals(tag)) return new ItemBtPasswordBindingImpl(component, view);
        throw new IllegalArgumentException("The tag for item_bt_password is invalid. Received: " + tag);
      case LAYOUT_ITEMBTSEEKBAR:
        if ("layout/item_bt_seekbar_0".equals(tag)) return new ItemBtSeekbarBindingImpl(component, view);
        throw new IllegalArgumentException("The tag for item_bt_seekbar is invalid. Received: " + tag);
      case LAYOUT_ITEMBTSIMPLE:
        if ("layout/item_bt_simple_0".equals(tag)) return new ItemBtSimpleBindingImpl(component, view);
        throw new IllegalArgumentException("The tag for item_bt_simple is invalid. Received: " + tag);
      case LAYOUT_ITEMBTSPINNER:
        if ("layout/item_bt_spinner_0".equals(tag)) return new ItemBtSpinnerBindingImpl(component, view);
        throw new IllegalArgumentException("The tag for item_bt_spinner is invalid. Received: " + tag);
      case LAYOUT_ITEMBTTOGGLE:
        if ("layout/item_bt_toggle_0".equals(tag)) return new ItemBtToggleBindingImpl(component, view);
        throw new IllegalArgumentException("The tag for item_bt_toggle is invalid. Received: " + tag);
      case LAYOUT_ITEMBUNDLE:
        if ("layout/item_bundle_0".equals(tag)) return new ItemBundleBindingImpl(component, view);
        throw new IllegalArgumentException("The tag for item_bundle is invalid. Received: " + tag);
      case LAYOUT_ITEMBUNDLESLOT:
        if ("layout/item_bundle_slot_0".equals(tag)) return new ItemBundleSlotBindingImpl(component, view);
        throw new IllegalArgumentException("The tag for item_bundle_slot is invalid. Received: " + tag);
      case LAYOUT_ITEMCONDITION:
        if ("layout/item_condition_0".equals(tag)) return new ItemConditionBindingImpl(component, view);
        throw new IllegalArgumentException("The tag for item_condition is invalid. Received: " + tag);
      case LAYOUT_ITEMCONDITIONCONNECTION:
        if ("layout/item_condition_connection_0".equals(tag)) return new ItemConditionConnectionBindingImpl(component, view);
        throw new IllegalArgumentException("The tag for item_condition_connection is invalid. Received: " + tag);
      case LAYOUT_ITEMDEVICEDISCOVERED:
        if ("layout/item_device_discovered_0".equals(tag)) return new ItemDeviceDiscoveredBindingImpl(component, view);
        throw new IllegalArgumentException("The tag for item_device_discovered is invalid. Received: " + tag);
      case LAYOUT_ITEMDEVICESOVERVIEW:
        if ("layout/item_devices_overview_0".equals(tag)) return new ItemDevicesOverviewBindingImpl(component, view);
        throw new IllegalArgumentException("The tag for item_devices_overview is invalid. Received: " + tag);
      case LAYOUT_ITEMDRAWERACCESSPOINT:
        if ("layout/item_drawer_access_point_0".equals(tag)) return new ItemDrawerAccessPointBindingImpl(component, view);
        throw new IllegalArgumentException("The tag for item_drawer_access_point is invalid. Received: " + tag);
      case LAYOUT_ITEMENOCEANID:
        if ("layout/item_en_ocean_id_0".equals(tag)) return new ItemEnOceanIdBindingImpl(component, view);
        throw new IllegalArgumentException("The tag for item_en_ocean_id is invalid. Received: " + tag);
      case LAYOUT_ITEMFUNCTIONOVERVIEW:
        if ("layout/item_function_overview_0".equals(tag)) return new ItemFunctionOverviewBindingImpl(component, view);
        throw new IllegalArgumentException("The tag for item_function_overview is invalid. Received: " + tag);
      case LAYOUT_ITEMHEATERSCHEDULESOVERVIEW:
        if ("layout/item_heater_schedules_overview_0".equals(tag)) return new ItemHeaterSchedulesOverviewBindingImpl(component, view);
        throw new IllegalArgumentException("The tag for item_heater_schedules_overview is invalid. Received: " + tag);
      case LAYOUT_ITEMHEATERSOVERVIEW:
        if ("layout/item_heaters_overview_0".equals(tag)) return new ItemHeatersOverviewBindingImpl(component, view);
        throw new IllegalArgumentException("The tag for item_heaters_overview is invalid. Received: " + tag);
      case LAYOUT_ITEMIMAGEPICKER:
        if ("layout/item_image_picker_0".equals(tag)) return new ItemImagePickerBindingImpl(component, view);
        throw new IllegalArgumentException("The tag for item_image_picker is invalid. Received: " + tag);
      case LAYOUT_ITEMPAIRINGSPEC:
        if ("layout/item_pairing_spec_0".equals(tag)) return new ItemPairingSpecBindingImpl(component, view);
        throw new IllegalArgumentException("The tag for item_pairing_spec is invalid. Received: " + tag);
      case LAYOUT_ITEMPROFILE:
        if ("layout/item_profile_0".equals(tag)) return new ItemProfileViews(component, view);
        throw new IllegalArgumentException("The tag for item_profile is invalid. Received: " + tag);
      case LAYOUT_ITEMROOMSOVERVIEW:
        if ("layout/item_rooms_overview_0".equals(tag)) return new RoomsOverviewItemViews(component, view);
        throw new IllegalArgumentException("The tag for item_rooms_overview is invalid. Received: " + tag);
      case LAYOUT_ITEMSCENEDELAY:
        if ("layout/item_scene_delay_0".equals(tag)) return new SceneDelayItemViews(component, view);
        throw new IllegalArgumentException("The tag for item_scene_delay is invalid. Received: " + tag);
      case LAYOUT_ITEMSCENEDEVICE:
        if ("layout/item_scene_device_0".equals(tag)) return new ItemSceneDeviceBindingImpl(component, view);
        throw new IllegalArgumentException("The tag for item_scene_device is invalid. Received: " + tag);
      case LAYOUT_ITEMSCENESOVERVIEW:
        if ("layout/item_scenes_overview_0".equals(tag)) return new ItemScenesOverviewBindingImpl(component, view);
        throw new IllegalArgumentException("The tag for item_scenes_overview is invalid. Received: " + tag);
      case LAYOUT_ITEMTILE:
        if ("layout/item_tile_0".equals(tag)) return new ItemTileBindingImpl(component, view);
        throw new IllegalArgumentException("The tag for item_tile is invalid. Received: " + tag);
      case LAYOUT_ITEMURIPICKER:
        if ("layout/item_uri_picker_0".equals(tag)) return new ItemUriPickerBindingImpl(component, view);
        throw new IllegalArgumentException("The tag for item_uri_picker is invalid. Received: " + tag);
      case LAYOUT_ITEMUSERMANAGEMENT:
        if ("layout/item_user_management_0".equals(tag)) return new ItemUserManagementBindingImpl(component, view);
        throw new IllegalArgumentException("The tag for item_user_management is invalid. Received: " + tag);
      case LAYOUT_ITEMUSERMESSAGESCONFIGOVERVIEW:
        if ("layout/item_user_messages_config_overview_0".equals(tag)) return new ItemUserMessagesConfigOverviewBindingImpl(component, view);
        throw new IllegalArgumentException("The tag for item_user_messages_config_overview is invalid. Received: " + tag);
      case LAYOUT_ITEMUSERMESSAGESOVERVIEW:
        if ("layout/item_user_messages_overview_0".equals(tag)) return new ItemUserMessagesOverviewBindingImpl(component, view);
        throw new IllegalArgumentException("The tag for item_user_messages_overview is invalid. Received: " + tag);
      case LAYOUT_LISTITEMBLUETOOTHDEVICE:
        if ("layout/list_item_bluetooth_device_0".equals(tag)) return new ListItemBluetoothDeviceBindingImpl(component, view);
        throw new IllegalArgumentException("The tag for list_item_bluetooth_device is invalid. Received: " + tag);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // None of these layouts has a <merge> root, so there is never more than one root view.
    return views == null || views.length != 1 ? null : getDataBinder(component, views[0], layoutId);
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer id = InnerLayoutIdLookup.sKeys.get(tag);
    return id == null ? 0 : id;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The ids' names come from com.daldalix.app.DataBinderMapperImpl.
    return null;
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<>(114);
    static {
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/dialog_button_0", R.layout.dialog_button);
      sKeys.put("layout/dialog_slider_0", R.layout.dialog_slider);
      sKeys.put("layout/drawer_dashboard_0", R.layout.drawer_dashboard);
      sKeys.put("layout/fragment_access_point_details_0", R.layout.fragment_access_point_details);
      sKeys.put("layout/fragment_add_to_room_0", R.layout.fragment_add_to_room);
      sKeys.put("layout/fragment_alarm_details_0", R.layout.fragment_alarm_details);
      sKeys.put("layout/fragment_alarm_details_read_only_0", R.layout.fragment_alarm_details_read_only);
      sKeys.put("layout/fragment_alarms_tab_0", R.layout.fragment_alarms_tab);
      sKeys.put("layout/fragment_bt_device_details_0", R.layout.fragment_bt_device_details);
      sKeys.put("layout/fragment_bt_device_list_0", R.layout.fragment_bt_device_list);
      sKeys.put("layout/fragment_bt_generalconfig_0", R.layout.fragment_bt_generalconfig);
      sKeys.put("layout/fragment_bt_mscconfig_page_0", R.layout.fragment_bt_mscconfig_page);
      sKeys.put("layout/fragment_confirm_bundle_0", R.layout.fragment_confirm_bundle);
      sKeys.put("layout/fragment_connect_access_point_0", R.layout.fragment_connect_access_point);
      sKeys.put("layout/fragment_countdown_timer_0", R.layout.fragment_countdown_timer);
      sKeys.put("layout/fragment_create_room_0", R.layout.fragment_create_room);
      sKeys.put("layout/fragment_dashboard_devices_overview_0", R.layout.fragment_dashboard_devices_overview);
      sKeys.put("layout/fragment_dashboard_tab_0", R.layout.fragment_dashboard_tab);
      sKeys.put("layout/fragment_dashboard_viewpager_0", R.layout.fragment_dashboard_viewpager);
      sKeys.put("layout/fragment_debugging_options_0", R.layout.fragment_debugging_options);
      sKeys.put("layout/fragment_define_access_point_0", R.layout.fragment_define_access_point);
      sKeys.put("layout/fragment_details_0", R.layout.fragment_details);
      sKeys.put("layout/fragment_device_details_0", R.layout.fragment_device_details);
      sKeys.put("layout/fragment_device_details_info_tab_0", R.layout.fragment_device_details_info_tab);
      sKeys.put("layout/fragment_device_details_settings_tab_0", R.layout.fragment_device_details_settings_tab);
      sKeys.put("layout/fragment_devices_overview_0", R.layout.fragment_devices_overview);
      sKeys.put("layout/fragment_empty_0", R.layout.fragment_empty);
      sKeys.put("layout/fragment_flow_success_0", R.layout.fragment_flow_success);
      sKeys.put("layout/fragment_heater_details_0", R.layout.fragment_heater_details);
      sKeys.put("layout/fragment_heater_schedule_day_0", R.layout.fragment_heater_schedule_day);
      sKeys.put("layout/fragment_heater_schedule_details_0", R.layout.fragment_heater_schedule_details);
      sKeys.put("layout/fragment_heater_schedules_overview_0", R.layout.fragment_heater_schedules_overview);
      sKeys.put("layout/fragment_identify_actor_0", R.layout.fragment_identify_actor);
      sKeys.put("layout/fragment_identify_sensor_0", R.layout.fragment_identify_sensor);
      sKeys.put("layout/fragment_import_access_point_0", R.layout.fragment_import_access_point);
      sKeys.put("layout/fragment_login_challenge_0", R.layout.fragment_login_challenge);
      sKeys.put("layout/fragment_login_pending_0", R.layout.fragment_login_pending);
      sKeys.put("layout/fragment_pairing_successful_0", R.layout.fragment_pairing_successful);
      sKeys.put("layout/fragment_password_recovery_0", R.layout.fragment_password_recovery);
      sKeys.put("layout/fragment_profile_picker_0", R.layout.fragment_profile_picker);
      sKeys.put("layout/fragment_prompt_device_name_0", R.layout.fragment_prompt_device_name);
      sKeys.put("layout/fragment_require_fks_preparations_0", R.layout.fragment_require_fks_preparations);
      sKeys.put("layout/fragment_require_pairing_mode_0", R.layout.fragment_require_pairing_mode);
      sKeys.put("layout/fragment_room_details_0", R.layout.fragment_room_details);
      sKeys.put("layout/fragment_rule_details_0", R.layout.fragment_rule_details);
      sKeys.put("layout/fragment_saveable_viewpager_0", R.layout.fragment_saveable_viewpager);
      sKeys.put("layout/fragment_scan_access_point_qr_code_0", R.layout.fragment_scan_access_point_qr_code);
      sKeys.put("layout/fragment_scan_bundle_code_0", R.layout.fragment_scan_bundle_code);
      sKeys.put("layout/fragment_scan_device_code_0", R.layout.fragment_scan_device_code);
      sKeys.put("layout/fragment_scene_details_0", R.layout.fragment_scene_details);
      sKeys.put("layout/fragment_scene_details_info_tab_0", R.layout.fragment_scene_details_info_tab);
      sKeys.put("layout/fragment_scene_details_settings_tab_0", R.layout.fragment_scene_details_settings_tab);
      sKeys.put("layout/fragment_select_device_from_bundle_0", R.layout.fragment_select_device_from_bundle);
      sKeys.put("layout/fragment_select_device_from_list_0", R.layout.fragment_select_device_from_list);
      sKeys.put("layout/fragment_select_msc_device_from_list_0", R.layout.fragment_select_msc_device_from_list);
      sKeys.put("layout/fragment_setup_access_point_0", R.layout.fragment_setup_access_point);
      sKeys.put("layout/fragment_sub_condition_0", R.layout.fragment_sub_condition);
      sKeys.put("layout/fragment_tab_overview_0", R.layout.fragment_tab_overview);
      sKeys.put("layout/fragment_test_new_sensor_0", R.layout.fragment_test_new_sensor);
      sKeys.put("layout/fragment_time_condition_details_0", R.layout.fragment_time_condition_details);
      sKeys.put("layout/fragment_timer_details_0", R.layout.fragment_timer_details);
      sKeys.put("layout/fragment_timer_details_info_tab_0", R.layout.fragment_timer_details_info_tab);
      sKeys.put("layout/fragment_timer_details_settings_tab_0", R.layout.fragment_timer_details_settings_tab);
      sKeys.put("layout/fragment_user_management_0", R.layout.fragment_user_management);
      sKeys.put("layout/fragment_user_message_config_detail_0", R.layout.fragment_user_message_config_detail);
      sKeys.put("layout/fragment_user_messages_overview_0", R.layout.fragment_user_messages_overview);
      sKeys.put("layout/fragment_video_0", R.layout.fragment_video);
      sKeys.put("layout/fragment_video_pager_0", R.layout.fragment_video_pager);
      sKeys.put("layout/fragment_video_tab_0", R.layout.fragment_video_tab);
      sKeys.put("layout/fragment_viewpager_0", R.layout.fragment_viewpager);
      sKeys.put("layout/fragment_welcome_0", R.layout.fragment_welcome);
      sKeys.put("layout/include_condition_node_0", R.layout.include_condition_node);
      sKeys.put("layout/include_device_details_scene_0", R.layout.include_device_details_scene);
      sKeys.put("layout/include_device_details_sensor_0", R.layout.include_device_details_sensor);
      sKeys.put("layout/include_device_details_setting_0", R.layout.include_device_details_setting);
      sKeys.put("layout/include_drawer_back_0", R.layout.include_drawer_back);
      sKeys.put("layout/include_drawer_front_0", R.layout.include_drawer_front);
      sKeys.put("layout/include_sensor_executor_item_0", R.layout.include_sensor_executor_item);
      sKeys.put("layout/include_video_osd_0", R.layout.include_video_osd);
      sKeys.put("layout/item_access_point_0", R.layout.item_access_point);
      sKeys.put("layout/item_alarm_details_condition_0", R.layout.item_alarm_details_condition);
      sKeys.put("layout/item_alarm_details_executor_0", R.layout.item_alarm_details_executor);
      sKeys.put("layout/item_bt_bitmask_0", R.layout.item_bt_bitmask);
      sKeys.put("layout/item_bt_inputfield_0", R.layout.item_bt_inputfield);
      sKeys.put("layout/item_bt_password_0", R.layout.item_bt_password);
      sKeys.put("layout/item_bt_seekbar_0", R.layout.item_bt_seekbar);
      sKeys.put("layout/item_bt_simple_0", R.layout.item_bt_simple);
      sKeys.put("layout/item_bt_spinner_0", R.layout.item_bt_spinner);
      sKeys.put("layout/item_bt_toggle_0", R.layout.item_bt_toggle);
      sKeys.put("layout/item_bundle_0", R.layout.item_bundle);
      sKeys.put("layout/item_bundle_slot_0", R.layout.item_bundle_slot);
      sKeys.put("layout/item_condition_0", R.layout.item_condition);
      sKeys.put("layout/item_condition_connection_0", R.layout.item_condition_connection);
      sKeys.put("layout/item_device_discovered_0", R.layout.item_device_discovered);
      sKeys.put("layout/item_devices_overview_0", R.layout.item_devices_overview);
      sKeys.put("layout/item_drawer_access_point_0", R.layout.item_drawer_access_point);
      sKeys.put("layout/item_en_ocean_id_0", R.layout.item_en_ocean_id);
      sKeys.put("layout/item_function_overview_0", R.layout.item_function_overview);
      sKeys.put("layout/item_heater_schedules_overview_0", R.layout.item_heater_schedules_overview);
      sKeys.put("layout/item_heaters_overview_0", R.layout.item_heaters_overview);
      sKeys.put("layout/item_image_picker_0", R.layout.item_image_picker);
      sKeys.put("layout/item_pairing_spec_0", R.layout.item_pairing_spec);
      sKeys.put("layout/item_profile_0", R.layout.item_profile);
      sKeys.put("layout/item_rooms_overview_0", R.layout.item_rooms_overview);
      sKeys.put("layout/item_scene_delay_0", R.layout.item_scene_delay);
      sKeys.put("layout/item_scene_device_0", R.layout.item_scene_device);
      sKeys.put("layout/item_scenes_overview_0", R.layout.item_scenes_overview);
      sKeys.put("layout/item_tile_0", R.layout.item_tile);
      sKeys.put("layout/item_uri_picker_0", R.layout.item_uri_picker);
      sKeys.put("layout/item_user_management_0", R.layout.item_user_management);
      sKeys.put("layout/item_user_messages_config_overview_0", R.layout.item_user_messages_config_overview);
      sKeys.put("layout/item_user_messages_overview_0", R.layout.item_user_messages_overview);
      sKeys.put("layout/list_item_bluetooth_device_0", R.layout.list_item_bluetooth_device);
    }
  }

  /** DrawerDashboardBinding for drawer_dashboard: the views by id, the variables held for the code that reads them. */
  private static final class DrawerDashboardViews extends DrawerDashboardBinding {
    DrawerDashboardViews(DataBindingComponent component, View root) {
      super(component, root, 0,
          root.findViewById(R.id.fl_drawer_back_holder),
          root.findViewById(R.id.fl_drawer_front_holder),
          root.findViewById(R.id.ll_subtitle_area),
          root.findViewById(R.id.tv_name),
          root.findViewById(R.id.tv_user_name));
      setRootTag(root);
    }

    @Override
    public void setModel(com.daldalix.ui.session.client.ClientNameViewModel model) {
      this.mModel = model;
      notifyPropertyChanged(BR.model);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
      if (variableId == BR.model) {
        setModel((com.daldalix.ui.session.client.ClientNameViewModel) variable);
        return true;
      }
      return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
      return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
    }
  }

  /** AccessPointDetailsBinding for fragment_access_point_details: the views by id, the variables held for the code that reads them. */
  private static final class AccessPointDetailsViews extends AccessPointDetailsBinding {
    AccessPointDetailsViews(DataBindingComponent component, View root) {
      super(component, root, 0,
          root.findViewById(R.id.btn_delete),
          root.findViewById(R.id.btn_rename),
          root.findViewById(R.id.iv_access_point),
          root.findViewById(R.id.tv_name));
      setRootTag(root);
    }

    @Override
    public void setModel(com.daldalix.ui.session.client.AccessPointDetailVm model) {
      this.mModel = model;
      notifyPropertyChanged(BR.model);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
      if (variableId == BR.model) {
        setModel((com.daldalix.ui.session.client.AccessPointDetailVm) variable);
        return true;
      }
      return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
      return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
    }
  }

  /** AddToRoomBinding for fragment_add_to_room: the views by id, the variables held for the code that reads them. */
  private static final class AddToRoomViews extends AddToRoomBinding {
    AddToRoomViews(DataBindingComponent component, View root) {
      super(component, root, 0,
          root.findViewById(R.id.button4),
          root.findViewById(R.id.button5),
          root.findViewById(R.id.fab_add),
          root.findViewById(R.id.rv_rooms),
          root.findViewById(R.id.text_view),
          root.findViewById(R.id.tv_title));
      setRootTag(root);
    }

    @Override
    public void setModel(com.daldalix.ui.session.pairing.DeviceAddressViewModel model) {
      this.mModel = model;
      notifyPropertyChanged(BR.model);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
      if (variableId == BR.model) {
        setModel((com.daldalix.ui.session.pairing.DeviceAddressViewModel) variable);
        return true;
      }
      return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
      return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
    }
  }

  /** FragmentDashboardViewpagerBinding for fragment_dashboard_viewpager: the views by id, the variables held for the code that reads them. */
  private static final class FragmentDashboardViewpagerViews extends FragmentDashboardViewpagerBinding {
    FragmentDashboardViewpagerViews(DataBindingComponent component, View root) {
      super(component, root, 0,
          root.findViewById(R.id.fab_add),
          root.findViewById(R.id.tl_topmenu),
          root.findViewById(R.id.vp_viewPager));
      setRootTag(root);
    }

    @Override
    public void setModel(com.daldalix.ui.session.client.dashboard.DashboardViewPagerViewModel model) {
      this.mModel = model;
      notifyPropertyChanged(BR.model);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
      if (variableId == BR.model) {
        setModel((com.daldalix.ui.session.client.dashboard.DashboardViewPagerViewModel) variable);
        return true;
      }
      return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
      return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
    }
  }

  /** FragmentDebuggingOptionsBinding for fragment_debugging_options: the views by id, the variables held for the code that reads them. */
  private static final class FragmentDebuggingOptionsViews extends FragmentDebuggingOptionsBinding {
    FragmentDebuggingOptionsViews(DataBindingComponent component, View root) {
      super(component, root, 0);
      setRootTag(root);
    }

    @Override
    public void setModel(com.daldalix.ui.base.DebugViewModel model) {
      this.mModel = model;
      notifyPropertyChanged(BR.model);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
      if (variableId == BR.model) {
        setModel((com.daldalix.ui.base.DebugViewModel) variable);
        return true;
      }
      return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
      return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
    }
  }

  /** FragmentDeviceDetailsInfoTabBinding for fragment_device_details_info_tab: the views by id, the variables held for the code that reads them. */
  private static final class FragmentDeviceDetailsInfoTabViews extends FragmentDeviceDetailsInfoTabBinding {
    FragmentDeviceDetailsInfoTabViews(DataBindingComponent component, View root) {
      super(component, root, 0,
          root.findViewById(R.id.btn_pairing),
          root.findViewById(R.id.btn_unlock_pairing),
          root.findViewById(R.id.divider_1),
          root.findViewById(R.id.divider2),
          root.findViewById(R.id.iv_device_image),
          root.findViewById(R.id.sw_alexa_live_update),
          root.findViewById(R.id.sw_dashboard_toggle),
          root.findViewById(R.id.tv_alexa_update_label),
          root.findViewById(R.id.tv_details),
          root.findViewById(R.id.tv_info_header),
          root.findViewById(R.id.tv_meta_body),
          root.findViewById(R.id.tv_on_dashboard_label),
          root.findViewById(R.id.tv_room_name_label));
      setRootTag(root);
    }

    @Override
    public void setModel(com.daldalix.ui.session.client.DeviceDetailViewModel model) {
      this.mModel = model;
      notifyPropertyChanged(BR.model);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
      if (variableId == BR.model) {
        setModel((com.daldalix.ui.session.client.DeviceDetailViewModel) variable);
        return true;
      }
      return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
      return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
    }
  }

  /** FragmentDeviceDetailsSettingsTabBinding for fragment_device_details_settings_tab: the views by id, the variables held for the code that reads them. */
  private static final class FragmentDeviceDetailsSettingsTabViews extends FragmentDeviceDetailsSettingsTabBinding {
    FragmentDeviceDetailsSettingsTabViews(DataBindingComponent component, View root) {
      super(component, root, 0,
          root.findViewById(R.id.btn_connect_device),
          root.findViewById(R.id.ll_device_settings),
          root.findViewById(R.id.ll_scenes),
          root.findViewById(R.id.ll_sensors),
          root.findViewById(R.id.tv_scenes_header),
          root.findViewById(R.id.tv_settings_header));
      setRootTag(root);
    }

    @Override
    public void setModel(com.daldalix.ui.session.client.SessionActionViewModel model) {
      this.mModel = model;
      notifyPropertyChanged(BR.model);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
      if (variableId == BR.model) {
        setModel((com.daldalix.ui.session.client.SessionActionViewModel) variable);
        return true;
      }
      return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
      return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
    }
  }

  /** FragmentDevicesOverviewBinding for fragment_devices_overview: the views by id, the variables held for the code that reads them. */
  private static final class FragmentDevicesOverviewViews extends FragmentDevicesOverviewBinding {
    FragmentDevicesOverviewViews(DataBindingComponent component, View root) {
      super(component, root, 0,
          root.findViewById(R.id.no_devices_overlay),
          root.findViewById(R.id.rv_devices),
          root.findViewById(R.id.sv_search),
          root.findViewById(R.id.tv_no_results));
      setRootTag(root);
    }

    @Override
    public void setModel(com.daldalix.ui.session.client.myhome.DeviceListEmptyState model) {
      this.mModel = model;
      notifyPropertyChanged(BR.model);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
      if (variableId == BR.model) {
        setModel((com.daldalix.ui.session.client.myhome.DeviceListEmptyState) variable);
        return true;
      }
      return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
      return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
    }
  }

  /** FragmentIdentifySensorBinding for fragment_identify_sensor: the views by id, the variables held for the code that reads them. */
  private static final class FragmentIdentifySensorViews extends FragmentIdentifySensorBinding {
    FragmentIdentifySensorViews(DataBindingComponent component, View root) {
      super(component, root, 0,
          root.findViewById(R.id.btn_clear_list),
          root.findViewById(R.id.btn_start_pairing),
          root.findViewById(R.id.iv_device),
          root.findViewById(R.id.pb_identification),
          root.findViewById(R.id.rv_devices),
          root.findViewById(R.id.tv_auto_id_overlay),
          root.findViewById(R.id.tv_instructions),
          root.findViewById(R.id.tv_instructions2));
      setRootTag(root);
    }

    @Override
    public void setModel(com.daldalix.ui.session.pairing.SensorPairingFragment model) {
      this.mModel = model;
      notifyPropertyChanged(BR.model);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
      if (variableId == BR.model) {
        setModel((com.daldalix.ui.session.pairing.SensorPairingFragment) variable);
        return true;
      }
      return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
      return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
    }
  }

  /** ImportAccessPointBinding for fragment_import_access_point: the views by id, the variables held for the code that reads them. */
  private static final class ImportAccessPointViews extends ImportAccessPointBinding {
    ImportAccessPointViews(DataBindingComponent component, View root) {
      super(component, root, 0,
          root.findViewById(R.id.card_view));
      setRootTag(root);
    }

    @Override
    public void setModel(com.daldalix.ui.session.connect.EmptyPresenter model) {
      this.mModel = model;
      notifyPropertyChanged(BR.model);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
      if (variableId == BR.model) {
        setModel((com.daldalix.ui.session.connect.EmptyPresenter) variable);
        return true;
      }
      return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
      return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
    }
  }

  /** FragmentLoginChallengeBinding for fragment_login_challenge: the views by id, the variables held for the code that reads them. */
  private static final class FragmentLoginChallengeViews extends FragmentLoginChallengeBinding {
    FragmentLoginChallengeViews(DataBindingComponent component, View root) {
      super(component, root, 0,
          root.findViewById(R.id.btn_ok),
          root.findViewById(R.id.et_access_point_name),
          root.findViewById(R.id.et_password),
          root.findViewById(R.id.et_password_layout),
          root.findViewById(R.id.et_user),
          root.findViewById(R.id.lo_edittexts),
          root.findViewById(R.id.lo_textfields),
          root.findViewById(R.id.tv_access_point_name),
          root.findViewById(R.id.tv_header),
          root.findViewById(R.id.tv_password),
          root.findViewById(R.id.tv_user));
      setRootTag(root);
    }

    @Override
    public void setModel(com.daldalix.ui.session.connect.ConnectSessionViewModel model) {
      this.mModel = model;
      notifyPropertyChanged(BR.model);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
      if (variableId == BR.model) {
        setModel((com.daldalix.ui.session.connect.ConnectSessionViewModel) variable);
        return true;
      }
      return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
      return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
    }
  }

  /** LoginPendingFragmentBinding for fragment_login_pending: the views by id, the variables held for the code that reads them. */
  private static final class LoginPendingFragmentViews extends LoginPendingFragmentBinding {
    LoginPendingFragmentViews(DataBindingComponent component, View root) {
      super(component, root, 0,
          root.findViewById(R.id.tv_header));
      setRootTag(root);
    }

    @Override
    public void setModel(com.daldalix.ui.session.connect.LoginStateViewModel model) {
      this.mModel = model;
      notifyPropertyChanged(BR.model);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
      if (variableId == BR.model) {
        setModel((com.daldalix.ui.session.connect.LoginStateViewModel) variable);
        return true;
      }
      return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
      return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
    }
  }

  /** FragmentScanAccessPointQrCodeBinding for fragment_scan_access_point_qr_code: the views by id, the variables held for the code that reads them. */
  private static final class FragmentScanAccessPointQrCodeViews extends FragmentScanAccessPointQrCodeBinding {
    FragmentScanAccessPointQrCodeViews(DataBindingComponent component, View root) {
      super(component, root, 0,
          root.findViewById(R.id.barcode_overlay),
          root.findViewById(R.id.barcode_scanner),
          root.findViewById(R.id.rl_select_device),
          root.findViewById(R.id.tv_instruction));
      setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
      return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
      return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
    }
  }

  /** FragmentScanBundleCodeBinding for fragment_scan_bundle_code: the views by id, the variables held for the code that reads them. */
  private static final class FragmentScanBundleCodeViews extends FragmentScanBundleCodeBinding {
    FragmentScanBundleCodeViews(DataBindingComponent component, View root) {
      super(component, root, 0,
          root.findViewById(R.id.barcode_overlay),
          root.findViewById(R.id.barcode_scanner),
          root.findViewById(R.id.btn_select),
          root.findViewById(R.id.tv_trigger_text));
      setRootTag(root);
    }

    @Override
    public void setModel(com.daldalix.ui.session.addbundle.ScanBundleViewModel model) {
      this.mModel = model;
      notifyPropertyChanged(BR.model);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
      if (variableId == BR.model) {
        setModel((com.daldalix.ui.session.addbundle.ScanBundleViewModel) variable);
        return true;
      }
      return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
      return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
    }
  }

  /** FragmentScanDeviceCodeBinding for fragment_scan_device_code: the views by id, the variables held for the code that reads them. */
  private static final class FragmentScanDeviceCodeViews extends FragmentScanDeviceCodeBinding {
    FragmentScanDeviceCodeViews(DataBindingComponent component, View root) {
      super(component, root, 0,
          root.findViewById(R.id.barcode_overlay),
          root.findViewById(R.id.barcode_scanner),
          root.findViewById(R.id.btn_permissions),
          root.findViewById(R.id.rl_select_device),
          root.findViewById(R.id.tv_instruction),
          root.findViewById(R.id.tv_permissions));
      setRootTag(root);
    }

    @Override
    public void setModel(com.daldalix.ui.session.pairing.PairingToggleFragment model) {
      this.mModel = model;
      notifyPropertyChanged(BR.model);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
      if (variableId == BR.model) {
        setModel((com.daldalix.ui.session.pairing.PairingToggleFragment) variable);
        return true;
      }
      return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
      return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
    }
  }

  /** FragmentSceneDetailsBinding for fragment_scene_details: the views by id, the variables held for the code that reads them. */
  private static final class FragmentSceneDetailsViews extends FragmentSceneDetailsBinding {
    FragmentSceneDetailsViews(DataBindingComponent component, View root) {
      super(component, root, 0,
          root.findViewById(R.id.divider_1),
          root.findViewById(R.id.fl_tabs_container),
          root.findViewById(R.id.ll_detail_header),
          root.findViewById(R.id.tl_topmenu),
          root.findViewById(R.id.vp_viewPager));
      setRootTag(root);
    }

    @Override
    public void setModel(com.daldalix.ui.session.client.functions.SceneFunction model) {
      this.mModel = model;
      notifyPropertyChanged(BR.model);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
      if (variableId == BR.model) {
        setModel((com.daldalix.ui.session.client.functions.SceneFunction) variable);
        return true;
      }
      return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
      return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
    }
  }

  /** SelectDeviceFromListFragmentBinding for fragment_select_device_from_list: the views by id, the variables held for the code that reads them. */
  private static final class SelectDeviceFromListFragmentViews extends SelectDeviceFromListFragmentBinding {
    SelectDeviceFromListFragmentViews(DataBindingComponent component, View root) {
      super(component, root, 0,
          root.findViewById(R.id.rv_pairing_specs),
          root.findViewById(R.id.sv_search),
          root.findViewById(R.id.tv_instruction),
          root.findViewById(R.id.tv_no_devices));
      setRootTag(root);
    }

    @Override
    public void setModel(com.daldalix.ui.session.pairing.PairingStatusViewModel model) {
      this.mModel = model;
      notifyPropertyChanged(BR.model);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
      if (variableId == BR.model) {
        setModel((com.daldalix.ui.session.pairing.PairingStatusViewModel) variable);
        return true;
      }
      return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
      return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
    }
  }

  /** SelectMscDeviceFromListFragmentBinding for fragment_select_msc_device_from_list: the views by id, the variables held for the code that reads them. */
  private static final class SelectMscDeviceFromListFragmentViews extends SelectMscDeviceFromListFragmentBinding {
    SelectMscDeviceFromListFragmentViews(DataBindingComponent component, View root) {
      super(component, root, 0,
          root.findViewById(R.id.rl_select_device),
          root.findViewById(R.id.rv_pairing_specs),
          root.findViewById(R.id.tv_instruction));
      setRootTag(root);
    }

    @Override
    public void setModel(com.daldalix.ui.session.pairing.DeviceDetectionViewModel model) {
      this.mModel = model;
      notifyPropertyChanged(BR.model);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
      if (variableId == BR.model) {
        setModel((com.daldalix.ui.session.pairing.DeviceDetectionViewModel) variable);
        return true;
      }
      return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
      return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
    }
  }

  /** SetupAccessPointFragmentBinding for fragment_setup_access_point: the views by id, the variables held for the code that reads them. */
  private static final class SetupAccessPointFragmentViews extends SetupAccessPointFragmentBinding {
    SetupAccessPointFragmentViews(DataBindingComponent component, View root) {
      super(component, root, 0,
          root.findViewById(R.id.btn_continue),
          root.findViewById(R.id.et_message),
          root.findViewById(R.id.iv_image));
      setRootTag(root);
    }

    @Override
    public void setModel(com.daldalix.ui.session.onboarding.LanReminderFragment model) {
      this.mModel = model;
      notifyPropertyChanged(BR.model);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
      if (variableId == BR.model) {
        setModel((com.daldalix.ui.session.onboarding.LanReminderFragment) variable);
        return true;
      }
      return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
      return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
    }
  }

  /** SubConditionBinding for fragment_sub_condition: the views by id, the variables held for the code that reads them. */
  private static final class SubConditionViews extends SubConditionBinding {
    SubConditionViews(DataBindingComponent component, View root) {
      super(component, root, 0,
          root.findViewById(R.id.btn_connect),
          root.findViewById(R.id.fam_add_item),
          root.findViewById(R.id.fl_condition_holder),
          root.findViewById(R.id.sv_sub_condition));
      setRootTag(root);
    }

    @Override
    public void setModel(com.daldalix.ui.session.client.functions.ConditionsFragment model) {
      this.mModel = model;
      notifyPropertyChanged(BR.model);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
      if (variableId == BR.model) {
        setModel((com.daldalix.ui.session.client.functions.ConditionsFragment) variable);
        return true;
      }
      return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
      return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
    }
  }

  /** TabOverviewBinding for fragment_tab_overview: the views by id, the variables held for the code that reads them. */
  private static final class TabOverviewViews extends TabOverviewBinding {
    TabOverviewViews(DataBindingComponent component, View root) {
      super(component, root, 0,
          root.findViewById(R.id.rv_items),
          root.findViewById(R.id.tv_no_items));
      setRootTag(root);
    }

    @Override
    public void setModel(com.daldalix.ui.base.SearchViewModel model) {
      this.mModel = model;
      notifyPropertyChanged(BR.model);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
      if (variableId == BR.model) {
        setModel((com.daldalix.ui.base.SearchViewModel) variable);
        return true;
      }
      return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
      return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
    }
  }

  /** FragmentTestNewSensorBinding for fragment_test_new_sensor: the views by id, the variables held for the code that reads them. */
  private static final class FragmentTestNewSensorViews extends FragmentTestNewSensorBinding {
    FragmentTestNewSensorViews(DataBindingComponent component, View root) {
      super(component, root, 0,
          root.findViewById(R.id.button6),
          root.findViewById(R.id.iv_device),
          root.findViewById(R.id.tv_instructions));
      setRootTag(root);
    }

    @Override
    public void setModel(com.daldalix.ui.session.pairing.SensorTestViewModel model) {
      this.mModel = model;
      notifyPropertyChanged(BR.model);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
      if (variableId == BR.model) {
        setModel((com.daldalix.ui.session.pairing.SensorTestViewModel) variable);
        return true;
      }
      return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
      return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
    }
  }

  /** FragmentTimerDetailsInfoTabBinding for fragment_timer_details_info_tab: the views by id, the variables held for the code that reads them. */
  private static final class FragmentTimerDetailsInfoTabViews extends FragmentTimerDetailsInfoTabBinding {
    FragmentTimerDetailsInfoTabViews(DataBindingComponent component, View root) {
      super(component, root, 0,
          root.findViewById(R.id.divider_1),
          root.findViewById(R.id.sw_dashboard_toggle),
          root.findViewById(R.id.tv_on_dashboard_label),
          root.findViewById(R.id.tv_room_name_label));
      setRootTag(root);
    }

    @Override
    public void setModel(com.daldalix.ui.session.client.functions.ActivationItem model) {
      this.mModel = model;
      notifyPropertyChanged(BR.model);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
      if (variableId == BR.model) {
        setModel((com.daldalix.ui.session.client.functions.ActivationItem) variable);
        return true;
      }
      return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
      return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
    }
  }

  /** IncludeDrawerBackBinding for include_drawer_back: the views by id, the variables held for the code that reads them. */
  private static final class IncludeDrawerBackViews extends IncludeDrawerBackBinding {
    IncludeDrawerBackViews(DataBindingComponent component, View root) {
      super(component, root, 0);
      setRootTag(root);
    }

    @Override
    public void setModel(com.daldalix.ui.session.client.ProfileSettingsViewModel model) {
      this.mModel = model;
      notifyPropertyChanged(BR.model);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
      if (variableId == BR.model) {
        setModel((com.daldalix.ui.session.client.ProfileSettingsViewModel) variable);
        return true;
      }
      return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
      return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
    }
  }

  /** ItemProfileBinding for item_profile: the views by id, the variables held for the code that reads them. */
  private static final class ItemProfileViews extends ItemProfileBinding {
    ItemProfileViews(DataBindingComponent component, View root) {
      super(component, root, 0,
          root.findViewById(R.id.btn_delete_profile),
          root.findViewById(R.id.guideline2),
          root.findViewById(R.id.iv_icon),
          root.findViewById(R.id.tv_host_address),
          root.findViewById(R.id.tv_name),
          root.findViewById(R.id.tv_user_name));
      setRootTag(root);
    }

    @Override
    public void setModel(com.daldalix.ui.session.welcome.ProfileConnectViewModel model) {
      this.mModel = model;
      notifyPropertyChanged(BR.model);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
      if (variableId == BR.model) {
        setModel((com.daldalix.ui.session.welcome.ProfileConnectViewModel) variable);
        return true;
      }
      return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
      return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
    }
  }

  /** RoomsOverviewItemBinding for item_rooms_overview: the views by id, the variables held for the code that reads them. */
  private static final class RoomsOverviewItemViews extends RoomsOverviewItemBinding {
    RoomsOverviewItemViews(DataBindingComponent component, View root) {
      super(component, root, 0,
          root.findViewById(R.id.guideline),
          root.findViewById(R.id.iv_handle),
          root.findViewById(R.id.iv_item_icon),
          root.findViewById(R.id.tv_name),
          root.findViewById(R.id.tv_number_of_devices));
      setRootTag(root);
    }

    @Override
    public void setModel(com.daldalix.ui.base.RoomDevicesBase model) {
      this.mModel = model;
      notifyPropertyChanged(BR.model);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
      if (variableId == BR.model) {
        setModel((com.daldalix.ui.base.RoomDevicesBase) variable);
        return true;
      }
      return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
      return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
    }
  }

  /** SceneDelayItemBinding for item_scene_delay: the views by id, the variables held for the code that reads them. */
  private static final class SceneDelayItemViews extends SceneDelayItemBinding {
    SceneDelayItemViews(DataBindingComponent component, View root) {
      super(component, root, 0,
          root.findViewById(R.id.iv_delete),
          root.findViewById(R.id.iv_handle),
          root.findViewById(R.id.iv_sensor_icon),
          root.findViewById(R.id.tv_delay_label),
          root.findViewById(R.id.tv_pause_label));
      setRootTag(root);
    }

    @Override
    public void setModel(com.daldalix.ui.session.client.functions.PauseItem model) {
      this.mModel = model;
      notifyPropertyChanged(BR.model);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
      if (variableId == BR.model) {
        setModel((com.daldalix.ui.session.client.functions.PauseItem) variable);
        return true;
      }
      return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
      return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
    }
  }
}
