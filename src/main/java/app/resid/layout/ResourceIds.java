/*
 * Defines 250 int constants and 135 int arrays as public static final fields, and sets every one
 * of them in a single static initializer. The whole table therefore exists from the first time the
 * class is initialized, and no code shown here changes it afterwards. Each array is a list of
 * positive int ids in strictly ascending order. Each constant is a small number from 0 to 66, read
 * as a zero-based position into one of those arrays. A caller picks an array and then uses a
 * constant to select one slot, but nothing in this class records which constant goes with which
 * array. Keeping the element order of every array intact is therefore what keeps existing
 * constants pointing at the right values.
 */
package app.resid.layout;

/**
 * Styleable attribute tables: int arrays of attribute resource ids and the
 * int constants that index into them.
 */
public abstract class ResourceIds{
    /**
     * The uppercase single-letter constants A through R hold the consecutive values 3 to 20, so
     * CONST_A is 3 and CONST_R is 20. There is no CONST_S, CONST_T or CONST_U, and V through Z
     * restart at 0. All values are set in the static initializer rather than at the declaration,
     * so under Java rules none of these fields is a compile-time constant. Other classes read them
     * at run time, they cannot serve as switch case labels, and reading one first triggers
     * initialization of this class.
     */
    public static final int CONST_A;
    /**
     * The suffix-0 constants form several runs. From CONST_a0 (5) through CONST_z0 (30) and on
     * through CONST_G0 (37) the value rises by one per letter. It then jumps to 39 at CONST_H0, so
     * no constant in that run holds 38, and the run ends at CONST_J0 = 41. A separate run restarts
     * at CONST_L0 = 0 and climbs to CONST_R0 = 6, and the short runs U0, V0 and X0, Y0, Z0 restart
     * at 0 again. A value therefore names a slot only once its paired array is known.
     */
    public static final int CONST_A0;
    /**
     * The suffix-1 constants come in small groups that each start at 0: A1 and B1 are 0 and 1; F1,
     * G1 and H1 are 0, 1 and 2; o1 through s1 are 0, 2, 3, 4 and 5, skipping 1; u1 and v1 are 0
     * and 1; y1 is 0. Equal values such as A1, F1, o1, u1 and y1, all 0, carry no link between
     * those fields. Each one selects the first element of whichever array it is used with.
     */
    public static final int CONST_A1;
    /**
     * The suffix-2 constants restart at 0 several times. In the longest run, f2 = 0 climbs one per
     * letter to v2 = 16, then w2 jumps to 19 and x2 is 20, so no constant in that run holds 17 or
     * 18. In the D2 to K2 run, G2 = 4 is followed by H2 = 6, skipping 5. These gaps are part of
     * the existing numbering. Inserting an element into a paired array would move every constant
     * at or past the insertion point up by one and leave each gap where it was.
     */
    public static final int CONST_A2;
    /**
     * The suffix-5 constants form one unbroken run: lowercase a5 = 5 through z5 = 30, then
     * uppercase A5 = 31 through Z5 = 56, one step per letter. Over 52 letters this gives 5 + 51 =
     * 56 for Z5. The suffix-6 constants a6 to h6 continue at 59 to 66, leaving 57 and 58 unused,
     * while j6, k6 and l6 start over at 0, 1 and 2.
     */
    public static final int CONST_A5;
    public static final int CONST_B;
    public static final int CONST_B0;
    public static final int CONST_B1;
    public static final int CONST_B2;
    public static final int CONST_B5;
    public static final int CONST_C;
    public static final int CONST_C0;
    public static final int CONST_C5;
    public static final int CONST_D;
    public static final int CONST_D0;
    public static final int CONST_D2;
    public static final int CONST_D5;
    public static final int CONST_E;
    public static final int CONST_E0;
    public static final int CONST_E2;
    public static final int CONST_E5;
    public static final int CONST_F;
    public static final int CONST_F0;
    public static final int CONST_F1;
    public static final int CONST_F2;
    /**
     * The suffix-4 constants start at F4 = 0 and rise by one to P4 = 10, then step by two: Q4 is
     * 12 and R4 is 14, so 11 and 13 are not held in this run. T4 stands alone at 0, V4 to Z4 take
     * 0 to 4, a4 to i4 restart at 1 and reach 9, and n4 to u4 run 0 to 7.
     */
    public static final int CONST_F4;
    public static final int CONST_F5;
    public static final int CONST_G;
    public static final int CONST_G0;
    public static final int CONST_G1;
    public static final int CONST_G2;
    public static final int CONST_G4;
    public static final int CONST_G5;
    public static final int CONST_H;
    public static final int CONST_H0;
    public static final int CONST_H1;
    public static final int CONST_H2;
    public static final int CONST_H4;
    public static final int CONST_H5;
    public static final int CONST_I;
    public static final int CONST_I0;
    public static final int CONST_I2;
    public static final int CONST_I4;
    public static final int CONST_I5;
    public static final int CONST_J;
    public static final int CONST_J0;
    public static final int CONST_J2;
    public static final int CONST_J4;
    public static final int CONST_J5;
    public static final int CONST_K;
    public static final int CONST_K2;
    public static final int CONST_K4;
    public static final int CONST_K5;
    public static final int CONST_L;
    public static final int CONST_L0;
    public static final int CONST_L4;
    public static final int CONST_L5;
    public static final int CONST_M;
    public static final int CONST_M0;
    public static final int CONST_M2;
    public static final int CONST_M4;
    public static final int CONST_M5;
    public static final int CONST_N;
    public static final int CONST_N0;
    public static final int CONST_N2;
    public static final int CONST_N4;
    public static final int CONST_N5;
    public static final int CONST_O;
    public static final int CONST_O0;
    public static final int CONST_O2;
    public static final int CONST_O4;
    public static final int CONST_O5;
    public static final int CONST_P;
    public static final int CONST_P0;
    public static final int CONST_P2;
    public static final int CONST_P4;
    public static final int CONST_P5;
    public static final int CONST_Q;
    public static final int CONST_Q0;
    public static final int CONST_Q2;
    /**
     * The suffix-3 constants start at 0 in each group. Q3, W3 and Z3 are each 0 on their own; d3
     * and e3 are 0 and 1; g3 and h3 are 0 and 1; j3 to l3 and n3 to p3 are each 0 to 2; s3 to w3
     * are 0 to 4. CONST_a3 is the exception: it holds 2, and no suffix-3 constant beside it holds
     * 0 or 1.
     */
    public static final int CONST_Q3;
    public static final int CONST_Q4;
    public static final int CONST_Q5;
    public static final int CONST_R;
    public static final int CONST_R0;
    public static final int CONST_R2;
    public static final int CONST_R4;
    public static final int CONST_R5;
    public static final int CONST_S2;
    public static final int CONST_S5;
    public static final int CONST_T2;
    public static final int CONST_T4;
    public static final int CONST_T5;
    public static final int CONST_U0;
    public static final int CONST_U2;
    public static final int CONST_U5;
    public static final int CONST_V;
    public static final int CONST_V0;
    public static final int CONST_V2;
    public static final int CONST_V4;
    public static final int CONST_V5;
    public static final int CONST_W;
    public static final int CONST_W3;
    public static final int CONST_W4;
    public static final int CONST_W5;
    public static final int CONST_X;
    public static final int CONST_X0;
    public static final int CONST_X4;
    public static final int CONST_X5;
    public static final int CONST_Y;
    public static final int CONST_Y0;
    public static final int CONST_Y2;
    public static final int CONST_Y4;
    public static final int CONST_Y5;
    public static final int CONST_Z;
    public static final int CONST_Z0;
    public static final int CONST_Z2;
    public static final int CONST_Z3;
    public static final int CONST_Z4;
    public static final int CONST_Z5;
    public static final int CONST_a0;
    public static final int CONST_a3;
    public static final int CONST_a4;
    public static final int CONST_a5;
    public static final int CONST_a6;
    public static final int CONST_b0;
    public static final int CONST_b2;
    public static final int CONST_b4;
    public static final int CONST_b5;
    public static final int CONST_b6;
    public static final int CONST_c0;
    public static final int CONST_c2;
    public static final int CONST_c4;
    public static final int CONST_c5;
    public static final int CONST_c6;
    public static final int CONST_d0;
    public static final int CONST_d2;
    public static final int CONST_d3;
    public static final int CONST_d4;
    public static final int CONST_d5;
    public static final int CONST_d6;
    public static final int CONST_e0;
    public static final int CONST_e3;
    public static final int CONST_e4;
    public static final int CONST_e5;
    public static final int CONST_e6;
    public static final int CONST_f0;
    public static final int CONST_f2;
    public static final int CONST_f4;
    public static final int CONST_f5;
    public static final int CONST_f6;
    public static final int CONST_g0;
    public static final int CONST_g2;
    public static final int CONST_g3;
    public static final int CONST_g4;
    public static final int CONST_g5;
    public static final int CONST_g6;
    public static final int CONST_h0;
    public static final int CONST_h2;
    public static final int CONST_h3;
    public static final int CONST_h4;
    public static final int CONST_h5;
    public static final int CONST_h6;
    public static final int CONST_i0;
    public static final int CONST_i2;
    public static final int CONST_i4;
    public static final int CONST_i5;
    public static final int CONST_j0;
    public static final int CONST_j2;
    public static final int CONST_j3;
    public static final int CONST_j5;
    public static final int CONST_j6;
    public static final int CONST_k0;
    public static final int CONST_k2;
    public static final int CONST_k3;
    public static final int CONST_k5;
    public static final int CONST_k6;
    public static final int CONST_l0;
    public static final int CONST_l2;
    public static final int CONST_l3;
    public static final int CONST_l5;
    public static final int CONST_l6;
    public static final int CONST_m0;
    public static final int CONST_m2;
    public static final int CONST_m5;
    public static final int CONST_n0;
    public static final int CONST_n2;
    public static final int CONST_n3;
    public static final int CONST_n4;
    public static final int CONST_n5;
    public static final int CONST_o0;
    public static final int CONST_o1;
    public static final int CONST_o2;
    public static final int CONST_o3;
    public static final int CONST_o4;
    public static final int CONST_o5;
    public static final int CONST_p0;
    public static final int CONST_p1;
    public static final int CONST_p2;
    public static final int CONST_p3;
    public static final int CONST_p4;
    public static final int CONST_p5;
    public static final int CONST_q0;
    public static final int CONST_q1;
    public static final int CONST_q2;
    public static final int CONST_q4;
    public static final int CONST_q5;
    public static final int CONST_r0;
    public static final int CONST_r1;
    public static final int CONST_r2;
    public static final int CONST_r4;
    public static final int CONST_r5;
    public static final int CONST_s0;
    public static final int CONST_s1;
    public static final int CONST_s2;
    public static final int CONST_s3;
    public static final int CONST_s4;
    public static final int CONST_s5;
    public static final int CONST_t0;
    public static final int CONST_t2;
    public static final int CONST_t3;
    public static final int CONST_t4;
    public static final int CONST_t5;
    public static final int CONST_u0;
    public static final int CONST_u1;
    public static final int CONST_u2;
    public static final int CONST_u3;
    public static final int CONST_u4;
    public static final int CONST_u5;
    public static final int CONST_v0;
    public static final int CONST_v1;
    public static final int CONST_v2;
    public static final int CONST_v3;
    public static final int CONST_v5;
    public static final int CONST_w0;
    public static final int CONST_w2;
    public static final int CONST_w3;
    public static final int CONST_w5;
    public static final int CONST_x;
    public static final int CONST_x0;
    public static final int CONST_x2;
    public static final int CONST_x5;
    public static final int CONST_y;
    public static final int CONST_y0;
    public static final int CONST_y1;
    public static final int CONST_y5;
    public static final int CONST_z;
    public static final int CONST_z0;
    public static final int CONST_z2;
    public static final int CONST_z5;
    /**
     * All 135 array fields are final, which fixes the reference but not the elements. Every reader
     * shares the same array object, so a write to any element is seen by all of them. Lowercase
     * names a to w come first, then S, T and U, then names with a digit. The order of declaration
     * matches the order of assignment in the static initializer and has no effect on any value.
     */
    public static final int[] ARRAY_a;
    public static final int[] ARRAY_b;
    public static final int[] ARRAY_c;
    public static final int[] ARRAY_d;
    public static final int[] ARRAY_e;
    public static final int[] ARRAY_f;
    public static final int[] ARRAY_g;
    public static final int[] ARRAY_h;
    public static final int[] ARRAY_i;
    public static final int[] ARRAY_j;
    public static final int[] ARRAY_k;
    public static final int[] ARRAY_l;
    public static final int[] ARRAY_m;
    public static final int[] ARRAY_n;
    public static final int[] ARRAY_o;
    public static final int[] ARRAY_p;
    public static final int[] ARRAY_q;
    public static final int[] ARRAY_r;
    public static final int[] ARRAY_s;
    public static final int[] ARRAY_t;
    public static final int[] ARRAY_u;
    public static final int[] ARRAY_v;
    public static final int[] ARRAY_w;
    public static final int[] ARRAY_S;
    public static final int[] ARRAY_T;
    public static final int[] ARRAY_U;
    public static final int[] ARRAY_K0;
    public static final int[] ARRAY_S0;
    public static final int[] ARRAY_T0;
    public static final int[] ARRAY_W0;
    public static final int[] ARRAY_a1;
    public static final int[] ARRAY_b1;
    public static final int[] ARRAY_c1;
    public static final int[] ARRAY_d1;
    public static final int[] ARRAY_e1;
    public static final int[] ARRAY_f1;
    public static final int[] ARRAY_g1;
    public static final int[] ARRAY_h1;
    public static final int[] ARRAY_i1;
    public static final int[] ARRAY_j1;
    public static final int[] ARRAY_k1;
    public static final int[] ARRAY_l1;
    public static final int[] ARRAY_m1;
    public static final int[] ARRAY_n1;
    public static final int[] ARRAY_t1;
    public static final int[] ARRAY_w1;
    public static final int[] ARRAY_x1;
    public static final int[] ARRAY_z1;
    public static final int[] ARRAY_C1;
    public static final int[] ARRAY_D1;
    public static final int[] ARRAY_E1;
    public static final int[] ARRAY_I1;
    public static final int[] ARRAY_J1;
    public static final int[] ARRAY_K1;
    public static final int[] ARRAY_L1;
    public static final int[] ARRAY_M1;
    public static final int[] ARRAY_N1;
    public static final int[] ARRAY_O1;
    public static final int[] ARRAY_P1;
    public static final int[] ARRAY_Q1;
    public static final int[] ARRAY_R1;
    public static final int[] ARRAY_S1;
    public static final int[] ARRAY_T1;
    public static final int[] ARRAY_U1;
    public static final int[] ARRAY_V1;
    public static final int[] ARRAY_W1;
    public static final int[] ARRAY_X1;
    public static final int[] ARRAY_Y1;
    public static final int[] ARRAY_Z1;
    public static final int[] ARRAY_a2;
    public static final int[] ARRAY_e2;
    public static final int[] ARRAY_y2;
    public static final int[] ARRAY_C2;
    public static final int[] ARRAY_L2;
    public static final int[] ARRAY_W2;
    public static final int[] ARRAY_X2;
    public static final int[] ARRAY_b3;
    public static final int[] ARRAY_c3;
    public static final int[] ARRAY_f3;
    public static final int[] ARRAY_i3;
    public static final int[] ARRAY_m3;
    public static final int[] ARRAY_q3;
    public static final int[] ARRAY_r3;
    public static final int[] ARRAY_x3;
    public static final int[] ARRAY_y3;
    public static final int[] ARRAY_z3;
    public static final int[] ARRAY_A3;
    public static final int[] ARRAY_B3;
    public static final int[] ARRAY_C3;
    public static final int[] ARRAY_D3;
    public static final int[] ARRAY_E3;
    public static final int[] ARRAY_F3;
    public static final int[] ARRAY_G3;
    public static final int[] ARRAY_H3;
    public static final int[] ARRAY_I3;
    public static final int[] ARRAY_J3;
    public static final int[] ARRAY_K3;
    public static final int[] ARRAY_L3;
    public static final int[] ARRAY_M3;
    public static final int[] ARRAY_N3;
    public static final int[] ARRAY_O3;
    public static final int[] ARRAY_P3;
    public static final int[] ARRAY_R3;
    public static final int[] ARRAY_S3;
    public static final int[] ARRAY_T3;
    public static final int[] ARRAY_U3;
    public static final int[] ARRAY_V3;
    public static final int[] ARRAY_X3;
    public static final int[] ARRAY_Y3;
    public static final int[] ARRAY_j4;
    public static final int[] ARRAY_k4;
    public static final int[] ARRAY_l4;
    public static final int[] ARRAY_m4;
    public static final int[] ARRAY_v4;
    public static final int[] ARRAY_w4;
    public static final int[] ARRAY_x4;
    public static final int[] ARRAY_y4;
    public static final int[] ARRAY_z4;
    public static final int[] ARRAY_A4;
    public static final int[] ARRAY_B4;
    public static final int[] ARRAY_C4;
    public static final int[] ARRAY_D4;
    public static final int[] ARRAY_E4;
    public static final int[] ARRAY_S4;
    public static final int[] ARRAY_U4;
    public static final int[] ARRAY_i6;
    public static final int[] ARRAY_m6;
    public static final int[] ARRAY_n6;
    public static final int[] ARRAY_o6;
    public static final int[] ARRAY_p6;
    public static final int[] ARRAY_q6;
    public static final int[] ARRAY_r6;
    public static final int[] ARRAY_s6;
    public static final int[] ARRAY_t6;
    public static final int[] ARRAY_u6;
    static{
        // The static initializer runs once, when the class is first initialized. Java requires
        // each blank final field declared above to be assigned exactly once inside it, so dropping
        // an assignment or adding a second one fails to compile. Constants are assigned first and
        // arrays after them. No assignment reads another field, so reordering the assignments
        // would not change any value.
        CONST_A=3;
        // Assignments are interleaved by letter (A, A0, A1, A2, A5, then B and so on), so
        // neighbouring lines belong to different runs. CONST_A0 = 31 continues the suffix-0 run
        // straight on from z0 = 30.
        CONST_A0=31;
        CONST_A1=0;
        CONST_A2=1;
        // CONST_A5 also holds 31. From letter a (5) through letter G (37), every suffix-0 constant
        // and its suffix-5 counterpart hold the same number.
        CONST_A5=31;
        CONST_B=4;
        CONST_B0=32;
        CONST_B1=1;
        CONST_B2=2;
        CONST_B5=32;
        CONST_C=5;
        CONST_C0=33;
        CONST_C5=33;
        CONST_D=6;
        CONST_D0=34;
        CONST_D2=1;
        CONST_D5=34;
        CONST_E=7;
        CONST_E0=35;
        CONST_E2=2;
        CONST_E5=35;
        CONST_F=8;
        CONST_F0=36;
        CONST_F1=0;
        CONST_F2=3;
        CONST_F4=0;
        CONST_F5=36;
        CONST_G=9;
        CONST_G0=37;
        CONST_G1=1;
        CONST_G2=4;
        CONST_G4=1;
        CONST_G5=37;
        CONST_H=10;
        // CONST_H0 is 39, not 38. G0 just above is 37, so this run skips 38, and I0 and J0 follow
        // at 40 and 41. The suffix-5 run has no such gap, so from H onward each suffix-0 value is
        // one above its suffix-5 counterpart: H0 = 39 against H5 = 38, and J0 = 41 against J5 =
        // 40.
        CONST_H0=39;
        CONST_H1=2;
        // G2 above is 4 and H2 is 6, so this run assigns 5 to no constant; I2, J2 and K2 continue
        // at 7, 8 and 9.
        CONST_H2=6;
        CONST_H4=2;
        CONST_H5=38;
        CONST_I=11;
        CONST_I0=40;
        CONST_I2=7;
        CONST_I4=3;
        CONST_I5=39;
        CONST_J=12;
        CONST_J0=41;
        CONST_J2=8;
        CONST_J4=4;
        CONST_J5=40;
        CONST_K=13;
        CONST_K2=9;
        CONST_K4=5;
        CONST_K5=41;
        CONST_L=14;
        // From CONST_L0 the suffix-0 values restart at 0 and rise to R0 = 6. The earlier run ended
        // at J0 = 41, and there is no CONST_K0 int field, since K0 names an array.
        CONST_L0=0;
        CONST_L4=6;
        CONST_L5=42;
        CONST_M=15;
        CONST_M0=1;
        // The suffix-2 values restart at 0 here for M2 through V2, running 0 to 9. The previous
        // run, D2 to K2, also ended at 9, but two runs ending on the same number are not tied to
        // the same array by anything in this class.
        CONST_M2=0;
        CONST_M4=7;
        CONST_M5=43;
        CONST_N=16;
        CONST_N0=2;
        CONST_N2=1;
        CONST_N4=8;
        CONST_N5=44;
        CONST_O=17;
        CONST_O0=3;
        CONST_O2=2;
        CONST_O4=9;
        CONST_O5=45;
        CONST_P=18;
        CONST_P0=4;
        CONST_P2=3;
        CONST_P4=10;
        CONST_P5=46;
        CONST_Q=19;
        CONST_Q0=5;
        CONST_Q2=4;
        CONST_Q3=0;
        // P4 above is 10, Q4 is 12 and R4 below is 14, so the suffix-4 run that began at F4 = 0
        // skips 11 and 13.
        CONST_Q4=12;
        CONST_Q5=47;
        CONST_R=20;
        CONST_R0=6;
        CONST_R2=5;
        CONST_R4=14;
        CONST_R5=48;
        CONST_S2=6;
        CONST_S5=49;
        CONST_T2=7;
        CONST_T4=0;
        CONST_T5=50;
        CONST_U0=0;
        CONST_U2=8;
        CONST_U5=51;
        // The single-letter uppercase constants restart here. R was 20, and V, W, X, Y and Z take
        // 0 to 4. V4 to Z4 repeat those same five numbers, and the lowercase suffix-4 run then
        // restarts at a4 = 1. Equal numbers across these names do not tie the fields together.
        CONST_V=0;
        CONST_V0=1;
        CONST_V2=9;
        CONST_V4=0;
        CONST_V5=52;
        CONST_W=1;
        CONST_W3=0;
        CONST_W4=1;
        CONST_W5=53;
        CONST_X=2;
        CONST_X0=0;
        CONST_X4=2;
        CONST_X5=54;
        CONST_Y=3;
        CONST_Y0=1;
        CONST_Y2=0;
        CONST_Y4=3;
        CONST_Y5=55;
        CONST_Z=4;
        CONST_Z0=2;
        CONST_Z2=1;
        CONST_Z3=0;
        CONST_Z4=4;
        CONST_Z5=56;
        CONST_a0=5;
        // CONST_a3 is 2, while no suffix-3 constant next to it holds 0 or 1. The next suffix-3
        // group starts at d3 = 0 below.
        CONST_a3=2;
        CONST_a4=1;
        CONST_a5=5;
        // CONST_a6 opens the suffix-6 run at 59, two above Z5 = 56, so no constant holds 57 or 58.
        // The run reaches h6 = 66, the largest value of any constant here. An index of 66 is valid
        // only in an array of at least 67 elements, and six arrays in this class are that long.
        CONST_a6=59;
        CONST_b0=6;
        CONST_b2=0;
        CONST_b4=2;
        CONST_b5=6;
        CONST_b6=60;
        CONST_c0=7;
        CONST_c2=1;
        CONST_c4=3;
        CONST_c5=7;
        CONST_c6=61;
        CONST_d0=8;
        CONST_d2=2;
        CONST_d3=0;
        CONST_d4=4;
        CONST_d5=8;
        CONST_d6=62;
        CONST_e0=9;
        CONST_e3=1;
        CONST_e4=5;
        CONST_e5=9;
        CONST_e6=63;
        CONST_f0=10;
        CONST_f2=0;
        CONST_f4=6;
        CONST_f5=10;
        CONST_f6=64;
        CONST_g0=11;
        CONST_g2=1;
        CONST_g3=0;
        CONST_g4=7;
        CONST_g5=11;
        CONST_g6=65;
        CONST_h0=12;
        CONST_h2=2;
        CONST_h3=1;
        CONST_h4=8;
        CONST_h5=12;
        CONST_h6=66;
        CONST_i0=13;
        CONST_i2=3;
        CONST_i4=9;
        CONST_i5=13;
        CONST_j0=14;
        CONST_j2=4;
        CONST_j3=0;
        CONST_j5=14;
        // After h6 = 66 the suffix-6 values drop back to 0: j6, k6 and l6 hold 0, 1 and 2, which
        // are valid indices even into a three-element array.
        CONST_j6=0;
        CONST_k0=15;
        CONST_k2=5;
        CONST_k3=1;
        CONST_k5=15;
        CONST_k6=1;
        CONST_l0=16;
        CONST_l2=6;
        CONST_l3=2;
        CONST_l5=16;
        CONST_l6=2;
        CONST_m0=17;
        CONST_m2=7;
        CONST_m5=17;
        CONST_n0=18;
        CONST_n2=8;
        CONST_n3=0;
        // The lowercase suffix-4 run a4 to i4 (1 to 9) ends at i4, and a new one starts here at n4
        // = 0 and reaches u4 = 7.
        CONST_n4=0;
        CONST_n5=18;
        CONST_o0=19;
        CONST_o1=0;
        CONST_o2=9;
        CONST_o3=1;
        CONST_o4=1;
        CONST_o5=19;
        CONST_p0=20;
        // o1 above is 0 and p1 is 2, so this suffix-1 group skips 1; q1, r1 and s1 continue at 3,
        // 4 and 5.
        CONST_p1=2;
        CONST_p2=10;
        CONST_p3=2;
        CONST_p4=2;
        CONST_p5=20;
        CONST_q0=21;
        CONST_q1=3;
        CONST_q2=11;
        CONST_q4=3;
        CONST_q5=21;
        CONST_r0=22;
        CONST_r1=4;
        CONST_r2=12;
        CONST_r4=4;
        CONST_r5=22;
        CONST_s0=23;
        CONST_s1=5;
        CONST_s2=13;
        CONST_s3=0;
        CONST_s4=5;
        CONST_s5=23;
        CONST_t0=24;
        CONST_t2=14;
        CONST_t3=1;
        CONST_t4=6;
        CONST_t5=24;
        CONST_u0=25;
        CONST_u1=0;
        CONST_u2=15;
        CONST_u3=2;
        CONST_u4=7;
        CONST_u5=25;
        CONST_v0=26;
        CONST_v1=1;
        CONST_v2=16;
        CONST_v3=3;
        CONST_v5=26;
        CONST_w0=27;
        // v2 above is 16 and w2 is 19, so 17 and 18 are skipped, and x2 follows at 20. Adding or
        // removing an element before such a position in the paired array would leave every later
        // constant off by one.
        CONST_w2=19;
        CONST_w3=4;
        CONST_w5=27;
        // The lowercase single-letter constants x, y and z hold 0, 1 and 2, the same numbers as V,
        // W and X. The assignments that follow end the constant section with z5 = 30, which joins
        // the suffix-5 run to A5 = 31.
        CONST_x=0;
        CONST_x0=28;
        CONST_x2=20;
        CONST_x5=28;
        CONST_y=1;
        CONST_y0=29;
        CONST_y1=0;
        CONST_y5=29;
        CONST_z=2;
        CONST_z0=30;
        CONST_z2=0;
        CONST_z5=30;
        // Each array literal below ends with a trailing comma after its last value. Java permits
        // this and it adds no element, so ARRAY_a has 29 elements with valid indices 0 to 28.
        // Values are in strictly ascending order, as in every array in this initializer. An index
        // is the position of a value in that order; for example, 2130903507 sits at index 13 here.
        ARRAY_a=new int[]{
            2130903108,
            2130903115,
            2130903116,
            2130903311,
            2130903312,
            2130903313,
            2130903314,
            2130903315,
            2130903316,
            2130903354,
            2130903371,
            2130903372,
            2130903403,
            2130903507,
            2130903514,
            2130903521,
            2130903522,
            2130903526,
            2130903543,
            2130903564,
            2130903686,
            2130903788,
            2130903837,
            2130903844,
            2130903845,
            2130903970,
            2130903974,
            2130904101,
            2130904114,
            
        };
        // A one-element array, so its only valid index is 0. The same value also opens ARRAY_j1,
        // ARRAY_V1 and ARRAY_J3, at index 0 in each.
        ARRAY_b=new int[]{
            16842931,
            
        };
        // Also a single value. 16843071 recurs inside longer arrays: it is at index 0 of ARRAY_T
        // and at index 11 of ARRAY_e1. One value can therefore map to different indices depending
        // on the array it is read from.
        ARRAY_c=new int[]{
            16843071,
            
        };
        // An empty array of length 0. Any index, including 0, throws
        // ArrayIndexOutOfBoundsException, and a loop over it runs no iterations. It is still a
        // distinct, non-null array object.
        ARRAY_d=new int[]{
            
        };
        // Five of its six values also appear in ARRAY_a, but not always at the same positions.
        // 2130903507 is index 3 here and index 13 in ARRAY_a, while 2130903115 is index 1 in both.
        // A constant that fits one array therefore cannot simply be reused with another array that
        // holds the same values.
        ARRAY_e=new int[]{
            2130903108,
            2130903115,
            2130903249,
            2130903507,
            2130903974,
            2130904114,
            
        };
        ARRAY_f=new int[]{
            2130903425,
            2130903549,
            
        };
        ARRAY_g=new int[]{
            16842994,
            2130903169,
            2130903170,
            2130903675,
            2130903676,
            2130903784,
            2130903903,
            2130903907,
            
        };
        // Holds the same six values in the same order as ARRAY_x4, but the two fields are separate
        // arrays built by separate literals. A write into one leaves the other unchanged, and they
        // compare unequal with ==, although Arrays.equals reports them equal.
        ARRAY_h=new int[]{
            16843036,
            16843156,
            16843157,
            16843158,
            16843532,
            16843533,
            
        };
        // Two values. 16843161 is index 1 here, index 0 in ARRAY_j, and the only element of
        // ARRAY_y4.
        ARRAY_i=new int[]{
            16842960,
            16843161,
            
        };
        ARRAY_j=new int[]{
            16843161,
            16843849,
            16843850,
            16843851,
            
        };
        ARRAY_k=new int[]{
            16842964,
            16843919,
            16844096,
            2130903403,
            2130903426,
            2130903665,
            2130903666,
            2130903960,
            
        };
        ARRAY_l=new int[]{
            2130903954,
            2130903955,
            2130903957,
            2130903958,
            
        };
        ARRAY_m=new int[]{
            2130903661,
            2130903662,
            2130903663,
            
        };
        ARRAY_n=new int[]{
            16843033,
            2130903945,
            2130904099,
            2130904100,
            
        };
        ARRAY_o=new int[]{
            16843074,
            2130904094,
            2130904095,
            2130904096,
            
        };
        // Its first value, 16842804, is also the first element of ARRAY_q, ARRAY_U, ARRAY_m3,
        // ARRAY_i6 and ARRAY_n6. Index 0 selects the same value in all of them, while the higher
        // indices differ from array to array.
        ARRAY_p=new int[]{
            16842804,
            16843117,
            16843118,
            16843119,
            16843120,
            16843666,
            16843667,
            
        };
        ARRAY_q=new int[]{
            16842804,
            2130903102,
            2130903103,
            2130903104,
            2130903105,
            2130903106,
            2130903384,
            2130903385,
            2130903386,
            2130903387,
            2130903389,
            2130903390,
            2130903391,
            2130903392,
            2130903407,
            2130903455,
            2130903486,
            2130903495,
            2130903590,
            2130903668,
            2130904015,
            2130904070,
            
        };
        // The longest array in the class, with 127 elements and indices 0 to 126. Its two
        // eight-digit values come before the ten-digit ones, as ascending order requires. No
        // constant in this class exceeds 66, so elements from index 67 onward are not selected by
        // any of these constants.
        ARRAY_r=new int[]{
            16842839,
            16842926,
            2130903042,
            2130903043,
            2130903044,
            2130903045,
            2130903046,
            2130903047,
            2130903048,
            2130903049,
            2130903050,
            2130903051,
            2130903052,
            2130903053,
            2130903054,
            2130903056,
            2130903057,
            2130903058,
            2130903059,
            2130903060,
            2130903061,
            2130903062,
            2130903063,
            2130903064,
            2130903065,
            2130903066,
            2130903067,
            2130903068,
            2130903069,
            2130903070,
            2130903071,
            2130903072,
            2130903073,
            2130903074,
            2130903078,
            2130903082,
            2130903083,
            2130903084,
            2130903085,
            2130903101,
            2130903144,
            2130903162,
            2130903163,
            2130903164,
            2130903165,
            2130903166,
            2130903171,
            2130903172,
            2130903198,
            2130903208,
            2130903262,
            2130903263,
            2130903264,
            2130903266,
            2130903267,
            2130903268,
            2130903269,
            2130903286,
            2130903288,
            2130903298,
            2130903326,
            2130903368,
            2130903369,
            2130903370,
            2130903374,
            2130903379,
            2130903396,
            2130903397,
            2130903400,
            2130903401,
            2130903402,
            2130903521,
            2130903537,
            2130903671,
            2130903672,
            2130903673,
            2130903674,
            2130903677,
            2130903678,
            2130903679,
            2130903680,
            2130903681,
            2130903682,
            2130903683,
            2130903684,
            2130903685,
            2130903814,
            2130903815,
            2130903816,
            2130903836,
            2130903838,
            2130903853,
            2130903855,
            2130903856,
            2130903857,
            2130903883,
            2130903884,
            2130903885,
            2130903886,
            2130903917,
            2130903918,
            2130903981,
            2130904038,
            2130904040,
            2130904041,
            2130904042,
            2130904044,
            2130904045,
            2130904046,
            2130904047,
            2130904058,
            2130904059,
            2130904116,
            2130904117,
            2130904119,
            2130904120,
            2130904152,
            2130904166,
            2130904167,
            2130904168,
            2130904169,
            2130904170,
            2130904171,
            2130904172,
            2130904173,
            2130904174,
            2130904175,
            
        };
        ARRAY_s=new int[]{
            2130903109,
            2130903119,
            2130903120,
            2130903122,
            2130903123,
            2130903124,
            2130903523,
            2130903524,
            2130903734,
            2130903794,
            2130904150,
            2130904151,
            
        };
        ARRAY_t=new int[]{
            16843065,
            2130903512,
            2130903544,
            2130903745,
            2130903896,
            2130903898,
            2130904128,
            2130904131,
            2130904133,
            
        };
        ARRAY_u=new int[]{
            2130903117,
            2130903403,
            2130903443,
            2130903444,
            2130903445,
            2130903446,
            2130903447,
            2130903515,
            2130903787,
            2130903806,
            2130903808,
            2130903809,
            
        };
        ARRAY_v=new int[]{
            16843072,
            2130903558,
            
        };
        ARRAY_w=new int[]{
            16843039,
            16843040,
            16843840,
            2130903117,
            2130903131,
            2130903132,
            2130903133,
            2130903134,
            2130903135,
            2130903137,
            2130903138,
            2130903139,
            2130903501,
            2130903691,
            2130903692,
            2130903693,
            2130903806,
            2130903808,
            2130903809,
            2130903812,
            2130903890,
            2130903893,
            
        };
        ARRAY_S=new int[]{
            2130903086,
            
        };
        ARRAY_T=new int[]{
            16843071,
            16843072,
            2130903175,
            2130903176,
            2130903177,
            2130903179,
            2130903180,
            2130903181,
            2130903317,
            2130903318,
            2130903320,
            2130903321,
            2130903323,
            
        };
        // 42 elements: seven eight-digit values at indices 0 to 6, then 35 ten-digit ones at
        // indices 7 to 41. The pair 2130903890 and 2130903893 sits at indices 37 and 38 here,
        // while in ARRAY_f3 the same pair is at 0 and 1.
        ARRAY_U=new int[]{
            16842804,
            16842901,
            16842904,
            16842923,
            16843039,
            16843087,
            16843237,
            2130903201,
            2130903202,
            2130903206,
            2130903207,
            2130903209,
            2130903210,
            2130903211,
            2130903213,
            2130903214,
            2130903215,
            2130903216,
            2130903217,
            2130903218,
            2130903219,
            2130903224,
            2130903225,
            2130903226,
            2130903228,
            2130903242,
            2130903243,
            2130903244,
            2130903245,
            2130903246,
            2130903247,
            2130903248,
            2130903417,
            2130903513,
            2130903527,
            2130903531,
            2130903868,
            2130903890,
            2130903893,
            2130903900,
            2130904060,
            2130904075,
            
        };
        ARRAY_K0=new int[]{
            2130903200,
            2130903220,
            2130903221,
            2130903222,
            2130903887,
            2130903908,
            2130903909,
            
        };
        // Three values with a gap, 2130903545, 2130903547 and 2130903548. Index 1 gives
        // 2130903547, not 2130903546, so adding one to the first value does not produce the next
        // element.
        ARRAY_S0=new int[]{
            2130903545,
            2130903547,
            2130903548,
            
        };
        ARRAY_T0=new int[]{
            2130903238,
            2130903241,
            
        };
        ARRAY_W0=new int[]{
            2130903239,
            2130903722,
            2130903888,
            
        };
        ARRAY_a1=new int[]{
            2130903253,
            2130903254,
            2130903255,
            2130903324,
            2130903428,
            2130903429,
            2130903430,
            2130903431,
            2130903432,
            2130903433,
            2130903434,
            2130903435,
            2130903442,
            2130903497,
            2130903737,
            2130903878,
            2130903880,
            2130903961,
            2130904101,
            2130904103,
            2130904104,
            2130904111,
            2130904115,
            
        };
        ARRAY_b1=new int[]{
            2130903599,
            2130903600,
            
        };
        ARRAY_c1=new int[]{
            16843173,
            16843551,
            16844359,
            2130903087,
            2130903586,
            
        };
        ARRAY_d1=new int[]{
            16843015,
            2130903167,
            2130903173,
            2130903174,
            
        };
        // 124 elements, 27 of them eight-digit values at indices 0 to 26. A long stretch runs
        // without a gap from 2130903601 at index 55 to 2130903646 at index 100. Because 2130903647
        // is absent, the next element, 2130903648, is at 101. In such stretches a missing or extra
        // element moves every later index and is easy to overlook.
        ARRAY_e1=new int[]{
            16842948,
            16842960,
            16842972,
            16842996,
            16842997,
            16842999,
            16843000,
            16843001,
            16843002,
            16843039,
            16843040,
            16843071,
            16843072,
            16843551,
            16843552,
            16843553,
            16843554,
            16843555,
            16843556,
            16843557,
            16843558,
            16843559,
            16843560,
            16843701,
            16843702,
            16843770,
            16843840,
            2130903090,
            2130903091,
            2130903126,
            2130903127,
            2130903128,
            2130903194,
            2130903306,
            2130903307,
            2130903383,
            2130903466,
            2130903467,
            2130903468,
            2130903469,
            2130903470,
            2130903471,
            2130903472,
            2130903473,
            2130903474,
            2130903475,
            2130903476,
            2130903477,
            2130903478,
            2130903480,
            2130903481,
            2130903482,
            2130903483,
            2130903484,
            2130903503,
            2130903601,
            2130903602,
            2130903603,
            2130903604,
            2130903605,
            2130903606,
            2130903607,
            2130903608,
            2130903609,
            2130903610,
            2130903611,
            2130903612,
            2130903613,
            2130903614,
            2130903615,
            2130903616,
            2130903617,
            2130903618,
            2130903619,
            2130903620,
            2130903621,
            2130903622,
            2130903623,
            2130903624,
            2130903625,
            2130903626,
            2130903627,
            2130903628,
            2130903629,
            2130903630,
            2130903631,
            2130903632,
            2130903633,
            2130903634,
            2130903635,
            2130903636,
            2130903637,
            2130903638,
            2130903639,
            2130903640,
            2130903641,
            2130903642,
            2130903643,
            2130903644,
            2130903645,
            2130903646,
            2130903648,
            2130903649,
            2130903650,
            2130903651,
            2130903652,
            2130903653,
            2130903654,
            2130903655,
            2130903656,
            2130903659,
            2130903664,
            2130903778,
            2130903779,
            2130903822,
            2130903829,
            2130903834,
            2130903846,
            2130903847,
            2130903848,
            2130904136,
            2130904138,
            2130904140,
            2130904157,
            
        };
        // 115 elements. It shares most of ARRAY_e1's ten-digit stretch but has 25 eight-digit
        // values in front instead of 27, plus extra values such as 2130903231 to 2130903235. As a
        // result, 2130903601 lands at index 57 here against 55 in ARRAY_e1. It also holds
        // 2130903660, which ARRAY_e1 lacks.
        ARRAY_f1=new int[]{
            16842948,
            16842965,
            16842966,
            16842967,
            16842968,
            16842969,
            16842972,
            16842996,
            16842997,
            16842998,
            16842999,
            16843000,
            16843001,
            16843002,
            16843039,
            16843040,
            16843071,
            16843072,
            16843699,
            16843700,
            16843701,
            16843702,
            16843840,
            16844091,
            16844092,
            2130903126,
            2130903127,
            2130903128,
            2130903194,
            2130903231,
            2130903232,
            2130903233,
            2130903234,
            2130903235,
            2130903303,
            2130903306,
            2130903307,
            2130903466,
            2130903467,
            2130903468,
            2130903469,
            2130903470,
            2130903471,
            2130903472,
            2130903473,
            2130903474,
            2130903475,
            2130903476,
            2130903477,
            2130903478,
            2130903480,
            2130903481,
            2130903482,
            2130903483,
            2130903484,
            2130903503,
            2130903593,
            2130903601,
            2130903602,
            2130903603,
            2130903604,
            2130903605,
            2130903606,
            2130903607,
            2130903608,
            2130903609,
            2130903610,
            2130903611,
            2130903612,
            2130903613,
            2130903614,
            2130903615,
            2130903616,
            2130903617,
            2130903618,
            2130903619,
            2130903620,
            2130903621,
            2130903622,
            2130903623,
            2130903624,
            2130903625,
            2130903626,
            2130903627,
            2130903628,
            2130903629,
            2130903630,
            2130903631,
            2130903632,
            2130903633,
            2130903634,
            2130903635,
            2130903636,
            2130903637,
            2130903638,
            2130903639,
            2130903640,
            2130903641,
            2130903642,
            2130903643,
            2130903644,
            2130903645,
            2130903646,
            2130903648,
            2130903649,
            2130903650,
            2130903651,
            2130903652,
            2130903653,
            2130903654,
            2130903655,
            2130903656,
            2130903659,
            2130903660,
            2130903664,
            
        };
        ARRAY_g1=new int[]{
            2130903309,
            2130903833,
            
        };
        // 122 elements. Compared with ARRAY_e1 it adds 16843189, 16843190, 2130903302 and
        // 2130903367, and it lacks 2130903619, 2130903642, 2130903846, 2130903847, 2130904136 and
        // 2130904157. Positions therefore drift apart: 2130903601 is index 59 here, against 55 in
        // ARRAY_e1 and 57 in ARRAY_f1, so a constant written for one of these arrays does not
        // carry over to the others.
        ARRAY_h1=new int[]{
            16842948,
            16842960,
            16842972,
            16842996,
            16842997,
            16842999,
            16843000,
            16843001,
            16843002,
            16843039,
            16843040,
            16843071,
            16843072,
            16843189,
            16843190,
            16843551,
            16843552,
            16843553,
            16843554,
            16843555,
            16843556,
            16843557,
            16843558,
            16843559,
            16843560,
            16843701,
            16843702,
            16843770,
            16843840,
            2130903090,
            2130903091,
            2130903126,
            2130903127,
            2130903128,
            2130903194,
            2130903302,
            2130903306,
            2130903307,
            2130903367,
            2130903383,
            2130903466,
            2130903467,
            2130903468,
            2130903469,
            2130903470,
            2130903471,
            2130903472,
            2130903473,
            2130903474,
            2130903475,
            2130903476,
            2130903477,
            2130903478,
            2130903480,
            2130903481,
            2130903482,
            2130903483,
            2130903484,
            2130903503,
            2130903601,
            2130903602,
            2130903603,
            2130903604,
            2130903605,
            2130903606,
            2130903607,
            2130903608,
            2130903609,
            2130903610,
            2130903611,
            2130903612,
            2130903613,
            2130903614,
            2130903615,
            2130903616,
            2130903617,
            2130903618,
            2130903620,
            2130903621,
            2130903622,
            2130903623,
            2130903624,
            2130903625,
            2130903626,
            2130903627,
            2130903628,
            2130903629,
            2130903630,
            2130903631,
            2130903632,
            2130903633,
            2130903634,
            2130903635,
            2130903636,
            2130903637,
            2130903638,
            2130903639,
            2130903640,
            2130903641,
            2130903643,
            2130903644,
            2130903645,
            2130903646,
            2130903648,
            2130903649,
            2130903650,
            2130903651,
            2130903652,
            2130903653,
            2130903654,
            2130903655,
            2130903656,
            2130903659,
            2130903664,
            2130903778,
            2130903779,
            2130903822,
            2130903829,
            2130903834,
            2130903848,
            2130904138,
            2130904140,
            
        };
        ARRAY_i1=new int[]{
            2130903585,
            2130903959,
            
        };
        ARRAY_j1=new int[]{
            16842931,
            2130903596,
            2130903597,
            2130903598,
            2130903647,
            2130903657,
            2130903658,
            
        };
        ARRAY_k1=new int[]{
            2130903099,
            2130903348,
            2130903349,
            2130903350,
            2130903351,
            2130903352,
            2130903353,
            2130903355,
            2130903356,
            2130903357,
            2130903743,
            
        };
        ARRAY_l1=new int[]{
            2130903096,
            2130903097,
            2130903125,
            2130903261,
            2130903388,
            2130903500,
            2130903916,
            2130904082,
            
        };
        // A single value, 2130903403, at index 0. The same value sits at index 12 in ARRAY_a,
        // index 8 in ARRAY_J3 and index 6 in ARRAY_m4.
        ARRAY_m1=new int[]{
            2130903403,
            
        };
        ARRAY_n1=new int[]{
            2130903252,
            2130903403,
            2130903436,
            2130903513,
            2130903900,
            2130903904,
            
        };
        ARRAY_t1=new int[]{
            2130903129,
            2130903130,
            
        };
        ARRAY_w1=new int[]{
            16842766,
            2130903117,
            2130903118,
            2130903143,
            2130903403,
            2130903417,
            2130903448,
            2130903449,
            2130903513,
            2130903525,
            2130903736,
            2130903843,
            2130903868,
            2130903890,
            2130903893,
            2130903900,
            2130904147,
            
        };
        // Its single value is also the first element of ARRAY_t1. Index 0 selects the same value
        // in both arrays, while index 1 exists only in ARRAY_t1.
        ARRAY_x1=new int[]{
            2130903129,
            
        };
        ARRAY_z1=new int[]{
            2130903575,
            2130903669,
            
        };
        // Seven consecutive values with no gap, so index i holds 2130903487 + i; for example,
        // index 6 is 2130903493.
        ARRAY_C1=new int[]{
            2130903487,
            2130903488,
            2130903489,
            2130903490,
            2130903491,
            2130903492,
            2130903493,
            
        };
        ARRAY_D1=new int[]{
            16844082,
            16844083,
            16844095,
            16844143,
            16844144,
            2130903485,
            2130903494,
            2130903495,
            2130903496,
            2130904145,
            
        };
        ARRAY_E1=new int[]{
            16843017,
            16843264,
            2130903498,
            
        };
        ARRAY_I1=new int[]{
            16842755,
            16842960,
            16842961,
            
        };
        // Equals ARRAY_I1 with its middle value removed. 16842961 is index 2 in ARRAY_I1 but index
        // 1 here.
        ARRAY_J1=new int[]{
            16842755,
            16842961,
            
        };
        ARRAY_K1=new int[]{
            16843165,
            16843166,
            16843169,
            16843170,
            16843171,
            16843172,
            16843265,
            16843275,
            16844048,
            16844049,
            16844050,
            16844051,
            
        };
        ARRAY_L1=new int[]{
            16843173,
            16844052,
            
        };
        ARRAY_M1=new int[]{
            2130903089,
            2130903140,
            2130903161,
            2130903325,
            2130903345,
            2130903538,
            2130903539,
            2130903540,
            2130903541,
            2130903804,
            2130903870,
            2130903871,
            2130903872,
            2130904159,
            
        };
        ARRAY_N1=new int[]{
            2130903691,
            2130903692,
            2130903693,
            2130903806,
            2130903808,
            2130903809,
            2130903812,
            
        };
        // 19 elements. The ten consecutive eight-digit values 16843551 to 16843560 fill indices 0
        // to 9. ARRAY_P1 and ARRAY_R1 omit 16843552 and 16843553, so 16843770 is index 10 here but
        // index 8 in those two.
        ARRAY_O1=new int[]{
            16843551,
            16843552,
            16843553,
            16843554,
            16843555,
            16843556,
            16843557,
            16843558,
            16843559,
            16843560,
            16843770,
            16843840,
            2130903347,
            2130903499,
            2130903778,
            2130903780,
            2130904136,
            2130904138,
            2130904140,
            
        };
        // 21 elements, the first 16 of which match ARRAY_R1 exactly. The two differ only at the
        // end: here indices 16 to 20 hold 2130904161 to 2130904165, and in ARRAY_R1 they hold
        // 2130904160 to 2130904164. Index 16 therefore gives 2130904161 here but 2130904160 there,
        // and each shared value from 2130904161 to 2130904164 sits one index lower here.
        ARRAY_P1=new int[]{
            16843551,
            16843554,
            16843555,
            16843556,
            16843557,
            16843558,
            16843559,
            16843560,
            16843770,
            16843840,
            2130903347,
            2130903499,
            2130903778,
            2130903780,
            2130904138,
            2130904140,
            2130904161,
            2130904162,
            2130904163,
            2130904164,
            2130904165,
            
        };
        ARRAY_Q1=new int[]{
            2130903347,
            2130903383,
            2130903499,
            2130903583,
            2130903780,
            2130903822,
            2130903824,
            2130903825,
            2130903826,
            2130903827,
            2130903910,
            2130904138,
            
        };
        ARRAY_R1=new int[]{
            16843551,
            16843554,
            16843555,
            16843556,
            16843557,
            16843558,
            16843559,
            16843560,
            16843770,
            16843840,
            2130903347,
            2130903499,
            2130903778,
            2130903780,
            2130904138,
            2130904140,
            2130904160,
            2130904161,
            2130904162,
            2130904163,
            2130904164,
            
        };
        ARRAY_S1=new int[]{
            2130903499,
            2130903780,
            2130903781,
            2130903782,
            2130903796,
            2130903798,
            2130903799,
            2130904142,
            2130904143,
            2130904144,
            2130904154,
            2130904155,
            2130904156,
            
        };
        // 76 elements, with nine eight-digit values first. Its run from 2130903601 at index 16
        // skips 2130903635 and 2130903647: 2130903634 at index 49 is followed by 2130903636 at 50,
        // and the array ends with 2130903748 at index 75.
        ARRAY_T1=new int[]{
            16842948,
            16842996,
            16842997,
            16842999,
            16843000,
            16843001,
            16843002,
            16843701,
            16843702,
            2130903126,
            2130903127,
            2130903128,
            2130903194,
            2130903306,
            2130903307,
            2130903503,
            2130903601,
            2130903602,
            2130903603,
            2130903604,
            2130903605,
            2130903606,
            2130903607,
            2130903608,
            2130903609,
            2130903610,
            2130903611,
            2130903612,
            2130903613,
            2130903614,
            2130903615,
            2130903616,
            2130903617,
            2130903618,
            2130903619,
            2130903620,
            2130903621,
            2130903622,
            2130903623,
            2130903624,
            2130903625,
            2130903626,
            2130903627,
            2130903628,
            2130903629,
            2130903630,
            2130903631,
            2130903632,
            2130903633,
            2130903634,
            2130903636,
            2130903637,
            2130903638,
            2130903639,
            2130903640,
            2130903641,
            2130903642,
            2130903643,
            2130903644,
            2130903645,
            2130903646,
            2130903648,
            2130903649,
            2130903650,
            2130903651,
            2130903652,
            2130903653,
            2130903654,
            2130903655,
            2130903656,
            2130903659,
            2130903664,
            2130903735,
            2130903739,
            2130903744,
            2130903748,
            
        };
        ARRAY_U1=new int[]{
            16842927,
            16842948,
            16843046,
            16843047,
            16843048,
            2130903372,
            2130903377,
            2130903740,
            2130903899,
            
        };
        ARRAY_V1=new int[]{
            16842931,
            16842996,
            16842997,
            16843137,
            
        };
        ARRAY_W1=new int[]{
            2130903542,
            2130903546,
            
        };
        ARRAY_X1=new int[]{
            16843436,
            16843437,
            
        };
        ARRAY_Y1=new int[]{
            2130903110,
            2130903111,
            2130903112,
            2130903113,
            
        };
        ARRAY_Z1=new int[]{
            2130903694,
            2130903695,
            2130903696,
            2130903697,
            2130903698,
            2130903699,
            
        };
        ARRAY_a2=new int[]{
            16843296,
            2130903905,
            2130903906,
            
        };
        ARRAY_e2=new int[]{
            16842964,
            16843191,
            16843192,
            16843193,
            16843194,
            16843237,
            2130903117,
            2130903118,
            2130903333,
            2130903403,
            2130903526,
            2130903528,
            2130903529,
            2130903530,
            2130903532,
            2130903533,
            2130903868,
            2130903890,
            2130903893,
            2130903962,
            2130903963,
            
        };
        ARRAY_y2=new int[]{
            2130903199,
            2130903887,
            2130903909,
            
        };
        // Its last value, 2130904178, is the largest in the class. It is still below
        // Integer.MAX_VALUE (2147483647), so every literal here fits a plain int without overflow
        // or a change of sign.
        ARRAY_C2=new int[]{
            16843277,
            2130903358,
            2130903359,
            2130903360,
            2130903361,
            2130903793,
            2130903854,
            2130904176,
            2130904177,
            2130904178,
            
        };
        ARRAY_L2=new int[]{
            16843191,
            16843192,
            16843193,
            16843194,
            2130903556,
            2130903568,
            2130903569,
            2130903576,
            2130903577,
            2130903581,
            
        };
        ARRAY_W2=new int[]{
            16843237,
            2130903178,
            2130903201,
            2130903203,
            2130903204,
            2130903205,
            2130903206,
            2130903868,
            2130903890,
            2130903893,
            2130903956,
            2130903962,
            2130903963,
            
        };
        ARRAY_X2=new int[]{
            2130903173,
            2130903193,
            2130904148,
            
        };
        ARRAY_b3=new int[]{
            2130903373,
            2130903375,
            2130903376,
            2130903378,
            2130903591,
            
        };
        ARRAY_c3=new int[]{
            2130903173,
            2130904148,
            
        };
        // Two values, 2130903890 and 2130903893, at indices 0 and 1. The same pair appears, at
        // other indices, in ARRAY_U, ARRAY_w, ARRAY_w1, ARRAY_e2, ARRAY_W2, ARRAY_j4, ARRAY_J3 and
        // ARRAY_U4.
        ARRAY_f3=new int[]{
            2130903890,
            2130903893,
            
        };
        ARRAY_i3=new int[]{
            16843958,
            16844159,
            2130903668,
            
        };
        // Differs from ARRAY_i3 only at index 0, which holds 16842804 here and 16843958 there.
        // Indices 1 and 2 hold the same values in both arrays.
        ARRAY_m3=new int[]{
            16842804,
            16844159,
            2130903668,
            
        };
        ARRAY_q3=new int[]{
            2130903240,
            2130903584,
            
        };
        ARRAY_r3=new int[]{
            2130903687,
            2130903689,
            2130903787,
            2130903971,
            2130904102,
            
        };
        ARRAY_x3=new int[]{
            16842766,
            16842960,
            16843156,
            16843230,
            16843231,
            16843232,
            
        };
        ARRAY_y3=new int[]{
            16842754,
            16842766,
            16842960,
            16843014,
            16843156,
            16843230,
            16843231,
            16843233,
            16843234,
            16843235,
            16843236,
            16843237,
            16843375,
            2130903055,
            2130903075,
            2130903077,
            2130903088,
            2130903310,
            2130903532,
            2130903533,
            2130903795,
            2130903897,
            2130904122,
            
        };
        ARRAY_z3=new int[]{
            16842926,
            16843052,
            16843053,
            16843054,
            16843055,
            16843056,
            16843057,
            2130903842,
            2130903964,
            
        };
        // Six consecutive values, so index i holds 2130903749 + i, up to 2130903754 at index 5.
        ARRAY_A3=new int[]{
            2130903749,
            2130903750,
            2130903751,
            2130903752,
            2130903753,
            2130903754,
            
        };
        ARRAY_B3=new int[]{
            2130903090,
            2130903091,
            2130903383,
            2130903777,
            2130903779,
            2130903822,
            2130903846,
            2130903847,
            2130903848,
            2130904138,
            
        };
        ARRAY_C3=new int[]{
            2130903797,
            2130903800,
            
        };
        ARRAY_D3=new int[]{
            2130903094,
            2130903346,
            2130903593,
            2130903755,
            2130903778,
            2130903901,
            
        };
        ARRAY_E3=new int[]{
            2130903362,
            2130903594,
            
        };
        ARRAY_F3=new int[]{
            2130904012,
            2130904013,
            2130904014,
            
        };
        ARRAY_G3=new int[]{
            16843093,
            16843097,
            16843173,
            2130903690,
            2130903890,
            
        };
        ARRAY_H3=new int[]{
            2130903117,
            2130903403,
            2130903554,
            2130903555,
            2130903560,
            2130903561,
            2130903565,
            2130903566,
            2130903567,
            2130903579,
            2130903580,
            2130903581,
            2130903589,
            2130903741,
            
        };
        ARRAY_I3=new int[]{
            2130903506,
            2130903563,
            2130903742,
            2130903806,
            2130903812,
            
        };
        ARRAY_J3=new int[]{
            16842931,
            16842964,
            16842973,
            16843039,
            2130903146,
            2130903375,
            2130903376,
            2130903394,
            2130903403,
            2130903506,
            2130903555,
            2130903557,
            2130903559,
            2130903560,
            2130903561,
            2130903562,
            2130903567,
            2130903568,
            2130903569,
            2130903570,
            2130903571,
            2130903572,
            2130903573,
            2130903574,
            2130903578,
            2130903581,
            2130903582,
            2130903741,
            2130903890,
            2130903893,
            2130903965,
            2130903966,
            2130903967,
            2130903968,
            2130904123,
            
        };
        ARRAY_K3=new int[]{
            2130903237,
            2130904011,
            
        };
        ARRAY_L3=new int[]{
            2130903100,
            2130903380,
            2130903381,
            2130903382,
            2130903667,
            2130903731,
            2130903738,
            2130903783,
            2130903791,
            2130903802,
            2130903869,
            2130903920,
            2130903921,
            2130903922,
            2130903923,
            2130903924,
            2130904124,
            2130904125,
            2130904126,
            
        };
        ARRAY_M3=new int[]{
            16843126,
            16843465,
            2130903803,
            
        };
        ARRAY_N3=new int[]{
            2130903953,
            
        };
        ARRAY_O3=new int[]{
            16842972,
            16843551,
            2130903635,
            2130903778,
            2130904157,
            
        };
        ARRAY_P3=new int[]{
            2130903722,
            
        };
        ARRAY_R3=new int[]{
            2130903746,
            2130904149,
            
        };
        ARRAY_S3=new int[]{
            2130903805,
            2130903811,
            
        };
        ARRAY_T3=new int[]{
            16842948,
            16842987,
            16842993,
            2130903450,
            2130903451,
            2130903452,
            2130903453,
            2130903454,
            2130903595,
            2130903867,
            2130903915,
            2130903946,
            
        };
        ARRAY_U3=new int[]{
            2130903550,
            
        };
        ARRAY_V3=new int[]{
            2130903136,
            
        };
        ARRAY_X3=new int[]{
            16842970,
            16843039,
            16843296,
            16843364,
            2130903242,
            2130903301,
            2130903363,
            2130903502,
            2130903534,
            2130903592,
            2130903849,
            2130903850,
            2130903881,
            2130903882,
            2130903969,
            2130903978,
            2130904158,
            
        };
        // Ten values with one gap. 2130903333 is absent, so indices 0 to 4 hold 2130903328 to
        // 2130903332 and index 5 jumps to 2130903334.
        ARRAY_Y3=new int[]{
            2130903328,
            2130903329,
            2130903330,
            2130903331,
            2130903332,
            2130903334,
            2130903335,
            2130903336,
            2130903337,
            2130903338,
            
        };
        ARRAY_j4=new int[]{
            2130903317,
            2130903318,
            2130903319,
            2130903320,
            2130903321,
            2130903322,
            2130903323,
            2130903890,
            2130903893,
            2130903962,
            2130903963,
            
        };
        ARRAY_k4=new int[]{
            16842766,
            16842788,
            16843078,
            16843486,
            16843487,
            2130903504,
            2130903505,
            2130903587,
            2130903588,
            2130904083,
            2130904084,
            2130904085,
            2130904086,
            2130904087,
            2130904091,
            2130904092,
            2130904093,
            2130904097,
            2130904128,
            2130904129,
            2130904130,
            2130904132,
            
        };
        ARRAY_l4=new int[]{
            2130903912,
            2130903913,
            2130903914,
            
        };
        ARRAY_m4=new int[]{
            16843039,
            2130903076,
            2130903092,
            2130903114,
            2130903117,
            2130903118,
            2130903403,
            2130903732,
            
        };
        ARRAY_v4=new int[]{
            16842930,
            16843126,
            16843131,
            16843362,
            2130903837,
            
        };
        ARRAY_w4=new int[]{
            16842960,
            2130903308,
            
        };
        ARRAY_x4=new int[]{
            16843036,
            16843156,
            16843157,
            16843158,
            16843532,
            16843533,
            
        };
        ARRAY_y4=new int[]{
            16843161,
            
        };
        ARRAY_z4=new int[]{
            2130903364,
            
        };
        ARRAY_A4=new int[]{
            16843044,
            16843045,
            16843074,
            2130903902,
            2130903919,
            2130903979,
            2130903980,
            2130903982,
            2130904088,
            2130904089,
            2130904090,
            2130904127,
            2130904134,
            2130904135,
            
        };
        // A single value, 2130904148. The same value is at index 1 in ARRAY_c3 and at index 2 in
        // ARRAY_X2, so its index changes with the array it is read from.
        ARRAY_B4=new int[]{
            2130904148,
            
        };
        ARRAY_C4=new int[]{
            16842754,
            16842994,
            16843087,
            
        };
        // 26 elements. Indices 0 to 21 hold the consecutive values 2130903983 to 2130904004,
        // followed by 2130904006, 2130904008, 2130904009 and 2130904010. Because 2130904005 and
        // 2130904007 are absent, the formula value = 2130903983 + index holds only up to index 21;
        // index 22 gives 2130904006, not 2130904005.
        ARRAY_D4=new int[]{
            2130903983,
            2130903984,
            2130903985,
            2130903986,
            2130903987,
            2130903988,
            2130903989,
            2130903990,
            2130903991,
            2130903992,
            2130903993,
            2130903994,
            2130903995,
            2130903996,
            2130903997,
            2130903998,
            2130903999,
            2130904000,
            2130904001,
            2130904002,
            2130904003,
            2130904004,
            2130904006,
            2130904008,
            2130904009,
            2130904010,
            
        };
        ARRAY_E4=new int[]{
            16842901,
            16842902,
            16842903,
            16842904,
            16842906,
            16842907,
            16843105,
            16843106,
            16843107,
            16843108,
            16843692,
            16844165,
            2130903486,
            2130903495,
            2130904015,
            2130904070,
            
        };
        ARRAY_S4=new int[]{
            2130904065,
            
        };
        // 67 elements, with indices 0 to 66. That is exactly the length needed for 66, the largest
        // constant value (CONST_h6), to be a valid index, as the last slot, though nothing here
        // ties that constant to this array. Seven eight-digit values come first, followed by 60
        // ten-digit ones in short consecutive blocks.
        ARRAY_U4=new int[]{
            16842766,
            16842906,
            16843039,
            16843071,
            16843088,
            16843095,
            16843098,
            2130903150,
            2130903151,
            2130903152,
            2130903153,
            2130903154,
            2130903155,
            2130903156,
            2130903157,
            2130903158,
            2130903159,
            2130903160,
            2130903339,
            2130903340,
            2130903341,
            2130903342,
            2130903343,
            2130903344,
            2130903409,
            2130903410,
            2130903411,
            2130903412,
            2130903413,
            2130903414,
            2130903418,
            2130903419,
            2130903420,
            2130903421,
            2130903422,
            2130903423,
            2130903424,
            2130903427,
            2130903508,
            2130903509,
            2130903510,
            2130903511,
            2130903516,
            2130903517,
            2130903519,
            2130903520,
            2130903817,
            2130903818,
            2130903819,
            2130903820,
            2130903821,
            2130903830,
            2130903831,
            2130903832,
            2130903839,
            2130903840,
            2130903841,
            2130903890,
            2130903893,
            2130903948,
            2130903949,
            2130903950,
            2130903951,
            2130903952,
            2130903975,
            2130903976,
            2130903977,
            
        };
        ARRAY_i6=new int[]{
            16842804,
            2130903415,
            2130903416,
            
        };
        // 30 elements. It shares the run 2130903311 to 2130903316 with ARRAY_a, at indices 5 to 10
        // here and 3 to 8 there.
        ARRAY_m6=new int[]{
            16842927,
            16843072,
            2130903168,
            2130903250,
            2130903251,
            2130903311,
            2130903312,
            2130903313,
            2130903314,
            2130903315,
            2130903316,
            2130903686,
            2130903688,
            2130903733,
            2130903741,
            2130903785,
            2130903786,
            2130903837,
            2130903970,
            2130903972,
            2130903973,
            2130904101,
            2130904105,
            2130904106,
            2130904107,
            2130904108,
            2130904109,
            2130904110,
            2130904112,
            2130904113,
            
        };
        ARRAY_n6=new int[]{
            16842804,
            16842904,
            16842965,
            16842998,
            16843071,
            16843072,
            16843087,
            2130903117,
            
        };
        ARRAY_o6=new int[]{
            16843552,
            16843553,
            16843554,
            16843555,
            16843556,
            16843557,
            16843558,
            16843559,
            16843560,
            16843770,
            16843840,
            2130904136,
            
        };
        ARRAY_p6=new int[]{
            16842960,
            2130903107,
            2130903304,
            2130903305,
            2130903398,
            2130903594,
            2130903775,
            2130903822,
            2130903947,
            2130904137,
            2130904139,
            
        };
        ARRAY_q6=new int[]{
            2130903308,
            2130903863,
            2130903864,
            2130903865,
            2130903866,
            
        };
        ARRAY_r6=new int[]{
            16842752,
            16842970,
            2130903807,
            2130903810,
            2130904080,
            
        };
        ARRAY_s6=new int[]{
            16842964,
            2130903117,
            2130903118,
            
        };
        ARRAY_t6=new int[]{
            16842948,
            
        };
        // The last array assigned, holding three eight-digit values at indices 0 to 2. Once it is
        // assigned the static initializer ends, and every field of the class holds its final
        // value.
        ARRAY_u6=new int[]{
            16842960,
            16842994,
            16842995,
            
        };
    }

}
