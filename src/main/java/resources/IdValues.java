/*
 * Each field copies one R.id value when the class is first loaded, and binding code reads the
 * field to find the view for a slot. Most fields copy the id of the same name. contentEdit,
 * countText and titleEdit copy ids with other names, so for them the slot name and the layout's id
 * differ. Because the fields can be assigned, code that sets one changes which view every later
 * lookup through it finds.
 */
package resources;

import app.R;

/**
 * View ids that binding classes map to their slots, by the names the code uses. Fields are public,
 * static and not final, like the other resource holders; each reads the id aapt generated.
 */
public final class IdValues {

    public static int actionButton = R.id.actionButton;
    public static int ageSexLayout = R.id.ageSexLayout;
    public static int anchorList = R.id.anchorList;
    public static int avatarContainer = R.id.avatarContainer;
    public static int avatarImage = R.id.avatarImage;
    public static int badgeImage = R.id.badgeImage;
    public static int banner = R.id.banner;
    public static int barrier = R.id.barrier;
    public static int captionText = R.id.captionText;
    public static int chat_status_view = R.id.chat_status_view;
    public static int closeImage = R.id.closeImage;
    /** The cancel-account form (EditFormBindingImpl): code field, send-code label, phone field. */
    public static int contentEdit = R.id.etCode;
    public static int contentLayout = R.id.contentLayout;
    public static int contentText = R.id.contentText;
    /**
     * countText resolves to sendSmsButton's id, so code that asks for the count text slot gets the
     * send-code control. Whoever renames sendSmsButton in a layout must change this line as well,
     * or the slot will point at a missing id.
     */
    public static int countText = R.id.sendSmsButton;
    public static int coverPicture = R.id.coverPicture;
    public static int decorImage = R.id.decorImage;
    public static int descriptionText = R.id.descriptionText;
    public static int dialogLayout = R.id.dialogLayout;
    public static int dividerView = R.id.dividerView;
    public static int endText = R.id.endText;
    public static int et_input = R.id.et_input;
    public static int fl_frame_container = R.id.fl_frame_container;
    public static int footerLayout = R.id.footerLayout;
    public static int frameImage = R.id.frameImage;
    public static int group_first = R.id.group_first;
    public static int group_second = R.id.group_second;
    public static int group_third = R.id.group_third;
    public static int headerLayout = R.id.headerLayout;
    public static int headerText = R.id.headerText;
    public static int headerTitleText = R.id.headerTitleText;
    public static int hintText = R.id.hintText;
    public static int infoText = R.id.infoText;
    public static int inputEdit = R.id.inputEdit;
    public static int itemText = R.id.itemText;
    public static int iv_avatar = R.id.iv_avatar;
    public static int iv_chat_image = R.id.iv_chat_image;
    public static int iv_first_picture = R.id.iv_first_picture;
    public static int iv_frame = R.id.iv_frame;
    public static int iv_frame_picture = R.id.iv_frame_picture;
    public static int iv_image = R.id.iv_image;
    public static int iv_second_picture = R.id.iv_second_picture;
    public static int iv_settings_first = R.id.iv_settings_first;
    public static int iv_settings_second = R.id.iv_settings_second;
    public static int iv_settings_third = R.id.iv_settings_third;
    public static int iv_user_first = R.id.iv_user_first;
    public static int iv_user_second = R.id.iv_user_second;
    public static int iv_user_third = R.id.iv_user_third;
    public static int leftAvatar = R.id.leftAvatar;
    public static int ll_chat_content = R.id.ll_chat_content;
    public static int magicIndicator = R.id.magicIndicator;
    public static int messageText = R.id.messageText;
    public static int middleText = R.id.middleText;
    public static int nameText = R.id.nameText;
    public static int numberText = R.id.numberText;
    public static int primaryButton = R.id.primaryButton;
    public static int progressBar = R.id.progressBar;
    public static int remarkText = R.id.remarkText;
    public static int rightAvatar = R.id.rightAvatar;
    public static int rv_settings = R.id.rv_settings;
    public static int secondaryButton = R.id.secondaryButton;
    public static int startText = R.id.startText;
    public static int submitButton = R.id.submitButton;
    public static int subtitleText = R.id.subtitleText;
    public static int summaryText = R.id.summaryText;
    public static int svga_frame = R.id.svga_frame;
    public static int switch_settings = R.id.switch_settings;
    public static int tipText = R.id.tipText;
    /**
     * titleEdit resolves to etPhone, the phone field, not to an id named titleEdit. A binding that
     * fills titleEdit therefore writes into the phone number field of the cancel-account form.
     */
    public static int titleEdit = R.id.etPhone;
    /**
     * titleText and titleEdit look like a pair, but they read unrelated ids. titleText keeps its
     * own name, while titleEdit points at the phone field.
     */
    public static int titleText = R.id.titleText;
    public static int tv_chat_message = R.id.tv_chat_message;
    public static int tv_settings_fifth = R.id.tv_settings_fifth;
    public static int tv_settings_first = R.id.tv_settings_first;
    public static int tv_settings_fourth = R.id.tv_settings_fourth;
    public static int tv_settings_second = R.id.tv_settings_second;
    public static int tv_settings_third = R.id.tv_settings_third;
    public static int tv_title = R.id.tv_title;
    public static int tv_user_info = R.id.tv_user_info;
    /**
     * userLevelLayout and user_level_layout read two separate R.id entries. A layout that uses one
     * spelling is not found by a lookup under the other, so match the spelling the layout uses.
     */
    public static int userLevelLayout = R.id.userLevelLayout;
    public static int user_level_layout = R.id.user_level_layout;
    public static int viewPager = R.id.viewPager;
    public static int vipImage = R.id.vipImage;
    public static int voice_duration_view = R.id.voice_duration_view;
}
