/*
 * Builds a fixed set of public static config item objects, all created in the static initializer
 * in source order when the class is first initialized. Most items are built from two arguments.
 * The first is a string from one of two decoders, each called with an empty byte array and an
 * integer. The second is a literal of a single type per item class: boolean, int, long, float,
 * double, String, or an empty String list. A few items are built from the decoded string alone,
 * and seven take no arguments at all. Other code reads the fields directly, and the empty init()
 * lets a caller force the static block to run at a chosen moment.
 */
package com.kwad.sdk.core.config;

import app.codec.strings.StringDecodeKt;
import com.natives.codec.strings.NativeStringDecoder;
import com.kwad.sdk.core.config.item.InstallActivateReminderConfigItem;
import com.kwad.sdk.core.config.item.TipsConfigItem;
import com.kwad.sdk.core.config.item.f;
import com.kwad.sdk.core.config.item.g;
import com.kwad.sdk.core.config.item.h;
import com.kwad.sdk.core.config.item.i;
import com.kwad.sdk.core.config.item.j;
import com.kwad.sdk.core.config.item.k;
import com.kwad.sdk.core.config.item.l;
import com.kwad.sdk.core.config.item.m;
import com.kwad.sdk.core.config.item.n;
import com.kwad.sdk.core.config.item.o;
import com.kwad.sdk.core.config.item.p;
import com.kwad.sdk.core.config.item.q;
import com.kwad.sdk.core.config.item.r;
import com.kwad.sdk.core.config.item.s;

import java.util.ArrayList;

/**
 * Every item is a public static field, so any code can reach it as c.field without an instance; no
 * instance of c is ever created in this class.
 */
public final class c {

  /**
   * avK and avL are the only final fields, so once the static block assigns them they can never be
   * replaced. Every other field can be reassigned by any code, and later readers would then see
   * the new object instead of the one built below.
   */
  public static final com.kwad.sdk.core.config.item.d avK;
  public static final o avL;
  /**
   * These fields have no initializer, so each stays null until the static block reaches its own
   * assignment; a read of a field inside that block before its line runs would see null.
   */
  public static k avM;
  public static k avN;
  public static k avO;
  public static k avP;
  public static k avQ;
  public static k avR;
  public static k avS;
  public static k avT;
  public static k avU;
  public static k avV;
  public static k avW;
  public static k avX;
  public static k avY;
  public static k avZ;
  public static k awa;
  public static r awb;
  public static o awc;
  public static o awd;
  public static k awe;
  public static k awf;
  public static k awg;
  public static k awh;
  public static k awi;
  public static k awj;
  public static com.kwad.sdk.core.config.item.d awk;
  public static o awl;
  public static com.kwad.sdk.core.config.item.d awm;
  public static com.kwad.sdk.core.config.item.d awn;
  public static com.kwad.sdk.core.config.item.d awo;
  public static k awp;
  public static r awq;
  public static r awr;
  public static com.kwad.sdk.core.config.item.d aws;
  public static m awt;
  public static s awu;
  public static s awv;
  public static s aww;
  /**
   * These four fields, awD, axa and axQ are the seven items constructed with no arguments, so
   * whatever state they start with is set inside their own classes rather than here.
   */
  public static TipsConfigItem awx;
  public static com.kwad.sdk.core.config.item.c awy;
  public static InstallActivateReminderConfigItem awz;
  public static com.kwad.sdk.core.config.item.e awA;
  /**
   * awB is the one generic field; its type argument is Integer, and the diamond in the static
   * block infers that same argument.
   */
  public static l<Integer> awB;
  public static p awC;
  public static q awD;
  public static k awE;
  public static k awF;
  public static k awG;
  public static k awH;
  public static k awI;
  public static k awJ;
  public static k awK;
  public static j awL;
  public static k awM;
  public static k awN;
  public static k awO;
  public static k awP;
  public static k awQ;
  public static k awR;
  public static k awS;
  public static k awT;
  public static k awU;
  public static r awV;
  public static r awW;
  public static r awX;
  public static k awY;
  public static com.kwad.sdk.core.config.item.d awZ;
  public static h axa;
  public static com.kwad.sdk.core.config.item.d axb;
  public static com.kwad.sdk.core.config.item.d axc;
  public static r axd;
  public static com.kwad.sdk.core.config.item.d axe;
  public static com.kwad.sdk.core.config.item.d axf;
  public static com.kwad.sdk.core.config.item.d axg;
  public static com.kwad.sdk.core.config.item.d axh;
  public static k axi;
  public static k axj;
  public static com.kwad.sdk.core.config.item.d axk;
  public static r axl;
  public static k axm;
  public static com.kwad.sdk.core.config.item.d axn;
  public static r axo;
  public static k axp;
  public static k axq;
  public static k axr;
  public static k axs;
  public static com.kwad.sdk.core.config.item.d axt;
  public static g axu;
  public static g axv;
  public static g axw;
  public static g axx;
  public static com.kwad.sdk.core.config.item.d axy;
  public static com.kwad.sdk.core.config.item.d axz;
  public static k axA;
  public static com.kwad.sdk.core.config.item.d axB;
  public static com.kwad.sdk.core.config.item.d axC;
  public static k axD;
  public static com.kwad.sdk.core.config.item.d axE;
  public static com.kwad.sdk.core.config.item.d axF;
  public static o axG;
  public static m axH;
  public static o axI;
  public static com.kwad.sdk.core.config.item.d axJ;
  public static k axK;
  public static k axL;
  public static com.kwad.sdk.core.config.item.d axM;
  public static com.kwad.sdk.core.config.item.d axN;
  public static k axO;
  public static k axP;
  public static i axQ;
  public static k axR;
  public static o axS;
  public static k axT;
  public static g axU;
  public static k axV;
  public static k axW;
  public static k axX;
  public static k axY;
  public static r axZ;
  public static r aya;
  public static r ayb;
  public static com.kwad.sdk.core.config.item.d ayc;
  public static com.kwad.sdk.core.config.item.d ayd;
  public static k aye;
  public static r ayf;
  public static k ayg;
  public static k ayh;
  public static k ayi;
  public static com.kwad.sdk.core.config.item.d ayj;
  public static k ayk;
  public static com.kwad.sdk.core.config.item.d ayl;
  public static k aym;
  public static r ayn;
  public static r ayo;
  public static r ayp;
  public static r ayq;
  public static r ayr;
  public static f ays;
  public static f ayt;
  public static com.kwad.sdk.core.config.item.d ayu;
  public static com.kwad.sdk.core.config.item.d ayv;
  public static com.kwad.sdk.core.config.item.d ayw;
  public static com.kwad.sdk.core.config.item.d ayx;
  public static com.kwad.sdk.core.config.item.d ayy;
  public static com.kwad.sdk.core.config.item.d ayz;
  public static com.kwad.sdk.core.config.item.d ayA;
  public static k ayB;
  public static k ayC;
  public static com.kwad.sdk.core.config.item.d ayD;
  public static com.kwad.sdk.core.config.item.d ayE;
  public static r ayF;
  public static k ayG;
  public static s ayH;
  public static k ayI;
  public static k ayJ;
  public static k ayK;
  public static k ayL;
  public static k ayM;
  public static k ayN;
  public static r ayO;
  public static r ayP;
  public static n ayQ;
  public static com.kwad.sdk.core.config.item.d ayR;
  public static k ayS;
  public static k ayT;
  public static o ayU;
  public static com.kwad.sdk.core.config.item.d ayV;
  public static k ayW;
  public static k ayX;
  public static o ayY;
  public static com.kwad.sdk.core.config.item.d ayZ;
  public static com.kwad.sdk.core.config.item.d aza;
  public static m azb;
  public static k azc;
  public static com.kwad.sdk.core.config.item.d azd;

  // Every config item is created with its key and default value when the class is loaded
  static {
      // Assignments run strictly top to bottom. If any decoder call or constructor throws, class
      // initialization fails with ExceptionInInitializerError, the remaining fields are never
      // assigned, and every later use of c throws NoClassDefFoundError.
      avK = new com.kwad.sdk.core.config.item.d(StringDecodeKt.decodeString(new byte[]{}, 212), false);

      // avL pairs its decoded string with a long literal, 0L, the same literal form every
      // two-argument o item in this block uses.
      avL = new o(NativeStringDecoder.decodeString(new byte[]{}, 3), 0L);

      // From here on each assignment names the class explicitly as c.field, which writes the same
      // static field as the bare name used for avK and avL.
      c.avM = new k(StringDecodeKt.decodeString(new byte[]{}, 126), 20);

      c.avN = new k(NativeStringDecoder.decodeString(new byte[]{}, 89), 1);

      c.avO = new k(StringDecodeKt.decodeString(new byte[]{}, 234), 1);

      c.avP = new k(StringDecodeKt.decodeString(new byte[]{}, 131), 0);

      c.avQ = new k(StringDecodeKt.decodeString(new byte[]{}, 75), 1);

      c.avR = new k(NativeStringDecoder.decodeString(new byte[]{}, 80), 0);

      c.avS = new k(StringDecodeKt.decodeString(new byte[]{}, 235), 1);

      // avT makes exactly the same decoder call as awa and ayt, StringDecodeKt with 171. Whether
      // their strings match depends only on the decoder, and each field still holds its own
      // object.
      c.avT = new k(StringDecodeKt.decodeString(new byte[]{}, 171), 200);

      c.avU = new k(StringDecodeKt.decodeString(new byte[]{}, 96), 0);

      c.avV = new k(NativeStringDecoder.decodeString(new byte[]{}, 200), 0);

      c.avW = new k(StringDecodeKt.decodeString(new byte[]{}, 253), 0);

      c.avX = new k(StringDecodeKt.decodeString(new byte[]{}, 10), 0);

      c.avY = new k(NativeStringDecoder.decodeString(new byte[]{}, 2), 0);

      c.avZ = new k(StringDecodeKt.decodeString(new byte[]{}, 246), 0);

      c.awa = new k(StringDecodeKt.decodeString(new byte[]{}, 171), 0);

      // awb is the first item given an empty string literal rather than null as its second
      // argument. Most later r items follow this pattern, apart from axo.
      c.awb = new r(StringDecodeKt.decodeString(new byte[]{}, 241), "");

      c.awc = new o(StringDecodeKt.decodeString(new byte[]{}, 228), 0L);

      c.awd = new o(NativeStringDecoder.decodeString(new byte[]{}, 172), 5L);

      c.awe = new k(NativeStringDecoder.decodeString(new byte[]{}, 211), 0);

      c.awf = new k(NativeStringDecoder.decodeString(new byte[]{}, 228), 0);

      c.awg = new k(NativeStringDecoder.decodeString(new byte[]{}, 191), 0);

      c.awh = new k(StringDecodeKt.decodeString(new byte[]{}, 186), 0);

      c.awi = new k(StringDecodeKt.decodeString(new byte[]{}, 17), 15);

      c.awj = new k(NativeStringDecoder.decodeString(new byte[]{}, 216), 800);

      c.awk = new com.kwad.sdk.core.config.item.d(StringDecodeKt.decodeString(new byte[]{}, 198), false);

      c.awl = new o(NativeStringDecoder.decodeString(new byte[]{}, 166), 0L);

      c.awm = new com.kwad.sdk.core.config.item.d(StringDecodeKt.decodeString(new byte[]{}, 215), false);

      c.awn = new com.kwad.sdk.core.config.item.d(StringDecodeKt.decodeString(new byte[]{}, 66), false);

      c.awo = new com.kwad.sdk.core.config.item.d(NativeStringDecoder.decodeString(new byte[]{}, 11), false);

      c.awp = new k(StringDecodeKt.decodeString(new byte[]{}, 47), 1);

      c.awq = new r(StringDecodeKt.decodeString(new byte[]{}, 167), "");

      c.awr = new r(NativeStringDecoder.decodeString(new byte[]{}, 186), "");

      c.aws = new com.kwad.sdk.core.config.item.d(StringDecodeKt.decodeString(new byte[]{}, 91), false);

      // awt passes null as its second argument, as azb does later. Anything reading the value
      // these items carry must handle null rather than assume a non-null object.
      c.awt = new m(NativeStringDecoder.decodeString(new byte[]{}, 30), null);

      // Each s item gets its own new ArrayList with initial capacity 0. awu, awv, aww and ayH
      // therefore never share a list, and the first element added grows the backing array.
      c.awu = new s(StringDecodeKt.decodeString(new byte[]{}, 239), new ArrayList<String>(0));

      c.awv = new s(StringDecodeKt.decodeString(new byte[]{}, 253), new ArrayList<String>(0));

      c.aww = new s(NativeStringDecoder.decodeString(new byte[]{}, 191), new ArrayList<String>(0));

      c.awx = new TipsConfigItem();

      c.awy = new com.kwad.sdk.core.config.item.c();

      c.awz = new InstallActivateReminderConfigItem();

      c.awA = new com.kwad.sdk.core.config.item.e();

      // awB is built from the decoded string alone; unlike most items, no literal value is passed
      // here.
      c.awB = new l<>(StringDecodeKt.decodeString(new byte[]{}, 128));

      // awC gets an empty string literal as its second argument, the same shape of call as the r
      // items.
      c.awC = new p(StringDecodeKt.decodeString(new byte[]{}, 148), "");

      c.awD = new q();

      c.awE = new k(StringDecodeKt.decodeString(new byte[]{}, 110), 0);

      c.awF = new k(StringDecodeKt.decodeString(new byte[]{}, 251), 0);

      c.awG = new k(StringDecodeKt.decodeString(new byte[]{}, 11), 0);

      c.awH = new k(NativeStringDecoder.decodeString(new byte[]{}, 243), 60);

      c.awI = new k(NativeStringDecoder.decodeString(new byte[]{}, 47), 0);

      c.awJ = new k(NativeStringDecoder.decodeString(new byte[]{}, 64), 0);

      c.awK = new k(StringDecodeKt.decodeString(new byte[]{}, 182), 0);

      // awL, like awB and ayQ, receives only a decoded string.
      c.awL = new j(StringDecodeKt.decodeString(new byte[]{}, 254));

      c.awM = new k(NativeStringDecoder.decodeString(new byte[]{}, 75), 0);

      c.awN = new k(StringDecodeKt.decodeString(new byte[]{}, 15), 0);

      c.awO = new k(NativeStringDecoder.decodeString(new byte[]{}, 92), 0);

      c.awP = new k(NativeStringDecoder.decodeString(new byte[]{}, 191), 0);

      c.awQ = new k(NativeStringDecoder.decodeString(new byte[]{}, 164), 1);

      c.awR = new k(NativeStringDecoder.decodeString(new byte[]{}, 105), 0);

      c.awS = new k(StringDecodeKt.decodeString(new byte[]{}, 137), 0);

      c.awT = new k(StringDecodeKt.decodeString(new byte[]{}, 78), 1);

      c.awU = new k(NativeStringDecoder.decodeString(new byte[]{}, 170), 1);

      c.awV = new r(StringDecodeKt.decodeString(new byte[]{}, 245), "");

      c.awW = new r(StringDecodeKt.decodeString(new byte[]{}, 79), "");

      c.awX = new r(StringDecodeKt.decodeString(new byte[]{}, 222), "");

      // awY is given -3, the one negative int literal other than the -1 passed to axj and ayk.
      c.awY = new k(StringDecodeKt.decodeString(new byte[]{}, 36), -3);

      c.awZ = new com.kwad.sdk.core.config.item.d(NativeStringDecoder.decodeString(new byte[]{}, 158), false);

      c.axa = new h();

      c.axb = new com.kwad.sdk.core.config.item.d(StringDecodeKt.decodeString(new byte[]{}, 87), false);

      // axc is the first d item passed true; every d item above it is passed false.
      c.axc = new com.kwad.sdk.core.config.item.d(StringDecodeKt.decodeString(new byte[]{}, 89), true);

      c.axd = new r(NativeStringDecoder.decodeString(new byte[]{}, 242), "");

      c.axe = new com.kwad.sdk.core.config.item.d(NativeStringDecoder.decodeString(new byte[]{}, 130), true);

      c.axf = new com.kwad.sdk.core.config.item.d(StringDecodeKt.decodeString(new byte[]{}, 93), true);

      c.axg = new com.kwad.sdk.core.config.item.d(StringDecodeKt.decodeString(new byte[]{}, 219), true);

      c.axh = new com.kwad.sdk.core.config.item.d(StringDecodeKt.decodeString(new byte[]{}, 227), false);

      c.axi = new k(NativeStringDecoder.decodeString(new byte[]{}, 89), 0);

      // axj uses the same decoder call as avN and axi but pairs it with -1 instead of 1 or 0.
      c.axj = new k(NativeStringDecoder.decodeString(new byte[]{}, 187), -1);

      c.axk = new com.kwad.sdk.core.config.item.d(StringDecodeKt.decodeString(new byte[]{}, 234), false);

      c.axl = new r(NativeStringDecoder.decodeString(new byte[]{}, 184), "");

      c.axm = new k(NativeStringDecoder.decodeString(new byte[]{}, 225), 1);

      c.axn = new com.kwad.sdk.core.config.item.d(StringDecodeKt.decodeString(new byte[]{}, 118), false);

      // axo is the only r item built from the decoded string alone. Every other r item also passes
      // an empty string literal.
      c.axo = new r(NativeStringDecoder.decodeString(new byte[]{}, 105));

      c.axp = new k(NativeStringDecoder.decodeString(new byte[]{}, 157), 0);

      c.axq = new k(NativeStringDecoder.decodeString(new byte[]{}, 110), 5);

      // axr and axs make identical decoder calls but pass different int literals, 3 and 1. They
      // are separate objects, so each keeps its own literal.
      c.axr = new k(StringDecodeKt.decodeString(new byte[]{}, 205), 3);

      c.axs = new k(StringDecodeKt.decodeString(new byte[]{}, 205), 1);

      c.axt = new com.kwad.sdk.core.config.item.d(StringDecodeKt.decodeString(new byte[]{}, 77), false);

      // The g items take float literals. 0.3f is not the double 0.3: widened to double it becomes
      // 0.30000001192092896, so comparing it against ayt's 0.3 gives unequal values.
      c.axu = new g(NativeStringDecoder.decodeString(new byte[]{}, 132), 0.3f);

      // axv is the only g item given a negative literal, -1.0f.
      c.axv = new g(StringDecodeKt.decodeString(new byte[]{}, 25), -1.0f);

      c.axw = new g(StringDecodeKt.decodeString(new byte[]{}, 245), 0.7f);

      c.axx = new g(NativeStringDecoder.decodeString(new byte[]{}, 223), 0.0f);

      c.axy = new com.kwad.sdk.core.config.item.d(StringDecodeKt.decodeString(new byte[]{}, 54), false);

      c.axz = new com.kwad.sdk.core.config.item.d(StringDecodeKt.decodeString(new byte[]{}, 238), true);

      c.axA = new k(StringDecodeKt.decodeString(new byte[]{}, 132), 1);

      c.axB = new com.kwad.sdk.core.config.item.d(NativeStringDecoder.decodeString(new byte[]{}, 119), false);

      c.axC = new com.kwad.sdk.core.config.item.d(NativeStringDecoder.decodeString(new byte[]{}, 69), false);

      // axD repeats axA's decoder call and literal exactly, yet the two fields hold distinct
      // instances.
      c.axD = new k(StringDecodeKt.decodeString(new byte[]{}, 132), 1);

      c.axE = new com.kwad.sdk.core.config.item.d(NativeStringDecoder.decodeString(new byte[]{}, 78), false);

      c.axF = new com.kwad.sdk.core.config.item.d(StringDecodeKt.decodeString(new byte[]{}, 184), false);

      // axG's literal, 52428800L, is the largest number passed in this block, written with an L
      // suffix so it is a long from the start.
      c.axG = new o(NativeStringDecoder.decodeString(new byte[]{}, 85), 52428800L);

      // axH is the only m item built with three arguments, an empty string and false. The other
      // two m items pass null as their second argument.
      c.axH = new m(StringDecodeKt.decodeString(new byte[]{}, 191), "", false);

      c.axI = new o(NativeStringDecoder.decodeString(new byte[]{}, 56), 1000L);

      c.axJ = new com.kwad.sdk.core.config.item.d(NativeStringDecoder.decodeString(new byte[]{}, 6), false);

      c.axK = new k(StringDecodeKt.decodeString(new byte[]{}, 197), 1);

      c.axL = new k(NativeStringDecoder.decodeString(new byte[]{}, 175), 0);

      c.axM = new com.kwad.sdk.core.config.item.d(StringDecodeKt.decodeString(new byte[]{}, 106), false);

      c.axN = new com.kwad.sdk.core.config.item.d(StringDecodeKt.decodeString(new byte[]{}, 110), false);

      c.axO = new k(StringDecodeKt.decodeString(new byte[]{}, 40), 1);

      c.axP = new k(StringDecodeKt.decodeString(new byte[]{}, 30), 0);

      c.axQ = new i();

      c.axR = new k(StringDecodeKt.decodeString(new byte[]{}, 168), 0);

      // axS uses a one-argument o constructor with only the decoded string, so no long literal is
      // supplied here as it is for the other o items.
      c.axS = new o(StringDecodeKt.decodeString(new byte[]{}, 15));

      c.axT = new k(NativeStringDecoder.decodeString(new byte[]{}, 124), 100);

      c.axU = new g(StringDecodeKt.decodeString(new byte[]{}, 121), 1.0f);

      c.axV = new k(StringDecodeKt.decodeString(new byte[]{}, 53), 0);

      c.axW = new k(StringDecodeKt.decodeString(new byte[]{}, 39), 0);

      c.axX = new k(NativeStringDecoder.decodeString(new byte[]{}, 62), 100);

      c.axY = new k(NativeStringDecoder.decodeString(new byte[]{}, 209), 0);

      c.axZ = new r(StringDecodeKt.decodeString(new byte[]{}, 63), "");

      c.aya = new r(StringDecodeKt.decodeString(new byte[]{}, 72), "");

      c.ayb = new r(StringDecodeKt.decodeString(new byte[]{}, 157), "");

      c.ayc = new com.kwad.sdk.core.config.item.d(NativeStringDecoder.decodeString(new byte[]{}, 191), false);

      c.ayd = new com.kwad.sdk.core.config.item.d(NativeStringDecoder.decodeString(new byte[]{}, 162), false);

      c.aye = new k(NativeStringDecoder.decodeString(new byte[]{}, 193), 5);

      c.ayf = new r(StringDecodeKt.decodeString(new byte[]{}, 52), "");

      c.ayg = new k(StringDecodeKt.decodeString(new byte[]{}, 237), 1);

      // ayh shares its decoder call, StringDecodeKt with 87, with the d item axb and with ayk
      // below. Each field still holds a separate object built with a different literal.
      c.ayh = new k(StringDecodeKt.decodeString(new byte[]{}, 87), 2500);

      c.ayi = new k(NativeStringDecoder.decodeString(new byte[]{}, 13), 2000);

      c.ayj = new com.kwad.sdk.core.config.item.d(StringDecodeKt.decodeString(new byte[]{}, 181), false);

      // ayk is the third item from StringDecodeKt with 87, passed -1 where ayh is passed 2500.
      c.ayk = new k(StringDecodeKt.decodeString(new byte[]{}, 87), -1);

      c.ayl = new com.kwad.sdk.core.config.item.d(StringDecodeKt.decodeString(new byte[]{}, 110), false);

      c.aym = new k(NativeStringDecoder.decodeString(new byte[]{}, 14), 0);

      c.ayn = new r(StringDecodeKt.decodeString(new byte[]{}, 210), "");

      c.ayo = new r(StringDecodeKt.decodeString(new byte[]{}, 22), "");

      c.ayp = new r(NativeStringDecoder.decodeString(new byte[]{}, 9), "");

      c.ayq = new r(StringDecodeKt.decodeString(new byte[]{}, 213), "");

      c.ayr = new r(NativeStringDecoder.decodeString(new byte[]{}, 255), "");

      // The f items take double literals. 1.0 here and 0.3 for ayt are exact double constants, not
      // widened floats as in the g items.
      c.ays = new f(StringDecodeKt.decodeString(new byte[]{}, 251), 1.0);

      c.ayt = new f(StringDecodeKt.decodeString(new byte[]{}, 171), 0.3);

      c.ayu = new com.kwad.sdk.core.config.item.d(StringDecodeKt.decodeString(new byte[]{}, 14), false);

      c.ayv = new com.kwad.sdk.core.config.item.d(NativeStringDecoder.decodeString(new byte[]{}, 120), true);

      c.ayw = new com.kwad.sdk.core.config.item.d(StringDecodeKt.decodeString(new byte[]{}, 138), true);

      c.ayx = new com.kwad.sdk.core.config.item.d(StringDecodeKt.decodeString(new byte[]{}, 255), false);

      c.ayy = new com.kwad.sdk.core.config.item.d(NativeStringDecoder.decodeString(new byte[]{}, 239), true);

      c.ayz = new com.kwad.sdk.core.config.item.d(StringDecodeKt.decodeString(new byte[]{}, 115), false);

      c.ayA = new com.kwad.sdk.core.config.item.d(StringDecodeKt.decodeString(new byte[]{}, 212), false);

      c.ayB = new k(StringDecodeKt.decodeString(new byte[]{}, 182), 0);

      c.ayC = new k(StringDecodeKt.decodeString(new byte[]{}, 168), 0);

      c.ayD = new com.kwad.sdk.core.config.item.d(StringDecodeKt.decodeString(new byte[]{}, 207), false);

      c.ayE = new com.kwad.sdk.core.config.item.d(NativeStringDecoder.decodeString(new byte[]{}, 13), false);

      c.ayF = new r(StringDecodeKt.decodeString(new byte[]{}, 88), "");

      c.ayG = new k(NativeStringDecoder.decodeString(new byte[]{}, 79), 0);

      // ayH is the fourth s item and, like the others, gets a fresh empty list of its own.
      c.ayH = new s(NativeStringDecoder.decodeString(new byte[]{}, 18), new ArrayList<String>(0));

      c.ayI = new k(NativeStringDecoder.decodeString(new byte[]{}, 106), 1);

      c.ayJ = new k(StringDecodeKt.decodeString(new byte[]{}, 139), 0);

      c.ayK = new k(NativeStringDecoder.decodeString(new byte[]{}, 208), 0);

      c.ayL = new k(NativeStringDecoder.decodeString(new byte[]{}, 54), 1);

      c.ayM = new k(NativeStringDecoder.decodeString(new byte[]{}, 172), 0);

      c.ayN = new k(NativeStringDecoder.decodeString(new byte[]{}, 142), 1);

      c.ayO = new r(StringDecodeKt.decodeString(new byte[]{}, 110), "");

      c.ayP = new r(StringDecodeKt.decodeString(new byte[]{}, 52), "");

      // ayQ is built from the decoded string alone, with no literal argument.
      c.ayQ = new n(NativeStringDecoder.decodeString(new byte[]{}, 17));

      // ayR and ayV are the d items constructed with only a decoded string; every other d item
      // here also passes a boolean.
      c.ayR = new com.kwad.sdk.core.config.item.d(NativeStringDecoder.decodeString(new byte[]{}, 255));

      c.ayS = new k(StringDecodeKt.decodeString(new byte[]{}, 166), 1);

      // ayT's literal, 30000, is the largest int passed to a k item here and is well inside int
      // range.
      c.ayT = new k(NativeStringDecoder.decodeString(new byte[]{}, 171), 30000);

      c.ayU = new o(StringDecodeKt.decodeString(new byte[]{}, 213), 0L);

      c.ayV = new com.kwad.sdk.core.config.item.d(StringDecodeKt.decodeString(new byte[]{}, 151));

      c.ayW = new k(NativeStringDecoder.decodeString(new byte[]{}, 26), 0);

      c.ayX = new k(StringDecodeKt.decodeString(new byte[]{}, 245), 0);

      // ayY, like the other two-argument o items, pairs a decoded string with a long literal, here
      // 500L.
      c.ayY = new o(StringDecodeKt.decodeString(new byte[]{}, 130), 500L);

      c.ayZ = new com.kwad.sdk.core.config.item.d(NativeStringDecoder.decodeString(new byte[]{}, 201), false);

      c.aza = new com.kwad.sdk.core.config.item.d(NativeStringDecoder.decodeString(new byte[]{}, 1), false);

      // azb passes null as its second argument, matching awt rather than axH.
      c.azb = new m(NativeStringDecoder.decodeString(new byte[]{}, 190), null);

      c.azc = new k(StringDecodeKt.decodeString(new byte[]{}, 160), 24);

      // azd is the last assignment. Once it completes, the static block has finished and every
      // field above is non-null, unless some code reassigns it afterwards.
      c.azd = new com.kwad.sdk.core.config.item.d(StringDecodeKt.decodeString(new byte[]{}, 186), false);
  }

  /**
   * The body is empty on purpose. In Java, invoking a static method first initializes the class,
   * so calling init() runs the static block exactly once before it returns, while later calls do
   * nothing.
   */
  public static void init() {}
}
