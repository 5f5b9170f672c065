/*
 * Holds view id constants whose names repeat their own values, so other code can name an id with a
 * symbolic field instead of a bare literal. Most fields are compile-time constants that callers
 * copy into their own code. Three of them are blank finals filled in by the static block at the
 * end of the class: ID_2131297674, ID_2131297673 and ID_2131297675. Reading one of those three
 * requires ViewIds to be initialized first; reading the others does not. There are no methods, no
 * mutable state and no required call order.
 */
package app.databinding.generated;

/** View id constants, each named after its resource id value. */
public final class ViewIds {
  /**
   * Initialized with a literal, this field is a constant variable. The compiler folds each use,
   * such as ViewIds.ID_2131297327, into the caller as the number 2131297327, so it can appear in a
   * switch case label or as an annotation element value. Constant variables hold their value
   * before any static initializer runs, so where they sit relative to the static block at the end
   * does not change when they are set.
   */
  public static final int ID_2131297327 = 2131297327;

  /**
   * The fields are not in numeric order: 2131297058 follows 2131297327 here, and 2131296859 comes
   * two fields later. Nothing in the class depends on that order, so a new constant may be placed
   * anywhere. To find a value, search for its name, since the name spells out the value.
   */
  public static final int ID_2131297058 = 2131297058;

  public static final int ID_2131297401 = 2131297401;

  public static final int ID_2131296859 = 2131296859;

  public static final int ID_2131297438 = 2131297438;

  public static final int ID_2131297380 = 2131297380;

  public static final int ID_2131297124 = 2131297124;

  public static final int ID_2131297129 = 2131297129;

  public static final int ID_2131297221 = 2131297221;

  public static final int ID_2131297293 = 2131297293;

  public static final int ID_2131297133 = 2131297133;

  public static final int ID_2131297212 = 2131297212;

  public static final int ID_2131297224 = 2131297224;

  public static final int ID_2131296798 = 2131296798;

  public static final int ID_2131296971 = 2131296971;

  public static final int ID_2131297138 = 2131297138;

  public static final int ID_2131297412 = 2131297412;

  public static final int ID_2131297411 = 2131297411;

  public static final int ID_2131296996 = 2131296996;

  public static final int ID_2131297254 = 2131297254;

  public static final int ID_2131297157 = 2131297157;

  public static final int ID_2131297075 = 2131297075;

  /**
   * A field name may appear only once in a class, and each name here spells out its value. So a
   * second field named ID_2131297161 would not compile. A second field holding 2131297161 under
   * another name would break the naming rule, and a switch using both as case labels would fail to
   * compile because the labels would be equal.
   */
  public static final int ID_2131297161 = 2131297161;

  public static final int ID_2131297028 = 2131297028;

  public static final int ID_2131297439 = 2131297439;

  public static final int ID_2131297038 = 2131297038;

  public static final int ID_2131297065 = 2131297065;

  public static final int ID_2131296968 = 2131296968;

  public static final int ID_2131297008 = 2131297008;

  public static final int ID_2131297048 = 2131297048;

  public static final int ID_2131297153 = 2131297153;

  public static final int ID_2131297191 = 2131297191;

  public static final int ID_2131297018 = 2131297018;

  public static final int ID_2131296882 = 2131296882;

  public static final int ID_2131297033 = 2131297033;

  public static final int ID_2131297244 = 2131297244;

  public static final int ID_2131296994 = 2131296994;

  public static final int ID_2131297235 = 2131297235;

  public static final int ID_2131297171 = 2131297171;

  public static final int ID_2131296969 = 2131296969;

  public static final int ID_2131297290 = 2131297290;

  public static final int ID_2131297094 = 2131297094;

  public static final int ID_2131296963 = 2131296963;

  public static final int ID_2131296997 = 2131296997;

  public static final int ID_2131297123 = 2131297123;

  public static final int ID_2131296958 = 2131296958;

  public static final int ID_2131297230 = 2131297230;

  public static final int ID_2131297405 = 2131297405;

  public static final int ID_2131296947 = 2131296947;

  /**
   * Reading this or any other literal-initialized field from another class does not by itself
   * initialize ViewIds, because the number is already copied into that class. Among the fields,
   * only the three blank finals require the class to be initialized when they are read.
   */
  public static final int ID_2131297906 = 2131297906;

  public static final int ID_2131296794 = 2131296794;

  public static final int ID_2131296792 = 2131296792;

  public static final int ID_2131296891 = 2131296891;

  public static final int ID_2131297088 = 2131297088;

  public static final int ID_2131297179 = 2131297179;

  public static final int ID_2131297294 = 2131297294;

  public static final int ID_2131297225 = 2131297225;

  public static final int ID_2131297149 = 2131297149;

  public static final int ID_2131296989 = 2131296989;

  public static final int ID_2131297442 = 2131297442;

  public static final int ID_2131297162 = 2131297162;

  public static final int ID_2131296909 = 2131296909;

  public static final int ID_2131297202 = 2131297202;

  public static final int ID_2131296817 = 2131296817;

  public static final int ID_2131297362 = 2131297362;

  public static final int ID_2131297217 = 2131297217;

  public static final int ID_2131296868 = 2131296868;

  public static final int ID_2131297424 = 2131297424;

  public static final int ID_2131296988 = 2131296988;

  public static final int ID_2131297376 = 2131297376;

  public static final int ID_2131296841 = 2131296841;

  public static final int ID_2131297100 = 2131297100;

  public static final int ID_2131297016 = 2131297016;

  public static final int ID_2131297063 = 2131297063;

  public static final int ID_2131297353 = 2131297353;

  public static final int ID_2131297347 = 2131297347;

  public static final int ID_2131296922 = 2131296922;

  /**
   * The type is plain int, so the compiler accepts this constant anywhere an int fits, including
   * arithmetic or a count. Nothing in ViewIds ties a value to a particular view or layout, so any
   * such match is up to the code that uses the id.
   */
  public static final int ID_2131296923 = 2131296923;

  public static final int ID_2131296905 = 2131296905;

  public static final int ID_2131296995 = 2131296995;

  public static final int ID_2131297392 = 2131297392;

  public static final int ID_2131297262 = 2131297262;

  public static final int ID_2131296840 = 2131296840;

  public static final int ID_2131297266 = 2131297266;

  public static final int ID_2131297383 = 2131297383;

  public static final int ID_2131297415 = 2131297415;

  public static final int ID_2131296835 = 2131296835;

  public static final int ID_2131297409 = 2131297409;

  public static final int ID_2131297017 = 2131297017;

  public static final int ID_2131297040 = 2131297040;

  public static final int ID_2131297425 = 2131297425;

  public static final int ID_2131296981 = 2131296981;

  public static final int ID_2131297355 = 2131297355;

  public static final int ID_2131297219 = 2131297219;

  public static final int ID_2131296820 = 2131296820;

  public static final int ID_2131296816 = 2131296816;

  public static final int ID_2131297269 = 2131297269;

  public static final int ID_2131296839 = 2131296839;

  public static final int ID_2131297399 = 2131297399;

  public static final int ID_2131297141 = 2131297141;

  public static final int ID_2131297251 = 2131297251;

  public static final int ID_2131296873 = 2131296873;

  public static final int ID_2131297126 = 2131297126;

  public static final int ID_2131296867 = 2131296867;

  /**
   * Declared without an initializer, this blank final receives 2131297674 only when the static
   * block at the end of the class runs. It is therefore not a constant expression. A switch label
   * case ViewIds.ID_2131297674, or use as an annotation value, does not compile, so callers must
   * compare it with == instead. The language requires exactly one assignment in a static
   * initializer, so deleting or duplicating that assignment is a compile error.
   */
  public static final int ID_2131297674;

  /**
   * Unlike the blank final just above, this field has a literal initializer, so it can serve as a
   * case label. Turning it into a blank final would take that away from every switch that uses it.
   */
  public static final int ID_2131297264 = 2131297264;

  public static final int ID_2131297280 = 2131297280;

  public static final int ID_2131297127 = 2131297127;

  public static final int ID_2131297902 = 2131297902;

  public static final int ID_2131296982 = 2131296982;

  public static final int ID_2131297175 = 2131297175;

  public static final int ID_2131297356 = 2131297356;

  public static final int ID_2131297078 = 2131297078;

  public static final int ID_2131297076 = 2131297076;

  public static final int ID_2131297174 = 2131297174;

  public static final int ID_2131297152 = 2131297152;

  public static final int ID_2131297046 = 2131297046;

  public static final int ID_2131297291 = 2131297291;

  public static final int ID_2131297070 = 2131297070;

  public static final int ID_2131297433 = 2131297433;

  public static final int ID_2131297180 = 2131297180;

  public static final int ID_2131297003 = 2131297003;

  public static final int ID_2131297904 = 2131297904;

  public static final int ID_2131296861 = 2131296861;

  public static final int ID_2131297395 = 2131297395;

  public static final int ID_2131297187 = 2131297187;

  public static final int ID_2131297326 = 2131297326;

  public static final int ID_2131297404 = 2131297404;

  public static final int ID_2131297416 = 2131297416;

  public static final int ID_2131296877 = 2131296877;

  public static final int ID_2131297114 = 2131297114;

  public static final int ID_2131297421 = 2131297421;

  public static final int ID_2131297163 = 2131297163;

  public static final int ID_2131297084 = 2131297084;

  public static final int ID_2131296842 = 2131296842;

  public static final int ID_2131297669 = 2131297669;

  public static final int ID_2131297196 = 2131297196;

  public static final int ID_2131297329 = 2131297329;

  public static final int ID_2131297089 = 2131297089;

  public static final int ID_2131297027 = 2131297027;

  public static final int ID_2131296987 = 2131296987;

  public static final int ID_2131296811 = 2131296811;

  public static final int ID_2131297120 = 2131297120;

  public static final int ID_2131297258 = 2131297258;

  public static final int ID_2131297243 = 2131297243;

  public static final int ID_2131296812 = 2131296812;

  public static final int ID_2131297032 = 2131297032;

  /**
   * A new field stays a compile-time constant only if its initializer is a constant expression,
   * such as a literal or another constant field plus a literal. An initializer that calls a method
   * makes the field a run-time value like the three blank finals, even if the method returns the
   * same number.
   */
  public static final int ID_2131297359 = 2131297359;

  public static final int ID_2131296829 = 2131296829;

  public static final int ID_2131297192 = 2131297192;

  public static final int ID_2131297313 = 2131297313;

  public static final int ID_2131297131 = 2131297131;

  public static final int ID_2131297378 = 2131297378;

  public static final int ID_2131297087 = 2131297087;

  public static final int ID_2131297905 = 2131297905;

  public static final int ID_2131297398 = 2131297398;

  public static final int ID_2131297071 = 2131297071;

  public static final int ID_2131297121 = 2131297121;

  public static final int ID_2131297109 = 2131297109;

  public static final int ID_2131296983 = 2131296983;

  public static final int ID_2131297341 = 2131297341;

  public static final int ID_2131297030 = 2131297030;

  public static final int ID_2131297189 = 2131297189;

  public static final int ID_2131297113 = 2131297113;

  public static final int ID_2131297343 = 2131297343;

  public static final int ID_2131297098 = 2131297098;

  public static final int ID_2131297213 = 2131297213;

  public static final int ID_2131297090 = 2131297090;

  public static final int ID_2131297223 = 2131297223;

  public static final int ID_2131297165 = 2131297165;

  public static final int ID_2131297331 = 2131297331;

  public static final int ID_2131297159 = 2131297159;

  public static final int ID_2131297029 = 2131297029;

  public static final int ID_2131297372 = 2131297372;

  public static final int ID_2131296975 = 2131296975;

  public static final int ID_2131297105 = 2131297105;

  public static final int ID_2131297216 = 2131297216;

  public static final int ID_2131297093 = 2131297093;

  public static final int ID_2131297397 = 2131297397;

  public static final int ID_2131297435 = 2131297435;

  public static final int ID_2131296912 = 2131296912;

  public static final int ID_2131297052 = 2131297052;

  public static final int ID_2131296834 = 2131296834;

  public static final int ID_2131296944 = 2131296944;

  public static final int ID_2131297146 = 2131297146;

  public static final int ID_2131297436 = 2131297436;

  public static final int ID_2131297036 = 2131297036;

  public static final int ID_2131296980 = 2131296980;

  public static final int ID_2131296926 = 2131296926;

  public static final int ID_2131297122 = 2131297122;

  public static final int ID_2131296797 = 2131296797;

  public static final int ID_2131297288 = 2131297288;

  public static final int ID_2131296953 = 2131296953;

  public static final int ID_2131297177 = 2131297177;

  public static final int ID_2131297112 = 2131297112;

  public static final int ID_2131297151 = 2131297151;

  public static final int ID_2131297233 = 2131297233;

  /**
   * Being final, this field accepts no assignment outside its declaration; any other assignment
   * fails to compile. Every reader therefore sees 2131297116 for the life of the program, and
   * sharing these values between threads needs no locking.
   */
  public static final int ID_2131297116 = 2131297116;

  public static final int ID_2131296800 = 2131296800;

  public static final int ID_2131296979 = 2131296979;

  public static final int ID_2131297671 = 2131297671;

  public static final int ID_2131296832 = 2131296832;

  public static final int ID_2131297385 = 2131297385;

  public static final int ID_2131297361 = 2131297361;

  public static final int ID_2131297156 = 2131297156;

  public static final int ID_2131296928 = 2131296928;

  public static final int ID_2131297117 = 2131297117;

  public static final int ID_2131296970 = 2131296970;

  public static final int ID_2131297344 = 2131297344;

  public static final int ID_2131296896 = 2131296896;

  public static final int ID_2131297252 = 2131297252;

  public static final int ID_2131297134 = 2131297134;

  public static final int ID_2131297239 = 2131297239;

  public static final int ID_2131296902 = 2131296902;

  public static final int ID_2131296870 = 2131296870;

  public static final int ID_2131297393 = 2131297393;

  public static final int ID_2131296899 = 2131296899;

  public static final int ID_2131297253 = 2131297253;

  public static final int ID_2131297342 = 2131297342;

  public static final int ID_2131297241 = 2131297241;

  public static final int ID_2131297408 = 2131297408;

  public static final int ID_2131297176 = 2131297176;

  public static final int ID_2131296788 = 2131296788;

  public static final int ID_2131296880 = 2131296880;

  public static final int ID_2131297079 = 2131297079;

  public static final int ID_2131296992 = 2131296992;

  public static final int ID_2131297185 = 2131297185;

  public static final int ID_2131297195 = 2131297195;

  public static final int ID_2131296804 = 2131296804;

  public static final int ID_2131297322 = 2131297322;

  public static final int ID_2131297096 = 2131297096;

  public static final int ID_2131297387 = 2131297387;

  public static final int ID_2131297006 = 2131297006;

  public static final int ID_2131297413 = 2131297413;

  public static final int ID_2131296950 = 2131296950;

  public static final int ID_2131297137 = 2131297137;

  public static final int ID_2131296790 = 2131296790;

  public static final int ID_2131296865 = 2131296865;

  public static final int ID_2131297309 = 2131297309;

  public static final int ID_2131297150 = 2131297150;

  public static final int ID_2131296824 = 2131296824;

  public static final int ID_2131297128 = 2131297128;

  public static final int ID_2131297031 = 2131297031;

  /**
   * A class compiled against this constant holds its own copy of 2131297913. If the value here
   * changed, that class would keep the old number until it was recompiled. Only the three blank
   * finals are read from ViewIds at run time.
   */
  public static final int ID_2131297913 = 2131297913;

  public static final int ID_2131297339 = 2131297339;

  public static final int ID_2131297066 = 2131297066;

  public static final int ID_2131297186 = 2131297186;

  public static final int ID_2131297099 = 2131297099;

  public static final int ID_2131297227 = 2131297227;

  public static final int ID_2131297011 = 2131297011;

  public static final int ID_2131296966 = 2131296966;

  public static final int ID_2131297382 = 2131297382;

  public static final int ID_2131297091 = 2131297091;

  public static final int ID_2131296906 = 2131296906;

  public static final int ID_2131297010 = 2131297010;

  public static final int ID_2131297102 = 2131297102;

  public static final int ID_2131297144 = 2131297144;

  public static final int ID_2131296915 = 2131296915;

  public static final int ID_2131296901 = 2131296901;

  public static final int ID_2131297074 = 2131297074;

  public static final int ID_2131296838 = 2131296838;

  public static final int ID_2131297184 = 2131297184;

  public static final int ID_2131297410 = 2131297410;

  public static final int ID_2131296802 = 2131296802;

  public static final int ID_2131297154 = 2131297154;

  public static final int ID_2131297042 = 2131297042;

  public static final int ID_2131297103 = 2131297103;

  public static final int ID_2131297245 = 2131297245;

  public static final int ID_2131296916 = 2131296916;

  public static final int ID_2131297407 = 2131297407;

  public static final int ID_2131297346 = 2131297346;

  public static final int ID_2131297025 = 2131297025;

  public static final int ID_2131297334 = 2131297334;

  public static final int ID_2131297215 = 2131297215;

  public static final int ID_2131296803 = 2131296803;

  public static final int ID_2131297229 = 2131297229;

  public static final int ID_2131297015 = 2131297015;

  public static final int ID_2131297257 = 2131297257;

  public static final int ID_2131296924 = 2131296924;

  public static final int ID_2131296828 = 2131296828;

  public static final int ID_2131297431 = 2131297431;

  public static final int ID_2131297130 = 2131297130;

  public static final int ID_2131297166 = 2131297166;

  public static final int ID_2131297348 = 2131297348;

  public static final int ID_2131297306 = 2131297306;

  public static final int ID_2131297222 = 2131297222;

  public static final int ID_2131297092 = 2131297092;

  public static final int ID_2131296878 = 2131296878;

  public static final int ID_2131296864 = 2131296864;

  public static final int ID_2131297054 = 2131297054;

  public static final int ID_2131297085 = 2131297085;

  public static final int ID_2131296897 = 2131296897;

  public static final int ID_2131297077 = 2131297077;

  public static final int ID_2131297358 = 2131297358;

  public static final int ID_2131296871 = 2131296871;

  public static final int ID_2131297083 = 2131297083;

  public static final int ID_2131297426 = 2131297426;

  /**
   * A Java identifier cannot start with a digit, so the value alone could not serve as a field
   * name. The ID_ prefix is what makes each name legal.
   */
  public static final int ID_2131297368 = 2131297368;

  public static final int ID_2131297314 = 2131297314;

  public static final int ID_2131297375 = 2131297375;

  public static final int ID_2131297324 = 2131297324;

  public static final int ID_2131297429 = 2131297429;

  public static final int ID_2131297394 = 2131297394;

  public static final int ID_2131297167 = 2131297167;

  public static final int ID_2131297014 = 2131297014;

  public static final int ID_2131297434 = 2131297434;

  public static final int ID_2131296826 = 2131296826;

  public static final int ID_2131297437 = 2131297437;

  public static final int ID_2131296898 = 2131296898;

  public static final int ID_2131297422 = 2131297422;

  public static final int ID_2131296823 = 2131296823;

  public static final int ID_2131296976 = 2131296976;

  public static final int ID_2131297261 = 2131297261;

  public static final int ID_2131297246 = 2131297246;

  public static final int ID_2131297005 = 2131297005;

  public static final int ID_2131297332 = 2131297332;

  public static final int ID_2131297211 = 2131297211;

  public static final int ID_2131296991 = 2131296991;

  public static final int ID_2131297110 = 2131297110;

  public static final int ID_2131297086 = 2131297086;

  public static final int ID_2131297365 = 2131297365;

  public static final int ID_2131296799 = 2131296799;

  public static final int ID_2131296860 = 2131296860;

  public static final int ID_2131296998 = 2131296998;

  public static final int ID_2131297907 = 2131297907;

  public static final int ID_2131297111 = 2131297111;

  /**
   * Blank final like ID_2131297674. Other classes that read it do a real field access, which can
   * trigger initialization of ViewIds, instead of getting a copy inlined by the compiler. A
   * caller sees a new value here without being recompiled.
   */
  public static final int ID_2131297673;

  /**
   * This is a compile-time constant even though it sits right after the blank final ID_2131297673.
   * A switch may use this field as a label, but not its neighbor, so a switch mixing the two
   * compiles only once the blank final is replaced by an if chain.
   */
  public static final int ID_2131297911 = 2131297911;

  public static final int ID_2131297351 = 2131297351;

  public static final int ID_2131297418 = 2131297418;

  public static final int ID_2131296819 = 2131296819;

  public static final int ID_2131297908 = 2131297908;

  public static final int ID_2131296813 = 2131296813;

  public static final int ID_2131296830 = 2131296830;

  public static final int ID_2131297081 = 2131297081;

  public static final int ID_2131297197 = 2131297197;

  public static final int ID_2131297012 = 2131297012;

  public static final int ID_2131296925 = 2131296925;

  public static final int ID_2131297369 = 2131297369;

  public static final int ID_2131296900 = 2131296900;

  public static final int ID_2131297143 = 2131297143;

  public static final int ID_2131297440 = 2131297440;

  public static final int ID_2131296815 = 2131296815;

  public static final int ID_2131296965 = 2131296965;

  public static final int ID_2131297909 = 2131297909;

  public static final int ID_2131297072 = 2131297072;

  public static final int ID_2131297419 = 2131297419;

  public static final int ID_2131296951 = 2131296951;

  public static final int ID_2131297357 = 2131297357;

  public static final int ID_2131296919 = 2131296919;

  public static final int ID_2131297278 = 2131297278;

  public static final int ID_2131297391 = 2131297391;

  public static final int ID_2131297001 = 2131297001;

  public static final int ID_2131297420 = 2131297420;

  public static final int ID_2131297142 = 2131297142;

  public static final int ID_2131297307 = 2131297307;

  public static final int ID_2131297009 = 2131297009;

  public static final int ID_2131297231 = 2131297231;

  public static final int ID_2131296884 = 2131296884;

  public static final int ID_2131297323 = 2131297323;

  public static final int ID_2131297414 = 2131297414;

  public static final int ID_2131296974 = 2131296974;

  public static final int ID_2131297082 = 2131297082;

  public static final int ID_2131297023 = 2131297023;

  public static final int ID_2131297026 = 2131297026;

  public static final int ID_2131297140 = 2131297140;

  public static final int ID_2131296920 = 2131296920;

  public static final int ID_2131296999 = 2131296999;

  public static final int ID_2131297670 = 2131297670;

  public static final int ID_2131297250 = 2131297250;

  /**
   * A static import such as import static app.databinding.generated.ViewIds.* lets callers drop
   * the class prefix. It changes only how the name is looked up: constant fields are still folded,
   * and blank finals are still read at run time.
   */
  public static final int ID_2131297050 = 2131297050;

  public static final int ID_2131297315 = 2131297315;

  public static final int ID_2131297406 = 2131297406;

  public static final int ID_2131296789 = 2131296789;

  public static final int ID_2131296869 = 2131296869;

  public static final int ID_2131297208 = 2131297208;

  public static final int ID_2131297282 = 2131297282;

  public static final int ID_2131296962 = 2131296962;

  public static final int ID_2131297136 = 2131297136;

  public static final int ID_2131297443 = 2131297443;

  public static final int ID_2131296822 = 2131296822;

  public static final int ID_2131297234 = 2131297234;

  public static final int ID_2131296973 = 2131296973;

  public static final int ID_2131296972 = 2131296972;

  public static final int ID_2131297034 = 2131297034;

  public static final int ID_2131296946 = 2131296946;

  public static final int ID_2131296964 = 2131296964;

  public static final int ID_2131296807 = 2131296807;

  public static final int ID_2131297249 = 2131297249;

  public static final int ID_2131296908 = 2131296908;

  public static final int ID_2131297373 = 2131297373;

  public static final int ID_2131296837 = 2131296837;

  public static final int ID_2131296810 = 2131296810;

  public static final int ID_2131297441 = 2131297441;

  public static final int ID_2131297164 = 2131297164;

  /**
   * When an id is boxed, for example as a key in a Map<Integer, ...> or an element of a
   * List<Integer>, compare with equals rather than ==. Integer.valueOf is only required to cache
   * values from -128 to 127, so two boxes of 2131297164 may be different objects.
   */
  public static final int ID_2131297068 = 2131297068;

  public static final int ID_2131296904 = 2131296904;

  public static final int ID_2131296993 = 2131296993;

  public static final int ID_2131296895 = 2131296895;

  public static final int ID_2131296806 = 2131296806;

  public static final int ID_2131297366 = 2131297366;

  public static final int ID_2131296863 = 2131296863;

  public static final int ID_2131297389 = 2131297389;

  public static final int ID_2131297168 = 2131297168;

  public static final int ID_2131296874 = 2131296874;

  public static final int ID_2131296952 = 2131296952;

  public static final int ID_2131297259 = 2131297259;

  public static final int ID_2131297345 = 2131297345;

  public static final int ID_2131297106 = 2131297106;

  public static final int ID_2131296833 = 2131296833;

  public static final int ID_2131297125 = 2131297125;

  public static final int ID_2131297044 = 2131297044;

  public static final int ID_2131297312 = 2131297312;

  public static final int ID_2131297236 = 2131297236;

  public static final int ID_2131297170 = 2131297170;

  public static final int ID_2131297069 = 2131297069;

  public static final int ID_2131297363 = 2131297363;

  public static final int ID_2131296844 = 2131296844;

  public static final int ID_2131297194 = 2131297194;

  public static final int ID_2131297057 = 2131297057;

  public static final int ID_2131296862 = 2131296862;

  public static final int ID_2131297209 = 2131297209;

  public static final int ID_2131297108 = 2131297108;

  public static final int ID_2131296985 = 2131296985;

  public static final int ID_2131297311 = 2131297311;

  public static final int ID_2131296948 = 2131296948;

  public static final int ID_2131297204 = 2131297204;

  public static final int ID_2131297330 = 2131297330;

  public static final int ID_2131297354 = 2131297354;

  public static final int ID_2131296918 = 2131296918;

  public static final int ID_2131297007 = 2131297007;

  public static final int ID_2131297417 = 2131297417;

  public static final int ID_2131297169 = 2131297169;

  public static final int ID_2131296858 = 2131296858;

  public static final int ID_2131296796 = 2131296796;

  public static final int ID_2131297384 = 2131297384;

  public static final int ID_2131297024 = 2131297024;

  public static final int ID_2131296791 = 2131296791;

  public static final int ID_2131297160 = 2131297160;

  public static final int ID_2131297260 = 2131297260;

  public static final int ID_2131297080 = 2131297080;

  public static final int ID_2131297427 = 2131297427;

  public static final int ID_2131297349 = 2131297349;

  public static final int ID_2131297255 = 2131297255;

  public static final int ID_2131297183 = 2131297183;

  /**
   * The naming rule can be checked mechanically: "ID_" + Integer.toString(2131297279) gives
   * "ID_2131297279", exactly this field's name. Any field whose name differs from "ID_" followed
   * by its value breaks the rule that lets callers read the number from the name.
   */
  public static final int ID_2131297279 = 2131297279;

  public static final int ID_2131297379 = 2131297379;

  public static final int ID_2131297267 = 2131297267;

  public static final int ID_2131297145 = 2131297145;

  public static final int ID_2131297020 = 2131297020;

  public static final int ID_2131296825 = 2131296825;

  public static final int ID_2131297281 = 2131297281;

  public static final int ID_2131297119 = 2131297119;

  public static final int ID_2131297210 = 2131297210;

  public static final int ID_2131297403 = 2131297403;

  public static final int ID_2131297182 = 2131297182;

  public static final int ID_2131296921 = 2131296921;

  public static final int ID_2131297386 = 2131297386;

  public static final int ID_2131297158 = 2131297158;

  public static final int ID_2131297060 = 2131297060;

  public static final int ID_2131297915 = 2131297915;

  public static final int ID_2131296967 = 2131296967;

  public static final int ID_2131296836 = 2131296836;

  public static final int ID_2131297367 = 2131297367;

  public static final int ID_2131296913 = 2131296913;

  public static final int ID_2131297428 = 2131297428;

  public static final int ID_2131296827 = 2131296827;

  public static final int ID_2131297672 = 2131297672;

  public static final int ID_2131297135 = 2131297135;

  public static final int ID_2131297064 = 2131297064;

  public static final int ID_2131297242 = 2131297242;

  public static final int ID_2131297390 = 2131297390;

  public static final int ID_2131296801 = 2131296801;

  public static final int ID_2131297381 = 2131297381;

  public static final int ID_2131297283 = 2131297283;

  public static final int ID_2131297172 = 2131297172;

  public static final int ID_2131296887 = 2131296887;

  public static final int ID_2131297228 = 2131297228;

  public static final int ID_2131297292 = 2131297292;

  public static final int ID_2131296866 = 2131296866;

  public static final int ID_2131297055 = 2131297055;

  public static final int ID_2131297118 = 2131297118;

  public static final int ID_2131297220 = 2131297220;

  public static final int ID_2131297240 = 2131297240;

  public static final int ID_2131296872 = 2131296872;

  public static final int ID_2131296881 = 2131296881;

  public static final int ID_2131296914 = 2131296914;

  public static final int ID_2131297310 = 2131297310;

  public static final int ID_2131296945 = 2131296945;

  public static final int ID_2131296903 = 2131296903;

  public static final int ID_2131297912 = 2131297912;

  public static final int ID_2131296795 = 2131296795;

  public static final int ID_2131297333 = 2131297333;

  public static final int ID_2131297232 = 2131297232;

  public static final int ID_2131297325 = 2131297325;

  public static final int ID_2131296984 = 2131296984;

  public static final int ID_2131296990 = 2131296990;

  public static final int ID_2131297132 = 2131297132;

  /**
   * This is the largest value in the class. Integer.MAX_VALUE is 2147483647, which leaves 16185650
   * of headroom. 2131297997 + 16185650 still fits, but adding 16185651 wraps to -2147483648, so
   * any arithmetic that offsets an id must stay inside that gap or use long.
   */
  public static final int ID_2131297997 = 2131297997;

  public static final int ID_2131297188 = 2131297188;

  public static final int ID_2131297289 = 2131297289;

  public static final int ID_2131297308 = 2131297308;

  public static final int ID_2131297432 = 2131297432;

  public static final int ID_2131297237 = 2131297237;

  public static final int ID_2131296894 = 2131296894;

  public static final int ID_2131297004 = 2131297004;

  public static final int ID_2131297910 = 2131297910;

  /**
   * This is the smallest value in the class. Every constant lies between it and 2131297997, a span
   * of 1211, and all of them are positive, so 0 or a negative int matches none of them.
   */
  public static final int ID_2131296786 = 2131296786;

  public static final int ID_2131297147 = 2131297147;

  public static final int ID_2131296890 = 2131296890;

  public static final int ID_2131297200 = 2131297200;

  public static final int ID_2131297396 = 2131297396;

  public static final int ID_2131296917 = 2131296917;

  public static final int ID_2131297190 = 2131297190;

  public static final int ID_2131296892 = 2131296892;

  public static final int ID_2131297371 = 2131297371;

  /**
   * This is the third blank final, assigned last in the static block. Like ID_2131297674, it is
   * not a constant expression, so it cannot be a case label, and reading it from another class
   * initializes ViewIds first.
   */
  public static final int ID_2131297675;

  public static final int ID_2131297139 = 2131297139;

  public static final int ID_2131296814 = 2131296814;

  public static final int ID_2131296885 = 2131296885;

  public static final int ID_2131297019 = 2131297019;

  public static final int ID_2131296818 = 2131296818;

  public static final int ID_2131297350 = 2131297350;

  public static final int ID_2131296876 = 2131296876;

  public static final int ID_2131297148 = 2131297148;

  public static final int ID_2131297062 = 2131297062;

  public static final int ID_2131297101 = 2131297101;

  public static final int ID_2131297073 = 2131297073;

  public static final int ID_2131297430 = 2131297430;

  public static final int ID_2131297198 = 2131297198;

  public static final int ID_2131297903 = 2131297903;

  public static final int ID_2131296961 = 2131296961;

  public static final int ID_2131296809 = 2131296809;

  public static final int ID_2131297377 = 2131297377;

  public static final int ID_2131296910 = 2131296910;

  public static final int ID_2131297115 = 2131297115;

  public static final int ID_2131297370 = 2131297370;

  public static final int ID_2131297002 = 2131297002;

  public static final int ID_2131297340 = 2131297340;

  public static final int ID_2131297097 = 2131297097;

  public static final int ID_2131297206 = 2131297206;

  public static final int ID_2131297676 = 2131297676;

  public static final int ID_2131296889 = 2131296889;

  public static final int ID_2131297265 = 2131297265;

  public static final int ID_2131297247 = 2131297247;

  /**
   * No field in ViewIds is non-final or an instance field, so the class carries no state a caller
   * could change. Code that only reads these ids needs no setup and no object of this class.
   */
  public static final int ID_2131296831 = 2131296831;

  public static final int ID_2131297067 = 2131297067;

  public static final int ID_2131296986 = 2131296986;

  public static final int ID_2131297199 = 2131297199;

  public static final int ID_2131297400 = 2131297400;

  public static final int ID_2131297226 = 2131297226;

  public static final int ID_2131297181 = 2131297181;

  public static final int ID_2131297263 = 2131297263;

  public static final int ID_2131297021 = 2131297021;

  public static final int ID_2131297388 = 2131297388;

  public static final int ID_2131297013 = 2131297013;

  public static final int ID_2131296943 = 2131296943;

  public static final int ID_2131296911 = 2131296911;

  public static final int ID_2131297000 = 2131297000;

  public static final int ID_2131297178 = 2131297178;

  public static final int ID_2131297193 = 2131297193;

  public static final int ID_2131297104 = 2131297104;

  public static final int ID_2131296875 = 2131296875;

  public static final int ID_2131296886 = 2131296886;

  public static final int ID_2131297328 = 2131297328;

  public static final int ID_2131296846 = 2131296846;

  public static final int ID_2131297218 = 2131297218;

  public static final int ID_2131296888 = 2131296888;

  public static final int ID_2131296808 = 2131296808;

  public static final int ID_2131297107 = 2131297107;

  public static final int ID_2131297256 = 2131297256;

  public static final int ID_2131296949 = 2131296949;

  public static final int ID_2131296977 = 2131296977;

  public static final int ID_2131297248 = 2131297248;

  public static final int ID_2131297364 = 2131297364;

  public static final int ID_2131297338 = 2131297338;

  public static final int ID_2131297155 = 2131297155;

  public static final int ID_2131297214 = 2131297214;

  public static final int ID_2131297207 = 2131297207;

  public static final int ID_2131297402 = 2131297402;

  public static final int ID_2131297352 = 2131297352;

  public static final int ID_2131296879 = 2131296879;

  public static final int ID_2131297423 = 2131297423;

  public static final int ID_2131296940 = 2131296940;

  public static final int ID_2131296845 = 2131296845;

  public static final int ID_2131297173 = 2131297173;

  public static final int ID_2131296793 = 2131296793;

  public static final int ID_2131297095 = 2131297095;

  public static final int ID_2131297203 = 2131297203;

  public static final int ID_2131296883 = 2131296883;

  public static final int ID_2131297374 = 2131297374;

  public static final int ID_2131296907 = 2131296907;

  public static final int ID_2131297205 = 2131297205;

  public static final int ID_2131296978 = 2131296978;

  public static final int ID_2131297201 = 2131297201;

  /**
   * This is the last literal-initialized field before the static block. Any later code in this
   * class that reads a blank final by its simple name must come after that field's assignment in
   * the block. A read before definite assignment does not compile.
   */
  public static final int ID_2131297022 = 2131297022;

  // Assigned at class initialization, so these are not compile-time constants.
  static {
    // Each assignment in this block runs exactly once, when ViewIds is initialized. The block
    // stores literals and calls nothing, so nothing in it throws and ViewIds initialization cannot
    // fail because of these lines.
    ID_2131297674 = 2131297674;
    // The three assignments call no other code, so nothing can run between them and read a field
    // before its turn. Their order has no visible effect and may be changed freely.
    ID_2131297673 = 2131297673;
    // After this line runs, initialization of ViewIds is complete. Any thread that asked for the
    // class in the meantime waits on the JVM's class initialization lock and then sees all three
    // values, so callers need no synchronization of their own.
    ID_2131297675 = 2131297675;
  }

  /**
   * The private constructor, together with the final class, means ViewIds is never instantiated
   * or subclassed, and callers use only its static fields. Renaming a field breaks every caller
   * that refers to it by name, just as changing a value breaks the rule that name and value match.
   */
  private ViewIds() {}
}
