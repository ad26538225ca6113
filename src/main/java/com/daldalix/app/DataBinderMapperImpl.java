/*
 * Supplies the data binding framework with this module's lookup tables: layout ids to binding
 * objects, tag strings to layout ids, and binding-property ids to property names. The two
 * getDataBinder overloads and getLayoutId consult tables that hold no entries, so they produce
 * null or 0 for every input and leave resolution to the mappers listed by collectDependencies.
 * convertBrIdToString is the only lookup backed by data: a static table of 326 property names
 * keyed 0 to 325. The nested holder classes fill their tables in static initializers, so each
 * table is built once, on first access, and only read afterwards.
 */
package com.daldalix.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Mapper the binding runtime queries by layout id, tag and property id; it creates no binding
 * classes itself and points the runtime at two other mappers for everything it cannot resolve.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Layout ids whose root views must carry a tag before binding; shared by both getDataBinder
   * overloads and read-only after class initialization.
   */
  private static final SparseIntArray layoutIdsWithTag;
  static {
    // Created with initial capacity 0 and never given a put, so get returns the SparseIntArray
    // default of 0 for every layout id.
    layoutIdsWithTag = new SparseIntArray(0);
  }
  /**
   * Binds a layout made of several root views, for example merge or include layouts; views[0] is
   * the view whose tag is checked.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
      View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, which avoids an
    // ArrayIndexOutOfBoundsException on an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // A positive count means the layout requires a tag; with the table empty, get yields 0, 0 > 0
    // is false, and this branch is skipped for any layoutId.
    if(layoutIdsWithTag.get(layoutId) > 0) {
      // Only the first root view is inspected; tags on the other views in the array play no part
      // in the check.
      final Object tag = views[0].getTag();
      if (tag == null) throw new RuntimeException("view must have a tag");
    }
    // Null tells the caller that this mapper has no binding for the layout, so the runtime can try
    // the mappers from collectDependencies.
    return null;
  }
  /**
   * Single-root-view overload; unlike the array form it has no null guard, so a null view would
   * fail at getTag if the tag branch were ever taken.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
      View view, int layoutId) {
    // Same tag check as the array overload, against the same empty table, so it is skipped for
    // every layout id.
    if(layoutIdsWithTag.get(layoutId) > 0) {
      final Object tag = view.getTag();
      if (tag == null) throw new RuntimeException("view must have a tag");
    }
    // Returns null for every layout id, with the same meaning as in the array overload.
    return null;
  }
  /**
   * Maps a layout tag string back to a layout id, with 0 meaning "not known here".
   */
  @Override
  public int getLayoutId(java.lang.String tag) {
    // A null tag returns 0 directly instead of being passed to HashMap.get.
    if (tag == null) {
      return 0;
    }
    // idsByName starts empty and its static block adds nothing, so this lookup yields null for
    // every tag.
    final Integer tmpVal = IdLookup.idsByName.get(tag);
    // Unboxing happens only after the null check; calling intValue on a missing entry would throw
    // NullPointerException, so absence becomes 0.
    return tmpVal == null ? 0 : tmpVal.intValue();
  }
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for keys it lacks; for example 325 gives "wheelVisibility",
    // while 326 or -1 gives null.
    return NameLookup.namesById.get(localId);
  }
  /**
   * Lists further mappers the runtime should also query; the order of the list is the order they
   * are added below.
   */
  @Override
  public java.util.List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two entries added below; a new list and new mapper instances are
    // created on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Mapper from the data binding library's base adapters module.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Mapper from a separate resources package, built here with its no-argument constructor.
    result.add(new com.daldalix.resources.FeatureDataBinderMapper());
    return result;
  }
  /**
   * Lazily initialized holder: the JVM runs its static block only when namesById is first
   * accessed, on the first convertBrIdToString call.
   */
  private static class NameLookup {
    /**
     * Initial capacity 326 equals the entry count (keys 0 through 325), so filling the table needs
     * no internal resizing.
     */
    static final SparseArray<String> namesById = new SparseArray<String>(326);
    static {
      // Keys are consecutive from 0, and names are in ascending string order; "_all" takes id 0
      // because '_' (code 95) sorts before every lowercase letter (97 and up).
      namesById.put(0, "_all");
      // Each id is fixed by the name's rank in that order, so adding or removing a name between
      // two entries would shift every id after it.
      namesById.put(1, "accessPointName");
      namesById.put(2, "acknowledgeIcon");
      namesById.put(3, "activationLabel");
      namesById.put(4, "activeBackgroundColor");
      namesById.put(5, "activeColor");
      namesById.put(6, "activeText");
      namesById.put(7, "adapter");
      namesById.put(8, "alarmEnabled");
      namesById.put(9, "alarmIcon");
      namesById.put(10, "alexaControlsVisibility");
      namesById.put(11, "alexaIconVisibility");
      namesById.put(12, "allOffButtonVisible");
      namesById.put(13, "appBarExpanded");
      namesById.put(14, "argumentsAdapter");
      namesById.put(15, "askPermissionsVisible");
      namesById.put(16, "autoIdentRunningMessageVisibility");
      namesById.put(17, "backVisibility");
      namesById.put(18, "backgroundColor");
      namesById.put(19, "bluetoothButtonVisibility");
      namesById.put(20, "bottomButtonName");
      namesById.put(21, "buildInfo");
      namesById.put(22, "buttonColor");
      namesById.put(23, "buttonRowVisibility");
      namesById.put(24, "buttonText");
      namesById.put(25, "buttonVisibility");
      namesById.put(26, "calendarSelectorVisibility");
      namesById.put(27, "camTitle");
      namesById.put(28, "canEditRule");
      namesById.put(29, "cardBackground");
      namesById.put(30, "changeGroupWheelVisibility");
      namesById.put(31, "changePasswordVisibility");
      namesById.put(32, "clearListButtonVisibility");
      namesById.put(33, "clickable");
      namesById.put(34, "color");
      namesById.put(35, "comparatorAdapter");
      namesById.put(36, "comparatorSpinnerEntries");
      namesById.put(37, "comparatorSpinnerVisibility");
      namesById.put(38, "comparatorVisibility");
      namesById.put(39, "conditionsListVisibility");
      namesById.put(40, "conditionsRecoveredVisibility");
      namesById.put(41, "confirmationMessage");
      namesById.put(42, "connectVisibility");
      namesById.put(43, "connectionActiveColor");
      namesById.put(44, "connectionActiveText");
      namesById.put(45, "continueBlockerWheelVisibility");
      namesById.put(46, "continueButtonEnabled");
      namesById.put(47, "continueButtonVisibility");
      namesById.put(48, "currentGroupName");
      namesById.put(49, "currentSliderValue");
      namesById.put(50, "currentValueAsString");
      namesById.put(51, "dateSelectorVisibility");
      namesById.put(52, "defaultValue");
      namesById.put(53, "deleteBR61SingleIDChecked");
      namesById.put(54, "deleteBR61SingleIDIsEnabled");
      namesById.put(55, "deleteButtonVisibility");
      namesById.put(56, "deleteIcon");
      namesById.put(57, "deleteIconTint");
      namesById.put(58, "deleteVisibility");
      namesById.put(59, "description");
      namesById.put(60, "descriptionVisibility");
      namesById.put(61, "detailHeaderVisibility");
      namesById.put(62, "details");
      namesById.put(63, "developerOptionsVisibility");
      namesById.put(64, "deviceAddressInfo");
      namesById.put(65, "deviceAnimation");
      namesById.put(66, "deviceCount");
      namesById.put(67, "deviceHasCustomPinIndicator");
      namesById.put(68, "deviceName");
      namesById.put(69, "devicesVisibility");
      namesById.put(70, "displayName");
      namesById.put(71, "dragHandleVisibility");
      namesById.put(72, "editCamIconVisibility");
      namesById.put(73, "editMessageVisibility");
      namesById.put(74, "editSceneVisibility");
      namesById.put(75, "editSensorsLayoutVisibility");
      namesById.put(76, "editTextVisibility");
      namesById.put(77, "emailAddress");
      namesById.put(78, "emailAddressAgain");
      namesById.put(79, "emptyDashboardOverlayVisibility");
      namesById.put(80, "emptyMessage");
      namesById.put(81, "emptyMessageVisibility");
      namesById.put(82, "emptyOverlayVisibility");
      namesById.put(83, "emptyStateMessage");
      namesById.put(84, "emptyTextVisibility");
      namesById.put(85, "enOceanId");
      namesById.put(86, "enabled");
      namesById.put(87, "endDate");
      namesById.put(88, "endTime");
      namesById.put(89, "enoceanChipID");
      namesById.put(90, "executorItemsVisibility");
      namesById.put(91, "executorsListVisibility");
      namesById.put(92, "executorsRecoveredVisibility");
      namesById.put(93, "expandCollapseIcon");
      namesById.put(94, "explanationVisibility");
      namesById.put(95, "floatingActionButtonVisibility");
      namesById.put(96, "floatingActionMenuVisibility");
      namesById.put(97, "frontVisibility");
      namesById.put(98, "gatewayImage");
      namesById.put(99, "groupName");
      namesById.put(100, "handleBarVisibility");
      namesById.put(101, "hasSchedulesOverlayVisibility");
      namesById.put(102, "hasTimeFrame");
      namesById.put(103, "header");
      namesById.put(104, "headerText");
      namesById.put(105, "heaterDetailsLayoutVisibility");
      namesById.put(106, "heaterName");
      // "preselectedRoomName" sorts before "preselectedRoomVisibility" because 'N' comes before
      // 'V'; the names share a prefix, and ranks follow character codes, not meaning.
      namesById.put(107, "hostAdress");
      namesById.put(108, "icon");
      namesById.put(109, "iconTint");
      namesById.put(110, "identifyFromListVisibility");
      namesById.put(111, "identifySensorInstructions");
      namesById.put(112, "image");
      namesById.put(113, "imageName");
      namesById.put(114, "imageResource");
      namesById.put(115, "imageUri");
      namesById.put(116, "imageVisibility");
      namesById.put(117, "inEditMode");
      namesById.put(118, "info");
      namesById.put(119, "instruction");
      namesById.put(120, "instructions");
      namesById.put(121, "intValue");
      namesById.put(122, "isAlexaLiveUpdateOn");
      namesById.put(123, "label");
      namesById.put(124, "loadDashboardCoverVisibility");
      namesById.put(125, "locationVisibility");
      namesById.put(126, "loginButtonEnabled");
      namesById.put(127, "macAddress");
      namesById.put(128, "manageSensorsButtonVisibility");
      namesById.put(129, "maxLines");
      namesById.put(130, "maxValue");
      namesById.put(131, "maxValueAsString");
      namesById.put(132, "messageText");
      namesById.put(133, "metaInformation");
      namesById.put(134, "minValueAsString");
      namesById.put(135, "modeSelectorVisibility");
      namesById.put(136, "model");
      namesById.put(137, "modifyButtonTextColor");
      namesById.put(138, "modifyEnabled");
      namesById.put(139, "moveDeviceButtonTextColor");
      namesById.put(140, "multiButtonOverlayResource");
      namesById.put(141, "multiButtonOverlayVisibility");
      namesById.put(142, "name");
      namesById.put(143, "noCamsMessageVisibility");
      namesById.put(144, "noConditionsVisibility");
      namesById.put(145, "noDevicesMessage");
      namesById.put(146, "noDevicesMessageVisibility");
      namesById.put(147, "noDevicesOverlayVisibility");
      namesById.put(148, "noExecutorsVisibility");
      namesById.put(149, "noResultsVisible");
      namesById.put(150, "noScenesTextVisibility");
      namesById.put(151, "notifiedUsers");
      namesById.put(152, "offset");
      namesById.put(153, "offsetPolarity");
      namesById.put(154, "offsetVisibility");
      namesById.put(155, "onDashboard");
      namesById.put(156, "onOffSensorLabel");
      namesById.put(157, "operatorLabelVisibility");
      namesById.put(158, "overlayIcon");
      namesById.put(159, "pairingComplete");
      namesById.put(160, "pairingToggleBR61IsChecked");
      namesById.put(161, "pairingToggleBR61IsEnabled");
      namesById.put(162, "pairingToggleIsChecked");
      namesById.put(163, "pairingToggleIsEnabled");
      namesById.put(164, "password");
      namesById.put(165, "passwordAgain");
      namesById.put(166, "pinModeText");
      namesById.put(167, "pinModeToggleIsChecked");
      namesById.put(168, "pinModeToggleIsEnabled");
      namesById.put(169, "playIconVisibility");
      namesById.put(170, "preselectedRoomName");
      // String order is case-sensitive: "subTitle" (234) and "subTitleVisibility" (235) come
      // before "subtitle" (236) because uppercase 'T' (84) sorts before lowercase 't' (116), and
      // the two spellings get distinct ids.
      namesById.put(171, "preselectedRoomVisibility");
      namesById.put(172, "productIcon");
      namesById.put(173, "productionDate");
      namesById.put(174, "progress");
      // Numbered names sort by characters, not by value: "switchContainer0Visibility" is 238,
      // "switchContainer10Visibility" is 239, and "switchContainer1Visibility" is only 245,
      // because '0' < '1' and "10" compares before "1V".
      namesById.put(175, "progressBarVisibility");
      namesById.put(176, "progressVisibility");
      namesById.put(177, "qRReaderVisible");
      namesById.put(178, "recoveryInfoVisibility");
      namesById.put(179, "reminderMessage");
      namesById.put(180, "reminderVisibility");
      namesById.put(181, "renameButtonVisibility");
      namesById.put(182, "restartButtonVisibility");
      namesById.put(183, "resultsVisible");
      namesById.put(184, "saveButtonColor");
      namesById.put(185, "saveButtonEnabled");
      namesById.put(186, "saveButtonText");
      namesById.put(187, "saveButtonVisibility");
      namesById.put(188, "saveChangesButtonVisibility");
      namesById.put(189, "saveUserMessageButtonVisibility");
      namesById.put(190, "sceneName");
      namesById.put(191, "searchBarVisibility");
      namesById.put(192, "secondButtonVisible");
      namesById.put(193, "seekBarMaxValue");
      namesById.put(194, "seekBarValue");
      namesById.put(195, "seekBarVisibility");
      namesById.put(196, "selected");
      namesById.put(197, "selectedComparator");
      namesById.put(198, "selectedDate");
      namesById.put(199, "selectedItem");
      namesById.put(200, "selectedItemPosition");
      namesById.put(201, "selectedMode");
      namesById.put(202, "selectedRuleName");
      namesById.put(203, "selectedState");
      namesById.put(204, "selectedTimeValue");
      namesById.put(205, "selectedType");
      namesById.put(206, "selectedUsers");
      namesById.put(207, "sendPairingSignalButtonEnabled");
      namesById.put(208, "sendPairingSignalButtonVisibility");
      namesById.put(209, "sensorImage");
      namesById.put(210, "sensorValue");
      // The same character ordering applies here: title1 is 275 and title10 is 276, while title2
      // is 282 and title9 is 289, so a numeric suffix cannot be turned into an id by simple
      // arithmetic.
      namesById.put(211, "setPointSensorLabel");
      namesById.put(212, "shareButtonVisibility");
      namesById.put(213, "showVideoMessage");
      namesById.put(214, "slatDownTint");
      namesById.put(215, "slatUpTint");
      namesById.put(216, "slatVisibility");
      namesById.put(217, "spinnerAdapter");
      namesById.put(218, "spinnerEntries");
      namesById.put(219, "spinnerVisibility");
      namesById.put(220, "startButtonVisibility");
      namesById.put(221, "startDate");
      namesById.put(222, "startTime");
      namesById.put(223, "stateIcon");
      namesById.put(224, "stateIconVisibility");
      namesById.put(225, "stateSpinnerEntries");
      namesById.put(226, "stateSpinnerVisibility");
      namesById.put(227, "stateVisibility");
      // toggle0State through toggle9State follow the same pattern, with toggle1State at 298;
      // "toggleState" (307) comes after all of them because 'S' (83) sorts after every digit (48
      // to 57).
      namesById.put(228, "statesAdapter");
      namesById.put(229, "statusText");
      namesById.put(230, "statusTextColor");
      namesById.put(231, "statusTextVisibility");
      namesById.put(232, "statusTint");
      namesById.put(233, "subTextVisibility");
      namesById.put(234, "subTitle");
      namesById.put(235, "subTitleVisibility");
      namesById.put(236, "subtitle");
      namesById.put(237, "switchButtonsVisibility");
      namesById.put(238, "switchContainer0Visibility");
      namesById.put(239, "switchContainer10Visibility");
      namesById.put(240, "switchContainer11Visibility");
      namesById.put(241, "switchContainer12Visibility");
      namesById.put(242, "switchContainer13Visibility");
      namesById.put(243, "switchContainer14Visibility");
      namesById.put(244, "switchContainer15Visibility");
      namesById.put(245, "switchContainer1Visibility");
      namesById.put(246, "switchContainer2Visibility");
      namesById.put(247, "switchContainer3Visibility");
      namesById.put(248, "switchContainer4Visibility");
      namesById.put(249, "switchContainer5Visibility");
      namesById.put(250, "switchContainer6Visibility");
      namesById.put(251, "switchContainer7Visibility");
      namesById.put(252, "switchContainer8Visibility");
      namesById.put(253, "switchContainer9Visibility");
      // "userManagementStateColor" follows "userManagementButtonVisibility" because 'S' sorts
      // after 'B'; "userMessageCount" comes next because "userMe" sorts after "userMa".
      namesById.put(254, "switchOn");
      namesById.put(255, "switchVisibility");
      namesById.put(256, "tapRadioPairingStatusText");
      namesById.put(257, "targetValue");
      namesById.put(258, "tempSensorValue");
      namesById.put(259, "temperatureSensorLabel");
      namesById.put(260, "text");
      namesById.put(261, "textColor");
      // Last key; 325 is the highest id this table resolves, and convertBrIdToString returns null
      // for anything above it.
      namesById.put(262, "textValue");
      namesById.put(263, "tileBackground");
      namesById.put(264, "timeFrameDetailsVisibility");
      namesById.put(265, "timeFrameEnd");
      namesById.put(266, "timeFrameStart");
      namesById.put(267, "timeLabel");
      namesById.put(268, "timeSelectorVisibility");
      namesById.put(269, "timerText");
      namesById.put(270, "timerTextVisibility");
      namesById.put(271, "timerTypeDisplayText");
      namesById.put(272, "timestamp");
      namesById.put(273, "tintColor");
      namesById.put(274, "title0");
      namesById.put(275, "title1");
      namesById.put(276, "title10");
      namesById.put(277, "title11");
      namesById.put(278, "title12");
      namesById.put(279, "title13");
      namesById.put(280, "title14");
      namesById.put(281, "title15");
      namesById.put(282, "title2");
      namesById.put(283, "title3");
      namesById.put(284, "title4");
      namesById.put(285, "title5");
      namesById.put(286, "title6");
      namesById.put(287, "title7");
      namesById.put(288, "title8");
      namesById.put(289, "title9");
      namesById.put(290, "titleText");
      namesById.put(291, "toggle0State");
      namesById.put(292, "toggle10State");
      namesById.put(293, "toggle11State");
      namesById.put(294, "toggle12State");
      namesById.put(295, "toggle13State");
      namesById.put(296, "toggle14State");
      namesById.put(297, "toggle15State");
      namesById.put(298, "toggle1State");
      namesById.put(299, "toggle2State");
      namesById.put(300, "toggle3State");
      namesById.put(301, "toggle4State");
      namesById.put(302, "toggle5State");
      namesById.put(303, "toggle6State");
      namesById.put(304, "toggle7State");
      namesById.put(305, "toggle8State");
      namesById.put(306, "toggle9State");
      namesById.put(307, "toggleState");
      namesById.put(308, "toggleStateAsString");
      namesById.put(309, "topButtonName");
      namesById.put(310, "topLeftIcon");
      namesById.put(311, "unknownStateIconVisibility");
      namesById.put(312, "unknownStateOverlayVisibility");
      namesById.put(313, "unlockPairingButtonVisibility");
      namesById.put(314, "upnpButtonVisibility");
      namesById.put(315, "user");
      namesById.put(316, "userManagementButtonVisibility");
      namesById.put(317, "userManagementStateColor");
      namesById.put(318, "userMessageCount");
      namesById.put(319, "userMessageCountVisibility");
      namesById.put(320, "userMessagesButtonVisibility");
      namesById.put(321, "userName");
      namesById.put(322, "value");
      namesById.put(323, "valueSeekBarVisibility");
      namesById.put(324, "weekdaySelectorVisibility");
      namesById.put(325, "wheelVisibility");
    }
  }
  /**
   * Holder for the tag-to-layout-id table read by getLayoutId; it is loaded on first access like
   * NameLookup.
   */
  private static class IdLookup {
    /**
     * Capacity 0 and an empty static block leave this map with no entries, so getLayoutId returns
     * 0 for every non-null tag.
     */
    static final HashMap<String, Integer> idsByName = new HashMap<String, Integer>(0);
    static {
    }
  }
}
