package app.res;

/**
 * These fields are public static and not final, so none is a compile-time constant. None can serve
 * as a switch case label, and any code may reassign them. Lookups by value must not assume that
 * name order matches value order.
 */
public final class ViewIds {

    /**
     * This group ascends from 2131230968 to 2131231178 and sits directly above the viewIdLower
     * group: viewIdLowerZ is 2131230967.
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

    public static int viewIdZ = 2131231178;


    /**
     * By value this group comes first of all: its values ascend from 2131230842 to 2131230967,
     * below viewIdA.
     */
    public static int viewIdLowerA = 2131230842;

    public static int viewIdLowerB = 2131230846;

    public static int viewIdLowerC = 2131230848;

    public static int viewIdLowerD = 2131230849;


    public static int viewIdLowerE = 2131230903;

    public static int viewIdLowerF = 2131230904;

    public static int viewIdLowerG = 2131230905;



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


    public static int viewIdLowerT = 2131230936;

    public static int viewIdLowerU = 2131230937;


    public static int viewIdLowerV = 2131230939;


    public static int viewIdLowerW = 2131230942;


    public static int viewIdLowerX = 2131230946;

    public static int viewIdLowerY = 2131230947;


    public static int viewIdLowerZ = 2131230967;









    /**
     * viewIdD0 through viewIdZ0 are consecutive, 2131231336 to 2131231358. The group starts right
     * after viewIdLowerZ0 (2131231317).
     */
    public static int viewIdA0 = 2131231318;

    public static int viewIdB0 = 2131231327;

    public static int viewIdC0 = 2131231331;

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

    public static int viewIdZ0 = 2131231358;




    /**
     * viewIdLowerA0 (2131231179) follows viewIdZ (2131231178) directly. Across the whole file,
     * values ascend group by group: Lower then upper case for no suffix, then 0, 1, 2 and 3, so no
     * two fields share a value.
     */
    public static int viewIdLowerA0 = 2131231179;

    public static int viewIdLowerB0 = 2131231180;

    public static int viewIdLowerC0 = 2131231181;

    public static int viewIdLowerD0 = 2131231182;

    public static int viewIdLowerE0 = 2131231183;

    public static int viewIdLowerF0 = 2131231184;

    public static int viewIdLowerG0 = 2131231185;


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


    public static int viewIdLowerT0 = 2131231262;


    public static int viewIdLowerU0 = 2131231263;


    public static int viewIdLowerV0 = 2131231264;


    public static int viewIdLowerW0 = 2131231266;


    public static int viewIdLowerX0 = 2131231268;


    public static int viewIdLowerY0 = 2131231271;



    public static int viewIdLowerZ0 = 2131231317;


    /**
     * This group ascends from 2131231590 to 2131231728. viewIdLowerA2 (2131231729) is next.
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




    public static int viewIdT1 = 2131231697;

    public static int viewIdU1 = 2131231698;

    public static int viewIdV1 = 2131231699;

    public static int viewIdW1 = 2131231724;

    public static int viewIdX1 = 2131231726;

    public static int viewIdY1 = 2131231727;

    public static int viewIdZ1 = 2131231728;




    /**
     * viewIdLowerA1 to viewIdLowerW1 run by one from 2131231360 to 2131231383, except that
     * 2131231367 is skipped. 2131231359 lies unused between viewIdZ0 and this group.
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

    public static int viewIdLowerX1 = 2131231524;

    public static int viewIdLowerY1 = 2131231582;

    public static int viewIdLowerZ1 = 2131231585;




    /**
     * This group sits above viewIdLowerZ3 (2131232095) and stops at viewIdQ3 (2131232200). No
     * fields named R3 to Z3 exist.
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

    public static int viewIdN3 = 2131232165;

    public static int viewIdO3 = 2131232198;

    public static int viewIdP3 = 2131232199;

    public static int viewIdQ3 = 2131232200;

    /**
     * viewIdLowerN3 to viewIdLowerY3 are consecutive, 2131232076 to 2131232087. The group starts
     * at 2131231963, one above viewIdZ2.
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
     * This file lists group 3 before group 2, but by value group 2 comes first: viewIdZ2
     * (2131231962) is one below viewIdLowerA3 (2131231963).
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

    public static int viewIdQ2 = 2131231946;


    public static int viewIdR2 = 2131231947;

    public static int viewIdS2 = 2131231948;


    public static int viewIdT2 = 2131231953;

    public static int viewIdU2 = 2131231954;


    public static int viewIdV2 = 2131231955;

    public static int viewIdW2 = 2131231959;

    public static int viewIdX2 = 2131231960;

    public static int viewIdY2 = 2131231961;

    public static int viewIdZ2 = 2131231962;


    /**
     * This group ascends from 2131231729 to 2131231881 and is followed by viewIdA2 (2131231894).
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

    public static int viewIdLowerZ2 = 2131231881;

}
