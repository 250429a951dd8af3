/*
 * Gives names to int values through public static fields that any code can read or reassign, since
 * none is final. The first part assigns integer literals in lettered runs, A to Z and LowerA to
 * LowerZ, then the same with suffixes 0 to 3; the rest copies values from R.id and R.drawable
 * fields when the class initializes. Within each run values rise with the letter, and every
 * lower-case run lies below its upper-case partner in value.
 */
package app.res;

/**
 * Being final stops subclassing; since every field is static and non-final, one shared copy of
 * each value exists, and a write from anywhere is seen by every later read.
 */
public final class ViewIds {

    /**
     * viewIdA is 2131230968, one more than viewIdLowerZ (2131230967), so this run starts in value
     * right where the lower-case run ends, though it is declared first.
     */
    public static int viewIdA = 2131230968;

    public static int viewIdB = 2131231013;

    public static int viewIdC = 2131231021;

    public static int viewIdD = 2131231026;

    public static int viewIdE = 2131231029;

    public static int viewIdF = 2131231031;

    public static int viewIdG = 2131231032;

    public static int viewIdH = 2131231041;

    public static int viewIdI = 2131231042;

    /**
     * From viewIdI (2131231042) to viewIdJ (2131231060) the step is 18; steps between neighbours
     * vary, so a field's value cannot be worked out from its letter.
     */
    public static int viewIdJ = 2131231060;

    public static int viewIdK = 2131231061;

    public static int viewIdL = 2131231064;

    public static int viewIdM = 2131231066;

    public static int viewIdN = 2131231070;

    public static int viewIdO = 2131231085;

    public static int viewIdP = 2131231107;

    public static int viewIdQ = 2131231116;

    public static int viewIdR = 2131231124;

    public static int viewIdS = 2131231125;

    public static int viewIdT = 2131231134;

    public static int viewIdU = 2131231151;

    public static int viewIdV = 2131231153;

    public static int viewIdW = 2131231175;

    public static int viewIdX = 2131231176;

    public static int viewIdY = 2131231177;

    /**
     * viewIdZ closes the run at 2131231178; the next value up, 2131231179, is viewIdLowerA0.
     */
    public static int viewIdZ = 2131231178;


    /**
     * Declared after the upper-case run but lower in value, this run spans 2131230842 to
     * 2131230967.
     */
    public static int viewIdLowerA = 2131230842;

    public static int viewIdLowerB = 2131230846;

    public static int viewIdLowerC = 2131230848;

    public static int viewIdLowerD = 2131230849;


    /**
     * From LowerD (2131230849) to LowerE (2131230903) the step is 54, the largest in this run;
     * LowerE to LowerG are then consecutive.
     */
    public static int viewIdLowerE = 2131230903;

    public static int viewIdLowerF = 2131230904;

    public static int viewIdLowerG = 2131230905;



    /**
     * LowerH to LowerK are four consecutive values, 2131230911 to 2131230914, after a step of 6
     * from LowerG.
     */
    public static int viewIdLowerH = 2131230911;

    public static int viewIdLowerI = 2131230912;

    public static int viewIdLowerJ = 2131230913;

    public static int viewIdLowerK = 2131230914;


    public static int viewIdLowerL = 2131230916;

    public static int viewIdLowerM = 2131230917;


    public static int viewIdLowerN = 2131230919;

    public static int viewIdLowerO = 2131230920;

    public static int viewIdLowerP = 2131230921;

    public static int viewIdLowerQ = 2131230922;

    public static int viewIdLowerR = 2131230923;

    public static int viewIdLowerS = 2131230924;


    /**
     * LowerT is 12 above LowerS (2131230924); LowerT and LowerU are consecutive.
     */
    public static int viewIdLowerT = 2131230936;

    public static int viewIdLowerU = 2131230937;


    public static int viewIdLowerV = 2131230939;


    public static int viewIdLowerW = 2131230942;


    public static int viewIdLowerX = 2131230946;

    public static int viewIdLowerY = 2131230947;


    /**
     * LowerZ, at 2131230967, is 20 above LowerY and the largest value of the run.
     */
    public static int viewIdLowerZ = 2131230967;









    /**
     * The suffix-0 upper-case run starts at 2131231318, one above viewIdLowerZ0 (2131231317).
     */
    public static int viewIdA0 = 2131231318;

    public static int viewIdB0 = 2131231327;

    public static int viewIdC0 = 2131231331;

    /**
     * From D0 on, each field is exactly one above the one before: D0 is 2131231336 and Z0, 22
     * letters later, is 2131231358.
     */
    public static int viewIdD0 = 2131231336;

    public static int viewIdE0 = 2131231337;

    public static int viewIdF0 = 2131231338;

    public static int viewIdG0 = 2131231339;

    public static int viewIdH0 = 2131231340;

    public static int viewIdI0 = 2131231341;

    public static int viewIdJ0 = 2131231342;

    public static int viewIdK0 = 2131231343;

    public static int viewIdL0 = 2131231344;

    public static int viewIdM0 = 2131231345;

    public static int viewIdN0 = 2131231346;

    public static int viewIdO0 = 2131231347;

    public static int viewIdP0 = 2131231348;

    public static int viewIdQ0 = 2131231349;

    public static int viewIdR0 = 2131231350;

    public static int viewIdS0 = 2131231351;

    public static int viewIdT0 = 2131231352;

    public static int viewIdU0 = 2131231353;

    public static int viewIdV0 = 2131231354;

    public static int viewIdW0 = 2131231355;

    public static int viewIdX0 = 2131231356;

    public static int viewIdY0 = 2131231357;

    /**
     * Next in value after Z0 comes viewIdLowerA1 at 2131231360, a step of 2, not viewIdA1.
     */
    public static int viewIdZ0 = 2131231358;




    /**
     * This run, 2131231179 to 2131231317, lies in value between viewIdZ and viewIdA0; LowerA0 to
     * LowerG0 take seven consecutive values.
     */
    public static int viewIdLowerA0 = 2131231179;

    public static int viewIdLowerB0 = 2131231180;

    public static int viewIdLowerC0 = 2131231181;

    public static int viewIdLowerD0 = 2131231182;

    public static int viewIdLowerE0 = 2131231183;

    public static int viewIdLowerF0 = 2131231184;

    public static int viewIdLowerG0 = 2131231185;


    /**
     * LowerH0 is 17 above LowerG0 (2131231185), ending the consecutive start of the run.
     */
    public static int viewIdLowerH0 = 2131231202;

    public static int viewIdLowerI0 = 2131231211;

    public static int viewIdLowerJ0 = 2131231214;

    public static int viewIdLowerK0 = 2131231215;


    public static int viewIdLowerL0 = 2131231216;

    public static int viewIdLowerM0 = 2131231217;


    public static int viewIdLowerN0 = 2131231221;

    public static int viewIdLowerO0 = 2131231222;

    public static int viewIdLowerP0 = 2131231223;

    public static int viewIdLowerQ0 = 2131231230;

    public static int viewIdLowerR0 = 2131231232;

    public static int viewIdLowerS0 = 2131231233;


    /**
     * LowerT0 is 29 above LowerS0 (2131231233); LowerT0 to LowerV0 are then consecutive,
     * 2131231262 to 2131231264.
     */
    public static int viewIdLowerT0 = 2131231262;


    public static int viewIdLowerU0 = 2131231263;


    public static int viewIdLowerV0 = 2131231264;


    public static int viewIdLowerW0 = 2131231266;


    public static int viewIdLowerX0 = 2131231268;


    public static int viewIdLowerY0 = 2131231271;



    /**
     * LowerZ0, at 2131231317, is 46 above LowerY0 (2131231271) and one below viewIdA0.
     */
    public static int viewIdLowerZ0 = 2131231317;


    /**
     * The suffix-1 upper-case run spans 2131231590 to 2131231728 and starts 5 above viewIdLowerZ1
     * (2131231585).
     */
    public static int viewIdA1 = 2131231590;

    public static int viewIdB1 = 2131231591;

    public static int viewIdC1 = 2131231592;

    public static int viewIdD1 = 2131231597;

    public static int viewIdE1 = 2131231598;


    public static int viewIdF1 = 2131231608;

    public static int viewIdG1 = 2131231609;


    public static int viewIdH1 = 2131231611;

    public static int viewIdI1 = 2131231613;

    public static int viewIdJ1 = 2131231618;

    public static int viewIdK1 = 2131231627;


    public static int viewIdL1 = 2131231628;

    public static int viewIdM1 = 2131231642;

    public static int viewIdN1 = 2131231656;

    public static int viewIdO1 = 2131231657;

    public static int viewIdP1 = 2131231658;

    public static int viewIdQ1 = 2131231661;

    public static int viewIdR1 = 2131231663;

    public static int viewIdS1 = 2131231671;




    /**
     * viewIdT1 is 26 above viewIdS1 (2131231671); T1 to V1 then take three consecutive values.
     */
    public static int viewIdT1 = 2131231697;

    public static int viewIdU1 = 2131231698;

    public static int viewIdV1 = 2131231699;

    public static int viewIdW1 = 2131231724;

    public static int viewIdX1 = 2131231726;

    public static int viewIdY1 = 2131231727;

    /**
     * viewIdZ1 closes the run at 2131231728; 2131231729 is viewIdLowerA2.
     */
    public static int viewIdZ1 = 2131231728;




    /**
     * LowerA1 to LowerG1 take 2131231360 to 2131231366 and LowerH1 to LowerW1 take 2131231368 to
     * 2131231383, each without gaps; the step from G1 to H1 is 2.
     */
    public static int viewIdLowerA1 = 2131231360;

    public static int viewIdLowerB1 = 2131231361;

    public static int viewIdLowerC1 = 2131231362;

    public static int viewIdLowerD1 = 2131231363;

    public static int viewIdLowerE1 = 2131231364;

    public static int viewIdLowerF1 = 2131231365;

    public static int viewIdLowerG1 = 2131231366;

    public static int viewIdLowerH1 = 2131231368;

    public static int viewIdLowerI1 = 2131231369;

    public static int viewIdLowerJ1 = 2131231370;

    public static int viewIdLowerK1 = 2131231371;

    public static int viewIdLowerL1 = 2131231372;

    public static int viewIdLowerM1 = 2131231373;

    public static int viewIdLowerN1 = 2131231374;

    public static int viewIdLowerO1 = 2131231375;

    public static int viewIdLowerP1 = 2131231376;

    public static int viewIdLowerQ1 = 2131231377;

    public static int viewIdLowerR1 = 2131231378;

    public static int viewIdLowerS1 = 2131231379;

    public static int viewIdLowerT1 = 2131231380;

    public static int viewIdLowerU1 = 2131231381;

    public static int viewIdLowerV1 = 2131231382;

    public static int viewIdLowerW1 = 2131231383;

    /**
     * The last three fields spread out: X1 is 141 above W1, Y1 is 58 above X1 and Z1 is 3 above
     * Y1.
     */
    public static int viewIdLowerX1 = 2131231524;

    public static int viewIdLowerY1 = 2131231582;

    public static int viewIdLowerZ1 = 2131231585;




    /**
     * The suffix-3 upper-case run stops at Q3, 17 fields, and starts 2 above viewIdLowerZ3
     * (2131232095), making it the highest literal run in the class.
     */
    public static int viewIdA3 = 2131232097;

    public static int viewIdB3 = 2131232108;

    public static int viewIdC3 = 2131232113;

    public static int viewIdD3 = 2131232114;

    public static int viewIdE3 = 2131232122;

    public static int viewIdF3 = 2131232123;

    public static int viewIdG3 = 2131232126;

    public static int viewIdH3 = 2131232127;

    public static int viewIdI3 = 2131232128;

    public static int viewIdJ3 = 2131232133;

    public static int viewIdK3 = 2131232135;

    public static int viewIdL3 = 2131232136;

    public static int viewIdM3 = 2131232140;

    /**
     * viewIdN3 to viewIdO3 is the largest step in this run, 33 (2131232165 to 2131232198); O3 to
     * Q3 are consecutive.
     */
    public static int viewIdN3 = 2131232165;

    public static int viewIdO3 = 2131232198;

    public static int viewIdP3 = 2131232199;

    public static int viewIdQ3 = 2131232200;

    /**
     * LowerA3, at 2131231963, is one above viewIdZ2; LowerA3 to LowerE3 are consecutive, then
     * LowerF3 skips one value.
     */
    public static int viewIdLowerA3 = 2131231963;
    public static int viewIdLowerB3 = 2131231964;
    public static int viewIdLowerC3 = 2131231965;
    public static int viewIdLowerD3 = 2131231966;
    public static int viewIdLowerE3 = 2131231967;
    public static int viewIdLowerF3 = 2131231969;
    public static int viewIdLowerG3 = 2131232002;
    public static int viewIdLowerH3 = 2131232012;
    public static int viewIdLowerI3 = 2131232020;
    public static int viewIdLowerJ3 = 2131232033;
    public static int viewIdLowerK3 = 2131232034;
    public static int viewIdLowerL3 = 2131232069;
    public static int viewIdLowerM3 = 2131232071;


    /**
     * LowerN3 to LowerY3 take twelve consecutive values, 2131232076 to 2131232087; LowerZ3 then
     * steps 8 to 2131232095.
     */
    public static int viewIdLowerN3 = 2131232076;

    public static int viewIdLowerO3 = 2131232077;

    public static int viewIdLowerP3 = 2131232078;

    public static int viewIdLowerQ3 = 2131232079;

    public static int viewIdLowerR3 = 2131232080;

    public static int viewIdLowerS3 = 2131232081;

    public static int viewIdLowerT3 = 2131232082;

    public static int viewIdLowerU3 = 2131232083;

    public static int viewIdLowerV3 = 2131232084;

    public static int viewIdLowerW3 = 2131232085;

    public static int viewIdLowerX3 = 2131232086;

    public static int viewIdLowerY3 = 2131232087;

    public static int viewIdLowerZ3 = 2131232095;


    /**
     * Suffix 2 is declared after suffix 3, yet its two runs span 2131231729 to 2131231962, below
     * suffix 3; here declaration order does not follow value order.
     */
    public static int viewIdA2 = 2131231894;

    public static int viewIdB2 = 2131231895;

    public static int viewIdC2 = 2131231896;

    public static int viewIdD2 = 2131231897;

    public static int viewIdE2 = 2131231899;

    public static int viewIdF2 = 2131231901;

    public static int viewIdG2 = 2131231903;

    public static int viewIdH2 = 2131231905;

    public static int viewIdI2 = 2131231910;

    public static int viewIdJ2 = 2131231911;

    public static int viewIdK2 = 2131231913;

    public static int viewIdL2 = 2131231915;

    public static int viewIdM2 = 2131231916;

    public static int viewIdN2 = 2131231922;

    public static int viewIdO2 = 2131231928;

    public static int viewIdP2 = 2131231930;

    /**
     * viewIdQ2 is 16 above P2 (2131231930); Q2 to S2 are consecutive, as are T2 to V2 and W2 to
     * Z2.
     */
    public static int viewIdQ2 = 2131231946;


    public static int viewIdR2 = 2131231947;

    public static int viewIdS2 = 2131231948;


    public static int viewIdT2 = 2131231953;

    public static int viewIdU2 = 2131231954;


    public static int viewIdV2 = 2131231955;

    public static int viewIdW2 = 2131231959;

    public static int viewIdX2 = 2131231960;

    public static int viewIdY2 = 2131231961;

    /**
     * viewIdZ2, 2131231962, tops suffix 2; viewIdLowerA3 continues at 2131231963.
     */
    public static int viewIdZ2 = 2131231962;


    /**
     * LowerA2 is 2131231729, one above viewIdZ1, so suffix 2 starts in value where suffix 1 ends.
     */
    public static int viewIdLowerA2 = 2131231729;

    public static int viewIdLowerB2 = 2131231736;

    public static int viewIdLowerC2 = 2131231737;

    public static int viewIdLowerD2 = 2131231741;

    public static int viewIdLowerE2 = 2131231743;

    public static int viewIdLowerF2 = 2131231745;

    public static int viewIdLowerG2 = 2131231776;

    public static int viewIdLowerH2 = 2131231777;

    public static int viewIdLowerI2 = 2131231778;

    public static int viewIdLowerJ2 = 2131231785;

    public static int viewIdLowerK2 = 2131231786;

    /**
     * LowerL2 is 28 above LowerK2 (2131231786); LowerP2 to LowerT2 are later five consecutive
     * values, 2131231834 to 2131231838.
     */
    public static int viewIdLowerL2 = 2131231814;

    public static int viewIdLowerM2 = 2131231819;

    public static int viewIdLowerN2 = 2131231825;

    public static int viewIdLowerO2 = 2131231829;

    public static int viewIdLowerP2 = 2131231834;

    public static int viewIdLowerQ2 = 2131231835;

    public static int viewIdLowerR2 = 2131231836;

    public static int viewIdLowerS2 = 2131231837;

    public static int viewIdLowerT2 = 2131231838;

    public static int viewIdLowerU2 = 2131231844;

    public static int viewIdLowerV2 = 2131231845;

    public static int viewIdLowerW2 = 2131231854;

    public static int viewIdLowerX2 = 2131231855;

    public static int viewIdLowerY2 = 2131231867;

    /**
     * LowerZ2, 2131231881, is 14 above LowerY2 and 13 below viewIdA2 (2131231894).
     */
    public static int viewIdLowerZ2 = 2131231881;

    /**
     * From here each field copies an int from an R.id or R.drawable field once, when ViewIds
     * initializes, so later writes to a source field are not reflected; fields are listed in name
     * order ignoring case, so a new entry goes where its name sorts.
     */
    public static int ad = R.id.ad;
    public static int albumAdd = R.drawable.album_add;
    public static int audioIcon = R.drawable.audio_icon;
    public static int audioMutedIcon = R.drawable.audio_muted_icon;
    /**
     * R.id and R.drawable sources are mixed in the name order, so a field's position does not tell
     * which kind it reads; the initializer does.
     */
    public static int back = R.id.back;
    public static int barrageBgLevel34 = R.drawable.barrage_bg_level34;
    public static int barrageBgLevel35 = R.drawable.barrage_bg_level35;
    public static int barrageBgLevel39 = R.drawable.barrage_bg_level39;
    public static int bgDefault = R.drawable.bg_default;
    public static int bgGame = R.drawable.bg_game;
    public static int bgToMe = R.drawable.bg_to_me;
    public static int bigScreenDisableIcon = R.drawable.big_screen_disable_icon;
    public static int bigScreenEnableIcon = R.drawable.big_screen_enable_icon;
    public static int breakEggIcon = R.drawable.break_egg_icon;
    public static int broadcastIcon288 = R.drawable.broadcast_icon288;
    public static int broadcastIcon292 = R.drawable.broadcast_icon292;
    public static int btn_live = R.id.btn_live;
    public static int chat_container = R.id.chat_container;
    public static int chatBubble = R.drawable.chat_bubble;
    public static int chatBubbleHighlight = R.drawable.chat_bubble_highlight;
    public static int clear_history = R.id.clear_history;
    public static int clear_input = R.id.clear_input;
    public static int coinCountBg = R.drawable.coin_count_bg;
    public static int comment_item_background = R.drawable.comment_item_background;
    public static int commentBackground = R.drawable.comment_background;
    public static int content_root = R.id.content_root;
    public static int count_container = R.id.count_container;
    public static int defaultCardBg = R.drawable.default_card_bg;
    public static int defaultChatBg = R.drawable.default_chat_bg;
    public static int defaultPropIcon = R.drawable.default_prop_icon;
    public static int expandOffIcon = R.drawable.expand_off_icon;
    public static int expandOnIcon = R.drawable.expand_on_icon;
    public static int familyNameBackground = R.drawable.family_name_background;
    public static int flagKey = R.id.flagKey;
    public static int followedIcon = R.drawable.followed_icon;
    public static int followIcon = R.drawable.follow_icon;
    public static int fragment_container = R.id.fragment_container;
    public static int gift_icon = R.id.gift_icon;
    /**
     * GUARD_ENTER_BG keeps upper-case naming yet sorts among the guard fields and reads
     * R.drawable.guard_enter_bg.
     */
    public static int GUARD_ENTER_BG = R.drawable.guard_enter_bg;
    public static int guardCardBg = R.drawable.guard_card_bg;
    public static int guardChatBg = R.drawable.guard_chat_bg;
    public static int guardIcon1 = R.drawable.guard_icon1;
    public static int guardIcon2 = R.drawable.guard_icon2;
    public static int history_flow = R.id.history_flow;
    public static int ic_guard_level_one = R.drawable.ic_guard_level_one;
    public static int ic_guard_level_two = R.drawable.ic_guard_level_two;
    public static int ic_rank_first = R.drawable.ic_rank_first;
    public static int ic_rank_other = R.drawable.ic_rank_other;
    public static int ic_search_family = R.drawable.ic_search_family;
    public static int ic_search_room = R.drawable.ic_search_room;
    public static int icFollow = R.drawable.ic_follow;
    public static int iconChecked = R.drawable.icon_checked;
    /**
     * iconLevel1 to iconLevel3 take values from R.id.date_three, R.id.date_two and
     * R.id.flow_image, so they hold R.id values, unlike iconChecked and iconNormalRoom, which read
     * R.drawable.
     */
    public static int iconLevel1 = R.id.date_three;
    public static int iconLevel2 = R.id.date_two;
    public static int iconLevel3 = R.id.flow_image;
    public static int iconNormalRoom = R.drawable.icon_normal_room;
    public static int iconPasswordRoom = R.drawable.icon_password_room;
    public static int iconRule = R.id.iconRule;
    public static int iconTicketRoom = R.drawable.icon_ticket_room;
    public static int iconUnchecked = R.drawable.icon_unchecked;
    public static int icRank = R.drawable.ic_rank;
    public static int icRankEmpty = R.drawable.ic_rank_empty;
    public static int id_center_minus_move = R.id.id_center_minus_move;
    public static int itemBackground = R.drawable.item_background;
    public static int iv_avatar = R.id.iv_avatar;
    public static int iv_avatar_decor = R.id.iv_avatar_decor;
    public static int iv_close = R.id.iv_close;
    public static int iv_from_avatar = R.id.iv_from_avatar;
    public static int iv_gift_icon = R.id.iv_gift_icon;
    public static int iv_head_frame = R.id.iv_head_frame;
    public static int iv_reply = R.id.iv_reply;
    public static int iv_rule = R.id.iv_rule;
    public static int j3 = R.id.j3;
    public static int layout_free = R.id.layout_free;
    public static int layout_map = R.id.layout_map;
    public static int layout_paid = R.id.layout_paid;
    public static int level34ChatBg = R.drawable.level34_chat_bg;
    public static int level35ChatBg = R.drawable.level35_chat_bg;
    public static int level39ChatBg = R.drawable.level39_chat_bg;
    public static int levelBackgroundHigh = R.drawable.level_background_high;
    public static int levelBackgroundNormal = R.drawable.level_background_normal;
    public static int levelBadge130 = R.drawable.level_badge130;
    public static int levelBadge36 = R.drawable.level_badge36;
    public static int likedIcon = R.drawable.liked_icon;
    public static int mbheadScrollChange = R.id.mbheadScrollChange;
    public static int medalBackground = R.drawable.medal_background;
    public static int O = R.id.submitButton;
    public static int optionType2Icon = R.drawable.option_type2_icon;
    public static int panelClosedIcon = R.drawable.panel_closed_icon;
    public static int panelOpenIcon = R.drawable.panel_open_icon;
    public static int pk_launch_view = R.id.pk_launch_view;
    public static int pkDraw = R.drawable.pk_draw;
    public static int pkLose = R.drawable.pk_lose;
    public static int pkWin = R.drawable.pk_win;
    public static int price_icon = R.id.price_icon;
    public static int price_text = R.id.price_text;
    public static int progress_bar = R.id.progress_bar;
    public static int qixiChatBg = R.drawable.qixi_chat_bg;
    public static int rankEmptyIcon = R.drawable.rank_empty_icon;
    public static int rankFansBackground = R.drawable.rank_fans_background;
    public static int rankFilledIcon = R.drawable.rank_filled_icon;
    public static int rankFirst = R.drawable.rank_first;
    public static int rankSecond = R.drawable.rank_second;
    public static int rankThird = R.drawable.rank_third;
    public static int redPacket = R.drawable.red_packet;
    public static int redPacketOpened = R.drawable.red_packet_opened;
    public static int refresh_recommend = R.id.refresh_recommend;
    public static int removeAdminIcon = R.drawable.remove_admin_icon;
    public static int reset = R.id.reset;
    public static int rg = R.id.labelOne;
    public static int roomLeadIcon = R.drawable.room_lead_icon;
    public static int roomMemberIcon = R.drawable.room_member_icon;
    public static int s5 = R.id.editIconImage;
    public static int search = R.id.search;
    public static int searchRecordBackground = R.drawable.search_record_background;
    public static int selfChatBg = R.drawable.self_chat_bg;
    public static int setAdminIcon = R.drawable.set_admin_icon;
    public static int sexOtherBackground = R.drawable.sex_other_background;
    public static int sexOtherIcon = R.drawable.sex_other_icon;
    public static int sexZeroBackground = R.drawable.sex_zero_background;
    public static int sexZeroIcon = R.drawable.sex_zero_icon;
    public static int smallWinBg = R.drawable.small_win_bg;
    public static int star = R.drawable.star;
    public static int tab_dynamic = R.id.tab_dynamic;
    public static int tab_follow = R.id.tab_follow;
    public static int tab_home = R.id.tab_home;
    public static int tab_mine = R.id.tab_mine;
    public static int tagKey = R.id.tagKey;
    public static int tv_buy_normal = R.id.tv_buy_normal;
    public static int tv_confirm = R.id.tv_confirm;
    public static int tv_content = R.id.tv_content;
    public static int tv_free = R.id.tv_free;
    public static int tv_from_name = R.id.tv_from_name;
    public static int tv_gift_content = R.id.tv_gift_content;
    public static int tv_name = R.id.tv_name;
    public static int tv_paid = R.id.tv_paid;
    public static int tv_rule = R.id.tv_rule;
    public static int unlikedIcon = R.drawable.unliked_icon;
    /**
     * The userLevelBg fields read R.drawable entries of matching names; in name order
     * userLevelBg100 falls between userLevelBg10 and userLevelBg20, and userLevelBgBelow10 comes
     * last.
     */
    public static int userLevelBg1 = R.drawable.user_level_bg1;
    public static int userLevelBg10 = R.drawable.user_level_bg10;
    public static int userLevelBg100 = R.drawable.user_level_bg100;
    public static int userLevelBg20 = R.drawable.user_level_bg20;
    public static int userLevelBg30 = R.drawable.user_level_bg30;
    public static int userLevelBg40 = R.drawable.user_level_bg40;
    public static int userLevelBg50 = R.drawable.user_level_bg50;
    public static int userLevelBg60 = R.drawable.user_level_bg60;
    public static int userLevelBg70 = R.drawable.user_level_bg70;
    public static int userLevelBg80 = R.drawable.user_level_bg80;
    public static int userLevelBg90 = R.drawable.user_level_bg90;
    public static int userLevelBgBelow10 = R.drawable.user_level_bg_below10;
    public static int v_background = R.id.v_background;
    public static int videoIcon = R.drawable.video_icon;
    public static int videoMutedIcon = R.drawable.video_muted_icon;
    /**
     * vip34, vip35 and vip39 each have Avatar, Background, Badge and Star entries; Divider exists
     * for 34 and 35 and Glow for 35 and 39.
     */
    public static int vip34Avatar = R.drawable.vip34_avatar;
    public static int vip34Background = R.drawable.vip34_background;
    public static int vip34Badge = R.drawable.vip34_badge;
    public static int vip34Divider = R.drawable.vip34_divider;
    public static int vip34Star = R.drawable.vip34_star;
    public static int vip35Avatar = R.drawable.vip35_avatar;
    public static int vip35Background = R.drawable.vip35_background;
    public static int vip35Badge = R.drawable.vip35_badge;
    public static int vip35Divider = R.drawable.vip35_divider;
    public static int vip35Glow = R.drawable.vip35_glow;
    public static int vip35Star = R.drawable.vip35_star;
    public static int vip39Avatar = R.drawable.vip39_avatar;
    public static int vip39Background = R.drawable.vip39_background;
    public static int vip39Badge = R.drawable.vip39_badge;
    public static int vip39Glow = R.drawable.vip39_glow;
    public static int vip39Star = R.drawable.vip39_star;
    /**
     * VIP_TYPE0 has levels 30, 34, 35 and 39; types 1 to 3 also have level 31, giving four entries
     * for type 0 and five for each other type.
     */
    public static int VIP_TYPE0_LEVEL30 = R.drawable.vip_type0_level30;
    public static int VIP_TYPE0_LEVEL34 = R.drawable.vip_type0_level34;
    public static int VIP_TYPE0_LEVEL35 = R.drawable.vip_type0_level35;
    public static int VIP_TYPE0_LEVEL39 = R.drawable.vip_type0_level39;
    public static int VIP_TYPE1_LEVEL30 = R.drawable.vip_type1_level30;
    public static int VIP_TYPE1_LEVEL31 = R.drawable.vip_type1_level31;
    public static int VIP_TYPE1_LEVEL34 = R.drawable.vip_type1_level34;
    public static int VIP_TYPE1_LEVEL35 = R.drawable.vip_type1_level35;
    public static int VIP_TYPE1_LEVEL39 = R.drawable.vip_type1_level39;
    public static int VIP_TYPE2_LEVEL30 = R.drawable.vip_type2_level30;
    public static int VIP_TYPE2_LEVEL31 = R.drawable.vip_type2_level31;
    public static int VIP_TYPE2_LEVEL34 = R.drawable.vip_type2_level34;
    public static int VIP_TYPE2_LEVEL35 = R.drawable.vip_type2_level35;
    public static int VIP_TYPE2_LEVEL39 = R.drawable.vip_type2_level39;
    public static int VIP_TYPE3_LEVEL30 = R.drawable.vip_type3_level30;
    public static int VIP_TYPE3_LEVEL31 = R.drawable.vip_type3_level31;
    public static int VIP_TYPE3_LEVEL34 = R.drawable.vip_type3_level34;
    public static int VIP_TYPE3_LEVEL35 = R.drawable.vip_type3_level35;
    public static int VIP_TYPE3_LEVEL39 = R.drawable.vip_type3_level39;
    public static int vipCardBg = R.drawable.vip_card_bg;
    public static int vipFlashBackground = R.drawable.vip_flash_background;
    public static int winIconHigh = R.drawable.win_icon_high;
    public static int winIconLow = R.drawable.win_icon_low;
    /**
     * winSuffix is the last field; the class has no methods, so each value is reached by reading
     * its static field directly.
     */
    public static int winSuffix = R.drawable.win_suffix;
}
