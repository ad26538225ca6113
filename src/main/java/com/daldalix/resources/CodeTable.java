/*
 * Gives a fixed integer code to each letter in each of thirteen blocks of 26, as block*26 plus the
 * letter's alphabet position (A or a is 0, Z or z is 25). The class has only constant fields, and
 * the block number is the trailing number in each name. Taken together, the 326 constants name
 * every integer from 0 through 325 exactly once: blocks 0 to 11 hold all 26 letters, and block 12
 * holds only A to N. A code therefore splits back into its parts with code/26 for the block, whose
 * parity gives the case, and code%26 for the letter. Each initializer is a compile-time constant,
 * so Java copies the value into every class that reads it, and changing a value means recompiling
 * those classes.
 */
package com.daldalix.resources;

// Lowercase letters occupy the even blocks of 26 values, uppercase letters the odd blocks.
public class CodeTable {
    /**
     * Uppercase A has offset 0, so each A constant is the start of its odd block: 1*26 is 26, and
     * the next ones step by 52 (78, 130, 182, 234, 286).
     */
    public static final int UpperASeries1 = 1*26;
    public static final int UpperASeries3 = 3*26;
    public static final int UpperASeries5 = 5*26;
    public static final int UpperASeries7 = 7*26;
    public static final int UpperASeries9 = 9*26;
    /**
     * At 286, this is the first value of block 11, the last block that holds uppercase letters.
     */
    public static final int UpperASeries11 = 11*26;


    /**
     * Uppercase B adds 1 to its block's base; in series 3 that gives 3*26+1 = 79, one above
     * UpperASeries3.
     */
    public static final int UpperBSeries1 = 1*26+1;
    public static final int UpperBSeries3 = 3*26+1;
    public static final int UpperBSeries5 = 5*26+1;
    public static final int UpperBSeries7 = 7*26+1;
    public static final int UpperBSeries9 = 9*26+1;
    public static final int UpperBSeries11 = 11*26+1;

    /**
     * Uppercase C uses offset 2, so series 5 gives 5*26+2 = 132. Within one series the letters sit
     * on consecutive integers.
     */
    public static final int UpperCSeries1 = 1*26+2;
    public static final int UpperCSeries3 = 3*26+2;
    public static final int UpperCSeries5 = 5*26+2;
    public static final int UpperCSeries7 = 7*26+2;
    public static final int UpperCSeries9 = 9*26+2;
    public static final int UpperCSeries11 = 11*26+2;

    /**
     * Uppercase D uses offset 3; for series 7 the block base is 182, so UpperDSeries7 is 185.
     */
    public static final int UpperDSeries1 = 1*26+3;
    public static final int UpperDSeries3 = 3*26+3;
    public static final int UpperDSeries5 = 5*26+3;
    public static final int UpperDSeries7 = 7*26+3;
    public static final int UpperDSeries9 = 9*26+3;
    public static final int UpperDSeries11 = 11*26+3;

    /**
     * Uppercase E uses offset 4. Series 9 gives 9*26+4 = 238, and 238%26 = 4 with 238/26 = 9 (odd)
     * decodes back to uppercase E.
     */
    public static final int UpperESeries1 = 1*26+4;
    public static final int UpperESeries3 = 3*26+4;
    public static final int UpperESeries5 = 5*26+4;
    public static final int UpperESeries7 = 7*26+4;
    public static final int UpperESeries9 = 9*26+4;
    public static final int UpperESeries11 = 11*26+4;

    public static final int UpperFSeries1 = 1*26+5;
    public static final int UpperFSeries3 = 3*26+5;
    public static final int UpperFSeries5 = 5*26+5;
    public static final int UpperFSeries7 = 7*26+5;
    public static final int UpperFSeries9 = 9*26+5;
    public static final int UpperFSeries11 = 11*26+5;

    /**
     * Uppercase G uses offset 6, so series 1 is 32 and series 11 is 292, a spread of five blocks
     * of 52.
     */
    public static final int UpperGSeries1 = 1*26+6;
    public static final int UpperGSeries3 = 3*26+6;
    public static final int UpperGSeries5 = 5*26+6;
    public static final int UpperGSeries7 = 7*26+6;
    public static final int UpperGSeries9 = 9*26+6;
    public static final int UpperGSeries11 = 11*26+6;

    /**
     * Uppercase H uses offset 7. Decoding 241 gives 241/26 = 9 (odd, so uppercase) and 241%26 = 7,
     * which is UpperHSeries9.
     */
    public static final int UpperHSeries1 = 1*26+7;
    public static final int UpperHSeries3 = 3*26+7;
    public static final int UpperHSeries5 = 5*26+7;
    public static final int UpperHSeries7 = 7*26+7;
    public static final int UpperHSeries9 = 9*26+7;
    public static final int UpperHSeries11 = 11*26+7;

    public static final int UpperISeries1 = 1*26+8;
    public static final int UpperISeries3 = 3*26+8;
    public static final int UpperISeries5 = 5*26+8;
    public static final int UpperISeries7 = 7*26+8;
    public static final int UpperISeries9 = 9*26+8;
    public static final int UpperISeries11 = 11*26+8;

    public static final int UpperJSeries1 = 1*26+9;
    public static final int UpperJSeries3 = 3*26+9;
    public static final int UpperJSeries5 = 5*26+9;
    public static final int UpperJSeries7 = 7*26+9;
    public static final int UpperJSeries9 = 9*26+9;
    public static final int UpperJSeries11 = 11*26+9;

    public static final int UpperKSeries1 = 1*26+10;
    public static final int UpperKSeries3 = 3*26+10;
    public static final int UpperKSeries5 = 5*26+10;
    public static final int UpperKSeries7 = 7*26+10;
    public static final int UpperKSeries9 = 9*26+10;
    public static final int UpperKSeries11 = 11*26+10;

    public static final int UpperLSeries1 = 1*26+11;
    public static final int UpperLSeries3 = 3*26+11;
    public static final int UpperLSeries5 = 5*26+11;
    public static final int UpperLSeries7 = 7*26+11;
    public static final int UpperLSeries9 = 9*26+11;
    public static final int UpperLSeries11 = 11*26+11;

    /**
     * Uppercase M uses offset 12, so series 1 is 26+12 = 38, the middle of block 1.
     */
    public static final int UpperMSeries1 = 1*26+12;
    public static final int UpperMSeries3 = 3*26+12;
    public static final int UpperMSeries5 = 5*26+12;
    public static final int UpperMSeries7 = 7*26+12;
    public static final int UpperMSeries9 = 9*26+12;
    public static final int UpperMSeries11 = 11*26+12;

    /**
     * Uppercase N uses offset 13, the last offset that block 12 also holds in lowercase;
     * UpperNSeries11 is 286+13 = 299.
     */
    public static final int UpperNSeries1 = 1*26+13;
    public static final int UpperNSeries3 = 3*26+13;
    public static final int UpperNSeries5 = 5*26+13;
    public static final int UpperNSeries7 = 7*26+13;
    public static final int UpperNSeries9 = 9*26+13;
    public static final int UpperNSeries11 = 11*26+13;

    public static final int UpperOSeries1 = 1*26+14;
    public static final int UpperOSeries3 = 3*26+14;
    public static final int UpperOSeries5 = 5*26+14;
    public static final int UpperOSeries7 = 7*26+14;
    public static final int UpperOSeries9 = 9*26+14;
    public static final int UpperOSeries11 = 11*26+14;

    public static final int UpperPSeries1 = 1*26+15;
    public static final int UpperPSeries3 = 3*26+15;
    public static final int UpperPSeries5 = 5*26+15;
    public static final int UpperPSeries7 = 7*26+15;
    public static final int UpperPSeries9 = 9*26+15;
    public static final int UpperPSeries11 = 11*26+15;

    public static final int UpperQSeries1 = 1*26+16;
    public static final int UpperQSeries3 = 3*26+16;
    public static final int UpperQSeries5 = 5*26+16;
    public static final int UpperQSeries7 = 7*26+16;
    public static final int UpperQSeries9 = 9*26+16;
    public static final int UpperQSeries11 = 11*26+16;

    public static final int UpperRSeries1 = 1*26+17;
    public static final int UpperRSeries3 = 3*26+17;
    public static final int UpperRSeries5 = 5*26+17;
    public static final int UpperRSeries7 = 7*26+17;
    public static final int UpperRSeries9 = 9*26+17;
    public static final int UpperRSeries11 = 11*26+17;

    /**
     * Uppercase S uses offset 18, giving 5*26+18 = 148 in series 5.
     */
    public static final int UpperSSeries1 = 1*26+18;
    public static final int UpperSSeries3 = 3*26+18;
    public static final int UpperSSeries5 = 5*26+18;
    public static final int UpperSSeries7 = 7*26+18;
    public static final int UpperSSeries9 = 9*26+18;
    public static final int UpperSSeries11 = 11*26+18;

    public static final int UpperTSeries1 = 1*26+19;
    public static final int UpperTSeries3 = 3*26+19;
    public static final int UpperTSeries5 = 5*26+19;
    public static final int UpperTSeries7 = 7*26+19;
    public static final int UpperTSeries9 = 9*26+19;
    public static final int UpperTSeries11 = 11*26+19;

    public static final int UpperUSeries1 = 1*26+20;
    public static final int UpperUSeries3 = 3*26+20;
    public static final int UpperUSeries5 = 5*26+20;
    public static final int UpperUSeries7 = 7*26+20;
    public static final int UpperUSeries9 = 9*26+20;
    public static final int UpperUSeries11 = 11*26+20;

    public static final int UpperVSeries1 = 1*26+21;
    public static final int UpperVSeries3 = 3*26+21;
    public static final int UpperVSeries5 = 5*26+21;
    public static final int UpperVSeries7 = 7*26+21;
    public static final int UpperVSeries9 = 9*26+21;
    public static final int UpperVSeries11 = 11*26+21;

    /**
     * Uppercase W uses offset 22; series 3 gives 78+22 = 100.
     */
    public static final int UpperWSeries1 = 1*26+22;
    public static final int UpperWSeries3 = 3*26+22;
    public static final int UpperWSeries5 = 5*26+22;
    public static final int UpperWSeries7 = 7*26+22;
    public static final int UpperWSeries9 = 9*26+22;
    public static final int UpperWSeries11 = 11*26+22;

    public static final int UpperXSeries1 = 1*26+23;
    public static final int UpperXSeries3 = 3*26+23;
    public static final int UpperXSeries5 = 5*26+23;
    public static final int UpperXSeries7 = 7*26+23;
    public static final int UpperXSeries9 = 9*26+23;
    public static final int UpperXSeries11 = 11*26+23;

    public static final int UpperYSeries1 = 1*26+24;
    public static final int UpperYSeries3 = 3*26+24;
    public static final int UpperYSeries5 = 5*26+24;
    public static final int UpperYSeries7 = 7*26+24;
    public static final int UpperYSeries9 = 9*26+24;
    public static final int UpperYSeries11 = 11*26+24;

    /**
     * Uppercase Z uses offset 25, the top of each block. UpperZSeries1 is 51, one below
     * LowerASeries2 at 52, so case changes at each multiple of 26.
     */
    public static final int UpperZSeries1 = 1*26+25;
    public static final int UpperZSeries3 = 3*26+25;
    public static final int UpperZSeries5 = 5*26+25;
    public static final int UpperZSeries7 = 7*26+25;
    public static final int UpperZSeries9 = 9*26+25;
    /**
     * At 11*26+25 = 311, this is the largest uppercase code. Every code above it falls in block
     * 12, which is lowercase.
     */
    public static final int UpperZSeries11 = 11*26+25;

    /**
     * Block 0 has base 0, so the lowercase series-0 constants are just the alphabet positions 0
     * through 25, written without a multiplier.
     */
    public static final int LowerASeries0 = 0;
    public static final int LowerASeries2 = 2*26;
    public static final int LowerASeries4 = 4*26;
    public static final int LowerASeries6 = 6*26;
    public static final int LowerASeries8 = 8*26;
    public static final int LowerASeries10 = 10*26;
    /**
     * At 312, this opens block 12. Only lowercase A through N reach this block, so it holds just
     * the values 312 to 325.
     */
    public static final int LowerASeries12 = 12*26;


    /**
     * Lowercase B uses offset 1. In series 0 that gives 1, and UpperBSeries1 sits exactly one
     * block higher at 27.
     */
    public static final int LowerBSeries0 = 0+1;
    public static final int LowerBSeries2 = 2*26+1;
    public static final int LowerBSeries4 = 4*26+1;
    public static final int LowerBSeries6 = 6*26+1;
    public static final int LowerBSeries8 = 8*26+1;
    public static final int LowerBSeries10 = 10*26+1;
    public static final int LowerBSeries12 = 12*26+1;

    /**
     * Lowercase C uses offset 2; series 12 gives 312+2 = 314.
     */
    public static final int LowerCSeries0 = 0+2;
    public static final int LowerCSeries2 = 2*26+2;
    public static final int LowerCSeries4 = 4*26+2;
    public static final int LowerCSeries6 = 6*26+2;
    public static final int LowerCSeries8 = 8*26+2;
    public static final int LowerCSeries10 = 10*26+2;
    public static final int LowerCSeries12 = 12*26+2;

    public static final int LowerDSeries0 = 0+3;
    public static final int LowerDSeries2 = 2*26+3;
    public static final int LowerDSeries4 = 4*26+3;
    public static final int LowerDSeries6 = 6*26+3;
    public static final int LowerDSeries8 = 8*26+3;
    public static final int LowerDSeries10 = 10*26+3;
    public static final int LowerDSeries12 = 12*26+3;

    /**
     * Lowercase E uses offset 4, so LowerESeries12 is 316. That is above UpperZSeries11 (311), yet
     * its block 12 is even, so decoding still reads it as lowercase.
     */
    public static final int LowerESeries0 = 0+4;
    public static final int LowerESeries2 = 2*26+4;
    public static final int LowerESeries4 = 4*26+4;
    public static final int LowerESeries6 = 6*26+4;
    public static final int LowerESeries8 = 8*26+4;
    public static final int LowerESeries10 = 10*26+4;
    public static final int LowerESeries12 = 12*26+4;

    public static final int LowerFSeries0 = 0+5;
    public static final int LowerFSeries2 = 2*26+5;
    public static final int LowerFSeries4 = 4*26+5;
    public static final int LowerFSeries6 = 6*26+5;
    public static final int LowerFSeries8 = 8*26+5;
    public static final int LowerFSeries10 = 10*26+5;
    public static final int LowerFSeries12 = 12*26+5;

    public static final int LowerGSeries0 = 0+6;
    public static final int LowerGSeries2 = 2*26+6;
    public static final int LowerGSeries4 = 4*26+6;
    public static final int LowerGSeries6 = 6*26+6;
    public static final int LowerGSeries8 = 8*26+6;
    public static final int LowerGSeries10 = 10*26+6;
    public static final int LowerGSeries12 = 12*26+6;

    public static final int LowerHSeries0 = 0+7;
    public static final int LowerHSeries2 = 2*26+7;
    public static final int LowerHSeries4 = 4*26+7;
    public static final int LowerHSeries6 = 6*26+7;
    public static final int LowerHSeries8 = 8*26+7;
    public static final int LowerHSeries10 = 10*26+7;
    public static final int LowerHSeries12 = 12*26+7;

    public static final int LowerISeries0 = 0+8;
    public static final int LowerISeries2 = 2*26+8;
    public static final int LowerISeries4 = 4*26+8;
    public static final int LowerISeries6 = 6*26+8;
    public static final int LowerISeries8 = 8*26+8;
    public static final int LowerISeries10 = 10*26+8;
    public static final int LowerISeries12 = 12*26+8;

    public static final int LowerJSeries0 = 0+9;
    public static final int LowerJSeries2 = 2*26+9;
    public static final int LowerJSeries4 = 4*26+9;
    public static final int LowerJSeries6 = 6*26+9;
    public static final int LowerJSeries8 = 8*26+9;
    public static final int LowerJSeries10 = 10*26+9;
    public static final int LowerJSeries12 = 12*26+9;

    public static final int LowerKSeries0 = 0+10;
    public static final int LowerKSeries2 = 2*26+10;
    public static final int LowerKSeries4 = 4*26+10;
    public static final int LowerKSeries6 = 6*26+10;
    public static final int LowerKSeries8 = 8*26+10;
    public static final int LowerKSeries10 = 10*26+10;
    public static final int LowerKSeries12 = 12*26+10;

    public static final int LowerLSeries0 = 0+11;
    public static final int LowerLSeries2 = 2*26+11;
    public static final int LowerLSeries4 = 4*26+11;
    public static final int LowerLSeries6 = 6*26+11;
    public static final int LowerLSeries8 = 8*26+11;
    public static final int LowerLSeries10 = 10*26+11;
    public static final int LowerLSeries12 = 12*26+11;

    /**
     * Lowercase M uses offset 12; series 8 gives 208+12 = 220.
     */
    public static final int LowerMSeries0 = 0+12;
    public static final int LowerMSeries2 = 2*26+12;
    public static final int LowerMSeries4 = 4*26+12;
    public static final int LowerMSeries6 = 6*26+12;
    public static final int LowerMSeries8 = 8*26+12;
    public static final int LowerMSeries10 = 10*26+12;
    public static final int LowerMSeries12 = 12*26+12;

    /**
     * Lowercase N uses offset 13 and is the last letter with a series-12 constant.
     */
    public static final int LowerNSeries0 = 0+13;
    public static final int LowerNSeries2 = 2*26+13;
    public static final int LowerNSeries4 = 4*26+13;
    public static final int LowerNSeries6 = 6*26+13;
    public static final int LowerNSeries8 = 8*26+13;
    public static final int LowerNSeries10 = 10*26+13;
    /**
     * At 12*26+13 = 325, this is the largest code in the table. Anything that sizes an array by
     * code must allow 326 entries.
     */
    public static final int LowerNSeries12 = 12*26+13;

    /**
     * From lowercase O through Z the series run 0, 2, 4, 6, 8 and 10, six per letter instead of
     * seven, so block 12 holds no value from 326 to 337.
     */
    public static final int LowerOSeries0 = 0+14;
    public static final int LowerOSeries2 = 2*26+14;
    public static final int LowerOSeries4 = 4*26+14;
    public static final int LowerOSeries6 = 6*26+14;
    public static final int LowerOSeries8 = 8*26+14;
    /**
     * LowerOSeries10 is 260+14 = 274, the highest lowercase O code.
     */
    public static final int LowerOSeries10 = 10*26+14;

    public static final int LowerPSeries0 = 0+15;
    public static final int LowerPSeries2 = 2*26+15;
    public static final int LowerPSeries4 = 4*26+15;
    public static final int LowerPSeries6 = 6*26+15;
    public static final int LowerPSeries8 = 8*26+15;
    public static final int LowerPSeries10 = 10*26+15;

    public static final int LowerQSeries0 = 0+16;
    public static final int LowerQSeries2 = 2*26+16;
    public static final int LowerQSeries4 = 4*26+16;
    public static final int LowerQSeries6 = 6*26+16;
    public static final int LowerQSeries8 = 8*26+16;
    public static final int LowerQSeries10 = 10*26+16;

    /**
     * Lowercase R uses offset 17, so series 4 gives 104+17 = 121.
     */
    public static final int LowerRSeries0 = 0+17;
    public static final int LowerRSeries2 = 2*26+17;
    public static final int LowerRSeries4 = 4*26+17;
    public static final int LowerRSeries6 = 6*26+17;
    public static final int LowerRSeries8 = 8*26+17;
    public static final int LowerRSeries10 = 10*26+17;

    public static final int LowerSSeries0 = 0+18;
    public static final int LowerSSeries2 = 2*26+18;
    public static final int LowerSSeries4 = 4*26+18;
    public static final int LowerSSeries6 = 6*26+18;
    public static final int LowerSSeries8 = 8*26+18;
    public static final int LowerSSeries10 = 10*26+18;

    /**
     * Lowercase T uses offset 19; series 2 gives 52+19 = 71, and UpperTSeries3 follows one block
     * later at 97.
     */
    public static final int LowerTSeries0 = 0+19;
    public static final int LowerTSeries2 = 2*26+19;
    public static final int LowerTSeries4 = 4*26+19;
    public static final int LowerTSeries6 = 6*26+19;
    public static final int LowerTSeries8 = 8*26+19;
    public static final int LowerTSeries10 = 10*26+19;

    public static final int LowerUSeries0 = 0+20;
    public static final int LowerUSeries2 = 2*26+20;
    public static final int LowerUSeries4 = 4*26+20;
    public static final int LowerUSeries6 = 6*26+20;
    public static final int LowerUSeries8 = 8*26+20;
    public static final int LowerUSeries10 = 10*26+20;

    /**
     * Lowercase V uses offset 21, giving 21 in series 0 and 281 in series 10.
     */
    public static final int LowerVSeries0 = 0+21;
    public static final int LowerVSeries2 = 2*26+21;
    public static final int LowerVSeries4 = 4*26+21;
    public static final int LowerVSeries6 = 6*26+21;
    public static final int LowerVSeries8 = 8*26+21;
    public static final int LowerVSeries10 = 10*26+21;

    public static final int LowerWSeries0 = 0+22;
    public static final int LowerWSeries2 = 2*26+22;
    public static final int LowerWSeries4 = 4*26+22;
    public static final int LowerWSeries6 = 6*26+22;
    public static final int LowerWSeries8 = 8*26+22;
    public static final int LowerWSeries10 = 10*26+22;

    public static final int LowerXSeries0 = 0+23;
    public static final int LowerXSeries2 = 2*26+23;
    public static final int LowerXSeries4 = 4*26+23;
    public static final int LowerXSeries6 = 6*26+23;
    public static final int LowerXSeries8 = 8*26+23;
    public static final int LowerXSeries10 = 10*26+23;

    /**
     * Lowercase Y uses offset 24; series 8 gives 208+24 = 232.
     */
    public static final int LowerYSeries0 = 0+24;
    public static final int LowerYSeries2 = 2*26+24;
    public static final int LowerYSeries4 = 4*26+24;
    public static final int LowerYSeries6 = 6*26+24;
    public static final int LowerYSeries8 = 8*26+24;
    public static final int LowerYSeries10 = 10*26+24;

    /**
     * Lowercase Z uses offset 25, so LowerZSeries0 is 25, directly below UpperASeries1 at 26.
     */
    public static final int LowerZSeries0 = 0+25;
    public static final int LowerZSeries2 = 2*26+25;
    public static final int LowerZSeries4 = 4*26+25;
    public static final int LowerZSeries6 = 6*26+25;
    public static final int LowerZSeries8 = 8*26+25;
    /**
     * At 10*26+25 = 285, this is the last value of block 10. The next code, 286, belongs to
     * UpperASeries11.
     */
    public static final int LowerZSeries10 = 10*26+25;
}
