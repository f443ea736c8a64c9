/*
 * Applies a fixed, straight-line network of bitwise AND, OR, XOR and AND-NOT operations to the
 * fields of a shared CipherState and updates those fields in place. The instance keeps only the
 * state reference it was built with. Each process call reads whatever values the fields hold at
 * that moment and leaves its results in the same fields, so a second call starts from the first
 * call's results. Many fields serve both as carried values and as scratch registers: a field is
 * often overwritten as a temporary and re-read later, and carried fields such as I, L, t, p, af
 * and h are replaced partway through. Later statements therefore see the new values, and no
 * statement can be reordered or removed without changing the outcome.
 */
package unnamed;

/**
 * One step of the bit-sliced state transformation. Works only on the fields of the
 * shared {@link CipherState}; the byte arrays passed to {@link #process} are not read.
 */
final class Permutation2 implements Permutation {

    /**
     * The only reference this step keeps. Process writes straight into this object's fields, so
     * every other holder of the same CipherState sees the changed values once a call returns.
     */
    private final CipherState state;

    /**
     * Stores the reference without checking it. A null state only shows up as a
     * NullPointerException at the first field access in process.
     */
    private Permutation2(CipherState state) {
        this.state = state;
    }

    // Package-level entry point; the extra byte only distinguishes it from the private constructor.
    Permutation2(CipherState state, byte unused) {
        this(state);
    }

    /**
     * Runs the whole network once from top to bottom with no loops or branches, so the same
     * sequence of field writes happens on every call whatever the values. Every statement is a
     * bitwise operation, so each bit column of the fields is computed independently of the others.
     * Fields read before this method writes them, such as D, T, ab and aZ at the start, supply the
     * incoming values.
     */
    @Override
    public final void process(byte[] in, byte[] out) {

        // bo first holds D & ~T as a temporary, is folded into bT, and is reused two lines later
        // for a different value. For example, D = 1100 and T = 1010 give D & ~T = 0100.
        state.bo = state.D & ~(state.T);
        state.bT = state.bo ^ state.bT;
        state.bo = state.ab | state.T;
        state.bo = state.aZ ^ state.bo;

        // aK keeps T ^ D untouched until it is extended with the updated L much further down, so
        // it must not be used as scratch in between.
        state.aK = state.T ^ state.D;
        state.bL = state.aK ^ state.ab;
        state.az = state.aK & ~(state.ab);

        // The next three lines leave bK equal to bJ & ab, because bJ ^ (bJ & ~ab) clears exactly
        // the bits where ab is 0. With bJ = 0110 and ab = 0011, the intermediate value is 0100 and
        // the result is 0010.
        state.bJ = state.T & state.D;
        state.bK = state.bJ & ~(state.ab);
        state.bK = state.bJ ^ state.bK;

        state.cd = state.ab | state.bJ;
        state.cd = state.aZ ^ state.cd;

        state.bi = state.ab | state.bJ;
        state.ba = state.D & ~(state.bJ);
        state.ap = state.ab | state.ba;
        state.ap = state.aZ ^ state.ap;

        // ci and bz apply the same mask, bJ & ~ab, to T and to D. Both values are held until after
        // L's first update, where they feed bQ and aK.
        state.ci = state.bJ & ~(state.ab);
        state.ci = state.T ^ state.ci;
        state.bz = state.bJ & ~(state.ab);
        state.bz = state.D ^ state.bz;
        state.aE = state.aE & ~(state.I);

        state.aE = state.aV ^state.aE;
        state.au = state.I | state.au;
        state.au = state.aW ^ state.au;
        state.au = state.Y & ~(state.au);
        state.au = state.aE ^ state.au;
        // h absorbs the combined term by XOR. h is updated once more near the end, and the
        // statements in between read this intermediate h.
        state.h = state.au ^ state.h;

        // au is reused as scratch right after being folded into h. From here it carries (A & I) ^
        // c through a chain of XORs into bD, av, aH and finally z.
        state.au = state.A & state.I;
        state.au = state.c ^ state.au;
        state.bD = state.au ^ state.bD;
        state.av = state.bD ^ state.av;
        state.aH = state.av ^ state.aH;
        state.z = state.aH ^ state.z;

        // aH = r & ~z and av = z | r stay unchanged across most of the method and are only
        // consumed after b is updated, so these registers must be left untouched until then.
        state.aH = state.r & ~(state.z);
        state.av = state.z | state.r;

        // bD reduces to z & ~r, because (z | r) ^ r drops every bit set in r. For z = 1010 and r =
        // 0110, the OR is 1110 and the XOR gives 1000.
        state.bD = state.z | state.r;
        state.bD = state.r ^ state.bD;
        state.bD = state.H & ~(state.bD);
        state.bD = state.bD & ~(state.j);
        state.bc = state.z | state.bc;
        // bn is masked with the incoming I, then passes through bC into af. af is a carried field
        // that is updated twice in this method.
        state.bn = state.bn & ~(state.I);

        state.bn = state.bZ ^ state.bn;
        state.bC = state.bn ^ state.bC;
        state.af = state.bC ^ state.af;
        // bC is reassigned to af & P immediately after contributing to af, so the XOR into af must
        // come first.
        state.bC = state.af & state.P;
        state.bR = state.bC ^ state.bR;
        state.bR = state.bR | state.d;

        state.bR = state.af ^ state.bR;
        state.bn = state.H & state.bC;
        state.bn = state.bC ^ state.bn;
        state.aY = state.bn ^ state.aY;
        state.aY = state.z | state.aY;
        state.bn = state.P & ~(state.bC);

        // bZ and au both start as H & ~bn. bZ is carried into the ao-based rebuild further down,
        // while au is narrowed by d right away.
        state.bZ = state.H & ~(state.bn);
        state.au = state.H & ~(state.bn);
        state.au = state.d & ~(state.au);
        state.aE = state.bn ^ state.H;
        state.aW = state.P & ~(state.af);
        state.aW = state.H & state.aW;

        state.aV = state.d & ~(state.aW);
        // bp is folded with af and then reused as H & af. The first value survives only inside aw.
        state.bp = state.af ^ state.bp;
        state.aw = state.bp | state.d;
        state.aw = state.z | state.aw;
        state.aw = state.bp ^ state.aw;
        state.aw = state.X | state.aw;
        state.bp = state.H & state.af;
        state.ae = state.bp & ~(state.d);
        state.bu = state.af & ~(state.P);
        // bY absorbs af & ~P and keeps it. It is read again where bZ is rebuilt from ao.
        state.bY = state.bu ^ state.bY;
        state.bu = state.d & state.bY;
        state.bu = state.z | state.bu;
        state.bI = state.af | state.P;
        state.ao = state.bI ^ state.ao;
        state.au = state.ao ^ state.au;
        state.aY = state.au ^ state.aY;
        state.aV = state.bI ^ state.aV;
        state.aV = state.aV & ~(state.z);
        state.au = state.d & ~(state.af);
        // ao stops being a carried value here and becomes af ^ P. Every use below reads this new
        // value.
        state.ao = state.af ^ state.P;

        state.aD = state.H & state.ao;
        state.aD = state.bn ^ state.aD;
        state.aD = state.d & ~(state.aD);
        state.aD = state.bp ^ state.aD;
        state.aD = state.aD & ~(state.z);
        state.aD = state.ae ^ state.aD;
        state.aD = state.X | state.aD;
        state.aD = state.aY ^ state.aD;
        // bb receives the finished aD term by XOR. After this, bb serves only as a mask for
        // several terms built from A.
        state.bb = state.aD ^ state.bb;
        state.bN = state.ao ^ state.bN;
        state.bN = state.bN ^ state.d;
        state.bZ = state.ao ^ state.bZ;
        state.bZ = state.bZ & ~(state.d);
        state.bZ = state.aE ^ state.bZ;
        state.bc = state.bZ ^ state.bc;
        // bZ is rebuilt three times in a row from d, H and ao. Each version is consumed, by bc, aV
        // and bu in turn, before the next one overwrites it.
        state.bZ = state.d & state.ao;
        state.bZ = state.aE ^ state.bZ;
        state.aV = state.bZ ^ state.aV;
        state.bZ = state.H & state.ao;
        state.bZ = state.bC ^ state.bZ;
        state.bZ = state.bZ | state.d;
        state.bZ = state.bY ^ state.bZ;
        state.bu = state.bZ ^ state.bu;
        state.bu = state.bu & ~(state.X);
        state.bu = state.bc ^ state.bu;
        // a takes the finished bu term. The new a later masks terms built with ak and G.
        state.a = state.bu ^ state.a;
        // bu is restarted from H & ~ao, and this second result reaches o through aw.
        state.bu = state.H & ~(state.ao);
        state.bu = state.bI ^ state.bu;
        state.bu = state.bu | state.d;
        state.bu = state.aW ^ state.bu;
        state.bu = state.bu & ~(state.z);
        state.bu = state.bN ^ state.bu;
        state.aw = state.bu ^ state.aw;
        state.o = state.aw ^ state.o;
        state.bO = state.ao ^ state.bO;

        state.au = state.bO ^ state.au;
        state.au = state.z | state.au;
        state.au = state.bR ^ state.au;
        state.au = state.au | state.X;
        state.au = state.aV ^ state.au;
        // K is updated here, and au is immediately reused as g | K. That au is held until it is
        // XORed with ah much later.
        state.K = state.au ^ state.K;
        state.au = state.g | state.K;
        // ah and W form a short chain from bA and s. The new W then masks as, bU, bB and aP before
        // aP feeds L.
        state.ah = state.bA | state.ah;
        state.ah = state.s ^ state.ah;
        state.W = state.ah ^ state.W;
        state.as = state.as & state.W;
        state.as = state.bt ^ state.as;
        state.bU = state.W & ~(state.bU);
        state.bU = state.bs ^ state.bU;
        state.bU = state.bU & ~(state.aI);
        state.bB = state.W & ~(state.bB);
        state.bB = state.bX ^ state.bB;
        state.aP = state.W & ~(state.aP);
        state.aP = state.bk ^ state.aP;
        state.aP = state.aI | state.aP;
        state.aP = state.as ^ state.aP;
        // First of two updates to L. Everything down to the second update reads this value,
        // including the f, v and D terms built just below.
        state.L = state.aP ^ state.L;
        state.aP = state.L | state.aZ;
        state.aP = state.cb ^ state.aP;
        state.aP = state.h & ~(state.aP);
        state.bL = state.bL ^ state.L;
        // cb uses the incoming bQ. bQ itself is rewritten further down from ci, after this read
        // and the reads by bo and ap.
        state.cb = state.L & ~(state.bQ);
        state.cb = state.bK ^ state.cb;
        state.as = state.cb & state.h;
        state.as = state.cb ^ state.as;
        state.as = state.aj & ~(state.as);
        state.bi = state.L | state.bi;
        state.bi = state.az ^ state.bi;
        state.bi = state.h & state.bi;
        state.cd = state.cd & ~(state.L);
        state.cd = state.aL ^ state.cd;
        state.cd = state.h & ~(state.cd);
        state.bo = state.L & ~(state.bo);
        state.bo = state.bQ ^ state.bo;
        state.cd = state.bo ^ state.cd;
        state.cc = state.cc & ~(state.L);
        state.cc = state.ab ^ state.cc;
        state.aP = state.cc ^ state.aP;
        state.aP = state.aj & state.aP;
        state.bK = state.bK & ~(state.L);
        state.bK = state.bJ ^ state.bK;
        state.bK = state.h & ~(state.bK);
        state.bK = state.bL ^ state.bK;
        state.aP = state.bK ^ state.aP;
        // c is updated, and aP, bK and cc all receive the same value, bF | c, while bL gets bF &
        // ~c. The three copies are then transformed differently further on.
        state.c = state.aP ^ state.c;
        state.aP = state.bF | state.c;
        state.bK = state.bF | state.c;
        state.bL = state.bF & ~(state.c);
        state.cc = state.bF | state.c;

        // bo reduces to c & ~bF, because (c | bF) ^ bF drops the bits of bF. With c = 1100 and bF
        // = 0101, the OR is 1101 and the result is 1000.
        state.bo = state.c | state.bF;
        state.bo = state.bF ^ state.bo;
        // aZ switches from its incoming value to a term combined with L. The old aZ has already
        // been read by bo, cd, ap and aP above.
        state.aZ = state.L | state.aZ;
        state.aZ = state.bT ^ state.aZ;
        state.ap = state.L | state.ap;
        state.ap = state.bQ ^ state.ap;
        state.bi = state.ap ^ state.bi;
        state.ap = state.v & ~(state.L);
        state.bQ = state.bQ & ~(state.L);
        state.bQ = state.ci ^ state.bQ;
        // ci is reused from here as L | f. The earlier ci was consumed by bQ on the previous line,
        // so these two lines cannot swap.
        state.ci = state.L | state.f;
        state.bT = state.v & state.ci;
        state.aL = state.v & state.ci;
        // Masking ci = L | f with ~f leaves L & ~f.
        state.ci = state.ci & ~(state.f);
        state.bT = state.ci ^ state.bT;
        state.bT = state.D & ~(state.bT);
        state.ci = state.v & ~(state.L);
        state.cb = state.v & state.L;

        // bk is first f & ~L and is folded into aL. It is then narrowed by v and XORed back with
        // f.
        state.bk = state.f & ~(state.L);
        state.aL = state.bk ^ state.aL;
        state.aX = state.aL ^ state.aX;
        state.aX = state.aG & state.aX;

        state.bk = state.v & state.bk;
        state.bk = state.f ^ state.bk;

        // aL is reassigned to L & f. The aL built above has already flowed into aX.
        state.aL = state.L & state.f;
        state.cb = state.aL ^ state.cb;
        state.cb = state.D & ~(state.cb);
        state.cb = state.bk ^ state.cb;

        state.bX = state.v & state.aL;
        state.bX = state.D & ~(state.bX);
        state.bX = state.bq ^ state.bX;
        state.aX = state.bX ^ state.aX;

        // bX and aX both come from the same aX. bX must be computed before aX is narrowed by br on
        // the next line.
        state.bX = state.aX | state.br;
        state.aX = state.br & state.aX;

        state.bq = state.v & ~(state.aL);
        state.bq = state.D & ~(state.bq);
        state.bs = state.v & ~(state.aL);
        state.bs = state.L ^ state.bs;
        state.aS = state.bs ^ state.aS;
        state.aS = state.aG & ~(state.aS);

        // ci now combines v & ~L with L & f. Two copies of it are taken, one into bs and one kept
        // in ci, and both are masked by D.
        state.ci = state.aL ^ state.ci;
        state.bs = state.D & state.ci;
        state.bs = state.bk ^ state.bs;
        state.bs = state.aG & ~(state.bs);
        state.ci = state.D & state.ci;

        // f & ~(L & f) leaves f & ~L.
        state.aL = state.f & ~(state.aL);
        state.ap = state.aL ^ state.ap;
        state.ci = state.ap ^ state.ci;
        state.ci = state.aG & ~(state.ci);

        state.ci = state.cb ^ state.ci;
        state.aL = state.v & ~(state.aL);
        state.aL = state.L ^ state.aL;
        state.bT = state.aL ^ state.bT;
        state.aS = state.bT ^ state.aS;

        // bT is rebuilt from aS and ci and then XORed with W. At this point W still holds its
        // value from the ah chain, and it is replaced only later.
        state.bT = state.aS | state.br;
        state.bT = state.ci ^ state.bT;
        state.bT = state.bT ^ state.W;

        // cc here still holds bF | c, so this clears those bits from bT.
        state.cc = state.bT & ~(state.cc);
        state.aS = state.br & state.aS;
        state.aS = state.ci ^ state.aS;
        state.I = state.aS ^ state.I;

        state.aS = state.bo & ~(state.I);
        state.bq = state.aL ^ state.bq;
        state.bs = state.bq ^ state.bs;
        state.aX = state.bs ^ state.aX;

        // aa and ak each take part of the aX and bX chain. ak then combines with a, which was
        // updated earlier.
        state.aa = state.aX ^ state.aa;
        state.bX = state.bs ^ state.bX;
        state.ak = state.bX ^ state.ak;

        state.bX = state.ak & ~(state.a);
        state.bX = state.a ^ state.bX;
        state.bs = state.ak & state.a;

        // aK extends T ^ D from the start of the method with the updated L, then continues through
        // h and as into w.
        state.aK = state.L | state.aK;
        state.aK = state.bz ^ state.aK;
        state.aK = state.h & ~(state.aK);
        state.aK = state.bQ ^ state.aK;
        state.as = state.aK ^ state.as;
        state.w = state.as ^ state.w;

        state.aU = state.L | state.aU;
        state.aU = state.az ^ state.aU;
        state.aU = state.h & ~(state.aU);
        state.aU = state.ba ^ state.aU;
        state.aU = state.aj & ~(state.aU);
        state.aU = state.bi ^ state.aU;

        // e is updated and compared with u. These lines produce every two-input case: aU = e & u,
        // bi = u & ~e, ba = e & ~u, as = u & ~e, bQ = e ^ u, bz = e | u and aX = e & ~u.
        state.e = state.aU ^ state.e;
        state.aU = state.e & state.u;
        state.bi = state.u & ~(state.aU);
        state.ba = state.e & ~(state.u);
        state.az = state.ba & ~(state.K);
        state.as = state.u & ~(state.e);
        state.aK = state.K & state.as;

        state.bQ = state.e ^ state.u;
        state.bz = state.u | state.e;
        state.aX = state.bz & ~(state.u);


        // bJ extends T & D with L and bj, then passes through h and aj into q.
        state.bJ = state.L | state.bJ;
        state.bJ = state.bj ^ state.bJ;
        state.bJ = state.bJ & state.h;
        state.bJ = state.aZ ^ state.bJ;
        state.bJ = state.bJ & state.aj;
        state.bJ = state.cd ^ state.bJ;
        state.q = state.bJ ^ state.q;


        // bd, bh and bU feed p. This is the first of p's two updates; the second comes after O is
        // updated.
        state.bd = state.W & ~(state.bd);
        state.bd = state.n ^ state.bd;
        state.bd = state.aI | state.bd;
        state.bh = state.W & state.bh;
        state.bh = state.bg ^ state.bh;
        state.bU = state.bh ^ state.bU;
        state.p = state.bU ^ state.p;

        // bU = p ^ N uses N's incoming value, since N is only replaced at the very end of the
        // method.
        state.bU = state.p ^ state.N;
        state.bh = state.bU & state.F;
        state.bh = state.bV ^ state.bh;
        state.at = state.bh ^ state.at;
        state.bh = state.p & ~(state.aj);
        state.bV = state.aj | state.bh;
        state.bV = state.bV & ~(state.N);
        // bg reduces to bh & N, because bh ^ (bh & ~N) keeps only the bits of bh that are also set
        // in N.
        state.bg = state.bh & ~(state.N);
        state.bg = state.bh ^ state.bg;
        state.bg = state.bg & state.F;

        state.n = state.bh ^ state.N;
        state.n = state.F & state.n;
        state.bh = state.N | state.bh;

        // bJ is reused again, now as p ^ aj. It feeds bG, cd and bU before its next overwrite.
        state.bJ = state.p ^ state.aj;

        state.bG = state.bJ ^ state.bG;
        state.cd = state.p & ~(state.N);
        state.aq = state.cd ^ state.aq;
        state.aq = state.aq & ~(state.x);
        state.cd = state.p & ~(state.N);
        state.cd = state.bJ ^ state.cd;

        state.cd = state.cd & state.F;
        state.cd = state.bV ^ state.cd;
        state.cd = state.x | state.cd;

        state.bV = state.p | state.aj;
        state.aZ = state.F & ~(state.bV);
        state.aZ = state.bU ^ state.aZ;
        state.aB = state.aZ ^ state.aB;
        state.bV = state.N | state.bV;
        state.bV = state.p ^ state.bV;
        // The two lines give bU = aj & ~(aj & ~p), which equals aj & p. For aj = 0111 and p =
        // 0101, aZ = 0010 and bU = 0101.
        state.aZ = state.aj & ~(state.p);
        state.bU = state.aj & ~(state.aZ);
        state.bU = state.N | state.bU;

        state.bU = state.aZ ^ state.bU;
        state.bU = state.F & state.bU;
        state.bU = state.bJ ^ state.bU;

        state.ce = state.bU ^ state.ce;
        state.ay = state.aZ ^ state.ay;
        state.ay = state.ay & ~(state.x);
        state.ay = state.bg ^ state.ay;

        state.ay = state.h & ~(state.ay);
        state.ay = state.aB ^ state.ay;
        // G is updated, and the following lines derive its combinations with q: ay = G & ~q, aB =
        // G & q, bU = G & q, bj = q | G, bq = q & ~G, aL = q | G and ci = q ^ G.
        state.G = state.ay ^ state.G;
        state.ay = state.G & ~(state.q);

        state.aB = state.G & ~(state.ay);

        state.bg = state.a | state.G;
        state.bU = state.G & state.q;
        state.bJ = state.bU & state.a;
        state.bj = state.q | state.G;
        state.bq = state.q & ~(state.G);

        state.aL = state.bq | state.G;
        state.ci = state.q ^ state.G;
        state.cb = state.a | state.ci;

        state.aZ = state.N | state.aZ;
        state.n = state.aZ ^ state.n;
        state.bM = state.n ^ state.bM;
        state.bM = state.h & state.bM;

        state.bM = state.ce ^ state.bM;
        // Y is updated here. Before this, Y was read only once, to mask au near the top.
        state.Y = state.bM ^ state.Y;

        state.bM = state.p & state.aj;
        state.bh = state.bM ^ state.bh;
        state.bh = state.F | state.bh;

        state.bh = state.by ^ state.bh;
        state.aQ = state.bh ^ state.aQ;

        state.aQ = state.aQ & state.h;
        state.aQ = state.at ^ state.aQ;
        // C is updated and combined with g and K. After these lines, ce and by both equal g & ~C &
        // ~K.
        state.C = state.aQ ^ state.C;

        state.aQ = state.C | state.g;
        state.aQ = state.K & ~(state.aQ);

        state.at = state.C | state.K;

        state.bh = state.C | state.g;
        state.by = state.g & ~(state.C);
        state.ce = state.by & ~(state.K);
        state.by = state.by & ~(state.K);

        state.n = state.g & ~(state.C);
        // bM (p & aj) is narrowed by N and used twice. The F-masked copy goes through aZ into aq,
        // and the copy masked by ~F goes into cd.
        state.bM = state.bM & ~(state.N);

        state.aZ = state.bM & state.F;
        state.aZ = state.bG ^ state.aZ;
        state.aq = state.aZ ^ state.aq;
        state.aq = state.h & ~(state.aq);
        state.bM = state.F & ~(state.bM);
        state.bM = state.bV ^ state.bM;
        state.cd = state.bM ^ state.cd;
        state.aq = state.cd ^ state.aq;
        state.ac = state.aq ^ state.ac;
        // aq is reused as ac & ~a right after its value was folded into ac.
        state.aq = state.ac & ~(state.a);
        state.bl = state.W & ~(state.bl);
        state.bl = state.aR ^ state.bl;
        state.bd = state.bl ^ state.bd;
        // First update of t. It is combined below with d, l, J, aN, aO, bm, bv and bE before its
        // second update near the end.
        state.t = state.bd ^ state.t;
        state.bd = state.d & ~(state.t);
        state.bd = state.bE ^ state.bd;
        state.bd = state.bd & ~(state.l);
        state.cg = state.t | state.cg;
        state.cg = state.aN ^ state.cg;
        state.cg = state.cg ^ state.l;
        state.bl = state.aO & ~(state.t);
        state.bl = state.bm ^ state.bl;
        state.aR = state.t | state.aN;
        state.aR = state.d ^ state.aR;
        state.be = state.aR ^ state.be;

        state.aR = state.J & ~(state.t);
        state.aR = state.aO ^ state.aR;
        state.aR = state.aR & state.l;
        state.cd = state.t | state.J;

        state.cd = state.aN ^ state.cd;
        state.cd = state.l | state.cd;

        state.bM = state.t | state.J;
        state.bV = state.bm ^ state.t;
        state.bV = state.l & ~(state.bV);

        state.bV = state.bM ^ state.bV;
        state.bV = state.af | state.bV;

        state.bM = state.d & ~(state.t);
        state.bM = state.l | state.bM;
        // aZ reduces to bE & t, because bE ^ (bE & ~t) keeps only the bits of bE that are also set
        // in t.
        state.aZ = state.bE & ~(state.t);

        state.aZ = state.bE ^ state.aZ;
        state.bw = state.aZ ^ state.bw;
        state.bw = state.af | state.bw;
        state.bd = state.aZ ^ state.bd;
        state.bd = state.af | state.bd;
        state.aR = state.aZ ^ state.aR;
        state.aR = state.aR & ~(state.af);

        state.aR = state.t ^ state.aR;
        state.aR = state.B & ~(state.aR);

        // cf keeps bE & t, and aZ is then reused for l | t.
        state.cf = state.aZ ^ state.cf;
        state.aZ = state.l | state.t;
        state.bV = state.aZ ^ state.bV;
        state.bV = state.B & ~(state.bV);
        state.aZ = state.bm & ~(state.t);
        state.aZ = state.J ^ state.aZ;
        state.aZ = state.aZ & state.l;

        state.aZ = state.J ^ state.aZ;
        state.aZ = state.af | state.aZ;

        state.bG = state.t | state.aN;


        // bE is narrowed by t only after bd and aZ have read the un-narrowed bE; swapping the
        // order would change both.
        state.bE = state.bE & ~(state.t);
        state.bE = state.aO ^ state.bE;
        state.ax = state.bE ^ state.ax;
        state.ax = state.ax & ~(state.af);
        state.ax = state.cg ^ state.ax;

        state.cg = state.bv & ~(state.t);
        state.cg = state.d ^ state.cg;
        state.cg = state.cg & state.l;

        state.cg = state.bG ^ state.cg;
        state.bw = state.cg ^ state.bw;
        // bm is narrowed only after bl, bV and aZ have consumed its un-narrowed value.
        state.bm = state.bm & ~(state.t);
        state.bm = state.aN ^ state.bm;

        state.aN = state.l & ~(state.bm);
        state.aN = state.bl ^ state.aN;

        state.aZ = state.aN ^ state.aZ;
        state.bV = state.aZ ^ state.bV;

        // Q and M receive results of the t network. Q is later used as a mask together with ag and
        // A.
        state.Q = state.bV ^ state.Q;
        state.bM = state.bm ^ state.bM;
        state.bd = state.bM ^ state.bd;
        state.aR = state.bd ^ state.aR;
        state.M = state.aR ^ state.M;
        state.ch = state.t | state.ch;
        state.ch = state.bv ^ state.ch;

        state.cd = state.ch ^ state.cd;
        state.cd = state.cd & ~(state.af);
        state.cd = state.cf ^ state.cd;
        state.cd = state.B & ~(state.cd);
        state.cd = state.bw ^ state.cd;
        // y is updated and immediately ORed with c. That cd feeds aP before cd is extended
        // further.
        state.y = state.cd ^ state.y;
        state.cd = state.c | state.y;
        state.aP = state.cd ^ state.aP;

        state.cc = state.aP ^ state.cc;
        state.cc = state.G & ~(state.cc);

        // cd still holds c | y here, so it becomes bF | c | y, and then absorbs bT as well.
        state.cd = state.bF | state.cd;
        state.cd = state.bT | state.cd;
        state.aL = state.y & state.aL;
        state.aL = state.G ^ state.aL;

        state.bw = state.bF | state.y;
        state.cf = state.y & state.bq;
        // bv = c ^ y is the base for aR, bd, bM and bm, each of which masks or XORs it with bF or
        // bT.
        state.bv = state.c ^ state.y;

        state.aR = state.bT | state.bv;
        state.bd = state.bv & ~(state.bF);
        state.bd = state.c ^ state.bd;
        state.bM = state.bv ^ state.bF;
        state.bm = state.bv & ~(state.bF);
        state.bV = state.y & state.G;
        state.bV = state.a | state.bV;
        state.bV = state.aL ^ state.bV;
        // aL switches to c & ~y after its G-based value has gone into bV.
        state.aL = state.c & ~(state.y);
        state.aZ = state.aL & ~(state.bF);

        state.aZ = state.aZ & ~(state.bT);
        state.cd = state.aL ^ state.cd;
        state.cd = state.G & ~(state.cd);

        state.aN = state.aL | state.y;
        state.bl = state.aN ^ state.bF;
        state.aZ = state.bl ^ state.aZ;
        state.aL = state.aL & ~(state.bT);
        state.aL = state.aP ^ state.aL;
        state.aL = state.G & state.aL;
        state.aL = state.aZ ^ state.aL;
        // aZ takes y & c, the counterpart of the c & ~y case held in aL.
        state.aZ = state.y & state.c;

        state.aP = state.aZ & ~(state.bT);
        state.aP = state.bd ^ state.aP;
        state.aP = state.G & ~(state.aP);
        // bl reduces to aZ & bF, because aZ ^ (aZ & ~bF) keeps only the bits also set in bF.
        state.bl = state.aZ & ~(state.bF);

        state.bl = state.aZ ^ state.bl;
        state.aR = state.bl ^ state.aR;
        state.aR = state.G & ~(state.aR);
        state.bl = state.bl & ~(state.bT);
        state.bl = state.bw ^ state.bl;
        state.aP = state.bl ^ state.aP;
        state.aZ = state.bT | state.aZ;
        state.aZ = state.bM ^ state.aZ;
        state.cd = state.aZ ^ state.cd;
        // aZ is reused as ci ^ y. ci still holds q ^ G from the G block above.
        state.aZ = state.ci ^ state.y;
        state.bM = state.y & ~(state.bq);
        state.bM = state.bU ^ state.bM;
        state.bl = state.y & state.bU;
        state.cb = state.bl ^ state.cb;
        state.bl = state.y & ~(state.bF);
        // bK still holds bF | c from when c was updated. It becomes y ^ (bF | c) and then masks
        // bT.
        state.bK = state.y ^ state.bK;


        state.bw = state.bT & ~(state.bK);
        state.bw = state.bd ^ state.bw;
        state.aR = state.bw ^ state.aR;
        state.bw = state.y & ~(state.ci);
        state.bw = state.ci ^ state.bw;

        state.bj = state.y & ~(state.bj);
        state.bj = state.bq ^ state.bj;

        // bd = y & ~c. The line after it gives cg = y & ~bd, which is y & c.
        state.bd = state.y & ~(state.c);

        state.cg = state.y & ~(state.bd);
        state.bG = state.bF | state.cg;

        state.bG = state.bv ^ state.bG;
        state.bG = state.bG & ~(state.bT);
        state.bG = state.bK ^ state.bG;
        state.cc = state.bG ^ state.cc;
        state.bm = state.cg ^ state.bm;
        state.bl = state.cg ^ state.bl;
        // cg is replaced only after bG, bm and bl have read y & c. The two lines reduce it to bd &
        // bF.
        state.cg = state.bd & ~(state.bF);

        state.cg = state.bd ^ state.cg;

        state.bG = state.G & ~(state.cg);

        // bK reduces to bF & ~bd, because (bF | bd) ^ bd drops the bits of bd.
        state.bK = state.bF | state.bd;
        state.bK = state.bd ^ state.bK;
        state.bK = state.bT & ~(state.bK);
        state.bK = state.bv ^ state.bK;
        state.bG = state.bK ^ state.bG;
        state.bK = state.bT | state.bd;
        state.bK = state.bl ^ state.bK;

        state.bK = state.G & state.bK;
        state.bK = state.cg ^ state.bK;
        state.bd = state.bF | state.bd;

        state.bd = state.aN ^ state.bd;

        state.bd = state.bT | state.bd;
        state.bd = state.bm ^ state.bd;
        // bd ends with an XOR by G and stays unchanged until O masks it into aR.
        state.bd = state.bd ^ state.G;
        // From here ay (still G & ~q) and aB (still G & q) build the a-masked terms that are later
        // selected by i.
        state.bm = state.y & ~(state.ay);
        state.bm = state.aB ^ state.bm;
        state.aN = state.a | state.bm;
        state.aN = state.bj ^ state.aN;
        state.bm = state.a | state.bm;
        state.bm = state.ay ^ state.bm;
        state.bj = state.y & ~(state.G);
        state.bj = state.bq ^ state.bj;

        state.bj = state.a | state.bj;

        state.bj = state.bM ^ state.bj;

        state.aB = state.y & ~(state.aB);
        state.aB = state.ci ^ state.aB;
        state.aB = state.a | state.aB;
        state.aB = state.cf ^ state.aB;
        state.cf = state.y & ~(state.G);
        state.cf = state.G ^ state.cf;
        state.ci = state.cf & ~(state.a);
        state.ci = state.y ^ state.ci;
        state.cf = state.a | state.cf;
        state.ay = state.y & state.ay;
        state.ay = state.G ^ state.ay;
        state.cf = state.ay ^ state.cf;
        state.bM = state.a | state.ay;
        state.bM = state.aZ ^ state.bM;

        state.bq = state.y & ~(state.G);
        state.bq = state.a | state.bq;
        state.bq = state.bw ^ state.bq;
        state.bU = state.y & state.bU;
        state.bU = state.q ^ state.bU;
        state.bU = state.a & state.bU;
        state.bU = state.aZ ^ state.bU;
        // The aJ chain folds ch, af, be, B and ax into S. B still has its incoming value here,
        // because B is only updated later from cb.
        state.aJ = state.ch ^ state.aJ;
        state.aJ = state.af | state.aJ;
        state.aJ = state.be ^ state.aJ;
        state.aJ = state.aJ & state.B;
        state.aJ = state.ax ^ state.aJ;
        state.S = state.aJ ^ state.S;
        // S and g are split into their cases: aJ = S & ~g, ax = g & ~S, aZ = S ^ g and cg = S & g.
        // The bl that follows, g & ~cg, is g & ~S again.
        state.aJ = state.S & ~(state.g);

        state.ax = state.g & ~(state.S);

        // be reduces to ax & C before it is masked by K.
        state.be = state.ax & ~(state.C);
        state.be = state.ax ^ state.be;
        state.be = state.be & ~(state.K);
        state.ax = state.ax & ~(state.C);
        state.ax = state.aJ ^ state.ax;
        // ch and the narrowed ax end up equal, both ax & ~K. They then diverge, ax through bh and
        // ch through aJ.
        state.ch = state.ax & ~(state.K);
        state.ax = state.ax & ~(state.K);
        state.aZ = state.S ^ state.g;
        state.bw = state.aZ & ~(state.C);
        state.cg = state.S & state.g;
        state.bl = state.g & ~(state.cg);
        state.at = state.bl ^ state.at;
        state.bv = state.C | state.bl;
        state.bv = state.aJ ^ state.bv;
        state.bv = state.bv ^ state.K;
        state.bh = state.bl ^ state.bh;
        state.bE = state.bh & ~(state.K);
        state.ax = state.bh ^ state.ax;




        state.n = state.cg ^ state.n;
        state.ce = state.n ^ state.ce;
        state.aO = state.cg & ~(state.C);
        state.aO = state.aO & ~(state.K);
        state.aO = state.bl ^ state.aO;
        state.bl = state.C | state.cg;
        // ap is reused as g | S. (C | ap) ^ ap equals C & ~ap, and that value is then XORed with K
        // to give bt.
        state.ap = state.g | state.S;
        state.bk = state.ap & ~(state.C);
        state.bt = state.C | state.ap;
        state.bt = state.ap ^ state.bt;
        state.bt = state.bt ^ state.K;
        state.ah = state.C | state.ap;
        state.ah = state.aJ ^ state.ah;
        state.au = state.ah ^ state.au;
        state.ah = state.ap & ~(state.C);
        state.ah = state.cg ^ state.ah;
        state.ah = state.ah & ~(state.K);
        state.aJ = state.ap & ~(state.g);
        state.ch = state.aJ ^ state.ch;

        state.bw = state.aJ ^ state.bw;
        state.by = state.bw ^ state.by;
        state.bw = state.K & ~(state.bw);
        state.bw = state.bh ^ state.bw;
        state.bh = state.C | state.aJ;
        state.bh = state.cg ^ state.bh;
        state.bE = state.bh ^ state.bE;
        state.bk = state.aJ ^ state.bk;
        state.bk = state.K | state.bk;
        state.bk = state.n ^ state.bk;
        state.ap = state.C | state.ap;
        state.ap = state.aZ ^ state.ap;
        state.ah = state.ap ^ state.ah;
        // W is updated from the incoming aA and ar. Both are later overwritten as scratch, and W
        // itself is reused for b ^ r once b is updated.
        state.W = state.aA & state.W;
        state.W = state.ar ^ state.W;
        state.aI = state.W | state.aI;


        state.aI = state.bB ^ state.aI;
        // b is updated here. The block that follows combines it with r, z and H.
        state.b = state.aI ^ state.b;

        // aI = r & b, so r & ~aI is r & ~b before the OR with z.
        state.aI = state.r & state.b;
        state.bB = state.r & ~(state.aI);
        state.bB = state.z | state.bB;
        state.bB = state.H & state.bB;
        state.av = state.aI ^ state.av;
        state.av = state.H & ~(state.av);
        state.bD = state.av ^ state.bD;
        state.bD = state.al | state.bD;

        // av = aI ^ (aI & ~z) is aI & z, that is r & b & z, before H splits it into aI and av.
        state.av = state.aI & ~(state.z);
        state.av = state.aI ^ state.av;
        state.aI = state.H & state.av;
        state.av = state.H & ~(state.av);
        // W now holds b ^ r. ar keeps z | W, which is read once more when aC is built.
        state.W = state.b ^ state.r;
        state.ar = state.z | state.W;


        // aA reduces to z & ~W, because (z | W) ^ W drops the bits of W. With z = 0011 and W =
        // 0101, the result is 0010.
        state.aA = state.z | state.W;
        state.aA = state.W ^ state.aA;
        state.aA = state.H & ~(state.aA);
        // ap reduces to W & z, because W ^ (W & ~z) keeps only the bits of W that are also set in
        // z.
        state.ap = state.W & ~(state.z);
        state.ap = state.W ^ state.ap;
        state.aI = state.ap ^ state.aI;
        state.bB = state.ap ^ state.bB;

        state.aH = state.W ^ state.aH;
        state.aA = state.aH ^ state.aA;
        state.aA = state.j | state.aA;
        state.aA = state.bB ^ state.aA;
        state.aA = state.al | state.aA;
        state.bB = state.H & state.aH;
        state.aH = state.aH & ~(state.H);
        state.W = state.z | state.W;
        state.W = state.b ^ state.W;
        // ap is now (b & ~r) ^ z, and it feeds both aH and n.
        state.ap = state.b & ~(state.r);
        state.ap = state.ap ^ state.z;
        state.aH = state.ap ^ state.aH;
        state.aZ = state.z | state.b;
        state.aZ = state.H & ~(state.aZ);
        state.aZ = state.W ^ state.aZ;
        state.aZ = state.aZ & ~(state.j);

        state.W = state.b | state.r;
        state.n = state.H & state.W;
        state.n = state.ap ^ state.n;
        state.aZ = state.n ^ state.aZ;
        state.W = state.W & ~(state.r);
        state.bB = state.W ^ state.bB;
        state.bB = state.j | state.bB;
        state.bB = state.aI ^ state.bB;
        state.bB = state.al & state.bB;
        // ai is updated from b and an. The next lines combine it with w, aa and the C, K and g
        // terms built above.
        state.an = state.b | state.an;
        state.an = state.aT ^ state.an;
        state.ai = state.an ^ state.ai;
        state.an = state.M | state.ai;
        state.by = state.ai & ~(state.by);
        state.by = state.ax ^ state.by;
        state.at = state.ai & state.at;
        state.at = state.be ^ state.at;
        state.at = state.at | state.aa;

        state.be = state.ai & ~(state.w);
        state.ax = state.w | state.be;
        state.aQ = state.ai & ~(state.aQ);
        state.aQ = state.bE ^ state.aQ;
        state.bl = state.ai & ~(state.bl);
        state.bl = state.ch ^ state.bl;
        state.bl = state.aa | state.bl;
        state.ch = state.w | state.ai;
        state.aO = state.ai & state.aO;
        state.aO = state.bv ^ state.aO;
        state.at = state.aO ^ state.at;
        // d receives its only update here. Every earlier use read its incoming value.
        state.d = state.at ^ state.d;
        state.ah = state.ai & ~(state.ah);
        state.ah = state.bw ^ state.ah;
        state.bl = state.ah ^ state.bl;
        // bl ends with an XOR by r. It is later paired with bE as a mask in four ways.
        state.bl = state.bl ^ state.r;

        state.ah = state.ai & state.w;
        state.bw = state.w & ~(state.ai);
        state.at = state.M & ~(state.bw);
        state.aO = state.w & ~(state.bw);
        state.au = state.ai & state.au;
        state.au = state.bt ^ state.au;
        state.au = state.aa | state.au;
        state.au = state.aQ ^ state.au;
        // x takes the au term. Its earlier uses in aq, cd and ay read the incoming x, while p is
        // combined with this new x below.
        state.x = state.au ^ state.x;
        state.ce = state.ai & state.ce;
        state.ce = state.bk ^ state.ce;
        state.ce = state.ce & ~(state.aa);
        state.ce = state.by ^ state.ce;
        // f is updated. All earlier terms built from f, L and v used the incoming f.
        state.f = state.ce ^ state.f;
        state.ce = state.ai ^ state.w;
        state.bx = state.b | state.bx;
        state.bx = state.aC ^ state.bx;
        // k takes bx, and bx is reused immediately for terms built from b and z.
        state.k = state.bx ^ state.k;

        state.bx = state.b & ~(state.z);
        state.bx = state.r ^ state.bx;
        state.av = state.bx ^ state.av;
        // bx reduces to z & ~b, because (z | b) ^ b drops the bits of b.
        state.bx = state.z | state.b;
        state.bx = state.b ^ state.bx;
        state.aC = state.H & ~(state.bx);
        state.aC = state.ar ^ state.aC;
        state.aC = state.j | state.aC;
        state.bH = state.b | state.bH;
        state.bH = state.bW ^ state.bH;
        // i is updated from bH and then selects from the a-masked terms built above. Each line
        // pairs i with one term, and ak decides how the result enters.
        state.i = state.bH ^ state.i;

        state.bV = state.i & state.bV;
        state.bV = state.bm ^ state.bV;
        state.bV = state.ak & state.bV;
        state.cb = state.i & state.cb;
        state.cb = state.aB ^ state.cb;
        state.cb = state.cb | state.ak;

        state.ay = state.i & state.ay;
        state.ay = state.bJ ^ state.ay;
        state.ay = state.ak | state.ay;

        state.bq = state.i & state.bq;

        state.bq = state.aN ^ state.bq;
        state.bq = state.bq & ~(state.ak);
        state.cf = state.i & state.cf;

        state.cf = state.bj ^ state.cf;
        state.ay = state.cf ^ state.ay;
        // P is updated. Earlier masks by P in the af network saw the incoming P.
        state.P = state.ay ^ state.P;

        state.ci = state.i & ~(state.ci);
        state.ci = state.bM ^ state.ci;
        state.cb = state.ci ^ state.cb;
        // B is updated from cb, and cb is reused right away: f ^ (f & ~B) leaves f & B.
        state.B = state.cb ^ state.B;
        state.cb = state.f & ~(state.B);

        state.cb = state.f ^ state.cb;
        state.bM = state.B | state.f;

        state.ay = state.f ^ state.B;
        state.cf = state.f & ~(state.B);

        state.bV = state.ci ^ state.bV;
        // F is updated. Its earlier uses in the p and N network saw the incoming F.
        state.F = state.bV ^ state.F;

        state.bg = state.i & state.bg;

        state.bg = state.bU ^ state.bg;
        state.bq = state.bg ^ state.bq;
        // aG is updated. Its earlier uses in aX, aS, bs and ci read the incoming value, and the
        // uses further down read this one.
        state.aG = state.bq ^ state.aG;
        state.bq = state.f | state.aG;
        state.bg = state.f & ~(state.aG);
        state.am = state.am & ~(state.b);
        state.am = state.bP ^ state.am;
        // ag is updated and paired with Q and with I, which already holds its updated value.
        state.ag = state.am ^ state.ag;
        state.am = state.Q & state.ag;

        state.bP = state.I ^ state.ag;
        state.bU = state.Q & state.bP;
        state.bV = state.I & ~(state.ag);
        state.ci = state.ag | state.bV;
        state.bj = state.I | state.ag;
        state.aN = state.ag & ~(state.I);
        state.bJ = state.ag & ~(state.aN);
        state.aB = state.Y & ~(state.aN);
        // bm = b & ~z feeds bH and then bD on the way to O.
        state.bm = state.b & ~(state.z);
        state.bH = state.bm & ~(state.H);
        state.bH = state.j | state.bH;

        state.bH = state.aH ^ state.bH;
        state.bD = state.bH ^ state.bD;
        // O is updated and immediately masks bK, aL, aR and aP. Each masked value feeds a carried
        // field: p, the b-adjusted aL, L and t.
        state.O = state.bD ^ state.O;
        state.bK = state.O & ~(state.bK);
        state.bK = state.bG ^ state.bK;
        // Second update of p. bK, bD and bG below combine this new p with x and F.
        state.p = state.bK ^ state.p;

        state.bK = state.p & ~(state.x);
        state.bG = state.F | state.p;

        state.bD = state.p & state.x;
        state.aL = state.O & ~(state.aL);
        state.aL = state.cc ^ state.aL;
        state.aL = state.aL ^ state.b;
        state.cc = state.aL & state.bl;
        state.aR = state.O & ~(state.aR);
        state.aR = state.bd ^ state.aR;
        // Second update of L. aR and bd are rebuilt from it with f.
        state.L = state.aR ^ state.L;
        state.aR = state.L & ~(state.f);
        state.bd = state.f | state.L;
        state.aP = state.O & state.aP;
        state.aP = state.cd ^ state.aP;
        // Second update of t. aP and cd then combine it with B.
        state.t = state.aP ^ state.t;
        state.aP = state.t & ~(state.B);
        state.cd = state.B | state.t;
        state.bm = state.H & state.bm;
        state.bm = state.bx ^ state.bm;
        state.bm = state.j | state.bm;
        state.bm = state.av ^ state.bm;
        state.bB = state.bm ^ state.bB;
        // A is updated. The long run below combines it with I, ag, Q, Y, c and bF to build the new
        // h, v, af, V and N.
        state.A = state.bB ^ state.A;
        state.bB = state.A & ~(state.bj);
        state.bB = state.Q & state.bB;
        state.av = state.A & ~(state.ag);
        state.av = state.Q | state.av;
        // bj changes from I | ag to (I | ag) ^ A.
        state.bj = state.bj ^ state.A;
        state.bB = state.bj ^ state.bB;
        state.bx = state.A & state.I;
        state.bx = state.ag ^ state.bx;
        state.bx = state.Q & state.bx;
        state.bH = state.A & ~(state.aN);
        state.bH = state.bV ^ state.bH;
        state.aH = state.Q & state.bH;
        state.aH = state.bJ ^ state.aH;
        state.bW = state.A & state.ci;
        state.bW = state.I ^ state.bW;
        state.am = state.bW ^ state.am;
        state.am = state.Y & state.am;
        state.bW = state.bF | state.A;
        state.ar = state.c | state.bW;
        state.bW = state.c | state.bW;
        state.bW = state.A ^ state.bW;
        state.by = state.A & ~(state.I);
        state.by = state.bP ^ state.by;
        state.bk = state.Q & state.by;
        // by keeps only the part outside Q, after bk has taken the part inside Q.
        state.by = state.by & ~(state.Q);



        state.au = state.A & ~(state.bJ);
        state.au = state.ag ^ state.au;
        state.aQ = state.A & state.bF;
        state.bt = state.aQ & ~(state.I);
        state.bt = state.bo ^ state.bt;
        state.bt = state.bt & ~(state.bb);
        state.bv = state.aQ & ~(state.c);
        state.bE = state.aQ ^ state.c;
        state.bE = state.bE | state.I;
        state.bE = state.aQ ^ state.bE;
        state.bE = state.bb | state.bE;
        state.aT = state.A & ~(state.aN);
        state.aT = state.aN ^ state.aT;
        state.aT = state.aT & ~(state.Q);
        state.aT = state.bH ^ state.aT;
        state.aB = state.aT ^ state.aB;
        state.aT = state.bF ^ state.A;
        state.ar = state.aT ^ state.ar;
        state.bH = state.I & state.ar;
        state.bH = state.bb | state.bH;
        state.ar = state.I & ~(state.ar);
        state.aI = state.c | state.aT;
        state.W = state.aI | state.I;
        state.W = state.bW ^ state.W;
        state.bE = state.W ^ state.bE;
        state.bE = state.k & state.bE;

        state.aI = state.aI & ~(state.I);
        state.W = state.A & ~(state.bF);
        state.aS = state.W ^ state.aS;
        state.aS = state.aS & ~(state.bb);
        state.bW = state.W ^ state.c;
        state.W = state.A & ~(state.W);
        state.W = state.c | state.W;
        state.W = state.aQ ^ state.W;
        state.W = state.I & ~(state.W);
        state.W = state.aT ^ state.W;
        state.n = state.A & state.aN;
        state.n = state.aN ^ state.n;
        state.n = state.Q & ~(state.n);
        state.n = state.bj ^ state.n;
        state.am = state.n ^ state.am;
        state.n = state.A & ~(state.I);
        state.n = state.ag ^ state.n;
        state.by = state.n ^ state.by;
        state.by = state.Y & ~(state.by);

        state.bj = state.Q & ~(state.n);
        state.bj = state.au ^ state.bj;
        state.bj = state.Y & state.bj;
        // au reduces to A | bP: bits where bP is 1 stay 1, and the other bits take A. With A =
        // 0110 and bP = 0011, A & ~bP = 0100, and 0100 ^ 0011 = 0111.
        state.au = state.A & ~(state.bP);
        state.au = state.bP ^ state.au;
        state.bU = state.au ^ state.bU;
        state.bU = state.Y & ~(state.bU);
        state.bU = state.aH ^ state.bU;
        state.bU = state.e | state.bU;
        state.au = state.Q & ~(state.au);
        state.aH = state.A & ~(state.bV);
        state.aH = state.bP ^ state.aH;
        state.aH = state.Q | state.aH;
        state.aH = state.n ^ state.aH;
        state.bj = state.aH ^ state.bj;
        state.bU = state.bj ^ state.bU;
        // Second update of h. bG is masked by it right away.
        state.h = state.bU ^ state.h;
        state.bG = state.h & state.bG;
        state.bU = state.A & ~(state.I);
        state.bU = state.bJ ^ state.bU;
        state.bJ = state.Q & ~(state.bU);
        state.bJ = state.bU ^ state.bJ;
        state.bU = state.A & state.ag;
        state.bU = state.bP ^ state.bU;
        state.bP = state.Q & state.bU;
        state.bP = state.I ^ state.bP;
        state.bP = state.Y & state.bP;
        state.bP = state.bx ^ state.bP;
        state.bP = state.e | state.bP;
        state.av = state.bU ^ state.av;
        state.by = state.av ^ state.by;
        state.bP = state.by ^ state.bP;
        // v is updated. The block after it combines v with L, f and aG into aR, av, aH, bj, bg and
        // bq.
        state.v = state.bP ^ state.v;

        // by reduces to L & v, because bP = L & ~v and L & ~bP keeps only the bits of L where v is
        // set.
        state.bP = state.L & ~(state.v);
        state.by = state.L & ~(state.bP);
        state.bd = state.bP ^ state.bd;
        state.bd = state.bd & ~(state.aG);
        state.bd = state.v ^ state.bd;
        state.av = state.f | state.bP;
        state.av = state.L ^ state.av;
        state.av = state.aG | state.av;
        state.bU = state.f | state.bP;
        state.bx = state.bP & ~(state.f);
        state.bj = state.v & ~(state.L);
        state.aH = state.f | state.bj;
        state.n = state.f | state.bj;
        state.n = state.by ^ state.n;
        state.by = state.L | state.bj;
        state.aH = state.by ^ state.aH;
        state.aH = state.aG | state.aH;
        state.by = state.by & ~(state.f);
        state.by = state.v ^ state.by;
        state.aH = state.by ^ state.aH;
        state.bj = state.bj & ~(state.f);
        state.bj = state.bP ^ state.bj;
        state.bg = state.bj ^ state.bg;
        state.bj = state.L | state.v;
        state.aR = state.bj ^ state.aR;
        state.bj = state.aG & ~(state.aR);
        state.bj = state.v ^ state.bj;
        state.av = state.aR ^ state.av;
        state.aR = state.v ^ state.f;
        state.bP = state.aR | state.aG;
        state.bP = state.bx ^ state.bP;
        state.aR = state.aR | state.aG;
        state.aR = state.n ^ state.aR;
        state.n = state.v ^ state.L;
        state.bU = state.n ^ state.bU;
        state.bq = state.bU ^ state.bq;
        state.bU = state.A & state.ci;
        state.au = state.bU ^ state.au;
        state.au = state.Y & state.au;
        state.au = state.bB ^ state.au;
        state.au = state.au & ~(state.e);
        state.au = state.aB ^ state.au;
        // Second update of af. The next lines recompute its combinations with P and d into au, aB,
        // bB, bU, n, bx and by.
        state.af = state.au ^ state.af;
        state.au = state.af & ~(state.P);
        state.aB = state.af & ~(state.P);
        state.bB = state.af & state.P;
        state.bU = state.af & state.P;
        state.n = state.af & state.d;
        state.bx = state.P ^ state.af;
        state.bx = state.d & state.bx;
        state.by = state.af & state.P;
        state.ci = state.A & state.ci;
        state.ci = state.bV ^ state.ci;
        state.bk = state.ci ^ state.bk;
        state.bk = state.Y & ~(state.bk);
        state.bk = state.bJ ^ state.bk;
        state.bk = state.bk & ~(state.e);
        state.bk = state.am ^ state.bk;
        // V is updated from bk, and bk is reused immediately as bF & ~A.
        state.V = state.bk ^ state.V;
        state.bk = state.bF & ~(state.A);
        // (bF & ~A) | A equals bF | A.
        state.am = state.bk | state.A;
        state.bJ = state.am & ~(state.c);
        state.bJ = state.bF ^ state.bJ;
        state.aI = state.bJ ^ state.aI;
        state.bH = state.aI ^ state.bH;
        state.bE = state.bH ^ state.bE;
        // bE ends with an XOR by z. It is then paired with bl in four ways: bl | bE twice, and bE
        // & ~bl twice.
        state.bE = state.bE ^ state.z;
        state.bH = state.bl | state.bE;
        state.aI = state.bE & ~(state.bl);
        state.ci = state.bl | state.bE;
        state.bV = state.bE & ~(state.bl);
        state.ar = state.bJ ^ state.ar;
        state.am = state.am & ~(state.c);
        state.am = state.am & ~(state.I);
        state.am = state.bv ^ state.am;
        state.am = state.k & ~(state.am);
        state.bL = state.bk ^ state.bL;
        state.bL = state.bL | state.I;
        state.bL = state.c ^ state.bL;
        state.bL = state.bb | state.bL;
        state.bv = state.c | state.bk;
        state.bv = state.bF ^ state.bv;
        state.aN = state.I & state.bv;
        state.aN = state.bW ^ state.aN;
        state.aN = state.aN & ~(state.bb);
        state.aN = state.W ^ state.aN;
        state.bv = state.bv & ~(state.I);
        state.bv = state.aT ^ state.bv;
        state.bL = state.bv ^ state.bL;
        state.bv = state.bk & ~(state.c);
        state.bv = state.bk ^ state.bv;
        state.bv = state.I & state.bv;
        state.bv = state.bo ^ state.bv;
        state.bt = state.bv ^ state.bt;
        state.bt = state.k & ~(state.bt);
        state.bt = state.aN ^ state.bt;
        // N is updated near the end and split against F into bt, aN, bv, bo and W. Those values,
        // and the ap recomputed last, are left in the state for whatever reads it next.
        state.N = state.bt ^ state.N;
        state.bt = state.N & ~(state.F);
        state.aN = state.F ^ state.N;
        state.bv = state.N & ~(state.F);
        state.bo = state.N & state.F;
        state.W = state.N & state.F;
        state.ap = state.c | state.bk;
        state.ap = state.aT ^ state.ap;
    }

}
