/*
 * Gives each view id a static int that copies the R.id value of the same name. The copy is made
 * once, when the class is first initialised on the first read of any field. The class has no
 * methods, so a field changes only if a caller assigns it. Because the fields are not final, they
 * are not constant expressions, so Java cannot use them as switch case labels or annotation
 * arguments.
 */
package app.resources;

import app.R;

/**
 * View ids that binding classes map to their slots, by the names the code uses. Fields are public,
 * static and not final, like the other resource holders; each reads the id aapt generated.
 */
public final class IdValues {

    /**
     * If a layout id is renamed, the R.id reference on the right stops compiling. The field name
     * on the left is what callers use, so it can stay as it is.
     */
    public static int cardBottomText = R.id.cardBottomText;
    public static int cardContentLayout = R.id.cardContentLayout;
    public static int cardEndImage = R.id.cardEndImage;
    public static int cardFirstText = R.id.cardFirstText;
    public static int cardFlow = R.id.cardFlow;
    public static int cardGroup = R.id.cardGroup;
    public static int cardIcon = R.id.cardIcon;
    public static int cardLabel = R.id.cardLabel;
    public static int cardRecycler = R.id.cardRecycler;
    public static int cardSecondText = R.id.cardSecondText;
    public static int cardStartImage = R.id.cardStartImage;
    /**
     * extraTexture and mainTexture sit apart from the groups because the fields run in plain
     * character order, not by group.
     */
    public static int extraTexture = R.id.extraTexture;
    /**
     * As elsewhere, the value is read once at class initialisation, so later reads return that
     * copy and do not look R.id up again.
     */
    public static int formLabelText = R.id.formLabelText;
    public static int formPrimaryRadio = R.id.formPrimaryRadio;
    public static int formRadioGroup = R.id.formRadioGroup;
    public static int formSecondaryRadio = R.id.formSecondaryRadio;
    /**
     * The ordinal words in these names sort as text, so listFourthText comes before listSecondText
     * and listThirdText.
     */
    public static int listFirstText = R.id.listFirstText;
    public static int listFourthText = R.id.listFourthText;
    public static int listSecondText = R.id.listSecondText;
    public static int listThirdText = R.id.listThirdText;
    public static int mainTexture = R.id.mainTexture;
    public static int numberText = R.id.numberText;
    public static int orderButton = R.id.orderButton;
    public static int orderDetailText = R.id.orderDetailText;
    public static int orderExtraText = R.id.orderExtraText;
    public static int orderInfoText = R.id.orderInfoText;
    public static int orderPicture = R.id.orderPicture;
    public static int orderTitleText = R.id.orderTitleText;
    public static int pairFirstText = R.id.pairFirstText;
    public static int pairSecondText = R.id.pairSecondText;
    /**
     * These are the profile ids, the largest group. Numbered names are kept exactly as the
     * resources name them.
     */
    public static int profileAgeSex = R.id.profileAgeSex;
    public static int profileBarrier = R.id.profileBarrier;
    public static int profileBeauty = R.id.profileBeauty;
    public static int profileCardBottomText = R.id.profileCardBottomText;
    public static int profileCardIconPicture = R.id.profileCardIconPicture;
    public static int profileCardImage = R.id.profileCardImage;
    public static int profileCardInfoText = R.id.profileCardInfoText;
    public static int profileCardPicture = R.id.profileCardPicture;
    public static int profileCardTopText = R.id.profileCardTopText;
    public static int profileCircleLayout = R.id.profileCircleLayout;
    public static int profileFrame = R.id.profileFrame;
    public static int profileGrid = R.id.profileGrid;
    public static int profileImage = R.id.profileImage;
    public static int profileLayout1 = R.id.profileLayout1;
    public static int profileLayout12 = R.id.profileLayout12;
    public static int profileLayout16 = R.id.profileLayout16;
    public static int profileLayout22 = R.id.profileLayout22;
    public static int profileNum13 = R.id.profileNum13;
    public static int profileNum15 = R.id.profileNum15;
    public static int profileNum26 = R.id.profileNum26;
    public static int profilePicture2 = R.id.profilePicture2;
    public static int profilePicture3 = R.id.profilePicture3;
    public static int profileText10 = R.id.profileText10;
    public static int profileText18 = R.id.profileText18;
    public static int profileText19 = R.id.profileText19;
    public static int profileText20 = R.id.profileText20;
    public static int profileText21 = R.id.profileText21;
    public static int profileText28 = R.id.profileText28;
    public static int profileText29 = R.id.profileText29;
    public static int profileText30 = R.id.profileText30;
    public static int profileText31 = R.id.profileText31;
    public static int profileText33 = R.id.profileText33;
    public static int profileText34 = R.id.profileText34;
    public static int profileText35 = R.id.profileText35;
    public static int profileText36 = R.id.profileText36;
    public static int profileText37 = R.id.profileText37;
    public static int profileText38 = R.id.profileText38;
    public static int profileText39 = R.id.profileText39;
    public static int profileText40 = R.id.profileText40;
    public static int profileText41 = R.id.profileText41;
    public static int profileText42 = R.id.profileText42;
    public static int profileText43 = R.id.profileText43;
    /**
     * Character order puts profileText5 and profileText9 after profileText43, because the first
     * characters that differ are 5 against 4 and 9 against 4.
     */
    public static int profileText5 = R.id.profileText5;
    public static int profileText9 = R.id.profileText9;
    public static int profileView14 = R.id.profileView14;
    public static int profileView23 = R.id.profileView23;
    public static int profileView25 = R.id.profileView25;
    public static int profileVipImage = R.id.profileVipImage;
    /**
     * These keep their own progressCard prefix, so they follow the profile group and are not
     * placed with the card ids at the top.
     */
    public static int progressCardBar = R.id.progressCardBar;
    public static int progressCardPicture = R.id.progressCardPicture;
    public static int progressCardText = R.id.progressCardText;
    /**
     * A new id goes where its name sorts. For example, videoCover would go between
     * progressCardText and videoLoading, since C sorts before L.
     */
    public static int videoLoading = R.id.videoLoading;
    public static int videoPicture = R.id.videoPicture;
}
