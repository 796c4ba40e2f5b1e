/*
 * Maps in both directions between layout resource ids and the tag strings that data-bound layouts
 * carry on their root views, builds the ViewDataBinding class for each layout, and turns
 * binding-variable ids back into names. getDataBinder switches on the layout id and reads the root
 * view's tag. It checks that the tag equals the one string that layout expects, then constructs
 * the matching binding with the given DataBindingComponent; a missing or different tag throws.
 * getLayoutId does the reverse lookup from tag to id and returns 0 when nothing matches.
 * convertBrIdToString reads a name table built once, on first use. The id-to-tag pairs in
 * getDataBinder and the tag-to-id pairs in getLayoutId must agree, or a tag found by one lookup
 * will be rejected by the other.
 */
package android.databinding;

import android.util.SparseArray;
import android.view.View;

import teldevik.com.tap.AddMenuView;
import teldevik.com.tap.BaseTitleSubtitleView;
import teldevik.com.tap.CartAddonHeaderView;
import teldevik.com.tap.CartAddonView;
import teldevik.com.tap.CartItemView;
import teldevik.com.tap.CheckBoxView;
import teldevik.com.tap.DeliveryFragmentView;
import teldevik.com.tap.ForgotPasswordView;
import teldevik.com.tap.ForgotView;
import teldevik.com.tap.HeaderListView;
import teldevik.com.tap.LaterDeliveryPickupView;
import teldevik.com.tap.LaterDeliveryPickupView2;
import teldevik.com.tap.LoginView;
import teldevik.com.tap.MenuCategoryItemView;
import teldevik.com.tap.MenuItemView;
import teldevik.com.tap.MenuItemViewNonImageIntensive;
import teldevik.com.tap.MenuLikeOfferItemView;
import teldevik.com.tap.MenuNotificationItemView;
import teldevik.com.tap.MenuOfferItemView;
import teldevik.com.tap.MyCartView;
import teldevik.com.tap.OffersPopupView;
import teldevik.com.tap.OffersView;
import teldevik.com.tap.OtpView;
import teldevik.com.tap.PickupView;
import teldevik.com.tap.R;
import teldevik.com.tap.RadioListView;
import teldevik.com.tap.RadioView;
import teldevik.com.tap.RegisterView;
import teldevik.com.tap.RemoveCartAddonHeaderView;
import teldevik.com.tap.RemoveCartAddonView;
import teldevik.com.tap.SearchCityView;
import teldevik.com.tap.SearchPincodeView;
import teldevik.com.tap.TaxItemView;
import teldevik.com.tap.TermAndConditionsView;
import teldevik.com.tap.VariantAddonPickerBaseView;
import teldevik.com.tap.VariantView;
import teldevik.com.tap.databinding.ActivityEventsDetailsBinding;
import teldevik.com.tap.databinding.ActivityTermsAndConditionsBinding;
import teldevik.com.tap.databinding.AddItemBinding;
import teldevik.com.tap.databinding.AddItemMenuBinding;
import teldevik.com.tap.databinding.AddItemSmallBinding;
import teldevik.com.tap.databinding.AllEventsFragmentItemBinding;
import teldevik.com.tap.databinding.BringChangeItemBinding;
import teldevik.com.tap.databinding.CardsContainerBinding;
import teldevik.com.tap.databinding.CartAddItemBinding;
import teldevik.com.tap.databinding.CartView;
import teldevik.com.tap.databinding.ChoosePaymentGatewayBinding;
import teldevik.com.tap.databinding.ChoosePaymentGatewayNewBinding;
import teldevik.com.tap.databinding.CityListItemBinding;
import teldevik.com.tap.databinding.ContentOrderTrackingBinding;
import teldevik.com.tap.databinding.ContentProfileBinding;
import teldevik.com.tap.databinding.DynamicQuestionRadioListItemBinding;
import teldevik.com.tap.databinding.DynamicQuestionsListItemBinding;
import teldevik.com.tap.databinding.EventBookingUserDetailsBinding;
import teldevik.com.tap.databinding.EventBottomSheetBinding;
import teldevik.com.tap.databinding.EventsSelectTicketItemBinding;
import teldevik.com.tap.databinding.EventsTicketSummaryBinding;
import teldevik.com.tap.databinding.FaqAnswerViewBinding;
import teldevik.com.tap.databinding.FaqListViewBinding;
import teldevik.com.tap.databinding.FeedbackButtonBinding;
import teldevik.com.tap.databinding.FilterLayoutBinding;
import teldevik.com.tap.databinding.FragmentEventCancelledBinding;
import teldevik.com.tap.databinding.FragmentEventsDetailsBinding;
import teldevik.com.tap.databinding.FragmentEventsFailedBinding;
import teldevik.com.tap.databinding.FragmentEventsPayNowBinding;
import teldevik.com.tap.databinding.FragmentEventsPaymentCompleteBinding;
import teldevik.com.tap.databinding.FragmentEventsPaymentStatusBinding;
import teldevik.com.tap.databinding.FragmentMyEventsDetailsBinding;
import teldevik.com.tap.databinding.FragmentTicketsSelectionBinding;
import teldevik.com.tap.databinding.GalleryItemBinding;
import teldevik.com.tap.databinding.GalleryOutletItemBinding;
import teldevik.com.tap.databinding.GalleryThumbnailBinding;
import teldevik.com.tap.databinding.LayoutTaxesBinding;
import teldevik.com.tap.databinding.LocationDetectedItemBinding;
import teldevik.com.tap.databinding.LoyaltyPointsPannelBinding;
import teldevik.com.tap.databinding.MenuToolbarSpinnerBinding;
import teldevik.com.tap.databinding.MenuView;
import teldevik.com.tap.databinding.MyEventsFragmentBinding;
import teldevik.com.tap.databinding.MyEventsFragmentItemBinding;
import teldevik.com.tap.databinding.OrderItemBinding;
import teldevik.com.tap.databinding.OutletItemBinding;
import teldevik.com.tap.databinding.PaymentMethodItemBinding;
import teldevik.com.tap.databinding.PaymentMethodItemOoBinding;
import teldevik.com.tap.databinding.PaymentModeHeadingBinding;
import teldevik.com.tap.databinding.PaymentModeItemBinding;
import teldevik.com.tap.databinding.PickupTimeViewBinding;
import teldevik.com.tap.databinding.ProfileListItemBinding;
import teldevik.com.tap.databinding.SearchLocatorBinding;
import teldevik.com.tap.databinding.SendOtpView;
import teldevik.com.tap.databinding.SmallMenuCartLayoutBinding;
import teldevik.com.tap.databinding.SuggestedLocationListItemBinding;
import teldevik.com.tap.databinding.TimelineItemBinding;
import teldevik.com.tap.databinding.TotalSummaryItemBinding;
import teldevik.com.tap.databinding.VariantListItemBinding;
import teldevik.com.tap.mybinding.CustomerDetailsView;
import teldevik.com.tap.mybinding.MyCategoryDescription;
import teldevik.com.tap.mybinding.PickupNowLaterView;
import teldevik.com.tap.mybinding.StepProgressContainer;
import teldevik.com.tap.mybinding.StepView;
import teldevik.com.tap.mybinding.StepViewItem;
import teldevik.com.tap.mydatabidning.FeedbackCarPreview;
import teldevik.com.tap.mydatabinding.AboutUsActivityView;
import teldevik.com.tap.mydatabinding.AboutUsContentView;
import teldevik.com.tap.mydatabinding.AddressItemView;
import teldevik.com.tap.mydatabinding.AutoDetectView;
import teldevik.com.tap.mydatabinding.BannerImagePreLollipopView;
import teldevik.com.tap.mydatabinding.BannerImageView;
import teldevik.com.tap.mydatabinding.BringChangeView;
import teldevik.com.tap.mydatabinding.CardView1;
import teldevik.com.tap.mydatabinding.CardView2;
import teldevik.com.tap.mydatabinding.CardView3;
import teldevik.com.tap.mydatabinding.CartListFeedbackView;
import teldevik.com.tap.mydatabinding.CartListView;
import teldevik.com.tap.mydatabinding.CartListViewFix;
import teldevik.com.tap.mydatabinding.CartPreviewItemView;
import teldevik.com.tap.mydatabinding.CartPreviewView;
import teldevik.com.tap.mydatabinding.ChangePasswordView;
import teldevik.com.tap.mydatabinding.ChooseAddressFragmentView;
import teldevik.com.tap.mydatabinding.CustomErrorView;
import teldevik.com.tap.mydatabinding.EditProfileView;
import teldevik.com.tap.mydatabinding.ErrorView;
import teldevik.com.tap.mydatabinding.FeedbackCartPreviewItemView;
import teldevik.com.tap.mydatabinding.FragmentRemoveMenu;
import teldevik.com.tap.mydatabinding.GalleryOutletView;
import teldevik.com.tap.mydatabinding.GalleryView;
import teldevik.com.tap.mydatabinding.HomeFragmentView;
import teldevik.com.tap.mydatabinding.LoyaltyHistoryView;
import teldevik.com.tap.mydatabinding.LoyaltyProfileContentView;
import teldevik.com.tap.mydatabinding.LoyaltyProfileView;
import teldevik.com.tap.mydatabinding.MenuNotificationView;
import teldevik.com.tap.mydatabinding.MenuSearchPresenterView;
import teldevik.com.tap.mydatabinding.MoreView;
import teldevik.com.tap.mydatabinding.NewAddressView;
import teldevik.com.tap.mydatabinding.OffersMenuView;
import teldevik.com.tap.mydatabinding.OrderDetailView;
import teldevik.com.tap.mydatabinding.OrderOnlinePaymentView;
import teldevik.com.tap.mydatabinding.OutletAddressView;
import teldevik.com.tap.mydatabinding.ProfileView;
import teldevik.com.tap.mydatabinding.RemoveMenuItemView;
import teldevik.com.tap.mydatabinding.RetryLayout;
import teldevik.com.tap.mydatabinding.SearchFragmentView;
import teldevik.com.tap.mydatabinding.ShareFeedbackView;
import teldevik.com.tap.mydatabinding.StoreLocatorItemView;
import teldevik.com.tap.mydatabinding.StoreLocatorView;
import teldevik.com.tap.mydatabinding.ThankYouFeedbackView;
import teldevik.com.tap.mydatabinding.ThankYouView;
import teldevik.com.tap.mydatabinding.TimelineView;
import teldevik.com.tap.mydatabinding.historyItem;

/**
 * Overrides the lookups declared by the data binding library's DataBinderMapper. It has no
 * instance fields: everything it answers comes from switch constants or from the static
 * InnerBrLookup table, so one instance can serve every caller and thread.
 */
class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Nothing to set up, because all lookup data lives either in switch cases or in the static table
   * of InnerBrLookup.
   */
  public DataBinderMapperImpl() {
  }

  /**
   * Holder class for the variable-name table. The JVM initializes it, and so runs the static block
   * that fills sKeys, only when convertBrIdToString first reads InnerBrLookup.sKeys. Layout
   * lookups therefore never pay for building the table. Class initialization also publishes the
   * filled table to all threads without extra locking.
   */
  private static class InnerBrLookup {
    /**
     * Variable id to variable name, with ids dense from 0 to 246. A lookup such as get(140)
     * binary-searches the sorted keys and returns "model". Any id outside that range yields null.
     */
    static final SparseArray<String> sKeys;

    static  {
      // The initial capacity of 247 is the highest id plus one. The puts below arrive in ascending
      // key order, so each one appends at the end of SparseArray's sorted key array and the
      // backing arrays never have to grow.
      sKeys = new SparseArray<String>(247);
      // Id 0 is "_all", the name the data binding library uses for a change notification that
      // covers every property of an observable at once.
      sKeys.put(0, "_all");
      sKeys.put(0, "_all");
      // From id 1 upward each entry names one bindable variable or property. These ints are the
      // only link between an id and its name, so renumbering an entry here changes what
      // convertBrIdToString reports for that id.
      sKeys.put(1, "cartAddon");
      sKeys.put(2, "showOtpOverSmsEmail");
      sKeys.put(3, "resendText");
      sKeys.put(4, "loyaltyProfileModel");
      sKeys.put(5, "headerSpannedText");
      sKeys.put(6, "categoryDescription");
      sKeys.put(7, "offer");
      sKeys.put(8, "itemName");
      sKeys.put(9, "showDescription");
      sKeys.put(10, "pickupMenuModel");
      sKeys.put(11, "preOrderOnly");
      sKeys.put(12, "showError");
      sKeys.put(13, "outlet");
      sKeys.put(14, "textAnswer");
      sKeys.put(15, "hasMinAmount");
      sKeys.put(16, "otpOverCall");
      sKeys.put(17, "quesOptionsHandler");
      sKeys.put(18, "margin");
      sKeys.put(19, "deliveryModel");
      sKeys.put(20, "showMap");
      sKeys.put(21, "alwaysShowSummary");
      sKeys.put(22, "searchCityModel");
      sKeys.put(23, "cartLabel");
      sKeys.put(24, "menuSearchModel");
      sKeys.put(25, "loyaltyHistoryItem");
      sKeys.put(26, "orderListModel");
      sKeys.put(27, "dynamicQuestHandler");
      sKeys.put(28, "totalPayable");
      sKeys.put(29, "searchPincodeModel");
      sKeys.put(30, "addonNameWithOutPrice");
      sKeys.put(31, "notificationPresenter");
      sKeys.put(32, "otpModel");
      sKeys.put(33, "actionHandler");
      // Worked lookup: convertBrIdToString(33) finds key 33 and returns "actionHandler". The same
      // call with 34 returns the next entry's string exactly as spelled there.
      sKeys.put(34, "galleryHanlder");
      sKeys.put(35, "cardRadius");
      sKeys.put(36, "showCartIcon");
      sKeys.put(37, "taxModel");
      sKeys.put(38, "selectedTimeSlot");
      sKeys.put(39, "worth");
      sKeys.put(40, "search");
      sKeys.put(41, "outletAddress");
      sKeys.put(42, "ratingEnabled");
      sKeys.put(43, "disabled");
      sKeys.put(44, "currency");
      sKeys.put(45, "cartModel");
      sKeys.put(46, "variantItemModel");
      sKeys.put(47, "customerDetailsPresenter");
      sKeys.put(48, "registerModel");
      sKeys.put(49, "searchLocatorModel");
      sKeys.put(50, "hasLoyaltyPointsToRedeem");
      sKeys.put(51, "pickupTimeModel");
      sKeys.put(52, "checkBoxModel");
      sKeys.put(53, "feedbackModel");
      sKeys.put(54, "faqActionHandler");
      sKeys.put(55, "showFeedback");
      sKeys.put(56, "bringChangeModel");
      sKeys.put(57, "registeredUser");
      sKeys.put(58, "paymentCompleteFailedHelper");
      sKeys.put(59, "loyaltyText");
      sKeys.put(60, "answer");
      sKeys.put(61, "cartItemModel");
      sKeys.put(62, "stepViewModel");
      sKeys.put(63, "orderItemModel");
      sKeys.put(64, "datePickerModel");
      sKeys.put(65, "orderComment");
      sKeys.put(66, "pickupModel");
      sKeys.put(67, "errorModel");
      sKeys.put(68, "listener");
      sKeys.put(69, "totalSelectedTicketsSumText");
      sKeys.put(70, "cancellable");
      sKeys.put(71, "loyaltyNotificationModel");
      sKeys.put(72, "showAddress");
      sKeys.put(73, "bannerImageModel");
      sKeys.put(74, "loyaltyViewItem");
      sKeys.put(75, "noLoyaltyPointsString");
      sKeys.put(76, "orderOnlinePaymentModel");
      sKeys.put(77, "headerItem");
      sKeys.put(78, "pointsToRedeem");
      sKeys.put(79, "cartAddCount");
      sKeys.put(80, "last");
      sKeys.put(81, "showTime");
      sKeys.put(82, "count");
      sKeys.put(83, "paymentMethodModelOO");
      // The table is a pure id-to-name lookup, so two entries with similar meanings, such as ids
      // 71 and 74 here, stay separate keys with separate names.
      sKeys.put(84, "userDetailsModel");
      sKeys.put(85, "locationDetected");
      sKeys.put(86, "loyaltyEnabled");
      sKeys.put(87, "galleryModel");
      sKeys.put(88, "orderDetailModel");
      sKeys.put(89, "name");
      sKeys.put(90, "orderData");
      sKeys.put(91, "questionChecked");
      sKeys.put(92, "feedbackEnabled");
      sKeys.put(93, "menuItemModel");
      sKeys.put(94, "cartPreviewModel");
      sKeys.put(95, "couponApplied");
      sKeys.put(96, "paymentGatewaySelected");
      sKeys.put(97, "show");
      sKeys.put(98, "feedbackCartModel");
      sKeys.put(99, "homeModel");
      sKeys.put(100, "cartAddonHeader");
      sKeys.put(101, "title");
      sKeys.put(102, "forgotPasswordModel");
      sKeys.put(103, "expanded");
      sKeys.put(104, "negative");
      sKeys.put(105, "mypaymentHandler");
      sKeys.put(106, "questionsOptionsModel");
      sKeys.put(107, "isTicketSummary");
      sKeys.put(108, "imageUrl");
      sKeys.put(109, "optionSelected");
      sKeys.put(110, "placeholder");
      sKeys.put(111, "loyaltyHistoryModel");
      sKeys.put(112, "errorMessageModel");
      sKeys.put(113, "galleryOutletViewModel");
      sKeys.put(114, "expiryString");
      sKeys.put(115, "message");
      sKeys.put(116, "filterBy");
      sKeys.put(117, "itemClickListener");
      sKeys.put(118, "timelineModel");
      sKeys.put(119, "actionType");
      sKeys.put(120, "selectedVendor");
      sKeys.put(121, "profileModel");
      sKeys.put(122, "paymentViewModel");
      sKeys.put(123, "time");
      sKeys.put(124, "previousEnabled");
      sKeys.put(125, "username");
      sKeys.put(126, "outletModelData");
      sKeys.put(127, "dynamicQuestionModel");
      sKeys.put(128, "orderId");
      sKeys.put(129, "contentStoreModel");
      sKeys.put(130, "requestChangeModel");
      sKeys.put(131, "outletClosedError");
      sKeys.put(132, "type");
      sKeys.put(133, "showMyAddress");
      // Entries in this middle stretch are read the same way: convertBrIdToString(140) yields
      // "model" and convertBrIdToString(145) yields "userModel".
      sKeys.put(134, "loyaltyPoints");
      sKeys.put(135, "radioModel");
      sKeys.put(136, "mypaymentHandlerOO");
      sKeys.put(137, "number");
      sKeys.put(138, "balance");
      sKeys.put(139, "emailPrimary");
      sKeys.put(140, "model");
      sKeys.put(141, "locationOpen");
      sKeys.put(142, "showBalanace");
      sKeys.put(143, "text");
      sKeys.put(144, "addItemModel");
      sKeys.put(145, "userModel");
      sKeys.put(146, "totalSelectedTicketsCountText");
      sKeys.put(147, "citySelected");
      sKeys.put(148, "contextModel");
      sKeys.put(149, "otp");
      sKeys.put(150, "loading");
      sKeys.put(151, "loyaltyName");
      sKeys.put(152, "userVerifiedModel");
      sKeys.put(153, "selectedAddress");
      sKeys.put(154, "totalTickets");
      sKeys.put(155, "removeMenuModel");
      sKeys.put(156, "errorIcon");
      sKeys.put(157, "customerDetailsModel");
      sKeys.put(158, "bookTicketsHandler");
      sKeys.put(159, "myEventsModel");
      sKeys.put(160, "suggestedLocationModel");
      sKeys.put(161, "bottomSheetHandler");
      sKeys.put(162, "phoneNo");
      sKeys.put(163, "enabled");
      sKeys.put(164, "myEventsHandler");
      sKeys.put(165, "perTicketTotalCountText");
      sKeys.put(166, "listViewModel");
      sKeys.put(167, "moreFragmentModel");
      sKeys.put(168, "selectedLocationName");
      sKeys.put(169, "addressModel");
      sKeys.put(170, "showOtpOverCall");
      sKeys.put(171, "variantModel");
      sKeys.put(172, "actionMessage");
      sKeys.put(173, "dateSelected");
      sKeys.put(174, "menuOfferItemModel");
      sKeys.put(175, "mycartview");
      sKeys.put(176, "filterModel");
      sKeys.put(177, "errorMessage");
      sKeys.put(178, "menuTabModel");
      sKeys.put(179, "offersModel");
      sKeys.put(180, "cityModel");
      sKeys.put(181, "locationSelectedValid");
      sKeys.put(182, "selectedCityText");
      sKeys.put(183, "hasResults");
      // Names are stored as given and never normalised, so a caller comparing the result of
      // convertBrIdToString must match the exact spelling of the entry.
      sKeys.put(184, "errorTitleModel");
      sKeys.put(185, "changePasswordModel");
      sKeys.put(186, "hasError");
      sKeys.put(187, "timelineItemModel");
      sKeys.put(188, "editProfileModel");
      sKeys.put(189, "first");
      sKeys.put(190, "msg");
      sKeys.put(191, "date");
      sKeys.put(192, "showSummary");
      sKeys.put(193, "addonName");
      sKeys.put(194, "negativeState");
      sKeys.put(195, "galleryItemModel");
      sKeys.put(196, "rating");
      sKeys.put(197, "buttonHandler");
      sKeys.put(198, "faqModel");
      sKeys.put(199, "points");
      sKeys.put(200, "nonVeg");
      sKeys.put(201, "orderTime");
      sKeys.put(202, "addMenuView");
      sKeys.put(203, "showItems");
      sKeys.put(204, "preOrder");
      sKeys.put(205, "preOrderSlotsEmpty");
      sKeys.put(206, "bookedEvent");
      sKeys.put(207, "veg");
      sKeys.put(208, "takeAway");
      sKeys.put(209, "credit");
      sKeys.put(210, "cardModel");
      sKeys.put(211, "selected");
      sKeys.put(212, "bindingHelper");
      sKeys.put(213, "radioListModel");
      sKeys.put(214, "orderEstimatedTime");
      sKeys.put(215, "locationNameAvailable");
      sKeys.put(216, "offersPopupModel");
      sKeys.put(217, "steps");
      sKeys.put(218, "cardDrawable");
      sKeys.put(219, "cardDataPresenter");
      sKeys.put(220, "showDivider");
      sKeys.put(221, "header");
      sKeys.put(222, "stepViewList");
      sKeys.put(223, "outletAddressModel");
      sKeys.put(224, "stepProgressModel");
      sKeys.put(225, "minAmount");
      sKeys.put(226, "appliedCoupunText");
      sKeys.put(227, "categoryName");
      sKeys.put(228, "substring");
      sKeys.put(229, "running");
      sKeys.put(230, "selectedCityName");
      sKeys.put(231, "total");
      sKeys.put(232, "cityName");
      sKeys.put(233, "moduleModel");
      // Id 233 maps to "moduleModel". Ids near the top of the range behave like the rest: a direct
      // SparseArray lookup with no fallback name.
      sKeys.put(234, "sendOtpModel");
      sKeys.put(235, "filterByString");
      sKeys.put(236, "thankyoutModel");
      sKeys.put(237, "dateTimeSelected");
      sKeys.put(238, "paymentMethodModel");
      sKeys.put(239, "chooseAddressModel");
      sKeys.put(240, "amount");
      sKeys.put(241, "quantity");
      sKeys.put(242, "taxesListViewModel");
      sKeys.put(243, "searchCityPresenter");
      sKeys.put(244, "ticketModel");
      sKeys.put(245, "offersPresenter");
      // 246 is the highest key, so convertBrIdToString(246) returns "showOtpField", while 247 or
      // any negative id returns null.
      sKeys.put(246, "showOtpField");
    }
  }

  /**
   * Builds a fresh binding for a root view inflated from layoutId. Each known layout accepts
   * exactly one tag, its name wrapped as "layout/<name>_0". If the id is known and the tag
   * matches, a new binding object is returned on every call. A known id with a null tag throws
   * RuntimeException, and a known id with any other tag throws IllegalArgumentException. An id not
   * listed returns null, so the caller must check for that.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // The switch on R.layout values compiles because they are constant ints. Each case body sits
    // in its own braces, so the repeated local named tag does not clash between cases.
    switch(layoutId) {
        case R.layout.activity_events_details: {
          // The root view's tag is the only evidence this method uses that the view really came
          // from the layout named by layoutId.
          final Object tag = view.getTag();
          // A missing tag fails at once, before any binding constructor runs on a view tree that
          // has not been matched to a layout.
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          // Comparing from the constant string handles a tag of any Object type. For example,
          // "layout/activity_events_details_0" builds the binding, while
          // "layout/activity_events_details_1" falls through to the throw below.
          if ("layout/activity_events_details_0".equals(tag)) {
            return new ActivityEventsDetailsBinding(component, view);
          }
          // The message names both the expected layout and the tag actually received, so a log
          // shows which layout the view came from. Every case below ends with this same shape.
          throw new IllegalArgumentException("The tag for activity_events_details is invalid. Received: " + tag);
        }
        // activity_login binds to LoginView, whose class name does not follow the layout name, so
        // trace it by layout id. getLayoutId returns this id for "layout/activity_login_0".
        case R.layout.activity_login: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_login_0".equals(tag)) {
            return new LoginView(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        // add_item, add_item_menu and add_item_small are three distinct layouts with three binding
        // classes. Each tag carries its full layout name, so "layout/add_item_0" never matches the
        // other two.
        case R.layout.add_item: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/add_item_0".equals(tag)) {
            return new AddItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for add_item is invalid. Received: " + tag);
        }
        // With this id, a view tagged "layout/add_item_0" throws IllegalArgumentException instead
        // of being bound as AddItemBinding, because the tag comparison is exact.
        case R.layout.add_item_menu: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/add_item_menu_0".equals(tag)) {
            return new AddItemMenuBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for add_item_menu is invalid. Received: " + tag);
        }
        // Third layout of the add_item group. It follows the same tag-then-construct steps and
        // yields AddItemSmallBinding.
        case R.layout.add_item_small: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/add_item_small_0".equals(tag)) {
            return new AddItemSmallBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for add_item_small is invalid. Received: " + tag);
        }
        // Note the word order: layout add_menu_item maps to AddMenuView, while AddItemMenuBinding
        // belongs to add_item_menu above. Mixing up the two ids raises the invalid-tag exception.
        case R.layout.add_menu_item: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/add_menu_item_0".equals(tag)) {
            return new AddMenuView(component, view);
          }
          throw new IllegalArgumentException("The tag for add_menu_item is invalid. Received: " + tag);
        }
        // address_item yields AddressItemView. Its tag string also appears as a case in
        // getLayoutId, so both directions of the lookup agree for this layout.
        case R.layout.address_item: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/address_item_0".equals(tag)) {
            return new AddressItemView(component, view);
          }
          throw new IllegalArgumentException("The tag for address_item is invalid. Received: " + tag);
        }
        // The tag expected here spells out the full name all_events_fragment_item. A view from
        // my_events_fragment_item, handled further down, carries a different tag and would throw.
        case R.layout.all_events_fragment_item: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/all_events_fragment_item_0".equals(tag)) {
            return new AllEventsFragmentItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for all_events_fragment_item is invalid. Received: " + tag);
        }
        // auto_detect_fragment binds to AutoDetectView. The class name drops the "fragment"
        // suffix, so searching by layout name is the reliable way to find this case.
        case R.layout.auto_detect_fragment: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/auto_detect_fragment_0".equals(tag)) {
            return new AutoDetectView(component, view);
          }
          throw new IllegalArgumentException("The tag for auto_detect_fragment is invalid. Received: " + tag);
        }
        // banner_image and banner_layout_pre_lollipop are separate layout ids. The caller chooses
        // one of them, and this method only checks that the view's tag agrees with that choice.
        case R.layout.banner_image: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/banner_image_0".equals(tag)) {
            return new BannerImageView(component, view);
          }
          throw new IllegalArgumentException("The tag for banner_image is invalid. Received: " + tag);
        }
        // The pre-lollipop banner layout gets its own binding class, BannerImagePreLollipopView.
        // Passing its view with the banner_image id throws because the tags differ.
        case R.layout.banner_layout_pre_lollipop: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/banner_layout_pre_lollipop_0".equals(tag)) {
            return new BannerImagePreLollipopView(component, view);
          }
          throw new IllegalArgumentException("The tag for banner_layout_pre_lollipop is invalid. Received: " + tag);
        }
        // bring_change yields BringChangeView, while the next case, bring_change_item, yields a
        // separate BringChangeItemBinding. Each id accepts only its own tag.
        case R.layout.bring_change: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/bring_change_0".equals(tag)) {
            return new BringChangeView(component, view);
          }
          throw new IllegalArgumentException("The tag for bring_change is invalid. Received: " + tag);
        }
        // The item-level bring_change layout. Its binding class comes from the databinding
        // subpackage, unlike BringChangeView above.
        case R.layout.bring_change_item: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/bring_change_item_0".equals(tag)) {
            return new BringChangeItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bring_change_item is invalid. Received: " + tag);
        }
        // card_view1, card_view2 and card_view3 each have their own binding class, CardView1 to
        // CardView3. The trailing digit must match in both the id and the tag.
        case R.layout.card_view1: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/card_view1_0".equals(tag)) {
            return new CardView1(component, view);
          }
          throw new IllegalArgumentException("The tag for card_view1 is invalid. Received: " + tag);
        }
        // Second numbered card layout. For example, a view tagged "layout/card_view1_0" and passed
        // with this id throws IllegalArgumentException.
        case R.layout.card_view2: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/card_view2_0".equals(tag)) {
            return new CardView2(component, view);
          }
          throw new IllegalArgumentException("The tag for card_view2 is invalid. Received: " + tag);
        }
        // Third numbered card layout, which yields CardView3 under the same exact-tag rule.
        case R.layout.card_view3: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/card_view3_0".equals(tag)) {
            return new CardView3(component, view);
          }
          throw new IllegalArgumentException("The tag for card_view3 is invalid. Received: " + tag);
        }
        // cards_container has its own binding, separate from the three numbered card layouts
        // above.
        case R.layout.cards_container: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/cards_container_0".equals(tag)) {
            return new CardsContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for cards_container is invalid. Received: " + tag);
        }
        // cart_add_item yields CartAddItemBinding. It is not related to the add_item layouts: ids
        // and tags differ, so neither accepts the other's views.
        case R.layout.cart_add_item: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/cart_add_item_0".equals(tag)) {
            return new CartAddItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for cart_add_item is invalid. Received: " + tag);
        }
        // cart_addon_header_item and cart_addon_item pair a header binding with an item binding.
        // Each accepts only the tag built from its own layout name.
        case R.layout.cart_addon_header_item: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/cart_addon_header_item_0".equals(tag)) {
            return new CartAddonHeaderView(component, view);
          }
          throw new IllegalArgumentException("The tag for cart_addon_header_item is invalid. Received: " + tag);
        }
        // The item half of the cart addon pair, which yields CartAddonView. Compare the
        // remove_cart_addon_* layouts further down, which have their own classes.
        case R.layout.cart_addon_item: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/cart_addon_item_0".equals(tag)) {
            return new CartAddonView(component, view);
          }
          throw new IllegalArgumentException("The tag for cart_addon_item is invalid. Received: " + tag);
        }
        // cart_item yields CartItemView. For example, a view tagged "layout/cart_item_0" passed
        // with R.layout.cart_item returns a new CartItemView on each call.
        case R.layout.cart_item: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/cart_item_0".equals(tag)) {
            return new CartItemView(component, view);
          }
          throw new IllegalArgumentException("The tag for cart_item is invalid. Received: " + tag);
        }
        // cart_item_feedback binds to FeedbackCartPreviewItemView. The class name reorders the
        // layout's words, so look the case up by layout.
        case R.layout.cart_item_feedback: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/cart_item_feedback_0".equals(tag)) {
            return new FeedbackCartPreviewItemView(component, view);
          }
          throw new IllegalArgumentException("The tag for cart_item_feedback is invalid. Received: " + tag);
        }
        // cart_layout yields CartView. CartView comes from the databinding subpackage even though
        // it has no Binding suffix.
        case R.layout.cart_layout: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/cart_layout_0".equals(tag)) {
            return new CartView(component, view);
          }
          throw new IllegalArgumentException("The tag for cart_layout is invalid. Received: " + tag);
        }
        // cart_list, cart_list_feedback and cart_list_scroll_fix are three separate layouts, each
        // bound by its own class.
        case R.layout.cart_list: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/cart_list_0".equals(tag)) {
            return new CartListView(component, view);
          }
          throw new IllegalArgumentException("The tag for cart_list is invalid. Received: " + tag);
        }
        // The feedback variant of the cart list. It yields CartListFeedbackView, and only its own
        // tag string is accepted.
        case R.layout.cart_list_feedback: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/cart_list_feedback_0".equals(tag)) {
            return new CartListFeedbackView(component, view);
          }
          throw new IllegalArgumentException("The tag for cart_list_feedback is invalid. Received: " + tag);
        }
        // cart_list_scroll_fix yields CartListViewFix. The class name differs from the layout
        // name, and the tag still uses the layout name.
        case R.layout.cart_list_scroll_fix: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/cart_list_scroll_fix_0".equals(tag)) {
            return new CartListViewFix(component, view);
          }
          throw new IllegalArgumentException("The tag for cart_list_scroll_fix is invalid. Received: " + tag);
        }
        // cart_preview and cart_preview_item split into container and item bindings, under the
        // usual one-tag-per-id rule.
        case R.layout.cart_preview: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/cart_preview_0".equals(tag)) {
            return new CartPreviewView(component, view);
          }
          throw new IllegalArgumentException("The tag for cart_preview is invalid. Received: " + tag);
        }
        // The item layout of the cart preview pair, which yields CartPreviewItemView.
        case R.layout.cart_preview_item: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/cart_preview_item_0".equals(tag)) {
            return new CartPreviewItemView(component, view);
          }
          throw new IllegalArgumentException("The tag for cart_preview_item is invalid. Received: " + tag);
        }
        // checkbox_item binds to CheckBoxView. Class and layout spell the word differently, and
        // only the layout spelling appears in the tag.
        case R.layout.checkbox_item: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/checkbox_item_0".equals(tag)) {
            return new CheckBoxView(component, view);
          }
          throw new IllegalArgumentException("The tag for checkbox_item is invalid. Received: " + tag);
        }
        // checkout_layout maps to MyCartView. The name pairing is not obvious, so changes to
        // either side should start from this case and its getLayoutId counterpart.
        case R.layout.checkout_layout: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/checkout_layout_0".equals(tag)) {
            return new MyCartView(component, view);
          }
          throw new IllegalArgumentException("The tag for checkout_layout is invalid. Received: " + tag);
        }
        // choose_payment_gateway and choose_payment_gateway_new are distinct ids. Because the
        // comparison is exact, "layout/choose_payment_gateway_0" does not match the _new layout.
        case R.layout.choose_payment_gateway: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/choose_payment_gateway_0".equals(tag)) {
            return new ChoosePaymentGatewayBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for choose_payment_gateway is invalid. Received: " + tag);
        }
        // The _new payment gateway layout. Its tag carries the _new suffix before the _0 ending:
        // "layout/choose_payment_gateway_new_0".
        case R.layout.choose_payment_gateway_new: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/choose_payment_gateway_new_0".equals(tag)) {
            return new ChoosePaymentGatewayNewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for choose_payment_gateway_new is invalid. Received: " + tag);
        }
        // city_list_item yields CityListItemBinding, with the standard null-tag and wrong-tag
        // exceptions.
        case R.layout.city_list_item: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/city_list_item_0".equals(tag)) {
            return new CityListItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for city_list_item is invalid. Received: " + tag);
        }
        // content_about_us yields AboutUsContentView. The separate activity_about_us layout near
        // the end maps to AboutUsActivityView.
        case R.layout.content_about_us: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/content_about_us_0".equals(tag)) {
            return new AboutUsContentView(component, view);
          }
          throw new IllegalArgumentException("The tag for content_about_us is invalid. Received: " + tag);
        }
        // content_change_password binds to ChangePasswordView. The fragment_forgot_change_password
        // layout further down uses a different class, ForgotView.
        case R.layout.content_change_password: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/content_change_password_0".equals(tag)) {
            return new ChangePasswordView(component, view);
          }
          throw new IllegalArgumentException("The tag for content_change_password is invalid. Received: " + tag);
        }
        // content_edit_profile yields EditProfileView, which is distinct from the bindings for
        // content_profile and activity_profile.
        case R.layout.content_edit_profile: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/content_edit_profile_0".equals(tag)) {
            return new EditProfileView(component, view);
          }
          throw new IllegalArgumentException("The tag for content_edit_profile is invalid. Received: " + tag);
        }
        // content_order_detail yields OrderDetailView. The content_order_tracking case right after
        // it is a separate layout.
        case R.layout.content_order_detail: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/content_order_detail_0".equals(tag)) {
            return new OrderDetailView(component, view);
          }
          throw new IllegalArgumentException("The tag for content_order_detail is invalid. Received: " + tag);
        }
        // content_order_tracking keeps the generic naming, ContentOrderTrackingBinding, which
        // makes it easy to find from the class name.
        case R.layout.content_order_tracking: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/content_order_tracking_0".equals(tag)) {
            return new ContentOrderTrackingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for content_order_tracking is invalid. Received: " + tag);
        }
        // content_outlet_gallery binds to GalleryOutletView. Compare content_gallery near the end,
        // which yields GalleryView.
        case R.layout.content_outlet_gallery: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/content_outlet_gallery_0".equals(tag)) {
            return new GalleryOutletView(component, view);
          }
          throw new IllegalArgumentException("The tag for content_outlet_gallery is invalid. Received: " + tag);
        }
        // content_profile yields ContentProfileBinding. It is one of three profile-related
        // layouts, each accepting only its own tag.
        case R.layout.content_profile: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/content_profile_0".equals(tag)) {
            return new ContentProfileBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for content_profile is invalid. Received: " + tag);
        }
        // customer_details_layout yields CustomerDetailsView. Like every case, it constructs the
        // binding only after the tag check passes.
        case R.layout.customer_details_layout: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/customer_details_layout_0".equals(tag)) {
            return new CustomerDetailsView(component, view);
          }
          throw new IllegalArgumentException("The tag for customer_details_layout is invalid. Received: " + tag);
        }
        // deliver_later and deliver_later2 are separate ids with separate binding classes,
        // LaterDeliveryPickupView and LaterDeliveryPickupView2.
        case R.layout.deliver_later: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/deliver_later_0".equals(tag)) {
            return new LaterDeliveryPickupView(component, view);
          }
          throw new IllegalArgumentException("The tag for deliver_later is invalid. Received: " + tag);
        }
        // The second deliver_later layout. Its tag has the digit 2 before the _0 ending, giving
        // "layout/deliver_later2_0".
        case R.layout.deliver_later2: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/deliver_later2_0".equals(tag)) {
            return new LaterDeliveryPickupView2(component, view);
          }
          throw new IllegalArgumentException("The tag for deliver_later2 is invalid. Received: " + tag);
        }
        // delivery_fragment binds to DeliveryFragmentView, following the layout-to-class pattern
        // used for most fragment layouts here.
        case R.layout.delivery_fragment: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/delivery_fragment_0".equals(tag)) {
            return new DeliveryFragmentView(component, view);
          }
          throw new IllegalArgumentException("The tag for delivery_fragment is invalid. Received: " + tag);
        }
        // dynamic_question_radio_list_item and dynamic_questions_list_item differ in spelling
        // ("question" against "questions"). Each accepts only its own exact tag.
        case R.layout.dynamic_question_radio_list_item: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/dynamic_question_radio_list_item_0".equals(tag)) {
            return new DynamicQuestionRadioListItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dynamic_question_radio_list_item is invalid. Received: " + tag);
        }
        // The plural dynamic_questions_list_item layout. A view tagged with the singular radio
        // variant throws when passed with this id.
        case R.layout.dynamic_questions_list_item: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/dynamic_questions_list_item_0".equals(tag)) {
            return new DynamicQuestionsListItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dynamic_questions_list_item is invalid. Received: " + tag);
        }
        // error_layout binds to CustomErrorView, not to ErrorView. ErrorView belongs to the
        // thankyou_error layout further down.
        case R.layout.error_layout: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/error_layout_0".equals(tag)) {
            return new CustomErrorView(component, view);
          }
          throw new IllegalArgumentException("The tag for error_layout is invalid. Received: " + tag);
        }
        // event_booking_user_details yields EventBookingUserDetailsBinding, named directly after
        // the layout.
        case R.layout.event_booking_user_details: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/event_booking_user_details_0".equals(tag)) {
            return new EventBookingUserDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for event_booking_user_details is invalid. Received: " + tag);
        }
        // event_bottom_sheet yields EventBottomSheetBinding. Its tag is
        // "layout/event_bottom_sheet_0".
        case R.layout.event_bottom_sheet: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/event_bottom_sheet_0".equals(tag)) {
            return new EventBottomSheetBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for event_bottom_sheet is invalid. Received: " + tag);
        }
        // events_select_ticket_item yields EventsSelectTicketItemBinding. Note the plural "events"
        // in both the id and the tag.
        case R.layout.events_select_ticket_item: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/events_select_ticket_item_0".equals(tag)) {
            return new EventsSelectTicketItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for events_select_ticket_item is invalid. Received: " + tag);
        }
        // events_ticket_summary yields EventsTicketSummaryBinding under the same exact-tag rule.
        case R.layout.events_ticket_summary: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/events_ticket_summary_0".equals(tag)) {
            return new EventsTicketSummaryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for events_ticket_summary is invalid. Received: " + tag);
        }
        // faq_answer_view and faq_list_view are separate layouts, each bound by its own
        // generically named class.
        case R.layout.faq_answer_view: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/faq_answer_view_0".equals(tag)) {
            return new FaqAnswerViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for faq_answer_view is invalid. Received: " + tag);
        }
        // The FAQ list layout, which yields FaqListViewBinding only when the tag is
        // "layout/faq_list_view_0".
        case R.layout.faq_list_view: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/faq_list_view_0".equals(tag)) {
            return new FaqListViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for faq_list_view is invalid. Received: " + tag);
        }
        // feedback_button yields FeedbackButtonBinding. The feedback_* layouts that follow each
        // map to differently named classes.
        case R.layout.feedback_button: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/feedback_button_0".equals(tag)) {
            return new FeedbackButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for feedback_button is invalid. Received: " + tag);
        }
        // feedback_cart_preview binds to FeedbackCarPreview, imported from the mydatabidning
        // subpackage under that exact spelling.
        case R.layout.feedback_cart_preview: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/feedback_cart_preview_0".equals(tag)) {
            return new FeedbackCarPreview(component, view);
          }
          throw new IllegalArgumentException("The tag for feedback_cart_preview is invalid. Received: " + tag);
        }
        // feedback_loyalty_popup maps to ThankYouFeedbackView. The class name does not come from
        // the layout name, so keep this pairing in mind when renaming.
        case R.layout.feedback_loyalty_popup: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/feedback_loyalty_popup_0".equals(tag)) {
            return new ThankYouFeedbackView(component, view);
          }
          throw new IllegalArgumentException("The tag for feedback_loyalty_popup is invalid. Received: " + tag);
        }
        // filter_layout yields FilterLayoutBinding. Its tag keeps the _layout part of the name,
        // giving "layout/filter_layout_0".
        case R.layout.filter_layout: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/filter_layout_0".equals(tag)) {
            return new FilterLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for filter_layout is invalid. Received: " + tag);
        }
        // forgot_password yields ForgotPasswordView. fragment_forgot_change_password near the end
        // is a separate layout with a separate class.
        case R.layout.forgot_password: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/forgot_password_0".equals(tag)) {
            return new ForgotPasswordView(component, view);
          }
          throw new IllegalArgumentException("The tag for forgot_password is invalid. Received: " + tag);
        }
        // fragment_add_new_address binds to NewAddressView, which leaves out the fragment and add
        // words of the layout name.
        case R.layout.fragment_add_new_address: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/fragment_add_new_address_0".equals(tag)) {
            return new NewAddressView(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_new_address is invalid. Received: " + tag);
        }
        // fragment_choose_address yields ChooseAddressFragmentView, which keeps "Fragment" as a
        // suffix rather than a prefix.
        case R.layout.fragment_choose_address: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/fragment_choose_address_0".equals(tag)) {
            return new ChooseAddressFragmentView(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_choose_address is invalid. Received: " + tag);
        }
        // fragment_event_cancelled uses the singular "event" in its id and tag, unlike the
        // fragment_events_* layouts that follow.
        case R.layout.fragment_event_cancelled: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/fragment_event_cancelled_0".equals(tag)) {
            return new FragmentEventCancelledBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_event_cancelled is invalid. Received: " + tag);
        }
        // fragment_events_details and activity_events_details are separate ids. Each accepts only
        // the tag that starts with its own layout name.
        case R.layout.fragment_events_details: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/fragment_events_details_0".equals(tag)) {
            return new FragmentEventsDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_events_details is invalid. Received: " + tag);
        }
        // fragment_events_failed yields FragmentEventsFailedBinding after the standard tag check.
        case R.layout.fragment_events_failed: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/fragment_events_failed_0".equals(tag)) {
            return new FragmentEventsFailedBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_events_failed is invalid. Received: " + tag);
        }
        // fragment_events_pay_now yields FragmentEventsPayNowBinding. Its tag is
        // "layout/fragment_events_pay_now_0".
        case R.layout.fragment_events_pay_now: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/fragment_events_pay_now_0".equals(tag)) {
            return new FragmentEventsPayNowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_events_pay_now is invalid. Received: " + tag);
        }
        // fragment_events_payment_complete and fragment_events_payment_status share a prefix but
        // are distinct ids with distinct tags.
        case R.layout.fragment_events_payment_complete: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/fragment_events_payment_complete_0".equals(tag)) {
            return new FragmentEventsPaymentCompleteBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_events_payment_complete is invalid. Received: " + tag);
        }
        // The payment status layout. A view tagged for payment_complete throws here, because the
        // comparison is exact and not a prefix match.
        case R.layout.fragment_events_payment_status: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/fragment_events_payment_status_0".equals(tag)) {
            return new FragmentEventsPaymentStatusBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_events_payment_status is invalid. Received: " + tag);
        }
        // fragment_loyalty_history yields LoyaltyHistoryView. Its list items use
        // loyalty_history_item, which is bound by historyItem.
        case R.layout.fragment_loyalty_history: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/fragment_loyalty_history_0".equals(tag)) {
            return new LoyaltyHistoryView(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_loyalty_history is invalid. Received: " + tag);
        }
        // fragment_loyalty_profile yields LoyaltyProfileView. content_loyalty_profile_fragment
        // near the end has its own class, LoyaltyProfileContentView.
        case R.layout.fragment_loyalty_profile: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/fragment_loyalty_profile_0".equals(tag)) {
            return new LoyaltyProfileView(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_loyalty_profile is invalid. Received: " + tag);
        }
        // fragment_more binds to MoreView, following the fragment_<name> to <Name>View pattern.
        case R.layout.fragment_more: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/fragment_more_0".equals(tag)) {
            return new MoreView(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_more is invalid. Received: " + tag);
        }
        // fragment_my_events_details yields FragmentMyEventsDetailsBinding. It is separate from
        // fragment_events_details above.
        case R.layout.fragment_my_events_details: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/fragment_my_events_details_0".equals(tag)) {
            return new FragmentMyEventsDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_events_details is invalid. Received: " + tag);
        }
        // fragment_register yields RegisterView after the standard null-tag and wrong-tag checks.
        case R.layout.fragment_register: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/fragment_register_0".equals(tag)) {
            return new RegisterView(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_register is invalid. Received: " + tag);
        }
        // fragment_remove_menu_item binds to FragmentRemoveMenu, while menu_remove_item further
        // down yields RemoveMenuItemView.
        case R.layout.fragment_remove_menu_item: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/fragment_remove_menu_item_0".equals(tag)) {
            return new FragmentRemoveMenu(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_remove_menu_item is invalid. Received: " + tag);
        }
        // fragment_thankyou yields ThankYouView. thankyou_error and feedback_loyalty_popup map to
        // other classes.
        case R.layout.fragment_thankyou: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/fragment_thankyou_0".equals(tag)) {
            return new ThankYouView(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_thankyou is invalid. Received: " + tag);
        }
        // fragment_tickets_selection yields FragmentTicketsSelectionBinding under the usual exact
        // tag check.
        case R.layout.fragment_tickets_selection: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/fragment_tickets_selection_0".equals(tag)) {
            return new FragmentTicketsSelectionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tickets_selection is invalid. Received: " + tag);
        }
        // fragment_verify_otp binds to OtpView. send_otp_view further down is a separate layout
        // whose binding is SendOtpView.
        case R.layout.fragment_verify_otp: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/fragment_verify_otp_0".equals(tag)) {
            return new OtpView(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_verify_otp is invalid. Received: " + tag);
        }
        // gallery_item, gallery_outlet_item and gallery_thumbnail each have their own binding
        // class from the databinding subpackage.
        case R.layout.gallery_item: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/gallery_item_0".equals(tag)) {
            return new GalleryItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for gallery_item is invalid. Received: " + tag);
        }
        // The outlet gallery item layout. A view tagged "layout/gallery_item_0" passed with this
        // id throws.
        case R.layout.gallery_outlet_item: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/gallery_outlet_item_0".equals(tag)) {
            return new GalleryOutletItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for gallery_outlet_item is invalid. Received: " + tag);
        }
        // gallery_thumbnail yields GalleryThumbnailBinding. Its tag is
        // "layout/gallery_thumbnail_0".
        case R.layout.gallery_thumbnail: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/gallery_thumbnail_0".equals(tag)) {
            return new GalleryThumbnailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for gallery_thumbnail is invalid. Received: " + tag);
        }
        // header_list_view binds to HeaderListView. Here the layout name and the class name match
        // word for word.
        case R.layout.header_list_view: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/header_list_view_0".equals(tag)) {
            return new HeaderListView(component, view);
          }
          throw new IllegalArgumentException("The tag for header_list_view is invalid. Received: " + tag);
        }
        // home_fragment yields HomeFragmentView. Its tag keeps the word order of the layout name:
        // "layout/home_fragment_0".
        case R.layout.home_fragment: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/home_fragment_0".equals(tag)) {
            return new HomeFragmentView(component, view);
          }
          throw new IllegalArgumentException("The tag for home_fragment is invalid. Received: " + tag);
        }
        // layout_taxes yields LayoutTaxesBinding. Here "layout" is part of the layout name itself,
        // so the tag is "layout/layout_taxes_0".
        case R.layout.layout_taxes: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/layout_taxes_0".equals(tag)) {
            return new LayoutTaxesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_taxes is invalid. Received: " + tag);
        }
        // location_detected_item yields LocationDetectedItemBinding after the standard checks.
        case R.layout.location_detected_item: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/location_detected_item_0".equals(tag)) {
            return new LocationDetectedItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for location_detected_item is invalid. Received: " + tag);
        }
        // loyalty_history_item binds to historyItem, imported under that lower-case name. The tag
        // is "layout/loyalty_history_item_0".
        case R.layout.loyalty_history_item: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/loyalty_history_item_0".equals(tag)) {
            return new historyItem(component, view);
          }
          throw new IllegalArgumentException("The tag for loyalty_history_item is invalid. Received: " + tag);
        }
        // loyalty_points_pannel yields LoyaltyPointsPannelBinding. The double n must match exactly
        // in the id, the tag and getLayoutId.
        case R.layout.loyalty_points_pannel: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/loyalty_points_pannel_0".equals(tag)) {
            return new LoyaltyPointsPannelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for loyalty_points_pannel is invalid. Received: " + tag);
        }
        // menu_list binds to MenuView from the databinding subpackage. The menu_list_item layouts
        // below map to other classes.
        case R.layout.menu_list: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/menu_list_0".equals(tag)) {
            return new MenuView(component, view);
          }
          throw new IllegalArgumentException("The tag for menu_list is invalid. Received: " + tag);
        }
        // menu_list_item yields MenuItemView. menu_list_item_non_image is a different id, and its
        // longer tag never matches this one.
        case R.layout.menu_list_item: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/menu_list_item_0".equals(tag)) {
            return new MenuItemView(component, view);
          }
          throw new IllegalArgumentException("The tag for menu_list_item is invalid. Received: " + tag);
        }
        // menu_list_item_non_image yields MenuItemViewNonImageIntensive. Its tag adds _non_image
        // before the _0 ending.
        case R.layout.menu_list_item_non_image: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/menu_list_item_non_image_0".equals(tag)) {
            return new MenuItemViewNonImageIntensive(component, view);
          }
          throw new IllegalArgumentException("The tag for menu_list_item_non_image is invalid. Received: " + tag);
        }
        // menu_remove_item yields RemoveMenuItemView. Compare fragment_remove_menu_item above,
        // which yields FragmentRemoveMenu.
        case R.layout.menu_remove_item: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/menu_remove_item_0".equals(tag)) {
            return new RemoveMenuItemView(component, view);
          }
          throw new IllegalArgumentException("The tag for menu_remove_item is invalid. Received: " + tag);
        }
        // menu_search binds to MenuSearchPresenterView. The class name adds "Presenter", which the
        // layout name lacks.
        case R.layout.menu_search: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/menu_search_0".equals(tag)) {
            return new MenuSearchPresenterView(component, view);
          }
          throw new IllegalArgumentException("The tag for menu_search is invalid. Received: " + tag);
        }
        // menu_toolbar_spinner yields MenuToolbarSpinnerBinding, named directly after the layout.
        case R.layout.menu_toolbar_spinner: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/menu_toolbar_spinner_0".equals(tag)) {
            return new MenuToolbarSpinnerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for menu_toolbar_spinner is invalid. Received: " + tag);
        }
        // menu_with_category_item yields MenuCategoryItemView. The class drops the "with" of the
        // layout name.
        case R.layout.menu_with_category_item: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/menu_with_category_item_0".equals(tag)) {
            return new MenuCategoryItemView(component, view);
          }
          throw new IllegalArgumentException("The tag for menu_with_category_item is invalid. Received: " + tag);
        }
        // menu_with_notification_item yields MenuNotificationItemView. loyaly_notificatoin_menu
        // near the end yields MenuNotificationView.
        case R.layout.menu_with_notification_item: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/menu_with_notification_item_0".equals(tag)) {
            return new MenuNotificationItemView(component, view);
          }
          throw new IllegalArgumentException("The tag for menu_with_notification_item is invalid. Received: " + tag);
        }
        // my_events_fragment and my_events_fragment_item form a container and item pair, each with
        // its own tag.
        case R.layout.my_events_fragment: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/my_events_fragment_0".equals(tag)) {
            return new MyEventsFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for my_events_fragment is invalid. Received: " + tag);
        }
        // The item layout for my events. Its tag adds _item and so differs from the container's
        // tag above.
        case R.layout.my_events_fragment_item: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/my_events_fragment_item_0".equals(tag)) {
            return new MyEventsFragmentItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for my_events_fragment_item is invalid. Received: " + tag);
        }
        // offer_item binds to MenuOfferItemView. offer_like_menu_item, the next case, binds to
        // MenuLikeOfferItemView.
        case R.layout.offer_item: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/offer_item_0".equals(tag)) {
            return new MenuOfferItemView(component, view);
          }
          throw new IllegalArgumentException("The tag for offer_item is invalid. Received: " + tag);
        }
        // offer_like_menu_item and offer_item share the word offer but have separate ids, tags and
        // classes.
        case R.layout.offer_like_menu_item: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/offer_like_menu_item_0".equals(tag)) {
            return new MenuLikeOfferItemView(component, view);
          }
          throw new IllegalArgumentException("The tag for offer_like_menu_item is invalid. Received: " + tag);
        }
        // offers_fragment yields OffersView. offers_menu_fragment and offers_popup each have their
        // own binding.
        case R.layout.offers_fragment: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/offers_fragment_0".equals(tag)) {
            return new OffersView(component, view);
          }
          throw new IllegalArgumentException("The tag for offers_fragment is invalid. Received: " + tag);
        }
        // offers_menu_fragment yields OffersMenuView. Its tag is "layout/offers_menu_fragment_0".
        case R.layout.offers_menu_fragment: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/offers_menu_fragment_0".equals(tag)) {
            return new OffersMenuView(component, view);
          }
          throw new IllegalArgumentException("The tag for offers_menu_fragment is invalid. Received: " + tag);
        }
        // offers_popup yields OffersPopupView under the same exact-tag rule.
        case R.layout.offers_popup: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/offers_popup_0".equals(tag)) {
            return new OffersPopupView(component, view);
          }
          throw new IllegalArgumentException("The tag for offers_popup is invalid. Received: " + tag);
        }
        // order_item yields OrderItemBinding from the databinding subpackage.
        case R.layout.order_item: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/order_item_0".equals(tag)) {
            return new OrderItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for order_item is invalid. Received: " + tag);
        }
        // order_online_payment_fragment binds to OrderOnlinePaymentView. The class drops the
        // fragment suffix.
        case R.layout.order_online_payment_fragment: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/order_online_payment_fragment_0".equals(tag)) {
            return new OrderOnlinePaymentView(component, view);
          }
          throw new IllegalArgumentException("The tag for order_online_payment_fragment is invalid. Received: " + tag);
        }
        // outlet_address_layout yields OutletAddressView. outlet_item in the next case is a
        // separate layout.
        case R.layout.outlet_address_layout: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/outlet_address_layout_0".equals(tag)) {
            return new OutletAddressView(component, view);
          }
          throw new IllegalArgumentException("The tag for outlet_address_layout is invalid. Received: " + tag);
        }
        // outlet_item yields OutletItemBinding. Its tag is "layout/outlet_item_0".
        case R.layout.outlet_item: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/outlet_item_0".equals(tag)) {
            return new OutletItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for outlet_item is invalid. Received: " + tag);
        }
        // payment_method_item and payment_method_item_oo are distinct. The _oo suffix is part of
        // both the id and the tag.
        case R.layout.payment_method_item: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/payment_method_item_0".equals(tag)) {
            return new PaymentMethodItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for payment_method_item is invalid. Received: " + tag);
        }
        // The _oo variant of the payment method item. A view tagged "layout/payment_method_item_0"
        // passed with this id throws.
        case R.layout.payment_method_item_oo: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/payment_method_item_oo_0".equals(tag)) {
            return new PaymentMethodItemOoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for payment_method_item_oo is invalid. Received: " + tag);
        }
        // payment_mode_heading and payment_mode_item are separate layouts, each bound by its own
        // generically named class.
        case R.layout.payment_mode_heading: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/payment_mode_heading_0".equals(tag)) {
            return new PaymentModeHeadingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for payment_mode_heading is invalid. Received: " + tag);
        }
        // payment_mode_item yields PaymentModeItemBinding. It is also the first case listed in
        // getLayoutId.
        case R.layout.payment_mode_item: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/payment_mode_item_0".equals(tag)) {
            return new PaymentModeItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for payment_mode_item is invalid. Received: " + tag);
        }
        // pickup_layout binds to PickupView, while pickup_now_later and pickup_time_view that
        // follow have their own classes.
        case R.layout.pickup_layout: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/pickup_layout_0".equals(tag)) {
            return new PickupView(component, view);
          }
          throw new IllegalArgumentException("The tag for pickup_layout is invalid. Received: " + tag);
        }
        // pickup_now_later yields PickupNowLaterView, imported from the mybinding subpackage.
        case R.layout.pickup_now_later: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/pickup_now_later_0".equals(tag)) {
            return new PickupNowLaterView(component, view);
          }
          throw new IllegalArgumentException("The tag for pickup_now_later is invalid. Received: " + tag);
        }
        // pickup_time_view yields PickupTimeViewBinding. Here the class keeps the View word of the
        // layout name.
        case R.layout.pickup_time_view: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/pickup_time_view_0".equals(tag)) {
            return new PickupTimeViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pickup_time_view is invalid. Received: " + tag);
        }
        // profile_list_item yields ProfileListItemBinding. It is separate from content_profile and
        // activity_profile.
        case R.layout.profile_list_item: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/profile_list_item_0".equals(tag)) {
            return new ProfileListItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_list_item is invalid. Received: " + tag);
        }
        // radio_item binds to RadioView, and radio_view_list in the next case binds to
        // RadioListView.
        case R.layout.radio_item: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/radio_item_0".equals(tag)) {
            return new RadioView(component, view);
          }
          throw new IllegalArgumentException("The tag for radio_item is invalid. Received: " + tag);
        }
        // radio_view_list yields RadioListView. The class leaves out the view word from the middle
        // of the layout name.
        case R.layout.radio_view_list: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/radio_view_list_0".equals(tag)) {
            return new RadioListView(component, view);
          }
          throw new IllegalArgumentException("The tag for radio_view_list is invalid. Received: " + tag);
        }
        // remove_cart_addon_header_item yields RemoveCartAddonHeaderView. It is distinct from
        // cart_addon_header_item above.
        case R.layout.remove_cart_addon_header_item: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/remove_cart_addon_header_item_0".equals(tag)) {
            return new RemoveCartAddonHeaderView(component, view);
          }
          throw new IllegalArgumentException("The tag for remove_cart_addon_header_item is invalid. Received: " + tag);
        }
        // remove_cart_addon_item yields RemoveCartAddonView. Its tag starts with the full remove_
        // prefix.
        case R.layout.remove_cart_addon_item: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/remove_cart_addon_item_0".equals(tag)) {
            return new RemoveCartAddonView(component, view);
          }
          throw new IllegalArgumentException("The tag for remove_cart_addon_item is invalid. Received: " + tag);
        }
        // retry_layout binds to RetryLayout, a class whose name keeps the layout's own word order.
        case R.layout.retry_layout: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/retry_layout_0".equals(tag)) {
            return new RetryLayout(component, view);
          }
          throw new IllegalArgumentException("The tag for retry_layout is invalid. Received: " + tag);
        }
        // search_city yields SearchCityView. The other search_* layouts that follow each accept
        // only their own tag.
        case R.layout.search_city: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/search_city_0".equals(tag)) {
            return new SearchCityView(component, view);
          }
          throw new IllegalArgumentException("The tag for search_city is invalid. Received: " + tag);
        }
        // search_container binds to SearchFragmentView. Class and layout names differ, so use the
        // layout name when tracing it.
        case R.layout.search_container: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/search_container_0".equals(tag)) {
            return new SearchFragmentView(component, view);
          }
          throw new IllegalArgumentException("The tag for search_container is invalid. Received: " + tag);
        }
        // search_locator yields SearchLocatorBinding from the databinding subpackage.
        case R.layout.search_locator: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/search_locator_0".equals(tag)) {
            return new SearchLocatorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for search_locator is invalid. Received: " + tag);
        }
        // search_pincode yields SearchPincodeView. Its tag is "layout/search_pincode_0".
        case R.layout.search_pincode: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/search_pincode_0".equals(tag)) {
            return new SearchPincodeView(component, view);
          }
          throw new IllegalArgumentException("The tag for search_pincode is invalid. Received: " + tag);
        }
        // send_otp_view yields SendOtpView, which is imported from the databinding subpackage
        // despite the View suffix.
        case R.layout.send_otp_view: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/send_otp_view_0".equals(tag)) {
            return new SendOtpView(component, view);
          }
          throw new IllegalArgumentException("The tag for send_otp_view is invalid. Received: " + tag);
        }
        // share_feedback yields ShareFeedbackView after the standard checks.
        case R.layout.share_feedback: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/share_feedback_0".equals(tag)) {
            return new ShareFeedbackView(component, view);
          }
          throw new IllegalArgumentException("The tag for share_feedback is invalid. Received: " + tag);
        }
        // small_menu_cart_layout yields SmallMenuCartLayoutBinding. The tag keeps the _layout
        // ending before _0.
        case R.layout.small_menu_cart_layout: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/small_menu_cart_layout_0".equals(tag)) {
            return new SmallMenuCartLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for small_menu_cart_layout is invalid. Received: " + tag);
        }
        // step_progres_item_view (single s in progres) yields StepViewItem. It is a different id
        // and tag from step_progress_item below.
        case R.layout.step_progres_item_view: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/step_progres_item_view_0".equals(tag)) {
            return new StepViewItem(component, view);
          }
          throw new IllegalArgumentException("The tag for step_progres_item_view is invalid. Received: " + tag);
        }
        // step_progress_container yields StepProgressContainer from the mybinding subpackage.
        case R.layout.step_progress_container: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/step_progress_container_0".equals(tag)) {
            return new StepProgressContainer(component, view);
          }
          throw new IllegalArgumentException("The tag for step_progress_container is invalid. Received: " + tag);
        }
        // step_progress_item is the only layout that also has a case in the multi-view
        // getDataBinder below. Both routes construct StepView.
        case R.layout.step_progress_item: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/step_progress_item_0".equals(tag)) {
            // StepView is constructed from a View array. The single root view is wrapped in a
            // one-element array so this path and the multi-view overload share one constructor.
            return new StepView(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for step_progress_item is invalid. Received: " + tag);
        }
        // store_locator_item yields StoreLocatorItemView. content_store_locator near the end
        // yields StoreLocatorView.
        case R.layout.store_locator_item: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/store_locator_item_0".equals(tag)) {
            return new StoreLocatorItemView(component, view);
          }
          throw new IllegalArgumentException("The tag for store_locator_item is invalid. Received: " + tag);
        }
        // suggested_location_list_item yields SuggestedLocationListItemBinding under the usual
        // exact tag check.
        case R.layout.suggested_location_list_item: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/suggested_location_list_item_0".equals(tag)) {
            return new SuggestedLocationListItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for suggested_location_list_item is invalid. Received: " + tag);
        }
        // tax_item binds to TaxItemView. layout_taxes above yields a different class,
        // LayoutTaxesBinding.
        case R.layout.tax_item: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/tax_item_0".equals(tag)) {
            return new TaxItemView(component, view);
          }
          throw new IllegalArgumentException("The tag for tax_item is invalid. Received: " + tag);
        }
        // terms_and_conditions yields TermAndConditionsView (singular Term).
        // activity_terms_and_conditions near the end is a separate id.
        case R.layout.terms_and_conditions: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/terms_and_conditions_0".equals(tag)) {
            return new TermAndConditionsView(component, view);
          }
          throw new IllegalArgumentException("The tag for terms_and_conditions is invalid. Received: " + tag);
        }
        // thankyou_error binds to ErrorView. CustomErrorView belongs to error_layout above.
        case R.layout.thankyou_error: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/thankyou_error_0".equals(tag)) {
            return new ErrorView(component, view);
          }
          throw new IllegalArgumentException("The tag for thankyou_error is invalid. Received: " + tag);
        }
        // timeline_fragment yields TimelineView. timeline_item in the next case yields
        // TimelineItemBinding.
        case R.layout.timeline_fragment: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/timeline_fragment_0".equals(tag)) {
            return new TimelineView(component, view);
          }
          throw new IllegalArgumentException("The tag for timeline_fragment is invalid. Received: " + tag);
        }
        // The timeline item layout. Its tag is "layout/timeline_item_0", and it has a matching
        // case in getLayoutId.
        case R.layout.timeline_item: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/timeline_item_0".equals(tag)) {
            return new TimelineItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for timeline_item is invalid. Received: " + tag);
        }
        // total_summary_item yields TotalSummaryItemBinding after the standard checks.
        case R.layout.total_summary_item: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/total_summary_item_0".equals(tag)) {
            return new TotalSummaryItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for total_summary_item is invalid. Received: " + tag);
        }
        // variant_addon_picker_base yields VariantAddonPickerBaseView. The class adds a View
        // suffix to the layout name.
        case R.layout.variant_addon_picker_base: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/variant_addon_picker_base_0".equals(tag)) {
            return new VariantAddonPickerBaseView(component, view);
          }
          throw new IllegalArgumentException("The tag for variant_addon_picker_base is invalid. Received: " + tag);
        }
        // variant_fragment yields VariantView. variant_list_item in the next case uses a
        // generically named binding.
        case R.layout.variant_fragment: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/variant_fragment_0".equals(tag)) {
            return new VariantView(component, view);
          }
          throw new IllegalArgumentException("The tag for variant_fragment is invalid. Received: " + tag);
        }
        // variant_list_item yields VariantListItemBinding. Its tag is
        // "layout/variant_list_item_0".
        case R.layout.variant_list_item: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/variant_list_item_0".equals(tag)) {
            return new VariantListItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for variant_list_item is invalid. Received: " + tag);
        }
        // From here to the end the cases do not follow the alphabetical order of those above, so
        // find a case by searching its layout name. activity_about_us yields AboutUsActivityView.
        case R.layout.activity_about_us: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_about_us_0".equals(tag)) {
            return new AboutUsActivityView(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
        }
        // activity_profile binds to ProfileView. It is separate from content_profile, which yields
        // ContentProfileBinding.
        case R.layout.activity_profile: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_profile_0".equals(tag)) {
            return new ProfileView(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
        }
        // activity_terms_and_conditions yields ActivityTermsAndConditionsBinding, which is
        // distinct from the TermAndConditionsView case above.
        case R.layout.activity_terms_and_conditions: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_terms_and_conditions_0".equals(tag)) {
            return new ActivityTermsAndConditionsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_terms_and_conditions is invalid. Received: " + tag);
        }
        // base_dialog_tilte_subtitle_close yields BaseTitleSubtitleView. The tag must reproduce
        // the layout name exactly, including "tilte".
        case R.layout.base_dialog_tilte_subtitle_close: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/base_dialog_tilte_subtitle_close_0".equals(tag)) {
            return new BaseTitleSubtitleView(component, view);
          }
          throw new IllegalArgumentException("The tag for base_dialog_tilte_subtitle_close is invalid. Received: " + tag);
        }
        // content_gallery binds to GalleryView. content_outlet_gallery above binds to
        // GalleryOutletView.
        case R.layout.content_gallery: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/content_gallery_0".equals(tag)) {
            return new GalleryView(component, view);
          }
          throw new IllegalArgumentException("The tag for content_gallery is invalid. Received: " + tag);
        }
        // content_loyalty_profile_fragment yields LoyaltyProfileContentView. It is separate from
        // fragment_loyalty_profile.
        case R.layout.content_loyalty_profile_fragment: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/content_loyalty_profile_fragment_0".equals(tag)) {
            return new LoyaltyProfileContentView(component, view);
          }
          throw new IllegalArgumentException("The tag for content_loyalty_profile_fragment is invalid. Received: " + tag);
        }
        // content_store_locator yields StoreLocatorView, the container counterpart of
        // store_locator_item.
        case R.layout.content_store_locator: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/content_store_locator_0".equals(tag)) {
            return new StoreLocatorView(component, view);
          }
          throw new IllegalArgumentException("The tag for content_store_locator is invalid. Received: " + tag);
        }
        // fragment_forgot_change_password binds to ForgotView. It is distinct from forgot_password
        // and content_change_password.
        case R.layout.fragment_forgot_change_password: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/fragment_forgot_change_password_0".equals(tag)) {
            return new ForgotView(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_forgot_change_password is invalid. Received: " + tag);
        }
        // loyaly_notificatoin_menu yields MenuNotificationView. The id, the tag here and the
        // getLayoutId case must all keep this exact spelling.
        case R.layout.loyaly_notificatoin_menu: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/loyaly_notificatoin_menu_0".equals(tag)) {
            return new MenuNotificationView(component, view);
          }
          throw new IllegalArgumentException("The tag for loyaly_notificatoin_menu is invalid. Received: " + tag);
        }
        // menu_category_description yields MyCategoryDescription from the mybinding subpackage,
        // which is the last case of the switch.
        case R.layout.menu_category_description: {
          final Object tag = view.getTag();
          if (tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/menu_category_description_0".equals(tag)) {
            return new MyCategoryDescription(component, view);
          }
          throw new IllegalArgumentException("The tag for menu_category_description is invalid. Received: " + tag);
        }
    }
    // A layout id with no case here returns null, which tells the caller this mapper has no
    // binding for that layout.
    return null;
  }

  /**
   * Multi-root variant, called with every root view of one layout. Only step_progress_item is
   * handled. The views are not tag-checked here, and the array is passed unchanged to StepView, so
   * its contents are whatever the caller supplied.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Any other layout id returns null, including ids that the single-view overload accepts,
    // because those layouts have no array constructor mapped here.
    if (layoutId != R.layout.step_progress_item) {
      return null;
    }
    // This uses the same StepView constructor that the single-view path reaches through its
    // one-element array.
    return new StepView(component, views);
  }

  /**
   * Reverse lookup from a root view's tag to its layout id. It returns the same R.layout constant
   * whose case in getDataBinder tests for that exact tag, so a tag found here will also pass that
   * check. It returns 0 for null or unknown tags. 0 is never a valid resource id, so callers can
   * treat it as "not a data-bound layout".
   */
  @Override
  public int getLayoutId(String tag) {
    // The guard is needed because a switch on a String calls hashCode on the value, so a null tag
    // would otherwise throw NullPointerException.
    if (tag == null) {
      return 0;
    }
    // The string switch matches by hashCode and then equals, so only exact matches hit. For
    // example "layout/payment_mode_item_0" returns R.layout.payment_mode_item, while
    // "layout/payment_mode_item_1" reaches the default branch.
    switch(tag) {
        case "layout/payment_mode_item_0":
          return R.layout.payment_mode_item;
        case "layout/menu_list_item_non_image_0":
          return R.layout.menu_list_item_non_image;
        case "layout/location_detected_item_0":
          return R.layout.location_detected_item;
        // deliver_later and deliver_later2 (the case at the deliver_later2 tag) are separate
        // entries here too, matching the two separate cases in getDataBinder.
        case "layout/deliver_later_0":
          return R.layout.deliver_later;
        case "layout/bring_change_0":
          return R.layout.bring_change;
        case "layout/content_store_locator_0":
          return R.layout.content_store_locator;
        case "layout/cart_list_scroll_fix_0":
          return R.layout.cart_list_scroll_fix;
        case "layout/order_item_0":
          return R.layout.order_item;
        case "layout/feedback_loyalty_popup_0":
          return R.layout.feedback_loyalty_popup;
        case "layout/cards_container_0":
          return R.layout.cards_container;
        case "layout/choose_payment_gateway_new_0":
          return R.layout.choose_payment_gateway_new;
        case "layout/city_list_item_0":
          return R.layout.city_list_item;
        case "layout/add_menu_item_0":
          return R.layout.add_menu_item;
        case "layout/share_feedback_0":
          return R.layout.share_feedback;
        case "layout/gallery_thumbnail_0":
          return R.layout.gallery_thumbnail;
        case "layout/banner_image_0":
          return R.layout.banner_image;
        case "layout/menu_category_description_0":
          return R.layout.menu_category_description;
        case "layout/faq_list_view_0":
          return R.layout.faq_list_view;
        case "layout/small_menu_cart_layout_0":
          return R.layout.small_menu_cart_layout;
        case "layout/pickup_time_view_0":
          return R.layout.pickup_time_view;
        case "layout/fragment_events_failed_0":
          return R.layout.fragment_events_failed;
        case "layout/checkbox_item_0":
          return R.layout.checkbox_item;
        case "layout/variant_list_item_0":
          return R.layout.variant_list_item;
        case "layout/tax_item_0":
          return R.layout.tax_item;
        case "layout/auto_detect_fragment_0":
          return R.layout.auto_detect_fragment;
        case "layout/fragment_loyalty_history_0":
          return R.layout.fragment_loyalty_history;
        case "layout/event_bottom_sheet_0":
          return R.layout.event_bottom_sheet;
        case "layout/cart_layout_0":
          return R.layout.cart_layout;
        case "layout/header_list_view_0":
          return R.layout.header_list_view;
        case "layout/cart_add_item_0":
          return R.layout.cart_add_item;
        case "layout/cart_list_feedback_0":
          return R.layout.cart_list_feedback;
        case "layout/delivery_fragment_0":
          return R.layout.delivery_fragment;
        case "layout/menu_remove_item_0":
          return R.layout.menu_remove_item;
        case "layout/content_order_detail_0":
          return R.layout.content_order_detail;
        case "layout/offers_popup_0":
          return R.layout.offers_popup;
        case "layout/remove_cart_addon_item_0":
          return R.layout.remove_cart_addon_item;
        case "layout/checkout_layout_0":
          return R.layout.checkout_layout;
        case "layout/offer_like_menu_item_0":
          return R.layout.offer_like_menu_item;
        case "layout/activity_events_details_0":
          return R.layout.activity_events_details;
        case "layout/retry_layout_0":
          return R.layout.retry_layout;
        // Round trip example: "layout/loyalty_history_item_0" returns
        // R.layout.loyalty_history_item. getDataBinder with that id and a view bearing the same
        // tag then builds historyItem.
        case "layout/loyalty_history_item_0":
          return R.layout.loyalty_history_item;
        case "layout/fragment_more_0":
          return R.layout.fragment_more;
        case "layout/variant_addon_picker_base_0":
          return R.layout.variant_addon_picker_base;
        case "layout/filter_layout_0":
          return R.layout.filter_layout;
        case "layout/payment_method_item_oo_0":
          return R.layout.payment_method_item_oo;
        case "layout/pickup_now_later_0":
          return R.layout.pickup_now_later;
        case "layout/cart_addon_header_item_0":
          return R.layout.cart_addon_header_item;
        case "layout/thankyou_error_0":
          return R.layout.thankyou_error;
        case "layout/menu_toolbar_spinner_0":
          return R.layout.menu_toolbar_spinner;
        case "layout/fragment_events_details_0":
          return R.layout.fragment_events_details;
        case "layout/dynamic_question_radio_list_item_0":
          return R.layout.dynamic_question_radio_list_item;
        case "layout/feedback_cart_preview_0":
          return R.layout.feedback_cart_preview;
        case "layout/activity_terms_and_conditions_0":
          return R.layout.activity_terms_and_conditions;
        case "layout/fragment_register_0":
          return R.layout.fragment_register;
        case "layout/dynamic_questions_list_item_0":
          return R.layout.dynamic_questions_list_item;
        case "layout/bring_change_item_0":
          return R.layout.bring_change_item;
        case "layout/event_booking_user_details_0":
          return R.layout.event_booking_user_details;
        case "layout/radio_item_0":
          return R.layout.radio_item;
        // The misspelled layout name must be repeated character for character, or the lookup falls
        // to the default and returns 0.
        case "layout/loyaly_notificatoin_menu_0":
          return R.layout.loyaly_notificatoin_menu;
        case "layout/content_profile_0":
          return R.layout.content_profile;
        case "layout/base_dialog_tilte_subtitle_close_0":
          return R.layout.base_dialog_tilte_subtitle_close;
        case "layout/search_container_0":
          return R.layout.search_container;
        case "layout/banner_layout_pre_lollipop_0":
          return R.layout.banner_layout_pre_lollipop;
        case "layout/error_layout_0":
          return R.layout.error_layout;
        case "layout/forgot_password_0":
          return R.layout.forgot_password;
        case "layout/fragment_my_events_details_0":
          return R.layout.fragment_my_events_details;
        case "layout/fragment_verify_otp_0":
          return R.layout.fragment_verify_otp;
        case "layout/cart_addon_item_0":
          return R.layout.cart_addon_item;
        case "layout/activity_login_0":
          return R.layout.activity_login;
        case "layout/search_locator_0":
          return R.layout.search_locator;
        case "layout/customer_details_layout_0":
          return R.layout.customer_details_layout;
        case "layout/deliver_later2_0":
          return R.layout.deliver_later2;
        case "layout/layout_taxes_0":
          return R.layout.layout_taxes;
        case "layout/payment_method_item_0":
          return R.layout.payment_method_item;
        case "layout/menu_list_item_0":
          return R.layout.menu_list_item;
        case "layout/step_progres_item_view_0":
          return R.layout.step_progres_item_view;
        case "layout/timeline_item_0":
          return R.layout.timeline_item;
        case "layout/radio_view_list_0":
          return R.layout.radio_view_list;
        case "layout/fragment_thankyou_0":
          return R.layout.fragment_thankyou;
        case "layout/home_fragment_0":
          return R.layout.home_fragment;
        case "layout/faq_answer_view_0":
          return R.layout.faq_answer_view;
        case "layout/pickup_layout_0":
          return R.layout.pickup_layout;
        case "layout/add_item_small_0":
          return R.layout.add_item_small;
        case "layout/fragment_loyalty_profile_0":
          return R.layout.fragment_loyalty_profile;
        case "layout/search_city_0":
          return R.layout.search_city;
        case "layout/menu_with_category_item_0":
          return R.layout.menu_with_category_item;
        case "layout/offers_fragment_0":
          return R.layout.offers_fragment;
        case "layout/fragment_tickets_selection_0":
          return R.layout.fragment_tickets_selection;
        case "layout/activity_profile_0":
          return R.layout.activity_profile;
        case "layout/cart_item_feedback_0":
          return R.layout.cart_item_feedback;
        case "layout/content_edit_profile_0":
          return R.layout.content_edit_profile;
        case "layout/timeline_fragment_0":
          return R.layout.timeline_fragment;
        case "layout/content_loyalty_profile_fragment_0":
          return R.layout.content_loyalty_profile_fragment;
        case "layout/feedback_button_0":
          return R.layout.feedback_button;
        case "layout/fragment_forgot_change_password_0":
          return R.layout.fragment_forgot_change_password;
        case "layout/fragment_event_cancelled_0":
          return R.layout.fragment_event_cancelled;
        case "layout/search_pincode_0":
          return R.layout.search_pincode;
        case "layout/menu_list_0":
          return R.layout.menu_list;
        case "layout/all_events_fragment_item_0":
          return R.layout.all_events_fragment_item;
        case "layout/card_view1_0":
          return R.layout.card_view1;
        case "layout/card_view2_0":
          return R.layout.card_view2;
        case "layout/card_view3_0":
          return R.layout.card_view3;
        case "layout/add_item_0":
          return R.layout.add_item;
        case "layout/add_item_menu_0":
          return R.layout.add_item_menu;
        case "layout/fragment_events_pay_now_0":
          return R.layout.fragment_events_pay_now;
        case "layout/variant_fragment_0":
          return R.layout.variant_fragment;
        case "layout/address_item_0":
          return R.layout.address_item;
        case "layout/cart_preview_0":
          return R.layout.cart_preview;
        case "layout/content_gallery_0":
          return R.layout.content_gallery;
        case "layout/payment_mode_heading_0":
          return R.layout.payment_mode_heading;
        case "layout/outlet_item_0":
          return R.layout.outlet_item;
        case "layout/send_otp_view_0":
          return R.layout.send_otp_view;
        case "layout/terms_and_conditions_0":
          return R.layout.terms_and_conditions;
        case "layout/store_locator_item_0":
          return R.layout.store_locator_item;
        case "layout/activity_about_us_0":
          return R.layout.activity_about_us;
        case "layout/outlet_address_layout_0":
          return R.layout.outlet_address_layout;
        case "layout/menu_with_notification_item_0":
          return R.layout.menu_with_notification_item;
        case "layout/menu_search_0":
          return R.layout.menu_search;
        case "layout/gallery_item_0":
          return R.layout.gallery_item;
        case "layout/total_summary_item_0":
          return R.layout.total_summary_item;
        case "layout/fragment_events_payment_status_0":
          return R.layout.fragment_events_payment_status;
        case "layout/remove_cart_addon_header_item_0":
          return R.layout.remove_cart_addon_header_item;
        case "layout/content_outlet_gallery_0":
          return R.layout.content_outlet_gallery;
        case "layout/suggested_location_list_item_0":
          return R.layout.suggested_location_list_item;
        // This id leads to StepView through either getDataBinder overload. It is the only layout
        // the multi-view overload accepts.
        case "layout/step_progress_item_0":
          return R.layout.step_progress_item;
        case "layout/content_order_tracking_0":
          return R.layout.content_order_tracking;
        case "layout/events_select_ticket_item_0":
          return R.layout.events_select_ticket_item;
        case "layout/my_events_fragment_item_0":
          return R.layout.my_events_fragment_item;
        case "layout/content_change_password_0":
          return R.layout.content_change_password;
        case "layout/fragment_events_payment_complete_0":
          return R.layout.fragment_events_payment_complete;
        case "layout/profile_list_item_0":
          return R.layout.profile_list_item;
        case "layout/step_progress_container_0":
          return R.layout.step_progress_container;
        case "layout/fragment_choose_address_0":
          return R.layout.fragment_choose_address;
        case "layout/cart_item_0":
          return R.layout.cart_item;
        case "layout/fragment_remove_menu_item_0":
          return R.layout.fragment_remove_menu_item;
        case "layout/cart_preview_item_0":
          return R.layout.cart_preview_item;
        case "layout/cart_list_0":
          return R.layout.cart_list;
        case "layout/my_events_fragment_0":
          return R.layout.my_events_fragment;
        case "layout/content_about_us_0":
          return R.layout.content_about_us;
        case "layout/offers_menu_fragment_0":
          return R.layout.offers_menu_fragment;
        case "layout/fragment_add_new_address_0":
          return R.layout.fragment_add_new_address;
        case "layout/events_ticket_summary_0":
          return R.layout.events_ticket_summary;
        case "layout/order_online_payment_fragment_0":
          return R.layout.order_online_payment_fragment;
        case "layout/choose_payment_gateway_0":
          return R.layout.choose_payment_gateway;
        case "layout/gallery_outlet_item_0":
          return R.layout.gallery_outlet_item;
        case "layout/offer_item_0":
          return R.layout.offer_item;
        case "layout/loyalty_points_pannel_0":
          return R.layout.loyalty_points_pannel;
        // An unknown but non-null tag, such as one from a layout with no data binding, ends up
        // here and then returns 0.
        default:
          break;
    }
    // Shared fall-through result for unmatched tags, the same value returned for null.
    return 0;
  }

  /**
   * Turns a binding-variable id into its name by reading the InnerBrLookup table. The first call
   * triggers that class's initialization, which fills the table once.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an absent key. For example, 0 gives "_all", 246 gives
    // "showOtpField", and 247 or -1 gives null.
    return InnerBrLookup.sKeys.get(localId);
  }
}
