/*
 * Maps the app's layout resource ids to generated ViewDataBinding classes, so that a root view
 * inflated from one of those layouts is wrapped in the matching binding object. A static
 * SparseIntArray turns each LayoutRes value into a small internal number. getDataBinder switches
 * on that number, checks that the root view's tag names the expected layout, and constructs the
 * binding; it throws when the tag is absent or names another layout. A View[] overload does the
 * same for bindings built from several root views. getLayoutId goes the other way, from tag string
 * to LayoutRes value, and collectDependencies supplies two further mappers.
 */
package com.evleto.live;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding.ActionBarBindingImpl;
import app.databinding.ActivityAdapterBinding;
import app.databinding.AddUserAdapterBinding;
import app.databinding.AddUserFragmentBinding;
import app.databinding.AlbumListAdapterBinding;
import app.databinding.AlertGnumBinding;
import app.databinding.AliveDetectorFragmentBinding;
import app.databinding.AnchorGiftAdapterBinding;
import app.databinding.AnchorManageAdapterBinding;
import app.databinding.AnchorManageFragmentBinding;
import app.databinding.AppBarMagicBinding;
import app.databinding.Apply1v1ListDfBinding;
import app.databinding.AudioLiveFragmentBinding;
import app.databinding.AvatarTextBindingImpl;
import app.databinding.BeautifulEnterViewBinding;
import app.databinding.BeautyAdapterBinding;
import app.databinding.BeautyFragmentBinding;
import app.databinding.BeautyPreviewDfBinding;
import app.databinding.BeautyPanelBindingImpl;
import app.databinding.BeautyUseDfBinding;
import app.databinding.BeautyViewBinding;
import app.databinding.BillingChannelAdapterBinding;
import app.databinding.BillingDfBinding;
import app.databinding.BillingFragmentBinding;
import app.databinding.BillingNewAdapterBinding;
import app.databinding.BillingNewFragmentBinding;
import app.databinding.BlackListAdapterBinding;
import app.databinding.BlackListFragmentBinding;
import app.databinding.BreakEggDfBinding;
import app.databinding.BreakEggEmptyDfBinding;
import app.databinding.BreakEggLayoutBinding;
import app.databinding.BreakEggRecordAdapterBinding;
import app.databinding.BreakEggRecordDfBinding;
import app.databinding.BreakEggWinDfBinding;
import app.databinding.BsGameAdapterBinding;
import app.databinding.BsGameDfBinding;
import app.databinding.BugExpressionDfBinding;
import app.databinding.ButtonBarBindingImpl;
import app.databinding.ButtonPictureBinding2;
import app.databinding.ScrollFormBinding;
import app.databinding.EditFormBindingImpl;
import app.databinding.MagicPagerBinding;
import app.databinding.ChatInputBinding;
import app.databinding.ChatProfileBinding;
import app.databinding.ChatRadarIdBinding;
import app.databinding.ChoiceGiftAdapterBinding;
import app.databinding.ClickableButtonsBinding;
import app.databinding.ClickableTextBinding;
import app.databinding.CommentAdapterBinding;
import app.databinding.CommentDfBinding;
import app.databinding.ContactDfBinding;
import app.databinding.ContactFragmentBinding;
import app.databinding.ControlBarBindingImpl;
import app.databinding.ConversationCenterAdapterBinding;
import app.databinding.ConversationDfBinding;
import app.databinding.ConversationFragmentBinding;
import app.databinding.ConversationHighlightTextAdapterBinding;
import app.databinding.ConversationImageTextAdapterBinding;
import app.databinding.ConversationPictureAdapterBinding;
import app.databinding.ConversationTextAdapterBinding;
import app.databinding.ConversationVoiceAdapterBinding;
import app.databinding.CreateLabelDfBinding;
import app.databinding.DfAnchorGiftRankBinding;
import app.databinding.DfGiftDetailsBinding;
import app.databinding.DfGiftFloorBinding;
import app.databinding.DoubleDatePickerDfBinding;
import app.databinding.UserCardBinding3;
import app.databinding.LiveRoomEmptyBinding;
import app.databinding.DynamicListFragmentBinding;
import app.databinding.DynamicMessageAdapterBinding;
import app.databinding.DynamicMessageFragmentBinding;
import app.databinding.EditFamilyNoticeFragmentBinding;
import app.databinding.EditTextBinding2;
import app.databinding.SettingsPageBinding;
import app.databinding.EditRoomNameFragmentBinding;
import app.databinding.EditRoomNoticeFragmentBinding;
import app.databinding.EditSignFragmentBinding;
import app.databinding.EditTextBinding3;
import app.databinding.EmptyPropBinding;
import app.databinding.EndLiveFragmentBinding;
import app.databinding.ExchangeAdapterBinding;
import app.databinding.ExchangeCustomFragmentBinding;
import app.databinding.ExchangeFragementBinding;
import app.databinding.ExchangeRecordAdapterBinding;
import app.databinding.ExchangeRecordFragmentBinding;
import app.databinding.ExpressionFragmentBinding;
import app.databinding.ExpressionListFragmentBinding;
import app.databinding.ExpressoinAdapterBinding;
import app.databinding.ExpressoinTypeAdapterBinding;
import app.databinding.FamilyCenterFragmentBinding;
import app.databinding.LoadMoreDetailBinding;
import app.databinding.LoadMoreFlagBindingImpl;
import app.databinding.ProfileActionsBinding;
import app.databinding.FamilyDayDetailAdapterBinding;
import app.databinding.FamilyDayDetailFragmentBinding;
import app.databinding.FamilyMemberAdapterBinding;
import app.databinding.FansAdapterBinding;
import app.databinding.RefreshEmptyListBinding;
import app.databinding.FarmDfBinding;
import app.databinding.FarmListAdapterBinding;
import app.databinding.FarmListDfBinding;
import app.databinding.FarmListFragmentBinding;
import app.databinding.FarmMessaeAdapterBinding;
import app.databinding.FarmMessaeDfBinding;
import app.databinding.FlowGridBinding;
import app.databinding.FlowScrollBinding2;
import app.databinding.FlowTagBinding;
import app.databinding.FollowAdapterBinding;
import app.databinding.FollowAnchorAdapterBinding;
import app.databinding.FollowAnchorFragmentBinding;
import app.databinding.FollowFragmentBinding;
import app.databinding.FollowGuideBinding;
import app.databinding.FollowOfflineFragmentBinding;
import app.databinding.FollowOnlineFragmentBinding;
import app.databinding.FollowOrGuardGuideBinding;
import app.databinding.FollowRecommendAdapterBinding;
import app.databinding.FontAdjustDfBinding;
import app.databinding.PublicMessageBinding2;
import app.databinding.FullWebviewDfBinding;
import app.databinding.GenerateCodeDfBinding;
import app.databinding.GetTreeBinding;
import app.databinding.GiftBelumAdapterBinding;
import app.databinding.GiftDescLayoutBinding;
import app.databinding.GiftGalleryProgressLayoutBinding;
import app.databinding.GiftPanelBinding;
import app.databinding.GiftProgressAdapterBinding;
import app.databinding.GiftProgressLayoutBinding;
import app.databinding.GiftTelahAdapterBinding;
import app.databinding.GiftTelahTitle1Binding;
import app.databinding.GiftTelahTitle2Binding;
import app.databinding.GoldenEggDfBinding;
import app.databinding.GuardFragmentBinding;
import app.databinding.GuardGuideDfBinding;
import app.databinding.GuardGuideLayoutBinding;
import app.databinding.GuardListAdapterBinding;
import app.databinding.GuardListDfBinding;
import app.databinding.GuardListFragmentBinding;
import app.databinding.HeadAdapterBinding;
import app.databinding.HeadFragmentBinding;
import app.databinding.HomeFragmentBinding;
import app.databinding.HotAnchorAdapterBinding;
import app.databinding.HotBannerAdapterBinding;
import app.databinding.HotFragmentBinding;
import app.databinding.HotMgAdapterBinding;
import app.databinding.HotRankAdapterBinding;
import app.databinding.ImageCardBinding;
import app.databinding.ImageTextBinding3;
import app.databinding.ImageTextPairBinding;
import app.databinding.ImageTextsBindingImpl;
import app.databinding.InfoTypeInFragmentBinding;
import app.databinding.InputWarnDfBinding;
import app.databinding.Invite1v1DfBinding;
import app.databinding.InviteCodeFragmentBinding;
import app.databinding.ItemChatBinding;
import app.databinding.ImagePictureBinding;
import app.databinding.LiveRoomHeaderBinding;
import app.databinding.LabelManageAdapterBinding;
import app.databinding.LabelManageFragmentBinding;
import app.databinding.LabelUserManageAdapterBinding;
import app.databinding.LabelUserManageFragmentBinding;
import app.databinding.LanguageAdapterBinding;
import app.databinding.LanguageFragmentBinding;
import app.databinding.LaunchChallengeAdapterBinding;
import app.databinding.LaunchChallengeDfBinding;
import app.databinding.LikeListAdapterBinding;
import app.databinding.LikeListFragmentBinding;
import app.databinding.LinearBinding;
import app.databinding.LiveAbortDfBinding;
import app.databinding.LiveDataAdapterBinding;
import app.databinding.LiveDataDetailAdapterBinding;
import app.databinding.LiveDataFragmentBinding;
import app.databinding.LiveFragmentBinding;
import app.databinding.LivePreviewBinding;
import app.databinding.LiveRoomPictureBinding;
import app.databinding.LiveToolAdapterBinding;
import app.databinding.LiveToolDfBinding;
import app.databinding.LiveTypeDfBinding;
import app.databinding.LoadMoreRefreshBinding2;
import app.databinding.LoadingPictureBinding;
import app.databinding.EditFormBinding2;
import app.databinding.LuckyCallLayoutBinding;
import app.databinding.MainFragmentBinding;
import app.databinding.ManageListAdapterBinding;
import app.databinding.MeFragmentBinding;
import app.databinding.MeGuardAdapterBinding;
import app.databinding.MeGuardFragmentBinding;
import app.databinding.MedalAdapterBinding;
import app.databinding.MedalDetailAdapterBinding;
import app.databinding.MedalDetailFragmentBinding;
import app.databinding.MedalFragmentBindingImpl;
import app.databinding.MessageDfBinding;
import app.databinding.MessageFragmentBinding;
import app.databinding.MessageListAdapterBinding;
import app.databinding.MgFragmentBinding;
import app.databinding.MgGameAdapterBinding;
import app.databinding.MobileLoginFragmentBinding;
import app.databinding.RadioGroupBinding;
import app.databinding.MoreLiveAdapterBinding;
import app.databinding.BannerHeaderBinding;
import app.databinding.MoreMenuDfBinding;
import app.databinding.MountAdapterBinding;
import app.databinding.MountFragmentBinding;
import app.databinding.MountPreviewDfBinding;
import app.databinding.MountsItemBinding;
import app.databinding.MultiVideoFragmentBinding;
import app.databinding.MultiViewBinding;
import app.databinding.MvDrawConfigDfBinding;
import app.databinding.MvInviteConfirmDfBinding;
import app.databinding.MvInviteUpPhoneAdapterBinding;
import app.databinding.MvInviteUpPhoneDfBinding;
import app.databinding.MvLotteryAdapterBinding;
import app.databinding.MvLotteryDfBinding;
import app.databinding.MvRoomAdapterBinding;
import app.databinding.MvRoomManagerAdapter1Binding;
import app.databinding.MvRoomManagerAdapterBinding;
import app.databinding.MvRoomManagerFragmentBindingImpl;
import app.databinding.MvRoomMenuDfBinding;
import app.databinding.MvRoomSettingFragmentBinding;
import app.databinding.MvRoomSignDfBinding;
import app.databinding.MvSetTitleDfBinding;
import app.databinding.MvWaitConnectAdapterBinding;
import app.databinding.MvWaitConnectDfBinding;
import app.databinding.MyDynamicAdapterBinding;
import app.databinding.MyDynamicFragmentBinding;
import app.databinding.MyDynamicNewMessageAdapterBinding;
import app.databinding.MyLevelFragmentBinding;
import app.databinding.MyLiveAdapterBinding;
import app.databinding.MyLiveFragmentBinding;
import app.databinding.MyManageRoomAdapterBinding;
import app.databinding.MyManageRoomFragmentBinding;
import app.databinding.OnGiftLayoutBinding;
import app.databinding.PasswordDfBinding;
import app.databinding.PhoneBindFragmentBinding;
import app.databinding.PhotoGalleryBinding;
import app.databinding.PictureButtonBindingImpl;
import app.databinding.PictureItemBinding;
import app.databinding.PictureTextBinding5;
import app.databinding.PictureTextViewBinding;
import app.databinding.PkBigLevelLayoutBinding;
import app.databinding.AgeSexBinding;
import app.databinding.PkContributeAdapterBinding;
import app.databinding.PkContributeDfBinding;
import app.databinding.PkContributeFirstAdapterBinding;
import app.databinding.PkDfBinding;
import app.databinding.PkLaunchFragmentBinding;
import app.databinding.PkLevelLayoutBinding;
import app.databinding.PkListAdapterBinding;
import app.databinding.PkListFragmentBinding;
import app.databinding.PkMatchingDfBinding;
import app.databinding.PkMatchingFragmentBinding;
import app.databinding.PkNumBinding;
import app.databinding.PkRecordAdapterBinding;
import app.databinding.PkRecordDfBinding;
import app.databinding.PkSettingDfBinding;
import app.databinding.PkUserAdapterBinding;
import app.databinding.PkUserTitleAdapterBinding;
import app.databinding.PkViewFragmentBinding;
import app.databinding.ProductListFragmentBinding;
import app.databinding.ProfileCardBinding3;
import app.databinding.ProgressPanelBindingImpl;
import app.databinding.PropAdapterBinding;
import app.databinding.PropDropLayoutBinding;
import app.databinding.PropFragmentBinding;
import app.databinding.PublicChatFragmentBinding;
import app.databinding.RadarIdDfBinding;
import app.databinding.RadioPagerBinding;
import app.databinding.RankFansAdapterBinding;
import app.databinding.RankFansDfBinding;
import app.databinding.RankFansFragmentBinding;
import app.databinding.RankGuardAdapterBinding;
import app.databinding.RankGuardFirstAdapterBinding;
import app.databinding.RankGuardFragmentBinding;
import app.databinding.RankListFragmentBinding;
import app.databinding.RecognitionDfBinding;
import app.databinding.RecommendExcellentFamilyAdapterBinding;
import app.databinding.RecommendFamilyAdapterBinding;
import app.databinding.RecommendFamilyFragmentBinding;
import app.databinding.RecyclerBinding2;
import app.databinding.RecyclerRefreshBindingImpl;
import app.databinding.RedPacketChatLayoutBinding;
import app.databinding.RedPacketCountdownLayoutBinding;
import app.databinding.RedPacketDfBinding;
import app.databinding.RedPacketRecordAdapterBinding;
import app.databinding.RedPacketRecordDfBinding;
import app.databinding.RedPacketResultDfBinding;
import app.databinding.RedSendDfBinding;
import app.databinding.RedSendRuleDfBinding;
import app.databinding.RegisterFragmentBinding;
import app.databinding.ReportAdapterBinding;
import app.databinding.ReportFragmentBinding;
import app.databinding.ReportNoticeFragmentBinding;
import app.databinding.RewardLayoutBinding;
import app.databinding.RichListAdapterBinding;
import app.databinding.RichListFirstAdapterBinding;
import app.databinding.RichListFragmentBinding;
import app.databinding.RoomActiveImageFragmentBinding;
import app.databinding.RoomAnchorAdapterBinding;
import app.databinding.RoomCardDfBinding;
import app.databinding.RoomControllerDfBinding;
import app.databinding.RoomFragmentBinding;
import app.databinding.RefreshListBinding11;
import app.databinding.RoomNoticeBinding;
import app.databinding.RoomTypeAdapterBinding;
import app.databinding.RoomTypeDfBinding;
import app.databinding.RoomUserHeadBinding;
import app.databinding.RoomUserListAdapterBinding;
import app.databinding.RoomUserListDfBinding;
import app.databinding.RoomWarnDfBinding;
import app.databinding.SearchAdapterBinding;
import app.databinding.SearchFragmentBinding;
import app.databinding.SearchRecommendAdapterBinding;
import app.databinding.SelectPhotoAdapterBinding;
import app.databinding.SellTreeBinding;
import app.databinding.SetPasswordFragmentBinding;
import app.databinding.SettingFragmentBinding;
import app.databinding.ShareDfBinding;
import app.databinding.SimpleInfoBinding;
import app.databinding.SingleTextBinding3;
import app.databinding.SixTextBindingImpl;
import app.databinding.SkinBeautyDfBinding;
import app.databinding.SplashAdDfBinding;
import app.databinding.StickerAdapterBinding;
import app.databinding.StickerDfBinding;
import app.databinding.StickerEditBinding;
import app.databinding.SurfaceBinding;
import app.databinding.SvgaFragmentBinding;
import app.databinding.SystemChatLayoutBinding;
import app.databinding.TaMedalFragmentBinding;
import app.databinding.TaskAdapterBinding;
import app.databinding.TaskDfBinding;
import app.databinding.TextButtonsBinding;
import app.databinding.TextPairBinding2Impl;
import app.databinding.TicketBuyFragmentBinding;
import app.databinding.TicketPriceAdapterBinding;
import app.databinding.TicketSetDfBinding;
import app.databinding.LiveRoomBinding;
import app.databinding.TurntableDfBinding;
import app.databinding.UpdateDfBinding;
import app.databinding.UserAgreementDfBinding;
import app.databinding.UserCardDfBinding;
import app.databinding.UserCardMedalAdapterBinding;
import app.databinding.UserCenterFragmentBinding;
import app.databinding.UserInfoFragmentBinding;
import app.databinding.VideoFragmentBinding;
import app.databinding.VideoPlayDfBinding;
import app.databinding.VipAdapterBinding;
import app.databinding.VipEnterViewBinding;
import app.databinding.VipFragmentBinding;
import app.databinding.WalletFragmentBinding;
import app.databinding.WatchEndFragmentBinding;
import app.databinding.WebViewBinding2;
import app.databinding.WebViewDfBinding;

import app.res.LayoutRes;

/**
 * All state is static and fixed once the class is initialised: the int constants,
 * INTERNAL_LAYOUT_ID_LOOKUP, and the sKeys map inside InnerLayoutIdLookup. Instances carry no
 * fields, so every instance answers identically. For one layout to work in both directions, four
 * places must agree: its constant, its put in the static block, its case in getDataBinder (and in
 * the View[] overload when its binding takes an array), and its tag key in sKeys mapping back to
 * the same LayoutRes value.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The internal numbers start at 1 and rise by one per layout, and 0 is never assigned, which the
   * lookup relies on. SparseIntArray.get returns 0 for a key it does not hold, and both
   * getDataBinder overloads read any value not above 0 as an unregistered layout. A new layout
   * needs a fresh number, because two constants with the same value used as case labels in one
   * switch would not compile.
   */
  private static final int LAYOUT_ABOUTFRAGMENT = 1;

  private static final int LAYOUT_ACTIVITYADAPTER = 2;

  private static final int LAYOUT_ACTIVITYDF = 3;

  private static final int LAYOUT_ADAPTERBANKNAME = 4;

  private static final int LAYOUT_ADDDYNAMICDF = 5;

  private static final int LAYOUT_ADDUSERADAPTER = 6;

  private static final int LAYOUT_ADDUSERFRAGMENT = 7;

  private static final int LAYOUT_AGORALIVEFRAGMENT = 8;

  private static final int LAYOUT_AGORAVIDEOFRAGMENT = 9;

  private static final int LAYOUT_ALBUMLISTADAPTER = 10;

  /**
   * Worked path for this value: INTERNAL_LAYOUT_ID_LOOKUP holds LayoutRes.alert_df -> 11, so
   * getDataBinder(component, view, LayoutRes.alert_df) reads 11, passes the greater-than-zero test
   * and lands on case LAYOUT_ALERTDF. It returns an ActionBarBindingImpl only if the view's tag
   * equals "layout/alert_df_0". The binding class is not derived from the constant's name; the
   * case body alone decides which class is built.
   */
  private static final int LAYOUT_ALERTDF = 11;

  private static final int LAYOUT_ALERTGNUM = 12;

  private static final int LAYOUT_ALIVEDETECTORFRAGMENT = 13;

  private static final int LAYOUT_ANCHORDAYDETAILFRAGMENT = 14;

  private static final int LAYOUT_ANCHORGIFTADAPTER = 15;

  private static final int LAYOUT_ANCHORLABELDF = 16;

  private static final int LAYOUT_ANCHORLABELLAYOUT = 17;

  private static final int LAYOUT_ANCHORLISTFRAGMENT = 18;

  private static final int LAYOUT_ANCHORMANAGEADAPTER = 19;

  private static final int LAYOUT_ANCHORMANAGEFRAGMENT = 20;

  private static final int LAYOUT_ANCHORPROFILEDF = 21;

  private static final int LAYOUT_ANCHORRANKDF = 22;

  private static final int LAYOUT_ANCHORWEEKDETAILADAPTER = 23;

  private static final int LAYOUT_APPLY1V1ADAPTER = 24;

  private static final int LAYOUT_APPLY1V1DF = 25;

  private static final int LAYOUT_APPLY1V1LISTDF = 26;

  private static final int LAYOUT_AREALAYOUT = 27;

  private static final int LAYOUT_AUDIOLIVEFRAGMENT = 28;

  private static final int LAYOUT_AUTHREALNAMEFRAGMENT = 29;

  private static final int LAYOUT_BACKPACKFRAGMENT = 30;

  /**
   * Numbers such as this one, 31 for barrage_red_packet_layout, are used by both getDataBinder
   * overloads. The single-view case wraps the view in a one-element array, and the View[] case
   * passes the caller's array through. Both compare the tag of the first root view against the
   * same string, so the two overloads accept and reject the same roots.
   */
  private static final int LAYOUT_BARRAGEREDPACKETLAYOUT = 31;

  private static final int LAYOUT_BEAUTIFULENTERVIEW = 32;

  private static final int LAYOUT_BEAUTYADAPTER = 33;

  private static final int LAYOUT_BEAUTYFRAGMENT = 34;

  private static final int LAYOUT_BEAUTYITEM = 35;

  private static final int LAYOUT_BEAUTYPREVIEWDF = 36;

  private static final int LAYOUT_BEAUTYPREVIEWVIEW = 37;

  private static final int LAYOUT_BEAUTYUSEDF = 38;

  private static final int LAYOUT_BEAUTYVIEW = 39;

  private static final int LAYOUT_BILLINGADAPTER = 40;

  private static final int LAYOUT_BILLINGCHANNELADAPTER = 41;

  private static final int LAYOUT_BILLINGCHANNELDF = 42;

  private static final int LAYOUT_BILLINGDF = 43;

  private static final int LAYOUT_BILLINGFRAGMENT = 44;

  private static final int LAYOUT_BILLINGNEWADAPTER = 45;

  private static final int LAYOUT_BILLINGNEWFRAGMENT = 46;

  private static final int LAYOUT_BILLINGTYPEADAPTER = 47;

  private static final int LAYOUT_BILLINGTYPENEWADAPTER = 48;

  private static final int LAYOUT_BLACKLISTADAPTER = 49;

  private static final int LAYOUT_BLACKLISTFRAGMENT = 50;

  private static final int LAYOUT_BREAKEGGDF = 51;

  private static final int LAYOUT_BREAKEGGEMPTYDF = 52;

  private static final int LAYOUT_BREAKEGGLAYOUT = 53;

  private static final int LAYOUT_BREAKEGGRECORDADAPTER = 54;

  private static final int LAYOUT_BREAKEGGRECORDDF = 55;

  private static final int LAYOUT_BREAKEGGWINDF = 56;

  private static final int LAYOUT_BSGAMEADAPTER = 57;

  private static final int LAYOUT_BSGAMEDF = 58;

  private static final int LAYOUT_BUGEXPRESSIONDF = 59;

  /**
   * cancel_account_fragment (60) and cancel_account_fragment1 (61) are two distinct layouts with
   * distinct numbers. The trailing 1 is part of the resource name, so their tags differ as well
   * ("layout/cancel_account_fragment_0" against "layout/cancel_account_fragment1_0"), and each
   * case accepts only its own.
   */
  private static final int LAYOUT_CANCELACCOUNTFRAGMENT = 60;

  private static final int LAYOUT_CANCELACCOUNTFRAGMENT1 = 61;

  private static final int LAYOUT_CHATFRAGMENT = 62;

  private static final int LAYOUT_CHATPROFILE = 63;

  private static final int LAYOUT_CHATRADARID = 64;

  private static final int LAYOUT_CHOICEGIFTADAPTER = 65;

  private static final int LAYOUT_COMMENTADAPTER = 66;

  private static final int LAYOUT_COMMENTDF = 67;

  private static final int LAYOUT_CONTACTDF = 68;

  private static final int LAYOUT_CONTACTFRAGMENT = 69;

  private static final int LAYOUT_CONVERSATIONCENTERADAPTER = 70;

  private static final int LAYOUT_CONVERSATIONDF = 71;

  private static final int LAYOUT_CONVERSATIONFRAGMENT = 72;

  private static final int LAYOUT_CONVERSATIONHIGHLIGHTTEXTADAPTER = 73;

  private static final int LAYOUT_CONVERSATIONIMAGETEXTADAPTER = 74;

  private static final int LAYOUT_CONVERSATIONPICTUREADAPTER = 75;

  private static final int LAYOUT_CONVERSATIONTEXTADAPTER = 76;

  private static final int LAYOUT_CONVERSATIONVOICEADAPTER = 77;

  private static final int LAYOUT_CREATELABELDF = 78;

  private static final int LAYOUT_DFANCHORGIFTRANK = 79;

  private static final int LAYOUT_DFGIFTDETAILS = 80;

  private static final int LAYOUT_DFGIFTFLOOR = 81;

  private static final int LAYOUT_DOUBLEDATEPICKERDF = 82;

  private static final int LAYOUT_DYNAMICDETAILFRAGMENT = 83;

  private static final int LAYOUT_DYNAMICFRAGMENT = 84;

  private static final int LAYOUT_DYNAMICLISTFRAGMENT = 85;

  private static final int LAYOUT_DYNAMICMESSAGEADAPTER = 86;

  private static final int LAYOUT_DYNAMICMESSAGEFRAGMENT = 87;

  private static final int LAYOUT_EDITFAMILYNOTICEFRAGMENT = 88;

  private static final int LAYOUT_EDITNICKNAMEFRAGMENT = 89;

  private static final int LAYOUT_EDITPROFILEFRAGMENT = 90;

  private static final int LAYOUT_EDITROOMNAMEFRAGMENT = 91;

  private static final int LAYOUT_EDITROOMNOTICEFRAGMENT = 92;

  private static final int LAYOUT_EDITSIGNFRAGMENT = 93;

  private static final int LAYOUT_EMPTYLAYOUT = 94;

  private static final int LAYOUT_EMPTYPROP = 95;

  private static final int LAYOUT_ENDLIVEFRAGMENT = 96;

  private static final int LAYOUT_EXCHANGEADAPTER = 97;

  private static final int LAYOUT_EXCHANGECUSTOMFRAGMENT = 98;

  private static final int LAYOUT_EXCHANGEFRAGEMENT = 99;

  private static final int LAYOUT_EXCHANGERECORDADAPTER = 100;

  private static final int LAYOUT_EXCHANGERECORDFRAGMENT = 101;

  private static final int LAYOUT_EXPRESSIONFRAGMENT = 102;

  private static final int LAYOUT_EXPRESSIONLISTFRAGMENT = 103;

  private static final int LAYOUT_EXPRESSOINADAPTER = 104;

  private static final int LAYOUT_EXPRESSOINTYPEADAPTER = 105;

  private static final int LAYOUT_FAMILYCENTERFRAGMENT = 106;

  private static final int LAYOUT_FAMILYDATADETAILFRAGMENT = 107;

  private static final int LAYOUT_FAMILYDATAFRAGMENT = 108;

  private static final int LAYOUT_FAMILYDAYDETAILADAPTER = 109;

  private static final int LAYOUT_FAMILYDAYDETAILFRAGMENT = 110;

  private static final int LAYOUT_FAMILYMEMBERADAPTER = 111;

  private static final int LAYOUT_FANSADAPTER = 112;

  private static final int LAYOUT_FANSFRAGMENT = 113;

  private static final int LAYOUT_FARMDF = 114;

  private static final int LAYOUT_FARMLISTADAPTER = 115;

  private static final int LAYOUT_FARMLISTDF = 116;

  private static final int LAYOUT_FARMLISTFRAGMENT = 117;

  private static final int LAYOUT_FARMMESSAEADAPTER = 118;

  private static final int LAYOUT_FARMMESSAEDF = 119;

  private static final int LAYOUT_FARMPAOPAOLAYOOUT = 120;

  private static final int LAYOUT_FOLLOWADAPTER = 121;

  private static final int LAYOUT_FOLLOWANCHORADAPTER = 122;

  private static final int LAYOUT_FOLLOWANCHORFRAGMENT = 123;

  private static final int LAYOUT_FOLLOWFRAGMENT = 124;

  private static final int LAYOUT_FOLLOWGUIDELAYOUT = 125;

  private static final int LAYOUT_FOLLOWOFFLINEFRAGMENT = 126;

  private static final int LAYOUT_FOLLOWONLINEFRAGMENT = 127;

  private static final int LAYOUT_FOLLOWORGUARDGUIDE = 128;

  private static final int LAYOUT_FOLLOWRECOMMENDADAPTER = 129;

  private static final int LAYOUT_FONTADJUSTDF = 130;

  private static final int LAYOUT_FONTADJUSTFRAGMENT = 131;

  private static final int LAYOUT_FULLWEBVIEWDF = 132;

  private static final int LAYOUT_GENERATECODEDF = 133;

  private static final int LAYOUT_GETTREELAYOUT = 134;

  private static final int LAYOUT_GIFTBELUMADAPTER = 135;

  private static final int LAYOUT_GIFTDESCLAYOUT = 136;

  private static final int LAYOUT_GIFTGALLERYPROGRESSLAYOUT = 137;

  /**
   * gift_panel_view gets 138, while the separate resource LayoutRes.giftPanel gets
   * LAYOUT_GIFTPANEL, 346, further down. They are different resource ids, so they land in
   * different cases and produce different binding classes: GiftPanelBinding for this one and
   * FlowGridBinding for giftPanel.
   */
  private static final int LAYOUT_GIFTPANELVIEW = 138;

  private static final int LAYOUT_GIFTPROGRESSADAPTER = 139;

  private static final int LAYOUT_GIFTPROGRESSLAYOUT = 140;

  private static final int LAYOUT_GIFTTELAHADAPTER = 141;

  private static final int LAYOUT_GIFTTELAHTITLE1 = 142;

  private static final int LAYOUT_GIFTTELAHTITLE2 = 143;

  private static final int LAYOUT_GOLDENEGGDF = 144;

  private static final int LAYOUT_GUARDFRAGMENT = 145;

  private static final int LAYOUT_GUARDGUIDEDF = 146;

  private static final int LAYOUT_GUARDGUIDELAYOUT = 147;

  private static final int LAYOUT_GUARDLISTADAPTER = 148;

  private static final int LAYOUT_GUARDLISTDF = 149;

  private static final int LAYOUT_GUARDLISTFRAGMENT = 150;

  private static final int LAYOUT_GUARDOPENLAYOUT = 151;

  private static final int LAYOUT_HEADADAPTER = 152;

  private static final int LAYOUT_HEADFRAGMENT = 153;

  private static final int LAYOUT_HOMEFRAGMENT = 154;

  private static final int LAYOUT_HOTANCHORADAPTER = 155;

  private static final int LAYOUT_HOTBANNERADAPTER = 156;

  private static final int LAYOUT_HOTFRAGMENT = 157;

  private static final int LAYOUT_HOTMGADAPTER = 158;

  private static final int LAYOUT_HOTRANKADAPTER = 159;

  private static final int LAYOUT_INFOTYPEINFRAGMENT = 160;

  private static final int LAYOUT_INPUTWARNDF = 161;

  private static final int LAYOUT_INVITE1V1DF = 162;

  private static final int LAYOUT_INVITECODEFRAGMENT = 163;

  private static final int LAYOUT_ITEMCHAT = 164;

  /**
   * item_gift (165) and item_gift_empty (LAYOUT_ITEMGIFTEMPTY, 347) are separate entries, but both
   * cases construct ImagePictureBinding. The type of the returned binding therefore does not tell
   * a caller which of the two layouts a view came from; only the view's tag does.
   */
  private static final int LAYOUT_ITEMGIFT = 165;

  private static final int LAYOUT_JOINFAMILYFRAGMENT = 166;

  private static final int LAYOUT_LABELMANAGEADAPTER = 167;

  private static final int LAYOUT_LABELMANAGEFRAGMENT = 168;

  private static final int LAYOUT_LABELUSERMANAGEADAPTER = 169;

  private static final int LAYOUT_LABELUSERMANAGEFRAGMENT = 170;

  private static final int LAYOUT_LANGUAGEADAPTER = 171;

  private static final int LAYOUT_LANGUAGEFRAGMENT = 172;

  private static final int LAYOUT_LAUNCHCHALLENGEADAPTER = 173;

  private static final int LAYOUT_LAUNCHCHALLENGEDF = 174;

  private static final int LAYOUT_LIKELISTADAPTER = 175;

  private static final int LAYOUT_LIKELISTFRAGMENT = 176;

  private static final int LAYOUT_LIVEABORTDF = 177;

  private static final int LAYOUT_LIVEDATAADAPTER = 178;

  private static final int LAYOUT_LIVEDATADETAILADAPTER = 179;

  private static final int LAYOUT_LIVEDATAFRAGMENT = 180;

  private static final int LAYOUT_LIVEFRAGMENT = 181;

  private static final int LAYOUT_LIVEPREVIEW = 182;

  private static final int LAYOUT_LIVETOOLADAPTER = 183;

  private static final int LAYOUT_LIVETOOLDF = 184;

  private static final int LAYOUT_LIVETYPEDF = 185;

  private static final int LAYOUT_LOADINGLAYOUT = 186;

  private static final int LAYOUT_LOGINFRAGMENT = 187;

  private static final int LAYOUT_LUCKYCALLLAYOUT = 188;

  private static final int LAYOUT_MAINFRAGMENT = 189;

  private static final int LAYOUT_MANAGELISTADAPTER = 190;

  private static final int LAYOUT_MEFRAGMENT = 191;

  private static final int LAYOUT_MEGUARDADAPTER = 192;

  private static final int LAYOUT_MEGUARDFRAGMENT = 193;

  private static final int LAYOUT_MEDALADAPTER = 194;

  private static final int LAYOUT_MEDALDETAILADAPTER = 195;

  private static final int LAYOUT_MEDALDETAILFRAGMENT = 196;

  private static final int LAYOUT_MEDALFRAGMENT = 197;

  private static final int LAYOUT_MESSAGEDF = 198;

  private static final int LAYOUT_MESSAGEFRAGMENT = 199;

  private static final int LAYOUT_MESSAGELISTADAPTER = 200;

  private static final int LAYOUT_MGFRAGMENT = 201;

  private static final int LAYOUT_MGGAMEADAPTER = 202;

  private static final int LAYOUT_MOBILELOGINFRAGMENT = 203;

  private static final int LAYOUT_MODIFYSEXFRAGMENT = 204;

  private static final int LAYOUT_MORELIVEADAPTER = 205;

  private static final int LAYOUT_MORELIVEFRAGMENT = 206;

  private static final int LAYOUT_MOREMENUDF = 207;

  private static final int LAYOUT_MOUNTADAPTER = 208;

  private static final int LAYOUT_MOUNTFRAGMENT = 209;

  private static final int LAYOUT_MOUNTPREVIEWDF = 210;

  private static final int LAYOUT_MULTIVIDEOFRAGMENT = 211;

  private static final int LAYOUT_MVDRAWCONFIGDF = 212;

  private static final int LAYOUT_MVINVITECONFIRMDF = 213;

  private static final int LAYOUT_MVINVITEUPPHONEADAPTER = 214;

  private static final int LAYOUT_MVINVITEUPPHONEDF = 215;

  private static final int LAYOUT_MVLOTTERYADAPTER = 216;

  private static final int LAYOUT_MVLOTTERYDF = 217;

  private static final int LAYOUT_MVLOTTERYWINLAYOUT = 218;

  private static final int LAYOUT_MVPHONELAYOUT = 219;

  private static final int LAYOUT_MVROOMADAPTER = 220;

  private static final int LAYOUT_MVROOMMANAGERADAPTER = 221;

  /**
   * mv_room_manager_adapter (221) and mv_room_manager_adapter1 (222) are matched against the tags
   * "layout/mv_room_manager_adapter_0" and "layout/mv_room_manager_adapter1_0". The equals test
   * compares whole strings, so neither tag is accepted by the other's case even though one name is
   * a prefix of the other.
   */
  private static final int LAYOUT_MVROOMMANAGERADAPTER1 = 222;

  private static final int LAYOUT_MVROOMMANAGERFRAGMENT = 223;

  private static final int LAYOUT_MVROOMMENUDF = 224;

  private static final int LAYOUT_MVROOMSETTINGFRAGMENT = 225;

  private static final int LAYOUT_MVROOMSIGNDF = 226;

  private static final int LAYOUT_MVSETTITLEDF = 227;

  private static final int LAYOUT_MVWAITCONNECTADAPTER = 228;

  private static final int LAYOUT_MVWAITCONNECTDF = 229;

  private static final int LAYOUT_MYDYNAMICADAPTER = 230;

  private static final int LAYOUT_MYDYNAMICFRAGMENT = 231;

  private static final int LAYOUT_MYDYNAMICNEWMESSAGEADAPTER = 232;

  private static final int LAYOUT_MYLEVELFRAGMENT = 233;

  private static final int LAYOUT_MYLIVEADAPTER = 234;

  private static final int LAYOUT_MYLIVEFRAGMENT = 235;

  private static final int LAYOUT_MYMANAGEROOMADAPTER = 236;

  private static final int LAYOUT_MYMANAGEROOMFRAGMENT = 237;

  private static final int LAYOUT_ONGIFTLAYOUT = 238;

  private static final int LAYOUT_PASSWORDDF = 239;

  private static final int LAYOUT_PHONEBINDFRAGMENT = 240;

  private static final int LAYOUT_PKBIGLEVELLAYOUT = 241;

  private static final int LAYOUT_PKCONTINUEDF = 242;

  private static final int LAYOUT_PKCONTRIBUTEADAPTER = 243;

  private static final int LAYOUT_PKCONTRIBUTEDF = 244;

  private static final int LAYOUT_PKCONTRIBUTEFIRSTADAPTER = 245;

  private static final int LAYOUT_PKDF = 246;

  private static final int LAYOUT_PKINVITEVIEW = 247;

  private static final int LAYOUT_PKLAUNCHFRAGMENT = 248;

  private static final int LAYOUT_PKLEVELLAYOUT = 249;

  private static final int LAYOUT_PKLISTADAPTER = 250;

  private static final int LAYOUT_PKLISTFRAGMENT = 251;

  private static final int LAYOUT_PKMATCHINGDF = 252;

  private static final int LAYOUT_PKMATCHINGFRAGMENT = 253;

  private static final int LAYOUT_PKNUM = 254;

  private static final int LAYOUT_PKRECORDADAPTER = 255;

  private static final int LAYOUT_PKRECORDDF = 256;

  private static final int LAYOUT_PKSETTINGDF = 257;

  private static final int LAYOUT_PKUSERADAPTER = 258;

  private static final int LAYOUT_PKUSERTITLEADAPTER = 259;

  private static final int LAYOUT_PKVIEWFRAGMENT = 260;

  private static final int LAYOUT_PRODUCTLISTFRAGMENT = 261;

  private static final int LAYOUT_PROPADAPTER = 262;

  private static final int LAYOUT_PROPDROPLAYOUT = 263;

  private static final int LAYOUT_PROPFRAGMENT = 264;

  private static final int LAYOUT_PUBLICCHATFRAGMENT = 265;

  private static final int LAYOUT_RADARIDDF = 266;

  private static final int LAYOUT_RANKFANSADAPTER = 267;

  private static final int LAYOUT_RANKFANSDF = 268;

  private static final int LAYOUT_RANKFANSFRAGMENT = 269;

  private static final int LAYOUT_RANKGUARDADAPTER = 270;

  private static final int LAYOUT_RANKGUARDFIRSTADAPTER = 271;

  private static final int LAYOUT_RANKGUARDFRAGMENT = 272;

  private static final int LAYOUT_RANKLISTFRAGMENT = 273;

  private static final int LAYOUT_RECOGNITIONDF = 274;

  private static final int LAYOUT_RECOMMENDEXCELLENTFAMILYADAPTER = 275;

  private static final int LAYOUT_RECOMMENDFAMILYADAPTER = 276;

  private static final int LAYOUT_RECOMMENDFAMILYFRAGMENT = 277;

  private static final int LAYOUT_REDPACKETCHATLAYOUT = 278;

  private static final int LAYOUT_REDPACKETCOUNTDOWNLAYOUT = 279;

  private static final int LAYOUT_REDPACKETDF = 280;

  private static final int LAYOUT_REDPACKETRECORDADAPTER = 281;

  private static final int LAYOUT_REDPACKETRECORDDF = 282;

  private static final int LAYOUT_REDPACKETRESULTDF = 283;

  private static final int LAYOUT_REDSENDDF = 284;

  private static final int LAYOUT_REDSENDRULEDF = 285;

  private static final int LAYOUT_REGISTERFRAGMENT = 286;

  private static final int LAYOUT_REPORTADAPTER = 287;

  private static final int LAYOUT_REPORTFRAGMENT = 288;

  private static final int LAYOUT_REPORTNOTICEFRAGMENT = 289;

  private static final int LAYOUT_REWARDLAYOUT = 290;

  private static final int LAYOUT_RICHLISTADAPTER = 291;

  private static final int LAYOUT_RICHLISTFIRSTADAPTER = 292;

  private static final int LAYOUT_RICHLISTFRAGMENT = 293;

  private static final int LAYOUT_ROOMACTIVEIMAGEFRAGMENT = 294;

  private static final int LAYOUT_ROOMANCHORADAPTER = 295;

  private static final int LAYOUT_ROOMCARDDF = 296;

  private static final int LAYOUT_ROOMCONTROLLERDF = 297;

  private static final int LAYOUT_ROOMFRAGMENT = 298;

  private static final int LAYOUT_ROOMMANAGEFRAGMENT = 299;

  private static final int LAYOUT_ROOMNOTICE = 300;

  private static final int LAYOUT_ROOMTYPEADAPTER = 301;

  private static final int LAYOUT_ROOMTYPEDF = 302;

  private static final int LAYOUT_ROOMUSERHEAD = 303;

  private static final int LAYOUT_ROOMUSERLISTADAPTER = 304;

  private static final int LAYOUT_ROOMUSERLISTDF = 305;

  private static final int LAYOUT_ROOMWARNDF = 306;

  private static final int LAYOUT_SEARCHADAPTER = 307;

  private static final int LAYOUT_SEARCHFRAGMENT = 308;

  private static final int LAYOUT_SEARCHRECOMMENDADAPTER = 309;

  private static final int LAYOUT_SELECTPHOTOADAPTER = 310;

  private static final int LAYOUT_SELLTREELAYOUT = 311;

  private static final int LAYOUT_SETPASSWORDFRAGMENT = 312;

  private static final int LAYOUT_SETTINGFRAGMENT = 313;

  private static final int LAYOUT_SHAREDF = 314;

  private static final int LAYOUT_SKINBEAUTYDF = 315;

  private static final int LAYOUT_SPLASHADDF = 316;

  private static final int LAYOUT_STICKERADAPTER = 317;

  private static final int LAYOUT_STICKERDF = 318;

  private static final int LAYOUT_STICKERLAYOUT = 319;

  private static final int LAYOUT_SVGAFRAGMENT = 320;

  private static final int LAYOUT_SYSTEMCHATLAYOUT = 321;

  private static final int LAYOUT_TAMEDALFRAGMENT = 322;

  private static final int LAYOUT_TASKADAPTER = 323;

  private static final int LAYOUT_TASKDF = 324;

  private static final int LAYOUT_TICKETBUYFRAGMENT = 325;

  private static final int LAYOUT_TICKETPRICEADAPTER = 326;

  private static final int LAYOUT_TICKETSETDF = 327;

  private static final int LAYOUT_TOPLAYERFRAGMENT = 328;

  private static final int LAYOUT_TURNTABLEDF = 329;

  private static final int LAYOUT_UPDATEDF = 330;

  private static final int LAYOUT_USERAGREEMENTDF = 331;

  private static final int LAYOUT_USERCARDDF = 332;

  private static final int LAYOUT_USERCARDMEDALADAPTER = 333;

  private static final int LAYOUT_USERCENTERFRAGMENT = 334;

  private static final int LAYOUT_USERINFOFRAGMENT = 335;

  private static final int LAYOUT_VIDEOFRAGMENT = 336;

  private static final int LAYOUT_VIDEOPLAYDF = 337;

  private static final int LAYOUT_VIPADAPTER = 338;

  private static final int LAYOUT_VIPENTERVIEW = 339;

  private static final int LAYOUT_VIPFRAGMENT = 340;

  private static final int LAYOUT_VIPOPENLAYOUT = 341;

  private static final int LAYOUT_WALLETFRAGMENT = 342;

  private static final int LAYOUT_WATCHENDFRAGMENT = 343;

  /**
   * 345 closes the alphabetical run of constants. The numbers after it continue the sequence
   * without following the alphabet, so an alphabetical position does not predict the number.
   */
  private static final int LAYOUT_WEBFRAGMENT = 344;

  private static final int LAYOUT_WEBVIEWDF = 345;

  /**
   * LAYOUT_GIFTPANEL through LAYOUT_ITEMREWARDCOUNTCOMPLETE (346 to 353) keep the sequence
   * unbroken, even though their puts, switch cases and sKeys entries sit beside their alphabetical
   * neighbours. Where they sit in those lists has no effect: SparseIntArray sorts by key, the
   * switch dispatches by value, and HashMap ignores insertion order. Only the numbers and the
   * resource ids have to be unique.
   */
  private static final int LAYOUT_GIFTPANEL = 346;

  private static final int LAYOUT_ITEMGIFTEMPTY = 347;

  /**
   * fragment_gift_anim (348) leads to MountsItemBinding and fragment_manage_list (350) to
   * LoadMoreFlagBindingImpl. As everywhere in this class, the binding built for a number is fixed
   * by its switch case, not by any pattern in the layout name.
   */
  private static final int LAYOUT_FRAGMENTGIFTANIM = 348;

  private static final int LAYOUT_ITEMGOODS = 349;

  private static final int LAYOUT_FRAGMENTMANAGELIST = 350;

  /**
   * The three reward entries (351 to 353) are keyed by LayoutRes fields written in camel case
   * (itemRewardTask, itemRewardCount, itemRewardCountComplete), while their tag strings use
   * underscores ("layout/item_reward_task_0" and so on). The two spellings never have to match,
   * because sKeys pairs each tag with its LayoutRes field explicitly.
   */
  private static final int LAYOUT_ITEMREWARDTASK = 351;

  private static final int LAYOUT_ITEMREWARDCOUNT = 352;

  private static final int LAYOUT_ITEMREWARDCOUNTCOMPLETE = 353;

  /**
   * Maps a LayoutRes value, the layoutId argument, to the internal number that the switch
   * statements use. SparseIntArray stores int keys without boxing, and its get returns 0 for an
   * absent key, which is why 0 is never an internal number. The 345 given to the constructor is
   * only the starting size of its backing arrays; put enlarges them as they fill, so it does not
   * limit how many layouts can be registered.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(345);

  static {
    // The enclosing static block runs once, when the class is initialised, so the map is complete
    // before either getDataBinder overload can read it. Each put stores resource id -> internal
    // number. The order of the puts does not matter, because SparseIntArray keeps its keys sorted
    // and finds them by binary search. A put with a LayoutRes value already present would
    // overwrite the earlier number, leaving only the last one reachable for that id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.about_fragment, LAYOUT_ABOUTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.activity_adapter, LAYOUT_ACTIVITYADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.activity_df, LAYOUT_ACTIVITYDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.adapter_bankname, LAYOUT_ADAPTERBANKNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.add_dynamic_df, LAYOUT_ADDDYNAMICDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.add_user_adapter, LAYOUT_ADDUSERADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.add_user_fragment, LAYOUT_ADDUSERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.agora_live_fragment, LAYOUT_AGORALIVEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.agora_video_fragment, LAYOUT_AGORAVIDEOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.album_list_adapter, LAYOUT_ALBUMLISTADAPTER);
    // Example entry: a layoutId equal to LayoutRes.alert_df yields 11 here. The reverse direction
    // lives in sKeys, where "layout/alert_df_0" maps back to LayoutRes.alert_df. So getLayoutId on
    // the tag of a root inflated from that layout returns the same id that getDataBinder expects.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.alert_df, LAYOUT_ALERTDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.alert_gnum, LAYOUT_ALERTGNUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.alive_detector_fragment, LAYOUT_ALIVEDETECTORFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.anchor_day_detail_fragment, LAYOUT_ANCHORDAYDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.anchor_gift_adapter, LAYOUT_ANCHORGIFTADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.anchor_label_df, LAYOUT_ANCHORLABELDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.anchor_label_layout, LAYOUT_ANCHORLABELLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.anchor_list_fragment, LAYOUT_ANCHORLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.anchor_manage_adapter, LAYOUT_ANCHORMANAGEADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.anchor_manage_fragment, LAYOUT_ANCHORMANAGEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.anchor_profile_df, LAYOUT_ANCHORPROFILEDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.anchor_rank_df, LAYOUT_ANCHORRANKDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.anchor_week_detail_adapter, LAYOUT_ANCHORWEEKDETAILADAPTER);
    // The three apply_1v1 layouts get 24, 25 and 26 and lead to ControlBarBindingImpl,
    // PictureItemBinding and Apply1v1ListDfBinding. Digits inside a resource name are ordinary
    // characters, so the tags such as "layout/apply_1v1_df_0" contain them literally.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.apply_1v1_adapter, LAYOUT_APPLY1V1ADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.apply_1v1_df, LAYOUT_APPLY1V1DF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.apply_1v1_list_df, LAYOUT_APPLY1V1LISTDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.area_layout, LAYOUT_AREALAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.audio_live_fragment, LAYOUT_AUDIOLIVEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.auth_real_name_fragment, LAYOUT_AUTHREALNAMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.backpack_fragment, LAYOUT_BACKPACKFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.barrage_red_packet_layout, LAYOUT_BARRAGEREDPACKETLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.beautiful_enter_view, LAYOUT_BEAUTIFULENTERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.beauty_adapter, LAYOUT_BEAUTYADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.beauty_fragment, LAYOUT_BEAUTYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.beauty_item, LAYOUT_BEAUTYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.beauty_preview_df, LAYOUT_BEAUTYPREVIEWDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.beauty_preview_view, LAYOUT_BEAUTYPREVIEWVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.beauty_use_df, LAYOUT_BEAUTYUSEDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.beauty_view, LAYOUT_BEAUTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.billing_adapter, LAYOUT_BILLINGADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.billing_channel_adapter, LAYOUT_BILLINGCHANNELADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.billing_channel_df, LAYOUT_BILLINGCHANNELDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.billing_df, LAYOUT_BILLINGDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.billing_fragment, LAYOUT_BILLINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.billing_new_adapter, LAYOUT_BILLINGNEWADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.billing_new_fragment, LAYOUT_BILLINGNEWFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.billing_type_adapter, LAYOUT_BILLINGTYPEADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.billing_type_new_adapter, LAYOUT_BILLINGTYPENEWADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.black_list_adapter, LAYOUT_BLACKLISTADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.black_list_fragment, LAYOUT_BLACKLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.break_egg_df, LAYOUT_BREAKEGGDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.break_egg_empty_df, LAYOUT_BREAKEGGEMPTYDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.break_egg_layout, LAYOUT_BREAKEGGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.break_egg_record_adapter, LAYOUT_BREAKEGGRECORDADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.break_egg_record_df, LAYOUT_BREAKEGGRECORDDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.break_egg_win_df, LAYOUT_BREAKEGGWINDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.bs_game_adapter, LAYOUT_BSGAMEADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.bs_game_df, LAYOUT_BSGAMEDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.bug_expression_df, LAYOUT_BUGEXPRESSIONDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.cancel_account_fragment, LAYOUT_CANCELACCOUNTFRAGMENT);
    // The key is LayoutRes.cancel_account_fragment1, a different field from the one in the
    // previous put, so the two entries coexist. If both keys held one resource id, the second put
    // would replace 60 with 61, and the case for 60 could no longer be reached from any layoutId.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.cancel_account_fragment1, LAYOUT_CANCELACCOUNTFRAGMENT1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.chat_fragment, LAYOUT_CHATFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.chat_profile, LAYOUT_CHATPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.chat_radar_id, LAYOUT_CHATRADARID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.choice_gift_adapter, LAYOUT_CHOICEGIFTADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.comment_adapter, LAYOUT_COMMENTADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.comment_df, LAYOUT_COMMENTDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.contact_df, LAYOUT_CONTACTDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.contact_fragment, LAYOUT_CONTACTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.conversation_center_adapter, LAYOUT_CONVERSATIONCENTERADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.conversation_df, LAYOUT_CONVERSATIONDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.conversation_fragment, LAYOUT_CONVERSATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.conversation_highlight_text_adapter, LAYOUT_CONVERSATIONHIGHLIGHTTEXTADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.conversation_image_text_adapter, LAYOUT_CONVERSATIONIMAGETEXTADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.conversation_picture_adapter, LAYOUT_CONVERSATIONPICTUREADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.conversation_text_adapter, LAYOUT_CONVERSATIONTEXTADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.conversation_voice_adapter, LAYOUT_CONVERSATIONVOICEADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.create_label_df, LAYOUT_CREATELABELDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.df_anchor_gift_rank, LAYOUT_DFANCHORGIFTRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.df_gift_details, LAYOUT_DFGIFTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.df_gift_floor, LAYOUT_DFGIFTFLOOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.double_date_picker_df, LAYOUT_DOUBLEDATEPICKERDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.dynamic_detail_fragment, LAYOUT_DYNAMICDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.dynamic_fragment, LAYOUT_DYNAMICFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.dynamic_list_fragment, LAYOUT_DYNAMICLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.dynamic_message_adapter, LAYOUT_DYNAMICMESSAGEADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.dynamic_message_fragment, LAYOUT_DYNAMICMESSAGEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.edit_family_notice_fragment, LAYOUT_EDITFAMILYNOTICEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.edit_nickname_fragment, LAYOUT_EDITNICKNAMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.edit_profile_fragment, LAYOUT_EDITPROFILEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.edit_room_name_fragment, LAYOUT_EDITROOMNAMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.edit_room_notice_fragment, LAYOUT_EDITROOMNOTICEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.edit_sign_fragment, LAYOUT_EDITSIGNFRAGMENT);
    // empty_layout maps to 94. Its binding is built from an array of root views, so this number
    // also has a case in the View[] overload; the lookup itself is shared by both overloads and
    // does not record which form a layout uses.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.empty_layout, LAYOUT_EMPTYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.empty_prop, LAYOUT_EMPTYPROP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.end_live_fragment, LAYOUT_ENDLIVEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.exchange_adapter, LAYOUT_EXCHANGEADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.exchange_custom_fragment, LAYOUT_EXCHANGECUSTOMFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.exchange_fragement, LAYOUT_EXCHANGEFRAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.exchange_record_adapter, LAYOUT_EXCHANGERECORDADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.exchange_record_fragment, LAYOUT_EXCHANGERECORDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.expression_fragment, LAYOUT_EXPRESSIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.expression_list_fragment, LAYOUT_EXPRESSIONLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.expressoin_adapter, LAYOUT_EXPRESSOINADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.expressoin_type_adapter, LAYOUT_EXPRESSOINTYPEADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.family_center_fragment, LAYOUT_FAMILYCENTERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.family_data_detail_fragment, LAYOUT_FAMILYDATADETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.family_data_fragment, LAYOUT_FAMILYDATAFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.family_day_detail_adapter, LAYOUT_FAMILYDAYDETAILADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.family_day_detail_fragment, LAYOUT_FAMILYDAYDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.family_member_adapter, LAYOUT_FAMILYMEMBERADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.fans_adapter, LAYOUT_FANSADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.fans_fragment, LAYOUT_FANSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.farm_df, LAYOUT_FARMDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.farm_list_adapter, LAYOUT_FARMLISTADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.farm_list_df, LAYOUT_FARMLISTDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.farm_list_fragment, LAYOUT_FARMLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.farm_messae_adapter, LAYOUT_FARMMESSAEADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.farm_messae_df, LAYOUT_FARMMESSAEDF);
    // farm_paopao_layoout -> 120. The LayoutRes field, the tag literal in its case and the sKeys
    // key all use this exact spelling, and all three have to stay identical for the round trip
    // from tag to id to binding to work.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.farm_paopao_layoout, LAYOUT_FARMPAOPAOLAYOOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.follow_adapter, LAYOUT_FOLLOWADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.follow_anchor_adapter, LAYOUT_FOLLOWANCHORADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.follow_anchor_fragment, LAYOUT_FOLLOWANCHORFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.follow_fragment, LAYOUT_FOLLOWFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.follow_guide_layout, LAYOUT_FOLLOWGUIDELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.follow_offline_fragment, LAYOUT_FOLLOWOFFLINEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.follow_online_fragment, LAYOUT_FOLLOWONLINEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.follow_or_guard_guide, LAYOUT_FOLLOWORGUARDGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.follow_recommend_adapter, LAYOUT_FOLLOWRECOMMENDADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.font_adjust_df, LAYOUT_FONTADJUSTDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.font_adjust_fragment, LAYOUT_FONTADJUSTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.full_webview_df, LAYOUT_FULLWEBVIEWDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.generate_code_df, LAYOUT_GENERATECODEDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.get_tree_layout, LAYOUT_GETTREELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.gift_belum_adapter, LAYOUT_GIFTBELUMADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.gift_desc_layout, LAYOUT_GIFTDESCLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.gift_gallery_progress_layout, LAYOUT_GIFTGALLERYPROGRESSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.gift_panel_view, LAYOUT_GIFTPANELVIEW);
    // giftPanel is put between gift_panel_view and gift_progress_adapter, although its number,
    // 346, is far from its neighbours' 138 and 139. The lookup result depends only on the key, so
    // this position changes nothing.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.giftPanel, LAYOUT_GIFTPANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.gift_progress_adapter, LAYOUT_GIFTPROGRESSADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.gift_progress_layout, LAYOUT_GIFTPROGRESSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.gift_telah_adapter, LAYOUT_GIFTTELAHADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.gift_telah_title1, LAYOUT_GIFTTELAHTITLE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.gift_telah_title2, LAYOUT_GIFTTELAHTITLE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.golden_egg_df, LAYOUT_GOLDENEGGDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.guard_fragment, LAYOUT_GUARDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.guard_guide_df, LAYOUT_GUARDGUIDEDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.guard_guide_layout, LAYOUT_GUARDGUIDELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.guard_list_adapter, LAYOUT_GUARDLISTADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.guard_list_df, LAYOUT_GUARDLISTDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.guard_list_fragment, LAYOUT_GUARDLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.guard_open_layout, LAYOUT_GUARDOPENLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.head_adapter, LAYOUT_HEADADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.head_fragment, LAYOUT_HEADFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.home_fragment, LAYOUT_HOMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.hot_anchor_adapter, LAYOUT_HOTANCHORADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.hot_banner_adapter, LAYOUT_HOTBANNERADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.hot_fragment, LAYOUT_HOTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.hot_mg_adapter, LAYOUT_HOTMGADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.hot_rank_adapter, LAYOUT_HOTRANKADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.info_type_in_fragment, LAYOUT_INFOTYPEINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.input_warn_df, LAYOUT_INPUTWARNDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.invite_1v1_df, LAYOUT_INVITE1V1DF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.invite_code_fragment, LAYOUT_INVITECODEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.item_chat, LAYOUT_ITEMCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.item_gift, LAYOUT_ITEMGIFT);
    // This put and the six after it register 347 to 353 in alphabetical position rather than
    // numeric order. itemGiftEmpty is a camel-case LayoutRes field whose tag is
    // "layout/item_gift_empty_0"; getDataBinder compares against that underscore form, never
    // against the field name.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.itemGiftEmpty, LAYOUT_ITEMGIFTEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.fragment_gift_anim, LAYOUT_FRAGMENTGIFTANIM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.item_goods, LAYOUT_ITEMGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.fragment_manage_list, LAYOUT_FRAGMENTMANAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.itemRewardTask, LAYOUT_ITEMREWARDTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.itemRewardCount, LAYOUT_ITEMREWARDCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.itemRewardCountComplete, LAYOUT_ITEMREWARDCOUNTCOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.join_family_fragment, LAYOUT_JOINFAMILYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.label_manage_adapter, LAYOUT_LABELMANAGEADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.label_manage_fragment, LAYOUT_LABELMANAGEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.label_user_manage_adapter, LAYOUT_LABELUSERMANAGEADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.label_user_manage_fragment, LAYOUT_LABELUSERMANAGEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.language_adapter, LAYOUT_LANGUAGEADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.language_fragment, LAYOUT_LANGUAGEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.launch_challenge_adapter, LAYOUT_LAUNCHCHALLENGEADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.launch_challenge_df, LAYOUT_LAUNCHCHALLENGEDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.like_list_adapter, LAYOUT_LIKELISTADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.like_list_fragment, LAYOUT_LIKELISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.live_abort_df, LAYOUT_LIVEABORTDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.live_data_adapter, LAYOUT_LIVEDATAADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.live_data_detail_adapter, LAYOUT_LIVEDATADETAILADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.live_data_fragment, LAYOUT_LIVEDATAFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.live_fragment, LAYOUT_LIVEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.live_preview, LAYOUT_LIVEPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.live_tool_adapter, LAYOUT_LIVETOOLADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.live_tool_df, LAYOUT_LIVETOOLDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.live_type_df, LAYOUT_LIVETYPEDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.loading_layout, LAYOUT_LOADINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.login_fragment, LAYOUT_LOGINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.lucky_call_layout, LAYOUT_LUCKYCALLLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.main_fragment, LAYOUT_MAINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.manage_list_adapter, LAYOUT_MANAGELISTADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.me_fragment, LAYOUT_MEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.me_guard_adapter, LAYOUT_MEGUARDADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.me_guard_fragment, LAYOUT_MEGUARDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.medal_adapter, LAYOUT_MEDALADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.medal_detail_adapter, LAYOUT_MEDALDETAILADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.medal_detail_fragment, LAYOUT_MEDALDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.medal_fragment, LAYOUT_MEDALFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.message_df, LAYOUT_MESSAGEDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.message_fragment, LAYOUT_MESSAGEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.message_list_adapter, LAYOUT_MESSAGELISTADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.mg_fragment, LAYOUT_MGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.mg_game_adapter, LAYOUT_MGGAMEADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.mobile_login_fragment, LAYOUT_MOBILELOGINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.modify_sex_fragment, LAYOUT_MODIFYSEXFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.more_live_adapter, LAYOUT_MORELIVEADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.more_live_fragment, LAYOUT_MORELIVEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.more_menu_df, LAYOUT_MOREMENUDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.mount_adapter, LAYOUT_MOUNTADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.mount_fragment, LAYOUT_MOUNTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.mount_preview_df, LAYOUT_MOUNTPREVIEWDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.multi_video_fragment, LAYOUT_MULTIVIDEOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.mv_draw_config_df, LAYOUT_MVDRAWCONFIGDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.mv_invite_confirm_df, LAYOUT_MVINVITECONFIRMDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.mv_invite_up_phone_adapter, LAYOUT_MVINVITEUPPHONEADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.mv_invite_up_phone_df, LAYOUT_MVINVITEUPPHONEDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.mv_lottery_adapter, LAYOUT_MVLOTTERYADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.mv_lottery_df, LAYOUT_MVLOTTERYDF);
    // mv_lottery_win_layout (218) and mv_phone_layout (219) are two of the layouts whose bindings
    // take arrays. Like every entry here, they need only this single put; both getDataBinder
    // overloads read the same map.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.mv_lottery_win_layout, LAYOUT_MVLOTTERYWINLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.mv_phone_layout, LAYOUT_MVPHONELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.mv_room_adapter, LAYOUT_MVROOMADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.mv_room_manager_adapter, LAYOUT_MVROOMMANAGERADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.mv_room_manager_adapter1, LAYOUT_MVROOMMANAGERADAPTER1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.mv_room_manager_fragment, LAYOUT_MVROOMMANAGERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.mv_room_menu_df, LAYOUT_MVROOMMENUDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.mv_room_setting_fragment, LAYOUT_MVROOMSETTINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.mv_room_sign_df, LAYOUT_MVROOMSIGNDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.mv_set_title_df, LAYOUT_MVSETTITLEDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.mv_wait_connect_adapter, LAYOUT_MVWAITCONNECTADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.mv_wait_connect_df, LAYOUT_MVWAITCONNECTDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.my_dynamic_adapter, LAYOUT_MYDYNAMICADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.my_dynamic_fragment, LAYOUT_MYDYNAMICFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.my_dynamic_new_message_adapter, LAYOUT_MYDYNAMICNEWMESSAGEADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.my_level_fragment, LAYOUT_MYLEVELFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.my_live_adapter, LAYOUT_MYLIVEADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.my_live_fragment, LAYOUT_MYLIVEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.my_manage_room_adapter, LAYOUT_MYMANAGEROOMADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.my_manage_room_fragment, LAYOUT_MYMANAGEROOMFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.on_gift_layout, LAYOUT_ONGIFTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.password_df, LAYOUT_PASSWORDDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.phone_bind_fragment, LAYOUT_PHONEBINDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.pk_big_level_layout, LAYOUT_PKBIGLEVELLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.pk_continue_df, LAYOUT_PKCONTINUEDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.pk_contribute_adapter, LAYOUT_PKCONTRIBUTEADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.pk_contribute_df, LAYOUT_PKCONTRIBUTEDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.pk_contribute_first_adapter, LAYOUT_PKCONTRIBUTEFIRSTADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.pk_df, LAYOUT_PKDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.pk_invite_view, LAYOUT_PKINVITEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.pk_launch_fragment, LAYOUT_PKLAUNCHFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.pk_level_layout, LAYOUT_PKLEVELLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.pk_list_adapter, LAYOUT_PKLISTADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.pk_list_fragment, LAYOUT_PKLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.pk_matching_df, LAYOUT_PKMATCHINGDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.pk_matching_fragment, LAYOUT_PKMATCHINGFRAGMENT);
    // pk_num -> 254. Once this entry exists, the single-view overload wraps the view into an array
    // for PkNumBinding, and the View[] overload passes a caller's array straight to the same
    // class.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.pk_num, LAYOUT_PKNUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.pk_record_adapter, LAYOUT_PKRECORDADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.pk_record_df, LAYOUT_PKRECORDDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.pk_setting_df, LAYOUT_PKSETTINGDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.pk_user_adapter, LAYOUT_PKUSERADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.pk_user_title_adapter, LAYOUT_PKUSERTITLEADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.pk_view_fragment, LAYOUT_PKVIEWFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.product_list_fragment, LAYOUT_PRODUCTLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.prop_adapter, LAYOUT_PROPADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.prop_drop_layout, LAYOUT_PROPDROPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.prop_fragment, LAYOUT_PROPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.public_chat_fragment, LAYOUT_PUBLICCHATFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.radar_id_df, LAYOUT_RADARIDDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.rank_fans_adapter, LAYOUT_RANKFANSADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.rank_fans_df, LAYOUT_RANKFANSDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.rank_fans_fragment, LAYOUT_RANKFANSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.rank_guard_adapter, LAYOUT_RANKGUARDADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.rank_guard_first_adapter, LAYOUT_RANKGUARDFIRSTADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.rank_guard_fragment, LAYOUT_RANKGUARDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.rank_list_fragment, LAYOUT_RANKLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.recognition_df, LAYOUT_RECOGNITIONDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.recommend_excellent_family_adapter, LAYOUT_RECOMMENDEXCELLENTFAMILYADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.recommend_family_adapter, LAYOUT_RECOMMENDFAMILYADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.recommend_family_fragment, LAYOUT_RECOMMENDFAMILYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.red_packet_chat_layout, LAYOUT_REDPACKETCHATLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.red_packet_countdown_layout, LAYOUT_REDPACKETCOUNTDOWNLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.red_packet_df, LAYOUT_REDPACKETDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.red_packet_record_adapter, LAYOUT_REDPACKETRECORDADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.red_packet_record_df, LAYOUT_REDPACKETRECORDDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.red_packet_result_df, LAYOUT_REDPACKETRESULTDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.red_send_df, LAYOUT_REDSENDDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.red_send_rule_df, LAYOUT_REDSENDRULEDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.register_fragment, LAYOUT_REGISTERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.report_adapter, LAYOUT_REPORTADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.report_fragment, LAYOUT_REPORTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.report_notice_fragment, LAYOUT_REPORTNOTICEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.reward_layout, LAYOUT_REWARDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.rich_list_adapter, LAYOUT_RICHLISTADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.rich_list_first_adapter, LAYOUT_RICHLISTFIRSTADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.rich_list_fragment, LAYOUT_RICHLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.room_active_image_fragment, LAYOUT_ROOMACTIVEIMAGEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.room_anchor_adapter, LAYOUT_ROOMANCHORADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.room_card_df, LAYOUT_ROOMCARDDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.room_controller_df, LAYOUT_ROOMCONTROLLERDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.room_fragment, LAYOUT_ROOMFRAGMENT);
    // room_manage_fragment -> 299, served by RefreshListBinding11. Nothing in the number ties it
    // to room_fragment (298) just above; adjacent numbers share nothing beyond their place in the
    // sequence.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.room_manage_fragment, LAYOUT_ROOMMANAGEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.room_notice, LAYOUT_ROOMNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.room_type_adapter, LAYOUT_ROOMTYPEADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.room_type_df, LAYOUT_ROOMTYPEDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.room_user_head, LAYOUT_ROOMUSERHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.room_user_list_adapter, LAYOUT_ROOMUSERLISTADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.room_user_list_df, LAYOUT_ROOMUSERLISTDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.room_warn_df, LAYOUT_ROOMWARNDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.search_adapter, LAYOUT_SEARCHADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.search_fragment, LAYOUT_SEARCHFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.search_recommend_adapter, LAYOUT_SEARCHRECOMMENDADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.select_photo_adapter, LAYOUT_SELECTPHOTOADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.sell_tree_layout, LAYOUT_SELLTREELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.set_password_fragment, LAYOUT_SETPASSWORDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.setting_fragment, LAYOUT_SETTINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.share_df, LAYOUT_SHAREDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.skin_beauty_df, LAYOUT_SKINBEAUTYDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.splash_ad_df, LAYOUT_SPLASHADDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.sticker_adapter, LAYOUT_STICKERADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.sticker_df, LAYOUT_STICKERDF);
    // sticker_layout -> 319 leads to StickerEditBinding, constructed from the bare view. Not every
    // layout whose name ends in "_layout" is built from an array; that form is decided per case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.sticker_layout, LAYOUT_STICKERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.svga_fragment, LAYOUT_SVGAFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.system_chat_layout, LAYOUT_SYSTEMCHATLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.ta_medal_fragment, LAYOUT_TAMEDALFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.task_adapter, LAYOUT_TASKADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.task_df, LAYOUT_TASKDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.ticket_buy_fragment, LAYOUT_TICKETBUYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.ticket_price_adapter, LAYOUT_TICKETPRICEADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.ticket_set_df, LAYOUT_TICKETSETDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.top_layer_fragment, LAYOUT_TOPLAYERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.turntable_df, LAYOUT_TURNTABLEDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.update_df, LAYOUT_UPDATEDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.user_agreement_df, LAYOUT_USERAGREEMENTDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.user_card_df, LAYOUT_USERCARDDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.user_card_medal_adapter, LAYOUT_USERCARDMEDALADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.user_center_fragment, LAYOUT_USERCENTERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.user_info_fragment, LAYOUT_USERINFOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.video_fragment, LAYOUT_VIDEOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.video_play_df, LAYOUT_VIDEOPLAYDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.vip_adapter, LAYOUT_VIPADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.vip_enter_view, LAYOUT_VIPENTERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.vip_fragment, LAYOUT_VIPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.vip_open_layout, LAYOUT_VIPOPENLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.wallet_fragment, LAYOUT_WALLETFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.watch_end_fragment, LAYOUT_WATCHENDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.web_fragment, LAYOUT_WEBFRAGMENT);
    // Last entry of the block. No other code in the class calls put on INTERNAL_LAYOUT_ID_LOOKUP,
    // so after initialisation the map is only read.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.web_view_df, LAYOUT_WEBVIEWDF);
  }

  /**
   * Builds the binding for a single root view. The path runs resource id -> internal number
   * through INTERNAL_LAYOUT_ID_LOOKUP, then internal number -> switch case, then a tag check on
   * the view before the constructor runs. There are three outcomes: a new binding; null when the
   * id is not registered here or its number has no case; or an exception when the view has no tag
   * or carries another layout's tag. component is not examined here and goes to the constructor as
   * given.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layoutId absent from the map comes back as 0 from get. That includes any id whose layout
    // is handled by one of the mappers from collectDependencies.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only a positive internal number goes on. For 0 the method skips the tag check and returns
    // null, which is how a mapper reports to the data binding library that a layout is not its
    // own.
    if(localizedLayoutId > 0) {
      // The tag is read only after the id check, so views of unregistered layouts are never asked
      // for one. Only this root view's tag is consulted; tags on child views play no part here.
      final Object tag = view.getTag();
      // A registered layout whose root has no tag is treated as an error, not as a miss. The
      // method throws a RuntimeException instead of returning null, so this combination never
      // reaches the mappers from collectDependencies through a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case below puts the string literal on the left of equals. A tag that is not a String,
      // or a String with any other content, therefore fails the test without a cast. There is no
      // default branch, so a positive number that matches no case leaves the switch and reaches
      // the final return null.
      switch(localizedLayoutId) {
        // Every case below takes the same two steps. It returns a freshly constructed binding when
        // the tag equals the layout's "layout/<name>_0" string; otherwise it throws
        // IllegalArgumentException naming the layout and quoting the received tag. Here
        // about_fragment (number 1) is accepted only with the tag "layout/about_fragment_0" and
        // yields a ClickableTextBinding.
        case  LAYOUT_ABOUTFRAGMENT: {
          if ("layout/about_fragment_0".equals(tag)) {
            return new ClickableTextBinding(component, view);
          }
          // The message embeds the tag by string concatenation, so its toString text appears in
          // the exception. For example, a root tagged "layout/alert_df_0" but passed with
          // LayoutRes.about_fragment produces "The tag for about_fragment is invalid. Received:
          // layout/alert_df_0".
          throw new IllegalArgumentException("The tag for about_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADAPTER: {
          if ("layout/activity_adapter_0".equals(tag)) {
            return new ActivityAdapterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_adapter is invalid. Received: " + tag);
        }
        // activity_df (3) is served by RadioPagerBinding. As in most cases here, the view goes to
        // the constructor directly, not inside an array.
        case  LAYOUT_ACTIVITYDF: {
          if ("layout/activity_df_0".equals(tag)) {
            return new RadioPagerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_df is invalid. Received: " + tag);
        }
        // adapter_bankname (4) produces SimpleInfoBinding. A new binding object is created on
        // every call and none is kept by this class, so two calls for the same view return two
        // distinct objects.
        case  LAYOUT_ADAPTERBANKNAME: {
          if ("layout/adapter_bankname_0".equals(tag)) {
            return new SimpleInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_bankname is invalid. Received: " + tag);
        }
        case  LAYOUT_ADDDYNAMICDF: {
          if ("layout/add_dynamic_df_0".equals(tag)) {
            return new ChatInputBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for add_dynamic_df is invalid. Received: " + tag);
        }
        case  LAYOUT_ADDUSERADAPTER: {
          if ("layout/add_user_adapter_0".equals(tag)) {
            return new AddUserAdapterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for add_user_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_ADDUSERFRAGMENT: {
          if ("layout/add_user_fragment_0".equals(tag)) {
            return new AddUserFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for add_user_fragment is invalid. Received: " + tag);
        }
        // agora_live_fragment (8) maps to SurfaceBinding and agora_video_fragment (9), next, to
        // LoadingPictureBinding. The tag strings differ only in "live" against "video", and equals
        // compares the whole string, so neither tag is accepted in the other's case.
        case  LAYOUT_AGORALIVEFRAGMENT: {
          if ("layout/agora_live_fragment_0".equals(tag)) {
            return new SurfaceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for agora_live_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_AGORAVIDEOFRAGMENT: {
          if ("layout/agora_video_fragment_0".equals(tag)) {
            return new LoadingPictureBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for agora_video_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ALBUMLISTADAPTER: {
          if ("layout/album_list_adapter_0".equals(tag)) {
            return new AlbumListAdapterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for album_list_adapter is invalid. Received: " + tag);
        }
        // alert_df and alert_gnum (11 and 12) sit next to each other in the numbering but lead to
        // unrelated classes, ActionBarBindingImpl and AlertGnumBinding. Only the tag string
        // decides whether a view is accepted.
        case  LAYOUT_ALERTDF: {
          if ("layout/alert_df_0".equals(tag)) {
            return new ActionBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for alert_df is invalid. Received: " + tag);
        }
        case  LAYOUT_ALERTGNUM: {
          if ("layout/alert_gnum_0".equals(tag)) {
            return new AlertGnumBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for alert_gnum is invalid. Received: " + tag);
        }
        case  LAYOUT_ALIVEDETECTORFRAGMENT: {
          if ("layout/alive_detector_fragment_0".equals(tag)) {
            return new AliveDetectorFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for alive_detector_fragment is invalid. Received: " + tag);
        }
        // anchor_day_detail_fragment (14) produces RecyclerRefreshBindingImpl. Constructing the
        // binding is the last step of every case. If a constructor throws, the exception leaves
        // getDataBinder unchanged, because nothing in this method catches it.
        case  LAYOUT_ANCHORDAYDETAILFRAGMENT: {
          if ("layout/anchor_day_detail_fragment_0".equals(tag)) {
            return new RecyclerRefreshBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for anchor_day_detail_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ANCHORGIFTADAPTER: {
          if ("layout/anchor_gift_adapter_0".equals(tag)) {
            return new AnchorGiftAdapterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for anchor_gift_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_ANCHORLABELDF: {
          if ("layout/anchor_label_df_0".equals(tag)) {
            return new FlowScrollBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for anchor_label_df is invalid. Received: " + tag);
        }
        // anchor_label_layout (17) is the first layout in this switch whose binding is constructed
        // from an array of root views. The single view is wrapped as new View[]{view}, a
        // one-element array created on each call. The View[] overload has a case for the same
        // number and passes the caller's array on unchanged.
        case  LAYOUT_ANCHORLABELLAYOUT: {
          if ("layout/anchor_label_layout_0".equals(tag)) {
            return new PictureTextViewBinding(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for anchor_label_layout is invalid. Received: " + tag);
        }
        // anchor_list_fragment (18) yields LoadMoreRefreshBinding2; anchor_manage_adapter and
        // anchor_manage_fragment, next, use bindings named after themselves. Whatever class a case
        // builds, the return type of this method is ViewDataBinding, so callers must cast to the
        // class built by the case.
        case  LAYOUT_ANCHORLISTFRAGMENT: {
          if ("layout/anchor_list_fragment_0".equals(tag)) {
            return new LoadMoreRefreshBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for anchor_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ANCHORMANAGEADAPTER: {
          if ("layout/anchor_manage_adapter_0".equals(tag)) {
            return new AnchorManageAdapterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for anchor_manage_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_ANCHORMANAGEFRAGMENT: {
          if ("layout/anchor_manage_fragment_0".equals(tag)) {
            return new AnchorManageFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for anchor_manage_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ANCHORPROFILEDF: {
          if ("layout/anchor_profile_df_0".equals(tag)) {
            return new LinearBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for anchor_profile_df is invalid. Received: " + tag);
        }
        case  LAYOUT_ANCHORRANKDF: {
          if ("layout/anchor_rank_df_0".equals(tag)) {
            return new ButtonBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for anchor_rank_df is invalid. Received: " + tag);
        }
        // anchor_week_detail_adapter (23) yields SixTextBindingImpl. The numbers follow the
        // alphabetical order of the layout names, but they only need to be unique, so a new layout
        // can take the next free number wherever its name falls in the alphabet.
        case  LAYOUT_ANCHORWEEKDETAILADAPTER: {
          if ("layout/anchor_week_detail_adapter_0".equals(tag)) {
            return new SixTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for anchor_week_detail_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_APPLY1V1ADAPTER: {
          if ("layout/apply_1v1_adapter_0".equals(tag)) {
            return new ControlBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for apply_1v1_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_APPLY1V1DF: {
          if ("layout/apply_1v1_df_0".equals(tag)) {
            return new PictureItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for apply_1v1_df is invalid. Received: " + tag);
        }
        case  LAYOUT_APPLY1V1LISTDF: {
          if ("layout/apply_1v1_list_df_0".equals(tag)) {
            return new Apply1v1ListDfBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for apply_1v1_list_df is invalid. Received: " + tag);
        }
        case  LAYOUT_AREALAYOUT: {
          if ("layout/area_layout_0".equals(tag)) {
            return new FlowTagBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for area_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_AUDIOLIVEFRAGMENT: {
          if ("layout/audio_live_fragment_0".equals(tag)) {
            return new AudioLiveFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for audio_live_fragment is invalid. Received: " + tag);
        }
        // auth_real_name_fragment (29) yields EditTextBinding3. The check requires the exact
        // suffix "_0"; a tag such as "layout/auth_real_name_fragment" without it is rejected with
        // the exception below.
        case  LAYOUT_AUTHREALNAMEFRAGMENT: {
          if ("layout/auth_real_name_fragment_0".equals(tag)) {
            return new EditTextBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for auth_real_name_fragment is invalid. Received: " + tag);
        }
        // backpack_fragment (30) yields AppBarMagicBinding. Like every case, it builds nothing
        // until the tag test has passed, so a wrongly tagged view never reaches a constructor.
        case  LAYOUT_BACKPACKFRAGMENT: {
          if ("layout/backpack_fragment_0".equals(tag)) {
            return new AppBarMagicBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for backpack_fragment is invalid. Received: " + tag);
        }
        // barrage_red_packet_layout (31): the constructor is given new View[]{view}. This
        // single-view overload therefore also serves bindings built from arrays; only callers
        // holding several root views need the View[] overload.
        case  LAYOUT_BARRAGEREDPACKETLAYOUT: {
          if ("layout/barrage_red_packet_layout_0".equals(tag)) {
            return new SingleTextBinding3(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for barrage_red_packet_layout is invalid. Received: " + tag);
        }
        // beautiful_enter_view (32) is constructed from an array in both overloads. Here the tag
        // comes from view.getTag(), while the array overload reads views[0].getTag(), so for a
        // one-element array both overloads reach the same decision.
        case  LAYOUT_BEAUTIFULENTERVIEW: {
          if ("layout/beautiful_enter_view_0".equals(tag)) {
            return new BeautifulEnterViewBinding(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for beautiful_enter_view is invalid. Received: " + tag);
        }
        case  LAYOUT_BEAUTYADAPTER: {
          if ("layout/beauty_adapter_0".equals(tag)) {
            return new BeautyAdapterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for beauty_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_BEAUTYFRAGMENT: {
          if ("layout/beauty_fragment_0".equals(tag)) {
            return new BeautyFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for beauty_fragment is invalid. Received: " + tag);
        }
        // beauty_item (35) yields AvatarTextBindingImpl, built from the bare view.
        case  LAYOUT_BEAUTYITEM: {
          if ("layout/beauty_item_0".equals(tag)) {
            return new AvatarTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for beauty_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BEAUTYPREVIEWDF: {
          if ("layout/beauty_preview_df_0".equals(tag)) {
            return new BeautyPreviewDfBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for beauty_preview_df is invalid. Received: " + tag);
        }
        // beauty_preview_view (37) builds BeautyPanelBindingImpl from a one-element array, while
        // beauty_preview_df (36) just above builds BeautyPreviewDfBinding from the bare view. Each
        // case has to keep the argument form that its binding's constructor accepts, since Java
        // picks the constructor by argument type at compile time.
        case  LAYOUT_BEAUTYPREVIEWVIEW: {
          if ("layout/beauty_preview_view_0".equals(tag)) {
            return new BeautyPanelBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for beauty_preview_view is invalid. Received: " + tag);
        }
        case  LAYOUT_BEAUTYUSEDF: {
          if ("layout/beauty_use_df_0".equals(tag)) {
            return new BeautyUseDfBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for beauty_use_df is invalid. Received: " + tag);
        }
        // beauty_view (39) is another binding built from an array. The array passed here always
        // has exactly one element, the view given to this overload.
        case  LAYOUT_BEAUTYVIEW: {
          if ("layout/beauty_view_0".equals(tag)) {
            return new BeautyViewBinding(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for beauty_view is invalid. Received: " + tag);
        }
        // billing_adapter (40) yields TextButtonsBinding.
        case  LAYOUT_BILLINGADAPTER: {
          if ("layout/billing_adapter_0".equals(tag)) {
            return new TextButtonsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for billing_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_BILLINGCHANNELADAPTER: {
          if ("layout/billing_channel_adapter_0".equals(tag)) {
            return new BillingChannelAdapterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for billing_channel_adapter is invalid. Received: " + tag);
        }
        // billing_channel_df (42) yields RecyclerBinding2; billing_df and billing_fragment, next,
        // use bindings named after themselves.
        case  LAYOUT_BILLINGCHANNELDF: {
          if ("layout/billing_channel_df_0".equals(tag)) {
            return new RecyclerBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for billing_channel_df is invalid. Received: " + tag);
        }
        case  LAYOUT_BILLINGDF: {
          if ("layout/billing_df_0".equals(tag)) {
            return new BillingDfBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for billing_df is invalid. Received: " + tag);
        }
        case  LAYOUT_BILLINGFRAGMENT: {
          if ("layout/billing_fragment_0".equals(tag)) {
            return new BillingFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for billing_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_BILLINGNEWADAPTER: {
          if ("layout/billing_new_adapter_0".equals(tag)) {
            return new BillingNewAdapterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for billing_new_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_BILLINGNEWFRAGMENT: {
          if ("layout/billing_new_fragment_0".equals(tag)) {
            return new BillingNewFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for billing_new_fragment is invalid. Received: " + tag);
        }
        // billing_type_adapter (47) yields ImageCardBinding and billing_type_new_adapter (48)
        // yields PictureButtonBindingImpl. The two tags share the prefix "layout/billing_type_",
        // but equals needs the full string, so a shared prefix cannot pick the wrong case.
        case  LAYOUT_BILLINGTYPEADAPTER: {
          if ("layout/billing_type_adapter_0".equals(tag)) {
            return new ImageCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for billing_type_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_BILLINGTYPENEWADAPTER: {
          if ("layout/billing_type_new_adapter_0".equals(tag)) {
            return new PictureButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for billing_type_new_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_BLACKLISTADAPTER: {
          if ("layout/black_list_adapter_0".equals(tag)) {
            return new BlackListAdapterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for black_list_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_BLACKLISTFRAGMENT: {
          if ("layout/black_list_fragment_0".equals(tag)) {
            return new BlackListFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for black_list_fragment is invalid. Received: " + tag);
        }
        // The break_egg layouts (51 to 56) each construct a binding of their own name, and the tag
        // test still runs first. Suppose a view inflated from break_egg_layout is passed with
        // layoutId LayoutRes.break_egg_df: it reaches case 51 and throws, because its tag reads
        // "layout/break_egg_layout_0".
        case  LAYOUT_BREAKEGGDF: {
          if ("layout/break_egg_df_0".equals(tag)) {
            return new BreakEggDfBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for break_egg_df is invalid. Received: " + tag);
        }
        case  LAYOUT_BREAKEGGEMPTYDF: {
          if ("layout/break_egg_empty_df_0".equals(tag)) {
            return new BreakEggEmptyDfBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for break_egg_empty_df is invalid. Received: " + tag);
        }
        case  LAYOUT_BREAKEGGLAYOUT: {
          if ("layout/break_egg_layout_0".equals(tag)) {
            return new BreakEggLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for break_egg_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_BREAKEGGRECORDADAPTER: {
          if ("layout/break_egg_record_adapter_0".equals(tag)) {
            return new BreakEggRecordAdapterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for break_egg_record_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_BREAKEGGRECORDDF: {
          if ("layout/break_egg_record_df_0".equals(tag)) {
            return new BreakEggRecordDfBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for break_egg_record_df is invalid. Received: " + tag);
        }
        case  LAYOUT_BREAKEGGWINDF: {
          if ("layout/break_egg_win_df_0".equals(tag)) {
            return new BreakEggWinDfBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for break_egg_win_df is invalid. Received: " + tag);
        }
        case  LAYOUT_BSGAMEADAPTER: {
          if ("layout/bs_game_adapter_0".equals(tag)) {
            return new BsGameAdapterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bs_game_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_BSGAMEDF: {
          if ("layout/bs_game_df_0".equals(tag)) {
            return new BsGameDfBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bs_game_df is invalid. Received: " + tag);
        }
        case  LAYOUT_BUGEXPRESSIONDF: {
          if ("layout/bug_expression_df_0".equals(tag)) {
            return new BugExpressionDfBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bug_expression_df is invalid. Received: " + tag);
        }
        // cancel_account_fragment (60) yields EditFormBindingImpl; its sibling
        // cancel_account_fragment1 (61), in the next case, yields ScrollFormBinding.
        case  LAYOUT_CANCELACCOUNTFRAGMENT: {
          if ("layout/cancel_account_fragment_0".equals(tag)) {
            return new EditFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cancel_account_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CANCELACCOUNTFRAGMENT1: {
          if ("layout/cancel_account_fragment1_0".equals(tag)) {
            return new ScrollFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for cancel_account_fragment1 is invalid. Received: " + tag);
        }
        // chat_fragment (62) yields MagicPagerBinding, while chat_profile and chat_radar_id use
        // bindings named after themselves.
        case  LAYOUT_CHATFRAGMENT: {
          if ("layout/chat_fragment_0".equals(tag)) {
            return new MagicPagerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATPROFILE: {
          if ("layout/chat_profile_0".equals(tag)) {
            return new ChatProfileBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATRADARID: {
          if ("layout/chat_radar_id_0".equals(tag)) {
            return new ChatRadarIdBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_radar_id is invalid. Received: " + tag);
        }
        case  LAYOUT_CHOICEGIFTADAPTER: {
          if ("layout/choice_gift_adapter_0".equals(tag)) {
            return new ChoiceGiftAdapterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for choice_gift_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMENTADAPTER: {
          if ("layout/comment_adapter_0".equals(tag)) {
            return new CommentAdapterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for comment_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMENTDF: {
          if ("layout/comment_df_0".equals(tag)) {
            return new CommentDfBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for comment_df is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTACTDF: {
          if ("layout/contact_df_0".equals(tag)) {
            return new ContactDfBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for contact_df is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTACTFRAGMENT: {
          if ("layout/contact_fragment_0".equals(tag)) {
            return new ContactFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for contact_fragment is invalid. Received: " + tag);
        }
        // The conversation_* cases (70 to 77) each construct a binding named after the layout,
        // from the bare view. They differ only in their tag literals and classes, so adding
        // another one means one more constant, put, case and sKeys entry.
        case  LAYOUT_CONVERSATIONCENTERADAPTER: {
          if ("layout/conversation_center_adapter_0".equals(tag)) {
            return new ConversationCenterAdapterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for conversation_center_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_CONVERSATIONDF: {
          if ("layout/conversation_df_0".equals(tag)) {
            return new ConversationDfBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for conversation_df is invalid. Received: " + tag);
        }
        case  LAYOUT_CONVERSATIONFRAGMENT: {
          if ("layout/conversation_fragment_0".equals(tag)) {
            return new ConversationFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for conversation_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CONVERSATIONHIGHLIGHTTEXTADAPTER: {
          if ("layout/conversation_highlight_text_adapter_0".equals(tag)) {
            return new ConversationHighlightTextAdapterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for conversation_highlight_text_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_CONVERSATIONIMAGETEXTADAPTER: {
          if ("layout/conversation_image_text_adapter_0".equals(tag)) {
            return new ConversationImageTextAdapterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for conversation_image_text_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_CONVERSATIONPICTUREADAPTER: {
          if ("layout/conversation_picture_adapter_0".equals(tag)) {
            return new ConversationPictureAdapterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for conversation_picture_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_CONVERSATIONTEXTADAPTER: {
          if ("layout/conversation_text_adapter_0".equals(tag)) {
            return new ConversationTextAdapterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for conversation_text_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_CONVERSATIONVOICEADAPTER: {
          if ("layout/conversation_voice_adapter_0".equals(tag)) {
            return new ConversationVoiceAdapterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for conversation_voice_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_CREATELABELDF: {
          if ("layout/create_label_df_0".equals(tag)) {
            return new CreateLabelDfBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for create_label_df is invalid. Received: " + tag);
        }
        case  LAYOUT_DFANCHORGIFTRANK: {
          if ("layout/df_anchor_gift_rank_0".equals(tag)) {
            return new DfAnchorGiftRankBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for df_anchor_gift_rank is invalid. Received: " + tag);
        }
        case  LAYOUT_DFGIFTDETAILS: {
          if ("layout/df_gift_details_0".equals(tag)) {
            return new DfGiftDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for df_gift_details is invalid. Received: " + tag);
        }
        case  LAYOUT_DFGIFTFLOOR: {
          if ("layout/df_gift_floor_0".equals(tag)) {
            return new DfGiftFloorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for df_gift_floor is invalid. Received: " + tag);
        }
        case  LAYOUT_DOUBLEDATEPICKERDF: {
          if ("layout/double_date_picker_df_0".equals(tag)) {
            return new DoubleDatePickerDfBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for double_date_picker_df is invalid. Received: " + tag);
        }
        // dynamic_detail_fragment (83) yields UserCardBinding3, and dynamic_fragment (84) yields
        // LiveRoomEmptyBinding.
        case  LAYOUT_DYNAMICDETAILFRAGMENT: {
          if ("layout/dynamic_detail_fragment_0".equals(tag)) {
            return new UserCardBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for dynamic_detail_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_DYNAMICFRAGMENT: {
          if ("layout/dynamic_fragment_0".equals(tag)) {
            return new LiveRoomEmptyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dynamic_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_DYNAMICLISTFRAGMENT: {
          if ("layout/dynamic_list_fragment_0".equals(tag)) {
            return new DynamicListFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dynamic_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_DYNAMICMESSAGEADAPTER: {
          if ("layout/dynamic_message_adapter_0".equals(tag)) {
            return new DynamicMessageAdapterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dynamic_message_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_DYNAMICMESSAGEFRAGMENT: {
          if ("layout/dynamic_message_fragment_0".equals(tag)) {
            return new DynamicMessageFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dynamic_message_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_EDITFAMILYNOTICEFRAGMENT: {
          if ("layout/edit_family_notice_fragment_0".equals(tag)) {
            return new EditFamilyNoticeFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for edit_family_notice_fragment is invalid. Received: " + tag);
        }
        // edit_nickname_fragment (89) yields EditTextBinding2 and edit_profile_fragment (90)
        // yields SettingsPageBinding. Similar-looking class names elsewhere, such as
        // EditTextBinding3 for auth_real_name_fragment, are separate types.
        case  LAYOUT_EDITNICKNAMEFRAGMENT: {
          if ("layout/edit_nickname_fragment_0".equals(tag)) {
            return new EditTextBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for edit_nickname_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_EDITPROFILEFRAGMENT: {
          if ("layout/edit_profile_fragment_0".equals(tag)) {
            return new SettingsPageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for edit_profile_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_EDITROOMNAMEFRAGMENT: {
          if ("layout/edit_room_name_fragment_0".equals(tag)) {
            return new EditRoomNameFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for edit_room_name_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_EDITROOMNOTICEFRAGMENT: {
          if ("layout/edit_room_notice_fragment_0".equals(tag)) {
            return new EditRoomNoticeFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for edit_room_notice_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_EDITSIGNFRAGMENT: {
          if ("layout/edit_sign_fragment_0".equals(tag)) {
            return new EditSignFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for edit_sign_fragment is invalid. Received: " + tag);
        }
        // empty_layout (94) builds ImageTextBinding3 from a one-element array, while empty_prop
        // (95), in the next case, passes the bare view.
        case  LAYOUT_EMPTYLAYOUT: {
          if ("layout/empty_layout_0".equals(tag)) {
            return new ImageTextBinding3(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for empty_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_EMPTYPROP: {
          if ("layout/empty_prop_0".equals(tag)) {
            return new EmptyPropBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_prop is invalid. Received: " + tag);
        }
        case  LAYOUT_ENDLIVEFRAGMENT: {
          if ("layout/end_live_fragment_0".equals(tag)) {
            return new EndLiveFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for end_live_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_EXCHANGEADAPTER: {
          if ("layout/exchange_adapter_0".equals(tag)) {
            return new ExchangeAdapterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for exchange_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_EXCHANGECUSTOMFRAGMENT: {
          if ("layout/exchange_custom_fragment_0".equals(tag)) {
            return new ExchangeCustomFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for exchange_custom_fragment is invalid. Received: " + tag);
        }
        // exchange_fragement (99) yields ExchangeFragementBinding. The tag literal, the LayoutRes
        // field and the sKeys key share this spelling, which keeps the round trip consistent.
        case  LAYOUT_EXCHANGEFRAGEMENT: {
          if ("layout/exchange_fragement_0".equals(tag)) {
            return new ExchangeFragementBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for exchange_fragement is invalid. Received: " + tag);
        }
        case  LAYOUT_EXCHANGERECORDADAPTER: {
          if ("layout/exchange_record_adapter_0".equals(tag)) {
            return new ExchangeRecordAdapterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for exchange_record_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_EXCHANGERECORDFRAGMENT: {
          if ("layout/exchange_record_fragment_0".equals(tag)) {
            return new ExchangeRecordFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for exchange_record_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_EXPRESSIONFRAGMENT: {
          if ("layout/expression_fragment_0".equals(tag)) {
            return new ExpressionFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for expression_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_EXPRESSIONLISTFRAGMENT: {
          if ("layout/expression_list_fragment_0".equals(tag)) {
            return new ExpressionListFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for expression_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_EXPRESSOINADAPTER: {
          if ("layout/expressoin_adapter_0".equals(tag)) {
            return new ExpressoinAdapterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for expressoin_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_EXPRESSOINTYPEADAPTER: {
          if ("layout/expressoin_type_adapter_0".equals(tag)) {
            return new ExpressoinTypeAdapterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for expressoin_type_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_FAMILYCENTERFRAGMENT: {
          if ("layout/family_center_fragment_0".equals(tag)) {
            return new FamilyCenterFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for family_center_fragment is invalid. Received: " + tag);
        }
        // family_data_detail_fragment (107) yields LoadMoreDetailBinding, and family_data_fragment
        // (108), next, yields ProfileActionsBinding.
        case  LAYOUT_FAMILYDATADETAILFRAGMENT: {
          if ("layout/family_data_detail_fragment_0".equals(tag)) {
            return new LoadMoreDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for family_data_detail_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FAMILYDATAFRAGMENT: {
          if ("layout/family_data_fragment_0".equals(tag)) {
            return new ProfileActionsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for family_data_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FAMILYDAYDETAILADAPTER: {
          if ("layout/family_day_detail_adapter_0".equals(tag)) {
            return new FamilyDayDetailAdapterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for family_day_detail_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_FAMILYDAYDETAILFRAGMENT: {
          if ("layout/family_day_detail_fragment_0".equals(tag)) {
            return new FamilyDayDetailFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for family_day_detail_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FAMILYMEMBERADAPTER: {
          if ("layout/family_member_adapter_0".equals(tag)) {
            return new FamilyMemberAdapterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for family_member_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_FANSADAPTER: {
          if ("layout/fans_adapter_0".equals(tag)) {
            return new FansAdapterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fans_adapter is invalid. Received: " + tag);
        }
        // fans_fragment (113) yields RefreshEmptyListBinding, whereas fans_adapter (112) uses
        // FansAdapterBinding.
        case  LAYOUT_FANSFRAGMENT: {
          if ("layout/fans_fragment_0".equals(tag)) {
            return new RefreshEmptyListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fans_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FARMDF: {
          if ("layout/farm_df_0".equals(tag)) {
            return new FarmDfBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for farm_df is invalid. Received: " + tag);
        }
        case  LAYOUT_FARMLISTADAPTER: {
          if ("layout/farm_list_adapter_0".equals(tag)) {
            return new FarmListAdapterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for farm_list_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_FARMLISTDF: {
          if ("layout/farm_list_df_0".equals(tag)) {
            return new FarmListDfBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for farm_list_df is invalid. Received: " + tag);
        }
        case  LAYOUT_FARMLISTFRAGMENT: {
          if ("layout/farm_list_fragment_0".equals(tag)) {
            return new FarmListFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for farm_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FARMMESSAEADAPTER: {
          if ("layout/farm_messae_adapter_0".equals(tag)) {
            return new FarmMessaeAdapterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for farm_messae_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_FARMMESSAEDF: {
          if ("layout/farm_messae_df_0".equals(tag)) {
            return new FarmMessaeDfBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for farm_messae_df is invalid. Received: " + tag);
        }
        // farm_paopao_layoout (120) builds ImageTextPairBinding from an array. The tag literal
        // must match, character for character, the key that sKeys holds for the same LayoutRes
        // field.
        case  LAYOUT_FARMPAOPAOLAYOOUT: {
          if ("layout/farm_paopao_layoout_0".equals(tag)) {
            return new ImageTextPairBinding(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for farm_paopao_layoout is invalid. Received: " + tag);
        }
        case  LAYOUT_FOLLOWADAPTER: {
          if ("layout/follow_adapter_0".equals(tag)) {
            return new FollowAdapterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for follow_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_FOLLOWANCHORADAPTER: {
          if ("layout/follow_anchor_adapter_0".equals(tag)) {
            return new FollowAnchorAdapterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for follow_anchor_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_FOLLOWANCHORFRAGMENT: {
          if ("layout/follow_anchor_fragment_0".equals(tag)) {
            return new FollowAnchorFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for follow_anchor_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FOLLOWFRAGMENT: {
          if ("layout/follow_fragment_0".equals(tag)) {
            return new FollowFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for follow_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FOLLOWGUIDELAYOUT: {
          if ("layout/follow_guide_layout_0".equals(tag)) {
            return new FollowGuideBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for follow_guide_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FOLLOWOFFLINEFRAGMENT: {
          if ("layout/follow_offline_fragment_0".equals(tag)) {
            return new FollowOfflineFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for follow_offline_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FOLLOWONLINEFRAGMENT: {
          if ("layout/follow_online_fragment_0".equals(tag)) {
            return new FollowOnlineFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for follow_online_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FOLLOWORGUARDGUIDE: {
          if ("layout/follow_or_guard_guide_0".equals(tag)) {
            return new FollowOrGuardGuideBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for follow_or_guard_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_FOLLOWRECOMMENDADAPTER: {
          if ("layout/follow_recommend_adapter_0".equals(tag)) {
            return new FollowRecommendAdapterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for follow_recommend_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_FONTADJUSTDF: {
          if ("layout/font_adjust_df_0".equals(tag)) {
            return new FontAdjustDfBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for font_adjust_df is invalid. Received: " + tag);
        }
        // font_adjust_fragment (131) yields PublicMessageBinding2, while font_adjust_df (130) uses
        // FontAdjustDfBinding.
        case  LAYOUT_FONTADJUSTFRAGMENT: {
          if ("layout/font_adjust_fragment_0".equals(tag)) {
            return new PublicMessageBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for font_adjust_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FULLWEBVIEWDF: {
          if ("layout/full_webview_df_0".equals(tag)) {
            return new FullWebviewDfBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for full_webview_df is invalid. Received: " + tag);
        }
        case  LAYOUT_GENERATECODEDF: {
          if ("layout/generate_code_df_0".equals(tag)) {
            return new GenerateCodeDfBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for generate_code_df is invalid. Received: " + tag);
        }
        case  LAYOUT_GETTREELAYOUT: {
          if ("layout/get_tree_layout_0".equals(tag)) {
            return new GetTreeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for get_tree_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_GIFTBELUMADAPTER: {
          if ("layout/gift_belum_adapter_0".equals(tag)) {
            return new GiftBelumAdapterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for gift_belum_adapter is invalid. Received: " + tag);
        }
        // gift_desc_layout (136) builds from an array, as do gift_gallery_progress_layout (137)
        // and gift_progress_layout (140) below. All three also have cases in the View[] overload.
        case  LAYOUT_GIFTDESCLAYOUT: {
          if ("layout/gift_desc_layout_0".equals(tag)) {
            return new GiftDescLayoutBinding(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for gift_desc_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_GIFTGALLERYPROGRESSLAYOUT: {
          if ("layout/gift_gallery_progress_layout_0".equals(tag)) {
            return new GiftGalleryProgressLayoutBinding(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for gift_gallery_progress_layout is invalid. Received: " + tag);
        }
        // gift_panel_view (138) yields GiftPanelBinding. The next case is 346, not 139, because
        // giftPanel's case is placed by name rather than by number.
        case  LAYOUT_GIFTPANELVIEW: {
          if ("layout/gift_panel_view_0".equals(tag)) {
            return new GiftPanelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for gift_panel_view is invalid. Received: " + tag);
        }
        // Case 346, for LayoutRes.giftPanel, expects "layout/gift_panel_0". A Java switch
        // dispatches by case value, not by source order, so its position among the 138 to 143
        // cases has no effect.
        case  LAYOUT_GIFTPANEL: {
          if ("layout/gift_panel_0".equals(tag)) {
            return new FlowGridBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for gift_panel is invalid. Received: " + tag);
        }
        case  LAYOUT_GIFTPROGRESSADAPTER: {
          if ("layout/gift_progress_adapter_0".equals(tag)) {
            return new GiftProgressAdapterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for gift_progress_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_GIFTPROGRESSLAYOUT: {
          if ("layout/gift_progress_layout_0".equals(tag)) {
            return new GiftProgressLayoutBinding(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for gift_progress_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_GIFTTELAHADAPTER: {
          if ("layout/gift_telah_adapter_0".equals(tag)) {
            return new GiftTelahAdapterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for gift_telah_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_GIFTTELAHTITLE1: {
          if ("layout/gift_telah_title1_0".equals(tag)) {
            return new GiftTelahTitle1Binding(component, view);
          }
          throw new IllegalArgumentException("The tag for gift_telah_title1 is invalid. Received: " + tag);
        }
        case  LAYOUT_GIFTTELAHTITLE2: {
          if ("layout/gift_telah_title2_0".equals(tag)) {
            return new GiftTelahTitle2Binding(component, view);
          }
          throw new IllegalArgumentException("The tag for gift_telah_title2 is invalid. Received: " + tag);
        }
        case  LAYOUT_GOLDENEGGDF: {
          if ("layout/golden_egg_df_0".equals(tag)) {
            return new GoldenEggDfBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for golden_egg_df is invalid. Received: " + tag);
        }
        case  LAYOUT_GUARDFRAGMENT: {
          if ("layout/guard_fragment_0".equals(tag)) {
            return new GuardFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for guard_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_GUARDGUIDEDF: {
          if ("layout/guard_guide_df_0".equals(tag)) {
            return new GuardGuideDfBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for guard_guide_df is invalid. Received: " + tag);
        }
        case  LAYOUT_GUARDGUIDELAYOUT: {
          if ("layout/guard_guide_layout_0".equals(tag)) {
            return new GuardGuideLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for guard_guide_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_GUARDLISTADAPTER: {
          if ("layout/guard_list_adapter_0".equals(tag)) {
            return new GuardListAdapterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for guard_list_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_GUARDLISTDF: {
          if ("layout/guard_list_df_0".equals(tag)) {
            return new GuardListDfBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for guard_list_df is invalid. Received: " + tag);
        }
        case  LAYOUT_GUARDLISTFRAGMENT: {
          if ("layout/guard_list_fragment_0".equals(tag)) {
            return new GuardListFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for guard_list_fragment is invalid. Received: " + tag);
        }
        // guard_open_layout (151) builds MultiViewBinding from an array.
        case  LAYOUT_GUARDOPENLAYOUT: {
          if ("layout/guard_open_layout_0".equals(tag)) {
            return new MultiViewBinding(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for guard_open_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADADAPTER: {
          if ("layout/head_adapter_0".equals(tag)) {
            return new HeadAdapterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for head_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADFRAGMENT: {
          if ("layout/head_fragment_0".equals(tag)) {
            return new HeadFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for head_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEFRAGMENT: {
          if ("layout/home_fragment_0".equals(tag)) {
            return new HomeFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for home_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_HOTANCHORADAPTER: {
          if ("layout/hot_anchor_adapter_0".equals(tag)) {
            return new HotAnchorAdapterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for hot_anchor_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_HOTBANNERADAPTER: {
          if ("layout/hot_banner_adapter_0".equals(tag)) {
            return new HotBannerAdapterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for hot_banner_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_HOTFRAGMENT: {
          if ("layout/hot_fragment_0".equals(tag)) {
            return new HotFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for hot_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_HOTMGADAPTER: {
          if ("layout/hot_mg_adapter_0".equals(tag)) {
            return new HotMgAdapterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for hot_mg_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_HOTRANKADAPTER: {
          if ("layout/hot_rank_adapter_0".equals(tag)) {
            return new HotRankAdapterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for hot_rank_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_INFOTYPEINFRAGMENT: {
          if ("layout/info_type_in_fragment_0".equals(tag)) {
            return new InfoTypeInFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for info_type_in_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_INPUTWARNDF: {
          if ("layout/input_warn_df_0".equals(tag)) {
            return new InputWarnDfBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for input_warn_df is invalid. Received: " + tag);
        }
        case  LAYOUT_INVITE1V1DF: {
          if ("layout/invite_1v1_df_0".equals(tag)) {
            return new Invite1v1DfBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for invite_1v1_df is invalid. Received: " + tag);
        }
        case  LAYOUT_INVITECODEFRAGMENT: {
          if ("layout/invite_code_fragment_0".equals(tag)) {
            return new InviteCodeFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for invite_code_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHAT: {
          if ("layout/item_chat_0".equals(tag)) {
            return new ItemChatBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat is invalid. Received: " + tag);
        }
        // item_gift (165) and item_gift_empty (347) both return ImagePictureBinding. The two cases
        // stay separate because each must test its own tag: "layout/item_gift_0" against
        // "layout/item_gift_empty_0".
        case  LAYOUT_ITEMGIFT: {
          if ("layout/item_gift_0".equals(tag)) {
            return new ImagePictureBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_gift is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGIFTEMPTY: {
          if ("layout/item_gift_empty_0".equals(tag)) {
            return new ImagePictureBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_gift_empty is invalid. Received: " + tag);
        }
        // fragment_gift_anim (348) yields MountsItemBinding and item_goods (349), next, yields
        // ButtonPictureBinding2, both from the bare view.
        case  LAYOUT_FRAGMENTGIFTANIM: {
          if ("layout/fragment_gift_anim_0".equals(tag)) {
            return new MountsItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gift_anim is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGOODS: {
          if ("layout/item_goods_0".equals(tag)) {
            return new ButtonPictureBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_goods is invalid. Received: " + tag);
        }
        // fragment_manage_list (350) yields LoadMoreFlagBindingImpl.
        case  LAYOUT_FRAGMENTMANAGELIST: {
          if ("layout/fragment_manage_list_0".equals(tag)) {
            return new LoadMoreFlagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_manage_list is invalid. Received: " + tag);
        }
        // The three item_reward cases (351 to 353) produce ProgressPanelBindingImpl,
        // ImageTextsBindingImpl and TextPairBinding2Impl. "layout/item_reward_count_0" and
        // "layout/item_reward_count_complete_0" share a prefix, and the exact equals keeps a view
        // of one from being accepted by the other.
        case  LAYOUT_ITEMREWARDTASK: {
          if ("layout/item_reward_task_0".equals(tag)) {
            return new ProgressPanelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_reward_task is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREWARDCOUNT: {
          if ("layout/item_reward_count_0".equals(tag)) {
            return new ImageTextsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_reward_count is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREWARDCOUNTCOMPLETE: {
          if ("layout/item_reward_count_complete_0".equals(tag)) {
            return new TextPairBinding2Impl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_reward_count_complete is invalid. Received: " + tag);
        }
        // join_family_fragment (166) yields LiveRoomHeaderBinding; the case sits after the reward
        // cases because its name follows "item" in the alphabet.
        case  LAYOUT_JOINFAMILYFRAGMENT: {
          if ("layout/join_family_fragment_0".equals(tag)) {
            return new LiveRoomHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for join_family_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LABELMANAGEADAPTER: {
          if ("layout/label_manage_adapter_0".equals(tag)) {
            return new LabelManageAdapterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for label_manage_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_LABELMANAGEFRAGMENT: {
          if ("layout/label_manage_fragment_0".equals(tag)) {
            return new LabelManageFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for label_manage_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LABELUSERMANAGEADAPTER: {
          if ("layout/label_user_manage_adapter_0".equals(tag)) {
            return new LabelUserManageAdapterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for label_user_manage_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_LABELUSERMANAGEFRAGMENT: {
          if ("layout/label_user_manage_fragment_0".equals(tag)) {
            return new LabelUserManageFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for label_user_manage_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LANGUAGEADAPTER: {
          if ("layout/language_adapter_0".equals(tag)) {
            return new LanguageAdapterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for language_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_LANGUAGEFRAGMENT: {
          if ("layout/language_fragment_0".equals(tag)) {
            return new LanguageFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for language_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LAUNCHCHALLENGEADAPTER: {
          if ("layout/launch_challenge_adapter_0".equals(tag)) {
            return new LaunchChallengeAdapterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for launch_challenge_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_LAUNCHCHALLENGEDF: {
          if ("layout/launch_challenge_df_0".equals(tag)) {
            return new LaunchChallengeDfBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for launch_challenge_df is invalid. Received: " + tag);
        }
        case  LAYOUT_LIKELISTADAPTER: {
          if ("layout/like_list_adapter_0".equals(tag)) {
            return new LikeListAdapterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for like_list_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_LIKELISTFRAGMENT: {
          if ("layout/like_list_fragment_0".equals(tag)) {
            return new LikeListFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for like_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVEABORTDF: {
          if ("layout/live_abort_df_0".equals(tag)) {
            return new LiveAbortDfBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for live_abort_df is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVEDATAADAPTER: {
          if ("layout/live_data_adapter_0".equals(tag)) {
            return new LiveDataAdapterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for live_data_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVEDATADETAILADAPTER: {
          if ("layout/live_data_detail_adapter_0".equals(tag)) {
            return new LiveDataDetailAdapterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for live_data_detail_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVEDATAFRAGMENT: {
          if ("layout/live_data_fragment_0".equals(tag)) {
            return new LiveDataFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for live_data_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVEFRAGMENT: {
          if ("layout/live_fragment_0".equals(tag)) {
            return new LiveFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for live_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVEPREVIEW: {
          if ("layout/live_preview_0".equals(tag)) {
            return new LivePreviewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for live_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVETOOLADAPTER: {
          if ("layout/live_tool_adapter_0".equals(tag)) {
            return new LiveToolAdapterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for live_tool_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVETOOLDF: {
          if ("layout/live_tool_df_0".equals(tag)) {
            return new LiveToolDfBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for live_tool_df is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVETYPEDF: {
          if ("layout/live_type_df_0".equals(tag)) {
            return new LiveTypeDfBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for live_type_df is invalid. Received: " + tag);
        }
        // loading_layout (186) builds PictureTextBinding5 from an array.
        case  LAYOUT_LOADINGLAYOUT: {
          if ("layout/loading_layout_0".equals(tag)) {
            return new PictureTextBinding5(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for loading_layout is invalid. Received: " + tag);
        }
        // login_fragment (187) yields EditFormBinding2, and mobile_login_fragment (203) later
        // yields MobileLoginFragmentBinding. The two layouts are told apart only by their numbers
        // and tags.
        case  LAYOUT_LOGINFRAGMENT: {
          if ("layout/login_fragment_0".equals(tag)) {
            return new EditFormBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for login_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LUCKYCALLLAYOUT: {
          if ("layout/lucky_call_layout_0".equals(tag)) {
            return new LuckyCallLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for lucky_call_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINFRAGMENT: {
          if ("layout/main_fragment_0".equals(tag)) {
            return new MainFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for main_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MANAGELISTADAPTER: {
          if ("layout/manage_list_adapter_0".equals(tag)) {
            return new ManageListAdapterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for manage_list_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_MEFRAGMENT: {
          if ("layout/me_fragment_0".equals(tag)) {
            return new MeFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for me_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MEGUARDADAPTER: {
          if ("layout/me_guard_adapter_0".equals(tag)) {
            return new MeGuardAdapterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for me_guard_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_MEGUARDFRAGMENT: {
          if ("layout/me_guard_fragment_0".equals(tag)) {
            return new MeGuardFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for me_guard_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MEDALADAPTER: {
          if ("layout/medal_adapter_0".equals(tag)) {
            return new MedalAdapterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for medal_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_MEDALDETAILADAPTER: {
          if ("layout/medal_detail_adapter_0".equals(tag)) {
            return new MedalDetailAdapterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for medal_detail_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_MEDALDETAILFRAGMENT: {
          if ("layout/medal_detail_fragment_0".equals(tag)) {
            return new MedalDetailFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for medal_detail_fragment is invalid. Received: " + tag);
        }
        // medal_fragment (197) yields MedalFragmentBindingImpl; ta_medal_fragment (322) further on
        // yields TaMedalFragmentBinding.
        case  LAYOUT_MEDALFRAGMENT: {
          if ("layout/medal_fragment_0".equals(tag)) {
            return new MedalFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for medal_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MESSAGEDF: {
          if ("layout/message_df_0".equals(tag)) {
            return new MessageDfBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for message_df is invalid. Received: " + tag);
        }
        case  LAYOUT_MESSAGEFRAGMENT: {
          if ("layout/message_fragment_0".equals(tag)) {
            return new MessageFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for message_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MESSAGELISTADAPTER: {
          if ("layout/message_list_adapter_0".equals(tag)) {
            return new MessageListAdapterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for message_list_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_MGFRAGMENT: {
          if ("layout/mg_fragment_0".equals(tag)) {
            return new MgFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for mg_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MGGAMEADAPTER: {
          if ("layout/mg_game_adapter_0".equals(tag)) {
            return new MgGameAdapterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for mg_game_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_MOBILELOGINFRAGMENT: {
          if ("layout/mobile_login_fragment_0".equals(tag)) {
            return new MobileLoginFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for mobile_login_fragment is invalid. Received: " + tag);
        }
        // modify_sex_fragment (204) yields RadioGroupBinding.
        case  LAYOUT_MODIFYSEXFRAGMENT: {
          if ("layout/modify_sex_fragment_0".equals(tag)) {
            return new RadioGroupBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for modify_sex_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MORELIVEADAPTER: {
          if ("layout/more_live_adapter_0".equals(tag)) {
            return new MoreLiveAdapterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for more_live_adapter is invalid. Received: " + tag);
        }
        // more_live_fragment (206) yields BannerHeaderBinding, and more_live_adapter (205) uses
        // MoreLiveAdapterBinding.
        case  LAYOUT_MORELIVEFRAGMENT: {
          if ("layout/more_live_fragment_0".equals(tag)) {
            return new BannerHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for more_live_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MOREMENUDF: {
          if ("layout/more_menu_df_0".equals(tag)) {
            return new MoreMenuDfBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for more_menu_df is invalid. Received: " + tag);
        }
        case  LAYOUT_MOUNTADAPTER: {
          if ("layout/mount_adapter_0".equals(tag)) {
            return new MountAdapterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for mount_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_MOUNTFRAGMENT: {
          if ("layout/mount_fragment_0".equals(tag)) {
            return new MountFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for mount_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MOUNTPREVIEWDF: {
          if ("layout/mount_preview_df_0".equals(tag)) {
            return new MountPreviewDfBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for mount_preview_df is invalid. Received: " + tag);
        }
        case  LAYOUT_MULTIVIDEOFRAGMENT: {
          if ("layout/multi_video_fragment_0".equals(tag)) {
            return new MultiVideoFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for multi_video_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MVDRAWCONFIGDF: {
          if ("layout/mv_draw_config_df_0".equals(tag)) {
            return new MvDrawConfigDfBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for mv_draw_config_df is invalid. Received: " + tag);
        }
        case  LAYOUT_MVINVITECONFIRMDF: {
          if ("layout/mv_invite_confirm_df_0".equals(tag)) {
            return new MvInviteConfirmDfBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for mv_invite_confirm_df is invalid. Received: " + tag);
        }
        case  LAYOUT_MVINVITEUPPHONEADAPTER: {
          if ("layout/mv_invite_up_phone_adapter_0".equals(tag)) {
            return new MvInviteUpPhoneAdapterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for mv_invite_up_phone_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_MVINVITEUPPHONEDF: {
          if ("layout/mv_invite_up_phone_df_0".equals(tag)) {
            return new MvInviteUpPhoneDfBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for mv_invite_up_phone_df is invalid. Received: " + tag);
        }
        case  LAYOUT_MVLOTTERYADAPTER: {
          if ("layout/mv_lottery_adapter_0".equals(tag)) {
            return new MvLotteryAdapterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for mv_lottery_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_MVLOTTERYDF: {
          if ("layout/mv_lottery_df_0".equals(tag)) {
            return new MvLotteryDfBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for mv_lottery_df is invalid. Received: " + tag);
        }
        // mv_lottery_win_layout (218) builds LiveRoomPictureBinding from an array, and
        // mv_phone_layout (219), next, builds ProfileCardBinding3 the same way.
        case  LAYOUT_MVLOTTERYWINLAYOUT: {
          if ("layout/mv_lottery_win_layout_0".equals(tag)) {
            return new LiveRoomPictureBinding(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for mv_lottery_win_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MVPHONELAYOUT: {
          if ("layout/mv_phone_layout_0".equals(tag)) {
            return new ProfileCardBinding3(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for mv_phone_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MVROOMADAPTER: {
          if ("layout/mv_room_adapter_0".equals(tag)) {
            return new MvRoomAdapterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for mv_room_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_MVROOMMANAGERADAPTER: {
          if ("layout/mv_room_manager_adapter_0".equals(tag)) {
            return new MvRoomManagerAdapterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for mv_room_manager_adapter is invalid. Received: " + tag);
        }
        // mv_room_manager_adapter1 (222) has its own class, MvRoomManagerAdapter1Binding, separate
        // from the MvRoomManagerAdapterBinding of 221.
        case  LAYOUT_MVROOMMANAGERADAPTER1: {
          if ("layout/mv_room_manager_adapter1_0".equals(tag)) {
            return new MvRoomManagerAdapter1Binding(component, view);
          }
          throw new IllegalArgumentException("The tag for mv_room_manager_adapter1 is invalid. Received: " + tag);
        }
        // mv_room_manager_fragment (223) yields MvRoomManagerFragmentBindingImpl.
        case  LAYOUT_MVROOMMANAGERFRAGMENT: {
          if ("layout/mv_room_manager_fragment_0".equals(tag)) {
            return new MvRoomManagerFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mv_room_manager_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MVROOMMENUDF: {
          if ("layout/mv_room_menu_df_0".equals(tag)) {
            return new MvRoomMenuDfBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for mv_room_menu_df is invalid. Received: " + tag);
        }
        case  LAYOUT_MVROOMSETTINGFRAGMENT: {
          if ("layout/mv_room_setting_fragment_0".equals(tag)) {
            return new MvRoomSettingFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for mv_room_setting_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MVROOMSIGNDF: {
          if ("layout/mv_room_sign_df_0".equals(tag)) {
            return new MvRoomSignDfBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for mv_room_sign_df is invalid. Received: " + tag);
        }
        case  LAYOUT_MVSETTITLEDF: {
          if ("layout/mv_set_title_df_0".equals(tag)) {
            return new MvSetTitleDfBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for mv_set_title_df is invalid. Received: " + tag);
        }
        case  LAYOUT_MVWAITCONNECTADAPTER: {
          if ("layout/mv_wait_connect_adapter_0".equals(tag)) {
            return new MvWaitConnectAdapterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for mv_wait_connect_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_MVWAITCONNECTDF: {
          if ("layout/mv_wait_connect_df_0".equals(tag)) {
            return new MvWaitConnectDfBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for mv_wait_connect_df is invalid. Received: " + tag);
        }
        case  LAYOUT_MYDYNAMICADAPTER: {
          if ("layout/my_dynamic_adapter_0".equals(tag)) {
            return new MyDynamicAdapterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for my_dynamic_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_MYDYNAMICFRAGMENT: {
          if ("layout/my_dynamic_fragment_0".equals(tag)) {
            return new MyDynamicFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for my_dynamic_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MYDYNAMICNEWMESSAGEADAPTER: {
          if ("layout/my_dynamic_new_message_adapter_0".equals(tag)) {
            return new MyDynamicNewMessageAdapterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for my_dynamic_new_message_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_MYLEVELFRAGMENT: {
          if ("layout/my_level_fragment_0".equals(tag)) {
            return new MyLevelFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for my_level_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MYLIVEADAPTER: {
          if ("layout/my_live_adapter_0".equals(tag)) {
            return new MyLiveAdapterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for my_live_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_MYLIVEFRAGMENT: {
          if ("layout/my_live_fragment_0".equals(tag)) {
            return new MyLiveFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for my_live_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MYMANAGEROOMADAPTER: {
          if ("layout/my_manage_room_adapter_0".equals(tag)) {
            return new MyManageRoomAdapterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for my_manage_room_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_MYMANAGEROOMFRAGMENT: {
          if ("layout/my_manage_room_fragment_0".equals(tag)) {
            return new MyManageRoomFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for my_manage_room_fragment is invalid. Received: " + tag);
        }
        // on_gift_layout (238) builds OnGiftLayoutBinding from an array.
        case  LAYOUT_ONGIFTLAYOUT: {
          if ("layout/on_gift_layout_0".equals(tag)) {
            return new OnGiftLayoutBinding(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for on_gift_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PASSWORDDF: {
          if ("layout/password_df_0".equals(tag)) {
            return new PasswordDfBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for password_df is invalid. Received: " + tag);
        }
        case  LAYOUT_PHONEBINDFRAGMENT: {
          if ("layout/phone_bind_fragment_0".equals(tag)) {
            return new PhoneBindFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for phone_bind_fragment is invalid. Received: " + tag);
        }
        // pk_big_level_layout (241) builds from an array, and pk_continue_df (242), next, yields
        // AgeSexBinding from the bare view.
        case  LAYOUT_PKBIGLEVELLAYOUT: {
          if ("layout/pk_big_level_layout_0".equals(tag)) {
            return new PkBigLevelLayoutBinding(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for pk_big_level_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PKCONTINUEDF: {
          if ("layout/pk_continue_df_0".equals(tag)) {
            return new AgeSexBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pk_continue_df is invalid. Received: " + tag);
        }
        case  LAYOUT_PKCONTRIBUTEADAPTER: {
          if ("layout/pk_contribute_adapter_0".equals(tag)) {
            return new PkContributeAdapterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pk_contribute_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_PKCONTRIBUTEDF: {
          if ("layout/pk_contribute_df_0".equals(tag)) {
            return new PkContributeDfBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pk_contribute_df is invalid. Received: " + tag);
        }
        case  LAYOUT_PKCONTRIBUTEFIRSTADAPTER: {
          if ("layout/pk_contribute_first_adapter_0".equals(tag)) {
            return new PkContributeFirstAdapterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pk_contribute_first_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_PKDF: {
          if ("layout/pk_df_0".equals(tag)) {
            return new PkDfBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pk_df is invalid. Received: " + tag);
        }
        // pk_invite_view (247) builds ClickableButtonsBinding from an array. The name ending in
        // "_view" does not matter; what counts is the constructor form in the case.
        case  LAYOUT_PKINVITEVIEW: {
          if ("layout/pk_invite_view_0".equals(tag)) {
            return new ClickableButtonsBinding(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for pk_invite_view is invalid. Received: " + tag);
        }
        case  LAYOUT_PKLAUNCHFRAGMENT: {
          if ("layout/pk_launch_fragment_0".equals(tag)) {
            return new PkLaunchFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pk_launch_fragment is invalid. Received: " + tag);
        }
        // pk_level_layout (249) builds from an array, as does pk_num (254) a few cases below.
        case  LAYOUT_PKLEVELLAYOUT: {
          if ("layout/pk_level_layout_0".equals(tag)) {
            return new PkLevelLayoutBinding(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for pk_level_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PKLISTADAPTER: {
          if ("layout/pk_list_adapter_0".equals(tag)) {
            return new PkListAdapterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pk_list_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_PKLISTFRAGMENT: {
          if ("layout/pk_list_fragment_0".equals(tag)) {
            return new PkListFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pk_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PKMATCHINGDF: {
          if ("layout/pk_matching_df_0".equals(tag)) {
            return new PkMatchingDfBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pk_matching_df is invalid. Received: " + tag);
        }
        case  LAYOUT_PKMATCHINGFRAGMENT: {
          if ("layout/pk_matching_fragment_0".equals(tag)) {
            return new PkMatchingFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pk_matching_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PKNUM: {
          if ("layout/pk_num_0".equals(tag)) {
            return new PkNumBinding(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for pk_num is invalid. Received: " + tag);
        }
        case  LAYOUT_PKRECORDADAPTER: {
          if ("layout/pk_record_adapter_0".equals(tag)) {
            return new PkRecordAdapterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pk_record_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_PKRECORDDF: {
          if ("layout/pk_record_df_0".equals(tag)) {
            return new PkRecordDfBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pk_record_df is invalid. Received: " + tag);
        }
        case  LAYOUT_PKSETTINGDF: {
          if ("layout/pk_setting_df_0".equals(tag)) {
            return new PkSettingDfBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pk_setting_df is invalid. Received: " + tag);
        }
        case  LAYOUT_PKUSERADAPTER: {
          if ("layout/pk_user_adapter_0".equals(tag)) {
            return new PkUserAdapterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pk_user_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_PKUSERTITLEADAPTER: {
          if ("layout/pk_user_title_adapter_0".equals(tag)) {
            return new PkUserTitleAdapterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pk_user_title_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_PKVIEWFRAGMENT: {
          if ("layout/pk_view_fragment_0".equals(tag)) {
            return new PkViewFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pk_view_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PRODUCTLISTFRAGMENT: {
          if ("layout/product_list_fragment_0".equals(tag)) {
            return new ProductListFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for product_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PROPADAPTER: {
          if ("layout/prop_adapter_0".equals(tag)) {
            return new PropAdapterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for prop_adapter is invalid. Received: " + tag);
        }
        // prop_drop_layout (263) builds PropDropLayoutBinding from an array.
        case  LAYOUT_PROPDROPLAYOUT: {
          if ("layout/prop_drop_layout_0".equals(tag)) {
            return new PropDropLayoutBinding(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for prop_drop_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PROPFRAGMENT: {
          if ("layout/prop_fragment_0".equals(tag)) {
            return new PropFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for prop_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PUBLICCHATFRAGMENT: {
          if ("layout/public_chat_fragment_0".equals(tag)) {
            return new PublicChatFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for public_chat_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_RADARIDDF: {
          if ("layout/radar_id_df_0".equals(tag)) {
            return new RadarIdDfBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for radar_id_df is invalid. Received: " + tag);
        }
        case  LAYOUT_RANKFANSADAPTER: {
          if ("layout/rank_fans_adapter_0".equals(tag)) {
            return new RankFansAdapterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for rank_fans_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_RANKFANSDF: {
          if ("layout/rank_fans_df_0".equals(tag)) {
            return new RankFansDfBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for rank_fans_df is invalid. Received: " + tag);
        }
        case  LAYOUT_RANKFANSFRAGMENT: {
          if ("layout/rank_fans_fragment_0".equals(tag)) {
            return new RankFansFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for rank_fans_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_RANKGUARDADAPTER: {
          if ("layout/rank_guard_adapter_0".equals(tag)) {
            return new RankGuardAdapterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for rank_guard_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_RANKGUARDFIRSTADAPTER: {
          if ("layout/rank_guard_first_adapter_0".equals(tag)) {
            return new RankGuardFirstAdapterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for rank_guard_first_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_RANKGUARDFRAGMENT: {
          if ("layout/rank_guard_fragment_0".equals(tag)) {
            return new RankGuardFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for rank_guard_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_RANKLISTFRAGMENT: {
          if ("layout/rank_list_fragment_0".equals(tag)) {
            return new RankListFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for rank_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_RECOGNITIONDF: {
          if ("layout/recognition_df_0".equals(tag)) {
            return new RecognitionDfBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for recognition_df is invalid. Received: " + tag);
        }
        case  LAYOUT_RECOMMENDEXCELLENTFAMILYADAPTER: {
          if ("layout/recommend_excellent_family_adapter_0".equals(tag)) {
            return new RecommendExcellentFamilyAdapterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for recommend_excellent_family_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_RECOMMENDFAMILYADAPTER: {
          if ("layout/recommend_family_adapter_0".equals(tag)) {
            return new RecommendFamilyAdapterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for recommend_family_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_RECOMMENDFAMILYFRAGMENT: {
          if ("layout/recommend_family_fragment_0".equals(tag)) {
            return new RecommendFamilyFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for recommend_family_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_REDPACKETCHATLAYOUT: {
          if ("layout/red_packet_chat_layout_0".equals(tag)) {
            return new RedPacketChatLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for red_packet_chat_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_REDPACKETCOUNTDOWNLAYOUT: {
          if ("layout/red_packet_countdown_layout_0".equals(tag)) {
            return new RedPacketCountdownLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for red_packet_countdown_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_REDPACKETDF: {
          if ("layout/red_packet_df_0".equals(tag)) {
            return new RedPacketDfBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for red_packet_df is invalid. Received: " + tag);
        }
        case  LAYOUT_REDPACKETRECORDADAPTER: {
          if ("layout/red_packet_record_adapter_0".equals(tag)) {
            return new RedPacketRecordAdapterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for red_packet_record_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_REDPACKETRECORDDF: {
          if ("layout/red_packet_record_df_0".equals(tag)) {
            return new RedPacketRecordDfBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for red_packet_record_df is invalid. Received: " + tag);
        }
        case  LAYOUT_REDPACKETRESULTDF: {
          if ("layout/red_packet_result_df_0".equals(tag)) {
            return new RedPacketResultDfBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for red_packet_result_df is invalid. Received: " + tag);
        }
        case  LAYOUT_REDSENDDF: {
          if ("layout/red_send_df_0".equals(tag)) {
            return new RedSendDfBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for red_send_df is invalid. Received: " + tag);
        }
        case  LAYOUT_REDSENDRULEDF: {
          if ("layout/red_send_rule_df_0".equals(tag)) {
            return new RedSendRuleDfBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for red_send_rule_df is invalid. Received: " + tag);
        }
        case  LAYOUT_REGISTERFRAGMENT: {
          if ("layout/register_fragment_0".equals(tag)) {
            return new RegisterFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for register_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_REPORTADAPTER: {
          if ("layout/report_adapter_0".equals(tag)) {
            return new ReportAdapterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for report_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_REPORTFRAGMENT: {
          if ("layout/report_fragment_0".equals(tag)) {
            return new ReportFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for report_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_REPORTNOTICEFRAGMENT: {
          if ("layout/report_notice_fragment_0".equals(tag)) {
            return new ReportNoticeFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for report_notice_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_REWARDLAYOUT: {
          if ("layout/reward_layout_0".equals(tag)) {
            return new RewardLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for reward_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_RICHLISTADAPTER: {
          if ("layout/rich_list_adapter_0".equals(tag)) {
            return new RichListAdapterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for rich_list_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_RICHLISTFIRSTADAPTER: {
          if ("layout/rich_list_first_adapter_0".equals(tag)) {
            return new RichListFirstAdapterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for rich_list_first_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_RICHLISTFRAGMENT: {
          if ("layout/rich_list_fragment_0".equals(tag)) {
            return new RichListFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for rich_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ROOMACTIVEIMAGEFRAGMENT: {
          if ("layout/room_active_image_fragment_0".equals(tag)) {
            return new RoomActiveImageFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for room_active_image_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ROOMANCHORADAPTER: {
          if ("layout/room_anchor_adapter_0".equals(tag)) {
            return new RoomAnchorAdapterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for room_anchor_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_ROOMCARDDF: {
          if ("layout/room_card_df_0".equals(tag)) {
            return new RoomCardDfBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for room_card_df is invalid. Received: " + tag);
        }
        case  LAYOUT_ROOMCONTROLLERDF: {
          if ("layout/room_controller_df_0".equals(tag)) {
            return new RoomControllerDfBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for room_controller_df is invalid. Received: " + tag);
        }
        case  LAYOUT_ROOMFRAGMENT: {
          if ("layout/room_fragment_0".equals(tag)) {
            return new RoomFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for room_fragment is invalid. Received: " + tag);
        }
        // room_manage_fragment (299) yields RefreshListBinding11.
        case  LAYOUT_ROOMMANAGEFRAGMENT: {
          if ("layout/room_manage_fragment_0".equals(tag)) {
            return new RefreshListBinding11(component, view);
          }
          throw new IllegalArgumentException("The tag for room_manage_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ROOMNOTICE: {
          if ("layout/room_notice_0".equals(tag)) {
            return new RoomNoticeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for room_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_ROOMTYPEADAPTER: {
          if ("layout/room_type_adapter_0".equals(tag)) {
            return new RoomTypeAdapterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for room_type_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_ROOMTYPEDF: {
          if ("layout/room_type_df_0".equals(tag)) {
            return new RoomTypeDfBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for room_type_df is invalid. Received: " + tag);
        }
        case  LAYOUT_ROOMUSERHEAD: {
          if ("layout/room_user_head_0".equals(tag)) {
            return new RoomUserHeadBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for room_user_head is invalid. Received: " + tag);
        }
        case  LAYOUT_ROOMUSERLISTADAPTER: {
          if ("layout/room_user_list_adapter_0".equals(tag)) {
            return new RoomUserListAdapterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for room_user_list_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_ROOMUSERLISTDF: {
          if ("layout/room_user_list_df_0".equals(tag)) {
            return new RoomUserListDfBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for room_user_list_df is invalid. Received: " + tag);
        }
        case  LAYOUT_ROOMWARNDF: {
          if ("layout/room_warn_df_0".equals(tag)) {
            return new RoomWarnDfBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for room_warn_df is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHADAPTER: {
          if ("layout/search_adapter_0".equals(tag)) {
            return new SearchAdapterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for search_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHFRAGMENT: {
          if ("layout/search_fragment_0".equals(tag)) {
            return new SearchFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for search_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHRECOMMENDADAPTER: {
          if ("layout/search_recommend_adapter_0".equals(tag)) {
            return new SearchRecommendAdapterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for search_recommend_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_SELECTPHOTOADAPTER: {
          if ("layout/select_photo_adapter_0".equals(tag)) {
            return new SelectPhotoAdapterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for select_photo_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_SELLTREELAYOUT: {
          if ("layout/sell_tree_layout_0".equals(tag)) {
            return new SellTreeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for sell_tree_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SETPASSWORDFRAGMENT: {
          if ("layout/set_password_fragment_0".equals(tag)) {
            return new SetPasswordFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for set_password_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGFRAGMENT: {
          if ("layout/setting_fragment_0".equals(tag)) {
            return new SettingFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SHAREDF: {
          if ("layout/share_df_0".equals(tag)) {
            return new ShareDfBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for share_df is invalid. Received: " + tag);
        }
        case  LAYOUT_SKINBEAUTYDF: {
          if ("layout/skin_beauty_df_0".equals(tag)) {
            return new SkinBeautyDfBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for skin_beauty_df is invalid. Received: " + tag);
        }
        case  LAYOUT_SPLASHADDF: {
          if ("layout/splash_ad_df_0".equals(tag)) {
            return new SplashAdDfBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for splash_ad_df is invalid. Received: " + tag);
        }
        case  LAYOUT_STICKERADAPTER: {
          if ("layout/sticker_adapter_0".equals(tag)) {
            return new StickerAdapterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for sticker_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_STICKERDF: {
          if ("layout/sticker_df_0".equals(tag)) {
            return new StickerDfBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for sticker_df is invalid. Received: " + tag);
        }
        // sticker_layout (319) yields StickerEditBinding from the bare view.
        case  LAYOUT_STICKERLAYOUT: {
          if ("layout/sticker_layout_0".equals(tag)) {
            return new StickerEditBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for sticker_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SVGAFRAGMENT: {
          if ("layout/svga_fragment_0".equals(tag)) {
            return new SvgaFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for svga_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SYSTEMCHATLAYOUT: {
          if ("layout/system_chat_layout_0".equals(tag)) {
            return new SystemChatLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for system_chat_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_TAMEDALFRAGMENT: {
          if ("layout/ta_medal_fragment_0".equals(tag)) {
            return new TaMedalFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ta_medal_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_TASKADAPTER: {
          if ("layout/task_adapter_0".equals(tag)) {
            return new TaskAdapterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for task_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_TASKDF: {
          if ("layout/task_df_0".equals(tag)) {
            return new TaskDfBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for task_df is invalid. Received: " + tag);
        }
        case  LAYOUT_TICKETBUYFRAGMENT: {
          if ("layout/ticket_buy_fragment_0".equals(tag)) {
            return new TicketBuyFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ticket_buy_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_TICKETPRICEADAPTER: {
          if ("layout/ticket_price_adapter_0".equals(tag)) {
            return new TicketPriceAdapterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ticket_price_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_TICKETSETDF: {
          if ("layout/ticket_set_df_0".equals(tag)) {
            return new TicketSetDfBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ticket_set_df is invalid. Received: " + tag);
        }
        // top_layer_fragment (328) yields LiveRoomBinding.
        case  LAYOUT_TOPLAYERFRAGMENT: {
          if ("layout/top_layer_fragment_0".equals(tag)) {
            return new LiveRoomBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for top_layer_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_TURNTABLEDF: {
          if ("layout/turntable_df_0".equals(tag)) {
            return new TurntableDfBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for turntable_df is invalid. Received: " + tag);
        }
        case  LAYOUT_UPDATEDF: {
          if ("layout/update_df_0".equals(tag)) {
            return new UpdateDfBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for update_df is invalid. Received: " + tag);
        }
        case  LAYOUT_USERAGREEMENTDF: {
          if ("layout/user_agreement_df_0".equals(tag)) {
            return new UserAgreementDfBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for user_agreement_df is invalid. Received: " + tag);
        }
        case  LAYOUT_USERCARDDF: {
          if ("layout/user_card_df_0".equals(tag)) {
            return new UserCardDfBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for user_card_df is invalid. Received: " + tag);
        }
        case  LAYOUT_USERCARDMEDALADAPTER: {
          if ("layout/user_card_medal_adapter_0".equals(tag)) {
            return new UserCardMedalAdapterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for user_card_medal_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_USERCENTERFRAGMENT: {
          if ("layout/user_center_fragment_0".equals(tag)) {
            return new UserCenterFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for user_center_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_USERINFOFRAGMENT: {
          if ("layout/user_info_fragment_0".equals(tag)) {
            return new UserInfoFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for user_info_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOFRAGMENT: {
          if ("layout/video_fragment_0".equals(tag)) {
            return new VideoFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for video_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOPLAYDF: {
          if ("layout/video_play_df_0".equals(tag)) {
            return new VideoPlayDfBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for video_play_df is invalid. Received: " + tag);
        }
        case  LAYOUT_VIPADAPTER: {
          if ("layout/vip_adapter_0".equals(tag)) {
            return new VipAdapterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for vip_adapter is invalid. Received: " + tag);
        }
        // vip_enter_view (339) builds from an array, and vip_open_layout (341) builds
        // PhotoGalleryBinding the same way.
        case  LAYOUT_VIPENTERVIEW: {
          if ("layout/vip_enter_view_0".equals(tag)) {
            return new VipEnterViewBinding(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for vip_enter_view is invalid. Received: " + tag);
        }
        case  LAYOUT_VIPFRAGMENT: {
          if ("layout/vip_fragment_0".equals(tag)) {
            return new VipFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for vip_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_VIPOPENLAYOUT: {
          if ("layout/vip_open_layout_0".equals(tag)) {
            return new PhotoGalleryBinding(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for vip_open_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLETFRAGMENT: {
          if ("layout/wallet_fragment_0".equals(tag)) {
            return new WalletFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for wallet_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_WATCHENDFRAGMENT: {
          if ("layout/watch_end_fragment_0".equals(tag)) {
            return new WatchEndFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for watch_end_fragment is invalid. Received: " + tag);
        }
        // web_fragment (344) yields WebViewBinding2.
        case  LAYOUT_WEBFRAGMENT: {
          if ("layout/web_fragment_0".equals(tag)) {
            return new WebViewBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for web_fragment is invalid. Received: " + tag);
        }
        // web_view_df (345) is the last case. A positive number that matches no case leaves the
        // switch and returns null below, the same result as an unregistered id.
        case  LAYOUT_WEBVIEWDF: {
          if ("layout/web_view_df_0".equals(tag)) {
            return new WebViewDfBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for web_view_df is invalid. Received: " + tag);
        }
      }
    }
    // Reached for unregistered ids (number 0) and for registered numbers without a case. A null
    // here always means the layout is not handled; it never means the tag was wrong, because tag
    // problems throw above.
    return null;
  }

  /**
   * Variant for layouts whose binding is constructed from several root views. Its checks mirror
   * the single-view overload, but the tag comes only from views[0]; the other entries are not
   * inspected and go to the constructor as they are. Only layouts whose single-view case wraps the
   * view in an array have a case here, so any other registered layout gets null from this
   * overload.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists once
    // this test passes. The element itself may still be null, and then getTag throws
    // NullPointerException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as in the single-view overload; an id absent from the map yields 0 and ends at
    // the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag decides acceptance. For example, for pk_num with views =
      // {a, b}, where a has the tag "layout/pk_num_0", PkNumBinding is built with both views
      // whatever b's tag is.
      final Object tag = views[0].getTag();
      // An untagged first view throws exactly as in the single-view overload, so both entry points
      // report an untagged root the same way.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // These cases repeat the single-view cases that build from View[]. Each passes the caller's
      // array itself; no copy is made here.
      switch(localizedLayoutId) {
        // anchor_label_layout (17) uses the same tag string and class as its single-view case. The
        // two cases must be kept in step; otherwise one overload would accept a view that the
        // other rejects.
        case  LAYOUT_ANCHORLABELLAYOUT: {
          if ("layout/anchor_label_layout_0".equals(tag)) {
            return new PictureTextViewBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for anchor_label_layout is invalid. Received: " + tag);
        }
        // barrage_red_packet_layout (31) yields SingleTextBinding3, the same class its single-view
        // case builds from the wrapped view.
        case  LAYOUT_BARRAGEREDPACKETLAYOUT: {
          if ("layout/barrage_red_packet_layout_0".equals(tag)) {
            return new SingleTextBinding3(component, views);
          }
          throw new IllegalArgumentException("The tag for barrage_red_packet_layout is invalid. Received: " + tag);
        }
        // beautiful_enter_view (32): with a one-element array this gives the same result as the
        // single-view overload, since both test the same view.
        case  LAYOUT_BEAUTIFULENTERVIEW: {
          if ("layout/beautiful_enter_view_0".equals(tag)) {
            return new BeautifulEnterViewBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for beautiful_enter_view is invalid. Received: " + tag);
        }
        // beauty_preview_view (37) yields BeautyPanelBindingImpl, as in the single-view case.
        case  LAYOUT_BEAUTYPREVIEWVIEW: {
          if ("layout/beauty_preview_view_0".equals(tag)) {
            return new BeautyPanelBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for beauty_preview_view is invalid. Received: " + tag);
        }
        // beauty_view (39) yields BeautyViewBinding; a wrongly tagged views[0] throws even when
        // later views carry correct tags.
        case  LAYOUT_BEAUTYVIEW: {
          if ("layout/beauty_view_0".equals(tag)) {
            return new BeautyViewBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for beauty_view is invalid. Received: " + tag);
        }
        // empty_layout (94) yields ImageTextBinding3 from the caller's array.
        case  LAYOUT_EMPTYLAYOUT: {
          if ("layout/empty_layout_0".equals(tag)) {
            return new ImageTextBinding3(component, views);
          }
          throw new IllegalArgumentException("The tag for empty_layout is invalid. Received: " + tag);
        }
        // farm_paopao_layoout (120) yields ImageTextPairBinding with the same tag literal as its
        // single-view case.
        case  LAYOUT_FARMPAOPAOLAYOOUT: {
          if ("layout/farm_paopao_layoout_0".equals(tag)) {
            return new ImageTextPairBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for farm_paopao_layoout is invalid. Received: " + tag);
        }
        // gift_desc_layout (136) yields GiftDescLayoutBinding from the whole array.
        case  LAYOUT_GIFTDESCLAYOUT: {
          if ("layout/gift_desc_layout_0".equals(tag)) {
            return new GiftDescLayoutBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for gift_desc_layout is invalid. Received: " + tag);
        }
        // gift_gallery_progress_layout (137) yields GiftGalleryProgressLayoutBinding; the cases
        // here follow alphabetical order like the single-view switch.
        case  LAYOUT_GIFTGALLERYPROGRESSLAYOUT: {
          if ("layout/gift_gallery_progress_layout_0".equals(tag)) {
            return new GiftGalleryProgressLayoutBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for gift_gallery_progress_layout is invalid. Received: " + tag);
        }
        // gift_progress_layout (140) yields GiftProgressLayoutBinding.
        case  LAYOUT_GIFTPROGRESSLAYOUT: {
          if ("layout/gift_progress_layout_0".equals(tag)) {
            return new GiftProgressLayoutBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for gift_progress_layout is invalid. Received: " + tag);
        }
        // guard_open_layout (151) yields MultiViewBinding.
        case  LAYOUT_GUARDOPENLAYOUT: {
          if ("layout/guard_open_layout_0".equals(tag)) {
            return new MultiViewBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for guard_open_layout is invalid. Received: " + tag);
        }
        // loading_layout (186) yields PictureTextBinding5.
        case  LAYOUT_LOADINGLAYOUT: {
          if ("layout/loading_layout_0".equals(tag)) {
            return new PictureTextBinding5(component, views);
          }
          throw new IllegalArgumentException("The tag for loading_layout is invalid. Received: " + tag);
        }
        // mv_lottery_win_layout (218) yields LiveRoomPictureBinding.
        case  LAYOUT_MVLOTTERYWINLAYOUT: {
          if ("layout/mv_lottery_win_layout_0".equals(tag)) {
            return new LiveRoomPictureBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for mv_lottery_win_layout is invalid. Received: " + tag);
        }
        // mv_phone_layout (219) yields ProfileCardBinding3.
        case  LAYOUT_MVPHONELAYOUT: {
          if ("layout/mv_phone_layout_0".equals(tag)) {
            return new ProfileCardBinding3(component, views);
          }
          throw new IllegalArgumentException("The tag for mv_phone_layout is invalid. Received: " + tag);
        }
        // on_gift_layout (238) yields OnGiftLayoutBinding.
        case  LAYOUT_ONGIFTLAYOUT: {
          if ("layout/on_gift_layout_0".equals(tag)) {
            return new OnGiftLayoutBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for on_gift_layout is invalid. Received: " + tag);
        }
        // pk_big_level_layout (241) yields PkBigLevelLayoutBinding.
        case  LAYOUT_PKBIGLEVELLAYOUT: {
          if ("layout/pk_big_level_layout_0".equals(tag)) {
            return new PkBigLevelLayoutBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for pk_big_level_layout is invalid. Received: " + tag);
        }
        // pk_invite_view (247) yields ClickableButtonsBinding.
        case  LAYOUT_PKINVITEVIEW: {
          if ("layout/pk_invite_view_0".equals(tag)) {
            return new ClickableButtonsBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for pk_invite_view is invalid. Received: " + tag);
        }
        // pk_level_layout (249) yields PkLevelLayoutBinding, a separate class from the
        // PkBigLevelLayoutBinding of 241.
        case  LAYOUT_PKLEVELLAYOUT: {
          if ("layout/pk_level_layout_0".equals(tag)) {
            return new PkLevelLayoutBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for pk_level_layout is invalid. Received: " + tag);
        }
        // pk_num (254) yields PkNumBinding; this is the case traced in the example at the tag read
        // above.
        case  LAYOUT_PKNUM: {
          if ("layout/pk_num_0".equals(tag)) {
            return new PkNumBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for pk_num is invalid. Received: " + tag);
        }
        // prop_drop_layout (263) yields PropDropLayoutBinding.
        case  LAYOUT_PROPDROPLAYOUT: {
          if ("layout/prop_drop_layout_0".equals(tag)) {
            return new PropDropLayoutBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for prop_drop_layout is invalid. Received: " + tag);
        }
        // vip_enter_view (339) yields VipEnterViewBinding.
        case  LAYOUT_VIPENTERVIEW: {
          if ("layout/vip_enter_view_0".equals(tag)) {
            return new VipEnterViewBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for vip_enter_view is invalid. Received: " + tag);
        }
        // vip_open_layout (341) yields PhotoGalleryBinding and is the last case here. Registered
        // layouts that build from a bare view, such as alert_df, fall past the switch to the null
        // below.
        case  LAYOUT_VIPOPENLAYOUT: {
          if ("layout/vip_open_layout_0".equals(tag)) {
            return new PhotoGalleryBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for vip_open_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached for an unregistered id, or for a registered one that has no array case. The caller
    // then gets null, just as for an unknown layout.
    return null;
  }

  /**
   * Reverse lookup from a root view's tag string to its LayoutRes value, or 0 when the tag is not
   * known here. For example, getLayoutId("layout/item_reward_task_0") returns
   * LayoutRes.itemRewardTask, and getLayoutId("layout/item_reward_task") returns 0. Passing the
   * result to getDataBinder with the same view reaches the matching case and passes its tag check.
   */
  @Override
  public int getLayoutId(String tag) {
    // Null is answered before InnerLayoutIdLookup is touched, so a call with a null tag does not
    // cause the nested class to be initialised.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys runs the nested class's static initialiser, so
    // the tag map is built on the first getLayoutId call with a non-null tag. The JVM runs that
    // initialisation once, even when several threads call at the same time.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A key that is not present makes HashMap.get return null, which becomes 0, the same answer as
    // for a null tag. Found values are unboxed from Integer. Keys match only exactly, including
    // letter case and the "_0" suffix.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the mappers that the data binding library may consult for layouts this class does not
   * handle. A new list and new mapper instances are created on every call, so callers may keep or
   * change the list without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The 1 is only the starting capacity; add grows the list, so both mappers below are returned.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Mapper from the androidx data binding base adapters package, listed first.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The fully qualified name is needed because the simple name DataBinderMapperImpl inside this
    // file refers to this class; this line creates the class of that name in the app.databinding
    // package.
    result.add(new app.databinding.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds sKeys in a nested static class so that the map is built only on first use, from
   * getLayoutId. Keys are root tags of the form "layout/<name>_0" and values are LayoutRes ids,
   * the same ids that key INTERNAL_LAYOUT_ID_LOOKUP. A tag therefore leads to an id and then to an
   * internal number.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Given 345, HashMap sizes its table at 512 buckets, with a resize threshold of 384 under the
     * default load factor of 0.75. The 353 puts below stay under 384, so the map never resizes
     * while it is filled.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(345);

    static {
      // First entry. Each key here equals the literal that the getDataBinder case for the same
      // layout compares against, so changing a tag in one place without the other breaks the round
      // trip.
      sKeys.put("layout/about_fragment_0", LayoutRes.about_fragment);
      sKeys.put("layout/activity_adapter_0", LayoutRes.activity_adapter);
      sKeys.put("layout/activity_df_0", LayoutRes.activity_df);
      sKeys.put("layout/adapter_bankname_0", LayoutRes.adapter_bankname);
      sKeys.put("layout/add_dynamic_df_0", LayoutRes.add_dynamic_df);
      sKeys.put("layout/add_user_adapter_0", LayoutRes.add_user_adapter);
      sKeys.put("layout/add_user_fragment_0", LayoutRes.add_user_fragment);
      sKeys.put("layout/agora_live_fragment_0", LayoutRes.agora_live_fragment);
      sKeys.put("layout/agora_video_fragment_0", LayoutRes.agora_video_fragment);
      sKeys.put("layout/album_list_adapter_0", LayoutRes.album_list_adapter);
      // Reverse of the alert_df example: "layout/alert_df_0" maps to LayoutRes.alert_df, which
      // INTERNAL_LAYOUT_ID_LOOKUP turns into 11.
      sKeys.put("layout/alert_df_0", LayoutRes.alert_df);
      sKeys.put("layout/alert_gnum_0", LayoutRes.alert_gnum);
      sKeys.put("layout/alive_detector_fragment_0", LayoutRes.alive_detector_fragment);
      sKeys.put("layout/anchor_day_detail_fragment_0", LayoutRes.anchor_day_detail_fragment);
      sKeys.put("layout/anchor_gift_adapter_0", LayoutRes.anchor_gift_adapter);
      sKeys.put("layout/anchor_label_df_0", LayoutRes.anchor_label_df);
      sKeys.put("layout/anchor_label_layout_0", LayoutRes.anchor_label_layout);
      sKeys.put("layout/anchor_list_fragment_0", LayoutRes.anchor_list_fragment);
      sKeys.put("layout/anchor_manage_adapter_0", LayoutRes.anchor_manage_adapter);
      sKeys.put("layout/anchor_manage_fragment_0", LayoutRes.anchor_manage_fragment);
      sKeys.put("layout/anchor_profile_df_0", LayoutRes.anchor_profile_df);
      sKeys.put("layout/anchor_rank_df_0", LayoutRes.anchor_rank_df);
      sKeys.put("layout/anchor_week_detail_adapter_0", LayoutRes.anchor_week_detail_adapter);
      sKeys.put("layout/apply_1v1_adapter_0", LayoutRes.apply_1v1_adapter);
      sKeys.put("layout/apply_1v1_df_0", LayoutRes.apply_1v1_df);
      sKeys.put("layout/apply_1v1_list_df_0", LayoutRes.apply_1v1_list_df);
      sKeys.put("layout/area_layout_0", LayoutRes.area_layout);
      sKeys.put("layout/audio_live_fragment_0", LayoutRes.audio_live_fragment);
      sKeys.put("layout/auth_real_name_fragment_0", LayoutRes.auth_real_name_fragment);
      sKeys.put("layout/backpack_fragment_0", LayoutRes.backpack_fragment);
      sKeys.put("layout/barrage_red_packet_layout_0", LayoutRes.barrage_red_packet_layout);
      sKeys.put("layout/beautiful_enter_view_0", LayoutRes.beautiful_enter_view);
      sKeys.put("layout/beauty_adapter_0", LayoutRes.beauty_adapter);
      sKeys.put("layout/beauty_fragment_0", LayoutRes.beauty_fragment);
      sKeys.put("layout/beauty_item_0", LayoutRes.beauty_item);
      sKeys.put("layout/beauty_preview_df_0", LayoutRes.beauty_preview_df);
      sKeys.put("layout/beauty_preview_view_0", LayoutRes.beauty_preview_view);
      sKeys.put("layout/beauty_use_df_0", LayoutRes.beauty_use_df);
      sKeys.put("layout/beauty_view_0", LayoutRes.beauty_view);
      sKeys.put("layout/billing_adapter_0", LayoutRes.billing_adapter);
      sKeys.put("layout/billing_channel_adapter_0", LayoutRes.billing_channel_adapter);
      sKeys.put("layout/billing_channel_df_0", LayoutRes.billing_channel_df);
      sKeys.put("layout/billing_df_0", LayoutRes.billing_df);
      sKeys.put("layout/billing_fragment_0", LayoutRes.billing_fragment);
      sKeys.put("layout/billing_new_adapter_0", LayoutRes.billing_new_adapter);
      sKeys.put("layout/billing_new_fragment_0", LayoutRes.billing_new_fragment);
      sKeys.put("layout/billing_type_adapter_0", LayoutRes.billing_type_adapter);
      sKeys.put("layout/billing_type_new_adapter_0", LayoutRes.billing_type_new_adapter);
      sKeys.put("layout/black_list_adapter_0", LayoutRes.black_list_adapter);
      sKeys.put("layout/black_list_fragment_0", LayoutRes.black_list_fragment);
      sKeys.put("layout/break_egg_df_0", LayoutRes.break_egg_df);
      sKeys.put("layout/break_egg_empty_df_0", LayoutRes.break_egg_empty_df);
      sKeys.put("layout/break_egg_layout_0", LayoutRes.break_egg_layout);
      sKeys.put("layout/break_egg_record_adapter_0", LayoutRes.break_egg_record_adapter);
      sKeys.put("layout/break_egg_record_df_0", LayoutRes.break_egg_record_df);
      sKeys.put("layout/break_egg_win_df_0", LayoutRes.break_egg_win_df);
      sKeys.put("layout/bs_game_adapter_0", LayoutRes.bs_game_adapter);
      sKeys.put("layout/bs_game_df_0", LayoutRes.bs_game_df);
      sKeys.put("layout/bug_expression_df_0", LayoutRes.bug_expression_df);
      sKeys.put("layout/cancel_account_fragment_0", LayoutRes.cancel_account_fragment);
      // cancel_account_fragment1 gets its own key, distinct from the one above it, since the tags
      // differ in the "1" before "_0".
      sKeys.put("layout/cancel_account_fragment1_0", LayoutRes.cancel_account_fragment1);
      sKeys.put("layout/chat_fragment_0", LayoutRes.chat_fragment);
      sKeys.put("layout/chat_profile_0", LayoutRes.chat_profile);
      sKeys.put("layout/chat_radar_id_0", LayoutRes.chat_radar_id);
      sKeys.put("layout/choice_gift_adapter_0", LayoutRes.choice_gift_adapter);
      sKeys.put("layout/comment_adapter_0", LayoutRes.comment_adapter);
      sKeys.put("layout/comment_df_0", LayoutRes.comment_df);
      sKeys.put("layout/contact_df_0", LayoutRes.contact_df);
      sKeys.put("layout/contact_fragment_0", LayoutRes.contact_fragment);
      sKeys.put("layout/conversation_center_adapter_0", LayoutRes.conversation_center_adapter);
      sKeys.put("layout/conversation_df_0", LayoutRes.conversation_df);
      sKeys.put("layout/conversation_fragment_0", LayoutRes.conversation_fragment);
      sKeys.put("layout/conversation_highlight_text_adapter_0", LayoutRes.conversation_highlight_text_adapter);
      sKeys.put("layout/conversation_image_text_adapter_0", LayoutRes.conversation_image_text_adapter);
      sKeys.put("layout/conversation_picture_adapter_0", LayoutRes.conversation_picture_adapter);
      sKeys.put("layout/conversation_text_adapter_0", LayoutRes.conversation_text_adapter);
      sKeys.put("layout/conversation_voice_adapter_0", LayoutRes.conversation_voice_adapter);
      sKeys.put("layout/create_label_df_0", LayoutRes.create_label_df);
      sKeys.put("layout/df_anchor_gift_rank_0", LayoutRes.df_anchor_gift_rank);
      sKeys.put("layout/df_gift_details_0", LayoutRes.df_gift_details);
      sKeys.put("layout/df_gift_floor_0", LayoutRes.df_gift_floor);
      sKeys.put("layout/double_date_picker_df_0", LayoutRes.double_date_picker_df);
      sKeys.put("layout/dynamic_detail_fragment_0", LayoutRes.dynamic_detail_fragment);
      sKeys.put("layout/dynamic_fragment_0", LayoutRes.dynamic_fragment);
      sKeys.put("layout/dynamic_list_fragment_0", LayoutRes.dynamic_list_fragment);
      sKeys.put("layout/dynamic_message_adapter_0", LayoutRes.dynamic_message_adapter);
      sKeys.put("layout/dynamic_message_fragment_0", LayoutRes.dynamic_message_fragment);
      sKeys.put("layout/edit_family_notice_fragment_0", LayoutRes.edit_family_notice_fragment);
      sKeys.put("layout/edit_nickname_fragment_0", LayoutRes.edit_nickname_fragment);
      sKeys.put("layout/edit_profile_fragment_0", LayoutRes.edit_profile_fragment);
      sKeys.put("layout/edit_room_name_fragment_0", LayoutRes.edit_room_name_fragment);
      sKeys.put("layout/edit_room_notice_fragment_0", LayoutRes.edit_room_notice_fragment);
      sKeys.put("layout/edit_sign_fragment_0", LayoutRes.edit_sign_fragment);
      // empty_layout's tag maps back to its id, exactly as for bare-view layouts; sKeys does not
      // record whether a layout's binding takes an array.
      sKeys.put("layout/empty_layout_0", LayoutRes.empty_layout);
      sKeys.put("layout/empty_prop_0", LayoutRes.empty_prop);
      sKeys.put("layout/end_live_fragment_0", LayoutRes.end_live_fragment);
      sKeys.put("layout/exchange_adapter_0", LayoutRes.exchange_adapter);
      sKeys.put("layout/exchange_custom_fragment_0", LayoutRes.exchange_custom_fragment);
      sKeys.put("layout/exchange_fragement_0", LayoutRes.exchange_fragement);
      sKeys.put("layout/exchange_record_adapter_0", LayoutRes.exchange_record_adapter);
      sKeys.put("layout/exchange_record_fragment_0", LayoutRes.exchange_record_fragment);
      sKeys.put("layout/expression_fragment_0", LayoutRes.expression_fragment);
      sKeys.put("layout/expression_list_fragment_0", LayoutRes.expression_list_fragment);
      sKeys.put("layout/expressoin_adapter_0", LayoutRes.expressoin_adapter);
      sKeys.put("layout/expressoin_type_adapter_0", LayoutRes.expressoin_type_adapter);
      sKeys.put("layout/family_center_fragment_0", LayoutRes.family_center_fragment);
      sKeys.put("layout/family_data_detail_fragment_0", LayoutRes.family_data_detail_fragment);
      sKeys.put("layout/family_data_fragment_0", LayoutRes.family_data_fragment);
      sKeys.put("layout/family_day_detail_adapter_0", LayoutRes.family_day_detail_adapter);
      sKeys.put("layout/family_day_detail_fragment_0", LayoutRes.family_day_detail_fragment);
      sKeys.put("layout/family_member_adapter_0", LayoutRes.family_member_adapter);
      sKeys.put("layout/fans_adapter_0", LayoutRes.fans_adapter);
      sKeys.put("layout/fans_fragment_0", LayoutRes.fans_fragment);
      sKeys.put("layout/farm_df_0", LayoutRes.farm_df);
      sKeys.put("layout/farm_list_adapter_0", LayoutRes.farm_list_adapter);
      sKeys.put("layout/farm_list_df_0", LayoutRes.farm_list_df);
      sKeys.put("layout/farm_list_fragment_0", LayoutRes.farm_list_fragment);
      sKeys.put("layout/farm_messae_adapter_0", LayoutRes.farm_messae_adapter);
      sKeys.put("layout/farm_messae_df_0", LayoutRes.farm_messae_df);
      // The key repeats the tag literal from the farm_paopao_layoout case exactly, which the round
      // trip needs.
      sKeys.put("layout/farm_paopao_layoout_0", LayoutRes.farm_paopao_layoout);
      sKeys.put("layout/follow_adapter_0", LayoutRes.follow_adapter);
      sKeys.put("layout/follow_anchor_adapter_0", LayoutRes.follow_anchor_adapter);
      sKeys.put("layout/follow_anchor_fragment_0", LayoutRes.follow_anchor_fragment);
      sKeys.put("layout/follow_fragment_0", LayoutRes.follow_fragment);
      sKeys.put("layout/follow_guide_layout_0", LayoutRes.follow_guide_layout);
      sKeys.put("layout/follow_offline_fragment_0", LayoutRes.follow_offline_fragment);
      sKeys.put("layout/follow_online_fragment_0", LayoutRes.follow_online_fragment);
      sKeys.put("layout/follow_or_guard_guide_0", LayoutRes.follow_or_guard_guide);
      sKeys.put("layout/follow_recommend_adapter_0", LayoutRes.follow_recommend_adapter);
      sKeys.put("layout/font_adjust_df_0", LayoutRes.font_adjust_df);
      sKeys.put("layout/font_adjust_fragment_0", LayoutRes.font_adjust_fragment);
      sKeys.put("layout/full_webview_df_0", LayoutRes.full_webview_df);
      sKeys.put("layout/generate_code_df_0", LayoutRes.generate_code_df);
      sKeys.put("layout/get_tree_layout_0", LayoutRes.get_tree_layout);
      sKeys.put("layout/gift_belum_adapter_0", LayoutRes.gift_belum_adapter);
      sKeys.put("layout/gift_desc_layout_0", LayoutRes.gift_desc_layout);
      sKeys.put("layout/gift_gallery_progress_layout_0", LayoutRes.gift_gallery_progress_layout);
      sKeys.put("layout/gift_panel_view_0", LayoutRes.gift_panel_view);
      // "layout/gift_panel_0" maps to LayoutRes.giftPanel, not to a field named gift_panel.
      // getLayoutId on that tag, followed by getDataBinder with the result, reaches case 346 and
      // accepts the same tag.
      sKeys.put("layout/gift_panel_0", LayoutRes.giftPanel);
      sKeys.put("layout/gift_progress_adapter_0", LayoutRes.gift_progress_adapter);
      sKeys.put("layout/gift_progress_layout_0", LayoutRes.gift_progress_layout);
      sKeys.put("layout/gift_telah_adapter_0", LayoutRes.gift_telah_adapter);
      sKeys.put("layout/gift_telah_title1_0", LayoutRes.gift_telah_title1);
      sKeys.put("layout/gift_telah_title2_0", LayoutRes.gift_telah_title2);
      sKeys.put("layout/golden_egg_df_0", LayoutRes.golden_egg_df);
      sKeys.put("layout/guard_fragment_0", LayoutRes.guard_fragment);
      sKeys.put("layout/guard_guide_df_0", LayoutRes.guard_guide_df);
      sKeys.put("layout/guard_guide_layout_0", LayoutRes.guard_guide_layout);
      sKeys.put("layout/guard_list_adapter_0", LayoutRes.guard_list_adapter);
      sKeys.put("layout/guard_list_df_0", LayoutRes.guard_list_df);
      sKeys.put("layout/guard_list_fragment_0", LayoutRes.guard_list_fragment);
      sKeys.put("layout/guard_open_layout_0", LayoutRes.guard_open_layout);
      sKeys.put("layout/head_adapter_0", LayoutRes.head_adapter);
      sKeys.put("layout/head_fragment_0", LayoutRes.head_fragment);
      sKeys.put("layout/home_fragment_0", LayoutRes.home_fragment);
      sKeys.put("layout/hot_anchor_adapter_0", LayoutRes.hot_anchor_adapter);
      sKeys.put("layout/hot_banner_adapter_0", LayoutRes.hot_banner_adapter);
      sKeys.put("layout/hot_fragment_0", LayoutRes.hot_fragment);
      sKeys.put("layout/hot_mg_adapter_0", LayoutRes.hot_mg_adapter);
      sKeys.put("layout/hot_rank_adapter_0", LayoutRes.hot_rank_adapter);
      sKeys.put("layout/info_type_in_fragment_0", LayoutRes.info_type_in_fragment);
      sKeys.put("layout/input_warn_df_0", LayoutRes.input_warn_df);
      sKeys.put("layout/invite_1v1_df_0", LayoutRes.invite_1v1_df);
      sKeys.put("layout/invite_code_fragment_0", LayoutRes.invite_code_fragment);
      sKeys.put("layout/item_chat_0", LayoutRes.item_chat);
      sKeys.put("layout/item_gift_0", LayoutRes.item_gift);
      // "layout/item_gift_empty_0" maps to the camel-case field itemGiftEmpty. This pairing is the
      // only link between the underscore tag and that field.
      sKeys.put("layout/item_gift_empty_0", LayoutRes.itemGiftEmpty);
      sKeys.put("layout/fragment_gift_anim_0", LayoutRes.fragment_gift_anim);
      sKeys.put("layout/item_goods_0", LayoutRes.item_goods);
      sKeys.put("layout/fragment_manage_list_0", LayoutRes.fragment_manage_list);
      // The three reward tags map to itemRewardTask, itemRewardCount and itemRewardCountComplete,
      // matching the camel-case keys used in INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/item_reward_task_0", LayoutRes.itemRewardTask);
      sKeys.put("layout/item_reward_count_0", LayoutRes.itemRewardCount);
      sKeys.put("layout/item_reward_count_complete_0", LayoutRes.itemRewardCountComplete);
      sKeys.put("layout/join_family_fragment_0", LayoutRes.join_family_fragment);
      sKeys.put("layout/label_manage_adapter_0", LayoutRes.label_manage_adapter);
      sKeys.put("layout/label_manage_fragment_0", LayoutRes.label_manage_fragment);
      sKeys.put("layout/label_user_manage_adapter_0", LayoutRes.label_user_manage_adapter);
      sKeys.put("layout/label_user_manage_fragment_0", LayoutRes.label_user_manage_fragment);
      sKeys.put("layout/language_adapter_0", LayoutRes.language_adapter);
      sKeys.put("layout/language_fragment_0", LayoutRes.language_fragment);
      sKeys.put("layout/launch_challenge_adapter_0", LayoutRes.launch_challenge_adapter);
      sKeys.put("layout/launch_challenge_df_0", LayoutRes.launch_challenge_df);
      sKeys.put("layout/like_list_adapter_0", LayoutRes.like_list_adapter);
      sKeys.put("layout/like_list_fragment_0", LayoutRes.like_list_fragment);
      sKeys.put("layout/live_abort_df_0", LayoutRes.live_abort_df);
      sKeys.put("layout/live_data_adapter_0", LayoutRes.live_data_adapter);
      sKeys.put("layout/live_data_detail_adapter_0", LayoutRes.live_data_detail_adapter);
      sKeys.put("layout/live_data_fragment_0", LayoutRes.live_data_fragment);
      sKeys.put("layout/live_fragment_0", LayoutRes.live_fragment);
      sKeys.put("layout/live_preview_0", LayoutRes.live_preview);
      sKeys.put("layout/live_tool_adapter_0", LayoutRes.live_tool_adapter);
      sKeys.put("layout/live_tool_df_0", LayoutRes.live_tool_df);
      sKeys.put("layout/live_type_df_0", LayoutRes.live_type_df);
      sKeys.put("layout/loading_layout_0", LayoutRes.loading_layout);
      sKeys.put("layout/login_fragment_0", LayoutRes.login_fragment);
      sKeys.put("layout/lucky_call_layout_0", LayoutRes.lucky_call_layout);
      sKeys.put("layout/main_fragment_0", LayoutRes.main_fragment);
      sKeys.put("layout/manage_list_adapter_0", LayoutRes.manage_list_adapter);
      sKeys.put("layout/me_fragment_0", LayoutRes.me_fragment);
      sKeys.put("layout/me_guard_adapter_0", LayoutRes.me_guard_adapter);
      sKeys.put("layout/me_guard_fragment_0", LayoutRes.me_guard_fragment);
      sKeys.put("layout/medal_adapter_0", LayoutRes.medal_adapter);
      sKeys.put("layout/medal_detail_adapter_0", LayoutRes.medal_detail_adapter);
      sKeys.put("layout/medal_detail_fragment_0", LayoutRes.medal_detail_fragment);
      sKeys.put("layout/medal_fragment_0", LayoutRes.medal_fragment);
      sKeys.put("layout/message_df_0", LayoutRes.message_df);
      sKeys.put("layout/message_fragment_0", LayoutRes.message_fragment);
      sKeys.put("layout/message_list_adapter_0", LayoutRes.message_list_adapter);
      sKeys.put("layout/mg_fragment_0", LayoutRes.mg_fragment);
      sKeys.put("layout/mg_game_adapter_0", LayoutRes.mg_game_adapter);
      sKeys.put("layout/mobile_login_fragment_0", LayoutRes.mobile_login_fragment);
      sKeys.put("layout/modify_sex_fragment_0", LayoutRes.modify_sex_fragment);
      sKeys.put("layout/more_live_adapter_0", LayoutRes.more_live_adapter);
      sKeys.put("layout/more_live_fragment_0", LayoutRes.more_live_fragment);
      sKeys.put("layout/more_menu_df_0", LayoutRes.more_menu_df);
      sKeys.put("layout/mount_adapter_0", LayoutRes.mount_adapter);
      sKeys.put("layout/mount_fragment_0", LayoutRes.mount_fragment);
      sKeys.put("layout/mount_preview_df_0", LayoutRes.mount_preview_df);
      sKeys.put("layout/multi_video_fragment_0", LayoutRes.multi_video_fragment);
      sKeys.put("layout/mv_draw_config_df_0", LayoutRes.mv_draw_config_df);
      sKeys.put("layout/mv_invite_confirm_df_0", LayoutRes.mv_invite_confirm_df);
      sKeys.put("layout/mv_invite_up_phone_adapter_0", LayoutRes.mv_invite_up_phone_adapter);
      sKeys.put("layout/mv_invite_up_phone_df_0", LayoutRes.mv_invite_up_phone_df);
      sKeys.put("layout/mv_lottery_adapter_0", LayoutRes.mv_lottery_adapter);
      sKeys.put("layout/mv_lottery_df_0", LayoutRes.mv_lottery_df);
      sKeys.put("layout/mv_lottery_win_layout_0", LayoutRes.mv_lottery_win_layout);
      sKeys.put("layout/mv_phone_layout_0", LayoutRes.mv_phone_layout);
      sKeys.put("layout/mv_room_adapter_0", LayoutRes.mv_room_adapter);
      sKeys.put("layout/mv_room_manager_adapter_0", LayoutRes.mv_room_manager_adapter);
      // "layout/mv_room_manager_adapter1_0" is a separate key from the adapter key on the line
      // above; HashMap compares whole strings, so neither lookup can return the other's id.
      sKeys.put("layout/mv_room_manager_adapter1_0", LayoutRes.mv_room_manager_adapter1);
      sKeys.put("layout/mv_room_manager_fragment_0", LayoutRes.mv_room_manager_fragment);
      sKeys.put("layout/mv_room_menu_df_0", LayoutRes.mv_room_menu_df);
      sKeys.put("layout/mv_room_setting_fragment_0", LayoutRes.mv_room_setting_fragment);
      sKeys.put("layout/mv_room_sign_df_0", LayoutRes.mv_room_sign_df);
      sKeys.put("layout/mv_set_title_df_0", LayoutRes.mv_set_title_df);
      sKeys.put("layout/mv_wait_connect_adapter_0", LayoutRes.mv_wait_connect_adapter);
      sKeys.put("layout/mv_wait_connect_df_0", LayoutRes.mv_wait_connect_df);
      sKeys.put("layout/my_dynamic_adapter_0", LayoutRes.my_dynamic_adapter);
      sKeys.put("layout/my_dynamic_fragment_0", LayoutRes.my_dynamic_fragment);
      sKeys.put("layout/my_dynamic_new_message_adapter_0", LayoutRes.my_dynamic_new_message_adapter);
      sKeys.put("layout/my_level_fragment_0", LayoutRes.my_level_fragment);
      sKeys.put("layout/my_live_adapter_0", LayoutRes.my_live_adapter);
      sKeys.put("layout/my_live_fragment_0", LayoutRes.my_live_fragment);
      sKeys.put("layout/my_manage_room_adapter_0", LayoutRes.my_manage_room_adapter);
      sKeys.put("layout/my_manage_room_fragment_0", LayoutRes.my_manage_room_fragment);
      sKeys.put("layout/on_gift_layout_0", LayoutRes.on_gift_layout);
      sKeys.put("layout/password_df_0", LayoutRes.password_df);
      sKeys.put("layout/phone_bind_fragment_0", LayoutRes.phone_bind_fragment);
      sKeys.put("layout/pk_big_level_layout_0", LayoutRes.pk_big_level_layout);
      sKeys.put("layout/pk_continue_df_0", LayoutRes.pk_continue_df);
      sKeys.put("layout/pk_contribute_adapter_0", LayoutRes.pk_contribute_adapter);
      sKeys.put("layout/pk_contribute_df_0", LayoutRes.pk_contribute_df);
      sKeys.put("layout/pk_contribute_first_adapter_0", LayoutRes.pk_contribute_first_adapter);
      sKeys.put("layout/pk_df_0", LayoutRes.pk_df);
      sKeys.put("layout/pk_invite_view_0", LayoutRes.pk_invite_view);
      sKeys.put("layout/pk_launch_fragment_0", LayoutRes.pk_launch_fragment);
      sKeys.put("layout/pk_level_layout_0", LayoutRes.pk_level_layout);
      sKeys.put("layout/pk_list_adapter_0", LayoutRes.pk_list_adapter);
      sKeys.put("layout/pk_list_fragment_0", LayoutRes.pk_list_fragment);
      sKeys.put("layout/pk_matching_df_0", LayoutRes.pk_matching_df);
      sKeys.put("layout/pk_matching_fragment_0", LayoutRes.pk_matching_fragment);
      // Example: getLayoutId("layout/pk_num_0") returns LayoutRes.pk_num, which maps to 254 and
      // leads either overload to PkNumBinding.
      sKeys.put("layout/pk_num_0", LayoutRes.pk_num);
      sKeys.put("layout/pk_record_adapter_0", LayoutRes.pk_record_adapter);
      sKeys.put("layout/pk_record_df_0", LayoutRes.pk_record_df);
      sKeys.put("layout/pk_setting_df_0", LayoutRes.pk_setting_df);
      sKeys.put("layout/pk_user_adapter_0", LayoutRes.pk_user_adapter);
      sKeys.put("layout/pk_user_title_adapter_0", LayoutRes.pk_user_title_adapter);
      sKeys.put("layout/pk_view_fragment_0", LayoutRes.pk_view_fragment);
      sKeys.put("layout/product_list_fragment_0", LayoutRes.product_list_fragment);
      sKeys.put("layout/prop_adapter_0", LayoutRes.prop_adapter);
      sKeys.put("layout/prop_drop_layout_0", LayoutRes.prop_drop_layout);
      sKeys.put("layout/prop_fragment_0", LayoutRes.prop_fragment);
      sKeys.put("layout/public_chat_fragment_0", LayoutRes.public_chat_fragment);
      sKeys.put("layout/radar_id_df_0", LayoutRes.radar_id_df);
      sKeys.put("layout/rank_fans_adapter_0", LayoutRes.rank_fans_adapter);
      sKeys.put("layout/rank_fans_df_0", LayoutRes.rank_fans_df);
      sKeys.put("layout/rank_fans_fragment_0", LayoutRes.rank_fans_fragment);
      sKeys.put("layout/rank_guard_adapter_0", LayoutRes.rank_guard_adapter);
      sKeys.put("layout/rank_guard_first_adapter_0", LayoutRes.rank_guard_first_adapter);
      sKeys.put("layout/rank_guard_fragment_0", LayoutRes.rank_guard_fragment);
      sKeys.put("layout/rank_list_fragment_0", LayoutRes.rank_list_fragment);
      sKeys.put("layout/recognition_df_0", LayoutRes.recognition_df);
      sKeys.put("layout/recommend_excellent_family_adapter_0", LayoutRes.recommend_excellent_family_adapter);
      sKeys.put("layout/recommend_family_adapter_0", LayoutRes.recommend_family_adapter);
      sKeys.put("layout/recommend_family_fragment_0", LayoutRes.recommend_family_fragment);
      sKeys.put("layout/red_packet_chat_layout_0", LayoutRes.red_packet_chat_layout);
      sKeys.put("layout/red_packet_countdown_layout_0", LayoutRes.red_packet_countdown_layout);
      sKeys.put("layout/red_packet_df_0", LayoutRes.red_packet_df);
      sKeys.put("layout/red_packet_record_adapter_0", LayoutRes.red_packet_record_adapter);
      sKeys.put("layout/red_packet_record_df_0", LayoutRes.red_packet_record_df);
      sKeys.put("layout/red_packet_result_df_0", LayoutRes.red_packet_result_df);
      sKeys.put("layout/red_send_df_0", LayoutRes.red_send_df);
      sKeys.put("layout/red_send_rule_df_0", LayoutRes.red_send_rule_df);
      sKeys.put("layout/register_fragment_0", LayoutRes.register_fragment);
      sKeys.put("layout/report_adapter_0", LayoutRes.report_adapter);
      sKeys.put("layout/report_fragment_0", LayoutRes.report_fragment);
      sKeys.put("layout/report_notice_fragment_0", LayoutRes.report_notice_fragment);
      sKeys.put("layout/reward_layout_0", LayoutRes.reward_layout);
      sKeys.put("layout/rich_list_adapter_0", LayoutRes.rich_list_adapter);
      sKeys.put("layout/rich_list_first_adapter_0", LayoutRes.rich_list_first_adapter);
      sKeys.put("layout/rich_list_fragment_0", LayoutRes.rich_list_fragment);
      sKeys.put("layout/room_active_image_fragment_0", LayoutRes.room_active_image_fragment);
      sKeys.put("layout/room_anchor_adapter_0", LayoutRes.room_anchor_adapter);
      sKeys.put("layout/room_card_df_0", LayoutRes.room_card_df);
      sKeys.put("layout/room_controller_df_0", LayoutRes.room_controller_df);
      sKeys.put("layout/room_fragment_0", LayoutRes.room_fragment);
      // room_manage_fragment's tag maps to its own id, which leads to RefreshListBinding11 through
      // case 299.
      sKeys.put("layout/room_manage_fragment_0", LayoutRes.room_manage_fragment);
      sKeys.put("layout/room_notice_0", LayoutRes.room_notice);
      sKeys.put("layout/room_type_adapter_0", LayoutRes.room_type_adapter);
      sKeys.put("layout/room_type_df_0", LayoutRes.room_type_df);
      sKeys.put("layout/room_user_head_0", LayoutRes.room_user_head);
      sKeys.put("layout/room_user_list_adapter_0", LayoutRes.room_user_list_adapter);
      sKeys.put("layout/room_user_list_df_0", LayoutRes.room_user_list_df);
      sKeys.put("layout/room_warn_df_0", LayoutRes.room_warn_df);
      sKeys.put("layout/search_adapter_0", LayoutRes.search_adapter);
      sKeys.put("layout/search_fragment_0", LayoutRes.search_fragment);
      sKeys.put("layout/search_recommend_adapter_0", LayoutRes.search_recommend_adapter);
      sKeys.put("layout/select_photo_adapter_0", LayoutRes.select_photo_adapter);
      sKeys.put("layout/sell_tree_layout_0", LayoutRes.sell_tree_layout);
      sKeys.put("layout/set_password_fragment_0", LayoutRes.set_password_fragment);
      sKeys.put("layout/setting_fragment_0", LayoutRes.setting_fragment);
      sKeys.put("layout/share_df_0", LayoutRes.share_df);
      sKeys.put("layout/skin_beauty_df_0", LayoutRes.skin_beauty_df);
      sKeys.put("layout/splash_ad_df_0", LayoutRes.splash_ad_df);
      sKeys.put("layout/sticker_adapter_0", LayoutRes.sticker_adapter);
      sKeys.put("layout/sticker_df_0", LayoutRes.sticker_df);
      sKeys.put("layout/sticker_layout_0", LayoutRes.sticker_layout);
      sKeys.put("layout/svga_fragment_0", LayoutRes.svga_fragment);
      sKeys.put("layout/system_chat_layout_0", LayoutRes.system_chat_layout);
      sKeys.put("layout/ta_medal_fragment_0", LayoutRes.ta_medal_fragment);
      sKeys.put("layout/task_adapter_0", LayoutRes.task_adapter);
      sKeys.put("layout/task_df_0", LayoutRes.task_df);
      sKeys.put("layout/ticket_buy_fragment_0", LayoutRes.ticket_buy_fragment);
      sKeys.put("layout/ticket_price_adapter_0", LayoutRes.ticket_price_adapter);
      sKeys.put("layout/ticket_set_df_0", LayoutRes.ticket_set_df);
      sKeys.put("layout/top_layer_fragment_0", LayoutRes.top_layer_fragment);
      sKeys.put("layout/turntable_df_0", LayoutRes.turntable_df);
      sKeys.put("layout/update_df_0", LayoutRes.update_df);
      sKeys.put("layout/user_agreement_df_0", LayoutRes.user_agreement_df);
      sKeys.put("layout/user_card_df_0", LayoutRes.user_card_df);
      sKeys.put("layout/user_card_medal_adapter_0", LayoutRes.user_card_medal_adapter);
      sKeys.put("layout/user_center_fragment_0", LayoutRes.user_center_fragment);
      sKeys.put("layout/user_info_fragment_0", LayoutRes.user_info_fragment);
      sKeys.put("layout/video_fragment_0", LayoutRes.video_fragment);
      sKeys.put("layout/video_play_df_0", LayoutRes.video_play_df);
      sKeys.put("layout/vip_adapter_0", LayoutRes.vip_adapter);
      sKeys.put("layout/vip_enter_view_0", LayoutRes.vip_enter_view);
      sKeys.put("layout/vip_fragment_0", LayoutRes.vip_fragment);
      sKeys.put("layout/vip_open_layout_0", LayoutRes.vip_open_layout);
      sKeys.put("layout/wallet_fragment_0", LayoutRes.wallet_fragment);
      sKeys.put("layout/watch_end_fragment_0", LayoutRes.watch_end_fragment);
      sKeys.put("layout/web_fragment_0", LayoutRes.web_fragment);
      // Last entry. No code in this class writes to sKeys after this initialiser, so lookups
      // always see the same 353 pairs.
      sKeys.put("layout/web_view_df_0", LayoutRes.web_view_df);
    }
  }
}
