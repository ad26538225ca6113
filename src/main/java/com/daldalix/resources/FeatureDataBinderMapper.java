package com.daldalix.resources;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;

/**
 * The data-binding mapper of the layouts in res/layout: it maps each binding layout to its
 * *BindingImpl, so that DataBindingUtil (through com.daldalix.app.DataBinderMapperImpl) inflates
 * it into its binding class. A layout whose binding has no Impl gets the plain *Views subclass in
 * this package, which finds its views by id and holds its model. The classes are named here, not
 * referenced, so that this mapper builds while some bindings are still out of the build.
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

  private static final String[] LAYOUT_NAMES = {null,
      "activity_main",
      "dialog_button",
      "dialog_slider",
      "drawer_dashboard",
      "fragment_access_point_details",
      "fragment_add_to_room",
      "fragment_alarm_details",
      "fragment_alarm_details_read_only",
      "fragment_alarms_tab",
      "fragment_bt_device_details",
      "fragment_bt_device_list",
      "fragment_bt_generalconfig",
      "fragment_bt_mscconfig_page",
      "fragment_confirm_bundle",
      "fragment_connect_access_point",
      "fragment_countdown_timer",
      "fragment_create_room",
      "fragment_dashboard_devices_overview",
      "fragment_dashboard_tab",
      "fragment_dashboard_viewpager",
      "fragment_debugging_options",
      "fragment_define_access_point",
      "fragment_details",
      "fragment_device_details",
      "fragment_device_details_info_tab",
      "fragment_device_details_settings_tab",
      "fragment_devices_overview",
      "fragment_empty",
      "fragment_flow_success",
      "fragment_heater_details",
      "fragment_heater_schedule_day",
      "fragment_heater_schedule_details",
      "fragment_heater_schedules_overview",
      "fragment_identify_actor",
      "fragment_identify_sensor",
      "fragment_import_access_point",
      "fragment_login_challenge",
      "fragment_login_pending",
      "fragment_pairing_successful",
      "fragment_password_recovery",
      "fragment_profile_picker",
      "fragment_prompt_device_name",
      "fragment_require_fks_preparations",
      "fragment_require_pairing_mode",
      "fragment_room_details",
      "fragment_rule_details",
      "fragment_saveable_viewpager",
      "fragment_scan_access_point_qr_code",
      "fragment_scan_bundle_code",
      "fragment_scan_device_code",
      "fragment_scene_details",
      "fragment_scene_details_info_tab",
      "fragment_scene_details_settings_tab",
      "fragment_select_device_from_bundle",
      "fragment_select_device_from_list",
      "fragment_select_msc_device_from_list",
      "fragment_setup_access_point",
      "fragment_sub_condition",
      "fragment_tab_overview",
      "fragment_test_new_sensor",
      "fragment_time_condition_details",
      "fragment_timer_details",
      "fragment_timer_details_info_tab",
      "fragment_timer_details_settings_tab",
      "fragment_user_management",
      "fragment_user_message_config_detail",
      "fragment_user_messages_overview",
      "fragment_video",
      "fragment_video_pager",
      "fragment_video_tab",
      "fragment_viewpager",
      "fragment_welcome",
      "include_condition_node",
      "include_device_details_scene",
      "include_device_details_sensor",
      "include_device_details_setting",
      "include_drawer_back",
      "include_drawer_front",
      "include_sensor_executor_item",
      "include_video_osd",
      "item_access_point",
      "item_alarm_details_condition",
      "item_alarm_details_executor",
      "item_bt_bitmask",
      "item_bt_inputfield",
      "item_bt_password",
      "item_bt_seekbar",
      "item_bt_simple",
      "item_bt_spinner",
      "item_bt_toggle",
      "item_bundle",
      "item_bundle_slot",
      "item_condition",
      "item_condition_connection",
      "item_device_discovered",
      "item_devices_overview",
      "item_drawer_access_point",
      "item_en_ocean_id",
      "item_function_overview",
      "item_heater_schedules_overview",
      "item_heaters_overview",
      "item_image_picker",
      "item_pairing_spec",
      "item_profile",
      "item_rooms_overview",
      "item_scene_delay",
      "item_scene_device",
      "item_scenes_overview",
      "item_tile",
      "item_uri_picker",
      "item_user_management",
      "item_user_messages_config_overview",
      "item_user_messages_overview",
      "list_item_bluetooth_device"};

  private static final String[] BINDING_CLASSES = {null,
      "com.daldalix.core.databinding.ActivityMainBindingImpl",
      "com.daldalix.core.databinding.DialogButtonBindingImpl",
      "com.daldalix.core.databinding.DialogSliderBindingImpl",
      "com.daldalix.resources.DrawerDashboardBindingViews",
      "com.daldalix.resources.AccessPointDetailsBindingViews",
      "com.daldalix.resources.AddToRoomBindingViews",
      "com.daldalix.core.databinding.FragmentAlarmDetailsBindingImpl",
      "com.daldalix.core.databinding.FragmentAlarmDetailsReadOnlyBindingImpl",
      "com.daldalix.core.databinding.FragmentAlarmsTabBindingImpl",
      "com.daldalix.core.databinding.FragmentBtDeviceDetailsBindingImpl",
      "com.daldalix.core.databinding.FragmentBtDeviceListBindingImpl",
      "com.daldalix.core.databinding.FragmentBtGeneralconfigBindingImpl",
      "com.daldalix.core.databinding.FragmentBtMscconfigPageBindingImpl",
      "com.daldalix.core.databinding.FragmentConfirmBundleBindingImpl",
      "com.daldalix.core.databinding.FragmentConnectAccessPointBindingImpl",
      "com.daldalix.core.databinding.FragmentCountdownTimerBindingImpl",
      "com.daldalix.core.databinding.FragmentCreateRoomBindingImpl",
      "com.daldalix.core.databinding.FragmentDashboardDevicesOverviewBindingImpl",
      "com.daldalix.core.databinding.FragmentDashboardTabBindingImpl",
      "com.daldalix.resources.FragmentDashboardViewpagerBindingViews",
      "com.daldalix.resources.FragmentDebuggingOptionsBindingViews",
      "com.daldalix.core.databinding.FragmentDefineAccessPointBindingImpl",
      "com.daldalix.core.databinding.FragmentDetailsBindingImpl",
      "com.daldalix.core.databinding.FragmentDeviceDetailsBindingImpl",
      "com.daldalix.resources.FragmentDeviceDetailsInfoTabBindingViews",
      "com.daldalix.resources.FragmentDeviceDetailsSettingsTabBindingViews",
      "com.daldalix.resources.FragmentDevicesOverviewBindingViews",
      "com.daldalix.core.databinding.FragmentEmptyBindingImpl",
      "com.daldalix.core.databinding.FragmentFlowSuccessBindingImpl",
      "com.daldalix.core.databinding.FragmentHeaterDetailsBindingImpl",
      "com.daldalix.core.databinding.FragmentHeaterScheduleDayBindingImpl",
      "com.daldalix.core.databinding.FragmentHeaterScheduleDetailsBindingImpl",
      "com.daldalix.core.databinding.FragmentHeaterSchedulesOverviewBindingImpl",
      "com.daldalix.core.databinding.FragmentIdentifyActorBindingImpl",
      "com.daldalix.resources.FragmentIdentifySensorBindingViews",
      "com.daldalix.resources.ImportAccessPointBindingViews",
      "com.daldalix.resources.FragmentLoginChallengeBindingViews",
      "com.daldalix.resources.LoginPendingFragmentBindingViews",
      "com.daldalix.core.databinding.FragmentPairingSuccessfulBindingImpl",
      "com.daldalix.core.databinding.FragmentPasswordRecoveryBindingImpl",
      "com.daldalix.core.databinding.FragmentProfilePickerBindingImpl",
      "com.daldalix.core.databinding.FragmentPromptDeviceNameBindingImpl",
      "com.daldalix.core.databinding.FragmentRequireFksPreparationsBindingImpl",
      "com.daldalix.core.databinding.FragmentRequirePairingModeBindingImpl",
      "com.daldalix.core.databinding.FragmentRoomDetailsBindingImpl",
      "com.daldalix.core.databinding.FragmentRuleDetailsBindingImpl",
      "com.daldalix.core.databinding.FragmentSaveableViewpagerBindingImpl",
      "com.daldalix.resources.FragmentScanAccessPointQrCodeBindingViews",
      "com.daldalix.resources.FragmentScanBundleCodeBindingViews",
      "com.daldalix.resources.FragmentScanDeviceCodeBindingViews",
      "com.daldalix.resources.FragmentSceneDetailsBindingViews",
      "com.daldalix.core.databinding.FragmentSceneDetailsInfoTabBindingImpl",
      "com.daldalix.core.databinding.FragmentSceneDetailsSettingsTabBindingImpl",
      "com.daldalix.core.databinding.FragmentSelectDeviceFromBundleBindingImpl",
      "com.daldalix.resources.SelectDeviceFromListFragmentBindingViews",
      "com.daldalix.resources.SelectMscDeviceFromListFragmentBindingViews",
      "com.daldalix.resources.SetupAccessPointFragmentBindingViews",
      "com.daldalix.resources.SubConditionBindingViews",
      "com.daldalix.resources.TabOverviewBindingViews",
      "com.daldalix.resources.FragmentTestNewSensorBindingViews",
      "com.daldalix.core.databinding.FragmentTimeConditionDetailsBindingImpl",
      "com.daldalix.core.databinding.FragmentTimerDetailsBindingImpl",
      "com.daldalix.resources.FragmentTimerDetailsInfoTabBindingViews",
      "com.daldalix.core.databinding.FragmentTimerDetailsSettingsTabBindingImpl",
      "com.daldalix.core.databinding.FragmentUserManagementBindingImpl",
      "com.daldalix.core.databinding.FragmentUserMessageConfigDetailBindingImpl",
      "com.daldalix.core.databinding.FragmentUserMessagesOverviewBindingImpl",
      "com.daldalix.core.databinding.FragmentVideoBindingImpl",
      "com.daldalix.core.databinding.FragmentVideoPagerBindingImpl",
      "com.daldalix.core.databinding.FragmentVideoTabBindingImpl",
      "com.daldalix.core.databinding.FragmentViewpagerBindingImpl",
      "com.daldalix.core.databinding.FragmentWelcomeBindingImpl",
      "com.daldalix.core.databinding.IncludeConditionNodeBindingImpl",
      "com.daldalix.core.databinding.IncludeDeviceDetailsSceneBindingImpl",
      "com.daldalix.core.databinding.IncludeDeviceDetailsSensorBindingImpl",
      "com.daldalix.core.databinding.IncludeDeviceDetailsSettingBindingImpl",
      "com.daldalix.resources.IncludeDrawerBackBindingViews",
      "com.daldalix.core.databinding.IncludeDrawerFrontBindingImpl",
      "com.daldalix.core.databinding.IncludeSensorExecutorItemBindingImpl",
      "com.daldalix.core.databinding.IncludeVideoOsdBindingImpl",
      "com.daldalix.core.databinding.ItemAccessPointBindingImpl",
      "com.daldalix.core.databinding.ItemAlarmDetailsConditionBindingImpl",
      "com.daldalix.core.databinding.ItemAlarmDetailsExecutorBindingImpl",
      "com.daldalix.core.databinding.ItemBtBitmaskBindingImpl",
      "com.daldalix.core.databinding.ItemBtInputfieldBindingImpl",
      "com.daldalix.core.databinding.ItemBtPasswordBindingImpl",
      "com.daldalix.core.databinding.ItemBtSeekbarBindingImpl",
      "com.daldalix.core.databinding.ItemBtSimpleBindingImpl",
      "com.daldalix.core.databinding.ItemBtSpinnerBindingImpl",
      "com.daldalix.core.databinding.ItemBtToggleBindingImpl",
      "com.daldalix.core.databinding.ItemBundleBindingImpl",
      "com.daldalix.core.databinding.ItemBundleSlotBindingImpl",
      "com.daldalix.core.databinding.ItemConditionBindingImpl",
      "com.daldalix.core.databinding.ItemConditionConnectionBindingImpl",
      "com.daldalix.core.databinding.ItemDeviceDiscoveredBindingImpl",
      "com.daldalix.core.databinding.ItemDevicesOverviewBindingImpl",
      "com.daldalix.core.databinding.ItemDrawerAccessPointBindingImpl",
      "com.daldalix.core.databinding.ItemEnOceanIdBindingImpl",
      "com.daldalix.core.databinding.ItemFunctionOverviewBindingImpl",
      "com.daldalix.core.databinding.ItemHeaterSchedulesOverviewBindingImpl",
      "com.daldalix.core.databinding.ItemHeatersOverviewBindingImpl",
      "com.daldalix.core.databinding.ItemImagePickerBindingImpl",
      "com.daldalix.core.databinding.ItemPairingSpecBindingImpl",
      "com.daldalix.resources.ItemProfileBindingViews",
      "com.daldalix.resources.RoomsOverviewItemBindingViews",
      "com.daldalix.resources.SceneDelayItemBindingViews",
      "com.daldalix.core.databinding.ItemSceneDeviceBindingImpl",
      "com.daldalix.core.databinding.ItemScenesOverviewBindingImpl",
      "com.daldalix.core.databinding.ItemTileBindingImpl",
      "com.daldalix.core.databinding.ItemUriPickerBindingImpl",
      "com.daldalix.core.databinding.ItemUserManagementBindingImpl",
      "com.daldalix.core.databinding.ItemUserMessagesConfigOverviewBindingImpl",
      "com.daldalix.core.databinding.ItemUserMessagesOverviewBindingImpl",
      "com.daldalix.core.databinding.ListItemBluetoothDeviceBindingImpl"};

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
    String name = LAYOUT_NAMES[localizedLayoutId];
    if (!("layout/" + name + "_0").equals(tag)) {
      throw new IllegalArgumentException("The tag for " + name + " is invalid. Received: " + tag);
    }
    try {
      return (ViewDataBinding) Class.forName(BINDING_CLASSES[localizedLayoutId])
          .getConstructor(DataBindingComponent.class, View.class).newInstance(component, view);
    } catch (InvocationTargetException e) {
      throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException("No binding class for " + name, e);
    }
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
}
