/*
 * Evaluates one fixed network of bitwise gates over the word fields of a shared CipherState and
 * updates them in place. Only AND, OR, XOR and complement appear, with no shifts or arithmetic, so
 * bit k of every result depends only on bit k of the fields read, and each bit position is an
 * independent lane. Fields serve as inputs, scratch temporaries and results at different points.
 * Many are read early as masks and then overwritten or XOR-updated later, so the straight-line
 * order is part of the computation and reordering any two dependent steps changes the outcome.
 */
package unnamed;

/**
 * Keeps no data besides the state reference, so everything process computes is left in the
 * CipherState fields; two instances built on the same CipherState act on the same fields.
 */
final class BitslicePermutation implements Permutation {

    /**
     * Shared rather than owned: the object passed in is mutated by every call to process, and
     * whatever its fields hold on entry, including the output of an earlier call, becomes input to
     * the next call.
     */
    private final CipherState state;

    /**
     * Stores the reference without checks; a null state is accepted here and only fails with a
     * NullPointerException at the first field access in process.
     */
    private BitslicePermutation(final CipherState state) {
        this.state = state;
    }

    // Package-visible constructor that delegates to the private one.
    BitslicePermutation(final CipherState state, final byte unused) {
        this(state);
    }

    /**
     * Runs the whole gate network once, top to bottom, and returns nothing: the result is the set
     * of CipherState fields as they stand afterwards. Steps written as x ^= y, x &= y or x |= y
     * fold in the value x held at that moment, which for a field not yet written in this call is
     * its entry value. Calling process twice on the same state therefore starts the second call
     * from the first call's results.
     */
    @Override
    public final void process(final byte[] input, final byte[] output) {
        // f01 is first combined with f02 and then cut down to the lanes where f03 is 1 and that
        // combination is 0. With four-bit lanes f03 = 1100 and f01 ^ f02 = 1010, the result is
        // 0100.
        state.f01 ^= state.f02;
        state.f01 = state.f03 & ~state.f01;
        state.f01 ^= state.f04;
        // f05 is updated before the OR, AND and XOR gates below read it, so they all see the new
        // value; moving this step below them would change every value derived from f05.
        state.f05 ^= state.f01;
        state.f01 = state.f06 | state.f05;
        // f04 is overwritten only after its old value has been folded into f01 just above; from
        // here on it holds f07 | f05 until f16 consumes it.
        state.f04 = state.f07 | state.f05;
        state.f02 = state.f05 & state.f07;
        state.f08 = state.f09 & state.f02;
        state.f10 = state.f07 ^ state.f05;
        state.f11 = state.f09 & ~state.f10;
        state.f11 ^= state.f04;
        state.f12 = state.f09 & state.f10;
        // (f09 & f10) ^ f10 equals f10 & ~f09: a lane of f10 survives only where f09 is 0. For
        // example, f09 = 0110 and f10 = 0011 give 0001.
        state.f12 ^= state.f10;
        state.f13 = state.f09 & ~state.f10;
        state.f14 = state.f10 ^ state.f09;
        state.f15 = state.f09 & ~state.f05;
        state.f16 = state.f09 & state.f05;
        state.f16 ^= state.f04;
        // f04 is rebuilt only after f16 has read its previous value f07 | f05. The new value is
        // (f09 & f05) ^ (f05 & f07), which uses f02 before f02 is replaced on the next step.
        state.f04 = state.f09 & state.f05;
        state.f04 ^= state.f02;
        state.f02 = state.f05 & state.f06;
        state.f17 = state.f07 & ~state.f05;
        state.f18 = state.f09 & ~state.f17;
        state.f19 = state.f17 | state.f05;
        state.f20 = state.f09 & state.f19;
        state.f20 ^= state.f17;
        // f21 has not been written earlier in this call, so this XOR reads its entry value. f19 is
        // then narrowed in place to f09 & f19 and XORed with f10, after f20 and f21 have taken its
        // wider form.
        state.f21 ^= state.f19;
        state.f19 &= state.f09;
        state.f19 ^= state.f10;
        // f17 is replaced by f09 & ~f17 only after f18, f19 and f20 have read its earlier value
        // f07 & ~f05.
        state.f17 = state.f09 & ~state.f17;
        state.f10 = state.f09 & state.f05;
        state.f10 ^= state.f07;
        state.f22 = state.f09 & ~state.f05;
        state.f23 = state.f05 & ~state.f07;
        // f05 & ~(f05 & ~f07) reduces to f05 & f07. In a lane with f05 = 1 and f07 = 1, f23 is 0
        // and f24 becomes 1; with f05 = 1 and f07 = 0, f23 is 1 and f24 becomes 0.
        state.f24 = state.f05 & ~state.f23;
        state.f18 ^= state.f24;
        // f18 and f25 fold in f24 before f24 is redefined on the next step, so these updates must
        // stay above it.
        state.f25 ^= state.f24;
        state.f24 = state.f09 & ~state.f23;
        state.f24 ^= state.f23;
        state.f22 ^= state.f23;
        state.f26 = state.f09 & ~state.f23;
        state.f26 ^= state.f05;
        state.f27 = state.f23 ^ state.f09;
        // A new gate group starts here. f28 absorbs f29, and the chain below ends by XORing its
        // results into f35, f36 and f42, which later groups read in their updated form.
        state.f28 ^= state.f29;
        state.f30 = state.f28 & state.f31;
        state.f30 ^= state.f32;
        state.f30 = state.f33 & ~state.f30;
        state.f30 ^= state.f34;
        state.f35 ^= state.f30;
        state.f36 ^= state.f35;
        state.f37 ^= state.f28;
        state.f37 = state.f33 & ~state.f37;
        state.f37 ^= state.f38;
        // Clearing the lanes where f39 is 1 comes after the XOR, AND-NOT and XOR steps before it
        // and before the fold with f41. Each step reads the previous one's result, so the chain
        // cannot be reordered.
        state.f37 &= ~state.f39;
        state.f40 ^= state.f28;
        state.f41 ^= state.f40;
        state.f37 ^= state.f41;
        state.f42 ^= state.f37;
        state.f43 &= ~state.f44;
        state.f45 ^= state.f43;
        state.f46 ^= state.f45;
        state.f46 = state.f47 & ~state.f46;
        state.f46 ^= state.f48;
        state.f49 ^= state.f46;
        // f46 is reused for f50 ^ f49 only after its earlier value has been folded into f49; f73
        // reads this new f46 much further down.
        state.f46 = state.f50 ^ state.f49;
        // f51 keeps the lanes where f49 is 1 and f51's entry value is 0. For example, f49 = 1110
        // and f51 = 0100 give 1010.
        state.f51 = state.f49 & ~state.f51;
        state.f52 &= state.f49;
        state.f52 ^= state.f53;
        // The gates in this group mostly follow one pattern: a field is masked by f49 or by its
        // complement, combined by XOR with another field, then masked by f54. Per lane, f49 and
        // f54 therefore select which partial terms reach the XORs into f67, f72, f79 and f82.
        state.f52 = state.f54 & ~state.f52;
        state.f53 = state.f49 & ~state.f55;
        state.f53 ^= state.f56;
        state.f53 &= state.f54;
        state.f56 = state.f49 & state.f57;
        state.f56 ^= state.f58;
        state.f59 &= state.f49;
        state.f59 &= state.f54;
        state.f59 ^= state.f51;
        // OR with f60 forces to 1 every lane where f60 is 1, whatever the terms above produced;
        // the same OR is later applied to f64 and f53.
        state.f59 |= state.f60;
        state.f61 &= state.f49;
        state.f61 ^= state.f62;
        state.f63 &= state.f49;
        state.f63 = state.f54 & ~state.f63;
        state.f64 = state.f49 & ~state.f64;
        state.f64 ^= state.f50;
        state.f64 = state.f54 & ~state.f64;
        state.f64 ^= state.f61;
        state.f64 |= state.f60;
        state.f65 = state.f49 & ~state.f65;
        state.f65 ^= state.f66;
        state.f52 ^= state.f65;
        state.f64 ^= state.f52;
        // f64 has collected the f52 and f65 terms and is folded into f67 here; the pairwise gates
        // just below read f67 in its updated form.
        state.f67 ^= state.f64;
        state.f02 = state.f67 & ~state.f02;
        state.f64 = state.f67 & ~state.f36;
        // (f36 | f67) & ~f36 reduces to f67 & ~f36, so f65 and f64 hold the same value at this
        // point; they diverge once each is rewritten separately.
        state.f52 = state.f36 | state.f67;
        state.f65 = state.f52 & ~state.f36;
        state.f66 = state.f67 & state.f36;
        // Together f64, f61, f66 and f52 classify each lane by the pair f67 and f36: only f67 set,
        // only f36 set, both set, and at least one set.
        state.f61 = state.f36 & ~state.f67;
        state.f68 &= state.f49;
        state.f68 ^= state.f69;
        state.f53 ^= state.f68;
        state.f53 |= state.f60;
        state.f70 = state.f49 & ~state.f70;
        state.f70 ^= state.f71;
        state.f70 &= state.f54;
        state.f70 ^= state.f56;
        state.f53 ^= state.f70;
        state.f72 ^= state.f53;
        // f25 is narrowed to the lanes where the updated f72 is 1 and f25 is 0; more terms are
        // XORed into it before it is read again.
        state.f25 = state.f72 & ~state.f25;
        state.f73 &= state.f49;
        state.f73 ^= state.f74;
        state.f73 &= state.f54;
        state.f73 ^= state.f46;
        state.f75 = state.f49 & ~state.f75;
        state.f75 ^= state.f76;
        state.f77 = state.f49 & ~state.f77;
        state.f77 ^= state.f78;
        state.f77 = state.f54 & ~state.f77;
        state.f77 ^= state.f75;
        state.f77 &= ~state.f60;
        state.f77 ^= state.f73;
        state.f79 ^= state.f77;
        // f77 is reused for f79 | f80 only after its previous value has been folded into f79.
        state.f77 = state.f79 | state.f80;
        state.f81 &= ~state.f49;
        state.f81 ^= state.f62;
        state.f63 ^= state.f81;
        state.f59 ^= state.f63;
        state.f82 ^= state.f59;
        state.f83 &= ~state.f43;
        state.f83 = state.f84 & ~state.f83;
        state.f83 ^= state.f85;
        state.f86 ^= state.f83;
        // f87 absorbs f86 here. For the long run of gates below, the new f87 acts as the main
        // selector through forms such as x |= f87, x &= f87 and f87 & ~x, so all of them depend on
        // this update coming first.
        state.f87 ^= state.f86;
        state.f86 = state.f87 & ~state.f88;
        state.f86 ^= state.f89;
        state.f83 = state.f86 & ~state.f90;
        // f83 has already taken f86 & ~f90. Widening f86 by f90 afterwards sets every lane where
        // f90 is 1 in f86 only.
        state.f86 |= state.f90;
        state.f85 = state.f91 ^ state.f87;
        state.f59 = state.f85 & ~state.f90;
        state.f92 ^= state.f85;
        state.f63 = state.f93 ^ state.f87;
        state.f63 &= ~state.f90;
        state.f81 = state.f87 & state.f03;
        state.f81 ^= state.f89;
        state.f94 |= state.f87;
        state.f94 ^= state.f95;
        state.f96 |= state.f87;
        state.f96 ^= state.f97;
        state.f96 |= state.f98;
        // This value of f97 exists only to be folded into f100; f97 is redefined on the next steps
        // as (f87 & ~f03) ^ f91.
        state.f97 = state.f99 ^ state.f87;
        state.f100 ^= state.f97;
        state.f97 = state.f87 & ~state.f03;
        state.f97 ^= state.f91;
        state.f101 |= state.f87;
        state.f101 ^= state.f102;
        state.f95 = state.f103 | state.f87;
        state.f95 |= state.f98;
        state.f62 = state.f87 & state.f89;
        state.f73 = state.f62 & ~state.f90;
        state.f75 = state.f87 & state.f104;
        // (f87 & f104) ^ f104 equals f104 & ~f87. For example, f87 = 1010 and f104 = 0110 give
        // 0100.
        state.f75 ^= state.f104;
        state.f59 ^= state.f75;
        state.f75 = state.f87 & ~state.f105;
        state.f75 ^= state.f89;
        state.f83 ^= state.f75;
        state.f83 |= state.f106;
        state.f107 &= state.f87;
        state.f107 ^= state.f108;
        state.f75 = state.f109 & ~state.f87;
        state.f75 ^= state.f110;
        state.f75 &= ~state.f98;
        state.f75 ^= state.f111;
        state.f75 = state.f112 & ~state.f75;
        state.f75 ^= state.f100;
        state.f113 ^= state.f75;
        // f75 is reused only after its accumulated value has gone into f113; from here it starts a
        // new term, f87 & f104 with the f90 lanes cleared.
        state.f75 = state.f87 & state.f104;
        state.f75 &= ~state.f90;
        state.f100 = state.f87 & ~state.f104;
        state.f100 ^= state.f89;
        state.f100 &= ~state.f90;
        state.f100 ^= state.f97;
        state.f100 &= ~state.f106;
        state.f100 ^= state.f81;
        // At this stage f114 acts as a per-lane override for four results: f100, f63 and f105 are
        // forced to 1 and f99 is forced to 0 wherever f114 is 1. Later XORs can still change those
        // lanes.
        state.f100 |= state.f114;
        state.f81 = state.f87 & state.f108;
        state.f95 ^= state.f81;
        state.f95 &= state.f112;
        // f81 is redefined after its previous value was folded into f95 just above; f97 and f75
        // read this new value.
        state.f81 = state.f87 & ~state.f03;
        state.f81 ^= state.f115;
        state.f97 = state.f90 | state.f81;
        state.f75 ^= state.f81;
        state.f116 |= state.f87;
        state.f116 ^= state.f117;
        state.f116 &= ~state.f98;
        state.f116 ^= state.f94;
        state.f94 = state.f87 & state.f03;
        state.f94 ^= state.f115;
        state.f63 ^= state.f94;
        state.f63 |= state.f106;
        state.f63 ^= state.f59;
        state.f63 |= state.f114;
        state.f59 = state.f87 & state.f91;
        state.f59 ^= state.f115;
        state.f118 &= state.f87;
        state.f118 ^= state.f119;
        state.f96 ^= state.f118;
        state.f118 = state.f87 & ~state.f115;
        state.f118 ^= state.f91;
        state.f120 ^= state.f118;
        state.f73 ^= state.f118;
        state.f73 &= ~state.f106;
        state.f99 |= state.f87;
        state.f99 ^= state.f119;
        state.f99 |= state.f98;
        state.f99 ^= state.f101;
        state.f99 &= state.f112;
        state.f99 ^= state.f96;
        state.f121 ^= state.f99;
        // f99 is reused after its earlier value went into f121. f105 reads it next, and only after
        // that is f99 widened by f90 and extended, so these steps depend on their order.
        state.f99 = state.f87 & state.f104;
        state.f99 ^= state.f105;
        state.f105 = state.f90 & ~state.f99;
        state.f105 ^= state.f118;
        state.f105 &= ~state.f106;
        state.f105 ^= state.f75;
        state.f105 |= state.f114;
        state.f99 |= state.f90;
        state.f99 ^= state.f62;
        state.f99 |= state.f106;
        state.f99 ^= state.f120;
        state.f99 &= ~state.f114;
        // Uses the same f87 & ~f88 mask as f86 did earlier, because f88 keeps its entry value
        // until it is rewritten further down.
        state.f120 = state.f87 & ~state.f88;
        state.f120 |= state.f90;
        state.f120 ^= state.f59;
        state.f83 ^= state.f120;
        state.f100 ^= state.f83;
        state.f122 ^= state.f100;
        // f122 receives the accumulated f100 before f100 is reused for f122 ^ f80; the gates that
        // follow build terms from the new f122, f80 and f07 under the f42 mask.
        state.f100 = state.f122 ^ state.f80;
        state.f83 = state.f100 & ~state.f07;
        state.f120 = state.f80 & ~state.f122;
        state.f59 = state.f120 & state.f07;
        // f120 and f62 both hold f80 & ~f122 here; each is then modified independently.
        state.f62 = state.f80 & ~state.f122;
        state.f75 = state.f80 & state.f122;
        // (f80 & f122) ^ f122 equals f122 & ~f80. For example, f80 = 1100 and f122 = 1010 give
        // 0010.
        state.f75 ^= state.f122;
        state.f83 ^= state.f75;
        state.f83 = state.f42 & ~state.f83;
        state.f109 = state.f87 & ~state.f109;
        state.f109 ^= state.f108;
        state.f109 |= state.f98;
        state.f109 ^= state.f107;
        state.f109 = state.f112 & ~state.f109;
        state.f109 ^= state.f116;
        state.f123 ^= state.f109;
        state.f04 &= state.f123;
        state.f04 ^= state.f11;
        // After f123 absorbs f109, the gates in this group alternate masks: f123 selects between
        // two terms, f72 masks the combination and f42 masks the next level. The results reach
        // f124, f126 and f60.
        state.f04 = state.f72 & ~state.f04;
        state.f17 |= state.f123;
        state.f17 ^= state.f11;
        state.f25 ^= state.f17;
        state.f15 &= ~state.f123;
        state.f15 ^= state.f21;
        state.f15 &= state.f72;
        state.f17 = state.f18 & state.f123;
        state.f17 ^= state.f13;
        state.f04 ^= state.f17;
        state.f04 = state.f42 & ~state.f04;
        state.f04 ^= state.f25;
        // f124 receives the finished term and f04 is immediately reused for f123 & f21 ^ f07, so
        // this XOR has to come first.
        state.f124 ^= state.f04;
        state.f04 = state.f123 & state.f21;
        state.f04 ^= state.f07;
        state.f27 = state.f123 & ~state.f27;
        state.f27 ^= state.f125;
        state.f27 = state.f72 & ~state.f27;
        state.f23 &= state.f123;
        state.f23 ^= state.f20;
        state.f23 = state.f72 & ~state.f23;
        state.f23 ^= state.f04;
        state.f04 = state.f22 & state.f123;
        state.f04 ^= state.f24;
        state.f04 &= state.f72;
        state.f24 = state.f123 | state.f07;
        state.f24 ^= state.f14;
        state.f20 = state.f123 & ~state.f14;
        state.f20 ^= state.f10;
        state.f20 &= state.f72;
        state.f20 ^= state.f24;
        state.f26 &= ~state.f123;
        state.f26 ^= state.f21;
        state.f18 = state.f123 & ~state.f18;
        state.f18 ^= state.f07;
        state.f27 ^= state.f18;
        state.f27 = state.f42 & ~state.f27;
        state.f27 ^= state.f20;
        // f27 is left holding this combination; the f138 group below reads it as one of its two
        // selector inputs.
        state.f27 ^= state.f112;
        state.f16 = state.f123 & ~state.f16;
        state.f16 ^= state.f14;
        state.f15 ^= state.f16;
        state.f08 &= state.f123;
        state.f08 ^= state.f12;
        state.f04 ^= state.f08;
        state.f04 = state.f42 & ~state.f04;
        state.f04 ^= state.f23;
        state.f126 ^= state.f04;
        state.f22 &= state.f123;
        state.f22 ^= state.f19;
        state.f22 = state.f72 & ~state.f22;
        state.f22 ^= state.f26;
        state.f22 &= state.f42;
        state.f22 ^= state.f15;
        state.f60 ^= state.f22;
        // f102 has not been written in this call apart from being read by the f101 XOR, so this
        // step uses its entry value.
        state.f102 = state.f87 & ~state.f102;
        state.f102 ^= state.f103;
        state.f102 &= ~state.f98;
        state.f103 = state.f87 & ~state.f104;
        state.f103 ^= state.f115;
        state.f103 &= state.f90;
        state.f103 ^= state.f85;
        state.f85 = state.f87 & ~state.f03;
        state.f85 ^= state.f93;
        state.f97 ^= state.f85;
        state.f73 ^= state.f97;
        state.f99 ^= state.f73;
        state.f44 ^= state.f99;
        // f93 was read as an operand earlier, and here its own entry value is narrowed by f87;
        // f105, and through it f127, take the result.
        state.f93 &= state.f87;
        state.f93 ^= state.f104;
        state.f93 |= state.f90;
        state.f93 ^= state.f81;
        state.f93 &= ~state.f106;
        state.f93 ^= state.f103;
        state.f105 ^= state.f93;
        state.f127 ^= state.f105;
        state.f105 = state.f127 | state.f128;
        // f105 and f93 are reused only after their accumulated value has been folded into f127.
        state.f93 = state.f129 & ~state.f127;
        // f88 is rewritten only now, so both earlier uses of f87 & ~f88 saw its entry value.
        state.f88 = state.f87 & ~state.f88;
        state.f88 ^= state.f130;
        state.f86 ^= state.f88;
        state.f86 |= state.f106;
        state.f86 ^= state.f92;
        state.f63 ^= state.f86;
        state.f131 ^= state.f63;
        // After f131 is updated, a run of gates precomputes products of f131 with f67, f36, f05,
        // f06 and the pair terms f61, f64, f65 and f66. Each overwrites a field whose previous
        // value has already been consumed.
        state.f63 = state.f131 & ~state.f67;
        state.f86 = state.f131 & state.f67;
        state.f86 ^= state.f36;
        state.f92 = state.f131 & state.f66;
        state.f88 = state.f131 & state.f67;
        state.f88 ^= state.f52;
        state.f130 = state.f05 & ~state.f131;
        state.f103 = state.f131 & ~state.f06;
        state.f81 = state.f131 & state.f61;
        state.f81 ^= state.f66;
        state.f99 = state.f131 & ~state.f67;
        state.f99 ^= state.f66;
        state.f73 = state.f131 & ~state.f36;
        state.f73 ^= state.f52;
        state.f97 = state.f65 ^ state.f131;
        state.f85 = state.f131 | state.f05;
        // (f131 | f05) & ~f05 equals f131 & ~f05; f18 later starts from the same value before also
        // clearing the f06 lanes.
        state.f115 = state.f85 & ~state.f05;
        state.f22 = state.f06 | state.f85;
        state.f15 = state.f85 & ~state.f06;
        state.f26 = state.f131 & state.f05;
        // f05 & ~(f131 & f05) equals f05 & ~f131, the same value f130 holds from a few steps
        // above.
        state.f19 = state.f05 & ~state.f26;
        state.f04 = state.f19 & ~state.f06;
        state.f23 = state.f06 | state.f19;
        state.f08 = state.f52 ^ state.f131;
        state.f12 = state.f131 & state.f67;
        state.f16 = state.f131 ^ state.f05;
        state.f14 = state.f131 & ~state.f66;
        state.f14 ^= state.f67;
        state.f65 = state.f131 & ~state.f65;
        state.f65 ^= state.f36;
        state.f20 = state.f131 & state.f61;
        state.f20 ^= state.f67;
        state.f18 = state.f131 & ~state.f05;
        state.f18 &= ~state.f06;
        state.f21 = state.f131 & state.f64;
        state.f21 ^= state.f66;
        // f131 & f67 is formed several times in this run, in f86, f88, f12 and f24, and each copy
        // gets a different XOR term.
        state.f24 = state.f131 & state.f67;
        state.f24 ^= state.f66;
        state.f66 = state.f87 & ~state.f104;
        state.f66 ^= state.f111;
        state.f102 ^= state.f66;
        state.f95 ^= state.f102;
        // f132 absorbs f95 and becomes the selector for the next group, where f133 and f134 are
        // the further masks.
        state.f132 ^= state.f95;
        state.f95 = state.f132 & ~state.f67;
        state.f95 ^= state.f86;
        state.f20 &= ~state.f132;
        state.f20 ^= state.f08;
        state.f08 = state.f92 & ~state.f132;
        state.f08 ^= state.f36;
        // In this group, AND with ~f133 zeroes a term in lanes where f133 is 1 and OR with f133
        // forces a term to 1 there. The f134 mask then gates the combination before it is folded
        // into f135, f136, f137 or f138.
        state.f08 &= ~state.f133;
        state.f21 &= ~state.f132;
        state.f21 ^= state.f12;
        state.f52 |= state.f132;
        state.f52 ^= state.f88;
        state.f52 &= ~state.f133;
        state.f88 = state.f24 & ~state.f132;
        state.f88 ^= state.f61;
        state.f88 &= ~state.f133;
        state.f61 = state.f64 & ~state.f132;
        state.f61 ^= state.f24;
        state.f61 &= ~state.f133;
        state.f61 ^= state.f21;
        state.f61 = state.f134 & ~state.f61;
        state.f21 = state.f132 & ~state.f67;
        state.f21 ^= state.f64;
        state.f64 = state.f81 & ~state.f132;
        state.f64 ^= state.f65;
        state.f88 ^= state.f64;
        state.f88 = state.f134 & ~state.f88;
        state.f64 = state.f82 & ~state.f132;
        state.f65 = state.f132 | state.f97;
        state.f65 &= ~state.f133;
        state.f73 |= state.f132;
        state.f73 ^= state.f99;
        state.f73 |= state.f133;
        state.f73 ^= state.f95;
        state.f61 ^= state.f73;
        state.f135 ^= state.f61;
        // f61 is reused only after its value has been folded into f135.
        state.f61 = state.f132 & state.f63;
        state.f61 &= ~state.f133;
        state.f61 ^= state.f21;
        state.f61 = state.f134 & ~state.f61;
        state.f21 = state.f14 & ~state.f132;
        state.f21 ^= state.f86;
        state.f65 ^= state.f21;
        state.f88 ^= state.f65;
        state.f136 ^= state.f88;
        state.f92 = state.f132 & ~state.f92;
        state.f92 ^= state.f14;
        state.f08 ^= state.f92;
        state.f97 = state.f132 & ~state.f97;
        state.f97 ^= state.f86;
        state.f52 ^= state.f97;
        state.f52 = state.f134 & ~state.f52;
        state.f52 ^= state.f08;
        state.f137 ^= state.f52;
        state.f63 &= state.f132;
        state.f63 ^= state.f81;
        state.f63 |= state.f133;
        state.f63 ^= state.f20;
        state.f61 ^= state.f63;
        state.f138 ^= state.f61;
        state.f61 = state.f27 | state.f138;
        state.f63 = state.f27 ^ state.f138;
        state.f20 = state.f27 & ~state.f138;
        // f20 | f138 equals (f27 & ~f138) | f138, which is f27 | f138, the same value f61 already
        // holds.
        state.f81 = state.f20 | state.f138;
        state.f52 = state.f138 & ~state.f27;
        // f138 & ~(f138 & ~f27) equals f138 & f27, so f08 and f97 start out equal. For example,
        // f138 = 1100 and f27 = 1010 give 1000 for both.
        state.f08 = state.f138 & ~state.f52;
        state.f97 = state.f138 & state.f27;
        state.f139 ^= state.f43;
        state.f140 ^= state.f139;
        state.f140 = state.f84 & ~state.f140;
        state.f140 ^= state.f141;
        state.f142 ^= state.f140;
        state.f143 ^= state.f142;
        state.f142 = state.f143 & ~state.f98;
        state.f140 = state.f142 & ~state.f144;
        // After this step f142 equals f140, since both are the previous f142 with the f144 lanes
        // cleared.
        state.f142 &= ~state.f144;
        state.f141 = state.f98 | state.f143;
        state.f139 = state.f144 | state.f141;
        // (f144 | f141) ^ f141 equals f144 & ~f141.
        state.f139 ^= state.f141;
        state.f145 ^= state.f139;
        state.f145 |= state.f146;
        state.f139 = state.f141 & ~state.f98;
        state.f139 |= state.f144;
        state.f142 ^= state.f141;
        state.f142 = state.f112 & ~state.f142;
        state.f142 ^= state.f98;
        state.f147 ^= state.f142;
        // In this group f148 and f146 act as per-lane overrides. OR with them forces terms such as
        // f147, f152, f145 and f150 to 1 where they are set, and AND with ~f148 clears f145 and
        // f14 there.
        state.f147 |= state.f148;
        state.f142 = state.f98 & ~state.f143;
        state.f149 ^= state.f142;
        state.f149 &= state.f112;
        state.f145 ^= state.f149;
        state.f145 &= ~state.f148;
        state.f149 = state.f142 & ~state.f144;
        state.f149 &= ~state.f112;
        state.f149 |= state.f146;
        state.f142 &= ~state.f144;
        state.f142 ^= state.f141;
        state.f150 ^= state.f142;
        state.f150 |= state.f146;
        state.f142 = state.f143 ^ state.f98;
        state.f43 = state.f144 | state.f142;
        state.f43 ^= state.f141;
        state.f86 = state.f112 & ~state.f43;
        state.f140 ^= state.f142;
        state.f140 |= state.f112;
        state.f92 = state.f143 & state.f98;
        state.f151 ^= state.f92;
        state.f151 |= state.f146;
        state.f14 = state.f92 & ~state.f144;
        state.f14 ^= state.f141;
        state.f14 |= state.f146;
        state.f88 = state.f144 | state.f92;
        // (f144 | f92) ^ f92 equals f144 & ~f92.
        state.f88 ^= state.f92;
        state.f152 ^= state.f88;
        state.f152 |= state.f146;
        state.f88 = state.f92 & state.f112;
        state.f65 = state.f144 | state.f92;
        state.f65 ^= state.f142;
        state.f88 ^= state.f65;
        state.f149 ^= state.f88;
        state.f88 = state.f98 & ~state.f92;
        state.f65 = state.f144 | state.f88;
        state.f65 = state.f112 & ~state.f65;
        state.f21 = state.f144 | state.f88;
        state.f21 ^= state.f141;
        state.f65 ^= state.f21;
        state.f14 ^= state.f65;
        state.f14 &= ~state.f148;
        state.f139 ^= state.f88;
        state.f153 ^= state.f139;
        state.f151 ^= state.f153;
        state.f147 ^= state.f151;
        state.f154 ^= state.f147;
        // f154 has absorbed the chain of f151, f153 and f139 terms, so f147 can be reused for f115
        // ^ f154.
        state.f147 = state.f115 ^ state.f154;
        state.f151 = state.f06 | state.f147;
        state.f153 = state.f147 & state.f06;
        // (f147 & f06) ^ f147 equals f147 & ~f06. In the gates that follow, f67 and then f09 act
        // as the outer masks on terms built from f154, and the results reach f39, f57 and f90.
        state.f153 ^= state.f147;
        state.f153 = state.f67 & ~state.f153;
        state.f147 = state.f154 & ~state.f26;
        state.f147 ^= state.f85;
        state.f103 ^= state.f147;
        state.f103 = state.f67 & ~state.f103;
        state.f88 = state.f154 & state.f16;
        state.f88 ^= state.f85;
        state.f88 |= state.f06;
        state.f65 = state.f154 & ~state.f85;
        state.f65 ^= state.f130;
        state.f151 ^= state.f65;
        state.f151 = state.f67 & ~state.f151;
        state.f65 = state.f154 & state.f131;
        state.f88 ^= state.f65;
        state.f151 ^= state.f88;
        state.f151 &= state.f09;
        state.f88 = state.f154 & ~state.f26;
        state.f88 ^= state.f130;
        state.f18 ^= state.f88;
        state.f103 ^= state.f18;
        state.f103 &= state.f09;
        state.f18 = state.f154 & state.f131;
        state.f18 ^= state.f05;
        state.f04 ^= state.f18;
        state.f04 &= state.f67;
        state.f18 = state.f154 & ~state.f85;
        state.f18 ^= state.f115;
        state.f04 ^= state.f18;
        state.f04 = state.f09 & ~state.f04;
        state.f16 = state.f154 & ~state.f16;
        state.f16 ^= state.f26;
        state.f15 ^= state.f16;
        state.f16 = state.f154 & state.f85;
        state.f16 ^= state.f19;
        state.f23 ^= state.f16;
        state.f23 &= state.f67;
        state.f01 ^= state.f16;
        state.f02 ^= state.f01;
        state.f04 ^= state.f02;
        state.f04 ^= state.f144;
        state.f02 = state.f154 & state.f131;
        // (f154 & f131) ^ f131 equals f131 & ~f154; it is then narrowed to the f06 lanes.
        state.f02 ^= state.f131;
        state.f02 &= state.f06;
        state.f02 = state.f67 & ~state.f02;
        state.f02 ^= state.f15;
        state.f15 = state.f154 & ~state.f85;
        // (f154 & ~f85) ^ f85 equals f154 | f85. In a lane with f85 = 1 the result is 1, and with
        // f85 = 0 it copies f154.
        state.f15 ^= state.f85;
        state.f22 ^= state.f15;
        state.f22 &= state.f67;
        state.f22 = state.f09 & ~state.f22;
        state.f22 ^= state.f02;
        state.f39 ^= state.f22;
        state.f22 = state.f39 & ~state.f136;
        state.f02 = state.f39 & ~state.f136;
        // f22, f02 and f15 all start from f39 & ~f136 and are then extended separately.
        state.f15 = state.f39 & ~state.f136;
        state.f85 = state.f136 | state.f39;
        // (f136 | f39) ^ f39 equals f136 & ~f39, while f01 keeps the plain OR.
        state.f85 ^= state.f39;
        state.f01 = state.f136 | state.f39;
        state.f16 = state.f154 & ~state.f131;
        state.f16 ^= state.f115;
        state.f115 = state.f16 ^ state.f06;
        state.f23 ^= state.f115;
        state.f103 ^= state.f23;
        state.f57 ^= state.f103;
        state.f103 = state.f137 | state.f57;
        state.f23 = state.f57 & state.f137;
        state.f115 = state.f57 ^ state.f137;
        state.f19 = state.f137 & ~state.f57;
        // f137 & ~(f137 & ~f57) equals f137 & f57, the same value as f23, and f88 on the next
        // lines equals f137 | f57, the same value as f103.
        state.f26 = state.f137 & ~state.f19;
        state.f18 = state.f57 & ~state.f137;
        state.f88 = state.f137 | state.f18;
        state.f16 |= state.f06;
        state.f16 ^= state.f147;
        state.f153 ^= state.f16;
        state.f151 ^= state.f153;
        // f90 changes only here, after every earlier gate that masks with f90 has run, so those
        // gates saw its entry value.
        state.f90 ^= state.f151;
        state.f139 |= state.f112;
        state.f139 ^= state.f43;
        state.f139 &= ~state.f146;
        state.f92 |= state.f112;
        state.f152 ^= state.f92;
        state.f152 |= state.f148;
        state.f152 ^= state.f149;
        state.f84 ^= state.f152;
        // f84 absorbs f152 before f152 is reused for f84 & ~f80; all earlier gates that masked
        // with f84 saw its entry value.
        state.f152 = state.f84 & ~state.f80;
        state.f149 = state.f152 & ~state.f155;
        state.f149 ^= state.f84;
        state.f92 = state.f79 | state.f149;
        state.f92 ^= state.f84;
        state.f92 |= state.f156;
        // f112 is overwritten here for the first time in this call. Every earlier gate that used
        // f112 as a mask therefore saw its entry value, and from here on it is scratch until it is
        // folded into f146.
        state.f112 = state.f152 & ~state.f79;
        state.f43 = state.f152 & ~state.f79;
        state.f157 = state.f84 & ~state.f157;
        state.f157 ^= state.f158;
        state.f158 = state.f44 & state.f157;
        state.f151 = state.f84 | state.f159;
        state.f151 &= ~state.f44;
        state.f151 ^= state.f157;
        state.f157 = state.f80 & ~state.f84;
        state.f153 = state.f157 & ~state.f155;
        state.f16 = state.f153 & ~state.f79;
        state.f153 |= state.f79;
        state.f160 |= state.f84;
        state.f160 ^= state.f161;
        state.f158 ^= state.f160;
        // f160 is reused for f80 | f84 only after its earlier value has been folded into f158.
        state.f160 = state.f80 | state.f84;
        state.f147 = state.f155 | state.f160;
        state.f130 = state.f79 | state.f160;
        state.f130 ^= state.f160;
        state.f65 = state.f160 & ~state.f155;
        state.f65 ^= state.f80;
        state.f43 ^= state.f65;
        state.f43 |= state.f156;
        // f65 and f21 repeat f160 & ~f155, and f95 does too two steps later, giving three copies
        // that are then extended separately.
        state.f65 = state.f160 & ~state.f155;
        state.f21 = state.f160 & ~state.f155;
        state.f141 = state.f160 & ~state.f84;
        state.f73 = state.f155 | state.f141;
        state.f73 ^= state.f152;
        state.f95 = state.f160 & ~state.f155;
        state.f95 |= state.f79;
        state.f162 &= state.f84;
        state.f162 = state.f44 & ~state.f162;
        state.f99 = state.f80 & state.f84;
        state.f24 = state.f99 & ~state.f155;
        state.f24 ^= state.f84;
        state.f12 = state.f79 | state.f24;
        state.f24 &= state.f79;
        state.f24 ^= state.f84;
        state.f24 |= state.f156;
        state.f102 = state.f84 & ~state.f99;
        state.f66 = state.f155 | state.f102;
        state.f66 ^= state.f160;
        state.f153 ^= state.f66;
        state.f92 ^= state.f153;
        state.f21 ^= state.f102;
        state.f77 ^= state.f21;
        state.f77 &= ~state.f156;
        state.f77 ^= state.f130;
        // f77 keeps its earlier partial result only in lanes where f113 is 1 and the result is 0,
        // so in this region f113 plays the gating role that f42 played before.
        state.f77 = state.f113 & ~state.f77;
        state.f16 ^= state.f99;
        state.f130 = state.f99 & ~state.f155;
        state.f130 ^= state.f157;
        state.f157 = state.f155 | state.f84;
        state.f157 ^= state.f160;
        state.f157 = state.f79 & ~state.f157;
        state.f157 ^= state.f84;
        state.f157 &= ~state.f156;
        state.f163 &= ~state.f84;
        state.f164 &= state.f84;
        state.f164 ^= state.f165;
        state.f164 &= state.f44;
        state.f164 ^= state.f166;
        state.f164 |= state.f79;
        state.f164 ^= state.f158;
        // f49 absorbs f164, and f164 is then reused for a term masked through f26 and f60, which
        // is completed in the last steps of the method.
        state.f49 ^= state.f164;
        state.f164 = state.f49 & ~state.f26;
        state.f164 ^= state.f57;
        state.f164 |= state.f60;
        state.f158 = state.f49 & ~state.f18;
        state.f166 = state.f80 ^ state.f84;
        state.f165 = state.f166 & ~state.f155;
        state.f165 ^= state.f99;
        state.f12 ^= state.f165;
        state.f24 ^= state.f12;
        state.f147 ^= state.f166;
        state.f95 ^= state.f147;
        state.f43 ^= state.f95;
        state.f77 ^= state.f43;
        state.f167 ^= state.f77;
        state.f77 = state.f167 & state.f27;
        // (f167 & f27) ^ f27 equals f27 & ~f167.
        state.f77 ^= state.f27;
        state.f43 = state.f61 ^ state.f167;
        state.f95 = state.f167 & state.f27;
        state.f95 ^= state.f138;
        state.f147 = state.f167 & state.f52;
        state.f12 = state.f167 & ~state.f27;
        // (f167 & ~f27) ^ f27 equals f167 | f27. With f167 = 1100 and f27 = 1010 it gives 1110.
        state.f12 ^= state.f27;
        state.f165 = state.f167 & state.f138;
        state.f165 ^= state.f52;
        state.f99 = state.f167 & state.f20;
        state.f99 ^= state.f81;
        state.f81 &= state.f167;
        state.f81 ^= state.f97;
        state.f160 = state.f167 & ~state.f63;
        state.f160 ^= state.f52;
        state.f21 = state.f167 & ~state.f27;
        state.f21 ^= state.f138;
        state.f102 = state.f167 & ~state.f27;
        state.f102 ^= state.f20;
        state.f153 = state.f167 & state.f63;
        // (f167 & f63) ^ f63 equals f63 & ~f167.
        state.f153 ^= state.f63;
        state.f66 = state.f167 & ~state.f61;
        state.f66 ^= state.f97;
        // f97 is reused only after f81 and f66 have read its earlier value, and f20 is reused just
        // below after f99 has read it.
        state.f97 = state.f167 & state.f27;
        state.f97 ^= state.f20;
        state.f20 = state.f166 & ~state.f155;
        state.f20 ^= state.f152;
        state.f112 ^= state.f20;
        state.f112 &= ~state.f156;
        state.f112 = state.f113 & ~state.f112;
        state.f20 = state.f79 | state.f166;
        state.f20 ^= state.f149;
        state.f20 &= ~state.f156;
        state.f20 ^= state.f16;
        state.f20 &= state.f113;
        state.f20 ^= state.f92;
        state.f168 ^= state.f20;
        state.f65 ^= state.f166;
        state.f65 |= state.f79;
        state.f65 ^= state.f73;
        state.f157 ^= state.f65;
        state.f112 ^= state.f157;
        // f146 is updated only here, after all the gates that used it as an override; they saw its
        // entry value.
        state.f146 ^= state.f112;
        state.f169 &= ~state.f84;
        state.f170 &= state.f84;
        state.f170 &= state.f44;
        state.f171 = state.f84 & ~state.f171;
        state.f171 ^= state.f172;
        state.f171 &= state.f44;
        state.f171 ^= state.f163;
        state.f171 |= state.f79;
        state.f173 &= state.f84;
        state.f173 ^= state.f174;
        state.f173 &= state.f44;
        state.f173 ^= state.f169;
        state.f173 |= state.f79;
        state.f173 ^= state.f151;
        // f87 changes a second time only after every gate that uses it as a selector has run.
        state.f87 ^= state.f173;
        state.f173 = state.f79 | state.f84;
        state.f173 ^= state.f130;
        state.f173 |= state.f156;
        state.f175 = state.f84 & ~state.f175;
        state.f175 ^= state.f176;
        state.f176 = state.f155 | state.f84;
        state.f176 |= state.f79;
        state.f176 ^= state.f141;
        state.f173 ^= state.f176;
        state.f173 = state.f113 & ~state.f173;
        state.f173 ^= state.f24;
        // f106 takes its new value only after all its uses as a mask, and the pairwise gates below
        // combine this new f106 with f39 and f136.
        state.f106 ^= state.f173;
        state.f173 = state.f39 | state.f106;
        state.f24 = state.f136 | state.f173;
        state.f173 |= state.f136;
        state.f173 ^= state.f106;
        state.f176 = state.f106 ^ state.f39;
        state.f141 = state.f136 | state.f176;
        state.f130 = state.f176 & ~state.f136;
        state.f151 = state.f176 ^ state.f136;
        state.f169 = state.f39 & ~state.f106;
        // f39 & ~(f39 & ~f106) equals f39 & f106.
        state.f174 = state.f39 & ~state.f169;
        state.f174 |= state.f136;
        state.f174 ^= state.f169;
        state.f22 ^= state.f169;
        state.f130 ^= state.f169;
        state.f163 = state.f106 & state.f39;
        state.f163 ^= state.f136;
        state.f172 = state.f106 & ~state.f39;
        state.f112 = state.f39 | state.f172;
        state.f141 ^= state.f112;
        state.f112 &= ~state.f136;
        state.f112 ^= state.f106;
        state.f157 = state.f136 | state.f172;
        state.f157 ^= state.f176;
        state.f176 = state.f172 & ~state.f136;
        state.f15 ^= state.f172;
        state.f177 = state.f84 & ~state.f177;
        state.f177 ^= state.f129;
        state.f177 = state.f44 & ~state.f177;
        state.f177 ^= state.f175;
        state.f171 ^= state.f177;
        // f29 absorbs f171, and the gates below combine f29 with f39 and the f136 terms, gated by
        // f124.
        state.f29 ^= state.f171;
        state.f173 &= ~state.f29;
        state.f173 ^= state.f151;
        state.f171 = state.f85 & state.f29;
        state.f171 ^= state.f01;
        state.f171 = state.f124 & ~state.f171;
        state.f112 |= state.f29;
        state.f02 = state.f29 & ~state.f02;
        state.f02 ^= state.f141;
        state.f85 &= state.f29;
        state.f85 ^= state.f24;
        state.f171 ^= state.f85;
        state.f85 = state.f169 & ~state.f29;
        state.f85 ^= state.f169;
        state.f85 = state.f124 & ~state.f85;
        state.f85 ^= state.f02;
        state.f157 = state.f29 & ~state.f157;
        state.f157 ^= state.f151;
        state.f01 = state.f29 & ~state.f01;
        state.f01 ^= state.f130;
        state.f01 = state.f124 & ~state.f01;
        state.f01 ^= state.f112;
        state.f169 = state.f29 & ~state.f169;
        state.f169 ^= state.f106;
        state.f169 = state.f124 & ~state.f169;
        state.f169 ^= state.f173;
        state.f174 ^= state.f29;
        state.f173 = state.f29 & ~state.f163;
        state.f173 ^= state.f106;
        state.f173 &= state.f124;
        state.f173 ^= state.f174;
        state.f163 |= state.f29;
        state.f163 ^= state.f151;
        state.f163 = state.f124 & ~state.f163;
        state.f151 = state.f39 | state.f29;
        state.f15 &= state.f29;
        state.f15 ^= state.f22;
        state.f15 = state.f124 & ~state.f15;
        state.f15 ^= state.f157;
        state.f157 = state.f29 & ~state.f39;
        state.f176 &= state.f29;
        state.f176 ^= state.f39;
        state.f163 ^= state.f176;
        // f176 is reset to f29 & ~f39 after its previous value went into f163, which matches f157
        // from a few steps above.
        state.f176 = state.f29 & ~state.f39;
        state.f178 &= state.f84;
        state.f178 ^= state.f179;
        state.f170 ^= state.f178;
        state.f170 &= ~state.f79;
        state.f161 = state.f84 & ~state.f161;
        state.f161 ^= state.f180;
        state.f162 ^= state.f161;
        state.f170 ^= state.f162;
        state.f170 ^= state.f143;
        state.f144 = state.f143 & ~state.f144;
        state.f144 ^= state.f142;
        state.f140 ^= state.f144;
        state.f139 ^= state.f140;
        state.f14 ^= state.f139;
        // f181 absorbs the finished f14 chain, and f14 is immediately reused for f122 & ~f181. The
        // gates below mix f181, f122 and f80 under the f07, f42 and f113 masks.
        state.f181 ^= state.f14;
        state.f14 = state.f122 & ~state.f181;
        state.f139 = state.f80 & state.f14;
        state.f140 = state.f181 & state.f122;
        state.f142 = state.f80 & state.f140;
        state.f142 ^= state.f14;
        state.f142 |= state.f07;
        state.f14 = state.f122 | state.f181;
        state.f14 = state.f80 & ~state.f14;
        state.f14 &= state.f07;
        state.f14 ^= state.f100;
        state.f100 = state.f181 & ~state.f122;
        state.f143 = state.f80 & state.f100;
        state.f143 ^= state.f100;
        state.f143 &= state.f07;
        state.f139 ^= state.f100;
        state.f162 = state.f07 | state.f139;
        state.f139 &= state.f07;
        state.f100 |= state.f122;
        state.f161 = state.f80 & state.f100;
        state.f161 ^= state.f140;
        state.f139 ^= state.f161;
        state.f100 ^= state.f80;
        state.f100 &= state.f07;
        state.f100 ^= state.f75;
        state.f100 = state.f42 & ~state.f100;
        state.f75 = state.f181 & ~state.f07;
        state.f75 ^= state.f120;
        state.f75 = state.f42 & ~state.f75;
        state.f75 ^= state.f139;
        state.f75 &= ~state.f113;
        // f139 is reused for f181 ^ f122 after its earlier value has been folded into f75.
        state.f139 = state.f181 ^ state.f122;
        state.f59 ^= state.f139;
        state.f59 &= state.f42;
        state.f59 ^= state.f14;
        state.f14 = state.f80 & ~state.f139;
        state.f14 ^= state.f122;
        state.f120 = state.f07 | state.f14;
        state.f14 |= state.f07;
        state.f161 = state.f80 & ~state.f139;
        state.f161 ^= state.f181;
        state.f14 ^= state.f161;
        state.f14 = state.f42 & ~state.f14;
        state.f14 ^= state.f162;
        state.f14 &= ~state.f113;
        state.f162 = state.f80 & ~state.f139;
        state.f162 |= state.f07;
        state.f140 = state.f80 & ~state.f181;
        state.f140 ^= state.f139;
        state.f140 ^= state.f07;
        state.f62 ^= state.f181;
        state.f142 ^= state.f62;
        state.f83 ^= state.f142;
        state.f14 ^= state.f83;
        state.f104 ^= state.f14;
        // This AND reads the f104 that was just updated, so it must stay below the XOR into f104.
        state.f95 &= ~state.f104;
        state.f14 = state.f42 & state.f62;
        state.f14 ^= state.f140;
        state.f75 ^= state.f14;
        state.f33 ^= state.f75;
        state.f75 = state.f33 ^ state.f29;
        state.f14 = state.f39 | state.f33;
        state.f14 ^= state.f75;
        state.f140 = state.f33 & ~state.f29;
        state.f83 = state.f140 & ~state.f39;
        state.f142 = state.f140 & ~state.f39;
        state.f180 = state.f29 | state.f140;
        state.f178 = state.f180 & ~state.f39;
        state.f179 = state.f180 & ~state.f39;
        state.f179 ^= state.f29;
        state.f176 ^= state.f140;
        state.f22 = state.f140 & ~state.f39;
        state.f22 ^= state.f29;
        state.f174 = state.f33 | state.f29;
        state.f151 ^= state.f174;
        state.f174 = state.f33 & ~state.f39;
        state.f112 = state.f29 & ~state.f33;
        state.f142 ^= state.f112;
        // f29 & ~(f29 & ~f33) equals f29 & f33.
        state.f130 = state.f29 & ~state.f112;
        state.f178 ^= state.f130;
        state.f02 = state.f39 | state.f130;
        state.f02 ^= state.f112;
        state.f24 = state.f112 & ~state.f39;
        state.f24 ^= state.f180;
        state.f180 = state.f112 ^ state.f39;
        state.f141 = state.f33 & ~state.f39;
        // (f33 & ~f39) ^ f33 equals f33 & f39.
        state.f141 ^= state.f33;
        state.f177 = state.f33 & state.f29;
        state.f177 &= ~state.f39;
        state.f177 ^= state.f130;
        state.f120 ^= state.f62;
        state.f120 &= state.f42;
        state.f162 ^= state.f62;
        state.f120 ^= state.f162;
        state.f120 |= state.f113;
        state.f120 ^= state.f59;
        state.f182 ^= state.f120;
        state.f120 = state.f80 & state.f181;
        state.f120 ^= state.f139;
        state.f139 = state.f07 & state.f120;
        state.f139 ^= state.f62;
        state.f100 ^= state.f139;
        state.f120 = state.f07 & ~state.f120;
        state.f120 ^= state.f161;
        state.f120 &= state.f42;
        state.f120 ^= state.f143;
        state.f120 |= state.f113;
        state.f120 ^= state.f100;
        // f54 absorbs the final f120 term, and the last group builds products of the new f54 with
        // f137, f18, f115, f19, f57 and f26, masked by f49 and f60.
        state.f54 ^= state.f120;
        state.f120 = state.f54 & state.f137;
        // (f54 & f137) ^ f137 equals f137 & ~f54, which is then masked by f49.
        state.f120 ^= state.f137;
        state.f120 = state.f49 & ~state.f120;
        state.f100 = state.f54 & state.f18;
        state.f100 ^= state.f137;
        state.f143 = state.f49 & ~state.f100;
        // f143 and f100 receive the same value here; f100 is set again from this expression
        // instead of being copied from f143.
        state.f100 = state.f49 & ~state.f100;
        state.f161 = state.f137 ^ state.f54;
        state.f161 = state.f49 & ~state.f161;
        state.f139 = state.f54 & state.f115;
        // (f54 & f115) ^ f115 equals f115 & ~f54; f175 reads it further down.
        state.f139 ^= state.f115;
        state.f62 = state.f49 & ~state.f54;
        state.f59 = state.f54 & state.f137;
        state.f59 ^= state.f26;
        state.f59 = state.f49 & ~state.f59;
        state.f162 = state.f54 & ~state.f18;
        state.f162 ^= state.f19;
        state.f62 ^= state.f162;
        state.f120 ^= state.f162;
        state.f120 &= ~state.f60;
        state.f162 = state.f54 & ~state.f137;
        state.f162 ^= state.f19;
        state.f162 &= state.f49;
        state.f130 = state.f54 & state.f19;
        // (f54 & f19) ^ f19 equals f19 & ~f54.
        state.f130 ^= state.f19;
        state.f175 = state.f54 & ~state.f19;
        state.f175 ^= state.f57;
        state.f161 ^= state.f175;
        state.f161 &= ~state.f60;
        state.f103 = state.f54 & ~state.f103;
        state.f103 &= ~state.f49;
        state.f103 |= state.f60;
        state.f103 ^= state.f62;
        state.f62 = state.f54 & state.f57;
        state.f62 ^= state.f26;
        state.f62 = state.f49 & ~state.f62;
        state.f175 = state.f54 & state.f137;
        state.f175 = state.f49 & ~state.f175;
        state.f175 ^= state.f139;
        state.f175 &= ~state.f60;
        state.f172 = state.f54 & ~state.f19;
        state.f172 ^= state.f137;
        state.f158 ^= state.f172;
        // The method ends with f164 absorbing f158. The scratch fields written in this last group
        // keep their values in the state when process returns.
        state.f164 ^= state.f158;
    }
}
