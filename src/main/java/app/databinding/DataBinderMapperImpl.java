/*
 * Translates between layout resource ids, the tags their inflated roots carry and the binding
 * classes built for them. A layout id first goes through INTERNAL_LAYOUT_ID_LOOKUP to a small
 * local number. The switch in getDataBinder then compares the root's tag with the one string
 * expected for that layout and constructs the matching binding. getLayoutId works in the other
 * direction, from a tag back to a resource id. Unknown layouts give null or 0 so the caller can
 * ask another mapper, while a known layout with a missing or wrong tag throws.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.HashMap;

/**
 * Mapper for the layouts that the code inflates and com.evleto.live.DataBinderMapperImpl does not
 * know. That mapper lists this one among its dependencies, so DataBindingUtil asks it second. Each
 * entry is a layout id, the tag its root carries and the binding built for it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local ids, used as values in the lookup table and as switch labels. They only need to be
     * positive and distinct: SparseIntArray.get returns 0 for an absent key, so 0 means not this
     * mapper's layout, and two equal labels in one switch would not compile. Most run from 1 to
     * 194 in the alphabetical order of the layout names.
     */
    private static final int LAYOUT_A1 = 1;
    private static final int LAYOUT_A2 = 2;
    private static final int LAYOUT_ACTIVITYCHAT = 3;
    private static final int LAYOUT_ACTIVITYPICTUREDETAIL = 4;
    private static final int LAYOUT_BAGGOODS = 5;
    private static final int LAYOUT_BARRAGEDUALPICTURE = 6;
    private static final int LAYOUT_BASEWEBVIEW = 7;
    private static final int LAYOUT_C2 = 8;
    private static final int LAYOUT_C3 = 9;
    private static final int LAYOUT_CHAT = 10;
    private static final int LAYOUT_CHATDIALOG = 11;
    /**
     * The eight chat_item_type layouts take the consecutive ids 12 to 19, and each has its own
     * case and its own binding class below.
     */
    private static final int LAYOUT_CHATITEMTYPE0 = 12;
    private static final int LAYOUT_CHATITEMTYPE1 = 13;
    private static final int LAYOUT_CHATITEMTYPE2 = 14;
    private static final int LAYOUT_CHATITEMTYPE3 = 15;
    private static final int LAYOUT_CHATITEMTYPE4 = 16;
    private static final int LAYOUT_CHATITEMTYPE5 = 17;
    private static final int LAYOUT_CHATITEMTYPE6 = 18;
    private static final int LAYOUT_CHATITEMTYPE7 = 19;
    private static final int LAYOUT_CHATMESSAGELAYOUT = 20;
    private static final int LAYOUT_CHATOUT = 21;
    private static final int LAYOUT_CONVERSATIONITEM = 22;
    private static final int LAYOUT_COREACTIVITYTOGGLECAMERA = 23;
    private static final int LAYOUT_D1 = 24;
    private static final int LAYOUT_D2 = 25;
    private static final int LAYOUT_DATERANGE = 26;
    private static final int LAYOUT_DIALOGACTIVITYBANNER = 27;
    private static final int LAYOUT_DIALOGANCHORGUARD = 28;
    private static final int LAYOUT_DIALOGBEAUTY = 29;
    private static final int LAYOUT_DIALOGFADEIN = 30;
    private static final int LAYOUT_DIALOGFAMILYTOKEN = 31;
    private static final int LAYOUT_DIALOGGAMELIST = 32;
    private static final int LAYOUT_DIALOGGIFBUY = 33;
    private static final int LAYOUT_DIALOGGROUPNAME = 34;
    private static final int LAYOUT_DIALOGLOTTERYUSERS = 35;
    private static final int LAYOUT_DIALOGMESSAGE = 36;
    private static final int LAYOUT_DIALOGPKMATCH = 37;
    private static final int LAYOUT_DIALOGREDPACKETCOIN = 38;
    private static final int LAYOUT_DIALOGROOMINFO = 39;
    private static final int LAYOUT_DIALOGROOMSETTINGS = 40;
    private static final int LAYOUT_DIALOGTASKLIST = 41;
    private static final int LAYOUT_DIALOGUPDATE = 42;
    private static final int LAYOUT_DIALOGUSERLIST = 43;
    private static final int LAYOUT_DIALOGUSERPROFILE = 44;
    private static final int LAYOUT_DIALOGVIDEOPLAYER = 45;
    private static final int LAYOUT_DRAWEEBUTTON = 46;
    private static final int LAYOUT_E = 47;
    private static final int LAYOUT_E5 = 48;
    private static final int LAYOUT_FOLLOWGROUPFRAGMENT = 49;
    private static final int LAYOUT_FRAGMENTBUYTICKET = 50;
    private static final int LAYOUT_FRAGMENTCHAT = 51;
    private static final int LAYOUT_FRAGMENTCONVERSATIONLIST = 52;
    private static final int LAYOUT_FRAGMENTDYNAMIC = 53;
    private static final int LAYOUT_FRAGMENTEXCHANGE = 54;
    private static final int LAYOUT_FRAGMENTGAMELIST = 55;
    private static final int LAYOUT_FRAGMENTGIFT = 56;
    private static final int LAYOUT_FRAGMENTGIFTANIM = 57;
    private static final int LAYOUT_FRAGMENTLIVELIST = 58;
    private static final int LAYOUT_FRAGMENTLOADMORELIST = 59;
    private static final int LAYOUT_FRAGMENTLOGIN = 60;
    private static final int LAYOUT_FRAGMENTMAINTABS = 61;
    private static final int LAYOUT_FRAGMENTMANAGELIST = 62;
    private static final int LAYOUT_FRAGMENTOWNEDROOMLIST = 63;
    private static final int LAYOUT_FRAGMENTPAGEDLIST = 64;
    private static final int LAYOUT_FRAGMENTPAGER = 65;
    private static final int LAYOUT_FRAGMENTPK = 66;
    private static final int LAYOUT_FRAGMENTPROFILE = 67;
    private static final int LAYOUT_FRAGMENTRADARTOGGLE = 68;
    private static final int LAYOUT_FRAGMENTRANK = 69;
    private static final int LAYOUT_FRAGMENTRECORDLIST = 70;
    private static final int LAYOUT_FRAGMENTROOMLIST = 71;
    private static final int LAYOUT_FRAGMENTSEARCH = 72;
    private static final int LAYOUT_FRAGMENTTABS = 73;
    private static final int LAYOUT_FRAGMENTTURNTABLE = 74;
    private static final int LAYOUT_FRAGMENTUSERLEVEL = 75;
    private static final int LAYOUT_FRAGMENTUSERLIST = 76;
    private static final int LAYOUT_GIFTPANEL = 77;
    private static final int LAYOUT_H1 = 78;
    private static final int LAYOUT_H4 = 79;
    private static final int LAYOUT_I4 = 80;
    private static final int LAYOUT_I5 = 81;
    private static final int LAYOUT_IMECHAT = 82;
    private static final int LAYOUT_ITEMACTIVITYPHOTO = 83;
    private static final int LAYOUT_ITEMALBUMPHOTO = 84;
    private static final int LAYOUT_ITEMANCHOR = 85;
    private static final int LAYOUT_ITEMANCHORCARD = 86;
    private static final int LAYOUT_ITEMANCHORDETAIL = 87;
    private static final int LAYOUT_ITEMANCHOREARNINGS = 88;
    private static final int LAYOUT_ITEMANCHORGRID = 89;
    private static final int LAYOUT_ITEMANCHORLIST = 90;
    private static final int LAYOUT_ITEMANCHORRANK = 91;
    private static final int LAYOUT_ITEMANCHORSIMPLE = 92;
    private static final int LAYOUT_ITEMANCHORSMALL = 93;
    private static final int LAYOUT_ITEMBAG = 94;
    private static final int LAYOUT_ITEMBANKCARD = 95;
    private static final int LAYOUT_ITEMBANNER = 96;
    private static final int LAYOUT_ITEMCAROUSEL = 97;
    private static final int LAYOUT_ITEMCASHLOG = 98;
    private static final int LAYOUT_ITEMCASHRANK = 99;
    private static final int LAYOUT_ITEMCHANNELSELECT = 100;
    private static final int LAYOUT_ITEMCOMMENT = 101;
    private static final int LAYOUT_ITEMCOVERSELECT = 102;
    private static final int LAYOUT_ITEMDAILYINCOME = 103;
    private static final int LAYOUT_ITEMDYNAMIC = 104;
    private static final int LAYOUT_ITEMDYNAMICUNREAD = 105;
    private static final int LAYOUT_ITEMFAMILYMINE = 106;
    private static final int LAYOUT_ITEMFAMILYOTHER = 107;
    private static final int LAYOUT_ITEMFRIENDGROUP = 108;
    private static final int LAYOUT_ITEMGAMEBANNER = 109;
    private static final int LAYOUT_ITEMGIFTEMPTY = 110;
    private static final int LAYOUT_ITEMGIFTRANK = 111;
    private static final int LAYOUT_ITEMGOODS = 112;
    private static final int LAYOUT_ITEMGOODSSALES = 113;
    private static final int LAYOUT_ITEMGUARD = 114;
    /**
     * 401 lies outside the 1-to-194 run. This still works because the value is only ever a table
     * value and a switch label, but a new constant must not reuse it. Trace:
     * R.layout.item_guard_user maps to 401, case LAYOUT_ITEMGUARDUSER is selected, and tag
     * 'layout/item_guard_user_0' builds LiveRoomUserBinding.
     */
    private static final int LAYOUT_ITEMGUARDUSER = 401;
    private static final int LAYOUT_ITEMICONTITLE = 115;
    private static final int LAYOUT_ITEMLIVINGANCHOR = 116;
    private static final int LAYOUT_ITEMLIVINGREMIND = 117;
    private static final int LAYOUT_ITEMLOCKABLE = 118;
    private static final int LAYOUT_ITEMMANAGEROOM = 119;
    private static final int LAYOUT_ITEMMEMBER = 120;
    private static final int LAYOUT_ITEMMIXEDIMAGE = 121;
    private static final int LAYOUT_ITEMMOMENTLIKEUSER = 122;
    private static final int LAYOUT_ITEMPHOTOUSER = 123;
    private static final int LAYOUT_ITEMPKPROGRESS = 124;
    private static final int LAYOUT_ITEMPKRECORD = 125;
    private static final int LAYOUT_ITEMRANK = 126;
    private static final int LAYOUT_ITEMRANKLIST = 127;
    private static final int LAYOUT_ITEMRANKTOP = 128;
    private static final int LAYOUT_ITEMRANKING = 129;
    private static final int LAYOUT_ITEMREWARDCOUNT = 130;
    private static final int LAYOUT_ITEMREWARDCOUNTCOMPLETE = 131;
    private static final int LAYOUT_ITEMREWARDTASK = 132;
    private static final int LAYOUT_ITEMROOMLIST = 133;
    private static final int LAYOUT_ITEMROOMMEMBER = 134;
    private static final int LAYOUT_ITEMSEARCHRESULT = 135;
    private static final int LAYOUT_ITEMSELECTABLEID = 136;
    private static final int LAYOUT_ITEMSELECTABLETEXT = 137;
    private static final int LAYOUT_ITEMSINGLECHOICE = 138;
    private static final int LAYOUT_ITEMTASKREWARD = 139;
    private static final int LAYOUT_ITEMTEXT = 140;
    private static final int LAYOUT_ITEMTEXTLIST = 141;
    private static final int LAYOUT_ITEMUSER = 142;
    private static final int LAYOUT_ITEMUSERPROFILE = 143;
    private static final int LAYOUT_ITEMWEALTHRANK = 144;
    private static final int LAYOUT_ITEMWEEKRANK = 145;
    private static final int LAYOUT_K2 = 146;
    private static final int LAYOUT_L2 = 147;
    private static final int LAYOUT_LAYOUTANCHORCARD = 148;
    private static final int LAYOUT_LAYOUTITEM = 149;
    private static final int LAYOUT_LAYOUTROOMSETTINGS = 150;
    private static final int LAYOUT_LAYOUTSPLASH = 151;
    private static final int LAYOUT_LEAVEINFO = 152;
    private static final int LAYOUT_LIVEROOM = 153;
    private static final int LAYOUT_LIVEROOMUDYNAMIC = 154;
    private static final int LAYOUT_MAGICINDICATOR = 155;
    private static final int LAYOUT_MATERIALBUTTON = 156;
    private static final int LAYOUT_MOMENTLIST = 157;
    private static final int LAYOUT_N = 158;
    private static final int LAYOUT_OPTIONITEM = 159;
    private static final int LAYOUT_P = 160;
    private static final int LAYOUT_PICTUREIMAGE = 161;
    private static final int LAYOUT_PICTURELABEL = 162;
    private static final int LAYOUT_PICTURELIST = 163;
    private static final int LAYOUT_PICTURETEXT = 164;
    private static final int LAYOUT_PKLAUNCHLAYOUT = 165;
    private static final int LAYOUT_PKRANKLIST = 166;
    private static final int LAYOUT_PROGRESSITEM = 167;
    private static final int LAYOUT_R4 = 168;
    private static final int LAYOUT_RANKITEM = 169;
    private static final int LAYOUT_RANKLIST = 170;
    private static final int LAYOUT_RECYCLERTEXT = 171;
    private static final int LAYOUT_REFRESHLOAD = 172;
    private static final int LAYOUT_ROOMADMIN = 173;
    private static final int LAYOUT_ROOMITEMPROGRESSSURPRISE = 174;
    private static final int LAYOUT_S4 = 175;
    private static final int LAYOUT_SCROLLDETAIL = 176;
    private static final int LAYOUT_SETPASSWORD = 177;
    private static final int LAYOUT_SETTINGS = 178;
    private static final int LAYOUT_SHARELAYOUT = 179;
    private static final int LAYOUT_SINGLETEXT = 180;
    private static final int LAYOUT_SWITCHSETTINGS = 181;
    private static final int LAYOUT_T3 = 182;
    private static final int LAYOUT_TALKBINDING = 183;
    private static final int LAYOUT_TWOIMAGETEXT = 184;
    private static final int LAYOUT_U0 = 185;
    private static final int LAYOUT_USERCARD = 186;
    private static final int LAYOUT_USERCARDITEM = 187;
    private static final int LAYOUT_V0 = 188;
    private static final int LAYOUT_VIEWNAVIGATION = 189;
    private static final int LAYOUT_VIEWROOM = 190;
    private static final int LAYOUT_VOICESEATLAYOUT = 191;
    /**
     * The last three ids, 192 to 194, break the alphabetical order of the rest. Order has no
     * effect on lookups; only uniqueness matters.
     */
    private static final int LAYOUT_HOMETABS = 192;
    private static final int LAYOUT_CONVERSATIONLISTDIALOG = 193;
    private static final int LAYOUT_ROOMSLIDEPANEL = 194;

    /**
     * Keys are R.layout ids and values are the local ids above. 191 is only the starting capacity:
     * the 195 puts below all land because the backing arrays grow. get() answers 0 for any id
     * never put here, and getDataBinder reads that 0 as a layout it does not handle.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(191);

    static {
        // Runs once when the class initialises, before any getDataBinder call can read the table.
        // A layout left out of this block is invisible to both getDataBinder overloads, even if
        // the switch has a case for it.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a1, LAYOUT_A1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a2, LAYOUT_A2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat, LAYOUT_ACTIVITYCHAT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_picture_detail, LAYOUT_ACTIVITYPICTUREDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bag_goods, LAYOUT_BAGGOODS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.barrage_dual_picture, LAYOUT_BARRAGEDUALPICTURE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_web_view, LAYOUT_BASEWEBVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.c2, LAYOUT_C2);
        // The resource field is R.layout.C3, but the tag that the switch expects and
        // InnerLayoutIdLookup stores is the lower-case 'layout/c3_0'. Only the tag string is
        // compared at runtime, so the field's spelling does not matter there.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.C3, LAYOUT_C3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat, LAYOUT_CHAT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_dialog, LAYOUT_CHATDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_type0, LAYOUT_CHATITEMTYPE0);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_type1, LAYOUT_CHATITEMTYPE1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_type2, LAYOUT_CHATITEMTYPE2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_type3, LAYOUT_CHATITEMTYPE3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_type4, LAYOUT_CHATITEMTYPE4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_type5, LAYOUT_CHATITEMTYPE5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_type6, LAYOUT_CHATITEMTYPE6);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_type7, LAYOUT_CHATITEMTYPE7);
        // The field chatMessageLayout pairs with the tag 'layout/chat_message_layout_0' in both
        // the switch and sKeys. Renaming the tag on one side without the other breaks the match
        // for this layout.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chatMessageLayout, LAYOUT_CHATMESSAGELAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_out, LAYOUT_CHATOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.conversation_item, LAYOUT_CONVERSATIONITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.core_activity_toggle_camera, LAYOUT_COREACTIVITYTOGGLECAMERA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.d1, LAYOUT_D1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.d2, LAYOUT_D2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.date_range, LAYOUT_DATERANGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_activity_banner, LAYOUT_DIALOGACTIVITYBANNER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_anchor_guard, LAYOUT_DIALOGANCHORGUARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_beauty, LAYOUT_DIALOGBEAUTY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fade_in, LAYOUT_DIALOGFADEIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_family_token, LAYOUT_DIALOGFAMILYTOKEN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_game_list, LAYOUT_DIALOGGAMELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_gif_buy, LAYOUT_DIALOGGIFBUY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_group_name, LAYOUT_DIALOGGROUPNAME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_lottery_users, LAYOUT_DIALOGLOTTERYUSERS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_message, LAYOUT_DIALOGMESSAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pk_match, LAYOUT_DIALOGPKMATCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_red_packet_coin, LAYOUT_DIALOGREDPACKETCOIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_room_info, LAYOUT_DIALOGROOMINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_room_settings, LAYOUT_DIALOGROOMSETTINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_task_list, LAYOUT_DIALOGTASKLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_update, LAYOUT_DIALOGUPDATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_user_list, LAYOUT_DIALOGUSERLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_user_profile, LAYOUT_DIALOGUSERPROFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_video_player, LAYOUT_DIALOGVIDEOPLAYER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.drawee_button, LAYOUT_DRAWEEBUTTON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.e, LAYOUT_E);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.e5, LAYOUT_E5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.follow_group_fragment, LAYOUT_FOLLOWGROUPFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_buy_ticket, LAYOUT_FRAGMENTBUYTICKET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat, LAYOUT_FRAGMENTCHAT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_conversation_list, LAYOUT_FRAGMENTCONVERSATIONLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dynamic, LAYOUT_FRAGMENTDYNAMIC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_exchange, LAYOUT_FRAGMENTEXCHANGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game_list, LAYOUT_FRAGMENTGAMELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gift, LAYOUT_FRAGMENTGIFT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gift_anim, LAYOUT_FRAGMENTGIFTANIM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live_list, LAYOUT_FRAGMENTLIVELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_load_more_list, LAYOUT_FRAGMENTLOADMORELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_tabs, LAYOUT_FRAGMENTMAINTABS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_manage_list, LAYOUT_FRAGMENTMANAGELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_owned_room_list, LAYOUT_FRAGMENTOWNEDROOMLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_paged_list, LAYOUT_FRAGMENTPAGEDLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pager, LAYOUT_FRAGMENTPAGER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pk, LAYOUT_FRAGMENTPK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_radar_toggle, LAYOUT_FRAGMENTRADARTOGGLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rank, LAYOUT_FRAGMENTRANK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_record_list, LAYOUT_FRAGMENTRECORDLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_room_list, LAYOUT_FRAGMENTROOMLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tabs, LAYOUT_FRAGMENTTABS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_turntable, LAYOUT_FRAGMENTTURNTABLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_level, LAYOUT_FRAGMENTUSERLEVEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_list, LAYOUT_FRAGMENTUSERLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gift_panel, LAYOUT_GIFTPANEL);
        // H1, H4 and I4 are upper-case field names whose tags are 'layout/h1_0', 'layout/h4_0' and
        // 'layout/i4_0'. The i5 entry on the following lines is lower case in both places.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.H1, LAYOUT_H1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.H4, LAYOUT_H4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.I4, LAYOUT_I4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.i5, LAYOUT_I5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ime_chat, LAYOUT_IMECHAT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_activity_photo, LAYOUT_ITEMACTIVITYPHOTO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_album_photo, LAYOUT_ITEMALBUMPHOTO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_anchor, LAYOUT_ITEMANCHOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_anchor_card, LAYOUT_ITEMANCHORCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_anchor_detail, LAYOUT_ITEMANCHORDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_anchor_earnings, LAYOUT_ITEMANCHOREARNINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_anchor_grid, LAYOUT_ITEMANCHORGRID);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_anchor_list, LAYOUT_ITEMANCHORLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_anchor_rank, LAYOUT_ITEMANCHORRANK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_anchor_simple, LAYOUT_ITEMANCHORSIMPLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_anchor_small, LAYOUT_ITEMANCHORSMALL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bag, LAYOUT_ITEMBAG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bank_card, LAYOUT_ITEMBANKCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_banner, LAYOUT_ITEMBANNER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_carousel, LAYOUT_ITEMCAROUSEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cash_log, LAYOUT_ITEMCASHLOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cash_rank, LAYOUT_ITEMCASHRANK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_channel_select, LAYOUT_ITEMCHANNELSELECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comment, LAYOUT_ITEMCOMMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cover_select, LAYOUT_ITEMCOVERSELECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_daily_income, LAYOUT_ITEMDAILYINCOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dynamic, LAYOUT_ITEMDYNAMIC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dynamic_unread, LAYOUT_ITEMDYNAMICUNREAD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_family_mine, LAYOUT_ITEMFAMILYMINE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_family_other, LAYOUT_ITEMFAMILYOTHER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_friend_group, LAYOUT_ITEMFRIENDGROUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game_banner, LAYOUT_ITEMGAMEBANNER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gift_empty, LAYOUT_ITEMGIFTEMPTY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gift_rank, LAYOUT_ITEMGIFTRANK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_goods, LAYOUT_ITEMGOODS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_goods_sales, LAYOUT_ITEMGOODSSALES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_guard, LAYOUT_ITEMGUARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_guard_user, LAYOUT_ITEMGUARDUSER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_icon_title, LAYOUT_ITEMICONTITLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_living_anchor, LAYOUT_ITEMLIVINGANCHOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_living_remind, LAYOUT_ITEMLIVINGREMIND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_lockable, LAYOUT_ITEMLOCKABLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_manage_room, LAYOUT_ITEMMANAGEROOM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_member, LAYOUT_ITEMMEMBER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mixed_image, LAYOUT_ITEMMIXEDIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_moment_like_user, LAYOUT_ITEMMOMENTLIKEUSER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_photo_user, LAYOUT_ITEMPHOTOUSER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pk_progress, LAYOUT_ITEMPKPROGRESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pk_record, LAYOUT_ITEMPKRECORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rank, LAYOUT_ITEMRANK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rank_list, LAYOUT_ITEMRANKLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rank_top, LAYOUT_ITEMRANKTOP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ranking, LAYOUT_ITEMRANKING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_reward_count, LAYOUT_ITEMREWARDCOUNT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_reward_count_complete, LAYOUT_ITEMREWARDCOUNTCOMPLETE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_reward_task, LAYOUT_ITEMREWARDTASK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_room_list, LAYOUT_ITEMROOMLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_room_member, LAYOUT_ITEMROOMMEMBER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_result, LAYOUT_ITEMSEARCHRESULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_selectable_id, LAYOUT_ITEMSELECTABLEID);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_selectable_text, LAYOUT_ITEMSELECTABLETEXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_single_choice, LAYOUT_ITEMSINGLECHOICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_task_reward, LAYOUT_ITEMTASKREWARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_text, LAYOUT_ITEMTEXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_text_list, LAYOUT_ITEMTEXTLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user, LAYOUT_ITEMUSER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_profile, LAYOUT_ITEMUSERPROFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wealth_rank, LAYOUT_ITEMWEALTHRANK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_week_rank, LAYOUT_ITEMWEEKRANK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.k2, LAYOUT_K2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.l2, LAYOUT_L2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_anchor_card, LAYOUT_LAYOUTANCHORCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item, LAYOUT_LAYOUTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_room_settings, LAYOUT_LAYOUTROOMSETTINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_splash, LAYOUT_LAYOUTSPLASH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.leave_info, LAYOUT_LEAVEINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_room, LAYOUT_LIVEROOM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_room_udynamic, LAYOUT_LIVEROOMUDYNAMIC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.magic_indicator, LAYOUT_MAGICINDICATOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.material_button, LAYOUT_MATERIALBUTTON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.moment_list, LAYOUT_MOMENTLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.n, LAYOUT_N);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.option_item, LAYOUT_OPTIONITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.p, LAYOUT_P);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.picture_image, LAYOUT_PICTUREIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.picture_label, LAYOUT_PICTURELABEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.picture_list, LAYOUT_PICTURELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.picture_text, LAYOUT_PICTURETEXT);
        // pkLaunchLayout's tag is 'layout/pk_launch_layout_0'. This layout is also one of the five
        // that the View[] overload accepts.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pkLaunchLayout, LAYOUT_PKLAUNCHLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pk_rank_list, LAYOUT_PKRANKLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.progress_item, LAYOUT_PROGRESSITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.r4, LAYOUT_R4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rank_item, LAYOUT_RANKITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rank_list, LAYOUT_RANKLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_text, LAYOUT_RECYCLERTEXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.refresh_load, LAYOUT_REFRESHLOAD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_admin, LAYOUT_ROOMADMIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_item_progress_surprise, LAYOUT_ROOMITEMPROGRESSSURPRISE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.s4, LAYOUT_S4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scroll_detail, LAYOUT_SCROLLDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.set_password, LAYOUT_SETPASSWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings, LAYOUT_SETTINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.share_layout, LAYOUT_SHARELAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.single_text, LAYOUT_SINGLETEXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.switch_settings, LAYOUT_SWITCHSETTINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.t3, LAYOUT_T3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.talk_binding, LAYOUT_TALKBINDING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.two_image_text, LAYOUT_TWOIMAGETEXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.u0, LAYOUT_U0);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_card, LAYOUT_USERCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_card_item, LAYOUT_USERCARDITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v0, LAYOUT_V0);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_navigation, LAYOUT_VIEWNAVIGATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_room, LAYOUT_VIEWROOM);
        // voiceSeatLayout pairs with the tag 'layout/voice_seat_layout_0' and, like
        // pk_launch_layout, is handled by both getDataBinder overloads.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.voiceSeatLayout, LAYOUT_VOICESEATLAYOUT);
        // These last three puts mirror the three constants appended at 192 to 194. Any new layout
        // needs an entry here, a case in the switch, and a key in sKeys.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_tabs, LAYOUT_HOMETABS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.conversation_list_dialog, LAYOUT_CONVERSATIONLISTDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_slide_panel, LAYOUT_ROOMSLIDEPANEL);
    }

    /**
     * Resolves a single inflated root to its binding. Example: layoutId R.layout.a1 gives local id
     * 1 (LAYOUT_A1). If the root's tag is 'layout/a1_0', a RefreshListBinding3Impl is returned;
     * otherwise an IllegalArgumentException names the tag it received. A layout id missing from
     * the table returns null before the view is read.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Translates to the local id; 0 means no entry in this mapper covers the layout.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Every stored value is positive, so <= 0 catches exactly the missing keys. Returning null
        // lets DataBindingUtil move on to its other mappers instead of failing.
        if (localizedLayoutId <= 0) {
            return null;
        }
        // The root's plain tag holds the layout name plus a '_0' suffix, e.g. 'layout/a1_0'. It is
        // read once and compared inside the chosen case.
        final Object tag = view.getTag();
        // A known layout whose root has no tag at all cannot be matched, so this throws instead of
        // returning null. A root whose tag was already cleared, as the binding constructors shown
        // alongside do with setTag(null), also ends up here.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Each case accepts exactly one tag string. equals is case-sensitive and exact, so
        // 'layout/A1_0', another suffix, or a tag object that is not a String leads to the
        // IllegalArgumentException in that case rather than to a later case.
        switch (localizedLayoutId) {
            case LAYOUT_A1:
                if ("layout/a1_0".equals(tag)) {
                    return new RefreshListBinding3Impl(component, view);
                }
                // The message embeds the received tag through string concatenation, so even a
                // non-String tag yields a readable message instead of a ClassCastException.
                throw new IllegalArgumentException("The tag for a1 is invalid. Received: " + tag);
            case LAYOUT_A2:
                if ("layout/a2_0".equals(tag)) {
                    // Trace: R.layout.a2 maps to 2, and tag 'layout/a2_0' builds
                    // FrameImageBinding3Impl. v0 further down builds the similarly named
                    // FrameImageBinding2, so edits to one case do not carry over to the other.
                    return new FrameImageBinding3Impl(component, view);
                }
                throw new IllegalArgumentException("The tag for a2 is invalid. Received: " + tag);
            case LAYOUT_ACTIVITYCHAT:
                if ("layout/activity_chat_0".equals(tag)) {
                    return new ChatRowBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
            case LAYOUT_ACTIVITYPICTUREDETAIL:
                if ("layout/activity_picture_detail_0".equals(tag)) {
                    // activity_picture_detail is local id 4 and builds UserInfoBinding2.
                    // item_living_anchor and item_rank_top build UserInfoBinding4 and
                    // UserInfoBindingImpl, so the numeric suffixes do not follow the layout order.
                    return new UserInfoBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_picture_detail is invalid. Received: " + tag);
            case LAYOUT_BAGGOODS:
                if ("layout/bag_goods_0".equals(tag)) {
                    return new ActionPanelBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for bag_goods is invalid. Received: " + tag);
            case LAYOUT_BARRAGEDUALPICTURE:
                if ("layout/barrage_dual_picture_0".equals(tag)) {
                    // barrage_dual_picture's binding takes an array, so the one root is wrapped as
                    // a one-element View[]. The View[] overload below builds the same class from
                    // the caller's full array.
                    return new MultiViewBinding(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for barrage_dual_picture is invalid. Received: " + tag);
            case LAYOUT_BASEWEBVIEW:
                if ("layout/base_web_view_0".equals(tag)) {
                    return new WebViewBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for base_web_view is invalid. Received: " + tag);
            case LAYOUT_C2:
                if ("layout/c2_0".equals(tag)) {
                    // c2 is local id 8 and builds RecyclerBinding4Impl, while recycler_text (171)
                    // builds RecyclerBinding5. The two ids take different branches, so neither
                    // binding can be reached through the other's tag.
                    return new RecyclerBinding4Impl(component, view);
                }
                throw new IllegalArgumentException("The tag for c2 is invalid. Received: " + tag);
            case LAYOUT_C3:
                if ("layout/c3_0".equals(tag)) {
                    // Reached from R.layout.C3 through local id 9. The tag must be the lower-case
                    // 'layout/c3_0' for EditTextBinding4Impl to be built.
                    return new EditTextBinding4Impl(component, view);
                }
                throw new IllegalArgumentException("The tag for c3 is invalid. Received: " + tag);
            case LAYOUT_CHAT:
                if ("layout/chat_0".equals(tag)) {
                    // Trace: R.layout.chat maps to 10. A root tagged 'layout/chat_0' yields
                    // CircleTextBindingImpl, and one tagged 'layout/chat_1' throws with 'Received:
                    // layout/chat_1'.
                    return new CircleTextBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for chat is invalid. Received: " + tag);
            case LAYOUT_CHATDIALOG:
                if ("layout/chat_dialog_0".equals(tag)) {
                    return new PictureCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for chat_dialog is invalid. Received: " + tag);
            case LAYOUT_CHATITEMTYPE0:
                if ("layout/chat_item_type0_0".equals(tag)) {
                    // chat_item_type0 (id 12) builds BeautyBinding. The next seven types build
                    // RoomCardCompactBindingImpl, SingleTextBinding2, SingleTextBinding5,
                    // TextOnlyBindingImpl, PictureTextBindingImpl, UserLevelBinding3 and
                    // GiftItemBindingImpl, in that order.
                    return new BeautyBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for chat_item_type0 is invalid. Received: " + tag);
            case LAYOUT_CHATITEMTYPE1:
                if ("layout/chat_item_type1_0".equals(tag)) {
                    return new RoomCardCompactBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for chat_item_type1 is invalid. Received: " + tag);
            case LAYOUT_CHATITEMTYPE2:
                if ("layout/chat_item_type2_0".equals(tag)) {
                    // SingleTextBinding2 here (id 14) and SingleTextBinding5 in the next case (id
                    // 15) are separate classes. A third one, SingleTextBinding3, belongs to
                    // single_text and takes a View[].
                    return new SingleTextBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for chat_item_type2 is invalid. Received: " + tag);
            case LAYOUT_CHATITEMTYPE3:
                if ("layout/chat_item_type3_0".equals(tag)) {
                    return new SingleTextBinding5(component, view);
                }
                throw new IllegalArgumentException("The tag for chat_item_type3 is invalid. Received: " + tag);
            case LAYOUT_CHATITEMTYPE4:
                if ("layout/chat_item_type4_0".equals(tag)) {
                    return new TextOnlyBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for chat_item_type4 is invalid. Received: " + tag);
            case LAYOUT_CHATITEMTYPE5:
                if ("layout/chat_item_type5_0".equals(tag)) {
                    return new PictureTextBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for chat_item_type5 is invalid. Received: " + tag);
            case LAYOUT_CHATITEMTYPE6:
                if ("layout/chat_item_type6_0".equals(tag)) {
                    return new UserLevelBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for chat_item_type6 is invalid. Received: " + tag);
            case LAYOUT_CHATITEMTYPE7:
                if ("layout/chat_item_type7_0".equals(tag)) {
                    // Last of the chat_item_type run: local id 19 with tag
                    // 'layout/chat_item_type7_0' builds GiftItemBindingImpl.
                    return new GiftItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for chat_item_type7 is invalid. Received: " + tag);
            case LAYOUT_CHATMESSAGELAYOUT:
                if ("layout/chat_message_layout_0".equals(tag)) {
                    // Matched on 'layout/chat_message_layout_0' although the resource field is
                    // chatMessageLayout. Local id 20 builds PictureCaptionBindingImpl.
                    return new PictureCaptionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for chat_message_layout is invalid. Received: " + tag);
            case LAYOUT_CHATOUT:
                if ("layout/chat_out_0".equals(tag)) {
                    return new FrameLabelBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for chat_out is invalid. Received: " + tag);
            case LAYOUT_CONVERSATIONITEM:
                if ("layout/conversation_item_0".equals(tag)) {
                    // conversation_item (22) builds CircleProfileBindingImpl. This is separate
                    // from the conversation bindings declared alongside, which this switch never
                    // constructs.
                    return new CircleProfileBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for conversation_item is invalid. Received: " + tag);
            case LAYOUT_COREACTIVITYTOGGLECAMERA:
                if ("layout/core_activity_toggle_camera_0".equals(tag)) {
                    return new LiveMenuBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for core_activity_toggle_camera is invalid. Received: " + tag);
            case LAYOUT_D1:
                if ("layout/d1_0".equals(tag)) {
                    // d1 (24) builds RefreshRecyclerListBinding. fragment_room_list (71) uses the
                    // different EmptyRefreshRecyclerBindingImpl.
                    return new RefreshRecyclerListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for d1 is invalid. Received: " + tag);
            case LAYOUT_D2:
                if ("layout/d2_0".equals(tag)) {
                    // d2 (25) builds ActionBarBinding2, while dialog_message (36) builds
                    // ActionBarBindingImpl. The two are distinct classes, so each case has to name
                    // its own.
                    return new ActionBarBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for d2 is invalid. Received: " + tag);
            case LAYOUT_DATERANGE:
                if ("layout/date_range_0".equals(tag)) {
                    return new DateRangeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for date_range is invalid. Received: " + tag);
            case LAYOUT_DIALOGACTIVITYBANNER:
                if ("layout/dialog_activity_banner_0".equals(tag)) {
                    return new RadioPagerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_activity_banner is invalid. Received: " + tag);
            case LAYOUT_DIALOGANCHORGUARD:
                if ("layout/dialog_anchor_guard_0".equals(tag)) {
                    return new PictureActionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_anchor_guard is invalid. Received: " + tag);
            case LAYOUT_DIALOGBEAUTY:
                if ("layout/dialog_beauty_0".equals(tag)) {
                    return new SettingsPanelBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_beauty is invalid. Received: " + tag);
            case LAYOUT_DIALOGFADEIN:
                if ("layout/dialog_fade_in_0".equals(tag)) {
                    return new DualLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_fade_in is invalid. Received: " + tag);
            case LAYOUT_DIALOGFAMILYTOKEN:
                if ("layout/dialog_family_token_0".equals(tag)) {
                    // dialog_family_token (31) builds TextPairBinding, while
                    // item_reward_count_complete (131) builds TextPairBinding2Impl.
                    return new TextPairBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_family_token is invalid. Received: " + tag);
            case LAYOUT_DIALOGGAMELIST:
                if ("layout/dialog_game_list_0".equals(tag)) {
                    // dialog_game_list (32) builds RecyclerListBinding2Impl, and fragment_gift
                    // (56) builds RecyclerListBinding4Impl.
                    return new RecyclerListBinding2Impl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_game_list is invalid. Received: " + tag);
            case LAYOUT_DIALOGGIFBUY:
                if ("layout/dialog_gif_buy_0".equals(tag)) {
                    return new PictureButtonsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_gif_buy is invalid. Received: " + tag);
            case LAYOUT_DIALOGGROUPNAME:
                if ("layout/dialog_group_name_0".equals(tag)) {
                    return new EditTextActionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_group_name is invalid. Received: " + tag);
            case LAYOUT_DIALOGLOTTERYUSERS:
                if ("layout/dialog_lottery_users_0".equals(tag)) {
                    return new GroupClickBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_lottery_users is invalid. Received: " + tag);
            case LAYOUT_DIALOGMESSAGE:
                if ("layout/dialog_message_0".equals(tag)) {
                    // Trace: R.layout.dialog_message maps to 36, and 'layout/dialog_message_0'
                    // yields ActionBarBindingImpl.
                    return new ActionBarBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_message is invalid. Received: " + tag);
            case LAYOUT_DIALOGPKMATCH:
                if ("layout/dialog_pk_match_0".equals(tag)) {
                    return new SimpleDraweeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_pk_match is invalid. Received: " + tag);
            case LAYOUT_DIALOGREDPACKETCOIN:
                if ("layout/dialog_red_packet_coin_0".equals(tag)) {
                    return new LiveRoomGiftBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_red_packet_coin is invalid. Received: " + tag);
            case LAYOUT_DIALOGROOMINFO:
                if ("layout/dialog_room_info_0".equals(tag)) {
                    return new PictureItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_room_info is invalid. Received: " + tag);
            case LAYOUT_DIALOGROOMSETTINGS:
                if ("layout/dialog_room_settings_0".equals(tag)) {
                    return new StatsBinding2Impl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_room_settings is invalid. Received: " + tag);
            case LAYOUT_DIALOGTASKLIST:
                if ("layout/dialog_task_list_0".equals(tag)) {
                    return new RecyclerCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_task_list is invalid. Received: " + tag);
            case LAYOUT_DIALOGUPDATE:
                if ("layout/dialog_update_0".equals(tag)) {
                    return new ButtonImageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_update is invalid. Received: " + tag);
            case LAYOUT_DIALOGUSERLIST:
                if ("layout/dialog_user_list_0".equals(tag)) {
                    // dialog_user_list (43) builds EmptyListBinding2Impl. fragment_load_more_list
                    // (59) builds EmptyListBinding4, and moment_list (157) builds
                    // EmptyListBindingImpl.
                    return new EmptyListBinding2Impl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_user_list is invalid. Received: " + tag);
            case LAYOUT_DIALOGUSERPROFILE:
                if ("layout/dialog_user_profile_0".equals(tag)) {
                    // dialog_user_profile (44) builds UserProfileBinding3. item_anchor_rank (91)
                    // and rank_item (169) build UserProfileBinding4 and UserProfileBinding.
                    return new UserProfileBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_user_profile is invalid. Received: " + tag);
            case LAYOUT_DIALOGVIDEOPLAYER:
                if ("layout/dialog_video_player_0".equals(tag)) {
                    return new VideoPlayerBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_video_player is invalid. Received: " + tag);
            case LAYOUT_DRAWEEBUTTON:
                if ("layout/drawee_button_0".equals(tag)) {
                    return new RoomInfoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for drawee_button is invalid. Received: " + tag);
            case LAYOUT_E:
                if ("layout/e_0".equals(tag)) {
                    // Layout e is local id 47 and expects the tag 'layout/e_0'; a match builds
                    // AppBarMagicBinding.
                    return new AppBarMagicBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for e is invalid. Received: " + tag);
            case LAYOUT_E5:
                if ("layout/e5_0".equals(tag)) {
                    // Layout e5 is local id 48 with tag 'layout/e5_0' and builds
                    // ClickableLayoutBinding.
                    return new ClickableLayoutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for e5 is invalid. Received: " + tag);
            case LAYOUT_FOLLOWGROUPFRAGMENT:
                if ("layout/follow_group_fragment_0".equals(tag)) {
                    // follow_group_fragment (49) builds TabPagerBinding2Impl, while r4 (168)
                    // builds TabPagerBinding3.
                    return new TabPagerBinding2Impl(component, view);
                }
                throw new IllegalArgumentException("The tag for follow_group_fragment is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTBUYTICKET:
                if ("layout/fragment_buy_ticket_0".equals(tag)) {
                    return new BuyTicketBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_buy_ticket is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTCHAT:
                if ("layout/fragment_chat_0".equals(tag)) {
                    return new ChatInputBinding2Impl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_chat is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTCONVERSATIONLIST:
                if ("layout/fragment_conversation_list_0".equals(tag)) {
                    return new ContextMenuBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_conversation_list is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTDYNAMIC:
                if ("layout/fragment_dynamic_0".equals(tag)) {
                    // fragment_dynamic (53) builds RefreshListBinding2Impl. Other RefreshList
                    // bindings come from a1, fragment_record_list, fragment_user_list, n,
                    // pk_rank_list and s4, and each case names its own class.
                    return new RefreshListBinding2Impl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_dynamic is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTEXCHANGE:
                if ("layout/fragment_exchange_0".equals(tag)) {
                    return new ListButtonBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_exchange is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTGAMELIST:
                if ("layout/fragment_game_list_0".equals(tag)) {
                    // fragment_game_list (55) builds ImageListBindingImpl, and rank_list (170)
                    // builds ImageListBinding4.
                    return new ImageListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_game_list is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTGIFT:
                if ("layout/fragment_gift_0".equals(tag)) {
                    return new RecyclerListBinding4Impl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_gift is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTGIFTANIM:
                if ("layout/fragment_gift_anim_0".equals(tag)) {
                    return new MountsItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_gift_anim is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTLIVELIST:
                if ("layout/fragment_live_list_0".equals(tag)) {
                    // fragment_live_list (58) builds LoadMoreRefreshBinding2, while
                    // fragment_paged_list (64) builds LoadMoreRefreshBinding3Impl.
                    return new LoadMoreRefreshBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_live_list is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTLOADMORELIST:
                if ("layout/fragment_load_more_list_0".equals(tag)) {
                    return new EmptyListBinding4(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_load_more_list is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTLOGIN:
                if ("layout/fragment_login_0".equals(tag)) {
                    return new ConstraintButtonBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTMAINTABS:
                if ("layout/fragment_main_tabs_0".equals(tag)) {
                    return new RoomGridBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_main_tabs is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTMANAGELIST:
                if ("layout/fragment_manage_list_0".equals(tag)) {
                    return new LoadMoreFlagBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_manage_list is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTOWNEDROOMLIST:
                if ("layout/fragment_owned_room_list_0".equals(tag)) {
                    return new BooleanRecyclerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_owned_room_list is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTPAGEDLIST:
                if ("layout/fragment_paged_list_0".equals(tag)) {
                    return new LoadMoreRefreshBinding3Impl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_paged_list is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTPAGER:
                if ("layout/fragment_pager_0".equals(tag)) {
                    return new HomePagerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_pager is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTPK:
                if ("layout/fragment_pk_0".equals(tag)) {
                    // fragment_pk (66) builds LiveRoomPkBinding2, and t3 (182) builds
                    // LiveRoomPkBinding.
                    return new LiveRoomPkBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_pk is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTPROFILE:
                if ("layout/fragment_profile_0".equals(tag)) {
                    return new HomeTabBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTRADARTOGGLE:
                if ("layout/fragment_radar_toggle_0".equals(tag)) {
                    return new SettingsSwitchBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_radar_toggle is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTRANK:
                if ("layout/fragment_rank_0".equals(tag)) {
                    return new RefreshHeaderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_rank is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTRECORDLIST:
                if ("layout/fragment_record_list_0".equals(tag)) {
                    // fragment_record_list (70) builds RefreshListBindingImpl. This is not the
                    // RefreshListBindingImpl2 shared by pk_rank_list and s4.
                    return new RefreshListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_record_list is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTROOMLIST:
                if ("layout/fragment_room_list_0".equals(tag)) {
                    return new EmptyRefreshRecyclerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_room_list is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTSEARCH:
                if ("layout/fragment_search_0".equals(tag)) {
                    return new LiveRoomFormBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTTABS:
                if ("layout/fragment_tabs_0".equals(tag)) {
                    return new FragmentTabsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_tabs is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTTURNTABLE:
                if ("layout/fragment_turntable_0".equals(tag)) {
                    return new ConstraintPictureBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_turntable is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTUSERLEVEL:
                if ("layout/fragment_user_level_0".equals(tag)) {
                    // fragment_user_level (75) builds UserCardBinding8Impl. item_member,
                    // item_wealth_rank and user_card build UserCardBinding4Impl, UserCardBinding6
                    // and UserCardBindingImpl.
                    return new UserCardBinding8Impl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_user_level is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTUSERLIST:
                if ("layout/fragment_user_list_0".equals(tag)) {
                    // fragment_user_list (76) builds RefreshListBinding9, and layout n (158)
                    // builds RefreshListBinding5.
                    return new RefreshListBinding9(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_user_list is invalid. Received: " + tag);
            case LAYOUT_GIFTPANEL:
                if ("layout/gift_panel_0".equals(tag)) {
                    return new FlowGridBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for gift_panel is invalid. Received: " + tag);
            case LAYOUT_H1:
                if ("layout/h1_0".equals(tag)) {
                    // Reached from the upper-case field R.layout.H1 via local id 78. The tag
                    // compared is 'layout/h1_0', and a match builds FragmentFontResizeBindingImpl.
                    return new FragmentFontResizeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for h1 is invalid. Received: " + tag);
            case LAYOUT_H4:
                if ("layout/h4_0".equals(tag)) {
                    // R.layout.H4 maps to 79. Tag 'layout/h4_0' builds InputFormBinding.
                    return new InputFormBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for h4 is invalid. Received: " + tag);
            case LAYOUT_I4:
                if ("layout/i4_0".equals(tag)) {
                    // R.layout.I4 maps to 80. Tag 'layout/i4_0' builds ConstraintCardBinding.
                    return new ConstraintCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for i4 is invalid. Received: " + tag);
            case LAYOUT_I5:
                if ("layout/i5_0".equals(tag)) {
                    return new ProfileDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for i5 is invalid. Received: " + tag);
            case LAYOUT_IMECHAT:
                if ("layout/ime_chat_0".equals(tag)) {
                    return new ImeChatBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for ime_chat is invalid. Received: " + tag);
            case LAYOUT_ITEMACTIVITYPHOTO:
                if ("layout/item_activity_photo_0".equals(tag)) {
                    return new PhotoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_activity_photo is invalid. Received: " + tag);
            case LAYOUT_ITEMALBUMPHOTO:
                if ("layout/item_album_photo_0".equals(tag)) {
                    // item_album_photo (84) builds ImagePictureBinding2Impl, and item_gift_empty
                    // (110) builds ImagePictureBinding.
                    return new ImagePictureBinding2Impl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_album_photo is invalid. Received: " + tag);
            case LAYOUT_ITEMANCHOR:
                if ("layout/item_anchor_0".equals(tag)) {
                    return new AgeSexLevelBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_anchor is invalid. Received: " + tag);
            case LAYOUT_ITEMANCHORCARD:
                if ("layout/item_anchor_card_0".equals(tag)) {
                    return new AnchorCardBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_anchor_card is invalid. Received: " + tag);
            case LAYOUT_ITEMANCHORDETAIL:
                if ("layout/item_anchor_detail_0".equals(tag)) {
                    return new AnchorDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_anchor_detail is invalid. Received: " + tag);
            case LAYOUT_ITEMANCHOREARNINGS:
                if ("layout/item_anchor_earnings_0".equals(tag)) {
                    return new LinearTextBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_anchor_earnings is invalid. Received: " + tag);
            case LAYOUT_ITEMANCHORGRID:
                if ("layout/item_anchor_grid_0".equals(tag)) {
                    return new CardItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_anchor_grid is invalid. Received: " + tag);
            case LAYOUT_ITEMANCHORLIST:
                if ("layout/item_anchor_list_0".equals(tag)) {
                    return new LiveRoomCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_anchor_list is invalid. Received: " + tag);
            case LAYOUT_ITEMANCHORRANK:
                if ("layout/item_anchor_rank_0".equals(tag)) {
                    return new UserProfileBinding4(component, view);
                }
                throw new IllegalArgumentException("The tag for item_anchor_rank is invalid. Received: " + tag);
            case LAYOUT_ITEMANCHORSIMPLE:
                if ("layout/item_anchor_simple_0".equals(tag)) {
                    return new AvatarTextBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for item_anchor_simple is invalid. Received: " + tag);
            case LAYOUT_ITEMANCHORSMALL:
                if ("layout/item_anchor_small_0".equals(tag)) {
                    return new AnchorSmallBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_anchor_small is invalid. Received: " + tag);
            case LAYOUT_ITEMBAG:
                if ("layout/item_bag_0".equals(tag)) {
                    // item_bag (94) builds ButtonPictureBinding, and item_goods (112) builds
                    // ButtonPictureBinding2.
                    return new ButtonPictureBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_bag is invalid. Received: " + tag);
            case LAYOUT_ITEMBANKCARD:
                if ("layout/item_bank_card_0".equals(tag)) {
                    return new SimpleInfoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_bank_card is invalid. Received: " + tag);
            case LAYOUT_ITEMBANNER:
                if ("layout/item_banner_0".equals(tag)) {
                    return new BannerLayoutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_banner is invalid. Received: " + tag);
            case LAYOUT_ITEMCAROUSEL:
                if ("layout/item_carousel_0".equals(tag)) {
                    // item_carousel (97) builds PictureBinding6, while item_cover_select (102)
                    // builds PictureBinding2.
                    return new PictureBinding6(component, view);
                }
                throw new IllegalArgumentException("The tag for item_carousel is invalid. Received: " + tag);
            case LAYOUT_ITEMCASHLOG:
                if ("layout/item_cash_log_0".equals(tag)) {
                    return new ViewTextPairBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for item_cash_log is invalid. Received: " + tag);
            case LAYOUT_ITEMCASHRANK:
                if ("layout/item_cash_rank_0".equals(tag)) {
                    return new ItemPictureBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_cash_rank is invalid. Received: " + tag);
            case LAYOUT_ITEMCHANNELSELECT:
                if ("layout/item_channel_select_0".equals(tag)) {
                    // item_channel_select (100) builds BeautyPanelBindingImpl2. chat_item_type0
                    // builds BeautyBinding and user_card_item builds BeautyProfileBindingImpl.
                    return new BeautyPanelBindingImpl2(component, view);
                }
                throw new IllegalArgumentException("The tag for item_channel_select is invalid. Received: " + tag);
            case LAYOUT_ITEMCOMMENT:
                if ("layout/item_comment_0".equals(tag)) {
                    return new TouchTextBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for item_comment is invalid. Received: " + tag);
            case LAYOUT_ITEMCOVERSELECT:
                if ("layout/item_cover_select_0".equals(tag)) {
                    return new PictureBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for item_cover_select is invalid. Received: " + tag);
            case LAYOUT_ITEMDAILYINCOME:
                if ("layout/item_daily_income_0".equals(tag)) {
                    return new TextNumBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_daily_income is invalid. Received: " + tag);
            case LAYOUT_ITEMDYNAMIC:
                if ("layout/item_dynamic_0".equals(tag)) {
                    return new ProfileHeaderBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_dynamic is invalid. Received: " + tag);
            case LAYOUT_ITEMDYNAMICUNREAD:
                if ("layout/item_dynamic_unread_0".equals(tag)) {
                    return new AvatarItemBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for item_dynamic_unread is invalid. Received: " + tag);
            case LAYOUT_ITEMFAMILYMINE:
                if ("layout/item_family_mine_0".equals(tag)) {
                    return new PictureGridBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_family_mine is invalid. Received: " + tag);
            case LAYOUT_ITEMFAMILYOTHER:
                if ("layout/item_family_other_0".equals(tag)) {
                    return new ItemFamilyOtherBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_family_other is invalid. Received: " + tag);
            case LAYOUT_ITEMFRIENDGROUP:
                if ("layout/item_friend_group_0".equals(tag)) {
                    return new TextItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_friend_group is invalid. Received: " + tag);
            case LAYOUT_ITEMGAMEBANNER:
                if ("layout/item_game_banner_0".equals(tag)) {
                    // item_game_banner (109) builds AvatarBindingImpl, and item_photo_user (123)
                    // builds AvatarBinding2.
                    return new AvatarBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_game_banner is invalid. Received: " + tag);
            case LAYOUT_ITEMGIFTEMPTY:
                if ("layout/item_gift_empty_0".equals(tag)) {
                    return new ImagePictureBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_gift_empty is invalid. Received: " + tag);
            case LAYOUT_ITEMGIFTRANK:
                if ("layout/item_gift_rank_0".equals(tag)) {
                    return new GiftRankBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_gift_rank is invalid. Received: " + tag);
            case LAYOUT_ITEMGOODS:
                if ("layout/item_goods_0".equals(tag)) {
                    return new ButtonPictureBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for item_goods is invalid. Received: " + tag);
            case LAYOUT_ITEMGOODSSALES:
                if ("layout/item_goods_sales_0".equals(tag)) {
                    return new GoodsItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_goods_sales is invalid. Received: " + tag);
            case LAYOUT_ITEMGUARD:
                if ("layout/item_guard_0".equals(tag)) {
                    return new PictureDualBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_guard is invalid. Received: " + tag);
            case LAYOUT_ITEMGUARDUSER:
                if ("layout/item_guard_user_0".equals(tag)) {
                    // The only case whose local id, 401, is out of sequence; the tag check and the
                    // construction work exactly as in the other cases.
                    return new LiveRoomUserBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_guard_user is invalid. Received: " + tag);
            case LAYOUT_ITEMICONTITLE:
                if ("layout/item_icon_title_0".equals(tag)) {
                    return new ButtonImageTextBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_icon_title is invalid. Received: " + tag);
            case LAYOUT_ITEMLIVINGANCHOR:
                if ("layout/item_living_anchor_0".equals(tag)) {
                    return new UserInfoBinding4(component, view);
                }
                throw new IllegalArgumentException("The tag for item_living_anchor is invalid. Received: " + tag);
            case LAYOUT_ITEMLIVINGREMIND:
                if ("layout/item_living_remind_0".equals(tag)) {
                    return new TitleBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for item_living_remind is invalid. Received: " + tag);
            case LAYOUT_ITEMLOCKABLE:
                if ("layout/item_lockable_0".equals(tag)) {
                    // item_lockable (118) builds PictureTextBinding11Impl. Other PictureText
                    // bindings come from item_moment_like_user (6Impl), picture_text (2Impl),
                    // chat_item_type5 (Impl) and view_navigation (12).
                    return new PictureTextBinding11Impl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_lockable is invalid. Received: " + tag);
            case LAYOUT_ITEMMANAGEROOM:
                if ("layout/item_manage_room_0".equals(tag)) {
                    return new ManageRoomBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_manage_room is invalid. Received: " + tag);
            case LAYOUT_ITEMMEMBER:
                if ("layout/item_member_0".equals(tag)) {
                    return new UserCardBinding4Impl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_member is invalid. Received: " + tag);
            case LAYOUT_ITEMMIXEDIMAGE:
                if ("layout/item_mixed_image_0".equals(tag)) {
                    return new ViewPictureBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_mixed_image is invalid. Received: " + tag);
            case LAYOUT_ITEMMOMENTLIKEUSER:
                if ("layout/item_moment_like_user_0".equals(tag)) {
                    return new PictureTextBinding6Impl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_moment_like_user is invalid. Received: " + tag);
            case LAYOUT_ITEMPHOTOUSER:
                if ("layout/item_photo_user_0".equals(tag)) {
                    return new AvatarBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for item_photo_user is invalid. Received: " + tag);
            case LAYOUT_ITEMPKPROGRESS:
                if ("layout/item_pk_progress_0".equals(tag)) {
                    return new PkBinding2Impl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_pk_progress is invalid. Received: " + tag);
            case LAYOUT_ITEMPKRECORD:
                if ("layout/item_pk_record_0".equals(tag)) {
                    return new ItemUserCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_pk_record is invalid. Received: " + tag);
            case LAYOUT_ITEMRANK:
                if ("layout/item_rank_0".equals(tag)) {
                    return new PictureImageTextBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_rank is invalid. Received: " + tag);
            case LAYOUT_ITEMRANKLIST:
                if ("layout/item_rank_list_0".equals(tag)) {
                    return new UserLevelBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_rank_list is invalid. Received: " + tag);
            case LAYOUT_ITEMRANKTOP:
                if ("layout/item_rank_top_0".equals(tag)) {
                    return new UserInfoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_rank_top is invalid. Received: " + tag);
            case LAYOUT_ITEMRANKING:
                if ("layout/item_ranking_0".equals(tag)) {
                    return new VipUserBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_ranking is invalid. Received: " + tag);
            case LAYOUT_ITEMREWARDCOUNT:
                if ("layout/item_reward_count_0".equals(tag)) {
                    return new ProgressPanelBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_reward_count is invalid. Received: " + tag);
            case LAYOUT_ITEMREWARDCOUNTCOMPLETE:
                if ("layout/item_reward_count_complete_0".equals(tag)) {
                    return new TextPairBinding2Impl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_reward_count_complete is invalid. Received: " + tag);
            case LAYOUT_ITEMREWARDTASK:
                if ("layout/item_reward_task_0".equals(tag)) {
                    return new ImageTextsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_reward_task is invalid. Received: " + tag);
            case LAYOUT_ITEMROOMLIST:
                if ("layout/item_room_list_0".equals(tag)) {
                    return new LiveRoomTagBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_room_list is invalid. Received: " + tag);
            case LAYOUT_ITEMROOMMEMBER:
                if ("layout/item_room_member_0".equals(tag)) {
                    return new ControlBarBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_room_member is invalid. Received: " + tag);
            case LAYOUT_ITEMSEARCHRESULT:
                if ("layout/item_search_result_0".equals(tag)) {
                    return new AgeSexItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_search_result is invalid. Received: " + tag);
            case LAYOUT_ITEMSELECTABLEID:
                if ("layout/item_selectable_id_0".equals(tag)) {
                    return new ImageTextBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_selectable_id is invalid. Received: " + tag);
            case LAYOUT_ITEMSELECTABLETEXT:
                if ("layout/item_selectable_text_0".equals(tag)) {
                    return new SelectableTextBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_selectable_text is invalid. Received: " + tag);
            case LAYOUT_ITEMSINGLECHOICE:
                if ("layout/item_single_choice_0".equals(tag)) {
                    return new RadioTextBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_single_choice is invalid. Received: " + tag);
            case LAYOUT_ITEMTASKREWARD:
                if ("layout/item_task_reward_0".equals(tag)) {
                    return new TaskRewardBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_task_reward is invalid. Received: " + tag);
            case LAYOUT_ITEMTEXT:
                if ("layout/item_text_0".equals(tag)) {
                    // item_text (140) builds ChatItemBindingImpl, while talk_binding (183) builds
                    // the separate ChatItemBinding.
                    return new ChatItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_text is invalid. Received: " + tag);
            case LAYOUT_ITEMTEXTLIST:
                if ("layout/item_text_list_0".equals(tag)) {
                    // item_text_list (141) builds TitleTextBinding, the same class that view_room
                    // (190) builds. Two different tags therefore produce the same binding type.
                    return new TitleTextBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_text_list is invalid. Received: " + tag);
            case LAYOUT_ITEMUSER:
                if ("layout/item_user_0".equals(tag)) {
                    return new ActionButtonBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_user is invalid. Received: " + tag);
            case LAYOUT_ITEMUSERPROFILE:
                if ("layout/item_user_profile_0".equals(tag)) {
                    return new AgeSexDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_user_profile is invalid. Received: " + tag);
            case LAYOUT_ITEMWEALTHRANK:
                if ("layout/item_wealth_rank_0".equals(tag)) {
                    return new UserCardBinding6(component, view);
                }
                throw new IllegalArgumentException("The tag for item_wealth_rank is invalid. Received: " + tag);
            case LAYOUT_ITEMWEEKRANK:
                if ("layout/item_week_rank_0".equals(tag)) {
                    return new LiveRoomInfoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_week_rank is invalid. Received: " + tag);
            case LAYOUT_K2:
                if ("layout/k2_0".equals(tag)) {
                    return new MenuBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for k2 is invalid. Received: " + tag);
            case LAYOUT_L2:
                if ("layout/l2_0".equals(tag)) {
                    return new ClickTextBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for l2 is invalid. Received: " + tag);
            case LAYOUT_LAYOUTANCHORCARD:
                if ("layout/layout_anchor_card_0".equals(tag)) {
                    return new MaterialActionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_anchor_card is invalid. Received: " + tag);
            case LAYOUT_LAYOUTITEM:
                if ("layout/layout_item_0".equals(tag)) {
                    return new PictureConstraintBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_item is invalid. Received: " + tag);
            case LAYOUT_LAYOUTROOMSETTINGS:
                if ("layout/layout_room_settings_0".equals(tag)) {
                    return new PlainRecyclerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_room_settings is invalid. Received: " + tag);
            case LAYOUT_LAYOUTSPLASH:
                if ("layout/layout_splash_0".equals(tag)) {
                    return new BannerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_splash is invalid. Received: " + tag);
            case LAYOUT_LEAVEINFO:
                if ("layout/leave_info_0".equals(tag)) {
                    return new SettingsBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for leave_info is invalid. Received: " + tag);
            case LAYOUT_LIVEROOM:
                if ("layout/live_room_0".equals(tag)) {
                    return new LivePlayerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for live_room is invalid. Received: " + tag);
            case LAYOUT_LIVEROOMUDYNAMIC:
                if ("layout/live_room_udynamic_0".equals(tag)) {
                    return new ProfileFragmentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for live_room_udynamic is invalid. Received: " + tag);
            case LAYOUT_MAGICINDICATOR:
                if ("layout/magic_indicator_0".equals(tag)) {
                    return new MagicIndicatorBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for magic_indicator is invalid. Received: " + tag);
            case LAYOUT_MATERIALBUTTON:
                if ("layout/material_button_0".equals(tag)) {
                    return new MaterialButtonBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for material_button is invalid. Received: " + tag);
            case LAYOUT_MOMENTLIST:
                if ("layout/moment_list_0".equals(tag)) {
                    return new EmptyListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for moment_list is invalid. Received: " + tag);
            case LAYOUT_N:
                if ("layout/n_0".equals(tag)) {
                    // Layout n is local id 158 and requires the tag 'layout/n_0'; it builds
                    // RefreshListBinding5.
                    return new RefreshListBinding5(component, view);
                }
                throw new IllegalArgumentException("The tag for n is invalid. Received: " + tag);
            case LAYOUT_OPTIONITEM:
                if ("layout/option_item_0".equals(tag)) {
                    return new LiveRoomItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for option_item is invalid. Received: " + tag);
            case LAYOUT_P:
                if ("layout/p_0".equals(tag)) {
                    // Layout p is local id 160 with tag 'layout/p_0' and builds
                    // DialogFlowScrollBindingImpl.
                    return new DialogFlowScrollBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for p is invalid. Received: " + tag);
            case LAYOUT_PICTUREIMAGE:
                if ("layout/picture_image_0".equals(tag)) {
                    return new PictureImageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for picture_image is invalid. Received: " + tag);
            case LAYOUT_PICTURELABEL:
                if ("layout/picture_label_0".equals(tag)) {
                    // picture_label's binding takes an array, so the one root is wrapped as a
                    // one-element View[]. The View[] overload builds LiveRoomPictureBinding from
                    // the full array.
                    return new LiveRoomPictureBinding(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for picture_label is invalid. Received: " + tag);
            case LAYOUT_PICTURELIST:
                if ("layout/picture_list_0".equals(tag)) {
                    return new PictureListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for picture_list is invalid. Received: " + tag);
            case LAYOUT_PICTURETEXT:
                if ("layout/picture_text_0".equals(tag)) {
                    return new PictureTextBinding2Impl(component, view);
                }
                throw new IllegalArgumentException("The tag for picture_text is invalid. Received: " + tag);
            case LAYOUT_PKLAUNCHLAYOUT:
                if ("layout/pk_launch_layout_0".equals(tag)) {
                    // pk_launch_layout, reached from the field pkLaunchLayout, builds
                    // ClickableButtonsBinding over a one-element View[]. The same tag in the array
                    // overload passes the caller's whole array.
                    return new ClickableButtonsBinding(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for pk_launch_layout is invalid. Received: " + tag);
            case LAYOUT_PKRANKLIST:
                if ("layout/pk_rank_list_0".equals(tag)) {
                    // pk_rank_list (166) builds RefreshListBindingImpl2. s4 (175) builds the same
                    // class, so one binding type serves two layouts here.
                    return new RefreshListBindingImpl2(component, view);
                }
                throw new IllegalArgumentException("The tag for pk_rank_list is invalid. Received: " + tag);
            case LAYOUT_PROGRESSITEM:
                if ("layout/progress_item_0".equals(tag)) {
                    return new ProgressItemBinding2Impl(component, view);
                }
                throw new IllegalArgumentException("The tag for progress_item is invalid. Received: " + tag);
            case LAYOUT_R4:
                if ("layout/r4_0".equals(tag)) {
                    return new TabPagerBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for r4 is invalid. Received: " + tag);
            case LAYOUT_RANKITEM:
                if ("layout/rank_item_0".equals(tag)) {
                    return new UserProfileBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for rank_item is invalid. Received: " + tag);
            case LAYOUT_RANKLIST:
                if ("layout/rank_list_0".equals(tag)) {
                    return new ImageListBinding4(component, view);
                }
                throw new IllegalArgumentException("The tag for rank_list is invalid. Received: " + tag);
            case LAYOUT_RECYCLERTEXT:
                if ("layout/recycler_text_0".equals(tag)) {
                    return new RecyclerBinding5(component, view);
                }
                throw new IllegalArgumentException("The tag for recycler_text is invalid. Received: " + tag);
            case LAYOUT_REFRESHLOAD:
                if ("layout/refresh_load_0".equals(tag)) {
                    return new RefreshLoadBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for refresh_load is invalid. Received: " + tag);
            case LAYOUT_ROOMADMIN:
                if ("layout/room_admin_0".equals(tag)) {
                    return new LiveRoomButtonBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for room_admin is invalid. Received: " + tag);
            case LAYOUT_ROOMITEMPROGRESSSURPRISE:
                if ("layout/room_item_progress_surprise_0".equals(tag)) {
                    return new PictureProgressBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for room_item_progress_surprise is invalid. Received: " + tag);
            case LAYOUT_S4:
                if ("layout/s4_0".equals(tag)) {
                    // s4 (175) shares RefreshListBindingImpl2 with pk_rank_list. Only the tag
                    // string differs: 'layout/s4_0' here.
                    return new RefreshListBindingImpl2(component, view);
                }
                throw new IllegalArgumentException("The tag for s4 is invalid. Received: " + tag);
            case LAYOUT_SCROLLDETAIL:
                if ("layout/scroll_detail_0".equals(tag)) {
                    return new ScrollDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for scroll_detail is invalid. Received: " + tag);
            case LAYOUT_SETPASSWORD:
                if ("layout/set_password_0".equals(tag)) {
                    return new SetPasswordBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for set_password is invalid. Received: " + tag);
            case LAYOUT_SETTINGS:
                if ("layout/settings_0".equals(tag)) {
                    return new LinearBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for settings is invalid. Received: " + tag);
            case LAYOUT_SHARELAYOUT:
                if ("layout/share_layout_0".equals(tag)) {
                    return new TitleTextItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for share_layout is invalid. Received: " + tag);
            case LAYOUT_SINGLETEXT:
                if ("layout/single_text_0".equals(tag)) {
                    // single_text builds SingleTextBinding3 from a one-element View[]. It is one
                    // of the five layouts that the array overload also accepts.
                    return new SingleTextBinding3(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for single_text is invalid. Received: " + tag);
            case LAYOUT_SWITCHSETTINGS:
                if ("layout/switch_settings_0".equals(tag)) {
                    return new LiveRoomSettingsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for switch_settings is invalid. Received: " + tag);
            case LAYOUT_T3:
                if ("layout/t3_0".equals(tag)) {
                    return new LiveRoomPkBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for t3 is invalid. Received: " + tag);
            case LAYOUT_TALKBINDING:
                if ("layout/talk_binding_0".equals(tag)) {
                    return new ChatItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for talk_binding is invalid. Received: " + tag);
            case LAYOUT_TWOIMAGETEXT:
                if ("layout/two_image_text_0".equals(tag)) {
                    return new TwoImageTextBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for two_image_text is invalid. Received: " + tag);
            case LAYOUT_U0:
                if ("layout/u0_0".equals(tag)) {
                    return new ReplyDialogBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for u0 is invalid. Received: " + tag);
            case LAYOUT_USERCARD:
                if ("layout/user_card_0".equals(tag)) {
                    return new UserCardBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for user_card is invalid. Received: " + tag);
            case LAYOUT_USERCARDITEM:
                if ("layout/user_card_item_0".equals(tag)) {
                    return new BeautyProfileBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for user_card_item is invalid. Received: " + tag);
            case LAYOUT_V0:
                if ("layout/v0_0".equals(tag)) {
                    return new FrameImageBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for v0 is invalid. Received: " + tag);
            case LAYOUT_VIEWNAVIGATION:
                if ("layout/view_navigation_0".equals(tag)) {
                    return new PictureTextBinding12(component, view);
                }
                throw new IllegalArgumentException("The tag for view_navigation is invalid. Received: " + tag);
            case LAYOUT_VIEWROOM:
                if ("layout/view_room_0".equals(tag)) {
                    // view_room (190) returns TitleTextBinding, the class item_text_list also
                    // builds.
                    return new TitleTextBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_room is invalid. Received: " + tag);
            case LAYOUT_VOICESEATLAYOUT:
                if ("layout/voice_seat_layout_0".equals(tag)) {
                    // voice_seat_layout, reached from the field voiceSeatLayout, builds
                    // ProfileCardBinding3 over a one-element View[]. The array overload handles it
                    // too.
                    return new ProfileCardBinding3(component, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for voice_seat_layout is invalid. Received: " + tag);
            case LAYOUT_HOMETABS:
                if ("layout/home_tabs_0".equals(tag)) {
                    // home_tabs takes local id 192, the first of the three appended constants. Tag
                    // 'layout/home_tabs_0' builds TabHeaderBinding.
                    return new TabHeaderBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for home_tabs is invalid. Received: " + tag);
            case LAYOUT_CONVERSATIONLISTDIALOG:
                if ("layout/conversation_list_dialog_0".equals(tag)) {
                    return new ContextListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for conversation_list_dialog is invalid. Received: " + tag);
            case LAYOUT_ROOMSLIDEPANEL:
                if ("layout/room_slide_panel_0".equals(tag)) {
                    // room_slide_panel, local id 194 and the last appended layout, builds
                    // CountdownSlideBinding.
                    return new CountdownSlideBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for room_slide_panel is invalid. Received: " + tag);
        }
        // Reached only when a positive local id has no case above; the result is then null rather
        // than an exception.
        return null;
    }

    /**
     * Variant for a layout whose roots arrive as an array of views. Only the five layouts whose
     * bindings take a View[] have cases here, so any other known layout returns null at the end,
     * and unknown layouts return null after the lookup. Example: a two-element array for
     * R.layout.single_text, whose first view is tagged 'layout/single_text_0', yields
     * SingleTextBinding3 over both views.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup, so views[0] below always exists.
        if (views == null || views.length == 0) {
            return null;
        }
        // Same translation as in the single-view overload: 0 for a layout not in the table.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Unknown layouts return null here, just as they do in the single-view overload.
        if (localizedLayoutId <= 0) {
            return null;
        }
        // Only the first view's tag is checked; the tags of the remaining views are not read.
        final Object tag = views[0].getTag();
        // A known layout whose first view has no tag throws, as in the single-view overload.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Five cases, matching the five layouts that the single-view overload wraps in a
        // one-element View[]. The two overloads must agree on the class and tag for each of them.
        switch (localizedLayoutId) {
            case LAYOUT_BARRAGEDUALPICTURE:
                if ("layout/barrage_dual_picture_0".equals(tag)) {
                    // Passes the caller's array itself, so the binding receives every root view,
                    // not just the first.
                    return new MultiViewBinding(component, views);
                }
                throw new IllegalArgumentException("The tag for barrage_dual_picture is invalid. Received: " + tag);
            case LAYOUT_PICTURELABEL:
                if ("layout/picture_label_0".equals(tag)) {
                    return new LiveRoomPictureBinding(component, views);
                }
                throw new IllegalArgumentException("The tag for picture_label is invalid. Received: " + tag);
            case LAYOUT_PKLAUNCHLAYOUT:
                if ("layout/pk_launch_layout_0".equals(tag)) {
                    return new ClickableButtonsBinding(component, views);
                }
                throw new IllegalArgumentException("The tag for pk_launch_layout is invalid. Received: " + tag);
            case LAYOUT_SINGLETEXT:
                if ("layout/single_text_0".equals(tag)) {
                    return new SingleTextBinding3(component, views);
                }
                throw new IllegalArgumentException("The tag for single_text is invalid. Received: " + tag);
            case LAYOUT_VOICESEATLAYOUT:
                if ("layout/voice_seat_layout_0".equals(tag)) {
                    return new ProfileCardBinding3(component, views);
                }
                throw new IllegalArgumentException("The tag for voice_seat_layout is invalid. Received: " + tag);
        }
        // Reached for known layouts without an array case. For example, R.layout.a1 maps to local
        // id 1, no case matches, and the result is null rather than an exception.
        return null;
    }

    /**
     * Reverse of the switch: turns a root tag back into its R.layout id through
     * InnerLayoutIdLookup. Example: 'layout/c3_0' gives R.layout.C3. A null tag, or an unlisted
     * one such as 'layout/c3_1', gives 0, which means no layout.
     */
    @Override
    public int getLayoutId(String tag) {
        // Returns before the map is touched, so a null tag never causes the holder class to
        // initialise.
        if (tag == null) {
            return 0;
        }
        // Integer rather than int, because an absent key yields null; unboxing that directly would
        // throw NullPointerException, which the ternary below avoids.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Holder class: the JVM initialises it, and so fills sKeys, only when getLayoutId first reads
     * the map. Code that uses only getDataBinder never builds this map.
     */
    private static class InnerLayoutIdLookup {
        /**
         * Keys are exactly the tag strings the switches compare against, and values are the
         * matching R.layout ids. 191 is only an initial capacity: HashMap rounds it to 256 buckets
         * with a resize threshold of 192, so the 195 puts below trigger one resize to 512.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<>(191);

        static {
            // Each key must equal the tag in the matching getDataBinder case, e.g. 'layout/a1_0'
            // here and in case LAYOUT_A1. Otherwise getLayoutId and getDataBinder disagree about
            // the same root.
            sKeys.put("layout/a1_0", R.layout.a1);
            sKeys.put("layout/a2_0", R.layout.a2);
            sKeys.put("layout/activity_chat_0", R.layout.activity_chat);
            sKeys.put("layout/activity_picture_detail_0", R.layout.activity_picture_detail);
            sKeys.put("layout/bag_goods_0", R.layout.bag_goods);
            sKeys.put("layout/barrage_dual_picture_0", R.layout.barrage_dual_picture);
            sKeys.put("layout/base_web_view_0", R.layout.base_web_view);
            sKeys.put("layout/c2_0", R.layout.c2);
            // The lower-case tag maps to the upper-case field R.layout.C3, mirroring the C3 entry
            // in INTERNAL_LAYOUT_ID_LOOKUP.
            sKeys.put("layout/c3_0", R.layout.C3);
            sKeys.put("layout/chat_0", R.layout.chat);
            sKeys.put("layout/chat_dialog_0", R.layout.chat_dialog);
            sKeys.put("layout/chat_item_type0_0", R.layout.chat_item_type0);
            sKeys.put("layout/chat_item_type1_0", R.layout.chat_item_type1);
            sKeys.put("layout/chat_item_type2_0", R.layout.chat_item_type2);
            sKeys.put("layout/chat_item_type3_0", R.layout.chat_item_type3);
            sKeys.put("layout/chat_item_type4_0", R.layout.chat_item_type4);
            sKeys.put("layout/chat_item_type5_0", R.layout.chat_item_type5);
            sKeys.put("layout/chat_item_type6_0", R.layout.chat_item_type6);
            sKeys.put("layout/chat_item_type7_0", R.layout.chat_item_type7);
            // The snake-case tag maps to the field chatMessageLayout. A lookup for
            // 'layout/chatMessageLayout_0' would return 0.
            sKeys.put("layout/chat_message_layout_0", R.layout.chatMessageLayout);
            sKeys.put("layout/chat_out_0", R.layout.chat_out);
            sKeys.put("layout/conversation_item_0", R.layout.conversation_item);
            sKeys.put("layout/core_activity_toggle_camera_0", R.layout.core_activity_toggle_camera);
            sKeys.put("layout/d1_0", R.layout.d1);
            sKeys.put("layout/d2_0", R.layout.d2);
            sKeys.put("layout/date_range_0", R.layout.date_range);
            sKeys.put("layout/dialog_activity_banner_0", R.layout.dialog_activity_banner);
            sKeys.put("layout/dialog_anchor_guard_0", R.layout.dialog_anchor_guard);
            sKeys.put("layout/dialog_beauty_0", R.layout.dialog_beauty);
            sKeys.put("layout/dialog_fade_in_0", R.layout.dialog_fade_in);
            sKeys.put("layout/dialog_family_token_0", R.layout.dialog_family_token);
            sKeys.put("layout/dialog_game_list_0", R.layout.dialog_game_list);
            sKeys.put("layout/dialog_gif_buy_0", R.layout.dialog_gif_buy);
            sKeys.put("layout/dialog_group_name_0", R.layout.dialog_group_name);
            sKeys.put("layout/dialog_lottery_users_0", R.layout.dialog_lottery_users);
            sKeys.put("layout/dialog_message_0", R.layout.dialog_message);
            sKeys.put("layout/dialog_pk_match_0", R.layout.dialog_pk_match);
            sKeys.put("layout/dialog_red_packet_coin_0", R.layout.dialog_red_packet_coin);
            sKeys.put("layout/dialog_room_info_0", R.layout.dialog_room_info);
            sKeys.put("layout/dialog_room_settings_0", R.layout.dialog_room_settings);
            sKeys.put("layout/dialog_task_list_0", R.layout.dialog_task_list);
            sKeys.put("layout/dialog_update_0", R.layout.dialog_update);
            sKeys.put("layout/dialog_user_list_0", R.layout.dialog_user_list);
            sKeys.put("layout/dialog_user_profile_0", R.layout.dialog_user_profile);
            sKeys.put("layout/dialog_video_player_0", R.layout.dialog_video_player);
            sKeys.put("layout/drawee_button_0", R.layout.drawee_button);
            sKeys.put("layout/e_0", R.layout.e);
            sKeys.put("layout/e5_0", R.layout.e5);
            sKeys.put("layout/follow_group_fragment_0", R.layout.follow_group_fragment);
            sKeys.put("layout/fragment_buy_ticket_0", R.layout.fragment_buy_ticket);
            sKeys.put("layout/fragment_chat_0", R.layout.fragment_chat);
            sKeys.put("layout/fragment_conversation_list_0", R.layout.fragment_conversation_list);
            sKeys.put("layout/fragment_dynamic_0", R.layout.fragment_dynamic);
            sKeys.put("layout/fragment_exchange_0", R.layout.fragment_exchange);
            sKeys.put("layout/fragment_game_list_0", R.layout.fragment_game_list);
            sKeys.put("layout/fragment_gift_0", R.layout.fragment_gift);
            sKeys.put("layout/fragment_gift_anim_0", R.layout.fragment_gift_anim);
            sKeys.put("layout/fragment_live_list_0", R.layout.fragment_live_list);
            sKeys.put("layout/fragment_load_more_list_0", R.layout.fragment_load_more_list);
            sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
            sKeys.put("layout/fragment_main_tabs_0", R.layout.fragment_main_tabs);
            sKeys.put("layout/fragment_manage_list_0", R.layout.fragment_manage_list);
            sKeys.put("layout/fragment_owned_room_list_0", R.layout.fragment_owned_room_list);
            sKeys.put("layout/fragment_paged_list_0", R.layout.fragment_paged_list);
            sKeys.put("layout/fragment_pager_0", R.layout.fragment_pager);
            sKeys.put("layout/fragment_pk_0", R.layout.fragment_pk);
            sKeys.put("layout/fragment_profile_0", R.layout.fragment_profile);
            sKeys.put("layout/fragment_radar_toggle_0", R.layout.fragment_radar_toggle);
            sKeys.put("layout/fragment_rank_0", R.layout.fragment_rank);
            sKeys.put("layout/fragment_record_list_0", R.layout.fragment_record_list);
            sKeys.put("layout/fragment_room_list_0", R.layout.fragment_room_list);
            sKeys.put("layout/fragment_search_0", R.layout.fragment_search);
            sKeys.put("layout/fragment_tabs_0", R.layout.fragment_tabs);
            sKeys.put("layout/fragment_turntable_0", R.layout.fragment_turntable);
            sKeys.put("layout/fragment_user_level_0", R.layout.fragment_user_level);
            sKeys.put("layout/fragment_user_list_0", R.layout.fragment_user_list);
            sKeys.put("layout/gift_panel_0", R.layout.gift_panel);
            // Tags 'layout/h1_0', 'layout/h4_0' and 'layout/i4_0' map to the upper-case fields H1,
            // H4 and I4.
            sKeys.put("layout/h1_0", R.layout.H1);
            sKeys.put("layout/h4_0", R.layout.H4);
            sKeys.put("layout/i4_0", R.layout.I4);
            sKeys.put("layout/i5_0", R.layout.i5);
            sKeys.put("layout/ime_chat_0", R.layout.ime_chat);
            sKeys.put("layout/item_activity_photo_0", R.layout.item_activity_photo);
            sKeys.put("layout/item_album_photo_0", R.layout.item_album_photo);
            sKeys.put("layout/item_anchor_0", R.layout.item_anchor);
            sKeys.put("layout/item_anchor_card_0", R.layout.item_anchor_card);
            sKeys.put("layout/item_anchor_detail_0", R.layout.item_anchor_detail);
            sKeys.put("layout/item_anchor_earnings_0", R.layout.item_anchor_earnings);
            sKeys.put("layout/item_anchor_grid_0", R.layout.item_anchor_grid);
            sKeys.put("layout/item_anchor_list_0", R.layout.item_anchor_list);
            sKeys.put("layout/item_anchor_rank_0", R.layout.item_anchor_rank);
            sKeys.put("layout/item_anchor_simple_0", R.layout.item_anchor_simple);
            sKeys.put("layout/item_anchor_small_0", R.layout.item_anchor_small);
            sKeys.put("layout/item_bag_0", R.layout.item_bag);
            sKeys.put("layout/item_bank_card_0", R.layout.item_bank_card);
            sKeys.put("layout/item_banner_0", R.layout.item_banner);
            sKeys.put("layout/item_carousel_0", R.layout.item_carousel);
            sKeys.put("layout/item_cash_log_0", R.layout.item_cash_log);
            sKeys.put("layout/item_cash_rank_0", R.layout.item_cash_rank);
            sKeys.put("layout/item_channel_select_0", R.layout.item_channel_select);
            sKeys.put("layout/item_comment_0", R.layout.item_comment);
            sKeys.put("layout/item_cover_select_0", R.layout.item_cover_select);
            sKeys.put("layout/item_daily_income_0", R.layout.item_daily_income);
            sKeys.put("layout/item_dynamic_0", R.layout.item_dynamic);
            sKeys.put("layout/item_dynamic_unread_0", R.layout.item_dynamic_unread);
            sKeys.put("layout/item_family_mine_0", R.layout.item_family_mine);
            sKeys.put("layout/item_family_other_0", R.layout.item_family_other);
            sKeys.put("layout/item_friend_group_0", R.layout.item_friend_group);
            sKeys.put("layout/item_game_banner_0", R.layout.item_game_banner);
            sKeys.put("layout/item_gift_empty_0", R.layout.item_gift_empty);
            sKeys.put("layout/item_gift_rank_0", R.layout.item_gift_rank);
            sKeys.put("layout/item_goods_0", R.layout.item_goods);
            sKeys.put("layout/item_goods_sales_0", R.layout.item_goods_sales);
            sKeys.put("layout/item_guard_0", R.layout.item_guard);
            sKeys.put("layout/item_guard_user_0", R.layout.item_guard_user);
            sKeys.put("layout/item_icon_title_0", R.layout.item_icon_title);
            sKeys.put("layout/item_living_anchor_0", R.layout.item_living_anchor);
            sKeys.put("layout/item_living_remind_0", R.layout.item_living_remind);
            sKeys.put("layout/item_lockable_0", R.layout.item_lockable);
            sKeys.put("layout/item_manage_room_0", R.layout.item_manage_room);
            sKeys.put("layout/item_member_0", R.layout.item_member);
            sKeys.put("layout/item_mixed_image_0", R.layout.item_mixed_image);
            sKeys.put("layout/item_moment_like_user_0", R.layout.item_moment_like_user);
            sKeys.put("layout/item_photo_user_0", R.layout.item_photo_user);
            sKeys.put("layout/item_pk_progress_0", R.layout.item_pk_progress);
            sKeys.put("layout/item_pk_record_0", R.layout.item_pk_record);
            sKeys.put("layout/item_rank_0", R.layout.item_rank);
            sKeys.put("layout/item_rank_list_0", R.layout.item_rank_list);
            sKeys.put("layout/item_rank_top_0", R.layout.item_rank_top);
            sKeys.put("layout/item_ranking_0", R.layout.item_ranking);
            sKeys.put("layout/item_reward_count_0", R.layout.item_reward_count);
            sKeys.put("layout/item_reward_count_complete_0", R.layout.item_reward_count_complete);
            sKeys.put("layout/item_reward_task_0", R.layout.item_reward_task);
            sKeys.put("layout/item_room_list_0", R.layout.item_room_list);
            sKeys.put("layout/item_room_member_0", R.layout.item_room_member);
            sKeys.put("layout/item_search_result_0", R.layout.item_search_result);
            sKeys.put("layout/item_selectable_id_0", R.layout.item_selectable_id);
            sKeys.put("layout/item_selectable_text_0", R.layout.item_selectable_text);
            sKeys.put("layout/item_single_choice_0", R.layout.item_single_choice);
            sKeys.put("layout/item_task_reward_0", R.layout.item_task_reward);
            sKeys.put("layout/item_text_0", R.layout.item_text);
            sKeys.put("layout/item_text_list_0", R.layout.item_text_list);
            sKeys.put("layout/item_user_0", R.layout.item_user);
            sKeys.put("layout/item_user_profile_0", R.layout.item_user_profile);
            sKeys.put("layout/item_wealth_rank_0", R.layout.item_wealth_rank);
            sKeys.put("layout/item_week_rank_0", R.layout.item_week_rank);
            sKeys.put("layout/k2_0", R.layout.k2);
            sKeys.put("layout/l2_0", R.layout.l2);
            sKeys.put("layout/layout_anchor_card_0", R.layout.layout_anchor_card);
            sKeys.put("layout/layout_item_0", R.layout.layout_item);
            sKeys.put("layout/layout_room_settings_0", R.layout.layout_room_settings);
            sKeys.put("layout/layout_splash_0", R.layout.layout_splash);
            sKeys.put("layout/leave_info_0", R.layout.leave_info);
            sKeys.put("layout/live_room_0", R.layout.live_room);
            sKeys.put("layout/live_room_udynamic_0", R.layout.live_room_udynamic);
            sKeys.put("layout/magic_indicator_0", R.layout.magic_indicator);
            sKeys.put("layout/material_button_0", R.layout.material_button);
            sKeys.put("layout/moment_list_0", R.layout.moment_list);
            sKeys.put("layout/n_0", R.layout.n);
            sKeys.put("layout/option_item_0", R.layout.option_item);
            sKeys.put("layout/p_0", R.layout.p);
            sKeys.put("layout/picture_image_0", R.layout.picture_image);
            sKeys.put("layout/picture_label_0", R.layout.picture_label);
            sKeys.put("layout/picture_list_0", R.layout.picture_list);
            sKeys.put("layout/picture_text_0", R.layout.picture_text);
            // The snake-case tag maps to the field pkLaunchLayout, matching the string checked in
            // both getDataBinder overloads.
            sKeys.put("layout/pk_launch_layout_0", R.layout.pkLaunchLayout);
            sKeys.put("layout/pk_rank_list_0", R.layout.pk_rank_list);
            sKeys.put("layout/progress_item_0", R.layout.progress_item);
            sKeys.put("layout/r4_0", R.layout.r4);
            sKeys.put("layout/rank_item_0", R.layout.rank_item);
            sKeys.put("layout/rank_list_0", R.layout.rank_list);
            sKeys.put("layout/recycler_text_0", R.layout.recycler_text);
            sKeys.put("layout/refresh_load_0", R.layout.refresh_load);
            sKeys.put("layout/room_admin_0", R.layout.room_admin);
            sKeys.put("layout/room_item_progress_surprise_0", R.layout.room_item_progress_surprise);
            sKeys.put("layout/s4_0", R.layout.s4);
            sKeys.put("layout/scroll_detail_0", R.layout.scroll_detail);
            sKeys.put("layout/set_password_0", R.layout.set_password);
            sKeys.put("layout/settings_0", R.layout.settings);
            sKeys.put("layout/share_layout_0", R.layout.share_layout);
            sKeys.put("layout/single_text_0", R.layout.single_text);
            sKeys.put("layout/switch_settings_0", R.layout.switch_settings);
            sKeys.put("layout/t3_0", R.layout.t3);
            sKeys.put("layout/talk_binding_0", R.layout.talk_binding);
            sKeys.put("layout/two_image_text_0", R.layout.two_image_text);
            sKeys.put("layout/u0_0", R.layout.u0);
            sKeys.put("layout/user_card_0", R.layout.user_card);
            sKeys.put("layout/user_card_item_0", R.layout.user_card_item);
            sKeys.put("layout/v0_0", R.layout.v0);
            sKeys.put("layout/view_navigation_0", R.layout.view_navigation);
            sKeys.put("layout/view_room_0", R.layout.view_room);
            // The snake-case tag maps to voiceSeatLayout, matching both getDataBinder overloads.
            sKeys.put("layout/voice_seat_layout_0", R.layout.voiceSeatLayout);
            // Last three keys, mirroring the constants appended at 192 to 194. A new layout needs
            // an entry here as well as in INTERNAL_LAYOUT_ID_LOOKUP and the switch.
            sKeys.put("layout/home_tabs_0", R.layout.home_tabs);
            sKeys.put("layout/conversation_list_dialog_0", R.layout.conversation_list_dialog);
            sKeys.put("layout/room_slide_panel_0", R.layout.room_slide_panel);
        }
    }
}
